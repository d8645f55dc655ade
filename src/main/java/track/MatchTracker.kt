package track

import analytics.IdentityManager
import app.analytics3.AnalysisSdk
import event.AnalyticsEvent

/** Reports a room match: the page it started from, what was matched, and the room found (none when it failed). */
object MatchTracker {
    fun trackMatch(page: String, title: String, content: String, roomId: Int?, success: Boolean) {
        val event = AnalyticsEvent("match_result")
            .put("\$screen_name", page)
            .put("\$title", title)
            .put("\$element_content", content)
            .put("match_is_success", success)
        roomId?.let { event.put("attachment_id", it) }
        AnalysisSdk.getService(IdentityManager::class.java)?.track(event)
    }
}
