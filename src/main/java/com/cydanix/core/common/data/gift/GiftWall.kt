package com.cydanix.core.common.data.gift

import com.daltavia.core.common.bean.BaseBean

/** A gift lit on a member's gift wall. */
class GiftWall : BaseBean() {
    var icon_url: String? = null
}
