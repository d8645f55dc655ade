/*
 * Falls back to the current room's id when no room_id was injected, before the parent's onResume
 * fetches with mRoomId.
 */
package com.cydanix.dranolor.dranolor_api.family.ui

import dranolor.state.DranoLorState

/** 厅资料（/public/live/hall/info）：不带参数打开，展示当前所在房间的家族资料。 */
class HallInfoFragment : FamilyInfoFragment() {
    override fun onResume() {
        if (mRoomId == null) mRoomId = DranoLorState.getCurrentRoom()?.id
        super.onResume()
    }
}
