package events

import event.AnalyticsEvent

/** Tracked when the member leaves the real-name check without finishing it. */
class AuthCancelEvent : AnalyticsEvent("auth_cancel")
