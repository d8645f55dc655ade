/*
 * Opens the family restaurant live room for an order-collaboration card. enterFamilyRoom rejects a
 * missing or non-positive family_id with a toast, stores the JSON built by buildParams as the
 * pending payload in PayloadBuffer, then routes to /friend/live with a LiveParamsBean. The payload
 * is set before the route is opened.
 */
package app.animation

import app.env.ToastUtils
import app.gift.memberdata.PayloadBuffer
import logging.Logger2
import router.Router
import com.cydanix.core.common.data.live.LiveParamsBean
import com.cydanix.msg.msg_common.msg.bean.JhRestaurantOrderCollabCard
import org.json.JSONObject

/**
 * 订单协作卡点击后进入家族餐厅直播间（`/friend/live`）的跳转封装。
 */
object JhRestaurantOrderCollabNavigator {

    /**
     * Always sets action. member_id is written as text under both targetMemberId and memberId, and
     * nickname is written only when it is non-blank after trimming, so a null card yields just the
     * action key.
     */
    fun buildParams(card: JhRestaurantOrderCollabCard?): JSONObject {
        return JSONObject().apply {
            put("action", "cook_station_if_cooking")
            card?.member_id?.let { mid ->
                val s = mid.toString()
                put("targetMemberId", s)
                put("memberId", s)
            }
            card?.family_id?.let { put("familyId", it) }
            card?.nickname?.let { raw ->
                val n = raw.trim()
                if (n.isNotEmpty()) put("nick", n)
            }
        }
    }

    fun enterFamilyRoom(card: JhRestaurantOrderCollabCard?) {
        val familyId = card?.family_id ?: 0L
        if (familyId <= 0L) {
            ToastUtils.showToast("房间信息异常（无家族/family_id）")
            Logger2.warn("JhRestaurantOrderCollab", "invalid family_id card=$card")
            return
        }
        // toInt keeps only the low 32 bits, so a family_id above Int.MAX_VALUE becomes a different
        // room id.
        val roomId = familyId.toInt()
        val params = buildParams(card)
        PayloadBuffer.setPendingPayload(params.toString())
        Logger2.info(
            "JhRestaurantOrderCollab",
            "navigate room_id=$roomId member_id=${card?.member_id} nick=${card?.nickname}"
        )
        ToastUtils.showToast("正在进入家族餐厅")
        Router.route("/friend/live")
            .withParam(
                "live_params",
                LiveParamsBean().apply {
                    room_id = roomId
                    n_type = 1
                    room_type = 30001
                    come_from = "jh_restaurant_order_collab"
                    enter_type = "jh_restaurant_order_collab"
                    // A blank nickname becomes null rather than an empty string.
                    target_nickname = card?.nickname
                        ?.let { it.trim() }
                        ?.takeIf { it.isNotEmpty() }
                }
            )
            .navigate()
    }
}
