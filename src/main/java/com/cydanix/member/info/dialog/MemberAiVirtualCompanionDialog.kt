package com.cydanix.member.info.dialog

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment

/** Opened from the AI tag on a profile: tells that the member is an AI virtual companion. */
class MemberAiVirtualCompanionDialog : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = AlertDialog.Builder(requireContext())
        .setTitle("AI虚拟陪伴")
        .setMessage("TA是AI虚拟陪伴角色，聊天内容由AI生成。")
        .setPositiveButton("我知道了", null)
        .create()
}
