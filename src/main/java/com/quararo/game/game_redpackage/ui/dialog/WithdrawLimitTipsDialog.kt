package com.quararo.game.game_redpackage.ui.dialog

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment

/**
 * The monthly cash-out limit: reached (one button, [bindDataAndAction]'s action on it), or this cash-out
 * over it (cancel, or confirm the action that cashes out what is left).
 */
class WithdrawLimitTipsDialog : DialogFragment() {
    private var reached = true
    private var content = ""
    private var action: (() -> Unit)? = null

    fun bindDataAndAction(isReachLimit: Boolean, content: String, action: (() -> Unit)? = null) {
        reached = isReachLimit
        this.content = content
        this.action = action
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = AlertDialog.Builder(requireContext()).setMessage(content)
        if (reached) {
            builder.setPositiveButton("我知道了") { _, _ -> action?.invoke() }
        } else {
            builder.setNegativeButton("取消", null).setPositiveButton("确认提现") { _, _ -> action?.invoke() }
        }
        return builder.create()
    }
}
