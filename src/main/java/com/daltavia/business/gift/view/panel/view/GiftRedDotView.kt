package com.daltavia.business.gift.view.panel.view

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView

/** The badge on a gift panel tab: its text is the count shown, e.g. "99+". */
class GiftRedDotView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : TextView(context, attrs)
