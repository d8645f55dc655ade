package event

import app.eventbus.BusEvent

/** Time to offer the find-CP popup. */
class FindCpPopEvent : BusEvent()
