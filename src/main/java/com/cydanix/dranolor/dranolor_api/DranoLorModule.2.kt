package com.cydanix.dranolor.dranolor_api

import app.env.ToastUtils
import com.cydanix.core.common.data.live.LiveParamsBean
import com.cydanix.core.common.data.member.MemberStateExtModel
import com.cydanix.feature.common.bean.bean.dranolor.PublicLiveMicStateInfo
import com.daltavia.core.common.api.ApiResult
import com.daltavia.core.common.api.ResponseBaseBean
import router.Router
import com.daltavia.core.router.callback.RouterCallback
import task.TaskRunner
import retrofit2.Call
import httpcall.RequestBuilder

object DranoLorModule {

    /**
     * 进入指定用户所在的语音房，对方没有房间时提示
     */
    @JvmStatic
    fun enterMemberRoom(targetId: String) {
        request(api.enterMemberRoom(targetId), EnterMemberRoomRequest(targetId))
    }

    /**
     * 进入指定用户所在的语音房，对方没有房间时改为创建自己的房间
     */
    @JvmStatic
    fun invokeEnterMemberRoomFallback(targetId: String) {
        // This is the same request as enterMemberRoom, and only the handlers attached to the
        // result differ.
        request(api.enterMemberRoom(targetId), EnterMemberRoomFallbackRequest(targetId))
    }

    private fun invokeCreateSelfRoom() {
        Router.build("/friend/live").withData(
            "live_params", LiveParamsBean().apply {
                // This uses the same n_type as joining and sets no room_id, so only enter_type
                // marks this as a self-created room.
                n_type = 1
                enter_type = "create_self_room"
            }
        ).navigate()
    }

    @JvmStatic
    fun send(actionId: String, callback: RouterCallback<Int>) {
        val disableCallback = BooleanResultCallback(callback)
        SendCustomMessage.send(actionId, disableCallback)
    }

    @JvmStatic
    fun disable(actionId: String, listener: RouterCallback<Boolean>? = null) {
        // With no listener, disable runs with a null callback and no result is reported back.
        val delayedChallengeListener = listener?.let { DelayedChallengeListener(it) }
        SendCustomMessage.disable(actionId, delayedChallengeListener)
    }

    private fun sortByMicNum(member: MutableList<PublicLiveMicStateInfo?>) {
        // sortWith sorts the list in place and keeps the relative order of entries with equal
        // mic_num.
        member.sortWith(MicNumComparator())
    }

    /**
     * Elements are cast to PublicLiveMicStateInfo and ordered by ascending mic_num, and
     * compareValues puts a null mic_num first.
     */
    private class MicNumComparator<T> : Comparator<T> {
        override fun compare(object1: T, object2: T): Int {
            return compareValues((object1 as PublicLiveMicStateInfo).mic_num, (object2 as PublicLiveMicStateInfo).mic_num)
        }
    }

    /**
     * These handlers only toast when no room is found and never create a room.
     */
    private class EnterMemberRoomRequest(val param: String): Function1<RequestBuilder<List<MemberStateExtModel?>?>, Unit> {
        override fun invoke(p1: RequestBuilder<List<MemberStateExtModel?>?>) {
            p1.onSuccess(EnterMemberRoomSuccess(param))
            p1.onApiError(EnterMemberRoomApiError)
            p1.onFailure(EnterMemberRoomFailure)
        }
    }

    private class EnterMemberRoomSuccess(val param: String): Function2<Call<ResponseBaseBean<List<MemberStateExtModel?>?>?>, List<MemberStateExtModel?>?, Unit> {
        override fun invoke(
            p1: Call<ResponseBaseBean<List<MemberStateExtModel?>?>?>,
            p2: List<MemberStateExtModel?>?
        ) {
            this.handle(p1, p2)
        }

        fun handle(
            p1: Call<ResponseBaseBean<List<MemberStateExtModel?>?>?>,
            list: List<MemberStateExtModel?>?
        ) {
            if (!list.isNullOrEmpty()) {
                // Only the first member state is used and any further entries are ignored.
                val info = list.firstOrNull()
                val liveRoom = info?.room
                val roomId = liveRoom?.room_id
                // roomType comes from the same room as roomId and is passed on even when null.
                val roomType = info?.room?.room_type
                // Zero is treated the same as a missing room id.
                if (roomId != null && roomId != 0) {
                    Router.build("/friend/live").withData(
                        "live_params", LiveParamsBean().apply {
                            room_id = roomId
                            n_type = 1
                            target_id = param
                            room_type = roomType
                            enter_type = "join_member_room"
                        }
                    ).navigate()
                } else {
                    ToastUtils.show("暂无房间")
                }
            } else {
                ToastUtils.show("暂无房间")
            }
        }
    }
    /**
     * Every outcome without a usable room shows the same toast, including API errors and failures,
     * and the error detail is dropped.
     */
    private object EnterMemberRoomApiError : Function2<Call<ResponseBaseBean<List<MemberStateExtModel?>?>?>, ApiResult, Unit> {
        override fun invoke(p1: Call<ResponseBaseBean<List<MemberStateExtModel?>?>?>, p2: ApiResult) {
            ToastUtils.show("暂无房间")
        }
    }

    private object EnterMemberRoomFailure : Function2<Call<ResponseBaseBean<List<MemberStateExtModel?>?>?>, Throwable, Unit> {
        override fun invoke(p1: Call<ResponseBaseBean<List<MemberStateExtModel?>?>?>, p2: Throwable) {
            ToastUtils.show("暂无房间")
        }
    }

    private class EnterMemberRoomFallbackRequest(val param: String): Function1<RequestBuilder<List<MemberStateExtModel?>?>, Unit> {
        override fun invoke(p1: RequestBuilder<List<MemberStateExtModel?>?>) {
            p1.onSuccess(EnterMemberRoomFallbackSuccess(param))
            p1.onApiError(EnterMemberRoomFallbackApiError)
            p1.onFailure(EnterMemberRoomFallbackFailure)
        }
    }

    private class EnterMemberRoomFallbackSuccess(val param: String): Function2<Call<ResponseBaseBean<List<MemberStateExtModel?>?>?>, List<MemberStateExtModel?>?, Unit> {
        override fun invoke(
            p1: Call<ResponseBaseBean<List<MemberStateExtModel?>?>?>,
            p2: List<MemberStateExtModel?>?
        ) {
            this.handle(p1, p2)
        }

        fun handle(
            p1: Call<ResponseBaseBean<List<MemberStateExtModel?>?>?>,
            list: List<MemberStateExtModel?>?
        ) {
            // 空列表时不做处理
            if (!list.isNullOrEmpty()) {
                val info = list.firstOrNull()
                val liveRoom = info?.room
                val roomId = liveRoom?.room_id
                val roomType = info?.room?.room_type
                // A null or zero room_id counts as no room and falls back to creating the user's
                // own room, whereas an empty list leaves the user where they are.
                if (roomId != null && roomId != 0) {
                    Router.build("/friend/live").withData(
                        "live_params", LiveParamsBean().apply {
                            room_id = roomId
                            n_type = 1
                            target_id = param
                            room_type = roomType
                            enter_type = "join_member_room"
                        }
                    ).navigate()
                } else {
                    DranoLorModule.invokeCreateSelfRoom()
                }
            }
        }
    }
    /**
     * API errors and network failures also fall back to creating the user's own room, so this
     * entry point navigates unless the list comes back empty.
     */
    private object EnterMemberRoomFallbackApiError : Function2<Call<ResponseBaseBean<List<MemberStateExtModel?>?>?>, ApiResult, Unit> {
        override fun invoke(p1: Call<ResponseBaseBean<List<MemberStateExtModel?>?>?>, p2: ApiResult) {
            DranoLorModule.invokeCreateSelfRoom()
        }
    }

    private object EnterMemberRoomFallbackFailure : Function2<Call<ResponseBaseBean<List<MemberStateExtModel?>?>?>, Throwable, Unit> {
        override fun invoke(p1: Call<ResponseBaseBean<List<MemberStateExtModel?>?>?>, p2: Throwable) {
            DranoLorModule.invokeCreateSelfRoom()
        }
    }

    private class BooleanResultCallback(val call: RouterCallback<kotlin.Int>): Function2<Boolean, Any?, Unit> {
        /**
         * Only the Boolean is forwarded, and the second argument is never read.
         */
        override fun invoke(p1: Boolean, p2: Any?) {
            this.invoke(p1)
        }

        // 成功回传 1，失败回传 2
        fun invoke(success: Boolean) {
            if (success) {
                call.setState(Integer.valueOf(1))
            } else {
                call.setState(Integer.valueOf(2))
            }
        }
    }

    private class DelayedChallengeListener(val param: RouterCallback<Boolean>): Function1<Boolean, Unit> {
        override fun invoke(p1: Boolean) {
            this.handle(p1)
        }

        // 延迟 50ms 后再回传结果
        fun handle(b: Boolean) {
            // The presenter is updated from the posted task rather than within this call.
            TaskRunner.postDelayed(50L, DelayedChallengeRunnable(param, b))
        }
    }

    private class DelayedChallengeRunnable(val param: RouterCallback<Boolean>, val what: Boolean): Function0<Unit> {
        override fun invoke() {
            this.handle()
        }

        fun handle() {
            param.setState(what)
        }
    }
}
