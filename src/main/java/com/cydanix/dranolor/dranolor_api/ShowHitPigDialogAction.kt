/*
 * Builds a hit-gold-pig message when invoked. The message carries action 1, the page's current
 * member and room id, no watchers, and the gift's golden pig, which is null when there is no gift.
 * The page's hit-pig dialog is then shown with this message.
 */
package com.cydanix.dranolor.dranolor_api

import com.cydanix.core.common.data.gift.GiftSend
import com.cydanix.core.common.data.gift.PublicLiveHitGoldPigMsgData

internal class ShowHitPigDialogAction(
    private val fragment: PublicLiveFragment,
    private val send: GiftSend?,
) : () -> Unit {
    override fun invoke() {
        val data = PublicLiveHitGoldPigMsgData()
        data.action = 1
        data.member = fragment.mCurrentMember
        data.room_id = fragment.roomId
        data.watchers = null
        data.golden_pig = send?.golden_pig
        fragment.showHitPigDialog(data)
    }
}
