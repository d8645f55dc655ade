package app.fishing.room

import app.eventbus.BusEvent

/** Asks the live room to re-attach the fishing game; subscribers react to its type only. */
class FishingBridge : BusEvent()
