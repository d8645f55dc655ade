/*
 * Payload of a room chat message; each field may be null.
 */
package com.cydanix.msg.msg_common.bean.net

import com.daltavia.core.common.bean.BaseBean

class FamilyRoomChatHistoryMeta : BaseBean() {
    var content:String?=null // 文字或者表情code
    var url:String?=null // 图片或者语音
}
