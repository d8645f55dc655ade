package sensor

import base.Tracker
import event.AnalyticsEvent

/** Sends a Sensors (analytics) event; see [Tracker]. */
object SensorTracker {
    @JvmStatic
    fun track(event: AnalyticsEvent) = Tracker.track(event)
}
