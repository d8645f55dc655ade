package com.daltavia.core.uikit.dialog

import android.app.Dialog
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment

/**
 * A menu at the bottom of the screen: one row per option, the [select]ed one in red, and a "取消"
 * row. A tap closes the menu and hands its text to [onOptionClick]; closing it any other way hands
 * "取消". Re-created by the system (rotation, a restored process), it has no caller to hand a
 * pick to and closes.
 */
class UikitBottomMenuDialog(
    private val options: List<String>,
    private val select: Int = -1,
    private val onOptionClick: (String) -> Unit
) : DialogFragment() {
    private var picked = false

    constructor() : this(emptyList(), onOptionClick = {})

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val ctx = requireContext()
        val dp = ctx.resources.displayMetrics.density
        val column = LinearLayout(ctx).apply { orientation = LinearLayout.VERTICAL; setBackgroundColor(Color.WHITE) }
        fun row(text: String, color: Int) = TextView(ctx).apply {
            this.text = text; textSize = 16f; gravity = Gravity.CENTER; setTextColor(color)
            setPadding(0, (14 * dp).toInt(), 0, (14 * dp).toInt())
            setOnClickListener { pick(text) }
            column.addView(this, LinearLayout.LayoutParams(-1, -2))
        }
        options.forEachIndexed { i, text -> row(text, if (i == select) Color.parseColor("#FF4D4F") else Color.parseColor("#333333")) }
        row("取消", Color.parseColor("#999999"))
        return Dialog(ctx).apply {
            setContentView(column)
            window?.setGravity(Gravity.BOTTOM)
            window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

    private fun pick(text: String) {
        picked = true
        dismissAllowingStateLoss()
        onOptionClick(text)
    }

    override fun onCancel(dialog: android.content.DialogInterface) {
        super.onCancel(dialog)
        if (!picked) onOptionClick("取消")
    }
}
