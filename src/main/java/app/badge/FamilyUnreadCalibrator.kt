package app.badge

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
}
