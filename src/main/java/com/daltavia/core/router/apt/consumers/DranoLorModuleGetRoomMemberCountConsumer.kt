package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import dranolor.state.DranoLorState
import routecall.Call
import router.AppRouter

/** Handles "/get/room/member_count": how many members the current room lists (0 outside a room). */
@Keep
class DranoLorModuleGetRoomMemberCountConsumer : AppRouter<Int>("", "/get/room/member_count") {
    override fun consume(call: Call<*>): Int = DranoLorState.currentRoom?.member_list?.size ?: 0

    override fun getPriority(): Int = Int.MAX_VALUE
}
