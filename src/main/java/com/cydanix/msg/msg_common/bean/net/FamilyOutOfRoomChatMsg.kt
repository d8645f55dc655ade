/*
 * Holds one chat event with typed content, mentions both at top level and inside extra, and a
 * millisecond timestamp.
 */
package com.cydanix.msg.msg_common.bean.net

import com.daltavia.core.common.bean.BaseBean

/**
 * 圈子出房
 * */
class FamilyOutOfRoomChatMsg:BaseBean() {
    var meta:FamilyRoomChatHistoryMeta?=null
    var meta_type:String?=null
    var extra: FamilyRoomChatMsgExtra?=null
    var mentions:List<FamilyRoomChatMention>?=null
    var timestamp_ms:Long?=null
}
