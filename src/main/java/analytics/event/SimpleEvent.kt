package analytics.event

import event.AnalyticsEvent

/**
 * An event whose properties are put first; withEventName gives the named event carrying them.
 */
class SimpleEvent(eventName: String? = null) : AnalyticsEvent(eventName) {

    fun withEventName(eventName: String?): SimpleEvent = SimpleEvent(eventName).also { named ->
        properties.keys().forEach { named.put(it, properties.opt(it)) }
    }
}
