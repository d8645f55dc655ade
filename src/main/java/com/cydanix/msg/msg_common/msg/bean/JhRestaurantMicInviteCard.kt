/*
 * Card for a family and member: Long ids plus sex, avatar, nickname and content, all null by
 * default.
 */
package com.cydanix.msg.msg_common.msg.bean

import com.daltavia.core.common.bean.BaseBean

class JhRestaurantMicInviteCard : BaseBean() {
    var family_id: Long? = null
    var member_id: Long? = null
    var sex: Int? = null
    var avatar: String? = null
    var nickname: String? = null
    var content: String? = null
}
