/*
 * Holds a list of members and a nullable has_more flag that starts false.
 */
package com.cydanix.dranolor.dranolor_api.family.bean

import com.cydanix.core.common.data.member.Member
import com.daltavia.core.common.bean.BaseBean

class FamilyInviteListBean : BaseBean() {
    var list: List<Member>? = null
    var has_more:Boolean? = false
}
