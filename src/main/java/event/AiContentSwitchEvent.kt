package event

import app.eventbus.BusEvent

/** The AI reply suggestions were switched on or off. */
class AiContentSwitchEvent(val isOpen: Boolean) : BusEvent()
