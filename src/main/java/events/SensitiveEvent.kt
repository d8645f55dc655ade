package events

import app.eventbus.BusEvent

/** The server flagged the text about to be sent; the chat asks before sending it anyway. */
class SensitiveEvent(val content: String?) : BusEvent()
