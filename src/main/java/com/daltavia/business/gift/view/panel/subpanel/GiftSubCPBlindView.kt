package com.daltavia.business.gift.view.panel.subpanel

import android.content.Context
import android.util.AttributeSet

/** The CP blind box tab: the blind boxes as a classic gift grid; the panel shows the picked box's banner. */
class GiftSubCPBlindView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    GiftSubPClassicView(context, attrs, defStyleAttr)
