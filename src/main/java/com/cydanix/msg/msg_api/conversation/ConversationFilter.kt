/*
 * Sorts conversations for list filters. ALL accepts every conversation. Every other filter first
 * requires the conversation type "Normal", then tests fields of the user's state info. A missing
 * user or state info falls back to 0 or false, so it matches none of those filters.
 */
package com.cydanix.msg.msg_api.conversation

import com.cydanix.msg.msg_common.msg.bean.ConversationBean

enum class ConversationFilter {
    ALL,
    ONLINE,
    CP,
    CLOSE_FRIEND,
    PLAYMATE
    ;

    fun match(conversation: ConversationBean): Boolean {
        if (this == ALL) {
            return true
        }
        if (conversation.conversation_type != "Normal") {
            return false
        }
        val user = conversation.user
        val stateInfo = user?.stateInfo
        return when (this) {
            ALL -> true
            // An offline user still counts as online when status is 1 or 2; status 3, for example,
            // fails.
            ONLINE -> if (stateInfo?.online == true) {
                true
            } else {
                val status = stateInfo?.status ?: 0
                status >= 1 && status < 3
            }

            CLOSE_FRIEND -> {
                // Intimacy values 2 through 4 count as close friend, while value 1 is matched only
                // by CP.
                val status = stateInfo?.intimacy_relation ?: 0
                status >= 2 && status < 5
            }

            PLAYMATE -> stateInfo?.is_playmate ?: false == true
            CP -> stateInfo?.intimacy_relation == 1
        }
    }
}
