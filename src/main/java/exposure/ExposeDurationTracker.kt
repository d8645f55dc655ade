package exposure

import android.os.SystemClock
import event.AnalyticsEvent

/** Times how long a page is shown: [start] on show, [stop] on hide gives the event with the shown time. */
class ExposeDurationTracker(private val pageName: String) {
    private var startedAt = 0L

    fun start() {
        startedAt = SystemClock.elapsedRealtime()
    }

    /** The page's view-duration event; 0 s when [start] was not called. */
    fun stop(): AnalyticsEvent {
        val shownMs = if (startedAt == 0L) 0L else SystemClock.elapsedRealtime() - startedAt
        startedAt = 0L
        return AnalyticsEvent("page_expose_duration").put("\$title", pageName).put("event_duration", shownMs / 1000.0)
    }
}
