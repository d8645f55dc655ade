/*
 * Invitation card fields for a room. graduated defaults to false but may be null, and
 * graduate_reward_score defaults to 0.
 */
package com.cydanix.msg.msg_common.msg.bean

import com.daltavia.core.common.bean.BaseBean

class FamilyInviteCard : BaseBean() {

    var title_theme: String? = null
    var room_id: Int? = null
    var room_type: String? = null
    var invite_id: Int? = null
    var status: String? = null
    var avatar_url: String? = null
    var graduated: Boolean? = false

    var graduate_reward_score = 0
}
