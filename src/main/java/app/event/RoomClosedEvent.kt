package app.event

/** The room a member tried to enter has closed (or the member they followed has left it). */
class RoomClosedEvent
