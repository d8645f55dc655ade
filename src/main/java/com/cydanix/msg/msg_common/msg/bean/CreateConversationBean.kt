/*
 * Carries the conversation id returned for a private chat, which may be null.
 */
package com.cydanix.msg.msg_common.msg.bean

import com.daltavia.core.common.bean.BaseBean

/**
 * 获取私信会话id
 */
class CreateConversationBean : BaseBean() {

    var conversation_id: String? = null

}
