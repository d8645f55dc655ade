package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import app.auth.HttpClientManager
import app.dranolor.api.DranoLorApi
import com.cydanix.core.common.data.live.LiveParamsBean
import com.cydanix.dranolor.dranolor_api.DranoLorModule
import com.cydanix.dranolor.dranolor_api.bean.DranoLorRoomBody
import com.daltavia.core.router.callback.RouterCallback
import dranolor.state.DranoLorState
import httpcall.request
import kotlin.jvm.internal.Ref
import routecall.Call
import router.AppRouter
import router.Router

/** Handles "/live/join": opens the room "live_params" names once the server shows it living; a closed room posts RoomClosedEvent. */
@Keep
class DranoLorModuleJoinPublicLiveConsumer : AppRouter<Unit>("", "/live/join") {
    override fun consume(call: Call<*>) {
        val request = call.getAppInfo()
        val params = request.getParcelable("live_params", LiveParamsBean::class.java) ?: return
        // Already in this room: its page is opened again without a new join.
        if (params.room_id != null && DranoLorState.currentRoom?.id == params.room_id.toString()) {
            Router.build("/friend/live").withParam("live_params", params).navigate()
            return
        }
        val body = params.toRoomBody()
        val ref = Ref.ObjectRef<LiveParamsBean?>().apply { element = params }
        request(HttpClientManager.getApi(DranoLorApi::class.java).joinRoom(body),
            DranoLorModule.JoinPublicLiveRequestBuilder(ref, request.getString("from_page", ""), RouterCallback()))
    }

    override fun getPriority(): Int = Int.MAX_VALUE
}

/** The join request for the room these params name ("/live/join" and "/friend/live" send it). */
internal fun LiveParamsBean.toRoomBody() = DranoLorRoomBody().apply {
    room_id = this@toRoomBody.room_id
    room_type = this@toRoomBody.room_type
    mode = this@toRoomBody.mode
    password = this@toRoomBody.password
    enter_type = this@toRoomBody.enter_type
    n_type = this@toRoomBody.n_type
    come_from = this@toRoomBody.come_from
    token = this@toRoomBody.token
    attachment_id = this@toRoomBody.attachment_id
    auto_invite_id = this@toRoomBody.auto_invite_id
    ensure_join = this@toRoomBody.ensure_join
    cover_id = this@toRoomBody.cover_id
    gameMicNum = this@toRoomBody.gameMicNum
}
