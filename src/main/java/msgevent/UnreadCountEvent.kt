package msgevent

/** The unread count of conversation [id] changed to [count]. */
class UnreadCountEvent(val id: String?, val count: Int)
