/*
 * Callbacks for a gift avatar list: loading outcomes keyed by isRefresh, purchases split into
 * success, exception and failure, and syviNex and take-off results by position.
 */
package welnelin

import com.cydanix.core.common.data.gift.Gift
import com.cydanix.core.common.data.gift.GiftSend

interface GiftAvatarView {
    fun showGiftAvatarList(list: List<Gift>, isRefresh: Boolean)
    fun showLoadFailed(isRefresh: Boolean)

    fun onBuySuccess(giftSend: GiftSend?, gift: Gift?, position: Int)
    fun onBuyException()
    fun onBuyFailed()

    fun syviNexSuccess(bean: Gift, position: Int)
    fun syviNexFail(position: Int)
    fun takeOffSuccess(position: Int)
    fun takeOffFail(position: Int)
}
