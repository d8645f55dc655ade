/*
 * Sends gift-panel analytics through the IdentityManager service fetched from AnalysisSdk, and
 * writes log lines through Logger. trackGiftSent turns the room type, cost type, gift category and
 * guard flag into the properties of one gift_sent_success event. trackSendResult forwards its
 * arguments as a gift_send_result event, and trackPanelCharge reports a recharge click. Each track
 * call goes through a safe call, so nothing is reported when getService returns null. The
 * remaining methods only write a log line or have empty bodies.
 */
package app.gift.tracking

import analytics.IdentityManager
import app.analytics3.AnalysisSdk
import app.gift.config.GiftPanelBoxType
import app.gift.config.RoomType
import com.cydanix.core.common.data.gift.Gift
import com.cydanix.core.common.data.gift.GiftSend
import com.cydanix.core.common.data.member.Member
import com.daltavia.business.gift.common.bean.GiftBannerBean
import event.AnalyticsEvent
import game.logging.Logger

object GiftTracker {
    private val TAG = GiftTracker::class.java.simpleName
    private val log = AnalysisSdk.getService(IdentityManager::class.java)

    fun onGiftPanelOpen() {

    }

    fun onGiftBannerEvent(bean: GiftBannerBean?, element: String?) {
    }

    fun trackClickMemberAvatar(member: Member?){
        Logger.getLogger().i(TAG, "trackClickMemberAvatar:: ")
    }

    fun trackClickMemberDesc(member: Member?){
        Logger.getLogger().i(TAG, "trackClickMemberDesc:: ")
    }

    fun trackGiftSent(
        giftSend: GiftSend?,
        gift: Gift?,
        roomId: String?,
        mTargetMember: Member?,
        boxType: GiftPanelBoxType?,
        mLogicRoomType: RoomType?,
        isGuardType: String?,
    ) {
        Logger.getLogger().i(TAG, "sensorsSuccess:: ")
        // Room types without a branch, and a null room type, give a null scene. That null goes out
        // as situation_type unless the send is a guard send.
        val scene = when(mLogicRoomType){
            RoomType.AudioRoom -> "public_audio"
            RoomType.MemberEdit -> "my_page"
            RoomType.ActivityTryst2CP -> "ActivityTryst2CP"
            RoomType.AudioGrabSong -> "GrabSong"
            RoomType.PublicAudioFishing -> "PublicAudioFishing"
            RoomType.PublicAudioMining -> "PublicAudioMining"
            RoomType.AudioTrystDouble -> "TrystDouble"
            RoomType.AudioTrystTriadicFishing -> "AudioTrystTriadicFishing"
            RoomType.AudioTrystTriadic -> "AudioTrystTriadic"
            RoomType.AudioMakeFriends9 -> "MakeFriends9"
            RoomType.KTVParty -> "KTVParty"
            RoomType.Chat -> "msg_detail_page"
            RoomType.LeagueWedding, RoomType.LeagueHallMeet, RoomType.LeagueHall ->  "league_room"
            RoomType.TribeHall ->  "tribe_hall"
            else -> null
        }

        // cost_type is read from the send result, not from the gift argument. A cost_type of 1
        // gives piggy_coupon; anything else, including a null result, gives tcoin.
        var pigMoney =
            if (giftSend?.gift?.cost_type == 1) "piggy_coupon"
            else "tcoin"
        var giftPeiType = ""
        // wish-angel gifts are reported by sub type only, without a coin type
        gift?.let {
            // For example, a wish-angel send with cost_type 1 ends with gift_type empty and
            // gift_sub_type wish_angel.
            if (it.category == Gift.getWishAngelCategory()) {
                giftPeiType = "wish_angel"
                pigMoney = ""
            }
        }
        // When isGuardType is exactly guard, the refer event is emptied and situation_type becomes
        // guard. A non-guard AudioRoom send with cost_type 0 reports gift_box, public_audio and
        // tcoin. A null gift makes gift_price the text null, because toString on a null receiver
        // returns that text.
        AnalysisSdk.getService(
            IdentityManager::class.java
        )?.track(
            AnalyticsEvent("gift_sent_success")
                .put("gift_name", gift?.name)
                .put("gift_price", gift?.price.toString())
                .put("gift_sent_success_refer_event", if(isGuardType == "guard") "" else "gift_box")
                .put("situation_type", if(isGuardType == "guard") "guard" else scene)
                .put("target_user_id", mTargetMember?.id ?: "")
                .put("room_id", roomId ?: "")
                .put("gift_type", pigMoney)
                .put("gift_sub_type", giftPeiType)
        )
    }


    /** Reports how a send the server answered ended: [event] is the success or error path. */
    fun trackSendResult(
        event: String, gift: Gift?, targetId: String?, recomId: String?, sentCategory: String?, sceneId: String?,
        presenterClassName: String?, panelPageName: String?, panelRecomId: String?,
        errorMessage: String? = null, errorCode: String? = null,
    ) {
        // errorCode and errorMessage default to null, so on the success path this line shows null
        // for both and the event receives them as null properties.
        Logger.getLogger().i(TAG, "$event gift=${gift?.id} target=$targetId scene=$sceneId code=$errorCode msg=$errorMessage")
        AnalysisSdk.getService(IdentityManager::class.java)?.track(
            AnalyticsEvent("gift_send_result")
                .put("event", event).put("gift_id", gift?.id).put("target_id", targetId).put("recom_id", recomId)
                .put("sent_category", sentCategory).put("scene_id", sceneId).put("class_name", presenterClassName)
                .put("page_name", panelPageName).put("panel_recom_id", panelRecomId)
                .put("error_msg", errorMessage).put("error_code", errorCode)
        )
    }

    fun trackTabChange(mode: GiftPanelBoxType, targetMember: Member?) {
        Logger.getLogger().i(TAG, "trackTabChange:: ")
    }

    fun trackShowGiftPanel(boxType: GiftPanelBoxType?, source: String?) {
        Logger.getLogger().i(TAG, "trackShowGiftPanel:: ")
    }

    fun trackPanelCharge(roomType: RoomType?) {
        Logger.getLogger().i(TAG, "trackPanelCharge:: ")
        // MemberEdit maps to avatar_detail here but to my_page in trackGiftSent. Every other room
        // type, and null, sends an empty title.
        val situationType = when(roomType){
            RoomType.AudioRoom -> "public_audio"
            RoomType.Chat -> "msg_detail_page"
            RoomType.MemberEdit -> "avatar_detail"
            else -> ""
        }
        AnalysisSdk.getService(
            IdentityManager::class.java
        )?.track(
            AnalyticsEvent("app_click").put("\$title", situationType).put("\$element_content", "recharge")
        )
    }

    fun trackGiftBanner(elementContent: String?, icName: String?) {
        Logger.getLogger().i(TAG, "trackGiftBanner:: ")
    }

}
