package com.cydanix.feature.echo.echo_api.ui.dialog

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import com.cydanix.core.common.data.live.OnMicRedPacketBean

/** The on-mic sign-in activity as the server gave it (or that it could not be read). */
class OpenSignDayListTipDialog : DialogFragment() {
    private var info: OnMicRedPacketBean? = null

    fun bindData(info: OnMicRedPacketBean?) {
        this.info = info
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setTitle("上麦签到")
            .setMessage(if (info == null) "签到信息获取失败，请稍后再试" else "今日上麦即可签到，连续签到领取现金红包")
            .setPositiveButton("知道了", null)
            .create()
}
