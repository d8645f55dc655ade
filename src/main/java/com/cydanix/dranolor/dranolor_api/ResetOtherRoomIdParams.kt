/*
 * Mutates the given WssParams in place by setting other_room_id to null; nothing else changes.
 */
package com.cydanix.dranolor.dranolor_api

import com.daltavia.core.wss.bean.WssParams

object ResetOtherRoomIdParams : (WssParams) -> Unit {
    override fun invoke(params: WssParams) {
        resetOtherRoomId(params)
    }

    fun resetOtherRoomId(setParams: WssParams) {
        setParams.other_room_id = null
    }
}
