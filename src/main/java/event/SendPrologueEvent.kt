package event

import app.eventbus.BusEvent

/** Asks the open chat screen to send an opening line (prologue) as a text message. */
class SendPrologueEvent(val content: String?) : BusEvent()
