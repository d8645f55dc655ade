/*
 * Gift card in a chat message: one gift's id, name, unit price and icon, plus the members it
 * targets.
 */
package com.cydanix.dranolor.dranolor_api.bean

import com.daltavia.core.common.bean.BaseBean

class ChatGiftCard : BaseBean() {
    var gift_id: Long? = null
    var gift_name: String? = null
    var unit_price: Long? = null
    var icon_url: String? = null
    var targets: MutableList<ChatGiftCardTarget>? = null
}
