/*
 * Holds the outcome of one CP match attempt: message type, members, the room to enter, source,
 * scene and an id, all nullable.
 */
package com.cydanix.dranolor.dranolor_api.bean

import com.cydanix.core.common.data.live.DranoLorMember
import com.cydanix.core.common.data.member.Member
import com.daltavia.core.common.bean.BaseBean

//寻找CP，第N次匹配结果
class FindCpMatchResult : BaseBean() {
    var msgType: String? = null
    var member: Member? = null
    var members: List<DranoLorMember>? = null
    var room: CpRoom? = null
    var event_source: String? = null
    var scene_type: String? = null
    var unique_id: Int? = null

    class CpRoom: BaseBean() {
        var mode: Int? = null
        var room_id: Int? = null
    }
}
