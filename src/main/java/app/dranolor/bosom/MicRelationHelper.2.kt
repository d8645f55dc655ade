package app.dranolor.bosom

import androidx.fragment.app.Fragment
import cyvanex.ConfigManager
import app.dranolor.api.DranoLorApi
import com.cydanix.core.common.data.gift.Gift
import com.cydanix.core.common.data.bosom.AllRelationWrapper
import com.cydanix.core.common.data.live.DranoLorMember
import com.cydanix.feature.config.bean.AppConfiguration
import com.cydanix.dranolor.dranolor_api.jhgame.JhLiveWebGameFragment
import com.daltavia.core.common.api.ApiResult
import com.daltavia.core.common.api.ResponseBaseBean
import httpcall.RequestBuilder
import httpcall.launchRequest
import retrofit2.Call

object MicRelationHelper {

    /**
     * Handles the relation lookup for a mic seat and picks one outcome: open the relation view,
     * send a request gift, show a toast after refreshing, or request the chat relation.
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
            // Every later step, including the fallback open calls, runs only when this check
            // passes; otherwise the response is dropped.
            if (!canOpenMicRelation(fragment, isActive, initialTabTag, forceRefresh, options, sourceTag, micNum, userId)) {
                return
            }
            // A null body or a missing relation_ship does not fail; it opens the "self_relation"
            // tab with source "empty_body".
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
            // Only normal_ship 3 takes the gift path; every other value goes on to the state check
            // below.
            val isTripletRelation = selfRelation.normal_ship == 3
            if (isTripletRelation) {
                // Inclusive range: intimacy_relation 1 or 4 counts as existing, while 0, 5 or null
                // do not.
                val tripletRelationValues = IntRange(1, 4)
                val selfTripletRelation = selfRelation.intimacy_ship?.intimacy_relation
                val hasTripletRelation = selfTripletRelation != null &&
                    tripletRelationValues.contains(selfTripletRelation)
                // A gift request is sent only when no relation in 1..4 exists and the state is not
                // pending; otherwise control skips to the refresh and toast below.
                if (!hasTripletRelation && !pendingStates.contains(selfRelation.state)) {
                    val configuration = ConfigManager.getModuleConfigLive().get() as AppConfiguration?
                    val giftId = configuration?.audio_tryst_triadic_config?.request_bosom_friend_gift_id ?: 1017
                    launchRequest(
                        request = dranoLorApi.getGiftInfo(giftId),
                        configurer = {
                            onSuccess(object : Function2<Gift?, IResponse<Gift?>?, Unit> {
                                override fun invoke(gift: Gift?, response: IResponse<Gift?>?) {
                                    // A successful call with no gift ends here without opening
                                    // anything, unlike the error and failure handlers.
                                    val gift = gift ?: return
                                    AppLog.d(BosomRelationFragment.TAG, "requestGift gift.giftId:${gift.giftId}")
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
                                        fun performGiftInfo(data : Any?, cb : Any?, inv : Any?, num : String?, timestamp : String?, item : Any?, items : List<Any>){
                                            // A null gift record shows the toast and skips the
                                            // post-send update.
                                            if (data == null) {
                                                showToast(fragment, isActive, sourceTag, "礼物发送中")
                                                return
                                            }
                                            handlePostGiftSendUpdate(data)

                                        }
                                    }
                                    // Both roomId and the target list carry micNum as text, so
                                    // micNum 2 gives "2".
                                    val giftInfo = gift.run {
                                        RunGiftInfo(
                                            sendCallback = jhGiftSendResultHandler,
                                            giftInfo = this,
                                            count = 1,
                                            roomScene = 2,
                                            giftType = 1,
                                            roomId = micNum.toString(),
                                            giftCategory = 2,
                                            posGift = requestGiftInfo
                                        )
                                    }
                                    // Service rooms send through the module manager and return;
                                    // other fragments must be a JhLiveWebGameFragment, or no gift
                                    // is sent.
                                    if (fragment.isServiceRoom()) {
                                        val sendGiftManager = ModuleManager.getBooleanDefaultExistParams<IJhLiveSendGiftManager>(IJhLiveSendGiftManager::class.java)
                                        sendGiftManager.performGiftInfo(
                                            fragment = fragment,
                                            giftInfo = giftInfo,
                                            targetUserIds = arrayListOf(micNum.toString())
                                        )
                                        return
                                    }
                                    (fragment as? JhLiveWebGameFragment)?.performGiftInfo(giftInfo, arrayListOf(micNum.toString()))
                                }
                            })
                            onApiError(object : Function2<Gift?, ApiResult?, Unit> {
                                // An API error still opens the view, on the "gift" tab, so the
                                // user is not left without a response.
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
                                // The source is the throwable's simple class name; "network_error"
                                // is used only when the throwable is null.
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
                    // Returning here keeps the gift path from also reaching the state check and
                    // the chat relation request.
                    return
                }
                // Reached when a relation in 1..4 exists or a request is pending; the toast text
                // depends on which of the two applies.
                refreshMicRelation(gameFragment)
                showToast(
                    fragment,
                    isActive,
                    sourceTag,
                    if (selfRelation.state in pendingStates) "申请处理中，请等待对方回应" else "你们已建立关系"
                )
                return
            }
            // Non-triplet path: state 100 refreshes and shows a toast instead of requesting the
            // chat relation.
            val state = selfRelation.state
            if (state == 100) {
                refreshMicRelation(gameFragment)
                showToast(fragment, isActive, sourceTag, "申请已提交，请等待对方回应")
                return
            }
            // The user id is passed unchanged as the argument to getChatRelation.
            val avatar = userId
            launchRequest(
                request = dranoLorApi.getChatRelation(avatar),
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
     * Error handler for the relation lookup; it always opens the "self_relation" tab with source
     * "api_error".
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
     * Failure handler for the relation lookup; it matches the error handler except that the source
     * comes from the throwable.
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
}
