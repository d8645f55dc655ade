package com.daltavia.feature.moment.friend.bean

import com.cydanix.core.common.data.member.Member
import com.daltavia.core.common.bean.BaseBean

/** A close-friend request, from [user]. */
class ApplyFriendBean : BaseBean() {
    var user: Member? = null
}
