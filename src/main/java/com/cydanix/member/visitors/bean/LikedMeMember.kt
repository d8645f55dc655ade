package com.cydanix.member.visitors.bean

import com.cydanix.core.common.data.member.Member

/** A member who visited my profile, with the time of the visit as the server words it. */
class LikedMeMember : Member() {
    var visit_time: String? = null
}
