/*
 * Holds one reward's fields; reward_id and name can never be null, unlike the gift and piece
 * fields.
 */
package com.cydanix.msg.msg_common.msg.bean

import com.daltavia.core.common.bean.BaseBean

class RewardInfo : BaseBean() {
    var gift_id: Int? = null
    var piece_icon: String? = null
    var piece_name: String? = null
    var reward_id: Int = 0
    var name: String = ""
}
