/*
 * Wraps the friends a response returns. list is null until set, so readers must check it.
 */
package com.daltavia.feature.moment.common.bean

import com.cydanix.core.common.data.member.Member
import com.daltavia.core.common.bean.BaseBean

/** The member's friends (members/v1/friends). */
class FriendListBean : BaseBean() {
    var list: List<Member>? = null
}
