package event

import app.eventbus.BusEvent

/** A message was sent from outside the chat screen; the open chat reloads its partner's info. */
class SendMsgEvent : BusEvent()
