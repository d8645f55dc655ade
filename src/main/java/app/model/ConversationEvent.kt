/*
 * Bus event with an integer action and optional conversation id, title and sync flag.
 */
package app.model

import app.eventbus.BusEvent

class ConversationEvent(var action: Int,
                        var conversationId: String? = null,
                        var conversationTitle: String? = null,
                        var needSync: Boolean = false) : BusEvent() {
    companion object {
    }
}
