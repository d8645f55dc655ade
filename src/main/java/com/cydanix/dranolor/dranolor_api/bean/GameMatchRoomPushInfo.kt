/*
 * Holds a Long scene_id and an Int game_ty, both nullable and null until set.
 */
package com.cydanix.dranolor.dranolor_api.bean

import com.daltavia.core.common.bean.BaseBean

class GameMatchRoomPushInfo : BaseBean() {
    var scene_id: Long? = null

    var game_ty: Int? = null
}
