package com.daltavia.feature.auth.ui

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment

/** Tells the member that a check is needed and, on "去认证", runs the action that starts it. */
class GotoAuthTipDialog : DialogFragment() {
    private var content: String = ""
    private var onGoAuth: (() -> Unit)? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // A recreated instance has lost its action, so it closes instead of showing a dead button.
        if (onGoAuth == null) dismissAllowingStateLoss()
        return AlertDialog.Builder(requireContext())
            .setMessage(content)
            .setPositiveButton("去认证") { _, _ -> onGoAuth?.invoke() }
            .setNegativeButton("取消", null)
            .create()
    }

    companion object {
        fun newInstance(content: String, onGoAuth: () -> Unit) = GotoAuthTipDialog().apply {
            this.content = content
            this.onGoAuth = onGoAuth
        }
    }
}
