package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import com.cydanix.dranolor.dranolor_api.DranoLorModule
import routecall.Call
import router.AppRouter

/** Handles "/join/friend_live": enters the room member "id" is in, or the user's own room when that member is in none. */
@Keep
class DranoLorModuleJoinFriendOrSelfLiveRoomConsumer : AppRouter<Unit>("", "/join/friend_live") {
    override fun consume(call: Call<*>) {
        val memberId = call.getAppInfo().getString("id")
        if (memberId.isNullOrBlank()) return
        DranoLorModule.invokeEnterMemberRoomFallback(memberId)
    }

    override fun getPriority(): Int = Int.MAX_VALUE
}
