/*
 * Bus event carrying a mutable conversationId that defaults to null.
 */
package app.chat.model

import app.eventbus.BusEvent

class ChatConversation(var conversationId: String? = null) : BusEvent()
