package events

import event.AnalyticsEvent

/** Tracked when a field of the real-name form gets the focus. */
class InputFocusEvent : AnalyticsEvent("auth_input_focus")
