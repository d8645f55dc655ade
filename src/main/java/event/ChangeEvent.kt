package event

import app.eventbus.BusEvent

/** The joined fleet room changed (joined or left). */
class ChangeEvent : BusEvent()
