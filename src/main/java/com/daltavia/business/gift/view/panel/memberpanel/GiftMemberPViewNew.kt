package com.daltavia.business.gift.view.panel.memberpanel

import android.content.Context
import android.util.AttributeSet

/** The member row that can send to several members at once; the panel turns multi-select off for one-target tabs. */
class GiftMemberPViewNew @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : GiftMemberPView(context, attrs) {
    private var multiMode = true
    override val multi: Boolean get() = multiMode

    fun setMultiMode(multi: Boolean) {
        multiMode = multi
        if (!multi && selected.size > 1) {
            val first = selected.first()
            selected.retainAll(setOf(first))
            refresh()
        }
    }
}
