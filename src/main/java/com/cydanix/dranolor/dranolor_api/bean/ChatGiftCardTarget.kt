/*
 * One recipient of a chat gift card, with the member's identity and the number of gifts.
 */
package com.cydanix.dranolor.dranolor_api.bean

import com.daltavia.core.common.bean.BaseBean

class ChatGiftCardTarget : BaseBean() {
    var member_id: Long? = null
    var nickname: String? = null
    var id: String? = null
    var gift_num: Int? = null
}
