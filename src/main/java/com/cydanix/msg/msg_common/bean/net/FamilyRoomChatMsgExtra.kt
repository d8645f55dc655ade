/*
 * Extra message data holding only a nullable mention list.
 */
package com.cydanix.msg.msg_common.bean.net

import com.daltavia.core.common.bean.BaseBean

class FamilyRoomChatMsgExtra : BaseBean() {
    var mentions: List<FamilyRoomChatMention>? = null
}
