/*
 * Builds a fake family order-collaboration chat message for testing. It follows the mic-invite
 * mock but uses a JhRestaurantOrderCollabCard with its own id prefix, meta_type and preview text.
 * createMockMsg serializes the card into a MsgBean's content and wraps it in MsgBeanImpl, and
 * isMockMsg matches the prefix written into the id.
 */
package app.animation

import app.kit.JsonUtils
import game.logging.Logger
import app.session2.MemberSession
import com.cydanix.msg.msg_common.msg.bean.JhRestaurantOrderCollabCard
import com.cydanix.msg.msg_common.msg.bean.MsgBean
import com.cydanix.msg.msg_common.msg.bean.MsgBeanImpl

/**
 * 家族订单协作 Mock 消息
 */
object JhRestaurantOrderCollabMockFactory {
    @Volatile
    var mockEnabled: Boolean = false

    /** Whether [msg] is a mock made here (by its id prefix). */
    fun isMockMsg(msg: MsgBeanImpl): Boolean = msg.msgId.startsWith("mock_jh_restaurant_order_collab_")

    fun createMockMsg(
        conversationId: String?,
        inviterMemberId: String?,
        inviterNick: String?
    ): MsgBeanImpl {
        // member_id falls back to 123 when inviterMemberId is null or not a number.
        val famId = inviterMemberId?.toLongOrNull() ?: 123L
        // Uses 0 when the signed-in member has no family; here that only logs a warning and the
        // message is still built.
        val selfFamilyId = (MemberSession.storage.getMember()?.family?.id?.toLong() ?: 0L)
        if (selfFamilyId <= 0L) {
            Logger.w(
                "JhRestaurantOrderCollabMock",
                "createMockMsg: self family_id empty, click will toast 房间信息异常"
            )
        }
        val card = JhRestaurantOrderCollabCard().apply {
            family_id = selfFamilyId
            member_id = famId
            nickname = inviterNick ?: "测试用户"
            avatar = ""
            sex = 1
            content = "我的订单异常，快来协助我"
        }
        val msgBean = MsgBean().apply {
            id = "mock_jh_restaurant_order_collab_${System.currentTimeMillis()}"
            conversation_id = conversationId
            member_id = inviterMemberId
            meta_type = "JhRestaurantOrderCollab"
            content = JsonUtils.toJson(card)
            // created_at reads the clock a second time, so it can be later than the timestamp in
            // the id.
            created_at = System.currentTimeMillis().toString()
            msg_preview = "[家族订单协作]"
        }
        return MsgBeanImpl(msgBean)
    }
}
