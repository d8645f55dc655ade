/*
 * Describes one member category: its member list, current and upper role counts, rank, name and
 * family management role.
 */
package com.cydanix.dranolor.dranolor_api.family.bean

import com.cydanix.core.common.data.member.Member
import com.daltavia.core.common.bean.BaseBean

class FamilyCategoryItem : BaseBean() {
    /**
     * 成员列表
     */
    var member_list: List<Member>? = null
    var cur_role_count:Int? = 0
    var up_role_count: Int? = 0
    var rank: Int? = 0
    var name: String? = null

    /**
     * Starts as null rather than zero like the counts above, so an unset role stays distinct from
     * role 0.
     */
    var family_manage_role: Int? = null
}
