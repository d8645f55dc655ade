package com.daltavia.business.moment.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.daltavia.business.moment.databinding.MomentDetailCardFooterBinding

/** The footer strip of a moment detail card: its views are those of [MomentDetailCardFooterBinding]. */
class MomentDetailCardFooterView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    val binding = MomentDetailCardFooterBinding.inflate(LayoutInflater.from(context), this, true)
}
