/*
 * A plain Dialog form of the hint dialog that builds its view in onCreate from texts given through
 * chained setters. onCreate reads the fields once, so setter calls made after the view is built do
 * not update it. A button click dismisses the dialog and then reports to the OnClickListener.
 */
package com.daltavia.core.uikit.component

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

/** A hint dialog: title, text and a negative/positive button pair; either button closes it. */
class UiKitTextHintDialog(activity: Activity) : Dialog(activity) {
    /**
     * Each callback receives the dialog itself, so one listener can serve several dialogs.
     */
    interface OnClickListener {
        fun onDialogCancel(v: UiKitTextHintDialog)
        fun onDialogConfirm(v: UiKitTextHintDialog)
    }

    private var title = ""
    private var content = ""
    private var negative = ""
    private var positive = ""
    private var listener: OnClickListener? = null

    fun setTitleText(v: String) = apply { title = v }
    fun setContentText(v: String) = apply { content = v }
    fun setNegativeText(v: String) = apply { negative = v }
    fun setPositiveText(v: String) = apply { positive = v }
    /**
     * Each setter returns the dialog, so calls chain, as in
     * UiKitTextHintDialog(a).setTitleText(t).setPositiveText(p).show().
     */
    fun setOnClickListener(v: OnClickListener?) = apply { listener = v }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val d = context.resources.displayMetrics.density
        fun text(s: String, size: Float, color: Int) = TextView(context).apply {
            text = s; textSize = size; setTextColor(color); gravity = Gravity.CENTER
            setPadding((16 * d).toInt(), (8 * d).toInt(), (16 * d).toInt(), (8 * d).toInt())
            // Empty texts are hidden. With no negative text, only the positive button shows, and
            // it takes the whole row.
            visibility = if (s.isEmpty()) View.GONE else View.VISIBLE
        }
        val row = LinearLayout(context)
        val lp = { LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f) }
        row.addView(text(negative, 16f, Color.parseColor("#999999")).apply {
            // The dialog is dismissed before the listener runs; with no listener set, the button
            // only closes it.
            setOnClickListener { dismiss(); listener?.onDialogCancel(this@UiKitTextHintDialog) }
        }, lp())
        row.addView(text(positive, 16f, Color.parseColor("#FF61A1")).apply {
            setOnClickListener { dismiss(); listener?.onDialogConfirm(this@UiKitTextHintDialog) }
        }, lp())
        setContentView(LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            background = GradientDrawable().apply { setColor(Color.WHITE); cornerRadius = 12 * d }
            addView(text(title, 17f, Color.parseColor("#303030")))
            addView(text(content, 14f, Color.parseColor("#606060")))
            addView(row)
        })
    }
}
