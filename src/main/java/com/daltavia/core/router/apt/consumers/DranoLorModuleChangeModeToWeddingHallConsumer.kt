/*
 * Switches the current room to wedding-hall mode on request. It does nothing outside a room, in a
 * room that is already a hall, or for a user who does not own the room. The switch runs
 * asynchronously, and only a failure is shown, as a toast.
 */
package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import app.env.ToastUtils
import app.session2.MemberSession
import com.cydanix.feature.common.bean.bean.dranolor.DranoLorRoom
import dranolor.mic.DranoLorMicRepository
import dranolor.state.DranoLorState
import routecall.Call
import router.AppRouter

/** Handles "/live/change_mode/wedding_hall": the room owner turns the current room into a wedding hall. */
@Keep
class DranoLorModuleChangeModeToWeddingHallConsumer : AppRouter<Unit>("", "/live/change_mode/wedding_hall") {
    override fun consume(call: Call<*>) {
        val room = DranoLorState.currentRoom ?: return
        if (room.isWeddingHall() || !room.checkIsOwner(MemberSession.uid)) return
        // A successful switch gets no feedback here.
        DranoLorMicRepository().switchRoomMode(room.id, DranoLorRoom.ROOM_MODE_LEAGUE_HALL_WEDDING) { success, _ ->
            if (!success) ToastUtils.show("切换婚礼大厅失败")
        }
    }

    override fun getPriority(): Int = Int.MAX_VALUE
}
