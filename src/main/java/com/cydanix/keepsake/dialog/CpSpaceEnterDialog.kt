/*
 * A centred dialog showing two members' avatars. bindData must run before the view is created,
 * since onCreateView reads the fields it sets: both members, the close callback and whether the
 * dialog was shown at app start. Both buttons dismiss the dialog and then run the callback. The
 * enter button also routes to the CP space dialog with both member ids.
 */
package com.cydanix.keepsake.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.cydanix.core.common.data.member.Member
import com.cydanix.keepsake.databinding.DialogCpSpaceEnterBinding
import com.daltavia.core.uikit.containers.BaseDialogFragment
import imageload.ImageLoader
import router.Router

/**
 * Invites a CP pair into their shared space. Shown at app start ([bindData]'s isAppStartUse) it closes
 * only through its buttons; closing runs closeListener.
 */
class CpSpaceEnterDialog : BaseDialogFragment() {
    private var fromMember: Member? = null
    private var cpMember: Member? = null
    private var closeListener: (() -> Unit)? = null

    fun bindData(fromMember: Member?, cpMember: Member?, isAppStartUse: Boolean, closeListener: (() -> Unit)?) {
        this.fromMember = fromMember
        this.cpMember = cpMember
        this.closeListener = closeListener
        // When shown at app start, back presses and outside taps do not close it; only ivClose or
        // tvEnter do.
        isCancelable = !isAppStartUse
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DialogCpSpaceEnterBinding.inflate(inflater, container, false)
        ImageLoader.load(binding.ivMemberAvatar, fromMember?.avatar, isCircle = true)
        ImageLoader.load(binding.ivTargetAvatar, cpMember?.avatar, isCircle = true)
        binding.ivClose.setOnClickListener {
            dismissAllowingStateLoss()
            closeListener?.invoke()
        }
        // Dismiss and callback run before navigation. A null member sends a null id, and
        // intimacy_relation is always 1 here.
        binding.tvEnter.setOnClickListener {
            dismissAllowingStateLoss()
            closeListener?.invoke()
            Router.build("/open/dialog/cp/space")
                .withParam("member_id", fromMember?.id)
                .withParam("target_id", cpMember?.id)
                .withParam("intimacy_relation", 1)
                .navigate()
        }
        return binding.root
    }

    override fun onStart() {
        // Changed before super.onStart, which shows the dialog.
        dialog?.window?.attributes?.gravity = Gravity.CENTER
        super.onStart()
    }
}
