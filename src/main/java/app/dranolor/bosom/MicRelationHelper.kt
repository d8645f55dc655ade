/*
 * Handles requests from the live-room web game to open the relation UI for a mic seat, and turns
 * relation queries into a relation refresh, a playmate dialog, a relation-request gift or a toast.
 * openMicRelation checks the incoming JSON against DranoLorState.currentRoom and
 * MemberSession.uid. It then queries relations through DranoLorApi and finally calls
 * notifyMicRelationChanged on the host fragment. The nested classes are function objects plugged
 * into request builders, and each one sends its success case onward and its error cases to open
 * with a stage tag and a reason tag. Every asynchronous step checks the room, session, host and
 * seat again before acting, so a late response from a room the user has left is dropped.
 */
package app.dranolor.bosom

import androidx.fragment.app.Fragment
import com.cydanix.core.common.data.bosom.AllRelationWrapper
import com.cydanix.core.common.data.live.DranoLorMember
import com.cydanix.core.common.data.member.MemberPlaymateRelation
import com.cydanix.dranolor.dranolor_api.component.PublicLiveRootComponent
import com.cydanix.dranolor.dranolor_api.dialog.PublicLiveAddPlaymateDialog
import com.cydanix.dranolor.dranolor_api.jhgame.JhLiveWebGameFragment
import com.daltavia.core.common.api.ResponseBaseBean
import app.dranolor.api.DranoLorApi
import app.navigation.DefaultNavigator
import logging.Logger2
import task.TaskRunner
import retrofit2.Call
import httpcall.RequestBuilder
import cyvanex.ConfigManager
import com.cydanix.core.common.data.gift.Gift
import com.cydanix.feature.config.bean.AppConfiguration
import com.daltavia.core.common.api.ApiResult
import httpcall.launchRequest
import app.auth.HttpClientManager
import dranolor.state.DranoLorState
import org.json.JSONObject
import httpcall.enqueueResult
import app.session2.MemberSession
import threads.runOnMain
import toast.showToast

/**
 * 麦位亲密关系弹窗入口 Helper。
 */
object MicRelationHelper {

    /**
     * Request-builder configurer for a guest relation lookup: invoke registers a response handler
     * and two error handlers on the builder, so it must be applied before the request runs. The
     * relation is treated as existing only when normal_ship is 3 and intimacy_relation is 1
     * through 4. In that case the room info is reloaded instead of starting a new relation check.
     */
    class RelationRequestBlock(
        private val fragment: Fragment,
        private val onDone: () -> Boolean,
        private val source: String,
        private val allowMember: Boolean,
        private val micInfos: List<Pair<Int, String>>,
        private val roomId: String,
        private val micNum: Int,
        private val relationText: String,
        private val api: DranoLorApi,
        private val micSet: Set<Int>,
        private val liveFragment: JhLiveWebGameFragment,
        private val member: DranoLorMember,
    ) : (RequestBuilder<AllRelationWrapper>) -> Unit {

        override fun invoke(request: RequestBuilder<AllRelationWrapper>) {
            // The gate runs first because the response can arrive after the fragment or room has
            // changed; if it fails, nothing is shown.
            request.onResponse { _, body ->
                if (!canOpenMicRelation(fragment, onDone, source, allowMember, micInfos, roomId, micNum, relationText)) return@onResponse

                // A missing body and a missing relation_ship are reported the same way, with stage
                // "guest_relation" and reason "empty_body".
                val relationShip = body ?: run {
                    open(micNum, roomId, fragment, onDone, source, allowMember, micInfos, relationText,
                        "guest_relation", "empty_body")
                    return@onResponse
                }
                val relation = relationShip.relation_ship ?: run {
                    open(micNum, roomId, fragment, onDone, source, allowMember, micInfos, relationText,
                        "guest_relation", "empty_body")
                    return@onResponse
                }

                // A null intimacy_ship or intimacy_relation fails the range test, so for example
                // normal_ship 3 with no intimacy data counts as no relationship and goes to
                // openRelationCheck.
                val hasRelationship = run {
                    val isIntimacy = relation.normal_ship == 3 &&
                        relation.intimacy_ship?.intimacy_relation in 1..4
                    isIntimacy
                }

                if (!hasRelationship) {
                    openRelationCheck(api, roomId, source, relationText, fragment, onDone, allowMember,
                        micInfos, micNum, micSet, liveFragment, member)
                } else {
                    // An existing relationship only needs the room's mic data refreshed, followed
                    // by a confirmation toast.
                    liveFragment.reloadRoomInfoForMicRelation()
                    showToast(fragment, onDone, roomId, "麦位关系已更新")
                }
            }

            request.onApiError { _, _ ->
                open(micNum, roomId, fragment, onDone, source, allowMember, micInfos, relationText,
                    "guest_relation", "api_error")
            }

            // The reason tag is the exception's simple class name, for example
            // "SocketTimeoutException", or "network_error" when no error object is passed.
            request.onNetworkError { _, error ->
                open(micNum, roomId, fragment, onDone, source, allowMember, micInfos, relationText,
                    "guest_relation", error?.javaClass?.simpleName ?: "network_error")
            }
        }
    }

    /**
     * Callback for the playmate price lookup: it turns a MemberPlaymateRelation into an
     * add-playmate dialog for the given member, or reports a "playmate_price" failure through
     * open.
     */
    class PlaymatePriceCallback(
        private val micNum: Int,
        private val roomId: String,
        private val fragment: Fragment,
        private val onDone: () -> Boolean,
        private val source: String,
        private val allowMember: Boolean,
        private val micInfos: List<Pair<Int, String>>,
        private val relationText: String,
        private val member: DranoLorMember,
    ) : (Call<ResponseBaseBean<MemberPlaymateRelation>>,
        MemberPlaymateRelation?) -> Unit {

        override fun invoke(
            call: Call<ResponseBaseBean<MemberPlaymateRelation>>,
            data: MemberPlaymateRelation?,
        ) {
            // A null result is handled at once and never reaches the delayed task, so the dialog
            // is only built from real price data.
            val relationData = data ?: run {
                open(micNum, roomId, fragment, onDone, source, allowMember, micInfos,
                    relationText, "playmate_price", "empty_body")
                return
            }
            // The dialog is shown on a delayed task, so the open-conditions are checked again
            // inside it; the room or fragment may have changed during the delay.
            TaskRunner.runDelayed {
                if (!canOpenMicRelation(fragment, onDone, source, allowMember, micInfos,
                        roomId, micNum, relationText)
                ) return@runDelayed

                PublicLiveRootComponent.currentComponent?.checkWeakGuide()

                // Missing prices default to 0, so a relation with both price fields null opens the
                // dialog with original and discount gold of 0.
                val dialog = PublicLiveAddPlaymateDialog.newInstance(
                    member,
                    null,
                    relationData.isFree(),
                    relationData.original_gold_pay_pm ?: 0,
                    relationData.discount_gold_pay_pm ?: 0,
                )
                DefaultNavigator.showDialog(dialog)

                Logger2.log("JhRoomMicRelation",
                    "playmate dialog opened mic=$micNum room=$roomId")
            }
        }
    }


    /**
     * Callback for the user's own relation lookup, which picks one of four outcomes. It may report
     * a failure through open, start a relation-request gift, refresh with a toast, or continue
     * with a chat-relation request through PlaymateRelationRequestConfigurer.
     */
    class RelationRequestCallback(
        val requestBuilder: RequestBuilder<AllRelationWrapper>?,
        val dranoLorApi: DranoLorApi,
        val userId: String,
        // relation states of a request that still waits for the other side
        val pendingStates: Set<Int>,
        val fragment: Fragment,
        val isActive: () -> Boolean,
        val initialTabTag: String?,
        val forceRefresh: Boolean,
        val options: List<Pair<Int, String>>?,
        val sourceTag: String,
        val micNum: Int,
        val gameFragment: JhLiveWebGameFragment,
        val member: DranoLorMember
    ) : Function2<Call<ResponseBaseBean<AllRelationWrapper>>, AllRelationWrapper?, Unit> {
        override fun invoke(
            call: Call<ResponseBaseBean<AllRelationWrapper>>,
            response: AllRelationWrapper?
        ) {
            // The gate comes before the response is read, so a stale response leaves no visible
            // effect.
            if (!canOpenMicRelation(fragment, isActive, initialTabTag, forceRefresh, options, sourceTag, micNum, userId)) {
                return
            }
            val selfRelation = response?.relation_ship
            if (selfRelation == null) {
                open(
                    micNum = micNum,
                    sourceTag = sourceTag,
                    fragment = fragment,
                    isActive = isActive,
                    initialTabTag = initialTabTag,
                    forceRefresh = forceRefresh,
                    options = options,
                    userId = userId,
                    selfRelationTab = "self_relation",
                    openParameterSource = "empty_body"
                )
                return
            }
            // normal_ship 3 selects the intimacy branch; every path inside it returns, so the
            // state-100 and chat-relation steps below only run for other normal_ship values.
            val isTripletRelation = selfRelation.normal_ship == 3
            if (isTripletRelation) {
                val tripletRelationValues = IntRange(1, 4)
                val selfTripletRelation = selfRelation.intimacy_ship?.intimacy_relation
                val hasTripletRelation = selfTripletRelation != null &&
                    tripletRelationValues.contains(selfTripletRelation)
                // A gift request starts only when there is no intimacy relation in 1 through 4 and
                // the state is not pending. For example, intimacy_relation 2 falls through to the
                // toast, and so does a null intimacy with a pending state.
                if (!hasTripletRelation && !pendingStates.contains(selfRelation.state)) {
                    // The gift id comes from the live module configuration; 1017 is used when the
                    // configuration or the field is absent.
                    val configuration = ConfigManager.getModuleConfigLive().get() as AppConfiguration?
                    val giftId = configuration?.audio_tryst_triadic_config?.request_bosom_friend_gift_id ?: 1017
                    launchRequest(
                        request = dranoLorApi.getGiftInfo(giftId),
                        configurer = {
                            onSuccess(object : Function2<Gift?, IResponse<Gift?>?, Unit> {
                                override fun invoke(gift: Gift?, response: IResponse<Gift?>?) {
                                    // A null gift ends the success handler silently, with no
                                    // fallback to open.
                                    val gift = gift ?: return
                                    AppLog.d(BosomRelationFragment.TAG, "requestGift gift.giftId:${gift.giftId}")
                                    // The request payload carries the fetched gift id, the target
                                    // member's sex, the "triplet_relation_request" type and
                                    // state_type 4.
                                    val requestGiftInfo = RequestGiftInfo()
                                    requestGiftInfo.gift_id = gift.giftId
                                    requestGiftInfo.target_member_sex = member.member.sex
                                    requestGiftInfo.type = "triplet_relation_request"
                                    requestGiftInfo.state_type = 4
                                    val jhGiftSendResultHandler = object : IJhGiftSendResultHandler {
                                        override fun onGiftSent(result: JhGiftSendResultData) {
                                            performGiftInfo(
                                                result.giftRecord,
                                                result.trackInfo,
                                                result.sourceFragment,
                                                result.roomId,
                                                result.rosterStatus,
                                                result.isEventTracking,
                                                result.eventData
                                            )
                                        }
                                        // Only the first argument decides the outcome: a null gift
                                        // record shows the "sending" toast, and anything else goes
                                        // to handlePostGiftSendUpdate.
                                        fun performGiftInfo(data : Any?, cb : Any?, inv : Any?, num : String?, timestamp : String?, item : Any?, items : List<Any>){
                                            if (data == null) {
                                                showToast(fragment, isActive, sourceTag, "礼物发送中")
                                                return
                                            }
                                            handlePostGiftSendUpdate(data)

                                        }
                                    }
                                    // roomId carries the current room id and the target list
                                    // carries the target user id.
                                    val giftInfo = gift.run {
                                        // When there is no current room id, the elvis return
                                        // leaves the whole success handler, so no gift is sent.
                                        RunGiftInfo(
                                            sendCallback = jhGiftSendResultHandler,
                                            giftInfo = this,
                                            count = 1,
                                            roomScene = 2,
                                            giftType = 1,
                                            roomId = DranoLorState.currentRoom?.id ?: return,
                                            giftCategory = 2,
                                            posGift = requestGiftInfo
                                        )
                                    }
                                    // Service rooms send through the IJhLiveSendGiftManager
                                    // module. Other hosts send only when the fragment is a
                                    // JhLiveWebGameFragment, and otherwise nothing is sent. Both
                                    // paths target just userId.
                                    if (fragment.isServiceRoom()) {
                                        val sendGiftManager = ModuleManager.getBooleanDefaultExistParams<IJhLiveSendGiftManager>(IJhLiveSendGiftManager::class.java)
                                        sendGiftManager.performGiftInfo(
                                            fragment = fragment,
                                            giftInfo = giftInfo,
                                            targetUserIds = arrayListOf(userId)
                                        )
                                        return
                                    }
                                    (fragment as? JhLiveWebGameFragment)?.performGiftInfo(giftInfo, arrayListOf(userId))
                                }
                            })
                            onApiError(object : Function2<Gift?, ApiResult?, Unit> {
                                // Gift lookup failures are tagged with stage "gift", unlike
                                // relation lookup failures, which use "self_relation".
                                override fun invoke(result: Gift?, error: ApiResult?) {
                                    open(
                                        micNum = micNum,
                                        sourceTag = sourceTag,
                                        fragment = fragment,
                                        isActive = isActive,
                                        initialTabTag = initialTabTag,
                                        forceRefresh = forceRefresh,
                                        options = options,
                                        userId = userId,
                                        selfRelationTab = "gift",
                                        openParameterSource = "api_error"
                                    )
                                }
                            })
                            onFailure(object : Function2<Gift?, Throwable?, Unit> {
                                override fun invoke(result: Gift?, error: Throwable?) {
                                    open(
                                        micNum = micNum,
                                        sourceTag = sourceTag,
                                        fragment = fragment,
                                        isActive = isActive,
                                        initialTabTag = initialTabTag,
                                        forceRefresh = forceRefresh,
                                        options = options,
                                        userId = userId,
                                        selfRelationTab = "gift",
                                        openParameterSource = error?.javaClass?.simpleName ?: "network_error"
                                    )
                                }
                            })
                        }
                    )
                    return
                }
                // Reached when an intimacy relation already exists or the request is pending; the
                // toast text tells which, based on pendingStates.
                refreshMicRelation(gameFragment)
                showToast(
                    fragment,
                    isActive,
                    sourceTag,
                    if (selfRelation.state in pendingStates) "申请处理中，请等待对方回应" else "你们已建立关系"
                )
                return
            }
            val state = selfRelation.state
            // For relations outside the intimacy branch, state 100 means a submitted request, so
            // no further request is made.
            if (state == 100) {
                refreshMicRelation(gameFragment)
                showToast(fragment, isActive, sourceTag, "申请已提交，请等待对方回应")
                return
            }
            // All remaining states continue with a chat-relation query for the same user, carried
            // out by PlaymateRelationRequestConfigurer.
            launchRequest(
                request = dranoLorApi.getChatRelation(userId),
                configurer = PlaymateRelationRequestConfigurer(
                    micNum = micNum,
                    sourceTag = sourceTag,
                    fragment = fragment,
                    isActive = isActive,
                    initialTabTag = initialTabTag,
                    forceRefresh = forceRefresh,
                    options = options,
                    userId = userId,
                    member = member
                )
            )
        }
    }

    /**
     * API-error handler for the own-relation request; it reports stage "self_relation" with reason
     * "api_error" through open.
     */
    class RelationRequestErrorCallback(
        val micNum: Int,
        val sourceTag: String,
        val fragment: Fragment,
        val isActive: () -> Boolean,
        val initialTabTag: String?,
        val forceRefresh: Boolean,
        val options: List<Pair<Int, String>>?,
        val userId: String
    ) : Function2<Call<ResponseBaseBean<AllRelationWrapper>>, ApiResult?, Unit> {
        override fun invoke(
            call: Call<ResponseBaseBean<AllRelationWrapper>>,
            error: ApiResult?
        ) {
            open(
                micNum = micNum,
                sourceTag = sourceTag,
                fragment = fragment,
                isActive = isActive,
                initialTabTag = initialTabTag,
                forceRefresh = forceRefresh,
                options = options,
                userId = userId,
                selfRelationTab = "self_relation",
                openParameterSource = "api_error"
            )
        }
    }

    /**
     * Transport-failure handler for the own-relation request; the reason is the throwable's simple
     * class name, or "network_error" when it is null.
     */
    class RelationRequestFailureCallback(
        val micNum: Int,
        val sourceTag: String,
        val fragment: Fragment,
        val isActive: () -> Boolean,
        val initialTabTag: String?,
        val forceRefresh: Boolean,
        val options: List<Pair<Int, String>>?,
        val userId: String
    ) : Function2<Call<ResponseBaseBean<AllRelationWrapper>>, Throwable?, Unit> {
        override fun invoke(
            call: Call<ResponseBaseBean<AllRelationWrapper>>,
            error: Throwable?
        ) {
            open(
                micNum = micNum,
                sourceTag = sourceTag,
                fragment = fragment,
                isActive = isActive,
                initialTabTag = initialTabTag,
                forceRefresh = forceRefresh,
                options = options,
                userId = userId,
                selfRelationTab = "self_relation",
                openParameterSource = error?.javaClass?.simpleName ?: "network_error"
            )
        }
    }

    /**
     * 麦位关系请求与校验。
     */

    fun openMicRelation(host: Fragment, json: JSONObject?, canReply: () -> Boolean) {
        // Returns silently without a current room, a room id or a payload; no toast is shown for
        // these cases.
        val room = DranoLorState.currentRoom ?: return
        val id = room.id ?: return
        if (json == null) return
        // optInt gives 0 for a missing "micNum", which the range check rejects. optString gives an
        // empty string for a missing "uid", which the blank check rejects.
        val micNum = json.optInt("micNum")
        val targetUid = json.optString("uid")
        val uid = MemberSession.uid ?: ""
        // Only mic numbers 2 through 6 are accepted, for example 5 passes and 7 fails.
        if (micNum !in 2 until 7) return
        // The target must be another user, and the request must name the room currently held in
        // DranoLorState.
        if (targetUid!!.isBlank() || uid.isBlank() || uid == targetUid || json.optString("roomId") != id) return
        // Seat snapshots are compared only for mics 2 and 3; for micNum 4 to 6 this is false and
        // the pair query is skipped.
        val checkMicStatus = micNum in 2 until 4
        // Snapshot of the (mic_num, uid) pairs on mics 2 and 3, sorted, which
        // checkMicRelationAllowed later compares with a fresh snapshot to detect seat changes.
        val curMic = room.mic_areas
            ?.filter { it.mic_num in 2..3 }
            ?.sortedWith(MicNumComparator())
            ?.map { it.mic_num to it.uid }
        val fragment = host as? JhLiveWebGameFragment
        // The host must be a JhLiveWebGameFragment that currently reports it can show the UI; a
        // null cast result also blocks here.
        if (fragment?.canOpenMicRelationUi() != true) {
            Logger2.i("JhRoomMicRelation", "open blocked: host not displaying mic=$micNum room=$id")
            return
        }
        // A target not found among the room members gets a retry toast instead of silently
        // failing, because the member data may still be loading.
        val member = room.getMemberById(targetUid)
        if (member == null) {
            Logger2.w("JhRoomMicRelation", "open blocked: member missing mic=$micNum room=$id")
            showToastWhenReady(host, canReply, id, "用户资料更新中，请稍后重试")
            return
        }
        Logger2.i("JhRoomMicRelation", "open start mic=$micNum room=$id")
        // A new API instance is created on each call to openMicRelation.
        val api = HttpClientManager.create(DranoLorApi::class.java)
        val relationTypeIds = setOf(101, 102, 103, 104)
        // When checkMicStatus is false this list is empty, so the pair query below can only run
        // for mic 2 or 3.
        val micUsers = if (checkMicStatus) {
            room.mic_areas?.filter { it.mic_num in 2..3 && !it.uid.isNullOrBlank() } ?: emptyList()
        } else {
            emptyList()
        }
        // Exactly two occupied seats (mics 2 and 3 both taken) triggers a preliminary query
        // between those two occupants before the self-to-target check. One or zero occupants go
        // straight to the check.
        if (micUsers.size == 2) {
            // 两个麦位都有人时，先查询这两人之间的关系
            api.getAllRelations(1, id.toIntOrNull() ?: 0, micUsers[0].uid ?: "", micUsers[1].uid ?: "").enqueueResult {
                // The pair result itself is not read; success only moves on to the self-to-target
                // check.
                onSuccess {
                    doOpenRelationCheck(api, id, uid, targetUid, host, canReply, checkMicStatus, curMic, micNum, relationTypeIds, fragment, member)
                }
                // Errors from the pair query use stage "pair", so logs show which of the two
                // queries failed.
                onError {
                    tryOpenMicRelation(micNum, id, host, canReply, uid, checkMicStatus, curMic, targetUid, "pair", "error")
                }
                onFailure {
                    tryOpenMicRelation(micNum, id, host, canReply, uid, checkMicStatus, curMic, targetUid, "pair", "failure")
                }
            }
        } else {
            doOpenRelationCheck(api, id, uid, targetUid, host, canReply, checkMicStatus, curMic, micNum, relationTypeIds, fragment, member)
        }
    }

    /**
     * Logs the failed stage and reason, then shows a retry toast only if the open-conditions still
     * hold, so a failure after the user has left the room or seat stays silent.
     */
    private fun tryOpenMicRelation(
        micNum: Int,
        roomId: String,
        fragment: Fragment,
        isDialogEnable: () -> Boolean,
        uid: String,
        checkMicStatus: Boolean,
        curMic: List<Pair<Int?, String?>>?,
        targetUid: String?,
        openWhere: String?,
        openReason: String?
    ) {
        Logger2.w("JhRoomMicRelation", "open failed stage=$openWhere reason=$openReason mic=$micNum room=$roomId")
        if (checkMicRelationAllowed(fragment, isDialogEnable, uid, checkMicStatus, curMic, roomId, micNum, targetUid)) {
            showToastWhenReady(fragment, isDialogEnable, roomId, "关系信息加载失败，请稍后重试")
        }
    }

    /**
     * Shows the toast on the main thread, but only if the fragment is still added, the caller's
     * enable check passes and the current room id still equals curRoomId when the posted block
     * runs.
     */
    private fun showToastWhenReady(
        fragment: Fragment,
        isDialogEnable: () -> Boolean,
        curRoomId: String?,
        text: String
    ) {
        runOnMain {
            if (!fragment.isAdded) return@runOnMain
            if (!isDialogEnable()) return@runOnMain
            if (DranoLorState.currentRoom?.id != curRoomId) return@runOnMain
            showToast(text)
        }
    }

    /**
     * Checks the conditions, queries relations between the current user and the target, checks
     * again when the result arrives, and then notifies the host. The host is only notified if both
     * checks pass.
     */
    private fun doOpenRelationCheck(
        api: DranoLorApi,
        curRoomId: String,
        uid: String,
        curUid: String?,
        fragment: Fragment,
        isDialogEnable: () -> Boolean,
        checkMicStatus: Boolean,
        curMic: List<Pair<Int?, String?>>?,
        curMicNumber: Int,
        userLiveRelationTypeIds: Set<Int>,
        callback: JhLiveWebGameFragment?,
        curMember: DranoLorMember
    ) {
        if (!checkMicRelationAllowed(fragment, isDialogEnable, uid, checkMicStatus, curMic, curRoomId, curMicNumber, curUid)) {
            return
        }
        // A non-numeric room id is sent as 0. The target id cannot be null here because the
        // checkMicRelationAllowed call above compared it against a seat uid.
        api.getAllRelations(1, curRoomId.toIntOrNull() ?: 0, uid, curUid!!).enqueueResult {
            onSuccess {
                // The second check catches seat, room or session changes that happened while the
                // request was in flight.
                if (!checkMicRelationAllowed(fragment, isDialogEnable, uid, checkMicStatus, curMic, curRoomId, curMicNumber, curUid)) {
                    return@onSuccess
                }
                notifyMicRelation(callback)
            }
            // Errors from this query use stage "relation", unlike the "pair" stage of the
            // preliminary query.
            onError {
                tryOpenMicRelation(curMicNumber, curRoomId, fragment, isDialogEnable, uid, checkMicStatus, curMic, curUid, "relation", "error")
            }
            onFailure {
                tryOpenMicRelation(curMicNumber, curRoomId, fragment, isDialogEnable, uid, checkMicStatus, curMic, curUid, "relation", "failure")
            }
        }
    }

    /**
     * A null host makes this a no-op.
     */
    private fun notifyMicRelation(callback: JhLiveWebGameFragment?) {
        callback?.notifyMicRelationChanged()
    }

    /**
     * Returns true only when the fragment is added and enabled, the session user is still uid, the
     * mic 2–3 snapshot is unchanged when checkMicStatus is set, the host can show the UI, the room
     * id matches, and curUid still sits on curMicNumber.
     */
    private fun checkMicRelationAllowed(
        fragment: Fragment,
        isDialogEnable: () -> Boolean,
        uid: String,
        checkMicStatus: Boolean,
        curMic: List<Pair<Int?, String?>>?,
        curRoomId: String?,
        curMicNumber: Int,
        curUid: String?
    ): Boolean {
        if (!fragment.isAdded || !isDialogEnable()) return false
        // A logout or account switch during a request changes MemberSession.uid and stops the
        // flow.
        if (MemberSession.uid != uid) return false
        if (checkMicStatus) {
            val currentMic = DranoLorState.currentRoom?.mic_areas
                ?.filter { it.mic_num in 2..3 }
                ?.sortedBy { it.mic_num }
                ?.map { it.mic_num to it.uid }
            // List equality needs the same order and the same (mic_num, uid) pairs, so any join,
            // leave or swap on mic 2 or 3 fails the check.
            if (currentMic != curMic) return false
        }
        val host = fragment as? JhLiveWebGameFragment ?: return false
        if (!host.canOpenMicRelationUi()) return false
        if (DranoLorState.currentRoom?.id != curRoomId) return false
        // The target must still be on the same seat, for example a target who moved from mic 5 to
        // mic 6 fails; a room with no mic_areas also gives false.
        return DranoLorState.currentRoom?.mic_areas?.any {
            it.mic_num == curMicNumber && it.uid == curUid
        } == true
    }
}
