package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import app.auth.HttpClientManager
import app.dranolor.RedPacketManager
import app.dranolor.api.DranoLorApi
import httpcall.enqueueResult
import routecall.Call
import router.AppRouter

/** Handles "/on/mic/red_packet/get_reward/anim": claims the on-mic red packet reward, then refreshes the red packet entries. */
@Keep
class DranoLorModuleOnMicRedPacketGetRewardConsumer : AppRouter<Unit>("", "/on/mic/red_packet/get_reward/anim") {
    override fun consume(call: Call<*>) {
        HttpClientManager.create(DranoLorApi::class.java).receiveSignMicActivityReward().enqueueResult {
            onSuccess { _ -> RedPacketManager.refreshInfo() }
        }
    }

    override fun getPriority(): Int = Int.MAX_VALUE
}
