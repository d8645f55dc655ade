package com.cydanix.core.common.data.gift

import com.daltavia.core.common.bean.BaseBean

/** A member's gift wall, gifts received and guard, shown on their card in the room. */
class GiftGuardBean : BaseBean() {
    var gift_wall: List<GiftWall>? = null
    var list_gift: List<GiftWall>? = null
    var guard: GuardBean? = null
    /** Whether the member was ever given a gift. */
    var have_gift: Boolean? = null
}
