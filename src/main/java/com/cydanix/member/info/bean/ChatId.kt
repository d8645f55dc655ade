/*
 * Holds conversation_id and chat_id as strings, each null unless set.
 */
package com.cydanix.member.info.bean

import com.daltavia.core.common.bean.BaseBean

class ChatId : BaseBean() {
    var conversation_id: String? = null
    var chat_id: String? = null
}
