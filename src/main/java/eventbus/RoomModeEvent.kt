package eventbus

import app.eventbus.BusEvent

/** A game match request asks room [roomId] to switch to [mode]. */
class RoomModeEvent(val roomId: Int?, val mode: Int) : BusEvent()
