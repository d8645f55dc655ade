/*
 * Builds a fake family mic-invite chat message for testing. createMockMsg fills a
 * JhRestaurantMicInviteCard, serializes it into a MsgBean's content and wraps it in MsgBeanImpl.
 * isMockMsg recognises such messages by the id prefix set here. mockEnabled is volatile, so a
 * write on one thread is seen by readers on other threads.
 */
package app.animation

import app.kit.JsonUtils
import game.logging.Logger
import app.session2.MemberSession
import com.cydanix.msg.msg_common.msg.bean.JhRestaurantMicInviteCard
import com.cydanix.msg.msg_common.msg.bean.MsgBean
import com.cydanix.msg.msg_common.msg.bean.MsgBeanImpl

/**
 * 家族“上麦邀请”Mock 消息
 *
 * 说明：
 * - family_id=0 的卡片点击会弹出 toast "房间信息异常"
 */
object JhRestaurantMicInviteMockFactory {
    @Volatile
    var mockEnabled: Boolean = false

    /** Whether [msg] is a mock made here (by its id prefix). */
    fun isMockMsg(msg: MsgBeanImpl): Boolean = msg.msgId.startsWith("mock_jh_restaurant_cook_invite_")

    fun createMockMsg(
        conversationId: String?,
        inviterMemberId: String?,
        inviterNick: String?
    ): MsgBeanImpl {
        // A null or non-numeric inviterMemberId, such as "abc", falls back to 123.
        val famId = inviterMemberId?.toLongOrNull() ?: 123L
        // family_id comes from the signed-in member's family, or is 0 when there is none.
        // navigateToFamilyRoom rejects a 0 family_id with its toast.
        val selfFamilyId = (MemberSession.storage.getMember()?.family?.id?.toLong() ?: 0L)
        if (selfFamilyId <= 0L) {
            Logger.w(
                "JhRestaurantMicInviteMock",
                "createMockMsg: self family_id empty, click will toast 房间信息异常"
            )
        }
        val card = JhRestaurantMicInviteCard().apply {
            family_id = selfFamilyId
            member_id = famId
            nickname = inviterNick ?: "测试用户"
            avatar = ""
            sex = 1
            content = "我在完成家族订单，\n快来家族上麦帮我加速"
        }
        val msgBean = MsgBean().apply {
            // The millisecond suffix keeps ids distinct only across different milliseconds; two
            // calls in the same millisecond produce the same id.
            id = "mock_jh_restaurant_cook_invite_${System.currentTimeMillis()}"
            conversation_id = conversationId
            member_id = inviterMemberId
            meta_type = "JhRestaurantCookInvite"
            content = JsonUtils.toJson(card)
            created_at = System.currentTimeMillis().toString()
            msg_preview = "[家族上麦邀请]"
        }
        return MsgBeanImpl(msgBean)
    }
}
