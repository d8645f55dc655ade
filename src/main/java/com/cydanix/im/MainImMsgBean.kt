/*
 * Holds one parsed push message. Every field is nullable because any of them may be absent from
 * the JSON, and msgType selects how MainImManager handles it.
 */
package com.cydanix.im

import com.cydanix.core.common.data.live.DranoLorMember
import com.cydanix.core.common.data.member.Member
import com.cydanix.feature.echo.echo_api.bean.RecomRoomDialogInfo
import com.cydanix.msg.msg_common.bean.RecomRoomPopInfo
import com.daltavia.core.common.bean.BaseBean

class MainImMsgBean : BaseBean() {
    var member: Member? = null
    var members: List<DranoLorMember>? = null
    var room: CpRoom? = null
    var msgType: String? = null
    /**
     * Serves as the order id for analytics and posted events, and as the key of the wait-time map.
     */
    var unique_id: Int? = null
    var event_source: String? = null
    var scene_type: String? = null
    var popTopInfo: RecomRoomPopInfo? = null

    var popBigInfo: RecomRoomDialogInfo? = null
    class CpRoom: BaseBean() {
        var room_id: Int? = null
        var mode: Int? = null
    }
}
