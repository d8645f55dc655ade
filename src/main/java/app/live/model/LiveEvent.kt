package app.live.model

import app.eventbus.BusEvent

/** The server sent the user into a room (ACTIVITY_ENTER_ROOM): open room pages refresh. */
class LiveEvent : BusEvent()
