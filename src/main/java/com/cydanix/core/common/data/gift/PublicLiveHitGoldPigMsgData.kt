package com.cydanix.core.common.data.gift

import com.cydanix.core.common.data.live.DranoLorMember
import com.daltavia.core.common.bean.BaseBean

/** A golden pig smashed in the room: who smashed it (action 1), in which room, and who watched. */
class PublicLiveHitGoldPigMsgData : BaseBean() {
    var action: Int = 0
    var member: DranoLorMember? = null
    var room_id: String? = null
    var watchers: List<DranoLorMember>? = null
}
