package event

import app.eventbus.BusEvent

/** Posted after a member page asked for its data again; carries no payload. */
class OpenSignal : BusEvent()
