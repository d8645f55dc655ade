/*
 * Turns the call's live_params into a join request, marks DranoLorModule as joining before the
 * request goes out, and hands each outcome to the join lambdas.
 */
package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import app.auth.HttpClientManager
import app.dranolor.api.DranoLorApi
import com.cydanix.core.common.data.live.LiveParamsBean
import com.cydanix.dranolor.dranolor_api.DranoLorModule
import com.cydanix.dranolor.dranolor_api.JoinRoomErrorLambda
import com.cydanix.dranolor.dranolor_api.JoinRoomResponseLambda
import httpcall.request
import routecall.Call
import router.AppRouter

/** Handles "/friend/live": joins the room "live_params" names and opens its page (the join lambdas release the joining flag). */
@Keep
class DranoLorModuleJoinFriendLiveRoomConsumer : AppRouter<Unit>("", "/friend/live") {
    override fun consume(call: Call<*>) {
        val request = call.getAppInfo()
        // Without live_params nothing happens and the joining flag is left untouched.
        val params = request.getParcelable("live_params", LiveParamsBean::class.java) ?: return
        DranoLorModule.setJoining(true)
        HttpClientManager.getApi(DranoLorApi::class.java).joinRoom(params.toRoomBody()).request {
            onSuccess(JoinRoomResponseLambda(params, request.getString("from_page", "")))
            onError(JoinRoomErrorLambda(params))
            // A transport failure goes to the same error lambda as a server error, with a null
            // second argument, so both paths end the same way.
            onFailure { failed, _ -> JoinRoomErrorLambda(params)(failed, null) }
        }
    }

    override fun getPriority(): Int = Int.MAX_VALUE
}
