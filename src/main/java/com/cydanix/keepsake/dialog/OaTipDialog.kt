package com.cydanix.keepsake.dialog

import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.daltavia.core.uikit.containers.BaseDialogFragment

/**
 * "/oa/tip/dialog" (desc): the official announcement's countdown tip (the keepsake wss message
 * OFFICIAL_ANNOUNCEMENT_NOTIFY_COUNTDOWN), its text and a button that closes it. Written from its one caller.
 */
class OaTipDialog : BaseDialogFragment() {
    var desc: String = ""

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        LinearLayout(inflater.context).apply {
            orientation = LinearLayout.VERTICAL
            setBackgroundColor(Color.WHITE)
            setPadding(48, 48, 48, 48)
            addView(TextView(context).apply { text = desc; setPadding(0, 0, 0, 32) })
            addView(TextView(context).apply { text = "知道了"; gravity = Gravity.CENTER; setOnClickListener { dismissAllowingStateLoss() } })
        }
}
