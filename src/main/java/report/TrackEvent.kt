package report

import event.AnalyticsEvent

/** An analytics event that may carry one value, sent as its "value" property. */
class TrackEvent @JvmOverloads constructor(name: String?, value: String? = null) : AnalyticsEvent(name) {
    init {
        value?.let { put("value", it) }
    }
}
