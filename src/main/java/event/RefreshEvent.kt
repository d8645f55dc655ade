package event

import app.eventbus.BusEvent

/** A room list was refreshed by the user; [type] 0 is the home room lists. */
class RefreshEvent(val type: Int) : BusEvent()
