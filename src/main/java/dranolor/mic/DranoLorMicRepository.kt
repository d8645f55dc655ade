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
import logging.AppCommonLogUtil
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

class DranoLorMicRepository : LiveRoomService {


    private val tag = DranoLorMicRepository::class.java.simpleName

    // Blocks a new members-info request while the previous one is still running
    private var membersInfoRequestEnd = true


    fun switchRoomMode(
        roomId: String?,
        mode: Int,
        callback: ((success: Boolean, result: Any?) -> Unit)?
    ) {
        AppCommonLogUtil.i(
            tag,
            "setRoomMode :: roomId = $roomId, mode = $mode"
        )
        enqueueResult(
            HttpClientManager.getApi(
                DranoLorApi::class.java
            ).setRoomMode(roomId, mode),
            cb = SetRoomModeCallback(callback, this)
        )
    }

    override fun switchMic(
        roomId: String?,
        type: Int,
        targetId: String?,
        callback: ((success: Boolean, result: Any?) -> Unit)?
    ) {
        AppCommonLogUtil.i(
            tag,
            "switchMic :: roomId = $roomId, type = $type, targetId = $targetId"
        )
        // 行为埋点，点击切麦按钮
        BehaviorTrackService
            .track("live", "click-mic-button", ClickMicEvent(type))
        val call = HttpClientManager.getApi(DranoLorApi::class.java)
            .switchMic(roomId, type, targetId)
        if (call != null) {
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

    override fun sendChatMessage(
        msgBean: PublicLiveChatMsgBean,
        callback: ((success: Boolean, result: Any?) -> Unit)?
    ) {
        AppCommonLogUtil.i(
            tag,
            "sendChatMessage :: "
        )
        enqueueResult(
            cb = SendChatMessageCallback(callback, this),
            call = HttpClientManager.getApi(
                DranoLorApi::class.java
            ).sendChatMessage(msgBean)
        )
    }

    override fun exitMic(
        roomId: String?,
        targetId: String?,
        callback: ((Boolean, Any?) -> Unit)?
    ) {
        AppCommonLogUtil.i(tag, "exitMic :: roomId = $roomId, targetId = $targetId")
        val call = HttpClientManager.getApi(DranoLorApi::class.java)
            .muteMic(roomId, targetId)
        if (call != null) {
            enqueueResult(
                cb = ExitMicCallback(
                    callback,
                    this,
                    roomId,
                    targetId
                ), call = call
            )
        }
    }

    override fun queryRoomMember(
        roomId: String?,
        targetId: String?,
        callback: ((success: Boolean, result: Any?) -> Unit)?
    ) {
        AppCommonLogUtil.i(
            tag,
            "banMicOnRoom :: roomId = $roomId， targetId = $targetId"
        )
        val call = HttpClientManager.getApi(DranoLorApi::class.java)
            .setUserBanMicStatus(roomId, targetId)
        if (call != null) {
            enqueueResult(
                call,
                cb = QueryRoomMemberCallback(callback, this)
            )
        }
    }

    fun setRoomHidden(roomId: String?, callback: ((Boolean, Any?) -> Unit)?) {
        enqueueResult(
            HttpClientManager.getApi(DranoLorApi::class.java)
                .switchProjectionLive(roomId, 2),
            cb = SetRoomHiddenCallback(callback)
        )
    }

    override fun applyMicNum(
        roomId: String?,
        micNum: Int,
        callback: ((success: Boolean, result: Any?) -> Unit)?,
        micCookType: Int?,
    ) {
        AppCommonLogUtil.i(
            tag, "applyMicNum :: " +
                    "roomId = $roomId, " +
                    "mic_num = $micNum, " +
                    "micCookType = $micCookType"
        )
        if (roomId != null && roomId.isNullString()) {
            return
        }
        val call = HttpClientManager.getApi(DranoLorApi::class.java)
            .applyMicNum(roomId, 1, micNum, micCookType)
        if (call != null) {
            enqueueResult(
                call = call,
                cb = ApplyMicNumCallback(callback, this, roomId, micNum)
            )
        }
    }

    fun lockMic(
        roomId: String?,
        state: Int,
        micNum: Int,
        callback: ((Boolean, Any?) -> Unit)?
    ) {
        AppCommonLogUtil.i(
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
        if (call != null) {
            enqueueResult(
                cb = SetMicLimitCallback(
                    callback,
                    micNum, state, this
                ), call = call
            )
        }
    }

    override fun fetchRoomDetail(roomId: String?, callback: ((Boolean, Any?) -> Unit)?) {
        enqueueResult(
            HttpClientManager.getApi(
                DranoLorApi::class.java
            ).transferFamily(roomId),
            cb = FetchRoomDetailCallback(callback)
        )
    }

    override fun fetchGiftDetail(giftId: Int?, callback: ((Boolean, Any?) -> Unit)?) {
        enqueueResult(
            HttpClientManager.getApi(
                DranoLorApi::class.java
            ).getGiftInfo(giftId),
            cb = FetchGiftDetailCallback(callback, this)
        )
    }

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

    override fun fetchRoomConfig(callback: ((Boolean, Any?) -> Unit)?) {
        enqueueResult(
            HttpClientManager.getApi(DranoLorApi::class.java).getRoomConfig(),
            cb = FetchRoomConfigCallback(
                callback,
                this
            )
        )
    }

    override fun selectGamePKMember(
        roomId: String?,
        micNum: Int?,
        uid: String?,
        ope: Int?,
        uniqueId: String?,
        callback: ((success: Boolean, result: Any?) -> Unit)?
    ) {
        AppCommonLogUtil.i(
            tag,
            "selectGamePKMember :: roomId = $roomId, mic_num = $micNum"
        )
        val call = HttpClientManager.getApi(DranoLorPkApi::class.java)
            .selectSudGameUsers(roomId, micNum, uid, ope, uniqueId)
        if (call != null) {
            enqueueResult(
                cb = SelectGamePKMemberCallback(callback, this),
                call = call
            )
        }
    }

    override fun kickOutRoom(
        roomId: String?,
        targetId: String?,
        blackSecond: String?,
        callback: ((Boolean, Any?) -> Unit)?
    ) {
        AppCommonLogUtil.i(
            tag,
            "kickOutRoom :: roomId = $roomId， targetId = $targetId"
        )
        val call = HttpClientManager.getApi(DranoLorApi::class.java)
            .goOutOfRoom(roomId, targetId, blackSecond)
        if (call != null) {
            enqueueResult(
                cb = KickOutRoomCallback(
                    callback,
                    this
                ), call = call
            )
        }
    }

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

    fun setShowType(
        roomId: String?,
        showType: Int?,
        callback: ((Boolean, Any?) -> Unit)?
    ) {
        enqueueResult(
            call = HttpClientManager.getApi(
                DranoLorApi::class.java
            ).setShowType(roomId, showType),
            cb = ShowTypeCallback(callback)
        )
    }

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

    fun exitChatRoom(
        roomId: String?,
        callScene: String,
        callback: ((Boolean, Any?) -> Unit)?
    ) {
        AppCommonLogUtil.i(tag, "exitChatRoom :: ")
        AppCommonLogUtil.i(tag, "quit_room::from $this#exitDranoLorRoom")
        enqueueResult(
            call = HttpClientManager.getApi(DranoLorApi::class.java)
                .quitRoom(roomId, callScene),
            cb = ExitChatRoomCallback(callback, this, roomId, callScene)
        )
    }

    fun fetchDranoLorRoom(body: DranoLorRoomBody, callback: ((Boolean, Any?) -> Unit)?) {
        AppCommonLogUtil.i(
            tag,
            "fetchDranoLorRoom ::\n" +
                    "body = $body"
        )
        enqueueResult(
            call = HttpClientManager.getApi(
                DranoLorApi::class.java
            ).getDranoLorRoom(body),
            cb = FetchDranoLorRoomCallback(callback, this)
        )
    }

    fun fetchRedPeldeTiaInfo(
        roomId: Int?,
        callback: ((Boolean, Any?) -> Unit)?
    ) {
        AppCommonLogUtil.i(
            tag,
            "fetchRedPeldeTiaInfo ::\n" +
                    "roomId = $roomId"
        )
        enqueueResult(
            call = HttpClientManager.getApi(DranoLorApi::class.java)
                .getRedPeldeTiaInfo(roomId),
            cb = RedPeldeTiaInfoCallback(callback)
        )
    }

    fun fetchRedPeldeTiaRewardList(
        roomId: Int?,
        callback: ((Boolean, Any?) -> Unit)?
    ) {
        AppCommonLogUtil.i(tag, "fetchRedPeldeTiaRewardList ::\n" + "roomId = $roomId")
        enqueueResult(
            call = HttpClientManager.getApi(DranoLorApi::class.java)
                .grabRedPeldeTia(roomId),
            cb = RedPeldeTiaRewardCallback(callback)
        )
    }


    fun fetchMicStatus(type: Int, callback: ((Boolean, Any?) -> Unit)?) {
        enqueueResult(
            call = HttpClientManager.getApi(DranoLorApi::class.java).getHiUserList(type),
            cb = MicStatusCallback(callback, this)
        )
    }

    fun getMembersInfo(
        roomId: String?,
        uids: List<String>?,
        type: Int,
        callback: ((Boolean, Any?) -> Unit)?
    ) {
        AppCommonLogUtil.i(
            tag,
            "getMembersInfo :: " +
                    "roomId = $roomId, type= $type, mMembersInfoRequestEnd = $membersInfoRequestEnd\n" +
                    "uids = $uids"
        )
        if (!membersInfoRequestEnd) {
            return
        }
        membersInfoRequestEnd = false
        val call = HttpClientManager.getApi(DranoLorApi::class.java)
            .getRoomMembersInfo(roomId, uids, type)
        if (call != null) {
            enqueueResult(call = call, cb = {
                onSuccess(MembersInfoSuccessCallback(this@DranoLorMicRepository, callback))
                onFailure(MembersInfoFailureCallback(this@DranoLorMicRepository, callback))
                onEnd(MembersInfoEndCallback(this@DranoLorMicRepository, callback))
            })
        }
    }

    fun processRoomTask(roomId: Int?, callback: ((Boolean, Any?) -> Unit)?) {
        enqueueResult(
            call = HttpClientManager.getApi(DranoLorApi::class.java)
                .processRoomTask(roomId.toString()),
            cb = ProcessRoomTaskCallback(callback, this)
        )
    }

    fun fetchLiveTags(callback: ((Boolean, Any?) -> Unit)?) {
        enqueueResult(
            call = HttpClientManager.getApi(DranoLorApi::class.java).getActivityPop(),
            cb = FetchLiveTagsCallback(callback)
        )
    }

    fun setRoomLockState(
        lock: Boolean,
        roomId: String?,
        callback: ((Boolean, Any?) -> Unit)?
    ) {
        if (lock) {
            enqueueResult(
                call = HttpClientManager.getApi(DranoLorApi::class.java)
                    .lockRoom(roomId),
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

    fun handleInvitedJoinRoom(
        roomId: String?,
        type: Int,
        targetId: String?,
        callback: ((Boolean, Any?) -> Unit)?
    ) {
        AppCommonLogUtil.i(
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

    fun handleInvitedMicNum(
        roomId: String?,
        accept: Int,
        mic_num: Int,
        micCookType: Int,
        callback: ((Boolean, Any?) -> Unit)?
    ) {
        AppCommonLogUtil.i(
            tag,
            "handleInvitedMicNum :: roomId = $roomId, type = $accept"
        )
        val call = HttpClientManager.getApi(DranoLorApi::class.java)
            .replyInviteMic(roomId, accept, mic_num, micCookType)
        if (call != null) {
            enqueueResult(
                call = call,
                cb = HandleInvitedMicNumCallback(
                    callback,
                    micCookType,
                    accept,
                    this
                )
            )
        }
    }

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

    private fun handleFailureResult(
        callback: ((success: Boolean, result: Any?) -> Unit)?,
        e: Throwable?
    ) {
        val result = ApiResult()
        e?.let {
            result.error = ChatLogger.getErrorMessage(AppInfo.requireContext(), it)
            if (!result.error.isNullString()) {
                ToastUtils.showToast(result.error)
            }
        }
        AppCommonLogUtil.i(
            tag,
            "handlerFailureResult ::\n" +
                    "result = $result"
        )
        callback?.invoke(false, result)
    }

    fun inviteFriend(body: DranoLorInviteFriendBody?, callback: ((Boolean, Any?) -> Unit)?) {
        AppCommonLogUtil.i(tag, "inviteFriend :: body" + body)
        enqueueResult(
            call = HttpClientManager.getApi(DranoLorApi::class.java)
                .inviteJoinRoom(body),
            cb = InviteFriendCallback(callback, this)
        )
    }

    fun jumpMicNum(
        roomId: String?,
        micNum: Int,
        callback: ((Boolean, Any?) -> Unit)?
    ) {
        AppCommonLogUtil.i(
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

    fun fetchRoomMemberList(
        roomId: String,
        callback: ((Boolean, Any?) -> Unit)?
    ) {
        enqueueResult(
            call = HttpClientManager.getApi(
                DranoLorApi::class.java
            ).getActivityBanner(roomId),
            cb = FetchRoomMemberListCallback(callback)
        )
    }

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

    fun fetchRoomStatus(roomId: Int?, callback: ((Boolean, Any?) -> Unit)?) {
        enqueueResult(
            call = HttpClientManager.getApi(DranoLorApi::class.java)
                .getKnockDoorList(roomId.toString()),
            cb = FetchRoomStatusCallback(callback, this)
        )
    }

    fun fetchLiveConfig(callback: ((Boolean, Any?) -> Unit)?) {
        enqueueResult(
            call = HttpClientManager.getApi(DranoLorApi::class.java)
                .getPopBoss(),
            cb = FetchLiveConfigCallback(callback)
        )
    }

    fun fetchRoomInfoById(roomId: String?, callback: ((Boolean, Any?) -> Unit)?) {
        enqueueResult(
            call = HttpClientManager.getApi(DranoLorApi::class.java)
                .refreshRoomToken(roomId),
            cb = FetchRoomInfoByIdCallback(callback, this)
        )
    }

    fun applyJoinRequest(request: ApplyRequestBean, callback: ((Boolean, Any?) -> Unit)?) {
        enqueueResult(
            call = HttpClientManager.getApi(
                DranoLorApi::class.java
            ).applyJoin(request),
            cb = ApplyJoinRequestCallback(callback, this)
        )
    }

    fun fetchCpKeepsake(targetId: String, cb: (success: Boolean, result: KeepsakeSendCpBean?) -> Unit) {
        HttpClientManager.getApi(DranoLorApi::class.java)
            .getKeepsakeCp(targetId).observeOn(AndroidSchedulers.mainThread())
            .subscribe(FetchCpKeepsakeCallback(cb))
    }

    fun submitTask(
        id: String?,
        target: String,
        type: Int,
        taskId: Int?,
        cb: (success: Boolean, result: String?) -> Unit
    ) {
        enqueueResult(
            call = HttpClientManager.getApi(DranoLorApi::class.java)
                .consummateHeartRound(id, target, type, taskId),
            cb = SubmitTaskCallback(cb)
        )
    }

    fun fetchRoomRankList(
        roomId: String,
        type: Int,
        callback: ((success: Boolean, result: Any?) -> Unit)?
    ) {
        enqueueResult(
            call = HttpClientManager.getApi(DranoLorApi::class.java)
                .receiveStarLeagueReward(roomId, type),
            cb = FetchRoomRankListCallback(callback)
        )
    }

    private fun reportApiEvent(
        roomId: String?,
        eventType: String?,
        result: Boolean,
        errCode: String? = "",
        roundId: String? = ""
    ) {
        val tracker = AnalysisSdk.getService(IdentityManager::class.java) ?: return

        val event = AnalyticsEvent("app_event_live").apply {
            put("event_type", "api")
            put("content_type", eventType)
            put("room_id", roomId)
            put("success", result)
            if (!errCode.isNullString()) put("error", errCode)
            if (!roundId.isNullString()) put("message", roundId)
        }

        tracker.track(event)
    }


}
