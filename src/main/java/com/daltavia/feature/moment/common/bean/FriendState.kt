package com.daltavia.feature.moment.common.bean

import com.cydanix.core.common.data.member.CurrentState
import com.cydanix.core.common.data.member.Member
import com.cydanix.core.common.data.member.MemberStateExtModel
import com.daltavia.core.common.bean.BaseBean

/** A close friend's state: the state they set, where they are (state_ext, bound later) and their latest moment. */
class FriendState : BaseBean() {
    var uid: String? = null
    var nick_name: String? = null
    var avatar_url: String? = null
    var current_state: CurrentState? = null
    var state_ext: MemberStateExtModel? = null
    var moment_detail: MomentDetail? = null

    class MomentDetail : BaseBean() {
        var moment_id: String? = null
        var exptRecomId: String? = null
        var content: String? = null
        var time_desc: String? = null
        var is_like: Boolean = false
        var like_count: Int = 0
        var member: Member? = null
    }
}
