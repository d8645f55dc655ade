package com.daltavia.business.moment.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** The header strip of a moment detail card. */
class MomentDetailCardHeaderView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs)
