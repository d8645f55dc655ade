/*
 * Provides the live-room entry points used through the router: checking and creating rooms,
 * entering another member's room, joining a public room, and tearing down IM, room state and RTC
 * at logout. Most flows pass an API call to `request` with a builder object that registers
 * success, API-error and failure handlers. Those handlers either navigate to the friend live route
 * with a LiveParamsBean, or show a toast or post RoomClosedEvent. Params travel in Ref.ObjectRef
 * holders, so handlers read and change the same bean the caller passed in. Two module-level fields
 * keep the join-in-flight flag and the switch room id between calls.
 */
package com.cydanix.dranolor.dranolor_api

import com.cydanix.core.common.data.live.LiveParamsBean
import com.cydanix.feature.common.bean.bean.dranolor.DranoLorRoom
import com.cydanix.dranolor.dranolor_api.bean.PublicLiveCreateRoomCheckBean
import com.daltavia.core.common.api.ResponseBaseBean
import kotlin.jvm.internal.Ref
import app.navigation.DefaultNavigator
import httpcall.RequestBuilder
import httpcall.request
import app.auth.HttpClientManager
import app.dranolor.api.DranoLorApi
import app.liveroom.LiveRoomTracker
import retrofit2.Call
import router.Router
import router.RouteRequest
import router.withParam
import app.env.ToastUtils
import com.cydanix.core.common.data.member.MemberStateExtModel
import com.cydanix.feature.common.bean.bean.dranolor.PublicLiveMicStateInfo
import com.daltavia.core.common.api.ApiResult
import com.daltavia.core.router.callback.RouterCallback
import task.TaskRunner
import android.text.TextUtils
import app.env.AppInfo
import app.event.ResetTitleToastEvent
import app.event.RoomClosedEvent
import app.eventbus.EventBus
import logging.Logger2
import app.util.isNullString
import httpcall.ChatLogger
import android.content.Context
import com.daltavia.core.rtc.RtcService
import dranolor.state.DranoLorState
import rtc.RtcEngineType
import analytics.IdentityManager
import android.app.AlertDialog
import android.text.InputType
import android.widget.EditText
import app.analytics3.AnalysisSdk
import event.AnalyticsEvent
import com.daltavia.core.uikit.component.showCommonDialog

/**
 * Holds state only in joinInFlight and jhFishingSwitchRoomId, so every caller in the process
 * shares those two fields.
 */
object DranoLorModule {

    /** The create check's popup (why a room can't be created now), in the app's common dialog. */
    private fun showPopup(title: String?, content: String?) {
        // Null title or content becomes an empty string. Only one button is set, and nothing here
        // calls onDone, so showing the popup ends the create flow.
        showCommonDialog {
            setTitle(title.orEmpty())
            setDesc(content.orEmpty())
            setRightBtnText("知道了")
        }
    }

    private fun invokeEnterRoomByMode(
        roomId: Int?,
        mode: Int?,
        action: () -> Unit
    ) {

    }

    /**
     * Only a success handler is registered, so an API error or a transport failure leaves the
     * current page as it is.
     */
    object CreateRoomRequest : (RequestBuilder<Any>) -> Unit {
        override fun invoke(request: RequestBuilder<Any>) {
            request.onSuccess(LiveFragmentCheckCallback)
        }
    }

    // Leaves the current page unless it is the public live page.
    object LiveFragmentCheckCallback : (Call<ResponseBaseBean<Any>>, Any?) -> Unit {
        override fun invoke(ignored: Call<ResponseBaseBean<Any>>, ignored1: Any?) {
            // The fragment checked is the one on top when the answer arrives, not the one on top
            // when the request was sent.
            if (DefaultNavigator.currentFragment() !is PublicLiveFragment) {
                DefaultNavigator.navigateUp()
            }
        }
    }

    /**
     * The same onDone is registered for success, result and error, so it runs whatever outcome the
     * builder reports. It runs once for each of these handlers the builder fires.
     */
    class RequestWithCallbacks(
        private val onDone: () -> Unit
    ) : (RequestBuilder<Any>) -> Unit {

        override fun invoke(request: RequestBuilder<Any>) {
            request.onSuccess { ignored, any ->
                onDone.invoke()
            }
            request.onResult { ignored, any ->
                onDone.invoke()
            }
            request.onError { ignored1, ignored2 ->
                onDone.invoke()
            }
        }
    }

    /**
     * Gates room creation on the server's check. A popup with text stops the flow, and every other
     * outcome, errors included, goes on with onDone.
     */
    class CreateRoomCheckRequest(
        private val onDone: () -> Unit
    ) : (RequestBuilder<PublicLiveCreateRoomCheckBean>) -> Unit {
        override fun invoke(request: RequestBuilder<PublicLiveCreateRoomCheckBean>) {
            request.onSuccess { ignored1, response ->
                val popup = response?.popup
                // A popup with a title or content is shown instead of continuing.
                val hasTextPopup = popup != null && (!popup.title.isNullOrEmpty() || !popup.content.isNullOrEmpty())
                // Example: a popup with an empty title and content "x" is shown. A popup whose
                // title and content are both empty, or no popup at all, calls onDone.
                if (hasTextPopup) {
                    showPopup(popup?.title, popup?.content)
                } else {
                    onDone.invoke()
                }
            }
            // A missing or failed check does not block creation, because both onResult and onError
            // still call onDone.
            request.onResult { ignored1, ignored2 ->
                onDone.invoke()
            }
            request.onError { ignored1, ignored2 ->
                onDone.invoke()
            }
        }
    }

    /**
     * params.element is read when invoke runs, not when the action is built, so changes made to
     * the ref in between are what the create page receives.
     */
    class CreateLiveRoomAction(
        private val params: Ref.ObjectRef<LiveParamsBean>
    ) : () -> Unit {

        override fun invoke() {
            Router.route("/public/live/create")
                .withParam("live_params", params.element)
                .execute()
        }
    }

    class DranoLorRoomAction(
        private val room: DranoLorRoom?,
        private val params: Ref.ObjectRef<LiveParamsBean>
    ) : () -> Unit {

        /**
         * A null or non-numeric room id reaches invokeEnterRoomByMode as null. The friend live
         * route is opened only inside the lambda handed to it.
         */
        override fun invoke() {
            invokeEnterRoomByMode(room?.id?.toIntOrNull(), params.element?.mode) {
                Router.route("/friend/live")
                    .withParam("live_params", params.element)
                    .execute()
            }
        }
    }

    object NoOpAction : () -> Unit {
        override fun invoke() = Unit
    }

    /** At login: the live rooms' IM messages start reaching them. */
    @JvmStatic
    fun registerRoomMessages(context: Context) {
        DranoLorIMManager.register()
    }

    /** At logout: room messages stop and no room stays current. */
    @JvmStatic
    fun logoutCleanup(context: Context) {
        // Messages are unregistered before the room fields are cleared, so no incoming message
        // refills them. The manager is detached before its reference is dropped, because nulling
        // it first would lose the only handle to detach.
        DranoLorIMManager.unregister()
        DranoLorState.currentRoom = null
        DranoLorState.roomMsg = null
        DranoLorState.roomManager?.detach()
        DranoLorState.roomManager = null
    }

    /** Releases the live rooms' RTC engine; [from] names the caller in the log. */
    @JvmStatic
    fun deinitRtc(from: String) {
        Logger2.i("DranoLorModule", "deinitRtc :: from = $from")
        // Only the ZEGO engine instance is destroyed. If getInstance returns null, nothing
        // happens.
        RtcService.getInstance(AppInfo.getContext(), RtcEngineType.ZEGO.value)?.destroy()
    }


    /** Uploads the RTC engine's log for an error report; the result is the engine's code (-1: no engine). */
    fun uploadRtcLog(request: RouteRequest): RouterCallback<Int> {
        val result = RouterCallback<Int>()
        val service = RtcService.getInstance(AppInfo.getContext(), RtcEngineType.ZEGO.value)
        // With no engine, the result completes at once with -1. Otherwise it completes later from
        // the engine's callback, so callers get the callback object before any value is set.
        if (service == null) result.complete(-1) else service.uploadRtcLog { result.complete(it) }
        return result
    }

    /**
     * 进入指定用户所在的语音房，对方没有房间时提示
     */
    @JvmStatic
    fun enterMemberRoom(targetId: String) {
        // An empty list, a zero room id, an API error and a failure all end in the same no-room
        // toast.
        request(api.enterMemberRoom(targetId), EnterMemberRoomRequest(targetId))
    }

    /**
     * 进入指定用户所在的语音房，对方没有房间时改为创建自己的房间
     */
    @JvmStatic
    fun invokeEnterMemberRoomFallback(targetId: String) {
        // Every miss except an empty or null list leads to invokeCreateSelfRoom instead of a
        // toast.
        request(api.enterMemberRoom(targetId), EnterMemberRoomFallbackRequest(targetId))
    }

    /**
     * No room_id is set. The live page gets only n_type 1 and enter_type "create_self_room".
     */
    private fun invokeCreateSelfRoom() {
        Router.build("/friend/live").withData(
            "live_params", LiveParamsBean().apply {
                n_type = 1
                enter_type = "create_self_room"
            }
        ).navigate()
    }

    @JvmStatic
    fun send(actionId: String, callback: RouterCallback<Int>) {
        // The callback receives 1 on success and 2 on failure, through BooleanResultCallback.
        SendCustomMessage.send(actionId, BooleanResultCallback(callback))
    }

    @JvmStatic
    fun disable(actionId: String, listener: RouterCallback<Boolean>? = null) {
        // A null listener passes null through. Otherwise the boolean result reaches the listener
        // 50 ms after SendCustomMessage reports it.
        val delayedChallengeListener = listener?.let { DelayedChallengeListener(it) }
        SendCustomMessage.disable(actionId, delayedChallengeListener)
    }

    private fun sortByMicNum(members: MutableList<PublicLiveMicStateInfo?>) {
        // Sorts in place, ascending by mic_num. Example: mic_num 3, 1, 2 becomes 1, 2, 3.
        members.sortWith(MicNumComparator())
    }

    private class MicNumComparator<T> : Comparator<T> {
        /**
         * Both arguments are cast to PublicLiveMicStateInfo, so every element sorted must be a
         * non-null instance of it. compareValues puts a null mic_num before any value.
         */
        override fun compare(object1: T, object2: T): Int {
            return compareValues((object1 as PublicLiveMicStateInfo).mic_num, (object2 as PublicLiveMicStateInfo).mic_num)
        }
    }

    /**
     * Wires the toast variant: success goes to EnterMemberRoomSuccess, API errors and failures to
     * the two toast-only objects.
     */
    private class EnterMemberRoomRequest(val param: String): Function1<RequestBuilder<List<MemberStateExtModel?>?>, Unit> {
        override fun invoke(request: RequestBuilder<List<MemberStateExtModel?>?>) {
            request.onSuccess(EnterMemberRoomSuccess(param))
            request.onApiError(EnterMemberRoomApiError)
            request.onFailure(EnterMemberRoomFailure)
        }
    }

    private class EnterMemberRoomSuccess(val param: String): Function2<Call<ResponseBaseBean<List<MemberStateExtModel?>?>>, List<MemberStateExtModel?>?, Unit> {
        override fun invoke(
            call: Call<ResponseBaseBean<List<MemberStateExtModel?>?>>,
            list: List<MemberStateExtModel?>?
        ) {
            this.handle(call, list)
        }

        fun handle(
            call: Call<ResponseBaseBean<List<MemberStateExtModel?>?>>,
            list: List<MemberStateExtModel?>?
        ) {
            // Only the first entry is used. Example: [{room: {room_id: 42}}] opens room 42 with
            // target_id set to the searched id and enter_type "join_member_room". [{room:
            // {room_id: 0}}] shows the toast.
            if (!list.isNullOrEmpty()) {
                val info = list.firstOrNull()
                val liveRoom = info?.room
                val roomId = liveRoom?.room_id
                val roomType = info?.room?.room_type
                // A room id of 0 counts as no room, the same as null.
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
     * API errors and transport failures are not told apart: both show the same toast as an empty
     * result.
     */
    private object EnterMemberRoomApiError : Function2<Call<ResponseBaseBean<List<MemberStateExtModel?>?>>, ApiResult, Unit> {
        override fun invoke(call: Call<ResponseBaseBean<List<MemberStateExtModel?>?>>, result: ApiResult) {
            ToastUtils.show("暂无房间")
        }
    }

    private object EnterMemberRoomFailure : Function2<Call<ResponseBaseBean<List<MemberStateExtModel?>?>>, Throwable, Unit> {
        override fun invoke(call: Call<ResponseBaseBean<List<MemberStateExtModel?>?>>, throwable: Throwable) {
            ToastUtils.show("暂无房间")
        }
    }

    /**
     * Wires the fallback variant. Each handler differs from the toast variant only in what it does
     * on a miss.
     */
    private class EnterMemberRoomFallbackRequest(val param: String): Function1<RequestBuilder<List<MemberStateExtModel?>?>, Unit> {
        override fun invoke(request: RequestBuilder<List<MemberStateExtModel?>?>) {
            request.onSuccess(EnterMemberRoomFallbackSuccess(param))
            request.onApiError(EnterMemberRoomFallbackApiError)
            request.onFailure(EnterMemberRoomFallbackFailure)
        }
    }

    private class EnterMemberRoomFallbackSuccess(val param: String): Function2<Call<ResponseBaseBean<List<MemberStateExtModel?>?>>, List<MemberStateExtModel?>?, Unit> {
        override fun invoke(
            call: Call<ResponseBaseBean<List<MemberStateExtModel?>?>>,
            list: List<MemberStateExtModel?>?
        ) {
            this.handle(call, list)
        }

        fun handle(
            call: Call<ResponseBaseBean<List<MemberStateExtModel?>?>>,
            list: List<MemberStateExtModel?>?
        ) {
            // 空列表时不做处理
            if (!list.isNullOrEmpty()) {
                // Reads the same fields as EnterMemberRoomSuccess. The parameters built for a
                // found room are identical.
                val info = list.firstOrNull()
                val liveRoom = info?.room
                val roomId = liveRoom?.room_id
                val roomType = info?.room?.room_type
                // Unlike the toast variant, a null or zero room id opens the user's own room.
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
     * Any API error also falls back to creating the user's own room.
     */
    private object EnterMemberRoomFallbackApiError : Function2<Call<ResponseBaseBean<List<MemberStateExtModel?>?>>, ApiResult, Unit> {
        override fun invoke(call: Call<ResponseBaseBean<List<MemberStateExtModel?>?>>, result: ApiResult) {
            DranoLorModule.invokeCreateSelfRoom()
        }
    }

    /**
     * A transport failure also falls back to creating the user's own room, so every failed lookup
     * still ends in a room.
     */
    private object EnterMemberRoomFallbackFailure : Function2<Call<ResponseBaseBean<List<MemberStateExtModel?>?>>, Throwable, Unit> {
        override fun invoke(call: Call<ResponseBaseBean<List<MemberStateExtModel?>?>>, throwable: Throwable) {
            DranoLorModule.invokeCreateSelfRoom()
        }
    }

    private class BooleanResultCallback(val call: RouterCallback<Int>): Function2<Boolean, Any?, Unit> {
        override fun invoke(success: Boolean, payload: Any?) {
            // The payload is ignored. This resolves to the one-argument overload below, not to
            // this method again.
            this.invoke(success)
        }

        // 成功回传 1，失败回传 2
        fun invoke(success: Boolean) {
            if (success) {
                call.setState(1)
            } else {
                call.setState(2)
            }
        }
    }

    private class DelayedChallengeListener(val param: RouterCallback<Boolean>): Function1<Boolean, Unit> {
        override fun invoke(success: Boolean) {
            // Forwards to handle, which defers delivery instead of setting the state here.
            this.handle(success)
        }

        // 延迟 50ms 后再回传结果
        fun handle(b: Boolean) {
            TaskRunner.postDelayed(50L, DelayedChallengeRunnable(param, b))
        }
    }

    /**
     * Keeps the boolean seen at callback time, so the delayed post delivers exactly that value to
     * the router callback.
     */
    private class DelayedChallengeRunnable(val param: RouterCallback<Boolean>, val what: Boolean): Function0<Unit> {
        override fun invoke() {
            this.handle()
        }

        fun handle() {
            param.setState(what)
        }
    }


    /**
     * getTag returns the class's simple name, so this is "DranoLorModule". It is computed on first
     * use.
     */
    val tag by lazy { getTag(this) }

    /** A joinRoom request is in flight; its answer handlers release it. */
    @Volatile
    private var joinInFlight = false
    /** The room a jh fishing switch asked to join, kept once the server accepted it. */
    private var jhFishingSwitchRoomId: Int? = null

    /**
     * Because the field is volatile, the value written here is seen by isJoining on other threads.
     */
    fun setJoining(joining: Boolean) {
        joinInFlight = joining
    }

    fun isJoining(): Boolean = joinInFlight

    /**
     * Passing null clears the stored room id.
     */
    fun setRoomId(roomId: Int?) {
        jhFishingSwitchRoomId = roomId
    }

    /** Reports one live-room API answer: which call, for which room, and its error if any. */
    fun trackApiEvent(roomId: String?, api: String, success: Boolean, errorMsg: String?, code: Int = 0) {
        // If no IdentityManager service is available, the event is dropped without any log.
        val service = AnalysisSdk.getService(IdentityManager::class.java) as IdentityManager? ?: return
        // Every answer produces one "live_api_result" event. error_code defaults to 0 when the
        // caller gives none.
        service.track(
            AnalyticsEvent("live_api_result").put("room_id", roomId).put("api", api)
                .put("success", success).put("error_msg", errorMsg).put("error_code", code)
        )
    }

    /** The room is locked (8011): its password is asked for, and the join is made again with it. */
    fun showInputPwdDialog(params: LiveParamsBean?) {
        // Without a current fragment attached to an activity, no dialog is shown and the join is
        // not retried.
        val activity = DefaultNavigator.currentFragment()?.activity ?: return
        // Only numeric input is accepted, and it is masked as a password.
        val input = EditText(activity).apply { inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_VARIATION_PASSWORD }
        AlertDialog.Builder(activity)
            .setTitle("请输入房间密码")
            .setView(input)
            .setNegativeButton("取消", null)
            .setPositiveButton("确定") { _, _ ->
                val pwd = input.text.toString()
                // Confirming with an empty field just closes the dialog, with no navigation.
                if (pwd.isEmpty()) return@setPositiveButton
                // apply writes the password into the caller's own bean before routing it, so the
                // caller's object keeps the password. A null params routes null.
                Router.build("/friend/live").withParam("live_params", params?.apply { password = pwd }).navigate()
            }
            .show()
    }

    /**
     * Resolves DranoLorApi from HttpClientManager each time it is read.
     */
    private val api get() = HttpClientManager.getApi(DranoLorApi::class.java)

    private fun getTag(obj: Any): String = obj.javaClass.simpleName

    /** The room turned out closed: what the params asked to do on arrival (gift panel, invite, game, mic) is dropped. */
    private fun clearPendingCard(params: LiveParamsBean?) {
        // Null params are ignored. autoStartGameId is reset to 0L and the two mic flags to false,
        // not to null.
        params ?: return
        params.open_gift_panel = null
        params.gift_id = null
        params.auto_invite_id = null
        params.autoStartGameId = 0L
        params.gameMicNum = null
        params.isAutoOnMic = false
        params.autoOnMic = false
    }

    /** Takes the tryst orders of the users still waiting, by their unique ids, so they leave the waiting list. */
    @JvmStatic
    fun removeWaitingUsers(uniqueIds: List<Any>) {
        // Entries that are not numbers are dropped, and others are truncated. Example: [5, "x",
        // 7.9] becomes [5, 7].
        val ids = uniqueIds.mapNotNull { (it as? Number)?.toInt() }
        // An empty id list sends no request.
        if (ids.isEmpty()) return
        request(api.receptionTrystCp(ids, "grab_order")) {
            // Only errors are handled, by logging the ids and result. Success has no handler.
            onError { _, result -> Logger2.i(tag, "removeWaitingUsers :: $ids failed: $result") }
        }
    }

    /**
     * A null title or target id becomes an empty string. roomId is passed on unchanged.
     */
    private fun invokeTrackMutualClick(title: String?, elementContent: String, targetId: String?, roomId: Int?, success: Boolean) =
        LiveRoomTracker.trackMutualClick(title.orEmpty(), elementContent, targetId.orEmpty(), roomId, success)

    /**
     * API errors go to EnterMemberRoomFailureCallback (ApiResult) and transport failures to
     * EnterMemberRoomErrorCallback (Throwable). Both only record a failed click.
     */
    class EnterMemberRoomRequestBuilder(private val liveParams: Ref.ObjectRef<LiveParamsBean?>) :
        (RequestBuilder<List<MemberStateExtModel>>) -> Unit {
        override fun invoke(builder: RequestBuilder<List<MemberStateExtModel>>) {
            builder.onSuccess(
                EnterMemberRoomSuccessCallback(
                    liveParams
                )
            )
            builder.onError(
                EnterMemberRoomFailureCallback(
                    liveParams
                )
            )
            builder.onFailure(EnterMemberRoomErrorCallback(liveParams))
        }
    }

    class EnterMemberRoomSuccessCallback(private val liveParams: Ref.ObjectRef<LiveParamsBean?>) :
        (Call<ResponseBaseBean<List<MemberStateExtModel>>>, List<MemberStateExtModel>?) ->
        Unit {
        override fun invoke(
            call: Call<ResponseBaseBean<List<MemberStateExtModel>>>,
            body: List<MemberStateExtModel>?
        ) {
            // A null or empty body does nothing: no navigation, no toast and no tracking.
            body?.let { list ->
                if (list.isNotEmpty()) {
                    val model = list.firstOrNull()
                    val roomId = model?.room?.room_id
                    // Example: room_id 0 shows the "not in a live room" toast and is tracked as
                    // unsuccessful.
                    if (roomId != null && roomId != 0) {
                        Router.build("/friend/live")
                            .withParam("live_params", liveParams.element?.apply { setRoom_id(roomId) })
                            .navigate()
                    } else {
                        ToastUtils.showToast("对方未在直播间")
                    }
                    // setRoom_id above has already changed the shared bean. On success the tracked
                    // room id is the one just entered; on a miss it is whatever the bean held
                    // before.
                    invokeTrackMutualClick(
                        liveParams.element?.getTitle(),
                        "enter_room",
                        liveParams.element?.getTarget_id(),
                        liveParams.element?.getRoom_id(),
                        roomId != null && roomId != 0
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
            // An API error is tracked as a failed enter_room click and shows no toast.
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
            // A transport failure is tracked the same way as an API error, also without a toast.
            invokeTrackMutualClick(
                liveParams.element?.getTitle(),
                "enter_room",
                liveParams.element?.getTarget_id(),
                liveParams.element?.getRoom_id(),
                false
            )
        }
    }

    /**
     * roomIdResult is completed only on the room-closed path of the success handler. Errors,
     * failures and a missing target leave it incomplete.
     */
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
            builder.onError(JoinPublicLiveFailureCallback(liveParams))
            builder.onFailure(JoinPublicLiveErrorCallback)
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
            // Does all the success handling. The name does not mean any observer is registered.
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
            // The membership check runs only when the flag is true and a target id is present.
            // Otherwise the join goes straight to the living check.
            if (needCheckInRoom == true && !isNullString(liveParams.element?.getTarget_id())) {
                val member =
                    body?.member_list?.find { it.id == liveParams.element?.getTarget_id() }
                // Target not found: pending arrival actions are cleared, RoomClosedEvent is posted
                // and nothing navigates. roomIdResult is not completed on this path.
                if (member == null) {
                    clearPendingCard(liveParams.element)
                    EventBus.post(RoomClosedEvent())
                    return
                }
            }

            // A null body is treated like a closed room.
            if (body != null && body.isLiving()) {
                // room_id in the shared bean is overwritten with the id from the answer before
                // routing, and from_page is passed through.
                Router.build("/friend/live")
                    .withParam(
                        "live_params",
                        liveParams.element
                            ?.apply { setRoom_id(body.id?.toInt()) })
                    .withParam("from_page", fromPage)
                    .navigate()

                // The reset-title toast and its event come after navigation has started, and only
                // when the server sent that text.
                if (!TextUtils.isEmpty(body.reset_title_toast)) {
                    ToastUtils.showToast(body.reset_title_toast)
                    EventBus.post(ResetTitleToastEvent())
                }
            } else {
                // Closed room: roomIdResult completes with the bean's room id, or 0 when the bean
                // or its id is null.
                ToastUtils.showToast("该房间已关闭~")
                EventBus.post(RoomClosedEvent())
                roomIdResult.complete(liveParams.element?.getRoom_id() ?: 0)
            }
        }
    }

    /** The server refused the join: its error is shown, and a locked room (8011) asks for its password. */
    class JoinPublicLiveFailureCallback(private val liveParams: Ref.ObjectRef<LiveParamsBean?>) :
        (Call<ResponseBaseBean<DranoLorRoom>>, ApiResult) ->
        Unit {
        override fun invoke(
            call: Call<ResponseBaseBean<DranoLorRoom>>,
            body: ApiResult
        ) {
            // An empty or null error message shows no toast.
            if (!body.error.isNullOrEmpty()) ToastUtils.showToast(body.error)
            if (body.code == 8011) Router.build("/live/input_pwd_dialog").withParam("live_params", liveParams.element).navigate()
            // Posted for every API error, including the 8011 case that has just opened the
            // password dialog.
            EventBus.post(RoomClosedEvent())
        }
    }

    object JoinPublicLiveErrorCallback :
        (Call<ResponseBaseBean<DranoLorRoom>>, Throwable) -> Unit {
        override fun invoke(
            call: Call<ResponseBaseBean<DranoLorRoom>>,
            body: Throwable
        ) {
            // A transport failure shows no toast. The room-closed event is posted first, then the
            // error is logged.
            EventBus.post(RoomClosedEvent())
            ChatLogger.logError(AppInfo.requireContext(), body)
        }
    }
}
