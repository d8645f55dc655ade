package event

import app.eventbus.BusEvent

/** A room screen event posted on the bus: what happened (type, e.g. "gift_panel") and its payload. */
class EventMessage @JvmOverloads constructor(val type: String, val data: Any? = null) : BusEvent()
