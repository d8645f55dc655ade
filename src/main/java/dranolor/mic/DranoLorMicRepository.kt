/*
 * Sends the live room's seat, room and chat requests to the server and turns each answer into a
 * `(success, result)` call on the caller's callback. Each method builds a Retrofit call from
 * `HttpClientManager.getApi`. Most methods then hand the call to `enqueueResult` together with a
 * small callback object. Nearly all of these objects extend `Forward`, which logs the outcome,
 * toasts server error messages, can report an analytics event and then invokes the caller. Three
 * successful seat or mode changes first update `DranoLorState.currentRoom` and post a "mic_seats"
 * event, so the caller already sees the new state. The only mutable state is
 * `membersInfoRequestEnd`, which `getMembersInfo` sets and `MembersInfoEndCallback` clears.
 */
package dranolor.mic

import io.reactivex.android.schedulers.AndroidSchedulers
import android.util.Log
import app.analytics.behavior.BehaviorTrackService
import app.analytics3.AnalysisSdk
import app.auth.HttpClientManager
import app.env.AppInfo
import app.env.ToastUtils
import app.dranolor.api.DranoLorApi
import app.live.model2.LiveRoomService
import app.util.isNullString
import analytics.IdentityManager
import event.AnalyticsEvent
import app.pk.api.DranoLorPkApi
import family.api.FamilyApi
import logging.Logger2
import httpcall.RequestBuilder
import com.daltavia.core.analysis.behavior.BehaviorEventDto
import dranolor.state.DranoLorState
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import com.daltavia.core.common.api.ResponseBaseBean
import httpcall.ChatLogger
import httpcall.enqueueBaseResult
import httpcall.enqueueResult
import com.cydanix.core.common.data.keepsake.KeepsakeSendCpBean
import com.cydanix.dranolor.dranolor_api.bean.ApplyRequestBean
import com.cydanix.dranolor.dranolor_api.bean.DranoLorInviteFriendBody
import com.cydanix.dranolor.dranolor_api.bean.DranoLorRoomBody
import com.cydanix.dranolor.dranolor_api.bean.PublicLiveChatMsgBean
import com.cydanix.dranolor.dranolor_api.bean.PublicLiveEditBody
import com.daltavia.core.common.api.ApiResult
import okhttp3.MultipartBody
import retrofit2.Call

/**
 * Implements `LiveRoomService`, so every `override` here is reached through that interface. The
 * nested callback objects keep a reference to this repository for its `tag`, its `reportApiEvent`
 * and its `handleFailureResult`.
 */
class DranoLorMicRepository : LiveRoomService {


    /**
     * Forward reads this through its `repo` reference, so every callback's log line carries the
     * class's simple name.
     */
    private val tag = DranoLorMicRepository::class.java.simpleName

    // Blocks a new members-info request while the previous one is still running
    private var membersInfoRequestEnd = true


    /**
     * Asks the server to switch the room to `mode`. Only after a successful answer is the mode
     * written into `DranoLorState` through `applyRoomMode`, and then the caller is told. A failure
     * leaves the local state untouched and still reaches the caller, as (false, ApiResult) or via
     * handleFailureResult.
     */
    fun switchRoomMode(
        roomId: String?,
        mode: Int,
        callback: ((success: Boolean, result: Any?) -> Unit)?
    ) {
        Logger2.i(
            tag,
            "setRoomMode :: roomId = $roomId, mode = $mode"
        )
        // Retrofit answer flow: enqueueResult runs the call, and SetRoomModeCallback, a Forward
        // with only a log label, decides which of the wrapper lambda's arguments to pass.
        enqueueResult(
            HttpClientManager.getApi(
                DranoLorApi::class.java
            ).changeRoomMode(roomId, mode),
            // The room now in the new mode: the page applies it.
            cb = SetRoomModeCallback({ ok, data ->
                if (ok) DranoLorState.applyRoomMode(roomId, mode)
                // Runs after applyRoomMode, so a callback that reads DranoLorState already sees
                // the new mode.
                callback?.invoke(ok, data)
            }, this)
        )
    }

    /**
     * Requests a mic switch of `type` for `targetId` in `roomId`. The button click is tracked
     * before the request is built, so it is recorded even when no call can be made.
     */
    override fun switchMic(
        roomId: String?,
        type: Int,
        targetId: String?,
        callback: ((success: Boolean, result: Any?) -> Unit)?
    ) {
        Logger2.i(
            tag,
            "switchMic :: roomId = $roomId, type = $type, targetId = $targetId"
        )
        // 行为埋点，点击切麦按钮
        BehaviorTrackService
            .track("live", "click-mic-button", ClickMicEvent(type))
        // getApi may yield no call. In that case nothing is sent and `callback` is never invoked,
        // which is why the enqueue sits behind the null check.
        val call = HttpClientManager.getApi(DranoLorApi::class.java)
            .switchMic(roomId, type, targetId)
        if (call != null) {
            // SwitchMicCallback carries the event name "switchMic", so besides the caller's
            // callback each outcome is reported through reportApiEvent with this roomId. For
            // example, type 1 and targetId "42" log "switchMic type = 1, targetId = 42 ::
            // success".
            enqueueResult(
                call = call,
                cb = SwitchMicCallback(
                    callback,
                    this,
                    roomId,
                    targetId,
                    type
                )
            )
        }
    }

    /** Opens (type 1) or closes (0) the mic of [targetId], the user's own when null. */
    override fun lockMic(roomId: String?, type: Int, targetId: String?, callback: ((Boolean, Any?) -> Unit)?) =
        switchMic(roomId, type, targetId, callback)

    /**
     * Posts a chat message bean as is. There is no local state change, and success hands the
     * server's data to the caller unchanged.
     */
    override fun sendChatMessage(
        msgBean: PublicLiveChatMsgBean,
        callback: ((success: Boolean, result: Any?) -> Unit)?
    ) {
        Logger2.i(
            tag,
            "sendChatMessage :: "
        )
        enqueueResult(
            cb = SendChatMessageCallback(callback, this),
            call = HttpClientManager.getApi(
                DranoLorApi::class.java
            ).sendChatMsg(msgBean)
        )
    }

    /**
     * Asks the server to take `targetId` (or the user) off the mic. On success, leftMic clears the
     * seat in the local room state before the caller's callback runs, so both the UI event and the
     * caller see the seat already empty.
     */
    override fun exitMic(
        roomId: String?,
        targetId: String?,
        callback: ((Boolean, Any?) -> Unit)?
    ) {
        Logger2.i(tag, "exitMic :: roomId = $roomId, targetId = $targetId")
        // Without a call, neither leftMic nor the callback runs.
        val call = HttpClientManager.getApi(DranoLorApi::class.java)
            .micOff(roomId, targetId)
        if (call != null) {
            enqueueResult(
                cb = ExitMicCallback(
                    { ok, data -> if (ok) leftMic(roomId, targetId); callback?.invoke(ok, data) },
                    this,
                    roomId,
                    targetId
                ), call = call
            )
        }
    }

    /** The member (the user when [targetId] is null) is off its seat in the current room, as the server now has it. */
    private fun leftMic(roomId: String?, targetId: String?) {
        // takeIf restricts the change to the room the request was made for. If the user is in
        // another room by now, or in none, nothing is touched.
        val room = DranoLorState.currentRoom?.takeIf { it.id == roomId } ?: return
        // A null targetId means the request concerned the user's own seat, so the session uid
        // stands in. If no uid is known either, the method returns on the next line.
        val id = targetId ?: app.session2.MemberSession.getUid()
        // Empties the seat found for the member (uid "" and state 0). If no seat is found, the
        // member's own mic_state below is still reset.
        room.getMicStateInfoByMemberId(id ?: return)?.apply { uid = ""; state = 0 }
        room.getMemberById(id)?.mic_state = com.cydanix.core.common.data.live.DranoLorMember.MIC_DEFAULT
        // The room page draws its seats again ("mic_seats").
        app.eventbus.EventBus.post(event.EventMessage("mic_seats"))
    }

    /** The user is on seat [micNum] of the current room (and on no other seat), as the server now has it. */
    private fun tookMic(roomId: String?, micNum: Int) {
        // Same room guard as leftMic: a stale answer for a room the user has left changes nothing.
        val room = DranoLorState.currentRoom?.takeIf { it.id == roomId } ?: return
        val me = app.session2.MemberSession.getUid() ?: return
        // The user can hold only one seat. Example: the user sits on seat 2 and is granted seat 5,
        // so seat 2 is emptied here, seat 5 is filled on the next line and mic_state becomes 1.
        room.mic_areas?.forEach { if (it.uid == me && it.mic_num != micNum) { it.uid = ""; it.state = 0 } }
        // If no seat numbered micNum exists, the method stops here. Any seat already emptied by
        // the loop above stays empty, the member state is left alone and no event is posted.
        room.getMicStateInfoByMicNim(micNum)?.apply { uid = me; state = 1 } ?: return
        room.getMemberById(me)?.mic_state = 1
        // The room page fetches the member's record and draws its seats again.
        app.eventbus.EventBus.post(event.EventMessage("mic_seats", me))
    }

    /**
     * Despite its name, this builds `setUserBanMicStatus` for targetId and logs under the label
     * "banMicOnRoom". The server's data goes to the caller unchanged.
     */
    override fun queryRoomMember(
        roomId: String?,
        targetId: String?,
        callback: ((success: Boolean, result: Any?) -> Unit)?
    ) {
        Logger2.i(
            tag,
            "banMicOnRoom :: roomId = $roomId， targetId = $targetId"
        )
        // A missing call means no request and no callback.
        val call = HttpClientManager.getApi(DranoLorApi::class.java)
            .setUserBanMicStatus(roomId, targetId)
        if (call != null) {
            enqueueResult(
                call,
                cb = QueryRoomMemberCallback(callback, this)
            )
        }
    }

    /**
     * Always sends the fixed value 2 with the room id. Its callback has no repository, so nothing
     * is logged and a transport failure reaches the caller as (false, null) with no toast.
     */
    fun switchProjectionLive(roomId: String?, callback: ((Boolean, Any?) -> Unit)?) {
        enqueueResult(
            HttpClientManager.getApi(DranoLorApi::class.java)
                .switchProjectionLive(roomId, 2),
            cb = SwitchProjectionLiveCallback(callback)
        )
    }

    /**
     * Requests seat `micNum` in `roomId`, passing 1 and the optional micCookType as they are. A
     * success runs tookMic before the caller's callback, so the local room already shows the user
     * on that seat.
     */
    override fun applyMicNum(
        roomId: String?,
        micNum: Int,
        callback: ((success: Boolean, result: Any?) -> Unit)?,
        micCookType: Int?,
    ) {
        Logger2.i(
            tag, "applyMicNum :: " +
                    "roomId = $roomId, " +
                    "mic_num = $micNum, " +
                    "micCookType = $micCookType"
        )
        // A room id for which isNullString is true ends the method without a request and without
        // invoking the callback.
        if (roomId.isNullString()) {
            return
        }
        val call = HttpClientManager.getApi(DranoLorApi::class.java)
            .applyMicNum(roomId, 1, micNum, micCookType)
        if (call != null) {
            // ApplyMicNumCallback reports the "applyMicNum" event for roomId, so a success or
            // failure here is also sent to analytics.
            enqueueResult(
                call = call,
                cb = ApplyMicNumCallback({ ok, data -> if (ok) tookMic(roomId, micNum); callback?.invoke(ok, data) }, this, roomId, micNum)
            )
        }
    }

    /**
     * An overload of the interface's `lockMic`, told apart by its two Int parameters. It sends
     * `lockMic(roomId, state, micNum)` and leaves local seat state to whoever handles the answer.
     */
    fun lockMic(
        roomId: String?,
        state: Int,
        micNum: Int,
        callback: ((Boolean, Any?) -> Unit)?
    ) {
        Logger2.i(
            tag,
            "lockMic :: roomId = $roomId, type = $state, mic_num = $micNum"
        )
        val call = HttpClientManager.getApi(DranoLorApi::class.java)
            .lockMic(roomId, state, micNum)
        if (call != null) {
            enqueueResult(
                cb = LockMicCallback(
                    callback,
                    micNum,
                    state,
                    this
                ), call = call
            )
        }
    }

    /**
     * Sends `setMicNature` for one seat. Its log line goes to android.util.Log under the tag
     * "wssObserver", not to Logger2 like the other methods.
     */
    override fun setMicLimit(
        roomId: String,
        state: Int,
        micNum: Int,
        callback: ((Boolean, Any?) -> Unit)?
    ) {
        Log.i(
            "wssObserver",
            "setMicNature:$roomId state:$state mic_num:$micNum"
        )
        val call = HttpClientManager.getApi(
            DranoLorApi::class.java
        ).setMicNature(roomId, state, micNum)
        // No call means no request and no callback.
        if (call != null) {
            enqueueResult(
                cb = SetMicLimitCallback(
                    callback,
                    micNum, state, this
                ), call = call
            )
        }
    }

    /**
     * Builds `transferFamily(roomId)`. With no repository in its callback, failures arrive as
     * (false, null) and nothing is logged.
     */
    override fun fetchRoomDetail(roomId: String?, callback: ((Boolean, Any?) -> Unit)?) {
        enqueueResult(
            HttpClientManager.getApi(
                DranoLorApi::class.java
            ).transferFamily(roomId),
            cb = FetchRoomDetailCallback(callback)
        )
    }

    /**
     * Fetches gift info for `giftId`. A null id is passed on as is.
     */
    override fun fetchGiftDetail(giftId: Int?, callback: ((Boolean, Any?) -> Unit)?) {
        enqueueResult(
            HttpClientManager.getApi(
                DranoLorApi::class.java
            ).getGiftInfo(giftId),
            cb = FetchGiftDetailCallback(callback, this)
        )
    }

    /**
     * Sends `inviteMic` for a target and seat. InviteMicNumCallback gets no repository, so Forward
     * writes none of its log lines and a transport failure reaches the caller as (false, null)
     * with no toast.
     */
    override fun inviteMicNum(
        roomId: String?,
        targetId: String?,
        micNum: Int,
        callback: ((Boolean, Any?) -> Unit)?
    ) {

        val call = HttpClientManager.getApi(DranoLorApi::class.java)
            .inviteMic(roomId, targetId, micNum)
        if (call != null) {
            enqueueResult(
                cb = InviteMicNumCallback(callback, micNum, targetId), call = call
            )
        }
    }

    /**
     * Paging values and the two ids are forwarded as they are. The relations list is the success
     * data.
     */
    override fun fetchAllRelations(
        page: Int,
        per: Int,
        oneId: String,
        otherId: String,
        callback: ((Boolean, Any?) -> Unit)?
    ) {
        enqueueResult(
            call = HttpClientManager.getApi(DranoLorApi::class.java)
                .getAllRelations(page, per, oneId, otherId),
            cb = FetchAllRelationsCallback(callback, this)
        )
    }

    /**
     * Takes the room id from `DranoLorState.currentRoom` at call time, not from a parameter. With
     * no current room, the request is sent with a null id.
     */
    override fun fetchRoomConfig(callback: ((Boolean, Any?) -> Unit)?) {
        enqueueResult(
            HttpClientManager.getApi(DranoLorApi::class.java).getOwnRoomConfig(DranoLorState.currentRoom?.id),
            cb = FetchRoomConfigCallback(
                callback,
                this
            )
        )
    }

    /**
     * Goes to `DranoLorPkApi`, not `DranoLorApi`. A null uniqueId is sent as an empty string
     * through `orEmpty()`, while the other nullable values are passed on as they are.
     */
    override fun selectGamePKMember(
        roomId: String?,
        micNum: Int?,
        uid: String?,
        ope: Int?,
        uniqueId: String?,
        callback: ((success: Boolean, result: Any?) -> Unit)?
    ) {
        Logger2.i(
            tag,
            "selectGamePKMember :: roomId = $roomId, mic_num = $micNum"
        )
        val call = HttpClientManager.getApi(DranoLorPkApi::class.java)
            .selectSudGameUsers(roomId, micNum, uid, ope, uniqueId.orEmpty())
        if (call != null) {
            enqueueResult(
                cb = SelectGamePKMemberCallback(callback, this),
                call = call
            )
        }
    }

    /**
     * Builds `kickOutMember` with the given blackSecond text. Any room or member list change is
     * left to the caller.
     */
    override fun kickOutRoom(
        roomId: String?,
        targetId: String?,
        blackSecond: String?,
        callback: ((Boolean, Any?) -> Unit)?
    ) {
        Logger2.i(
            tag,
            "kickOutRoom :: roomId = $roomId， targetId = $targetId"
        )
        val call = HttpClientManager.getApi(DranoLorApi::class.java)
            .kickOutMember(roomId, targetId, blackSecond)
        if (call != null) {
            enqueueResult(
                cb = KickOutRoomCallback(
                    callback,
                    this
                ), call = call
            )
        }
    }

    /**
     * Uses enqueueBaseResult rather than enqueueResult, with false as its second argument. The
     * callback still follows Forward's success, error and failure paths.
     */
    override fun uploadRoomImage(
        roomId: String?, id: Int?, images: ArrayList<MultipartBody.Part>?,
        callback: ((success: Boolean, result: Any?) -> Unit)?
    ) {
        enqueueBaseResult(
            call = HttpClientManager.getApi(DranoLorApi::class.java)
                .exchangeBackground(roomId, id, images),
            false,
            cb = UploadRoomImageCallback(callback, this)
        )
    }

    /**
     * Builds `switchTrainingMode` with micState. Its callback has no repository, so failures give
     * (false, null).
     */
    override fun setMicState(
        roomId: String?,
        micState: Int,
        callback: ((success: Boolean, result: Any?) -> Unit)?
    ) {
        enqueueResult(
            HttpClientManager.getApi(
                DranoLorApi::class.java
            ).switchTrainingMode(roomId, micState),
            cb = SetMicStateCallback(callback)
        )
    }

    /**
     * Builds `changeRoomBackground(roomId, id)`. The outcome goes through Forward with the label
     * "deleteRoomImage".
     */
    override fun deleteRoomImage(
        roomId: String?,
        id: Int?,
        callback: ((success: Boolean, result: Any?) -> Unit)?
    ) {
        enqueueResult(
            call = HttpClientManager.getApi(DranoLorApi::class.java)
                .changeRoomBackground(roomId, id),
            cb = DeleteRoomImageCallback(callback, this)
        )
    }

    /**
     * Sends `switchShowType`. Forward without a repository neither logs nor toasts on transport
     * failure.
     */
    fun setShowType(
        roomId: String?,
        showType: Int?,
        callback: ((Boolean, Any?) -> Unit)?
    ) {
        enqueueResult(
            call = HttpClientManager.getApi(
                DranoLorApi::class.java
            ).switchShowType(roomId, showType),
            cb = ShowTypeCallback(callback)
        )
    }

    /**
     * Uses `FamilyApi` instead of `DranoLorApi` and takes no room argument.
     */
    fun fetchTaskStatus(callback: ((Boolean, Any?) -> Unit)?) {
        enqueueResult(
            call = HttpClientManager.getApi(FamilyApi::class.java)
                .getTaskStatus(),
            cb = TaskStatusCallback(callback)
        )
    }

    fun clearScreenMsg(roomId: String?, callback: ((Boolean, Any?) -> Unit)?) {
        enqueueResult(
            call = HttpClientManager.getApi(DranoLorApi::class.java)
                .clearScreenMsg(roomId),
            cb = ClearScreenMsgCallback(callback)
        )
    }

    /**
     * Unlike most methods, `cb` is not nullable and receives text. Through TextResult it gets
     * `data.toString()` on success, or the error message on server error or transport failure,
     * without a toast.
     */
    fun submitLiveEdit(
        apply: PublicLiveEditBody,
        cb: (success: Boolean, result: String?) -> Unit
    ) {
        enqueueResult(
            call = HttpClientManager.getApi(DranoLorApi::class.java)
                .editRoom(apply),
            cb = SubmitLiveEditCallback(cb)
        )
    }

    /**
     * Sends `quitRoom` with the calling scene. ExitChatRoomCallback reports the "quitRoom" event
     * for roomId and logs the scene, so each exit path can be told apart.
     */
    fun exitChatRoom(
        roomId: String?,
        callScene: String,
        callback: ((Boolean, Any?) -> Unit)?
    ) {
        Logger2.i(tag, "exitChatRoom :: ")
        Logger2.i(tag, "quit_room::from $this#exitDranoLorRoom")
        enqueueResult(
            call = HttpClientManager.getApi(DranoLorApi::class.java)
                .quitRoom(roomId, callScene),
            cb = ExitChatRoomCallback(callback, this, roomId, callScene)
        )
    }

    /**
     * Sends `joinRoom` with the whole body. The room data in the answer goes to the caller, and
     * nothing here writes it into DranoLorState.
     */
    fun fetchDranoLorRoom(body: DranoLorRoomBody, callback: ((Boolean, Any?) -> Unit)?) {
        Logger2.i(
            tag,
            "fetchDranoLorRoom ::\n" +
                    "body = $body"
        )
        enqueueResult(
            call = HttpClientManager.getApi(
                DranoLorApi::class.java
            ).joinRoom(body),
            cb = FetchDranoLorRoomCallback(callback, this)
        )
    }

    /**
     * The room id is an Int here, not a String as in the seat methods, and is passed on
     * unconverted.
     */
    fun fetchRedPeldeTiaInfo(
        roomId: Int?,
        callback: ((Boolean, Any?) -> Unit)?
    ) {
        Logger2.i(
            tag,
            "fetchRedPeldeTiaInfo ::\n" +
                    "roomId = $roomId"
        )
        enqueueResult(
            call = HttpClientManager.getApi(DranoLorApi::class.java)
                .getPeldeTiaInfo(roomId),
            cb = RedPeldeTiaInfoCallback(callback)
        )
    }

    /**
     * Despite the name, this builds `grabRedPeldeTia(roomId)`, and the server's data is what the
     * caller receives.
     */
    fun fetchRedPeldeTiaRewardList(
        roomId: Int?,
        callback: ((Boolean, Any?) -> Unit)?
    ) {
        Logger2.i(tag, "fetchRedPeldeTiaRewardList ::\n" + "roomId = $roomId")
        enqueueResult(
            call = HttpClientManager.getApi(DranoLorApi::class.java)
                .grabRedPeldeTia(roomId),
            cb = RedPeldeTiaRewardCallback(callback)
        )
    }


    /**
     * Builds `getHiUserList(type)`. Its outcome is logged under "fetchMicStatus".
     */
    fun fetchMicStatus(type: Int, callback: ((Boolean, Any?) -> Unit)?) {
        enqueueResult(
            call = HttpClientManager.getApi(DranoLorApi::class.java).getHiUserList(type),
            cb = MicStatusCallback(callback, this)
        )
    }

    /**
     * Only one members-info request may run at a time. A call made while another is pending
     * returns at once and its callback is never invoked.
     */
    fun getMembersInfo(
        roomId: String?,
        uids: List<String>?,
        type: Int,
        callback: ((Boolean, Any?) -> Unit)?
    ) {
        Logger2.i(
            tag,
            "getMembersInfo :: " +
                    "roomId = $roomId, type= $type, mMembersInfoRequestEnd = $membersInfoRequestEnd\n" +
                    "uids = $uids"
        )
        if (!membersInfoRequestEnd) {
            return
        }
        // Set before the call is built. MembersInfoEndCallback, registered through onEnd, is what
        // sets the flag back to true.
        membersInfoRequestEnd = false
        val call = HttpClientManager.getApi(DranoLorApi::class.java)
            .getMembersInfo(roomId, uids, type)
        if (call != null) {
            // Registers the handlers directly on the request builder instead of a Forward. A
            // server error reaches the caller as (false, result) with no toast and no log, while a
            // transport failure goes through handleFailureResult.
            enqueueResult(call = call, cb = {
                onSuccess(MembersInfoSuccessCallback(this@DranoLorMicRepository, callback))
                onFailure(MembersInfoFailureCallback(this@DranoLorMicRepository, callback))
                onError { _, result -> callback?.invoke(false, result) }
                onEnd(MembersInfoEndCallback(this@DranoLorMicRepository, callback))
            })
        }
    }

    /**
     * `roomId.toString()` on a nullable Int sends the text "null" when no id is given.
     */
    fun processRoomTask(roomId: Int?, callback: ((Boolean, Any?) -> Unit)?) {
        enqueueResult(
            call = HttpClientManager.getApi(DranoLorApi::class.java)
                .processRoomTask(roomId.toString()),
            cb = ProcessRoomTaskCallback(callback, this)
        )
    }

    fun fetchActivityPop(callback: ((Boolean, Any?) -> Unit)?) {
        enqueueResult(
            call = HttpClientManager.getApi(DranoLorApi::class.java).getActivityPop(),
            cb = FetchActivityPopCallback(callback)
        )
    }

    /**
     * `lock` chooses between two endpoints. True sends `lockRoom` with the room id parsed to Int
     * (null when it is not numeric), 0 and an empty string. False sends
     * `refuseGroupInvite(roomId)`.
     */
    fun setRoomLockState(
        lock: Boolean,
        roomId: String?,
        callback: ((Boolean, Any?) -> Unit)?
    ) {
        if (lock) {
            enqueueResult(
                call = HttpClientManager.getApi(DranoLorApi::class.java)
                    .lockRoom(roomId?.toIntOrNull(), 0, ""),
                cb = LockRoomCallback(callback, this)
            )
        } else {
            enqueueResult(
                call = HttpClientManager.getApi(DranoLorApi::class.java)
                    .refuseGroupInvite(roomId),
                cb = UnlockRoomCallback(callback, this)
            )
        }
    }

    /**
     * Sends the user's reply `type` to a room invitation from `targetId`. The result goes to the
     * caller through Forward.
     */
    fun handleInvitedJoinRoom(
        roomId: String?,
        type: Int,
        targetId: String?,
        callback: ((Boolean, Any?) -> Unit)?
    ) {
        Logger2.i(
            tag,
            "handleInvitedJoinRoom :: roomId = $roomId, type = $type"
        )
        val call = HttpClientManager.getApi(DranoLorApi::class.java)
            .replyInviteJoin(roomId, type, targetId)
        if (call != null) {
            enqueueResult(
                call = call,
                cb = HandleInvitedJoinRoomCallback(callback, this)
            )
        }
    }

    /**
     * Answers a seat invitation identified by requestId. Nothing here moves the user onto micNum
     * locally, so the seat state waits for other updates.
     */
    fun handleInvitedMicNum(
        roomId: String?,
        status: Int,
        requestId: Int,
        micNum: Int,
        callback: ((Boolean, Any?) -> Unit)?
    ) {
        Logger2.i(
            tag,
            "handleInvitedMicNum :: roomId = $roomId, type = $status"
        )
        val call = HttpClientManager.getApi(DranoLorApi::class.java)
            .handleMicInvite(roomId, status, requestId, micNum)
        if (call != null) {
            enqueueResult(
                call = call,
                cb = HandleInvitedMicNumCallback(
                    callback,
                    micNum,
                    status,
                    this
                )
            )
        }
    }

    /**
     * `enable` picks `putJoinGroup` or `refuseGroupInvite`. The disabled branch uses the same
     * endpoint as unlocking in setRoomLockState, but logs it under "setMicDisabled".
     */
    fun setMicEnabled(enable: Boolean, roomId: String?, callback: ((Boolean, Any?) -> Unit)?) {
        if (enable) {
            enqueueResult(
                call = HttpClientManager.getApi(DranoLorApi::class.java)
                    .putJoinGroup(roomId),
                cb = SetMicEnabledCallback(callback, this)
            )
        } else {
            enqueueResult(
                call = HttpClientManager.getApi(DranoLorApi::class.java)
                    .refuseGroupInvite(roomId), cb = RefuseGroupInviteCallback(callback, this)
            )
        }
    }

    /**
     * Shared transport-failure path for Forward objects that hold a repository, and for
     * getMembersInfo. The caller always gets false with a fresh ApiResult, even when `e` is null.
     */
    private fun handleFailureResult(
        callback: ((success: Boolean, result: Any?) -> Unit)?,
        e: Throwable?
    ) {
        val result = ApiResult()
        e?.let {
            // The message is built from the application context of AppInfo, so this needs that
            // context to be available when the failure arrives.
            result.error = ChatLogger.getErrorMessage(AppInfo.requireContext(), it)
            // Only a message that isNullString rejects is shown as a toast. With a null `e`, the
            // result keeps its default error and no toast is shown.
            if (!result.error.isNullString()) {
                ToastUtils.showToast(result.error)
            }
        }
        Logger2.i(
            tag,
            "handlerFailureResult ::\n" +
                    "result = $result"
        )
        callback?.invoke(false, result)
    }

    /**
     * Posts the invite body, null included. The logs print the body's toString.
     */
    fun inviteFriend(body: DranoLorInviteFriendBody?, callback: ((Boolean, Any?) -> Unit)?) {
        Logger2.i(tag, "inviteFriend :: body" + body)
        enqueueResult(
            call = HttpClientManager.getApi(DranoLorApi::class.java)
                .inviteJoinRoom(body),
            cb = InviteFriendCallback(callback, this)
        )
    }

    /**
     * Moves the user to seat micNum in roomId. Local seat state is not changed here, unlike
     * applyMicNum.
     */
    fun jumpMicNum(
        roomId: String?,
        micNum: Int,
        callback: ((Boolean, Any?) -> Unit)?
    ) {
        Logger2.i(
            tag,
            "jumpMicNum :: roomId = $roomId, mic_num = $micNum"
        )
        val call = HttpClientManager.getApi(DranoLorApi::class.java)
            .jumpMic(roomId, micNum)
        if (call != null) {
            enqueueResult(
                cb = JumpMicNumCallback(callback, micNum, this),
                call = call
            )
        }
    }

    /**
     * Room id is required (non-null). The banner data goes to the caller unchanged, and failures
     * give (false, null) since no repository is passed.
     */
    fun fetchActivityBanner(
        roomId: String,
        callback: ((Boolean, Any?) -> Unit)?
    ) {
        enqueueResult(
            call = HttpClientManager.getApi(
                DranoLorApi::class.java
            ).getActivityBanner(roomId),
            cb = FetchActivityBannerCallback(callback)
        )
    }

    /**
     * Builds `getStarLeagueInfo(roomId)`. The outcome is handled like the banner request.
     */
    fun fetchRoomSetting(
        roomId: String,
        callback: ((Boolean, Any?) -> Unit)?
    ) {
        enqueueResult(
            call = HttpClientManager.getApi(DranoLorApi::class.java)
                .getStarLeagueInfo(roomId),
            cb = FetchRoomSettingCallback(callback)
        )
    }

    /**
     * A null roomId becomes the text "null" through toString before `getKnockDoorList` is built.
     */
    fun fetchRoomStatus(roomId: Int?, callback: ((Boolean, Any?) -> Unit)?) {
        enqueueResult(
            call = HttpClientManager.getApi(DranoLorApi::class.java)
                .getKnockDoorList(roomId.toString()),
            cb = FetchRoomStatusCallback(callback, this)
        )
    }

    fun fetchPopBoss(callback: ((Boolean, Any?) -> Unit)?) {
        enqueueResult(
            call = HttpClientManager.getApi(DranoLorApi::class.java)
                .getPopBoss(),
            cb = FetchPopBossCallback(callback)
        )
    }

    /**
     * Despite the name, this builds `refreshToken(roomId)`. Its data is passed to the caller under
     * the label "fetchRoomInfoById".
     */
    fun fetchRoomInfoById(roomId: String?, callback: ((Boolean, Any?) -> Unit)?) {
        enqueueResult(
            call = HttpClientManager.getApi(DranoLorApi::class.java)
                .refreshToken(roomId),
            cb = FetchRoomInfoByIdCallback(callback, this)
        )
    }

    /**
     * Builds `followMember` from the request bean. The outcome is logged as "applyJoinRequest".
     */
    fun applyJoinRequest(request: ApplyRequestBean, callback: ((Boolean, Any?) -> Unit)?) {
        enqueueResult(
            call = HttpClientManager.getApi(
                DranoLorApi::class.java
            ).followMember(request),
            cb = ApplyJoinRequestCallback(callback, this)
        )
    }

    /**
     * The only Rx request here. `getKeepsakeCp` returns an Observable that is observed on the
     * Android main thread, so `cb` always runs on the main thread, and FetchCpKeepsakeCallback
     * converts each emission.
     */
    fun fetchCpKeepsake(targetId: String, cb: (success: Boolean, result: KeepsakeSendCpBean?) -> Unit) {
        HttpClientManager.getApi(DranoLorApi::class.java)
            .getKeepsakeCp(targetId).observeOn(AndroidSchedulers.mainThread())
            .subscribe(FetchCpKeepsakeCallback(cb))
    }

    /**
     * Returns the server's answer as text through TextResult. The caller receives
     * `data.toString()` or the error message.
     */
    fun roundConsummate(
        id: String?,
        target: String,
        type: Int,
        taskId: Int?,
        cb: (success: Boolean, result: String?) -> Unit
    ) {
        enqueueResult(
            call = HttpClientManager.getApi(DranoLorApi::class.java)
                .roundConsummate(id, target, type, taskId),
            cb = RoundConsummateCallback(cb)
        )
    }

    /**
     * Room id and reward type are forwarded unchanged. There is no repository, so transport
     * failures give (false, null).
     */
    fun fetchStarLeagueReward(
        roomId: String,
        type: Int,
        callback: ((success: Boolean, result: Any?) -> Unit)?
    ) {
        enqueueResult(
            call = HttpClientManager.getApi(DranoLorApi::class.java)
                .getStarLeagueReward(roomId, type),
            cb = FetchStarLeagueRewardCallback(callback)
        )
    }

    /**
     * Builds an "app_event_live" analytics event whose event_type is "api". Forward calls it for
     * callbacks that carry an event name.
     */
    private fun reportApiEvent(
        roomId: String?,
        eventType: String?,
        result: Boolean,
        errCode: String? = "",
        roundId: String? = ""
    ) {
        // If the analytics SDK has no IdentityManager service, the event is silently dropped.
        val tracker = AnalysisSdk.getService(IdentityManager::class.java) ?: return

        val event = AnalyticsEvent("app_event_live").apply {
            put("event_type", "api")
            put("content_type", eventType)
            put("room_id", roomId)
            put("success", result)
            // "error" and "message" are put only when isNullString is false for them. Forward
            // passes a code or exception name only on failure.
            if (!errCode.isNullString()) put("error", errCode)
            if (!roundId.isNullString()) put("message", roundId)
        }

        tracker.track(event)
    }



    /**
     * Hands a call's outcome to [callback]: (true, data) on success; on a server error its message is
     * toasted and (false, [ApiResult]) passed; a transport failure goes through handleFailureResult.
     * With an [event], the outcome is also reported as an api event of [roomId]; [log] is logged with it.
     */
    private open class Forward<T>(
        private val callback: ((Boolean, Any?) -> Unit)?,
        private val repo: DranoLorMicRepository? = null,
        private val event: String? = null,
        private val roomId: String? = null,
        private val log: String? = null,
    ) : (RequestBuilder<T>) -> Unit {
        /**
         * enqueueResult takes the callback as a builder lambda, so invoking this object registers
         * all three outcome handlers. onEnd is never registered, so per-request cleanup cannot
         * live here.
         */
        override fun invoke(builder: RequestBuilder<T>) {
            builder.onSuccess { _, data -> onSuccess(data) }
            builder.onError { _, result -> onError(result) }
            builder.onFailure { _, e -> onFailure(e) }
        }

        open fun onSuccess(data: T?) {
            // Logged only when both a repository and a label exist. For example, SwitchMicCallback
            // writes "switchMic type = 1, targetId = 42 :: success".
            repo?.let { r -> log?.let { Logger2.i(r.tag, "$it :: success") } }
            // Reported as success=true with only the room id and event name.
            event?.let { repo?.reportApiEvent(roomId, it, true) }
            callback?.invoke(true, data)
        }

        open fun onError(result: ApiResult) {
            // The label falls back from log to event to the word "request". A Forward with neither
            // label logs "request :: error = …" when it holds a repository.
            repo?.let { r -> Logger2.i(r.tag, "${log ?: event ?: "request"} :: error = $result") }
            if (!result.error.isNullString()) ToastUtils.showToast(result.error)
            // The server's numeric code is turned into text and becomes the event's "error" value.
            event?.let { repo?.reportApiEvent(roomId, it, false, result.code.toString()) }
            callback?.invoke(false, result)
        }

        open fun onFailure(e: Throwable) {
            // The exception's simple class name, such as SocketTimeoutException, becomes the
            // reported error.
            event?.let { repo?.reportApiEvent(roomId, it, false, e.javaClass.simpleName) }
            // Without a repository there is no toast and no ApiResult: the caller just receives
            // (false, null).
            if (repo != null) repo.handleFailureResult(callback, e) else callback?.invoke(false, null)
        }
    }

    /** The result as text: the data on success, the server's error message otherwise. */
    private open class TextResult<T>(private val cb: (Boolean, String?) -> Unit) : (RequestBuilder<T>) -> Unit {
        /**
         * Unlike Forward, no handler logs, toasts or reports. All three outcomes are reduced to a
         * Boolean and a String.
         */
        override fun invoke(builder: RequestBuilder<T>) {
            builder.onSuccess { _, data -> cb(true, data?.toString()) }
            builder.onError { _, result -> cb(false, result.error) }
            builder.onFailure { _, e -> cb(false, ChatLogger.getErrorMessage(AppInfo.requireContext(), e)) }
        }
    }

    /**
     * Each subclass only fixes Forward's arguments. Those given an event name (switchMic, exitMic,
     * applyMicNum, quitRoom) also report analytics. Those built without a repository log nothing
     * and turn a transport failure into (false, null).
     */
    private class SetRoomModeCallback<T>(cb: ((Boolean, Any?) -> Unit)?, repo: DranoLorMicRepository) : Forward<T>(cb, repo, log = "setRoomMode")
    private class SwitchMicCallback<T>(cb: ((Boolean, Any?) -> Unit)?, repo: DranoLorMicRepository, roomId: String?, targetId: String?, type: Int) :
        Forward<T>(cb, repo, "switchMic", roomId, "switchMic type = $type, targetId = $targetId")
    private class SendChatMessageCallback<T>(cb: ((Boolean, Any?) -> Unit)?, repo: DranoLorMicRepository) : Forward<T>(cb, repo, log = "sendChatMessage")
    private class ExitMicCallback<T>(cb: ((Boolean, Any?) -> Unit)?, repo: DranoLorMicRepository, roomId: String?, targetId: String?) :
        Forward<T>(cb, repo, "exitMic", roomId, "exitMic targetId = $targetId")
    private class QueryRoomMemberCallback<T>(cb: ((Boolean, Any?) -> Unit)?, repo: DranoLorMicRepository) : Forward<T>(cb, repo, log = "banMicOnRoom")
    private class SwitchProjectionLiveCallback<T>(cb: ((Boolean, Any?) -> Unit)?) : Forward<T>(cb)
    private class ApplyMicNumCallback<T>(cb: ((Boolean, Any?) -> Unit)?, repo: DranoLorMicRepository, roomId: String?, micNum: Int) :
        Forward<T>(cb, repo, "applyMicNum", roomId, "applyMicNum mic_num = $micNum")
    private class LockMicCallback<T>(cb: ((Boolean, Any?) -> Unit)?, micNum: Int, state: Int, repo: DranoLorMicRepository) :
        Forward<T>(cb, repo, log = "lockMic mic_num = $micNum, type = $state")
    private class SetMicLimitCallback<T>(cb: ((Boolean, Any?) -> Unit)?, micNum: Int, state: Int, repo: DranoLorMicRepository) :
        Forward<T>(cb, repo, log = "setMicNature mic_num = $micNum, state = $state")
    private class FetchRoomDetailCallback<T>(cb: ((Boolean, Any?) -> Unit)?) : Forward<T>(cb)
    private class FetchGiftDetailCallback<T>(cb: ((Boolean, Any?) -> Unit)?, repo: DranoLorMicRepository) : Forward<T>(cb, repo, log = "fetchGiftDetail")
    private class InviteMicNumCallback<T>(cb: ((Boolean, Any?) -> Unit)?, micNum: Int, targetId: String?) : Forward<T>(cb, log = "inviteMicNum $micNum $targetId")
    private class FetchAllRelationsCallback<T>(cb: ((Boolean, Any?) -> Unit)?, repo: DranoLorMicRepository) : Forward<T>(cb, repo, log = "fetchAllRelations")
    private class FetchRoomConfigCallback<T>(cb: ((Boolean, Any?) -> Unit)?, repo: DranoLorMicRepository) : Forward<T>(cb, repo, log = "fetchRoomConfig")
    private class SelectGamePKMemberCallback<T>(cb: ((Boolean, Any?) -> Unit)?, repo: DranoLorMicRepository) : Forward<T>(cb, repo, log = "selectGamePKMember")
    private class KickOutRoomCallback<T>(cb: ((Boolean, Any?) -> Unit)?, repo: DranoLorMicRepository) : Forward<T>(cb, repo, log = "kickOutRoom")
    private class UploadRoomImageCallback<T>(cb: ((Boolean, Any?) -> Unit)?, repo: DranoLorMicRepository) : Forward<T>(cb, repo, log = "uploadRoomImage")
    private class SetMicStateCallback<T>(cb: ((Boolean, Any?) -> Unit)?) : Forward<T>(cb)
    private class DeleteRoomImageCallback<T>(cb: ((Boolean, Any?) -> Unit)?, repo: DranoLorMicRepository) : Forward<T>(cb, repo, log = "deleteRoomImage")
    private class ShowTypeCallback<T>(cb: ((Boolean, Any?) -> Unit)?) : Forward<T>(cb)
    private class TaskStatusCallback<T>(cb: ((Boolean, Any?) -> Unit)?) : Forward<T>(cb)
    private class ClearScreenMsgCallback<T>(cb: ((Boolean, Any?) -> Unit)?) : Forward<T>(cb)
    private class SubmitLiveEditCallback<T>(cb: (Boolean, String?) -> Unit) : TextResult<T>(cb)
    private class ExitChatRoomCallback<T>(cb: ((Boolean, Any?) -> Unit)?, repo: DranoLorMicRepository, roomId: String?, callScene: String) :
        Forward<T>(cb, repo, "quitRoom", roomId, "exitChatRoom from $callScene")
    private class FetchDranoLorRoomCallback<T>(cb: ((Boolean, Any?) -> Unit)?, repo: DranoLorMicRepository) : Forward<T>(cb, repo, log = "fetchDranoLorRoom")
    private class RedPeldeTiaInfoCallback<T>(cb: ((Boolean, Any?) -> Unit)?) : Forward<T>(cb)
    private class RedPeldeTiaRewardCallback<T>(cb: ((Boolean, Any?) -> Unit)?) : Forward<T>(cb)
    private class MicStatusCallback<T>(cb: ((Boolean, Any?) -> Unit)?, repo: DranoLorMicRepository) : Forward<T>(cb, repo, log = "fetchMicStatus")
    private class ProcessRoomTaskCallback<T>(cb: ((Boolean, Any?) -> Unit)?, repo: DranoLorMicRepository) : Forward<T>(cb, repo, log = "processRoomTask")
    private class FetchActivityPopCallback<T>(cb: ((Boolean, Any?) -> Unit)?) : Forward<T>(cb)
    private class LockRoomCallback<T>(cb: ((Boolean, Any?) -> Unit)?, repo: DranoLorMicRepository) : Forward<T>(cb, repo, log = "lockRoom")
    private class UnlockRoomCallback<T>(cb: ((Boolean, Any?) -> Unit)?, repo: DranoLorMicRepository) : Forward<T>(cb, repo, log = "unlockRoom")
    private class HandleInvitedJoinRoomCallback<T>(cb: ((Boolean, Any?) -> Unit)?, repo: DranoLorMicRepository) : Forward<T>(cb, repo, log = "handleInvitedJoinRoom")
    private class HandleInvitedMicNumCallback<T>(cb: ((Boolean, Any?) -> Unit)?, micNum: Int, status: Int, repo: DranoLorMicRepository) :
        Forward<T>(cb, repo, log = "handleInvitedMicNum accept = $status, micCookType = $micNum")
    private class SetMicEnabledCallback<T>(cb: ((Boolean, Any?) -> Unit)?, repo: DranoLorMicRepository) : Forward<T>(cb, repo, log = "setMicEnabled")
    private class RefuseGroupInviteCallback<T>(cb: ((Boolean, Any?) -> Unit)?, repo: DranoLorMicRepository) : Forward<T>(cb, repo, log = "setMicDisabled")
    private class InviteFriendCallback<T>(cb: ((Boolean, Any?) -> Unit)?, repo: DranoLorMicRepository) : Forward<T>(cb, repo, log = "inviteFriend")
    private class JumpMicNumCallback<T>(cb: ((Boolean, Any?) -> Unit)?, micNum: Int, repo: DranoLorMicRepository) : Forward<T>(cb, repo, log = "jumpMicNum $micNum")
    private class FetchActivityBannerCallback<T>(cb: ((Boolean, Any?) -> Unit)?) : Forward<T>(cb)
    private class FetchRoomSettingCallback<T>(cb: ((Boolean, Any?) -> Unit)?) : Forward<T>(cb)
    private class FetchRoomStatusCallback<T>(cb: ((Boolean, Any?) -> Unit)?, repo: DranoLorMicRepository) : Forward<T>(cb, repo, log = "fetchRoomStatus")
    private class FetchPopBossCallback<T>(cb: ((Boolean, Any?) -> Unit)?) : Forward<T>(cb)
    private class FetchRoomInfoByIdCallback<T>(cb: ((Boolean, Any?) -> Unit)?, repo: DranoLorMicRepository) : Forward<T>(cb, repo, log = "fetchRoomInfoById")
    private class ApplyJoinRequestCallback<T>(cb: ((Boolean, Any?) -> Unit)?, repo: DranoLorMicRepository) : Forward<T>(cb, repo, log = "applyJoinRequest")
    private class RoundConsummateCallback<T>(cb: (Boolean, String?) -> Unit) : TextResult<T>(cb)
    private class FetchStarLeagueRewardCallback<T>(cb: ((Boolean, Any?) -> Unit)?) : Forward<T>(cb)

    /** Members info: the flag blocking a new request is cleared when the request ends, whatever its outcome. */
    private class MembersInfoSuccessCallback<T>(private val repo: DranoLorMicRepository, private val cb: ((Boolean, Any?) -> Unit)?) :
        (Call<ResponseBaseBean<T>>, T?) -> Unit {
        // Passes the data straight through with true. The repository reference is not used on this
        // path.
        override fun invoke(call: Call<ResponseBaseBean<T>>, data: T?) { cb?.invoke(true, data) }
    }

    private class MembersInfoFailureCallback<T>(private val repo: DranoLorMicRepository, private val cb: ((Boolean, Any?) -> Unit)?) :
        (Call<ResponseBaseBean<T>>, Throwable) -> Unit {
        /**
         * Turns the throwable into the same toast and ApiResult as Forward's failure path.
         */
        override fun invoke(call: Call<ResponseBaseBean<T>>, e: Throwable) { repo.handleFailureResult(cb, e) }
    }

    private class MembersInfoEndCallback(private val repo: DranoLorMicRepository, private val cb: ((Boolean, Any?) -> Unit)?) : () -> Unit {
        /**
         * Re-opens getMembersInfo for the next request. Until this runs, every later call returns
         * early.
         */
        override fun invoke() { repo.membersInfoRequestEnd = true }
    }

    /** The keepsake CP answer: its data on a successful envelope, (false, null) on any error. */
    private class FetchCpKeepsakeCallback(private val cb: (Boolean, KeepsakeSendCpBean?) -> Unit) : Observer<ResponseBaseBean<KeepsakeSendCpBean>> {
        /**
         * The Disposable is not kept, so the request cannot be cancelled from here.
         */
        override fun onSubscribe(d: Disposable) = Unit
        /**
         * A response whose isSuccess is false gives (false, null), so the server's message is not
         * passed on.
         */
        override fun onNext(t: ResponseBaseBean<KeepsakeSendCpBean>) { if (t.isSuccess) cb(true, t.data) else cb(false, null) }
        /**
         * Any stream error, transport or parsing alike, gives the same (false, null).
         */
        override fun onError(e: Throwable) = cb(false, null)
        override fun onComplete() = Unit
    }

    /** Behaviour event of a mic button click: the click's switch type is its status. */
    private class ClickMicEvent(private val type: Int) : (BehaviorEventDto) -> Unit {
        /**
         * BehaviorTrackService calls this to fill the event record for the "click-mic-button"
         * event.
         */
        override fun invoke(dto: BehaviorEventDto) {
            dto.event = "click-mic-button"
            dto.status = type
            // The room id is read when the tracker fills the record, from whatever room
            // DranoLorState holds then. It is null when there is no current room.
            dto.roomId = DranoLorState.currentRoom?.id
        }
    }
}
