package app.event

/** How many rooms a family has open to play together now. */
class PlayTogetherCountEvent(val count: Int)
