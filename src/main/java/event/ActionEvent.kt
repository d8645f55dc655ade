package event

import app.eventbus.BusEvent

/** A room screen action asked for by a view (e.g. "toggle_room_follow"), posted on the bus. */
class ActionEvent(val action: String) : BusEvent()
