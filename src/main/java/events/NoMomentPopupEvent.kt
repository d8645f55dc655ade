package events

import event.AnalyticsEvent

/** The close-friend moment list showed its empty ("no moments yet") popup. */
class NoMomentPopupEvent : AnalyticsEvent("common_popup_expose")
