package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import app.auth.HttpClientManager
import app.dranolor.api.DranoLorApi
import com.cydanix.dranolor.dranolor_api.matchRoomRequest
import httpcall.request
import routecall.Call
import router.AppRouter

/** Handles "/live/match": matches a room of mode and joins it, or creates one when none is found. */
@Keep
class DranoLorModuleMatchRoomConsumer : AppRouter<Unit>("", "/live/match") {
    override fun consume(call: Call<*>) {
        val mode = call.getAppInfo().getInt("mode")
        HttpClientManager.getApi(DranoLorApi::class.java).getMultiRecommendRoomsNew(mode).request(false, matchRoomRequest(mode))
    }

    override fun getPriority(): Int = Int.MAX_VALUE
}
