package com.daltavia.business.gift.view.panel.panel

import android.content.Context
import android.graphics.PointF
import com.cydanix.core.common.data.gift.Gift
import com.daltavia.business.gift.common.panel.IGiftSubPanel

/** Sends a gift chosen on a sub panel: [count] of it, to the panel's current targets. */
interface GiftSendHandler {
    fun <T : Gift> sendGift(context: Context?, gift: T?, position: Int, count: Int, sendPanel: IGiftSubPanel?)

    fun <T : Gift> sendGiftFromPoint(
        context: Context?, gift: T?, position: Int, count: Int, sendPanel: IGiftSubPanel?, pointInScreen: PointF?
    )
}
