/*
 * Builds a fake CP gift from a room message and sends it through GiftRecordStore. The first pair
 * member is the sender and the second is the target. Each result is recorded and cached before the
 * caller's callback runs.
 */
package dranolor.gift

import com.cydanix.core.common.data.gift.Gift
import com.cydanix.core.common.data.gift.GiftSend
import com.cydanix.dranolor.dranolor_api.bean.DranoLorRoomMsg
import giftrecord.GiftRecordStore

object FakeCpGiftSender {

    /**
     * 假CP房：用消息里场景的礼物 id 和名称构造礼物并发送
     * msg 里取pair_members的两个成员
     */
    fun sendFakeCpGift(msg: DranoLorRoomMsg?, cb: (GiftSend, Boolean, String?) -> Unit) {
        // A null message returns at once, so cb is never invoked.
        if(msg == null) return
        val gift = Gift()
        // If there is no scene, the gift id falls back to 0.
        gift.id = msg.fake_cp_pub_scene?.gift_id?:0
        gift.name = msg.fake_cp_pub_scene?.name
        gift.avatar_frame_effect_flag = true
        // getOrNull gives null when there are fewer than two members, so member or target may be
        // null.
        val m0 = msg.pair_members?.getOrNull(0)
        val m1 = msg.pair_members?.getOrNull(1)
        val giftSend = GiftSend()
        giftSend.gift = gift
        giftSend.member = m0
        giftSend.target = m1
        giftSend.officialAnnouncementGift = true

        // Recording and caching happen whatever the success flag is.
        GiftRecordStore.sendGift(giftSend){ sentGift, success, t ->
            GiftRecordStore.recordGift(sentGift)
            GiftRecordStore.cacheGift(sentGift)
            cb.invoke(sentGift, success, t)
        }
    }
}
