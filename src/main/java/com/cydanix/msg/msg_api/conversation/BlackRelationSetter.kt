/*
 * Stores the blacklist flag on the fragment's current relation, if one exists, then always posts a
 * relation-changed event.
 */
package com.cydanix.msg.msg_api.conversation

import event.RelationChangedEvent
import app.eventbus.EventBus

class BlackRelationSetter(private val fragment: ConversationFragment) : (Boolean?) -> Unit {
    override fun invoke(black: Boolean?) {
        fragment.currentRelation?.is_black = black
        EventBus.post(RelationChangedEvent())
    }
}
