/*
 * A centred dialog created through newInstance, which puts the message into the arguments.
 * onCreateView reads it back to show the member's avatar, a title and a subtitle, and tvConfirm
 * closes the dialog.
 */
package com.cydanix.keepsake.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.cydanix.core.common.data.keepsake.KeepsakeMsgBean
import com.cydanix.keepsake.databinding.DialogMemberPromoteHostBinding
import com.daltavia.core.uikit.containers.BaseDialogFragment
import imageload.ImageLoader

/** Tells the member they were promoted to room host (MEMBER_GROUP_EVENT_UPGRADE_HOST). */
class MemberPromoteHostDialog : BaseDialogFragment() {

    companion object {
        fun newInstance(msg: KeepsakeMsgBean?) = MemberPromoteHostDialog().apply {
            arguments = Bundle().apply { putSerializable("msg", msg) }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // A missing value, or one that is not a KeepsakeMsgBean, yields null, and the defaults
        // below apply.
        val msg = arguments?.getSerializable("msg") as? KeepsakeMsgBean
        val binding = DialogMemberPromoteHostBinding.inflate(inflater, container, false)
        ImageLoader.load(binding.ivAvatar, msg?.member?.avatar, isCircle = true)
        // Only a null title falls back to this fixed text; an empty title is shown as is.
        binding.tvTitle.text = msg?.title ?: "你已成为房管"
        binding.tvSubTitle.text = msg?.sub_title ?: ""
        binding.tvConfirm.setOnClickListener { dismissAllowingStateLoss() }
        return binding.root
    }

    override fun onStart() {
        dialog?.window?.attributes?.gravity = Gravity.CENTER
        super.onStart()
    }
}
