package app.model

import app.eventbus.BusEvent

/**
 * visible defaults to true, so VisibleEvent() carries true.
 */
class VisibleEvent(val visible: Boolean = true) : BusEvent()
