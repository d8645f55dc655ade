package events

import event.AnalyticsEvent

/** Tracked when the real-name form is submitted. */
class SubmitEvent : AnalyticsEvent("auth_submit")
