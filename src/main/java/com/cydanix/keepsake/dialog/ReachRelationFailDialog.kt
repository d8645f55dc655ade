/*
 * A centred dialog built through newInstance, which stores the bind result in the arguments.
 * onCreateView reads it back to show a title, a content line and both members' avatars, and
 * tvConfirm closes the dialog.
 */
package com.cydanix.keepsake.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.cydanix.core.common.data.keepsake.ReceiveRelationBean
import com.cydanix.keepsake.databinding.DialogReachRelationFailBinding
import com.daltavia.core.uikit.containers.BaseDialogFragment
import imageload.ImageLoader

/** Tells both sides that a relation bind request failed (status 1 of SEND_IMY_BIND_RES). */
class ReachRelationFailDialog : BaseDialogFragment() {

    companion object {
        fun newInstance(data: ReceiveRelationBean?) = ReachRelationFailDialog().apply {
            arguments = Bundle().apply { putSerializable("data", data) }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val data = arguments?.getSerializable("data") as? ReceiveRelationBean
        val binding = DialogReachRelationFailBinding.inflate(inflater, container, false)
        // Only a null title falls back to the fixed text; an empty one is shown empty.
        binding.tvTitle.text = data?.title ?: "关系绑定失败"
        // Takes content, else sub_title, else empty. With content null and sub_title "x" it shows
        // "x". With content "" it shows empty, since only null falls through.
        binding.tvContent.text = data?.content ?: data?.sub_title ?: ""
        ImageLoader.load(binding.ivMemberAvatar, data?.member?.avatar, isCircle = true)
        ImageLoader.load(binding.ivTargetAvatar, data?.target?.avatar, isCircle = true)
        binding.tvConfirm.setOnClickListener { dismissAllowingStateLoss() }
        return binding.root
    }

    override fun onStart() {
        dialog?.window?.attributes?.gravity = Gravity.CENTER
        super.onStart()
    }
}
