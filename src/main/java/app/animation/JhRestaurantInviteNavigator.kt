/*
 * Handles a tap on a family mic-invite card. It checks family_id, stores an invite JSON built by
 * toInviteJson in PayloadSlot, and then routes to the live page with that id as room_id. The
 * payload is stored before navigate() is called, so it is already set when routing starts.
 */
package app.animation

import app.env.ToastUtils
import app.gift.memberdata.PayloadSlot
import game.logging.Logger
import router.Router
import com.cydanix.core.common.data.live.LiveParamsBean
import com.cydanix.msg.msg_common.msg.bean.JhRestaurantMicInviteCard
import org.json.JSONObject

/**
 * JhRestaurantCookInvite（聊天页卡片）的跳转逻辑。
 *
 * 目标：
 * 1) 点击卡片直接进入“对应家族房间”（拿 family_id）
 * 2) 邀请 payload（memberId/nick/sex/avatar/inviteFrom 等）暂存到 PayloadSlot
 */
object JhRestaurantInviteNavigator {

    /**
     * 点击卡片：直接进入家族对应房间（family_id），并暂存 payload（memberId/nick/sex 等）。
     */
    fun navigateToFamilyRoom(card: JhRestaurantMicInviteCard?) {
        // A null card, or a family_id that is null, zero or negative, stops here with a toast
        // before anything is stored or routed.
        val familyId = card?.family_id ?: 0L
        if (familyId <= 0L) {
            ToastUtils.showToast("房间信息异常（无家族/family_id）")
            Logger.w("JhRestaurantCookInvite", "invalid family_id card=$card")
            return
        }
        val roomId = familyId.toInt()

        // 邀请 payload 以 JSON 字符串形式放入 PayloadSlot
        val payload = toInviteJson(card)
        PayloadSlot.setPendingPayload(payload.toString())

        val memberId = card?.member_id
        val nick = card?.nickname
        val sex = card?.sex
        Logger.d(
            "JhRestaurantCookInvite",
            "navigate room_id=$roomId member_id=$memberId nick=$nick sex=$sex"
        )
        ToastUtils.showToast("正在进入家族厅…")

        // room_id, n_type and room_type are set to fixed values, while come_from and enter_type
        // both mark this card as the entry source.
        val params = LiveParamsBean().apply {
            room_id = roomId
            n_type = 1
            room_type = 30001
            come_from = "jh_restaurant_cook_invite"
            enter_type = "jh_restaurant_cook_invite"
        }
        Router.build("/friend/live")
            .withExtra("live_params", params)
            .navigate()
    }

    /**
     * 构造邀请 payload。
     *
     * 字段约定（JSON）：
     * - inviteFrom（对象）：memberId/nick/avatarUrl/avatar/sex
     * - familyId（Long）：家族房间 id
     */
    fun toInviteJson(
        card: JhRestaurantMicInviteCard?
    ): JSONObject {
        // A nick or avatar that is null or blank after trimming is left out. The avatar is written
        // under both avatarUrl and avatar, and memberId is written as a string. For example,
        // member_id 5, nickname " Ann " and avatar "" give {"memberId":"5","nick":"Ann"}.
        val inviteFrom = JSONObject().apply {
            card?.member_id?.let { put("memberId", it.toString()) }
            card?.nickname?.trim().orEmpty().takeIf { it.isNotEmpty() }?.let { put("nick", it) }
            card?.avatar?.trim().orEmpty().takeIf { it.isNotEmpty() }?.let { avatar ->
                put("avatarUrl", avatar)
                put("avatar", avatar)
            }
            card?.sex?.let { put("sex", it) }
        }
        return JSONObject().apply {
            put("inviteFrom", inviteFrom)
            // familyId is added only when it is non-null, so a null card yields {"inviteFrom":{}}.
            card?.family_id?.let { put("familyId", it) }
        }
    }
}
