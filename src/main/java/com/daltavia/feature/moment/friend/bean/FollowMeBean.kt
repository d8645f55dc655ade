package com.daltavia.feature.moment.friend.bean

import com.cydanix.core.common.data.member.Member
import com.daltavia.core.common.bean.BaseBean

/** A member who followed me: who, when ([updated_at], seconds) and whether I follow back ([follow_type]). */
class FollowMeBean : BaseBean() {
    var user: Member? = null
    var updated_at: Long? = null
    var follow_type: Int? = null
}
