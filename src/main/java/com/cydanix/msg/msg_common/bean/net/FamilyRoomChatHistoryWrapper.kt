/*
 * Envelope for a list of room chat history messages; msg_list may be null.
 */
package com.cydanix.msg.msg_common.bean.net

import com.daltavia.core.common.bean.BaseBean

class FamilyRoomChatHistoryWrapper : BaseBean() {
    var msg_list: List<FamilyRoomChatHistoryMsg>? = null
}
