package event

import app.eventbus.BusEvent

/** The user's own mic in the room was switched: [type] 1 opened, 0 closed. */
class PublicLiveRoomEvent(val type: Int) : BusEvent()
