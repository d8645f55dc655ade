package event

import app.eventbus.BusEvent

/** Asks the open chat to offer turning on the automatic greeting. */
class ShowPrologueTipEvent : BusEvent()
