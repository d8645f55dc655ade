package events

import app.eventbus.BusEvent

/** Posted when joining a friend's live room failed: whoever showed the join in progress goes back to its idle state. */
class FriendLiveResetEvent : BusEvent()
