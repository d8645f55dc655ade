package event

/** The conversation list's multi-select changed: [action] ("update") and how many items are now selected. */
class SelectCountEvent(val action: String?, val count: Int)
