/*
 * Returns a FamilyJoinResult at once and fills it later. The answer from checkGroup comes through
 * a RouterCallback handed to historyFamilyRequest, and then() forwards it to the result.
 */
package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import app.auth.HttpClientManager
import app.dranolor.api.DranoLorApi
import com.cydanix.dranolor.dranolor_api.historyFamilyRequest
import com.daltavia.core.router.callback.RouterCallback
import dranolor.state.DranoLorState
import family.FamilyJoinResult
import httpcall.request
import routecall.Call
import router.AppRouter

/** Handles "/query/join/family": whether member target_id has never been in a family (no family record), answered through a FamilyJoinResult. */
@Keep
class DranoLorModuleQueryJoinFamilyHistoryConsumer : AppRouter<FamilyJoinResult>("", "/query/join/family") {
    override fun consume(call: Call<*>): FamilyJoinResult {
        val result = FamilyJoinResult()
        val answer = RouterCallback<Boolean>()
        // The forwarding is wired before the request is sent; a null answer posts false.
        answer.then { result.post(it == true) }
        // Without target_id, false is posted straight away and no request is sent.
        val targetId = call.getAppInfo().getString("target_id") ?: return result.also { it.post(false) }
        HttpClientManager.getApi(DranoLorApi::class.java).checkGroup(targetId, DranoLorState.currentRoom?.id ?: "")
            .request(false, historyFamilyRequest(answer))
        return result
    }

    override fun getPriority(): Int = Int.MAX_VALUE
}
