/*
 * Describes one gift reward; every field is nullable, so an absent value stays null rather than
 * zero.
 */
package com.cydanix.dranolor.dranolor_api.family.bean

import com.daltavia.core.common.bean.BaseBean

class GiftReward : BaseBean() {
    var gift_type: Int? = null
    var id: Long? = null
    var name: String? = null
    var avatar: String? = null
    var price: Long? = null
    var num: Long? = null
}
