package com.daltavia.feature.moment.common.bean

import com.daltavia.core.common.bean.BaseBean

/** A member on the follow list; [follow_type] 1 = followed, 3 = mutual (shown with [intimacy_score]) (2 after an unfollow). */
class FriendFollow : BaseBean() {
    var id: String? = null
    var name: String? = null
    var avatar: String? = null
    var follow_type: Int = 0
    var intimacy_score: Int? = null
}
