package com.cydanix.msg.msg_api.conversation.dialog

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment

/** Offers to turn on the smart (auto) greeting: [onOpen] on accept, [onCancel] on refuse. */
class AdvertiseImageDialog(private val onOpen: () -> Unit = {}, private val onCancel: () -> Unit = {}) : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = AlertDialog.Builder(requireContext())
        .setTitle("开启智能打招呼")
        .setMessage("开启后，新朋友来聊天时会自动打招呼")
        .setPositiveButton("开启") { _, _ -> onOpen() }
        .setNegativeButton("取消") { _, _ -> onCancel() }
        .create()
}
