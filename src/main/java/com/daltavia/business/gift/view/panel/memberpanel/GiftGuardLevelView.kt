package com.daltavia.business.gift.view.panel.memberpanel

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** The place of the guard level in the room gift panel, which the room panel leaves empty. */
class GiftGuardLevelView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs)
