package com.daltavia.business.gift.common.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** Layer where the repeat-send gift button is shown. */
class GiftRepeatClickView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr)
