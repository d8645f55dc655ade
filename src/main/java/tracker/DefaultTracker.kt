package tracker

import event.AnalyticsEvent
import game.logging.LoggerFactory

/** The fallback tracker: writes each event it gets to the analytics debug log. */
class DefaultTracker : AnalyticsTracker {
    private val logger = LoggerFactory.createLogger("base-analysis")

    override fun onEvent(event: AnalyticsEvent?) {
        if (event != null) logger.d("DefaultTracker", "event = ${event.name}, props = ${event.properties}")
    }
}
