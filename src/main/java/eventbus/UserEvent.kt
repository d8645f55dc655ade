package eventbus

import app.eventbus.BusEvent

/** Member [userId] cancelled their game match request. */
class UserEvent(val userId: String?) : BusEvent()
