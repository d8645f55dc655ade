/*
 * need_popup defaults to false and bye_gift_price to zero when not set.
 */
package com.cydanix.member.info.bean

import com.daltavia.core.common.bean.BaseBean

class FriendDissolvePopupResult : BaseBean() {
    var need_popup: Boolean = false
    var bye_gift_price: Long = 0
}
