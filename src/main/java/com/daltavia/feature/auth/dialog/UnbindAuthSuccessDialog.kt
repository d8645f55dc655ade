/*
 * Builds a plain alert with a fixed title and message and one button. The button has no listener,
 * so pressing it only closes the dialog.
 */
package com.daltavia.feature.auth.dialog

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment

/** Tells the member that the real-name binding was removed. */
class UnbindAuthSuccessDialog : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setTitle("解绑成功")
            .setMessage("实名认证已解除绑定")
            .setPositiveButton("知道了", null)
            .create()
}
