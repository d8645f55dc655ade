/*
 * Holds a list of Gift objects under the key gift.
 */
package com.cydanix.msg.msg_common.msg.bean

import com.cydanix.core.common.data.gift.Gift
import com.daltavia.core.common.bean.BaseBean

class RecomGiftsWrapper : BaseBean() {

    var gift: List<Gift>? = null

}
