package com.cydanix.feature.echo.echo_api.ui.dialog

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment

/** Reminds the member that signing in on the mic each day earns the red packet. */
class OpenSignTipDialog : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setTitle("上麦签到")
            .setMessage("每天上麦签到，连续签到可领取现金红包")
            .setPositiveButton("知道了", null)
            .create()
}
