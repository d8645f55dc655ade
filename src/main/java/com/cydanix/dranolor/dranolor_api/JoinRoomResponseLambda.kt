/*
 * Handles a join-room response that returned data. A room of public live type is entered. Its
 * state is cleared and the entry tracked unless the user is already there, the response time is
 * stamped, and any PublicLiveFragment on the back stack is popped before
 * NavigateToPublicLiveLambda pushes a new one. Any other type, or a null room, only shows a fixed
 * toast and records a failed entry. Both branches end by reporting the API call and clearing the
 * joining flag.
 */
package com.cydanix.dranolor.dranolor_api

import android.os.SystemClock
import androidx.fragment.app.Fragment
import com.cydanix.core.common.data.live.LiveParamsBean
import com.cydanix.feature.common.bean.bean.dranolor.DranoLorRoom
import com.daltavia.core.common.api.ResponseBaseBean
import app.eventbus.EventBus
import events.FriendLiveEvent
import app.liveroom.LiveRoomTracker
import liveroom.RoomJoinTracker
import app.liveroom.ShowLiveRoomTracker
import logging.xlog.Logger
import app.navigation.DefaultNavigator
import retrofit2.Call
import parsing.parseRoomId
import app.service.ServiceManager
import dranolor.state.DranoLorState
import app.env.ToastUtils

class JoinRoomResponseLambda(
    private val bean: LiveParamsBean?,
    private val fromPage: String?
) : (Call<ResponseBaseBean<DranoLorRoom>>, DranoLorRoom?) -> Unit {

    private fun Call<ResponseBaseBean<DranoLorRoom>>.onResponse(data: DranoLorRoom?) {
        EventBus.post(FriendLiveEvent())
        // A null room makes this false, so it takes the unsupported branch, where
        // data?.id.toString() yields "null".
        if (data?.isPublicLiveRoomType() == true) {
            if (bean?.requestJhFishingSwitch == true) {
                // data is smart-cast to non-null here, and the parsed id is stored only when the
                // launch params ask for it.
                DranoLorModule.setRoomId(data.id?.parseRoomId())
            }
            // Only when the user is not already in the requested room
            if (DranoLorState.getCurrentRoom()?.id != bean?.room_id.toString()) {
                DranoLorState.clearRoomState()
                // The check above compares the requested bean id, but this tracker and the join
                // tracker report the id the server returned.
                LiveRoomTracker.trackEnterRoom(
                    roomId = data?.id.toString(),
                    sensorRoomType = data?.getSensorRoomType(),
                    enterType = bean?.enter_type,
                    attachmentId = bean?.attachment_id ?: bean?.refer_room_id,
                    success = true,
                    nType = bean?.n_type
                )
            }
            RoomJoinTracker.trackJoinRoom(
                id = data?.id.toString(),
                roomType = data?.mode,
                event = data?.room_type?.toString(),
                isSuccess = true,
                from = bean?.come_from ?: bean?.enter_type
            )
            // elapsedRealtime counts from boot and is not moved by wall-clock changes, so
            // timestamps taken with it stay comparable.
            ShowLiveRoomTracker.setTimestamps(responseAt = SystemClock.elapsedRealtime())
            // The unchecked cast only satisfies the Class<Fragment> parameter. An existing
            // PublicLiveFragment entry is popped by class name before the new one is pushed.
            if (DefaultNavigator.isInBackStack(null, PublicLiveFragment::class.java as Class<Fragment>)) {
                DefaultNavigator.popBackStack(PublicLiveFragment::class.java.name)
            }
            DefaultNavigator.navigate(NavigateToPublicLiveLambda(data, bean, fromPage))
            ServiceManager.getService(Logger::class.java)?.i(
                DranoLorModule.tag,
                "realJoinRoom::id=${bean?.room_id}::onResponse::success"
            )
        } else {
            ToastUtils.showToast(
                text = "暂不支持新房型，请下载最新版本进行体验"
            )
            if (DranoLorState.getCurrentRoom()?.id != bean?.room_id.toString()) {
                DranoLorState.clearRoomState()
                LiveRoomTracker.trackEnterRoom(
                    roomId = data?.id.toString(),
                    sensorRoomType = data?.getSensorRoomType(),
                    enterType = bean?.enter_type,
                    attachmentId = bean?.attachment_id ?: bean?.refer_room_id,
                    success = false,
                    nType = bean?.n_type
                )
                // Unlike the success branch, the join tracker fires here only when the user is
                // outside the requested room, and errorMsg carries the unsupported mode.
                RoomJoinTracker.trackJoinRoom(
                    id = data?.id.toString(),
                    roomType = data?.mode,
                    event = data?.room_type?.toString(),
                    isSuccess = false,
                    errorMsg = "不支持的房型${data?.mode}"
                )
            }
            ServiceManager.getService(Logger::class.java)?.i(
                DranoLorModule.tag,
                "realJoinRoom::id=${bean?.room_id}::onResponse::false::toast::暂不支持新房型，请下载最新版本进行体验"
            )
        }
        // Reported as successful in both branches, so an unsupported room still counts as a
        // successful API call. The error text is blank and no code is passed.
        DranoLorModule.trackApiEvent(data?.id.toString(), "joinRoom", true, "")
        DranoLorModule.setJoining(false)
    }

    override fun invoke(call: Call<ResponseBaseBean<DranoLorRoom>>, room: DranoLorRoom?) = call.onResponse(room)
}
