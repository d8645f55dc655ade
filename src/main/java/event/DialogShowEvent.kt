package event

import app.eventbus.BusEvent

/** A popup dialog opened ([showing] true) or closed (false). */
class DialogShowEvent(val showing: Boolean) : BusEvent()
