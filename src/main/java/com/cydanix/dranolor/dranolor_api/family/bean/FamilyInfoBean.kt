/*
 * Holds a family room with its member list and its applicant list. It finds the signed-in user
 * among the members by matching each member id against MemberSession.getUid().
 */
package com.cydanix.dranolor.dranolor_api.family.bean

import com.cydanix.core.common.data.member.Member
import com.cydanix.feature.common.bean.bean.dranolor.DranoLorRoom
import com.daltavia.core.common.bean.BaseBean
import family.FamilyRoles
import app.session2.MemberSession

class FamilyInfoBean : BaseBean() {
    var room: DranoLorRoom? = null
    var member_list: List<Member>? = null
    var apply_list: List<Member>? = null

    /**
     * Passes the current user's member entry to FamilyRoles.getEffectiveRole. The entry is null
     * when member_list is null or does not contain the uid.
     */
    fun getSelfFamilyRole() = run {
        FamilyRoles.getEffectiveRole(member_list?.find { it.id == MemberSession.getUid() })
    }

    /**
     * Returns the first member whose id matches the session uid, or null.
     */
    fun getSelfMember() = run {
        member_list?.find { it.id == MemberSession.getUid() }
    }
}
