package app.model

import app.eventbus.BusEvent

/** A room reward shown in the top global float (held there for 9 s). */
class RoomRewardEvent : BusEvent()
