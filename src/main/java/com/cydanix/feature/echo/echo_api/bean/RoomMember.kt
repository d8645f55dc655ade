/*
 * A room member's profile: id, avatar, nickname, sex, age and location, each null when absent.
 */
package com.cydanix.feature.echo.echo_api.bean

import com.cydanix.core.common.data.member.MemberLocation
import com.daltavia.core.common.bean.BaseBean

class RoomMember : BaseBean() {
    var member_id: Int? = null
    var avatar_url: String? = null
    var nickname: String? = null
    var sex: Int? = null
    var age: Int? = null
    var location: MemberLocation? = null
}
