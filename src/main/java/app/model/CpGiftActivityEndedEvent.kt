package app.model

import app.eventbus.BusEvent

/** The CP gift package offer the user tapped has ended. */
class CpGiftActivityEndedEvent : BusEvent()
