package com.cydanix.msg.msg_api.conversation.dialog

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment

/** Warns that the message may harass the receiver; the listener gets true to send anyway. */
class SensitiveDialog : DialogFragment() {
    private var listener: ((Boolean) -> Unit)? = null
    private var content: String? = null

    /** The flagged text, quoted under the warning. */
    fun setContent(text: String?) {
        content = text
    }

    fun setListener(l: (Boolean) -> Unit) {
        listener = l
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = AlertDialog.Builder(requireContext())
        .setMessage("该消息可能让对方感到不适，确定继续发送吗？" + (content?.let { "\n\n$it" } ?: ""))
        .setPositiveButton("继续发送") { _, _ -> listener?.invoke(true) }
        .setNegativeButton("再想想") { _, _ -> listener?.invoke(false) }
        .create()
}
