package event

import app.eventbus.BusEvent

/** A friend application was agreed to; status 100 means the two are friends now. */
class FriendAgreeEvent(val status: Int, val chatId: String, val memberId: String) : BusEvent()
