package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import dranolor.state.DranoLorState
import routecall.Call
import router.AppRouter

/** Handles "/check/member/is_mic_open": whether the member "member_id" is on a mic with it open. */
@Keep
class DranoLorModuleCheckMemberIsMicOpenConsumer : AppRouter<Boolean>("", "/check/member/is_mic_open") {
    override fun consume(call: Call<*>): Boolean = DranoLorState.currentRoom?.getMicMemberById(call.getAppInfo().getString("member_id"))?.isMicOpen == true

    override fun getPriority(): Int = Int.MAX_VALUE
}
