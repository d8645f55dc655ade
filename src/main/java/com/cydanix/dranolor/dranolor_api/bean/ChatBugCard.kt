/*
 * Bug card attached to a chat message. It names the initiating family and member and the target
 * member. It also holds a state and a progress count toward need before expire_at, plus an order
 * id.
 */
package com.cydanix.dranolor.dranolor_api.bean

import com.daltavia.core.common.bean.BaseBean

class ChatBugCard : BaseBean() {
    var event_id: Long? = null
    var attacker_family_id: Long? = null
    var attacker_family_name: String? = null
    var attacker_member_id: Long? = null
    var attacker_nickname: String? = null
    var target_member_id: Long? = null
    var state: String? = null
    var need: Int? = null
    var progress: Int? = null
    var expire_at: Long? = null
    var order_id: Long? = null
}
