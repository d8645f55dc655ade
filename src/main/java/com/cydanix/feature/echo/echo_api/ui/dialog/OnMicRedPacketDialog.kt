package com.cydanix.feature.echo.echo_api.ui.dialog

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment

/** The on-mic red packet activity: going on a mic earns a cash red packet. */
class OnMicRedPacketDialog : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setTitle("上麦红包")
            .setMessage("上麦即可领取现金红包")
            .setPositiveButton("知道了", null)
            .create()
}
