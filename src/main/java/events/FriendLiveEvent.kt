package events

import app.eventbus.BusEvent

/** Posted when joining a friend's live room ends: code 0 on success, otherwise the server's error code. */
class FriendLiveEvent(val code: Int = 0) : BusEvent()
