package com.daltavia.business.moment.bean

import com.cydanix.core.common.data.live.MomentLivingRoomBean
import com.daltavia.core.common.bean.BaseBean

/** The playmate list (/v1/room_intimate/playmate_list): friends in rooms, and the league rooms. */
class MomentPartnerListFriends : BaseBean() {
    var list: List<MomentLivingRoomBean>? = null
    var leagues: Leagues? = null

    class Leagues : BaseBean() {
        var families: List<MomentLivingRoomBean>? = null
        var room3: List<MomentLivingRoomBean>? = null
        var room6: List<MomentLivingRoomBean>? = null
    }
}
