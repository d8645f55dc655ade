package micevent

/** Posted after the user closed their own mic from the member card; [status] is the new mic state. */
class DingdingMicEvent(val status: Int)
