/*
 * Carries one nullable league_room_id, which stays null until it is assigned.
 */
package com.cydanix.dranolor.dranolor_api.bean

import com.daltavia.core.common.bean.BaseBean

class RainFloatRoomResult : BaseBean() {
    var league_room_id: Int? = null
}
