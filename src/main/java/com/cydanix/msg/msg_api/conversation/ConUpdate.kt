package com.cydanix.msg.msg_api.conversation

import app.eventbus.BusEvent

/** Conversation conversationId changed (removed is true when it was deleted); lists refresh it. */
class ConUpdate(val conversationId: String?, val removed: Boolean) : BusEvent()
