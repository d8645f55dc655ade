/*
 * Enters a room from a route call. A positive room_id goes straight to "/live/join"; otherwise a
 * non-blank target_id lets DranoLorModule find that member's room. With neither, nothing happens.
 */
package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import com.cydanix.core.common.data.live.LiveParamsBean
import com.cydanix.dranolor.dranolor_api.DranoLorModule
import routecall.Call
import router.AppRouter
import router.Router

/** Handles "/live/room": enters room "room_id", or without one the room member "target_id" is in. */
@Keep
class DranoLorModuleEnterDranoLorRoomConsumer : AppRouter<Unit>("", "/live/room") {
    override fun consume(call: Call<*>) {
        val request = call.getAppInfo()
        val roomId = request.getInt("room_id")
        val targetId = request.getString("target_id")
        // A room_id of 0 or less counts as no room and falls through to the target_id branch.
        if (roomId > 0) {
            Router.build("/live/join").withParam("live_params", LiveParamsBean().apply {
                room_id = roomId
                target_id = targetId
                n_type = 1
                enter_type = "join_member_room"
            }).navigate()
        } else if (!targetId.isNullOrBlank()) {
            DranoLorModule.enterMemberRoom(targetId)
        }
    }

    override fun getPriority(): Int = Int.MAX_VALUE
}
