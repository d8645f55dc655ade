package com.cydanix.dranolor.dranolor_api.bean

import com.daltavia.core.common.bean.BaseBean

/** Whether a guest was invited into the room owner's family group, whether she is in it, and the seconds left to invite her. */
class FamilyGroupCheckBean : BaseBean() {
    var is_invited_in_family: Boolean? = null
    var has_group: Boolean? = null
    var remained_time: Int? = null
    /** The viewer's side of the check: whether they admin the family group, and the group's room. */
    var tag: Tag? = null

    class Tag : BaseBean() {
        var isAdmin: Boolean? = null
        var roomId: Int? = null
    }

    fun isInvitedInFamily() = is_invited_in_family == true

    fun hasGroup() = has_group == true
}
