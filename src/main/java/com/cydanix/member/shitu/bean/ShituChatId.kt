/*
 * Pairs a conversation identifier with a chat identifier; both default to null and compare by
 * value.
 */
package com.cydanix.member.shitu.bean

import com.daltavia.core.common.bean.BaseBean

data class ShituChatId(
    /**
     * 会话标识，用于标识会话
     */
    var conversation_id: String? = null,
    /**
     * 聊天标识
     */
    var chat_id: String? = null
) : BaseBean()
