package event

import app.eventbus.BusEvent

/** Posted once a conversation count has been fetched (see conversation.ConversationCountCallback). */
class ConversationCountEvent : BusEvent()
