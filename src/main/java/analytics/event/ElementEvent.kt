package analytics.event

import event.AnalyticsEvent

/**
 * Element click: the element goes in "$element_content"; the event is made when its name is given.
 */
class ElementEvent {
    private var element: String? = null

    fun withElement(element: String?): ElementEvent = apply { this.element = element }

    fun withEventName(eventName: String?): AnalyticsEvent =
        AnalyticsEvent(eventName).put("\$element_content", element)
}
