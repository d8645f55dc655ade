package com.cydanix.dranolor.dranolor_api.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.TextView
import com.cydanix.dranolor.dranolor_api.R

/** The drop area at the bottom of the screen: a live float dragged onto it is closed. */
class DranoLorBottomFloatDelView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {
    init {
        setBackgroundColor(0x99000000.toInt())
        addView(TextView(context).apply {
            setText(R.string.float_drop_to_close_main)
            setTextColor(Color.WHITE)
        }, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
    }
}
