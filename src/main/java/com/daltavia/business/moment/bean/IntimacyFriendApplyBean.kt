package com.daltavia.business.moment.bean

import com.cydanix.core.common.data.member.Member
import com.daltavia.core.common.bean.BaseBean

/**
 * A request to form (status <= 3) or end an intimate relation of [intimacy_type] with [user];
 * [created_at] is in seconds, [showHighlight] marks a request not yet seen.
 */
class IntimacyFriendApplyBean : BaseBean() {
    var user: Member? = null
    var intimacy_type: Int? = null
    var status: Int? = null
    var created_at: Long? = null
    var showHighlight: Boolean = false
}
