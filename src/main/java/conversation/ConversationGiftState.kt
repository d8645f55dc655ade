/*
 * Holds one gift session per process. start opens it for a conversation, isConversationRoute and
 * sendGift check against it, and reset clears it. sendGift posts a GiftMessage on the EventBus
 * only while a session is active.
 */
package conversation

import app.eventbus.EventBus
import app.util.isNullString
import event.GiftMessage
import router.RouteRequest

object ConversationGiftState {
    private var active = false
    private var conversationId = ""
    private var targetMemberId = ""

    fun start(conversationId: String, targetMemberId: String) {
        active = true
        ConversationGiftState.conversationId = conversationId
        // When isNullString rejects the member id, the previous target is kept, so only reset
        // clears it between sessions.
        if (!isNullString(targetMemberId)) {
            ConversationGiftState.targetMemberId = targetMemberId
        }
    }

    fun isConversationRoute(requireRoute: RouteRequest): Boolean {
        // A route without a conversation_id param never matches, even while active.
        val conversationId = requireRoute.getParam("conversation_id") ?: return false
        return active && ConversationGiftState.conversationId == conversationId
    }

    // Only posts the gift event while active and for the current target member (or when no member is given).
    fun sendGift(memberId: String?, giftId: Int?, subPanel: String?): Boolean {
        if (!active) return false
        if (!isNullString(memberId) && memberId != targetMemberId) return false
        // Non-positive gift ids are posted as null, so 0 or -3 gives giftId null. A subPanel that
        // isNullString rejects is also posted as null.
        EventBus.post(GiftMessage(giftId = giftId?.takeIf { it > 0 }, subPanel = subPanel?.takeUnless(::isNullString)))
        return true
    }

    fun reset() {
        active = false
        conversationId = ""
        targetMemberId = ""
    }
}
