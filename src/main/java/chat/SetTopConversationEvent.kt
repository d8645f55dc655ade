package chat

/** Asks the conversation list to toggle the pinned state of [conversationId]. */
class SetTopConversationEvent(val conversationId: String?)
