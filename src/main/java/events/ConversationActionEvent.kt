package events

import app.eventbus.BusEvent

/** The conversation tab's action button was tapped: the list switches to its action (select) mode. */
class ConversationActionEvent : BusEvent()
