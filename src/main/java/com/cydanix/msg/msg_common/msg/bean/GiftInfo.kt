/*
 * A gift's icon, id, name, count and price. Every field may be null.
 */
package com.cydanix.msg.msg_common.msg.bean

import com.daltavia.core.common.bean.BaseBean

class GiftInfo : BaseBean() {

    var gift_icon: String? = null
    var gift_id: Int? = null
    var gift_name: String? = null
    var gift_num: Int? = null
    var gift_price: Long? = null
}
