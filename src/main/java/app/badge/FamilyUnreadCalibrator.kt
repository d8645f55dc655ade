package app.badge

import com.cydanix.msg.msg_common.msg.bean.ConversationBean
import java.util.concurrent.ConcurrentHashMap

/**
 * Where a family room's chat opens: the time the user had read up to when entering the room (and the
 * preview then shown), and from it the first unread message of the room's latest chat page.
 */
object FamilyUnreadCalibrator {
    data class EnterAnchor(val readAtMs: Long, val preview: String?)

    data class RealtimeMention(val id: String?, val memberId: Long?, val nickname: String?, val isAll: Boolean?)

    data class EnterScrollRaw(
        val msgId: Long?,
        val createdTimestampMs: Long?,
        val metaType: String?,
        val contentText: String?,
        val senderMemberId: Long?,
        val mentions: List<RealtimeMention>?,
    )

    /** The message to scroll to and how many messages come after it. */
    data class ScrollTarget(val msgId: Long, val belowCount: Int)

    private val anchors = ConcurrentHashMap<String, EnterAnchor>()

    /** Records, on entering [roomId], what the user had read up to. */
    fun setEnterAnchor(roomId: String, readAtMs: Long, preview: String?) {
        anchors[roomId] = EnterAnchor(readAtMs, preview)
    }

    fun getEnterAnchor(roomId: String): EnterAnchor? = anchors[roomId]

    /**
     * The oldest message sent after [enterTimeMs]; without timestamps, the message after the one whose text is
     * [enterPreview]. Null when nothing is unread.
     */
    fun resolveScrollTargetRaw(messages: List<EnterScrollRaw>, enterTimeMs: Long, enterPreview: String?): ScrollTarget? {
        val withId = messages.filter { it.msgId != null }
        val ordered = if (withId.all { it.createdTimestampMs != null }) {
            withId.sortedBy { it.createdTimestampMs }
        } else withId.sortedBy { it.msgId }
        val first = if (ordered.all { it.createdTimestampMs != null }) {
            ordered.indexOfFirst { it.createdTimestampMs!! > enterTimeMs }
        } else {
            val read = ordered.indexOfLast { !enterPreview.isNullOrEmpty() && it.contentText == enterPreview }
            if (read >= 0 && read + 1 < ordered.size) read + 1 else -1
        }
        if (first < 0) return null
        return ScrollTarget(ordered[first].msgId!!, ordered.size - first - 1)
    }

    private val unreadByRoom = ConcurrentHashMap<String, Int>()

    /** The user's own family conversation of the list (hall entrances, hall_type 1, are not it). */
    fun findFamilyConversation(list: List<ConversationBean>): ConversationBean? =
        list.firstOrNull { it.conversation_type == "FamilyEntranceType" && it.user?.hall_type != 1 }

    /** The unread count last seen on [roomId]'s family conversation, 0 once the room was entered after it. */
    fun getFamilyUnreadCount(roomId: String): Int = unreadByRoom[roomId] ?: 0

    /**
     * Keeps the family conversation's unread count by room; when the room was entered after its last
     * message, the count is cleared on the row and [callback] hears true (the row changed), else false.
     */
    fun refreshIfNeeded(list: List<ConversationBean>, callback: (Boolean) -> Unit) {
        val bean = findFamilyConversation(list)
        val roomId = bean?.user?.member_id?.takeIf { it > 0 }?.toString()
        if (bean == null || roomId == null) {
            callback(false)
            return
        }
        val anchor = anchors[roomId]
        val lastMs = bean.last_msg_time?.toLongOrNull() ?: 0L
        if (anchor != null && anchor.readAtMs >= lastMs && bean.unreadCount > 0) {
            bean.unreadCount = 0
            unreadByRoom.remove(roomId)
            callback(true)
            return
        }
        if (bean.unreadCount > 0) unreadByRoom[roomId] = bean.unreadCount
        callback(false)
    }
}
