package com.daltavia.business.gift.view.panel.subpanel

import android.content.Context
import android.util.AttributeSet

/** The piece packet tab: composed piece gifts and packet gifts (the presenter merges them) as a classic gift grid. */
class GiftSubPiecePackageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    GiftSubPClassicView(context, attrs, defStyleAttr)
