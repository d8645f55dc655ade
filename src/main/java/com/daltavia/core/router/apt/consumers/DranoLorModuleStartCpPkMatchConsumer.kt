package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import app.auth.HttpClientManager
import app.dranolor.api.RoomPkApi
import app.env.ToastUtils
import dranolor.state.DranoLorState
import httpcall.request
import routecall.Call
import router.AppRouter

/** Handles "/live/cp_pk/start_match": starts matching the current CP room against another for a PK of the given type. */
@Keep
class DranoLorModuleStartCpPkMatchConsumer : AppRouter<Unit>("", "/live/cp_pk/start_match") {
    override fun consume(call: Call<*>) {
        val roomId = DranoLorState.currentRoom?.id ?: return
        HttpClientManager.getApi(RoomPkApi::class.java).requestMatch(call.getAppInfo().getInt("type"), roomId).request {
            onError { _, result -> ToastUtils.show(result.error ?: "匹配失败") }
        }
    }

    override fun getPriority(): Int = Int.MAX_VALUE
}
