package events

import app.eventbus.BusEvent

/** A master-apprentice application arrived for the open chat. */
class ShituApplyEvent(val isWaitDialog: Boolean = false, val applyId: String? = null, val type: Int = 0) : BusEvent()
