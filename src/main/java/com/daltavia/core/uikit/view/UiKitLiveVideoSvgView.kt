package com.daltavia.core.uikit.view

import android.content.Context
import android.util.AttributeSet

/** The animated "live now" mark on a member's card. */
class UiKitLiveVideoSvgView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    UiKitSVGAImageView(context, attrs)
