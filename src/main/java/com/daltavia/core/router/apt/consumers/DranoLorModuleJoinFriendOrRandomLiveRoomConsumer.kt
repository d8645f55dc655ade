/*
 * Looks up, through enterMemberRoom, the room a member is in and forwards to "/friend/live" with
 * params built from that room. When the lookup yields no room, errors or fails, it asks
 * ChatMemberApi for a recommended room and routes that to "/live/join" instead. At most two
 * chained requests run, and each is answered only in its callbacks.
 */
package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import app.auth.HttpClientManager
import app.dranolor.api.DranoLorApi
import app.env.ToastUtils
import com.cydanix.core.common.data.live.LiveParamsBean
import httpcall.request
import network.service.ChatMemberApi
import routecall.Call
import router.AppRouter
import router.Router

/** Handles "/join/friend_live_or_random": enters the room member_id is in; when that member is in none, a recommended room. */
@Keep
class DranoLorModuleJoinFriendOrRandomLiveRoomConsumer : AppRouter<Unit>("", "/join/friend_live_or_random") {
    override fun consume(call: Call<*>) {
        val memberId = call.getAppInfo().getString("member_id")
        // A null or blank member_id stops the route before any request.
        if (memberId.isNullOrBlank()) return
        HttpClientManager.getApi(DranoLorApi::class.java).enterMemberRoom(memberId).request {
            onSuccess { _, list ->
                val room = list?.firstOrNull()?.room
                val roomId = room?.room_id
                // A room id of 0 is treated like no room and falls back to the recommendation.
                if (roomId != null && roomId != 0) {
                    Router.build("/friend/live").withParam("live_params", LiveParamsBean().apply {
                        room_id = roomId
                        room_type = room.room_type
                        n_type = 1
                        target_id = memberId
                        enter_type = "join_member_room"
                    }).navigate()
                } else {
                    joinRecommendRoom()
                }
            }
            onError { _, _ -> joinRecommendRoom() }
            onFailure { _, _ -> joinRecommendRoom() }
        }
    }

    override fun getPriority(): Int = Int.MAX_VALUE

    /** Joins the room the server recommends now, or tells the user there is none. */
    private fun joinRecommendRoom() {
        HttpClientManager.getApi(ChatMemberApi::class.java).getRecRoom("join_friend_or_random").request {
            onSuccess { _, data ->
                val roomId = data?.id ?: 0
                // A missing id becomes 0, and any id of 0 or below shows a toast and joins
                // nothing.
                if (roomId <= 0) return@onSuccess ToastUtils.show("暂无推荐房间")
                Router.build("/live/join").withParam("live_params", LiveParamsBean().apply {
                    room_id = roomId
                    n_type = 1
                    enter_type = "join_friend_or_random"
                }).navigate()
            }
        }
    }
}
