package app.event

/** The conversation list should be read again (a conversation was hidden or a switch changed). */
class ConversationListRefreshEvent
