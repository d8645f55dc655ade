package event

import app.eventbus.BusEvent

/** The relation with the chat partner changed (e.g. blocked or unblocked). */
class RelationChangedEvent : BusEvent()
