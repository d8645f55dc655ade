/*
 * CpTopDialogData carries a CP pair's members and the texts to show. GuanpeiliangyuanDialog stores
 * it in its arguments through bindData. onCreateView reads it back to fill the texts, avatars and
 * nicknames, and tvClose closes the dialog. Being Serializable lets the data travel in the
 * arguments Bundle.
 */
package com.cydanix.keepsake.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.cydanix.core.common.data.member.Member
import com.cydanix.keepsake.databinding.DialogGuanpeiliangyuanBinding
import com.daltavia.core.uikit.containers.BaseDialogFragment
import imageload.ImageLoader
import java.io.Serializable

/** A CP pair on the rank (CP_RANK_NOTIFY_GLOBAL): both members and the two lines and date to show. */
data class CpTopDialogData(
    val member: Member?,
    val target: Member?,
    val textOne: String?,
    val textTwo: String?,
    val date: String?,
) : Serializable

/** The "官配良缘" dialog announcing a CP pair that made the rank. */
class GuanpeiliangyuanDialog : BaseDialogFragment() {

    fun bindData(data: CpTopDialogData) {
        // Replaces any earlier arguments. Fragment.setArguments throws once the fragment's state
        // is saved, so call this before showing.
        arguments = Bundle().apply { putSerializable("data", data) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Missing or wrongly typed data gives null. Every text below then shows empty, and no
        // avatar URL is passed.
        val data = arguments?.getSerializable("data") as? CpTopDialogData
        val binding = DialogGuanpeiliangyuanBinding.inflate(inflater, container, false)
        binding.tvTextOne.text = data?.textOne ?: ""
        binding.tvTextTwo.text = data?.textTwo ?: ""
        binding.tvDate.text = data?.date ?: ""
        ImageLoader.load(binding.ivMemberAvatar, data?.member?.avatar, isCircle = true)
        binding.tvMemberNickname.text = data?.member?.nickname ?: ""
        ImageLoader.load(binding.ivTargetAvatar, data?.target?.avatar, isCircle = true)
        binding.tvTargetNickname.text = data?.target?.nickname ?: ""
        binding.tvClose.setOnClickListener { dismissAllowingStateLoss() }
        return binding.root
    }

    override fun onStart() {
        dialog?.window?.attributes?.gravity = Gravity.CENTER
        super.onStart()
    }
}
