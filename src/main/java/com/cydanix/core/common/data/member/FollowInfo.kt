package com.cydanix.core.common.data.member

import com.daltavia.core.common.bean.BaseBean

/** Follow relations with a list of members; follow_type 1 or 3 means the current user follows them. */
class FollowInfo : BaseBean() {
    var list: List<Item>? = null

    class Item : BaseBean() {
        var member_id: String? = null
        var follow_type: Int = 0
    }
}
