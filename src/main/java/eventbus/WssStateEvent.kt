package eventbus

import app.eventbus.BusEvent

/** The "show wss state" test switch changed. */
class WssStateEvent : BusEvent()
