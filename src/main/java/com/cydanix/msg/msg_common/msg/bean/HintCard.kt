/*
 * Card data holding a source flag, the member and target sides, and a title. Source starts as
 * CONVERSATION_MATCH.
 */
package com.cydanix.msg.msg_common.msg.bean

import com.daltavia.core.common.bean.BaseBean

class HintCard : BaseBean() {
    companion object {
        const val HEART_BEAT = 1
        const val CONVERSATION_MATCH = 0
    }

    var source: Int? = CONVERSATION_MATCH
    var member: HintCardMember? = null
    var target: HintCardMember? = null
    var title: String? = null
}
