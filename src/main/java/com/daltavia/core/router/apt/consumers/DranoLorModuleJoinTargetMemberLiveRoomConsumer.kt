/*
 * Asks enterMemberRoom where the target member is, writes the found room id into the incoming
 * live_params and forwards them to "/friend/live", or shows a toast when no room is found.
 */
package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import app.auth.HttpClientManager
import app.dranolor.api.DranoLorApi
import app.env.ToastUtils
import app.liveroom.LiveRoomTracker
import com.cydanix.core.common.data.live.LiveParamsBean
import httpcall.request
import router.AppRouter
import router.Router
import routecall.Call

/** Handles "/join/target": follows "live_params".target_id into the room that member is in now. */
@Keep
class DranoLorModuleJoinTargetMemberLiveRoomConsumer : AppRouter<Unit>("", "/join/target") {
    override fun consume(call: Call<*>) {
        val params = call.getAppInfo().getParcelable("live_params", LiveParamsBean::class.java) ?: return
        // No target_id ends the route without a request or tracking.
        val targetId = params.target_id ?: return
        HttpClientManager.getApi(DranoLorApi::class.java).enterMemberRoom(targetId).request {
            onSuccess { _, list ->
                val roomId = list?.firstOrNull()?.room?.room_id
                if (roomId != null && roomId != 0) {
                    // The caller's params object is changed in place, so the new room id also
                    // reaches the tracking call below.
                    params.room_id = roomId
                    Router.build("/friend/live").withParam("live_params", params).navigate()
                } else {
                    ToastUtils.showToast("对方未在直播间")
                }
                // Tracking runs once per outcome, after success, error or failure, whether or not
                // a room was joined.
                track(params)
            }
            onError { _, _ -> track(params) }
            onFailure { _, _ -> track(params) }
        }
    }

    private fun track(params: LiveParamsBean) =
        LiveRoomTracker.trackMutualClick(params.title.orEmpty(), "enter_room", params.target_id.orEmpty(), params.room_id, false)

    override fun getPriority(): Int = Int.MAX_VALUE
}
