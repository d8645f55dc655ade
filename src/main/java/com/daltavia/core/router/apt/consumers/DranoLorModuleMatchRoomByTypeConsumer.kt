package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import app.auth.HttpClientManager
import app.dranolor.api.DranoLorApi
import com.cydanix.dranolor.dranolor_api.getMatchRoomCallback
import httpcall.request
import routecall.Call
import router.AppRouter

/** Handles "/live/match/by_type": matches a room of mode and joins it with enter_type; with none found a room is created (in mode 24 the user is told instead). */
@Keep
class DranoLorModuleMatchRoomByTypeConsumer : AppRouter<Unit>("", "/live/match/by_type") {
    override fun consume(call: Call<*>) {
        val request = call.getAppInfo()
        val mode = request.getInt("mode")
        val onMatched = getMatchRoomCallback(mode, request.getString("enter_type"))
        HttpClientManager.getApi(DranoLorApi::class.java).getMultiRecommendRoomsNew(mode).request(false) {
            onSuccess { _, wrapper -> onMatched(wrapper?.rooms?.firstOrNull()) }
            onError { _, _ -> onMatched(null) }
            onFailure { _, _ -> onMatched(null) }
        }
    }

    override fun getPriority(): Int = Int.MAX_VALUE
}
