package com.cydanix.dranolor.dranolor_api

import android.text.TextUtils
import com.daltavia.core.router.callback.RouterCallback
import app.env.AppInfo
import app.env.ToastUtils
import app.event.ResetTitleToastEvent
import app.event.RoomClosedEvent
import app.eventbus.EventBus
import logging.Logger2
import router.Router
import app.util.isNullString
import com.cydanix.core.common.data.live.LiveParamsBean
import com.cydanix.core.common.data.member.MemberStateExtModel
import com.cydanix.feature.common.bean.bean.dranolor.DranoLorRoom
import com.daltavia.core.common.api.ApiResult
import com.daltavia.core.common.api.ResponseBaseBean
import httpcall.ChatLogger
import httpcall.RequestBuilder
import kotlin.jvm.internal.Ref
import retrofit2.Call

object DranoLorModule {

    val tag by lazy { getTag(this) }

    /**
     * liveParams is a shared Ref, so every callback reads element when it fires, not when the
     * request is built. An apply on it mutates that shared bean.
     */
    class EnterMemberRoomRequestBuilder(private val liveParams: Ref.ObjectRef<LiveParamsBean?>) :
        (RequestBuilder<List<MemberStateExtModel>>) -> Unit {
        override fun invoke(builder: RequestBuilder<List<MemberStateExtModel>>) {
            builder.onSuccess(
                EnterMemberRoomSuccessCallback(
                    liveParams
                )
            )
            builder.onFailure(
                EnterMemberRoomFailureCallback(
                    liveParams
                )
            )
            builder.onError(EnterMemberRoomErrorCallback(liveParams))
        }
    }

    class EnterMemberRoomSuccessCallback(private val liveParams: Ref.ObjectRef<LiveParamsBean?>) :
        (Call<ResponseBaseBean<List<MemberStateExtModel>>>, List<MemberStateExtModel>?) ->
        Unit {
        override fun invoke(
            call: Call<ResponseBaseBean<List<MemberStateExtModel>>>,
            body: List<MemberStateExtModel>?
        ) {
            // A null or empty body does nothing at all: no toast, no navigation and no tracking.
            body?.let { list ->
                if (list.isNotEmpty()) {
                    val model = list.firstOrNull()
                    val roomId = model?.getRoom()?.getRoom_id()
                    // A room id of 0 counts as not in a room, the same as null.
                    if (roomId != null && roomId != 0) {
                        Router.build("/friend/live")
                            .withParam("live_params", liveParams.element?.apply { setRoom_id(roomId) })
                            .navigate()
                    } else {
                        ToastUtils.showToast("对方未在直播间")
                    }
                    // Tracking runs for any non-empty list, whether or not navigation happened. On
                    // the navigate path it runs after setRoom_id, so it reports the target's room
                    // id rather than the one originally requested.
                    invokeTrackMutualClick(
                        liveParams.element?.getTitle(),
                        "enter_room",
                        liveParams.element?.getTarget_id(),
                        liveParams.element?.getRoom_id(),
                        false
                    )
                }
            }
        }
    }

    class EnterMemberRoomFailureCallback(private val liveParams: Ref.ObjectRef<LiveParamsBean?>) :
        (Call<ResponseBaseBean<List<MemberStateExtModel>>>, ApiResult) ->
        Unit {
        override fun invoke(
            call: Call<ResponseBaseBean<List<MemberStateExtModel>>>,
            body: ApiResult
        ) {
            invokeTrackMutualClick(
                liveParams.element?.getTitle(),
                "enter_room",
                liveParams.element?.getTarget_id(),
                liveParams.element?.getRoom_id(),
                false
            )
        }
    }

    class EnterMemberRoomErrorCallback(private val liveParams: Ref.ObjectRef<LiveParamsBean?>) :
        (Call<ResponseBaseBean<List<MemberStateExtModel>>>, Throwable) ->
        Unit {
        override fun invoke(
            call: Call<ResponseBaseBean<List<MemberStateExtModel>>>,
            body: Throwable
        ) {
            invokeTrackMutualClick(
                liveParams.element?.getTitle(),
                "enter_room",
                liveParams.element?.getTarget_id(),
                liveParams.element?.getRoom_id(),
                false
            )
        }
    }

    class JoinPublicLiveRequestBuilder(
        private val liveParams: Ref.ObjectRef<LiveParamsBean?>,
        private val fromPage: String,
        private val roomIdResult: RouterCallback<Int>
    ) : (RequestBuilder<DranoLorRoom>) -> Unit {
        override fun invoke(builder: RequestBuilder<DranoLorRoom>) {
            builder.onSuccess(
                JoinPublicLiveSuccessCallback(
                    liveParams,
                    fromPage,
                    roomIdResult
                )
            )
            // These callbacks hold no state, so single shared objects serve every request.
            builder.onFailure(JoinPublicLiveFailureCallback)
            builder.onError(JoinPublicLiveErrorCallback)
        }
    }

    class JoinPublicLiveSuccessCallback(
        private val liveParams: Ref.ObjectRef<LiveParamsBean?>,
        private val fromPage: String,
        private val roomIdResult: RouterCallback<Int>,
    ) : (Call<ResponseBaseBean<DranoLorRoom>>, DranoLorRoom?) -> Unit {
        override fun invoke(
            call: Call<ResponseBaseBean<DranoLorRoom>>,
            body: DranoLorRoom?
        ) {
            initObserver(call, body)
        }

        private fun initObserver(
            call: Call<ResponseBaseBean<DranoLorRoom>>,
            body: DranoLorRoom?
        ) {

            Logger2.debug(
                tag,
                "joinPublicLive :: targetId -> " + liveParams.element?.getTarget_id()
            )

            // When requested, the target member must still be in the room
            val needCheckInRoom = liveParams.element?.getNeedCheckInRoom()
            // The membership check runs only when the flag is true and a target id is present. A
            // target missing from member_list means the room is treated as closed: the pending
            // card is cleared and RoomClosedEvent is posted. It then returns without navigating
            // and without completing roomIdResult.
            if (needCheckInRoom == true && !isNullString(liveParams.element?.getTarget_id())) {
                val member =
                    body?.member_list?.find { it.id == liveParams.element?.getTarget_id() }
                if (member == null) {
                    clearPendingCard(liveParams.element)
                    EventBus.post(RoomClosedEvent())
                    return
                }
            }

            if (body != null && body.isLiving()) {
                // setRoom_id overwrites the room id on the shared bean before it is passed as the
                // route parameter.
                Router.build("/friend/live")
                    .withParam(
                        "live_params",
                        liveParams.element
                            ?.apply { setRoom_id(body.id?.toInt()) })
                    .withParam("from_page", fromPage)
                    .navigate()

                // The reset-title toast and its event fire only after a successful navigation into
                // a live room.
                if (!TextUtils.isEmpty(body.reset_title_toast)) {
                    ToastUtils.showToast(body.reset_title_toast)
                    EventBus.post(ResetTitleToastEvent())
                }
            } else {
                ToastUtils.showToast("该房间已关闭~")
                EventBus.post(RoomClosedEvent())
                // roomIdResult is completed only on this closed-room path, with the requested room
                // id, or 0 when there is none.
                roomIdResult.complete(liveParams.element?.getRoom_id() ?: 0)
            }
        }
    }

    object JoinPublicLiveFailureCallback :
        (Call<ResponseBaseBean<DranoLorRoom>>, ApiResult) ->
        Unit {
        override fun invoke(
            call: Call<ResponseBaseBean<DranoLorRoom>>,
            body: ApiResult
        ) {
            // Any API failure is treated as the room being closed.
            EventBus.post(RoomClosedEvent())
        }
    }

    object JoinPublicLiveErrorCallback :
        (Call<ResponseBaseBean<DranoLorRoom>>, Throwable) -> Unit {
        override fun invoke(
            call: Call<ResponseBaseBean<DranoLorRoom>>,
            body: Throwable
        ) {
            // A transport error also posts RoomClosedEvent, and is logged.
            EventBus.post(RoomClosedEvent())
            ChatLogger.logError(AppInfo.requireContext(), body)
        }
    }
}
