package eventbus

import app.eventbus.BusEvent

/** The registration chat guide has asked for its data (it is showing). */
class RegisterDataEvent : BusEvent()
