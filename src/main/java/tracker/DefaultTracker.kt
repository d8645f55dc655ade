package tracker

import event.AnalyticsEvent
import logging.Logger2

/** Writes every tracked event to the log, so events can be followed where no analytics SDK runs. */
class DefaultTracker : AnalyticsTracker {
    override fun onEvent(event: AnalyticsEvent?) {
        if (event != null) Logger2.d("DefaultTracker", event.toString())
    }
}
