package event

import app.eventbus.BusEvent

/** A paid relation of [type] (100: playmate) was set up from [fromId] to [targetId]. */
class AddFriendEvent(val type: Int, val fromId: String, val targetId: String) : BusEvent()
