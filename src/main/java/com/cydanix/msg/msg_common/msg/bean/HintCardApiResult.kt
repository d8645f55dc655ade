/*
 * Result shape that groups a HintCard with the self and target Member records, photos, room
 * details, target tags, mentor data and relation data.
 */
package com.cydanix.msg.msg_common.msg.bean

import app.holder.LabeledText
import com.cydanix.core.common.data.bosom.BosomFriendBean
import com.cydanix.core.common.data.member.Member
import com.cydanix.core.common.data.member.MemberStateExtModel
import com.daltavia.core.common.bean.BaseBean

class HintCardApiResult : BaseBean() {
    var HintLabelCard: HintCard? = null
    var Self: Member? = null
    var Target: Member? = null
    var photos: List<String>? = null
    var room: MemberStateExtModel.RoomInfo? = null
    /**
     * room and live_room share the RoomInfo type from MemberStateExtModel. Neither field is
     * derived from the other.
     */
    var live_room: MemberStateExtModel.RoomInfo? = null
    var target_tags: List<LabeledText>? = null
    var title_theme: String? = null
    var mentor: MentorData? = null
    var relation: BosomFriendBean? = null
}
