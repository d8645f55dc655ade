/*
 * Reports a failed join-room call. It posts a reset event, logs the room id and error code, shows
 * the server's error text and reacts to two specific codes. It then records the failure with three
 * trackers and finally clears the module's joining flag. invoke only forwards to the private
 * onError extension. Every room field comes from the bean given at construction and is read
 * null-safely, so a null bean or a null result still runs each step.
 */
package com.cydanix.dranolor.dranolor_api

import com.cydanix.core.common.data.live.LiveParamsBean
import com.cydanix.feature.common.bean.bean.dranolor.DranoLorRoom
import com.daltavia.core.common.api.ApiResult
import com.daltavia.core.common.api.ResponseBaseBean
import app.eventbus.EventBus
import events.FriendLiveEvent
import events.FriendLiveResetEvent
import app.liveroom.LiveRoomTracker
import liveroom.RoomJoinTracker
import logging.xlog.Logger
import retrofit2.Call
import app.service.ServiceManager
import dranolor.state.DranoLorState
import app.env.ToastUtils

class JoinRoomErrorLambda(
    private val bean: LiveParamsBean?,
) : (Call<ResponseBaseBean<DranoLorRoom>>, ApiResult?) -> Unit {

    private fun Call<ResponseBaseBean<DranoLorRoom>>.onError(result: ApiResult?) {
        EventBus.post(FriendLiveResetEvent())
        ServiceManager.getService(Logger::class.java)?.i(DranoLorModule.tag, "realJoinRoom::id=${bean?.room_id},onError::code=${result?.code}")
        // The server's error is shown; codes 8011 and 10011 are also checked independently.
        if (!result?.error.isNullOrEmpty()) ToastUtils.showToast(result?.error)
        if (result?.code == 8011) {
            // Code 8011 hands the same launch params to the password dialog.
            DranoLorModule.showInputPwdDialog(bean)
        }
        if (result?.code == 10011) {
            EventBus.post(FriendLiveEvent(10011))
        }
        // With a null bean, room_id.toString() yields the text "null", and the trackers below
        // receive that same text as the room id.
        if (DranoLorState.getCurrentRoom()?.id != bean?.room_id.toString()) {
            LiveRoomTracker.trackEnterRoom(
                roomId = bean?.room_id.toString(),
                sensorRoomType = null,
                enterType = bean?.enter_type,
                attachmentId = bean?.attachment_id ?: bean?.refer_room_id,
                success = false,
                nType = bean?.n_type,
                code = result?.code ?: 0
            )
        }
        // errorMsg falls back to the code as text: with no error text and code 500 it becomes
        // "500". from prefers come_from over enter_type.
        RoomJoinTracker.trackJoinRoom(
            id = bean?.room_id.toString(),
            roomType = bean?.mode,
            event = bean?.room_type?.toString(),
            isSuccess = false,
            errorMsg = result?.error ?: result?.code?.toString(),
            from = bean?.come_from ?: bean?.enter_type
        )
        DranoLorModule.trackApiEvent(
            bean?.room_id.toString(),
            "joinRoom",
            false,
            result?.error ?: "",
            result?.code ?: 0
        )
        // Cleared last, after every report, just as at the end of the success callback.
        DranoLorModule.setJoining(false)
    }

    override fun invoke(call: Call<ResponseBaseBean<DranoLorRoom>>, result: ApiResult?) = call.onError(result)
}
