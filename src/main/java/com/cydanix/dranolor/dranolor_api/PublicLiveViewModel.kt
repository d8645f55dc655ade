/*
 * ViewModel for a public live room page that forwards user actions to a lazily built mic
 * repository and turns the repository's callback results into flows for the page to collect. Each
 * callback launches into viewModelScope before it publishes, so flows are only updated from
 * coroutines in that scope. State that a page redraws from (mic open, mic type, layout rank,
 * online count, mid-autumn info, mic state, mic cook data) sits in StateFlows, while one-shot
 * results travel through SharedFlows. Shared room data comes from DranoLorState and the signed-in
 * user from MemberSession. A switch of the user's own mic is applied locally first, sent after a
 * 500 ms delay under a lock flag, and rolled back if the request fails.
 */
package com.cydanix.dranolor.dranolor_api

import com.cydanix.dranolor.dranolor_api.bean.DranoLorMemberListBean

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.cydanix.ads.bean.AdsBean
import com.cydanix.core.common.data.member.Family
import com.cydanix.core.common.data.member.Member
import com.cydanix.feature.common.bean.bean.dranolor.DranoLorRoom
import com.cydanix.feature.common.bean.bean.dranolor.MemberWrapper
import com.cydanix.feature.config.bean.AppConfiguration
import com.cydanix.core.common.data.live.PublicLiveCategoryBean
import com.cydanix.dranolor.dranolor_api.bean.ApplyRequestBean
import com.cydanix.dranolor.dranolor_api.bean.DranoLorInviteFriendBody
import com.cydanix.dranolor.dranolor_api.bean.DranoLorRoomMsg
import com.cydanix.dranolor.dranolor_api.bean.PublicLiveBannerActivityData
import com.cydanix.dranolor.dranolor_api.bean.PublicLiveChatMsgBean
import com.cydanix.dranolor.dranolor_api.bean.PublicLiveEditBody
import com.cydanix.dranolor.dranolor_api.bean.TwoActivityDada
import com.cydanix.dranolor.dranolor_api.family.bean.FamilyTaskStatus
import com.cydanix.dranolor.dranolor_api.family.bean.MidAutumnInfoBean
import com.daltavia.core.common.api.ApiResult
import ads.AdsManager
import cyvanex.ConfigManager
import app.live.model.CpDialogStatus
import app.env.AppInfo
import app.env.ToastUtils
import app.family.request.FamilyRepositoryProvider
import livebean.FriendMembersRequest
import livebean.MicCookData
import livebean.PacketRainRewardRequest
import livebean.RoomInfoBean
import dranolor.mic.DranoLorMicRepository
import dranolor.state.DranoLorState
import logging.Logger2
import game.logging.Logger
import mute.MuteTimer
import prefs.PrefsHolder
import model.RedPeldeTiaInfo
import app.session2.MemberSession
import app.util.isNullString
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class PublicLiveViewModel : ViewModel() {
    /**
     * Used only as the log tag for the Logger and Logger2 lines below.
     */
    private val tag = PublicLiveViewModel::class.java.simpleName

    //下行事件
    private val _navigationEvent = MutableSharedFlow<RedPeldeTiaInfo>()
    /**
     * The public flows are the same MutableSharedFlow objects as the private ones, so observers
     * could emit into them too. With no replay or buffer, a value emitted while nothing collects
     * is dropped.
     */
    val navigationEvent: MutableSharedFlow<RedPeldeTiaInfo> = _navigationEvent
    private val _dialogEvent = MutableSharedFlow<PacketRainRewardRequest>()
    val dialogEvent: MutableSharedFlow<PacketRainRewardRequest> = _dialogEvent

    /**
     * Starts as FriendMembersRequest(null, 0). respondHeartClick, through heartResponseResult,
     * replaces it with 1 or 2 in the second argument.
     */
    private val _micStateSharedFlow = MutableStateFlow(FriendMembersRequest(null, 0))
    val micState: StateFlow<FriendMembersRequest> = _micStateSharedFlow.asStateFlow()

    /**
     * Holds the user's mic as 1 (open) or 0 (closed) after initWithRoomInfo. switchMic writes its
     * raw type here. As a StateFlow it skips a value equal to the current one, so writing 1 over 1
     * notifies nobody.
     */
    private val _micNumSharedFlow = MutableStateFlow(0)
    val micNum: StateFlow<Int> = _micNumSharedFlow.asStateFlow()

    /**
     * Set only by updateMicNumResult, and only when the reply is for the room that is still
     * current.
     */
    private val _micCookSharedFlow = MutableStateFlow(MicCookData(null, null))
    val micCook: StateFlow<MicCookData> = _micCookSharedFlow.asStateFlow()

    /**
     * Set to 2 after a successful video join and to 1 after a successful non-video join. It stays
     * 0 until joinMic succeeds once.
     */
    private val _micTypeSharedFlow = MutableStateFlow(0)
    val micType: StateFlow<Int> = _micTypeSharedFlow.asStateFlow()

    private val _roomMsg = MutableSharedFlow<DranoLorRoomMsg>()
    val roomMsg: MutableSharedFlow<DranoLorRoomMsg> = _roomMsg

    /**
     * Replaced by loadOnlineCountResult whenever a reply carries an Int.
     */
    private val _onlineCount = MutableStateFlow(0)
    val onlineCount: StateFlow<Int> = _onlineCount.asStateFlow()

    private val _memberWrapper = MutableSharedFlow<MemberWrapper>()
    val memberWrapper: MutableSharedFlow<MemberWrapper> = _memberWrapper

    private val _roomInfo = MutableSharedFlow<RoomInfoBean>()
    val roomInfo: MutableSharedFlow<RoomInfoBean> = _roomInfo

    /**
     * Stays -1 until loadMicLayout succeeds, then holds the micNum that was asked for.
     */
    private val _rank = MutableStateFlow(-1)
    val rank: StateFlow<Int> = _rank.asStateFlow()

    /**
     * Starts from a default MidAutumnInfoBean. When the live config switch is off,
     * loadMidAutumnInfo sets it back to a new default bean.
     */
    private val _midAutumnInfo = MutableStateFlow(MidAutumnInfoBean())
    val midAutumnInfo: StateFlow<MidAutumnInfoBean> = _midAutumnInfo.asStateFlow()

    private val _midAutumnEvent = MutableSharedFlow<MidAutumnInfoBean>()
    val midAutumnEvent: MutableSharedFlow<MidAutumnInfoBean> = _midAutumnEvent

    private val _bannerExpand = MutableSharedFlow<Boolean>()
    val bannerExpand: MutableSharedFlow<Boolean> = _bannerExpand

    private val _bannerActivity = MutableSharedFlow<PublicLiveBannerActivityData>()
    val bannerActivity: MutableSharedFlow<PublicLiveBannerActivityData> = _bannerActivity


    private val _ads = MutableSharedFlow<AdsBean>()
    val ads: MutableSharedFlow<AdsBean> = _ads

    private val _twoActivity = MutableSharedFlow<TwoActivityDada>()
    val twoActivity: MutableSharedFlow<TwoActivityDada> = _twoActivity

    private val _familyTask = MutableSharedFlow<FamilyTaskStatus>()
    val familyTask: MutableSharedFlow<FamilyTaskStatus> = _familyTask

    /**
     * Module-internal handles to the private flows, so code in the same module can emit into them
     * without going through the methods below.
     */
    internal val onlineCountMutable get() = _onlineCount
    internal val familyTaskMutable get() = _familyTask
    internal val bannerExpandMutable get() = _bannerExpand
    internal val navigationEventMutable get() = _navigationEvent
    internal val bannerAdsFlow get() = _ads
    internal val qiaomenCountFlow get() = _micTypeSharedFlow
    /**
     * The unchecked casts only widen the generic type; erasure lets them pass at runtime. Callers
     * must still emit only the declared bean type, or collectors expecting that type fail when
     * they read it.
     */
    @Suppress("UNCHECKED_CAST")
    internal val bannerActivityInfoFlow get() = _bannerActivity as MutableSharedFlow<Any?>
    @Suppress("UNCHECKED_CAST")
    internal val midAutumnInfoFlow get() = _midAutumnInfo as MutableStateFlow<Any?>
    internal fun redPeldeTiaMutableOf() = _dialogEvent
    @Suppress("UNCHECKED_CAST")
    internal fun memberWrapperMutableOf() = _memberWrapper as MutableSharedFlow<MemberWrapper?>
    internal fun micStateMutableOf() = _micStateSharedFlow
    internal fun quickMatchMutableOf() = _roomMsg
    @Suppress("UNCHECKED_CAST")
    internal fun twoActivityMutableOf() = _twoActivity as MutableSharedFlow<Any?>

    // Repository 懒加载
    private val repository by lazy { DranoLorMicRepository() }

    // ===== 开关麦锁：防止快速重复点击 =====
    @Volatile
    private var micSwitchLocked = false
    /**
     * Holds the coroutine of the latest optimistic self-switch. The micSwitchLocked flag above is
     * set by switchSelfMicOptimistic and cleared by switchSelfMicResult or by the rollback in its
     * catch block.
     */
    private var micSwitchJob: Job? = null

    /**
     * Asks the family repository for the room's data and publishes it as a navigation event. The
     * request id is null when friendRoom is null.
     */
    fun loadRoomDetail(friendRoom: DranoLorRoom?) {
        val familyRepository = FamilyRepositoryProvider.repository
        // A failed call publishes nothing and the caller gets no signal.
        familyRepository.getFamilyRoomList(friendRoom?.id) { success, any ->
            if (success) {
                viewModelScope.launch {
                    loadRoomDetailResult(any)
                }
            }
        }
    }

    /**
     * Only a RedPeldeTiaInfo answer is published; any other type is dropped without a trace.
     */
    private suspend fun loadRoomDetailResult(any: Any?) {
        (any as? RedPeldeTiaInfo)?.let { _navigationEvent.emit(it) }
    }

    /**
     * Maps the number to the stored mic_state: 1 stays 1 and every other value becomes 2, so 0
     * gives 2. Nothing changes if there is no current room or the user is not in it.
     */
    private fun updateSelfMicState(micNum: Int) {
        DranoLorState.getCurrentRoom()?.getMemberById(MemberSession.getUid())?.mic_state = if (micNum != 1) 2 else 1
    }

    /**
     * micCookType goes as the last repository argument and also into the MicCookData fallback used
     * when the reply has no data of its own.
     */
    fun updateMicNum(roomId: String?, mic_num: Int, micCookType: Int? = null) {
        repository.applyMicNum(roomId, mic_num, { success, any ->
            viewModelScope.launch {
                updateMicNumResult(success, any, roomId, MicCookData(mic_num, micCookType))
            }
        }, micCookType)
    }

    private fun updateMicNumResult(success: Boolean, any: Any?, roomId: String?, asked: MicCookData) {
        // A response for a room that is no longer current is dropped, so a late reply can't
        // overwrite the new room's mic cook data. The answer's data is untyped: the seat asked for is the one taken.
        if (!success || roomId != DranoLorState.getCurrentRoom()?.id) return
        _micCookSharedFlow.value = any as? MicCookData ?: asked
    }

    /** The room's record of members [ids] fetched again; they reach the page through [micState] ([suspendGetMembersInfo]). */
    fun getMembersInfo(roomId: String?, ids: List<String>?, param: Int) {
        // A DranoLorMemberListBean reply is unwrapped to its list, or to the whole reply when the
        // list is null. Any other answer is passed on as it is, together with the ids and param
        // that were asked for.
        repository.getMembersInfo(roomId, ids, param) { success, any ->
            viewModelScope.launch { suspendGetMembersInfo(success, (any as? DranoLorMemberListBean)?.list ?: any, ids, param) }
        }
    }

    /**
     * Builds the category card for the current room and submits it. The reply is ignored in every
     * case.
     */
    fun submitPublicLiveCategory(liveCategory: Int) {
        val publicLiveCategoryBean: PublicLiveCategoryBean?
        if (liveCategory == 24) {
            publicLiveCategoryBean = PublicLiveCategoryBean()
            publicLiveCategoryBean.mode =
                if (DranoLorRoom.getModeSet().contains(liveCategory)) liveCategory else null
            publicLiveCategoryBean.rank = 4
            publicLiveCategoryBean.isSelected = true
            publicLiveCategoryBean.tag_id = 557
            publicLiveCategoryBean.tag_name = "cpdd"
            publicLiveCategoryBean.tag_type_id = -1
        } else if (liveCategory == 20) {
            publicLiveCategoryBean = PublicLiveCategoryBean()
            publicLiveCategoryBean.mode =
                if (DranoLorRoom.getModeSet().contains(liveCategory)) liveCategory else null
            publicLiveCategoryBean.rank = 15
            publicLiveCategoryBean.isSelected = true
            publicLiveCategoryBean.tag_id = 561
            publicLiveCategoryBean.tag_name = "王者开黑"
            publicLiveCategoryBean.tag_type_id = 80
        } else {
            publicLiveCategoryBean = PublicLiveCategoryBean()
            publicLiveCategoryBean.mode =
                if (DranoLorRoom.getModeSet().contains(liveCategory)) liveCategory else null
            publicLiveCategoryBean.tag_type_id = -1
            publicLiveCategoryBean.tag_id = -1
        }
        // room_id comes from the current room's string id. A missing room or a non-numeric id
        // sends null.
        repository.submitLiveEdit(PublicLiveEditBody().apply {
            room_id = DranoLorState.getCurrentRoom()?.id?.toIntOrNull()
            title_theme = DranoLorState.getCurrentRoom()?.title_theme
            card_info = publicLiveCategoryBean
        }) { _, _ -> }
    }

    /**
     * A thin pass-through; with no callback the reply is dropped.
     */
    fun setShowType(
        roomId: String?,
        showType: Int?,
        callback: ((Boolean, Any?) -> Unit)? = null
    ) {
        repository.setShowType(roomId, showType) { success, any ->
            callback?.invoke(success, any)
        }
    }

    // 家族任务状态，无家族或家族 id 为 0 时不请求
    fun loadFamilyTaskStatus() {
        // The family is read from the stored member each time. A null family or id 0 sends no
        // request at all.
        val family: Family? = MemberSession.getStorage().getMember().family
        if (family != null && family.id != 0) {
            repository.fetchTaskStatus { success, any ->
                if (success && any is FamilyTaskStatus) {
                    viewModelScope.launch {
                        _familyTask.emit(any)
                    }
                }
            }
        }
    }

    /**
     * On a successful clearScreenMsg call it emits true on bannerExpand. The reply data is not
     * read.
     */
    fun loadActivityBanner(roomId: String?) {
        repository.clearScreenMsg(roomId) { success, _ ->
            if (!success) return@clearScreenMsg
            viewModelScope.launch {
                _bannerExpand.emit(true)
            }
        }
    }

    /**
     * Only a successful TwoActivityDada reply is emitted; failures and other types are dropped.
     */
    fun loadTwoActivity() {
        repository.fetchActivityPop { success, any ->
            if (success && any is TwoActivityDada) {
                viewModelScope.launch {
                    _twoActivity.emit(any)
                }
            }
        }
    }

    /**
     * Hands the callback straight to the repository, so it runs on whatever thread the repository
     * uses, not in viewModelScope.
     */
    fun exitChatRoom(roomId: String?, callScene: String, result: ((Boolean, Any?) -> Unit)?) {
        repository.exitChatRoom(roomId, callScene, result)
    }

    // 更新房间flag
    fun updateRoomFlags(roomId: Int?, isBeauty: Boolean? = false, isAd: Boolean? = false) {
        // Although named after flags, it only fetches room info and emits it. isBeauty and isAd
        // are not used here.
        repository.fetchRedPeldeTiaInfo(roomId) { success, any ->
            if (!success) return@fetchRedPeldeTiaInfo
            viewModelScope.launch {
                updateRoomFlagsResult(any)
            }
        }
    }

    /** [updateRoomFlags] for the room id as the page holds it (a string), with the default flags. */
    fun updateRoomFlagsDefault(roomId: String?) = updateRoomFlags(roomId?.toIntOrNull())

    private suspend fun updateRoomFlagsResult(any: Any?) {
        (any as? RoomInfoBean)?.let { _roomInfo.emit(it) }
    }

    /**
     * Enables the mic in the room given by its numeric id as a string. A null roomId is sent as
     * null.
     */
    fun joinMic(roomId: Int?, isVideo: Boolean) {
        repository.setMicEnabled(true, roomId?.toString()) { success, any ->
            viewModelScope.launch {
                joinMicResult(success, any, isVideo)
            }
        }
    }

    /**
     * On failure a String reply is shown as a toast and micType keeps its old value.
     */
    private fun joinMicResult(success: Boolean, any: Any?, isVideo: Boolean) {
        if (!success) {
            (any as? String)?.let { ToastUtils.showToast(it) }
            return
        }
        _micTypeSharedFlow.value = if (isVideo) 2 else 1
    }

    /**
     * On success rank takes the requested micNum, for example 8 gives rank 8. The reply content is
     * ignored.
     */
    fun loadMicLayout(micNum: Int) {
        repository.fetchMicStatus(micNum) { success, _ ->
            if (!success) return@fetchMicStatus
            viewModelScope.launch {
                loadMicLayoutResult(micNum)
            }
        }
    }

    /**
     * Runs in a coroutine launched from the callback, so rank is written from viewModelScope.
     */
    private fun loadMicLayoutResult(micNum: Int) {
        _rank.value = micNum
    }

    fun lockMic(roomId: String?, state: Int, micNum: Int) {
        repository.lockMic(roomId, state, micNum) { _, _ -> }
    }

    // 锁麦 邀请上麦等的处理
    fun handleJoinOrInvite(operate: String?, isLock: Boolean, mic: Member?, nextAction: (Boolean) -> Unit) {
        // Only "join" and "invite" send a request. Any other operate value, including null, sends
        // nothing and never calls nextAction.
        when (operate) {
            "join" -> repository.setMicEnabled(isLock, mic?.id) { success, _ ->
                nextAction(success)
            }
            "invite" -> repository.setRoomLockState(isLock, mic?.id) { success, _ ->
                nextAction(success)
            }
        }
    }

    /**
     * Logs and forwards the invitation answer; the reply is ignored.
     */
    fun handleInvitedMic(roomId: String?, micNum: Int, uniqueId: String?) {
        Logger2.d(tag, "handleInvitedMic :: roomId = $roomId, type = $micNum")
        repository.handleInvitedJoinRoom(roomId, micNum, uniqueId) { _, _ -> }
    }

    fun handleInvitedMicNum(roomId: String?, status: Int, requestId: Int, micNum: Int) {
        Logger2.d(tag, "handleInvitedMicNum :: roomId = $roomId, type = $status")
        repository.handleInvitedMicNum(roomId, status, requestId, micNum) { _, _ -> }
    }

    // code = 4006 时重新拉取目标用户（缺省为自己）的信息
    private fun handleMicApiResult(roomId: String?, targetId: String?, result: ApiResult) {
        // Other codes are ignored. For this code the target's data is fetched again through
        // fetchRoomSetting with type 0.
        if (result.code == 4006) {
            // When targetId is null the signed-in user's id is used. If that is also null, nothing
            // is fetched.
            val uid = targetId ?: MemberSession.getUid()
            uid?.let { fetchRoomSetting(roomId, listOf(it), 0) }
        }
    }

    // 根据自己的麦状态初始化开麦状态
    fun initWithRoomInfo(pRoom: DranoLorRoom?) {
        // Publishes 1 if the user's member entry has the mic open and 0 if not. Nothing is
        // published when the room is null or the user is not in it.
        pRoom?.getMemberById(MemberSession.getUid())?.let { member ->
            viewModelScope.launch {
                _micNumSharedFlow.emit(if (member.isMicOpen) 1 else 0)
            }
        }
    }

    // 邀请好友加入房间
    fun inviteFriendToRoom(body: DranoLorInviteFriendBody?) {
        // Only a success leads to the log line; a failure is silent.
        repository.inviteFriend(body) { success, _ ->
            if (!success) return@inviteFriend
            viewModelScope.launch {
                inviteFriendResult(body)
            }
        }
    }

    private fun inviteFriendResult(body: DranoLorInviteFriendBody?) {
        Logger2.d(tag, "inviteFriendToRoom :: success, body = $body")
    }

    /**
     * Lets the page check whether a self mic switch is still in flight, for example to disable the
     * button.
     */
    fun isMicSwitchLocked(): Boolean {
        return micSwitchLocked
    }

    /**
     * Fire-and-forget request; success and failure look the same to the caller.
     */
    fun jumpMicNum(roomId: String?, micNum: Int) {
        repository.jumpMicNum(roomId, micNum) { _, _ -> }
    }

    // 活动Banner数据
    fun loadBannerActivityData(roomId: String?) {
        // The live module config decides whether the banner is loaded. A missing config or a false
        // or null switch returns early.
        val configuration = ConfigManager.getModuleConfigLive().get() as AppConfiguration?
        if (configuration?.public_live_banner?.activity_banner_expand_switch != true) {
            return
        }
        // The id must be non-null and also pass isNullString before a request is made.
        if (roomId != null && !roomId.isNullString()) {
            repository.fetchActivityBanner(roomId) { success, any ->
                if (success && any is PublicLiveBannerActivityData) {
                    viewModelScope.launch {
                        _bannerActivity.emit(any)
                    }
                }
            }
        }
    }

    /**
     * Each fetched AdsBean is emitted on ads. No room id is involved.
     */
    fun loadAds() {
        AdsManager.fetchAds { bean: AdsBean ->
            viewModelScope.launch {
                _ads.emit(bean)
            }
        }
    }

    /**
     * A null id does nothing and leaves the current value in midAutumnInfo.
     */
    fun loadMidAutumnInfo(id: String?) {
        if (id == null) return
        val configuration = ConfigManager.getModuleConfigLive().get() as AppConfiguration?
        if (configuration?.tt_ab_switch?.mid_autumn_switch != true) {
            viewModelScope.launch {
                _midAutumnInfo.emit(MidAutumnInfoBean())
            }
            return
        }
        // Only a successful MidAutumnInfoBean reply replaces the state. A failure keeps the
        // previous value.
        repository.fetchRoomSetting(id) { success, any ->
            if (!success || any !is MidAutumnInfoBean) return@fetchRoomSetting
            viewModelScope.launch {
                loadMidAutumnInfoResult(any)
            }
        }
    }

    private fun loadMidAutumnInfoResult(data: MidAutumnInfoBean) {
        _midAutumnInfo.value = data
    }

    /**
     * A successful reply that is not a MemberWrapper is dropped by loadMemberWrapperResult.
     */
    fun loadMemberWrapper(room_id: Int?) {
        repository.fetchRoomStatus(room_id) { success, any ->
            if (!success) return@fetchRoomStatus
            viewModelScope.launch {
                loadMemberWrapperResult(any)
            }
        }
    }

    private suspend fun loadMemberWrapperResult(any: Any?) {
        (any as? MemberWrapper)?.let { _memberWrapper.emit(it) }
    }

    /**
     * The online count changes only when the successful reply is an Int. For example, 37 sets
     * onlineCount to 37.
     */
    fun loadOnlineCount(room_id: Int?) {
        repository.processRoomTask(room_id) { success, any ->
            if (!success) return@processRoomTask
            viewModelScope.launch {
                loadOnlineCountResult(any)
            }
        }
    }

    private fun loadOnlineCountResult(any: Any?) {
        (any as? Int)?.let { _onlineCount.value = it }
    }

    /**
     * Works out today's date as yyyy-MM-dd in the default locale and does nothing when the switch
     * is off.
     */
    fun showDailyPopIfNeeded(isMidAutumnSwitchOn: Boolean) {
        val currentDateString =
            SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date())
        if (isMidAutumnSwitchOn) {
            val prefs = PrefsHolder.instance()
            // The same key is read twice, first for a date match and then for a leading "false".
            val needPopDate: String? = prefs.getString("need_pop_today")
            // A stored value that contains today's date and starts with "false" suppresses the
            // request. Any other stored value, or none, lets it through.
            if (needPopDate?.contains(currentDateString) == true) {
                val needPop: String? = prefs.getString("need_pop_today")
                if (needPop?.startsWith("false") == true) {
                    return
                }
            }

            // Builds where AppInfo.isVariantTwo is true never send the request. The reply is
            // ignored either way.
            if (!AppInfo.isVariantTwo) {
                repository.fetchPopBoss { _, _ -> }
            }
        }
    }

    /**
     * The callback gets the reply as an Int, or null when the reply is of any other type.
     */
    fun queryRoomMicState(roomId: String?, micNum: Int, callback: ((Boolean, Int?) -> Unit)) {
        repository.setMicState(roomId, micNum) { success, any ->
            callback.invoke(success, any as? Int)
        }
    }

    /**
     * Every path that does not send the request, and a failed request, marks the target's cached
     * CpDialogStatus as not yet shown. A successful request leaves it unchanged.
     */
    fun refreshCpApplyStatus(targetId: String, fromSelectCp: Boolean = false) {
        val roomInfo = DranoLorState.getCurrentRoom()
        // 只有 mode 为 21 的房间继续查询
        if (roomInfo?.mode != DranoLorRoom.ROOM_MODE_TWO) {
            // The cast needs the cached value to be a CpDialogStatus or null. A missing key gives
            // null and the reset is skipped.
            val status = DranoLorState.userGameCache[targetId] as CpDialogStatus?
            status?.setHasShownApplyDialog(false)
            return
        }
        // Only a male user who is on the mic goes on. Anyone else gets the reset and returns.
        val isSelfOnMic = DranoLorState.getRoomManager()?.isSelfOnMic() == true
        if (!isSelfOnMic || !MemberSession.getStorage().getMember().isMale()) {
            val status = DranoLorState.userGameCache[targetId] as CpDialogStatus?
            status?.setHasShownApplyDialog(false)
            return
        }
        // A blank id is logged and reset before any request goes out.
        if (targetId.isBlank()) {
            Logger.instance().i(tag, "requestCpApplyStatus targetId isBlank")
            val status = DranoLorState.userGameCache[targetId] as CpDialogStatus?
            status?.setHasShownApplyDialog(false)
            return
        }
        repository.fetchCpKeepsake(targetId) { success, _ ->
            if (!success) {
                val status = DranoLorState.userGameCache[targetId] as CpDialogStatus?
                status?.setHasShownApplyDialog(false)
            }
        }
    }

    /**
     * 申请关注房间
     * @param targetId 目标ID
     * @param roomId 房间ID
     * @param callback 回调
     */
    fun applyFollowRoom(
        targetId: String?,
        type: Int,
        roomId: String?,
        callback: ((Boolean, String?) -> Unit)
    ) {
        // A null or empty target fails at once through the callback with a fixed message, and no
        // request is sent.
        if (targetId.isNullOrEmpty()) {
            callback.invoke(false, "操作失败，请稍后重试")
            return
        }

        // The type is flipped: 1 becomes 2 and every other value becomes 1, so 0 gives 1.
        val follow = if (type == 1) 2 else 1
        val request = ApplyRequestBean()
        request.target_id = targetId
        request.type = follow
        // A null or non-numeric room id is sent as -1.
        request.room_id = roomId?.toIntOrNull() ?: -1
        request.scene = "follow_room"
        repository.applyJoinRequest(request) { success, errorMsg ->
            callback.invoke(success, errorMsg as? String)
        }
    }

    // 响应心动
    fun respondHeartClick() {
        Logger2.d(tag, "responseHeartClick isSelfResponse:" + DranoLorState.isSelfResponse())
        // When DranoLorState reports the mic as locked, nothing is sent or logged after the first
        // line.
        if (DranoLorState.isMicLocked()) return
        val currentRoom = DranoLorState.getCurrentRoom()
        // 取麦上最后一位非自己的成员，其 id 为空时不处理
        var peerId = ""
        // The loop keeps the last non-self mic member, so with several candidates the one later in
        // the list wins. If there is no other member, peerId stays empty and the request is still
        // sent.
        currentRoom?.getMicMembers()?.forEach { member ->
            if (member.id != MemberSession.getUid()) {
                // This return is non-local: a non-self mic member with a null id ends
                // respondHeartClick itself, so no request is sent.
                peerId = member.id ?: return
            }
        }
        // The self-response flag is read before the request so the result handler sees the value
        // from before selfResponse is set to true.
        val response = DranoLorState.isSelfResponse()
        // A flag that is already set sends type 2, otherwise type 1.
        val type = if (DranoLorState.isSelfResponse()) 2 else 1
        val taskId = DranoLorState.getTaskInfo()?.task_id
        repository.roundConsummate(currentRoom?.id, peerId, type, taskId) { success, _ ->
            if (success) {
                Logger2.d(tag, "responseHeartClick onResponse isPeerResponse:$response")
                // Marks the user as having responded, so the next call sends type 2.
                DranoLorState.selfResponse = true
                viewModelScope.launch {
                    heartResponseResult(response)
                }
            } else {
                Logger2.d(tag, "responseHeartClick onFailed")
            }
        }
    }

    /**
     * A true flag from before the request gives 2 and false gives 1. The member part is always
     * null.
     */
    private fun heartResponseResult(peerResponsed: Boolean) {
        _micStateSharedFlow.value = FriendMembersRequest(null, if (peerResponsed) 2 else 1)
    }


    /*
    获取中秋房间详细信息
     */
    fun loadMidAutumnDetail(roomId: String?, roomType: Int) {
        // A null room id sends nothing.
        if (roomId == null) return
        // The success flag is not checked; any reply that is a MidAutumnInfoBean is emitted on
        // midAutumnEvent, and any other reply is dropped.
        repository.fetchStarLeagueReward(roomId, roomType) { _, any ->
            val result = any as? MidAutumnInfoBean ?: return@fetchStarLeagueReward
            viewModelScope.launch {
                loadMidAutumnDetailResult(result)
            }
        }
    }

    private suspend fun loadMidAutumnDetailResult(result: MidAutumnInfoBean) {
        _midAutumnEvent.emit(result)
    }

    /**
     * Passes the mic seat operation through unchanged; the reply is ignored.
     */
    fun updateRoomMic(roomId: String?, mic_num: Int?, uid: String?, ope: Int?, unique_id: String?) {
        repository.selectGamePKMember(roomId, mic_num, uid, ope, unique_id) { _, _ -> }
    }

    /**
     * The block, if any, gets the raw success flag and result.
     */
    fun sendChatMsg(msgBean: PublicLiveChatMsgBean, block: ((Boolean, Any?) -> Unit)?) {
        repository.sendChatMessage(msgBean) { success, result ->
            block?.invoke(success, result)
        }
    }

    fun setMicLimit(roomId: String, state: Int, micNum: Int) {
        repository.setMicLimit(roomId, state, micNum) { _, _ -> }
    }

    fun switchRoomMode(roomId: String?, mode: Int, block: ((Boolean, Any?) -> Unit)? = null) {
        repository.switchRoomMode(roomId, mode) { success, any ->
            block?.invoke(success, any)
        }
    }

    /**
     * Despite the name, it calls the repository's switchProjectionLive and hands back its raw
     * reply.
     */
    fun loadRoomMicMember(roomId: String?, callback: ((Boolean, Any?) -> Unit)) {
        repository.switchProjectionLive(roomId) { success, any ->
            callback.invoke(success, any)
        }
    }

    /**
     * Uses the same repository call as getMembersInfo. Here only a successful
     * PacketRainRewardRequest reply reaches the page, through dialogEvent. handleMicApiResult uses
     * this to refresh a user.
     */
    fun fetchRoomSetting(roomId: String?, userIds: List<String>?, type: Int) {
        repository.getMembersInfo(roomId, userIds, type) { success, any ->
            viewModelScope.launch {
                fetchRoomSettingResult(success, any)
            }
        }
    }

    /**
     * Failures and other reply types emit nothing.
     */
    private suspend fun fetchRoomSettingResult(success: Boolean, any: Any?) {
        if (success && any is PacketRainRewardRequest) {
            _dialogEvent.emit(any)
        }
    }

    /**
     * Routes a mic switch either to the optimistic self path or to a plain request whose result is
     * applied only after the reply.
     */
    fun switchMic(roomId: String?, type: Int, targetId: String?, fromUserClick: Boolean = false) {
        Logger2.d(tag, "switchMic :: roomId = $roomId, type = $type, targetId = $targetId, fromUserClick = $fromUserClick")
        // A target equal to the user's own id becomes null, so "switch myself" is sent without a
        // target. For example, targetId == uid gives micTargetId null and isSelfSwitch true.
        val micTargetId = if (targetId == MemberSession.getUid()) null else targetId
        val isSelfSwitch = micTargetId == null || micTargetId == MemberSession.getUid()

        if (type == 1) {
            // Only opening (type 1) is blocked while muted. The toast shows whole seconds, so
            // 12500 ms left reads as 12s.
            if (MuteTimer.remainingMillis() > 0L) {
                ToastUtils.showToast("您已被系统禁声，剩余${MuteTimer.remainingMillis() / 1000}s")
                return
            }
        }

        // 自己操作自己的麦位：直接乐观更新 + 防抖，与 targetId 是否为空无关
        if (fromUserClick && isSelfSwitch) {
            // Self switches that do not come from a click take the plain request path below.
            switchSelfMicOptimistic(roomId, type, micTargetId, targetId)
            return
        }

        // 其他情况直接请求，无乐观更新
        repository.lockMic(roomId, type, micTargetId) { success, result ->
            viewModelScope.launch {
                // isSelfSwitch decides whether the local member's mic_state changes along with
                // micNum.
                switchMicResult(success, isSelfSwitch, type, result, roomId, targetId)
            }
        }
    }

    /**
     * 自己开关麦乐观更新：修改本地麦状态
     * 保持接口调用，防抖 500ms 防止快速重复点击，错误回滚
     */
    private fun switchSelfMicOptimistic(
        roomId: String?,
        type: Int,
        micTargetId: String?,
        targetId: String?
    ) {
        // A second click within the lock window is dropped, so the local state and the request
        // stay one-to-one.
        if (micSwitchLocked) {
            Logger2.d(tag, "switchSelfMicOptimistic :: locked, ignore")
            return
        }
        val room = DranoLorState.getCurrentRoom()
        // The state to roll back to: 1 if the user's mic is open, otherwise 0. It is also 0 when
        // the user is not found in the room.
        val oldMicNum = room?.getMemberById(MemberSession.getUid())?.let { if (it.isMicOpen) 1 else 0 } ?: 0
        // Set before the local update, so even a click that lands during the update is ignored.
        micSwitchLocked = true

        // 1. 乐观更新本地麦状态（点击瞬间变化）
        updateSelfMicState(type)
        // The page sees the change at once, before any request goes out.
        _micNumSharedFlow.value = type

        // Runs in viewModelScope, so clearing the ViewModel cancels the pending delay.
        micSwitchJob = viewModelScope.launch {
            // 延迟500ms再上报接口
            try {
                // During this delay the lock stays set; the request is sent only afterwards.
                delay(500L)
                // 2. 调用接口上报
                repository.lockMic(
                    roomId,
                    type,
                    micTargetId
                ) { success, result ->
                    viewModelScope.launch {
                        switchSelfMicResult(success, result, oldMicNum, roomId, targetId)
                    }
                }
            } catch (e: Exception) {
                // 接口异常，回滚
                updateSelfMicState(oldMicNum)
                // The catch also handles cancellation of the delay, since CancellationException is
                // an Exception. The state and lock are restored before it is rethrown.
                _micNumSharedFlow.value = oldMicNum
                micSwitchLocked = false
                throw e
            }
        }
    }

    private fun switchSelfMicResult(
        success: Boolean,
        result: Any?,
        oldMicNum: Int,
        roomId: String?,
        targetId: String?
    ) {
        // On failure micNum and mic_state go back to oldMicNum, a String reply becomes a toast and
        // an ApiResult goes to handleMicApiResult. Success keeps the optimistic state. In both
        // cases the lock is released after this block.
        if (!success) {
            // 失败：回滚到乐观更新前的状态
            updateSelfMicState(oldMicNum)
            _micNumSharedFlow.value = oldMicNum
            (result as? String)?.let { ToastUtils.showToast(it) }
            if (result is ApiResult) {
                handleMicApiResult(roomId, targetId, result)
            }
        }
        // 解锁
        micSwitchLocked = false
    }

    private suspend fun switchMicResult(
        callResult: Boolean,
        isSelfSwitch: Boolean,
        type: Int,
        result: Any?,
        roomId: String?,
        targetId: String?
    ) {
        // On success a self switch also updates the member's stored mic_state, while a switch for
        // another user changes only micNum.
        if (callResult) {
            if (isSelfSwitch) {
                updateSelfMicState(type)
            }
            // emit on a StateFlow sets its value, and an unchanged type is not re-sent.
            _micNumSharedFlow.emit(type)
        } else {
            (result as? String)?.let { ToastUtils.showToast(it) }
            if (result is ApiResult) {
                handleMicApiResult(roomId, targetId, result)
            }
        }
    }

    /**
     * viewModelScope is cancelled once the ViewModel is cleared, so repository callbacks that
     * arrive later launch coroutines that never run their bodies.
     */
    override fun onCleared() {
        super.onCleared()
        Logger.instance().i(tag, "onCleared")
    }

    companion object {
        /**
         * Lets code in the same module reach private members and the lock flag, for example to set
         * or clear micSwitchLocked without a real switch.
         */
        internal fun handleMicApiResultOf(vm: PublicLiveViewModel, roomId: String?, targetId: String?, result: ApiResult) =
            vm.handleMicApiResult(roomId, targetId, result)
        internal fun micNumMutableOf(vm: PublicLiveViewModel) = vm._micNumSharedFlow
        internal fun updateSelfMicStateFrom(vm: PublicLiveViewModel, micNum: Int) = vm.updateSelfMicState(micNum)
        internal fun setMicSwitchLocked(vm: PublicLiveViewModel, locked: Boolean) { vm.micSwitchLocked = locked }
    }
}
