package app.model

import app.eventbus.BusEvent

/** Asks the main page to switch to tab [index] and, when not -1, its sub tab [subIndex]. */
class TabIndexEvent(val index: Int, val subIndex: Int) : BusEvent()
