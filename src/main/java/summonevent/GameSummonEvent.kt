package summonevent

import app.eventbus.BusEvent

/** A game rally was started: [summonId] invites for [remainSeconds] more seconds. */
class GameSummonEvent(val summonId: String?, val remainSeconds: Int) : BusEvent()
