package com.cydanix.member.common.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

/** The member pages' empty/error area; the page fills it and shows or hides it. */
class MemberEmptyView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    /** Shows [icon] (a drawable, 0 for none), the tip and sub tip, and a button running [action] when [buttonText] is set. */
    fun showEmptyView(icon: Int, tip: String, subTip: String, buttonText: String, action: (() -> Unit)?) {
        removeAllViews()
        val column = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL; gravity = Gravity.CENTER_HORIZONTAL }
        if (icon != 0) column.addView(ImageView(context).apply { setImageResource(icon) })
        fun text(s: String, size: Float, color: String) = TextView(context).apply { text = s; textSize = size; setTextColor(Color.parseColor(color)); gravity = Gravity.CENTER }
        if (tip.isNotEmpty()) column.addView(text(tip, 15f, "#333333"))
        if (subTip.isNotEmpty()) column.addView(text(subTip, 13f, "#999999"))
        if (buttonText.isNotEmpty()) column.addView(text(buttonText, 14f, "#008AFF").apply {
            setPadding(0, 24, 0, 24)
            setOnClickListener { action?.invoke() }
        })
        addView(column, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        visibility = VISIBLE
    }
}
