/*
 * One room chat history entry: sender, typed payload, ids and creation time, with mentions carried
 * both directly and inside extra.
 */
package com.cydanix.msg.msg_common.bean.net

import com.daltavia.core.common.bean.BaseBean

class FamilyRoomChatHistoryMsg : BaseBean(){
    var created_timestamp:Long? = null
    var meta:FamilyRoomChatHistoryMeta? = null
    var meta_type:String? = null
    var member:FamilyRoomChatHistoryMember? = null
    var msg_id:Long? = null
    var extra: FamilyRoomChatMsgExtra? = null
    var mentions: List<FamilyRoomChatMention>? = null
}
