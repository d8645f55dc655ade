/*
 * Holds the numeric ids parsed from an IntimacyRelationInvitationLetter message's content.
 */
package com.cydanix.msg.msg_common.msg.bean

import com.daltavia.core.common.bean.BaseBean

class MsgInviteIntimacyFriend : BaseBean() {
    var member_id: Int? = null
    var record_id: Int? = null
    var relation_type: Int? = null
    var target_id: Int? = null
}
