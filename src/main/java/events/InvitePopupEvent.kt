package events

import event.AnalyticsEvent

/** The invite button of the close-friend moment list's empty popup was tapped. */
class InvitePopupEvent : AnalyticsEvent("common_popup_click")
