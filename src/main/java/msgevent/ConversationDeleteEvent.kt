package msgevent

/** Posted when a conversation is deleted, so the lists drop it. */
class ConversationDeleteEvent(val conversationId: String)
