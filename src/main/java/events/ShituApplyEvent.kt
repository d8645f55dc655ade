package events

import app.eventbus.BusEvent

/** A master-apprentice application arrived for the open chat. */
class ShituApplyEvent(val isWaitDialog: Boolean = false) : BusEvent()
