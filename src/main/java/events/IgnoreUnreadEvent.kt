package events

import app.eventbus.BusEvent

/** The user confirmed "ignore unread": every conversation's unread count is to be cleared. */
class IgnoreUnreadEvent : BusEvent()
