package event

import app.eventbus.BusEvent

/** Asks the open chat to show its gift panel, on a gift and sub-panel when given. */
class GiftMessage(val giftId: Int? = null, val subPanel: String? = null) : BusEvent()
