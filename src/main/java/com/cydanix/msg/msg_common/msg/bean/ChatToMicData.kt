/*
 * Pairs a left and a right Member with a nullable match_score.
 */
package com.cydanix.msg.msg_common.msg.bean

import com.cydanix.core.common.data.member.Member
import com.daltavia.core.common.bean.BaseBean

class ChatToMicData : BaseBean() {
    var left_member: Member? = null
    var match_score: Double? = null
    var right_member: Member? = null
}
