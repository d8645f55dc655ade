package com.daltavia.feature.moment.common.bean

import com.daltavia.core.common.bean.BaseBean

/**
 * A notice card of the friend recommend list: [state] "state_not_notify" (friends who shared no
 * moment yet, [friendListBean]) or "state_add_widget" (add the close-friend widget).
 */
class FriendNotifyBean : BaseBean() {
    var state: String? = null
    var friendListBean: FriendListBean? = null
}
