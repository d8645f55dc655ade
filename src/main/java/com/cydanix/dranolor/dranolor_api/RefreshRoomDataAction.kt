/*
 * Finishing callback that calls updateRoomFlagsDefault with the fragment's room id, unless there
 * is no view model, then always removes key 1 from TimestampRecorder.
 */
package com.cydanix.dranolor.dranolor_api

import app.dranolor.TimestampRecorder

/** 刷新房间数据的收尾回调 */
internal class RefreshRoomDataAction(
    private val fragment: PublicLiveFragment
) : () -> Unit {
    override fun invoke() {
        fragment.getMViewModel()?.updateRoomFlagsDefault(fragment.getRoomId())
        TimestampRecorder.remove(1)
    }
}
