package events

import event.AnalyticsEvent

/** Tracked each time the real-name form is shown. */
class PageExposeEvent : AnalyticsEvent("auth_page_expose")
