package com.cydanix.dranolor.dranolor_api.adapter

import android.view.View
import android.widget.TextView
import app.env.ToastUtils
import eventbus.EventBusManager
import app.liveroom.LiveRoomTracker
import app.model.ReloadFlagBean
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.cydanix.ViewUtils
import com.cydanix.core.common.data.live.DranoLorMember
import com.cydanix.core.common.data.member.Member
import com.cydanix.dranolor.dranolor_api.LiveStringRes
import com.cydanix.dranolor.dranolor_api.bean.peldetia.AssistResultInfo
import com.daltavia.core.common.api.ApiResult
import com.daltavia.core.common.api.ResponseBaseBean
import logging.Logger2
import event.FriendAgreeEvent
import event.FriendFollowEvent
import event.FriendUnfollowEvent
import dranolor.state.DranoLorState
import app.kit.ParseUtils
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import httpcall.RequestBuilder
import textspan.StyledClickableSpan

/**
 * 聊天列表 Adapter。
 */
class ChatListAdapter {

    // ───────────────────────────────────────────────────────────
    // 好友邀请发送
    // ───────────────────────────────────────────────────────────

    /**
     * 邀请请求的回调配置
     */
    object InviteRequestBuilder : Function1<RequestBuilder<Any>, Unit> {

        object InviteSuccessHandler : Function2<Call<ResponseBaseBean<Any>>, Any?, Unit> {
            override fun invoke(call: Call<ResponseBaseBean<Any>>, body: Any?) {
                ToastUtils.show("邀请成功")
            }
        }

        object SendChatMessageLogger : Function2<Call<ResponseBaseBean<Any>>, ApiResult, Unit> {
            override fun invoke(request: Call<ResponseBaseBean<Any>>, result: ApiResult) {
                Logger2.log("ChatListAdapter", "sendChatMessage ::\nresult = $result")
            }
        }

        object InviteFailureHandler : Function2<Call<ResponseBaseBean<Any>>, Throwable, Unit> {
            override fun invoke(call: Call<ResponseBaseBean<Any>>, t: Throwable) {
                ToastUtils.showRes(LiveStringRes.inviteFailed)
            }
        }

        /**
         * A success shows a toast, the result is logged under the "ChatListAdapter" tag, and a
         * failure shows the inviteFailed string.
         */
        override fun invoke(request: RequestBuilder<Any>) {
            request.onSuccess(InviteSuccessHandler)
            request.onResult(SendChatMessageLogger)
            request.onFailure(InviteFailureHandler)
        }
    }

    // ───────────────────────────────────────────────────────────
    // 关注好友
    // ───────────────────────────────────────────────────────────

    /**
     * 关注好友 API 回调
     * @param member 被关注的成员
     * @param view 关注按钮（可选）
     * @param onSuccess 成功回调（可选）
     */
    class FollowResponseCallback(
        private val member: Member,
        private val view: TextView?,
        private val onSuccess: (() -> Unit)?
    ) : Callback<ResponseBaseBean<Int>> {

        /**
         * A transport failure shows a fixed toast and leaves the member and button untouched.
         */
        override fun onFailure(
            request: Call<ResponseBaseBean<Int>>,
            throwable: Throwable
        ) {
            ToastUtils.showError("网络请求失败，请重试")
        }

        override fun onResponse(
            request: Call<ResponseBaseBean<Int>>,
            result: Response<ResponseBaseBean<Int>>
        ) {
            val body = result.body()
            // Success requires a non-null body with code 0. A null body or any other code goes to
            // the error toast, whose text is body?.error and may itself be null.
            if (body != null && body.code == 0) {
                // Only the in-memory member changes to follow_type 1. The button is hidden only
                // when one was passed in.
                member.follow_type = 1
                view?.let { ViewUtils.hide(it) }
                onSuccess?.invoke()
                // Both events are posted on every successful follow, in this order, after
                // onSuccess has run.
                EventBusManager.post(FriendFollowEvent())
                EventBusManager.post(FriendUnfollowEvent())
            } else {
                ToastUtils.showError(result.body()?.error)
            }
        }
    }

    // ───────────────────────────────────────────────────────────
    // ClickableSpan 子类（SensorsData 埋点）
    // ───────────────────────────────────────────────────────────

    class TrackedTextClickSpanOne(color: Int) : StyledClickableSpan(color) {
        /**
         * Every span here behaves the same way. A click only reports the widget to SensorsData
         * auto-tracking, and the color goes straight to StyledClickableSpan.
         */
        @SensorsDataInstrumented
        override fun onClick(widget: View) {
            widget.also { SensorsDataAutoTrackHelper.trackViewOnClick(it) }
        }
    }

    class TrackedTextClickSpanTwo(color: Int) : StyledClickableSpan(color) {
        @SensorsDataInstrumented
        override fun onClick(widget: View) {
            widget.also { SensorsDataAutoTrackHelper.trackViewOnClick(it) }
        }
    }

    class TrackedTextClickSpanThree(color: Int) : StyledClickableSpan(color) {
        @SensorsDataInstrumented
        override fun onClick(widget: View) {
            widget.also { SensorsDataAutoTrackHelper.trackViewOnClick(it) }
        }
    }

    class RedPacketAssistSpan(color: Int) : StyledClickableSpan(color) {
        @SensorsDataInstrumented
        override fun onClick(widget: View) {
            widget.also { SensorsDataAutoTrackHelper.trackViewOnClick(it) }
        }
    }

    class RoomAssistSpan(color: Int) : StyledClickableSpan(color) {
        @SensorsDataInstrumented
        override fun onClick(widget: View) {
            widget.also { SensorsDataAutoTrackHelper.trackViewOnClick(it) }
        }
    }

    class TrackedTextClickSpanSix(color: Int) : StyledClickableSpan(color) {
        @SensorsDataInstrumented
        override fun onClick(widget: View) {
            widget.also { SensorsDataAutoTrackHelper.trackViewOnClick(it) }
        }
    }

    class TrackedTextClickSpanSeven(color: Int) : StyledClickableSpan(color) {
        @SensorsDataInstrumented
        override fun onClick(widget: View) {
            widget.also { SensorsDataAutoTrackHelper.trackViewOnClick(it) }
        }
    }

    // ───────────────────────────────────────────────────────────
    // 助力处理
    // ───────────────────────────────────────────────────────────

    /**
     * 助力请求 API 回调
     * 成功后刷新状态
     */
    class AssistResultHandler(
        private val adapter: ChatListAdapter
    ) : Function2<Call<ResponseBaseBean<AssistResultInfo>>, AssistResultInfo, Unit> {

        fun onAssistResult(
            request: Call<ResponseBaseBean<AssistResultInfo>>,
            info: AssistResultInfo
        ) {
            // Each step re-reads getPeldeTiaInfo(). When it returns null, neither the flag nor
            // the count changes.
            DranoLorState.getPeldeTiaInfo()?.isAssisted = true
            DranoLorState.getPeldeTiaInfo()?.let { state ->
                state.assisted_times = (DranoLorState.getPeldeTiaInfo()?.assisted_times ?: 0) + 1
            }
            // 触发列表刷新
            adapter.notifyDataSetChanged()
            // The reload event goes out only after the flag, count and list refresh are done.
            EventBusManager.post(ReloadFlagBean())
        }

        /**
         * This delegates so that the handler can also be called directly as onAssistResult.
         */
        override fun invoke(request: Call<ResponseBaseBean<AssistResultInfo>>, info: AssistResultInfo) {
            onAssistResult(request, info)
        }
    }

    /**
     * 同意好友（无回调版本）
     */
    class AgreeFriendNoCallback(
        private val member: DranoLorMember?
    ) : Function2<Call<ResponseBaseBean<ApiResult>>, ApiResult, Unit> {
        override fun invoke(call: Call<ResponseBaseBean<ApiResult>>, result: ApiResult) {
            // The member id falls back to an empty string. The room id is parsed to Int and is
            // null when there is no current room.
            LiveRoomTracker.trackMutualClick(
                "AudioTrystTriadic",
                "agree_friend",
                member?.id ?: "",
                DranoLorState.getCurrentRoom()?.id?.let { ParseUtils.parseInt(it) },
                false
            )
        }
    }

    /**
     * 同意好友（有回调版本）
     */
    class AgreeFriendWithCallback(
        private val adapter: ChatListAdapter,
        private val member: DranoLorMember?,
        private val onSuccess: (() -> Unit)?
    ) : Function2<Call<ResponseBaseBean<ApiResult>>, ApiResult, Unit> {
        override fun invoke(call: Call<ResponseBaseBean<ApiResult>>, result: ApiResult) {
            // A null chatId or member id is sent as an empty string, never as null.
            val chatId = adapter.chatId ?: ""
            val memberId = member?.id ?: ""
            EventBusManager.post(FriendAgreeEvent(100, chatId, memberId))
            // onSuccess runs after the event is posted and before tracking.
            onSuccess?.invoke()
            LiveRoomTracker.trackMutualClick(
                "AudioTrystTriadic",
                "agree_friend",
                member?.id ?: "",
                DranoLorState.getCurrentRoom()?.id?.let { ParseUtils.parseInt(it) },
                true
            )
        }
    }

    /**
     * 好友同意错误处理（失败时不做处理）
     */
    object AgreeFriendErrorHandler : Function2<Call<ResponseBaseBean<ApiResult>>, Throwable, Unit> {
        /**
         * Failures are swallowed, with no toast and no log.
         */
        override fun invoke(call: Call<ResponseBaseBean<ApiResult>>, t: Throwable) {
        }
    }
}
