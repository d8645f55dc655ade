package eventbus

import app.eventbus.BusEvent

/** Posted when a real-name check has passed. */
class AuthCompleteEvent : BusEvent()
