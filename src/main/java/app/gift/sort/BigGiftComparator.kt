/*
 * Orders queued gift sends: mount-effect sends come first, then official-announcement ones, then
 * the pricier send. The exception is two sends both priced under 52, which keep queue-arrival
 * order.
 */
package app.gift.sort

import com.cydanix.core.common.data.gift.Gift
import com.cydanix.core.common.data.gift.GiftSend

class BigGiftComparator: Comparator<GiftSend> {
    override fun compare(thisGift: GiftSend?, otherGift: GiftSend?): Int {
        // A null send or a null flag counts as false.
        return if (thisGift?.isMountEffect() == true && otherGift?.isMountEffect() != true) {
            -1
        } else if (otherGift?.isMountEffect() == true && thisGift?.isMountEffect() != true) {
            1
        } else if (thisGift?.officialAnnouncementGift == true && otherGift?.officialAnnouncementGift != true) {
            -1
        } else if (otherGift?.officialAnnouncementGift == true && thisGift?.officialAnnouncementGift != true) {
            1
        } else {
            val thisUnitPrice: Float = getUnitPrice(thisGift)
            val otherUnitPrice: Float = getUnitPrice(otherGift)

            // When both are under 52, the earlier addQueueTimeStamp wins, and a missing stamp
            // counts as 0. Otherwise the higher price wins: for example, 60 against 52.5 gives
            // (52.5 − 60) × 100 = −750, so this send comes first.
            if (thisUnitPrice < 52.0f && otherUnitPrice < 52.0f) {
                val thisCreateTime: Long = thisGift?.addQueueTimeStamp ?: 0L
                val otherCreateTime: Long = otherGift?.addQueueTimeStamp ?: 0L

                (thisCreateTime - otherCreateTime).toInt()
            } else {
                ((otherUnitPrice - thisUnitPrice) * 100).toInt()
            }
        }
    }

    fun getUnitPrice(giftSend: GiftSend?) : Float {
        // A created blind box switches pricing to blind_box_gift; any null along the chain counts
        // as not created.
        val isBoxCreated: Boolean =
            giftSend?.gift?.getExtendParsed()?.getBlind_box()?.getBlind_box_created() == true
        return if (isBoxCreated) {
            priceOf(giftSend?.blind_box_gift)
        } else {
            priceOf(giftSend?.gift)
        }
    }

    // Cost type 1 is priced in hundredths, everything else in tenths.
    private fun priceOf(gift: Gift?): Float {
        val price = gift?.price ?: 0
        return if (gift?.getCost_type() == 1) price / 100.0f else price / 10.0f
    }
}
