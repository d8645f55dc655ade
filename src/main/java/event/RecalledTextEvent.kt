package event

import app.eventbus.BusEvent

/** A recalled message's text, posted so the chat input can take it back for re-editing. */
class RecalledTextEvent(val text: String?) : BusEvent()
