package com.cydanix.core.common.data.bosom

import com.daltavia.core.common.bean.BaseBean

/** A member's close-friend relations (relation members API). */
class BosomFriendExpendBean : BaseBean() {
    var items: List<BosomFriendBean>? = null
}
