/*
 * Builds an AlertDialog with message and a checkbox; only the positive button reports, passing
 * whether the box is ticked.
 */
package com.daltavia.business.gift.view.panel.view

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import android.widget.CheckBox
import androidx.fragment.app.DialogFragment

/** Asks to confirm a gift send; its "don't ask again" box is handed to [listener] on confirm. */
class GiftHintDialog : DialogFragment() {
    interface Listener {
        fun onConfirm(checked: Boolean)
    }

    var message: String = ""
    var listener: Listener? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // message is read here, when the dialog is built, so it must be set before the dialog is
        // shown.
        val box = CheckBox(requireContext()).apply { text = "不再提示" }
        // The negative button has no listener, so it only closes the dialog.
        return AlertDialog.Builder(requireContext()).setMessage(message).setView(box)
            .setNegativeButton("取消", null)
            .setPositiveButton("确定") { _, _ -> listener?.onConfirm(box.isChecked) }
            .create()
    }

    companion object {
        const val confirmKey = "gift_panel_send_confirm_skip"
        const val altConfirmKey = "gift_panel_frame_confirm_skip"
    }
}
