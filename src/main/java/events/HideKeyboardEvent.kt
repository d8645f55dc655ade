package events

import app.eventbus.BusEvent

/** Asks the page on screen to hide the soft keyboard. */
class HideKeyboardEvent : BusEvent()
