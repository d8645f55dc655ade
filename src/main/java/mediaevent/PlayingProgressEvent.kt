package mediaevent

/** The RTC media player's position ([millisecond]) while it plays. */
class PlayingProgressEvent(val millisecond: Long)
