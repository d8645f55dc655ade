package events

/** A publish page finished posting: [type] 3 = sent as a message to one member, 0 = a moment; [count] posts sent. */
class PublishFinishEvent(val type: Int, val count: Int)
