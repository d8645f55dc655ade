/*
 * Same field set as JhRestaurantMicInviteCard: Long family_id and member_id plus sex, avatar,
 * nickname and content.
 */
package com.cydanix.msg.msg_common.msg.bean

import com.daltavia.core.common.bean.BaseBean

class JhRestaurantOrderCollabCard : BaseBean() {
    var family_id: Long? = null
    var member_id: Long? = null
    var sex: Int? = null
    var avatar: String? = null
    var nickname: String? = null
    var content: String? = null
}
