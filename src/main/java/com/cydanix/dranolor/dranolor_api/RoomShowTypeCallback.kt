/*
 * Adapts a raw (success, data) result into a (success, showType) callback by reading show_type
 * from a DranoLorRoom.
 */
package com.cydanix.dranolor.dranolor_api

import com.cydanix.feature.common.bean.bean.dranolor.DranoLorRoom

/**
 * 房间信息请求回调：成功时回传 show_type，失败时回传 false
 */
class RoomShowTypeCallback(
    private val callback: (Boolean, Int?) -> Unit
) : (Boolean, Any?) -> Unit {

    override fun invoke(success: Boolean, data: Any?) {
        onRoomResult(success, data)
    }

    fun onRoomResult(success: Boolean, data: Any?) {
        if (success) {
            val bean = data as? DranoLorRoom
            val showType = bean?.show_type
            // A success without a DranoLorRoom or with null show_type does not invoke the callback
            // at all.
            if (showType != null) {
                callback(true, showType)
            }
        } else {
            callback(false, null)
        }
    }
}
