/*
 * A popup gift's id, image, name, discount price and original price. The prices default to 0.
 */
package com.cydanix.msg.msg_common.msg.bean

import com.daltavia.core.common.bean.BaseBean

class CpGiftPopupInfo : BaseBean() {
    var gift_id: Int = 0
    var gift_url: String? = null
    var gift_name: String? = null
    var discount_price: Int = 0
    var origin_price: Int = 0
}
