/*
 * Holds the LiveData holders that a member-profile screen observes, and fires the member relation
 * requests whose callbacks fill them. Each load or action method gets the MemberRelationApi
 * service from HttpClientManager and sends one call. The `async` style reports through
 * onResult(success, result) and onError; the `enqueueResult` style reports through onSuccess,
 * onFailure and onError. Results are posted to the matching LiveData, and many methods share
 * errorMessageLiveData for failure text. The getX() methods return the same field instances, so
 * observers may use either the getter or the field.
 */
package com.cydanix.member.info.viewmodel

import androidx.lifecycle.ViewModel
import app.auth.HttpClientManager
import app.core.AppLogger
import app.env.AppInfo
import app.env.ToastUtils
import app.error.NetErrorCode
import app.event.CancelApplyEvent
import app.eventbus.EventBus
import logging.Logger2
import app.member.api.MemberRelationApi
import app.model.ShowSignal
import app.relation.RelationRefreshEvent
import router.Router
import task.TaskRunner
import strings.StringUtils
import com.cydanix.core.common.data.member.Member
import com.cydanix.core.common.data.member.MemberPlaymateRelation
import com.cydanix.core.common.data.member.MemberProfileBean
import com.cydanix.core.common.data.member.MemberRelation
import com.cydanix.member.info.bean.ApplyFriendResult
import com.cydanix.member.info.bean.ChatId
import com.cydanix.member.info.bean.ErrorInfo
import com.cydanix.member.info.bean.FriendDissolvePopupResult
import com.cydanix.member.info.bean.RelationCancelBean
import com.daltavia.core.common.utils.lifecycle.WrapLivedata
import httpcall.async
import httpcall.enqueueResult
import httpcall.ChatLogger
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody

class MemberInfoViewModel : ViewModel() {

    /**
     * Log tag used by checkRelation and applyFollow.
     */
    private val TAG = "MemberInfoViewModel"

    /**
     * 用户信息
     */
    val memberLiveData: WrapLivedata<Member> = WrapLivedata()
    /**
     * Gets NET_ERROR only from the onError branches of loadMember and checkRelation; other methods
     * report errors as text only.
     */
    val netStatusLiveData: WrapLivedata<NetErrorCode> = WrapLivedata()


    /**
     * 聊天对象ID
     */
    val chatIdLiveData: WrapLivedata<ChatId> = WrapLivedata()

    /**
     * 好友聊天ID
     */
    val friendChatIdLiveData: WrapLivedata<ChatId> = WrapLivedata()

    /**
     * 错误信息
     */
    val errorMessageLiveData: WrapLivedata<String> = WrapLivedata()

    val timestampLiveData: WrapLivedata<Long> = WrapLivedata()

    /**
     * 带跳转地址的错误信息
     */
    val errorInfoLiveData: WrapLivedata<ErrorInfo> = WrapLivedata()

    /**
     * 关系信息
     */
    val relationLiveData: WrapLivedata<MemberRelation> = WrapLivedata()

    /**
     * Carries the action string that sendAction passed in, so observers know which action
     * succeeded.
     */
    val successMessageLiveData: WrapLivedata<String> = WrapLivedata()
    val applyFriendResultLiveData: WrapLivedata<ApplyFriendResult> =
        WrapLivedata()
    /**
     * Gets the data returned by followMember in applyFollow.
     */
    val applyStatusLiveData: WrapLivedata<Int> = WrapLivedata<Int>()
    /**
     * Gets the chat_id field from getChatRecommend in loadChatIdString.
     */
    val chatIdStringLiveData: WrapLivedata<String> =
        WrapLivedata()
    val playmateRelationLiveData: WrapLivedata<MemberPlaymateRelation> =
        WrapLivedata()

    val profileLiveData: WrapLivedata<MemberProfileBean> = WrapLivedata()

    /**
     * Returns the field itself, not a copy, like every other getter here.
     */
    fun getNetStatus() = netStatusLiveData


    /**
     * 获得用户信息
     */
    fun getMember(): WrapLivedata<Member> {
        return memberLiveData
    }

    /**
     * 获取会员信息profile
     */
    fun getMemberProfile(): WrapLivedata<MemberProfileBean> {
        return profileLiveData
    }


    /**
     * 获得用户关系网络接口回调后结果
     */
    fun getMemberRelation(): WrapLivedata<MemberRelation> {
        return relationLiveData
    }


    /**
     * 网络请求错误信息
     */
    fun getErrorMessage(): WrapLivedata<String> {
        return errorMessageLiveData
    }


    /**
     * 带跳转地址的错误信息
     */
    fun getErrorInfo(): WrapLivedata<ErrorInfo> {
        return errorInfoLiveData
    }

    /**
     * 操作成功信息，值为执行成功的操作
     */
    fun getSuccessMessage(): WrapLivedata<String> {
        return successMessageLiveData
    }

    fun getApplyFriendResult(): WrapLivedata<ApplyFriendResult> {
        return applyFriendResultLiveData
    }

    fun getApplyStatus(): WrapLivedata<Int> {
        return applyStatusLiveData
    }


    fun getFriendChatId(): WrapLivedata<ChatId> {
        return friendChatIdLiveData
    }

    fun getChatId(): WrapLivedata<ChatId> {
        return chatIdLiveData
    }

    fun getChatIdString(): WrapLivedata<String> {
        return chatIdStringLiveData
    }

    /**
     * 加载成员信息 async
     */
    fun loadMember(targetId: String?, referPage: String) {
        // A null targetId is sent as an empty string. A failed result posts the server message,
        // and a transport error posts formatted text plus NET_ERROR.
        HttpClientManager.getService(MemberRelationApi::class.java).getMemberInfo(
            targetId.orEmpty(), referPage
        ).async {
            onResult { b, result ->
                if (b) {
                    getMember().postValue(result.data)
                } else {
                    getErrorMessage().postValue(result.message)
                }
            }
            onError {
                getErrorMessage().postValue(ChatLogger.format(AppInfo.requireContext(), it))
                getNetStatus().postValue(NetErrorCode.NET_ERROR)
            }
        }
    }

    /**
     * 加载成员资料 异步
     */
    fun loadMemberProfile(memberId: String?) {
        // Null or empty ids return at once with nothing posted.
        if (StringUtils.isNullString(memberId)) {
            return
        }
        HttpClientManager.getService(MemberRelationApi::class.java).getMemberProfile(memberId)
            .enqueueResult {
                // Only the success path is handled, so a failed or erroring request posts nothing.
                onSuccess { call, response ->
                    getMemberProfile().postValue(response)
                }
            }
    }

    /**
     * 发送邀请
     */
    fun sendInvitation(familyId: String?, targetId: String?) {
        // Null ids are passed to the API as they are. On success the user sees a toast and no
        // LiveData changes.
        HttpClientManager.getService(MemberRelationApi::class.java)
            .inviteFamilyJoin(familyId, targetId)
            .enqueueResult {
                onSuccess { call, response ->
                    ToastUtils.show("邀请成功")
                }
                // Text is posted only when a throwable is present; no onFailure handler is
                // registered.
                onError { call, throwable -> throwable?.let { getErrorMessage().postValue(ChatLogger.format(AppInfo.requireContext(), it)) } }
            }
    }


    /**
     * 检查关系 async
     */
    fun checkRelation(targetId: String?) {
        Logger2.debug(TAG, "test- checkRelation::memberId:${targetId}")
        HttpClientManager.getService(MemberRelationApi::class.java).getMemberRelations(targetId.orEmpty())
            .async {
                // On failure the relation is posted as null so observers drop the previous
                // relation, and a missing message becomes "".
                onResult { success, data ->
                    if (success) {
                        getMemberRelation().postValue(data.data)
                    } else {
                        getMemberRelation().postValue(null)
                        getErrorMessage().postValue(data.message ?: "")
                    }
                }
                // Transport errors also clear the relation and mark NET_ERROR.
                onError {
                    getMemberRelation().postValue(null)
                    getErrorMessage().postValue(ChatLogger.format(AppInfo.requireContext(), it))
                    getNetStatus().postValue(NetErrorCode.NET_ERROR)
                }
            }
    }

    /**
     * 获取聊天对象ID，结果不论成功与否都会下发
     */
    fun loadChatId(targetId: String?) {
        // Always asks with the fixed type "Normal".
        HttpClientManager.getService(MemberRelationApi::class.java)
            .getChatInfo(targetId.orEmpty(), "Normal")
            .async {
                // Posts result.data without checking success, so observers may get null. Errors
                // are ignored.
                onResult { success, result ->
                    getChatId().postValue(result.data)
                }
                onError { }
            }
    }

    /**
     * 获取好友聊天ID，未指定来源时使用 "home"
     */
    fun loadFriendChatId(targetId: String?, source: String? = null) {
        HttpClientManager.getService(MemberRelationApi::class.java)
            .sayHi(targetId.orEmpty(), source ?: "home")
            .async {
                onResult { success, result ->
                    if (success) {
                        getFriendChatId().postValue(result.data)
                    } else {
                        getErrorMessage().postValue(result.message)
                    }
                }
                onError {
                    getErrorMessage().postValue(ChatLogger.format(AppInfo.requireContext(), it))
                }
            }
    }

    /**
     * 获取聊天ID字符串
     */
    fun loadChatIdString(targetId: String?) {
        // The null check also lets targetId be passed as a non-null String. Failures and errors
        // are silent.
        if (targetId != null && !StringUtils.isNullString(targetId)) {
            HttpClientManager.getService(MemberRelationApi::class.java).getChatRecommend(targetId)
                .enqueueResult {
                    onSuccess { _, chatId ->
                        getChatIdString().postValue(chatId?.chat_id)
                    }
                    onFailure { call, result -> }
                    onError { call, throwable -> }
                }
        }
    }

    /**
     * 加关注
     */
    fun applyFollow(targetId: String?, type: String?) {
        // Blank ids count as missing too: a toast and a log replace the request.
        if (targetId.isNullOrBlank().not()) {
            // `type` is put in without quotes, so it must already be JSON text. For example,
            // targetId "42" and type "1" give {"target_id":"42", "type":1}.
            val json = "{\"target_id\":\"${targetId}\", \"type\":$type}"
            val body = RequestBody.create("application/json; charset=utf-8".toMediaTypeOrNull(), json)

            HttpClientManager.getService(MemberRelationApi::class.java).followMember(body).async {
                onResult { success, result ->
                    if (success) {
                        applyStatusLiveData.postValue(result.data)
                        // The refresh event goes out only after a successful follow.
                        EventBus.post(RelationRefreshEvent())
                    } else {
                        // A failure with no message returns without posting anything.
                        val message = result.message ?: return@onResult
                        getErrorMessage().postValue(message)
                    }
                }
                onError {
                    getErrorMessage().postValue(ChatLogger.format(AppInfo.requireContext(), it))
                }
            }
        } else {
            ToastUtils.show("操作失败，未获取到对方信息！")
            AppLogger.logger().e(TAG, "applyFollow failed, targetId id empty,return!")
        }
    }

    /**
     * 申请好友/撤销申请好友
     */
    fun applyFriend(applyFriend: Int, targetId: String?) {
        HttpClientManager.getService(MemberRelationApi::class.java).applyFriend(targetId, applyFriend).async {
            onResult { success, result ->
                if (success) {
                    applyFriendResultLiveData.postValue(result.data)
                } else {
                    // Only code 17000 goes to errorInfoLiveData, with the jump_url from
                    // result.data. A missing message or url becomes "". Other codes post the plain
                    // message.
                    if (result.code == 17000) {
                        errorInfoLiveData.postValue(
                            ErrorInfo(
                                result.code,
                                result.message ?: "",
                                result.data?.jump_url ?: ""
                            )
                        )
                    } else {
                        errorMessageLiveData.postValue(result.message)
                    }
                }
            }
            onError {
                errorMessageLiveData.postValue(ChatLogger.format(AppInfo.requireContext(), it))
            }
        }
    }

    /**
     * 解除好友关系
     */
    fun unbindFriend(targetId: String?) {
        HttpClientManager.getService(MemberRelationApi::class.java).unbindFriend(targetId).async {
            onResult { success, result ->
                if (success) {
                    // The server data is not used here. A local result with apply_friend_status 0
                    // is posted, then CancelApplyEvent is sent.
                    getApplyFriendResult().postValue(ApplyFriendResult().apply {
                        this.apply_friend_status = 0
                    })
                    EventBus.post(CancelApplyEvent())
                } else {
                    getErrorMessage().postValue(result.message)
                }
            }
            onError {
                getErrorMessage().postValue(ChatLogger.format(AppInfo.requireContext(), it))
            }
        }

    }

    /**
     * 执行关系操作，成功后下发该操作
     */
    fun sendAction(action: String, targetId: String?) {
        // Calls blockMember with the given action string and echoes that same action into
        // successMessage on success.
        HttpClientManager.getService(MemberRelationApi::class.java).blockMember(action, targetId).async {
            onResult { success, result ->
                if (success) {
                    getSuccessMessage().postValue(action)
                } else {
                    errorMessageLiveData.postValue(result.message)
                }
            }
            onError {
                errorMessageLiveData.postValue(ChatLogger.format(AppInfo.requireContext(), it))
            }
        }
    }

    /**
     * Calls back only on success, through TaskRunner.postDelayed rather than straight from the
     * response callback. On failure or error the callback is never called.
     */
    fun fetchDissolvePopup(
        targetId: String,
        callback: (FriendDissolvePopupResult?) -> Unit
    ) {
        HttpClientManager.getService(MemberRelationApi::class.java).getFriendDissolvePopup(targetId).async {
            onResult { success, result ->
                if (success) {
                    TaskRunner.postDelayed {
                        callback(result.data)
                    }
                }
            }
        }
    }

    /**
     * 移除/解除关系
     */
    fun removeRelation(
        targetId: String,
        action: Int,
        type: Int,
        typeDesc: String,
        withByebyeGift: Boolean = false,
        messageExchangeRecordId: String? = null,
    ) {
        // The request body takes action, target_id, type and with_byebye_gift from the arguments.
        val body = RelationCancelBean().apply {
            this.action = action
            this.target_id = targetId
            this.type = type
            this.with_byebye_gift = withByebyeGift
        }
        HttpClientManager.getService(MemberRelationApi::class.java).cancelIntimacyRelation(body).async {
            onResult { success, result ->
                if (success) {
                    // With the gift flag, success reloads the member with an empty referPage,
                    // sends ShowSignal and shows a "removed" toast. Without it, success only shows
                    // a "removal requested" toast.
                    if (withByebyeGift) {
                        loadMember(targetId, "")
                        EventBus.post(ShowSignal())
                        ToastUtils.show("已解除${typeDesc}关系")
                    } else {
                        ToastUtils.show("已申请解除${typeDesc}关系")
                    }
                } else {
                    // Code 50101 opens the buy dialog only when the gift flag is set, passing
                    // from="50101". The server message is still posted after that.
                    if (withByebyeGift && result.code == 50101) {
                        Router.build("/pay/buy_rose_dialog").withString(
                            "from",
                            "50101"
                        ).navigate()
                    }
                    result.message?.let { getErrorMessage().postValue(it) }
                    // Code 501123 navigates whatever the gift flag is, after any message has been
                    // posted.
                    if (result.code == 501123) {
                        Router.navigate("/show/remove/cp/time")
                    }
                }
            }
            onError {
                getErrorMessage().postValue(ChatLogger.format(AppInfo.requireContext(), it))
            }
        }
    }

}
