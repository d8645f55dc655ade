package tracker

import base.Tracker
import event.AnalyticsEvent

/**
 * A timed analytics event: [start] marks the beginning of a stretch, [stop] sends [eventName] with
 * the stretch's length in ms under [durationKey]. The companion sends plain events.
 */
class TimedEventTracker(private val eventName: String, private val durationKey: String) {
    private var startedAt = 0L

    fun start() {
        startedAt = System.currentTimeMillis()
    }

    fun stop() {
        if (startedAt <= 0L) return
        val duration = System.currentTimeMillis() - startedAt
        startedAt = 0L
        Tracker.track(AnalyticsEvent(eventName).put(durationKey, duration))
    }

    companion object {
        @JvmStatic
        fun track(event: AnalyticsEvent) = Tracker.track(event)
    }
}
