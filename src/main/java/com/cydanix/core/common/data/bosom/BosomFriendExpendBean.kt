package com.cydanix.core.common.data.bosom

import com.daltavia.core.common.bean.BaseBean

/** A member's close-friend relations (relation members API). */
class BosomFriendExpendBean : BaseBean() {
    var items: List<BosomFriendBean>? = null
    /** Whether one more relation position can be bought, and its price in silver coins. */
    var can_unlock: Boolean = false
    var unlock_money: Long = 0
}
