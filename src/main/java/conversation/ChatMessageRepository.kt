/*
 * Wraps the chat screen's server calls and local database reads behind callback-style methods.
 * Most request methods get a ChatMemberApi proxy from HttpClientManager (PrologueApi for the
 * prologue switch), turn their arguments into a request bean or multipart text parts, and enqueue
 * the call. Results come back through a lambda, usually true/false or the parsed bean, with false
 * or null on error. Message sends go through two private builders, sendMessageContent for text or
 * URL content and sendFileMessage for uploads. Both add the cached member's nickname and avatar
 * and pass the reply to MessageSendCallback with the queue set by setCallback. Stored data is read
 * through AppDatabase.manager, and loadConversation can queue a message sync through
 * MessageSyncQueue before it reads the stored conversation.
 */
package conversation

import app.auth.HttpClientManager
import app.badge.ChatCipherUtil
import app.badge.PageRequest
import app.badge.RunnableQueue
import badge.MessageSyncQueue
import app.env.ToastUtils
import app.session2.MemberSession
import app.util.isNullString
import chat.send.MessageSendCallback
import chat.ui.MessagesCallback
import com.cydanix.core.common.data.live.WarningTipsBean
import com.cydanix.core.common.data.member.JhGrowthTaskCardResult
import com.cydanix.core.common.data.member.Member
import com.cydanix.core.common.data.member.MemberRelation
import com.cydanix.core.common.data.member.MemberStateExtModel
import com.cydanix.core.common.data.member.ShituTaskDetailBean
import com.cydanix.feature.config.bean.AppConfiguration
import com.cydanix.msg.msg_common.bean.AiContentRequestBody
import com.cydanix.msg.msg_common.bean.AiContentsResponseBean
import com.cydanix.msg.msg_common.bean.ConversationDeleteRequestBean
import com.cydanix.msg.msg_common.bean.FollowTargetBody
import com.cydanix.msg.msg_common.bean.QuickWordsResponseBean
import com.cydanix.msg.msg_common.bean.SendMsgError
import com.cydanix.msg.msg_common.bean.net.ReadMsgBean
import com.cydanix.msg.msg_common.database.AppDatabase
import com.cydanix.msg.msg_common.msg.bean.ConversationBean
import com.cydanix.msg.msg_common.msg.bean.CreateConversationBean
import com.cydanix.msg.msg_common.msg.bean.HintCardApiResult
import com.cydanix.msg.msg_common.msg.bean.InRoomState
import com.cydanix.msg.msg_common.msg.bean.InviteJoinRoomBody
import com.cydanix.msg.msg_common.msg.bean.MsgBean
import com.cydanix.msg.msg_common.msg.bean.MsgBeanImpl
import com.cydanix.msg.msg_common.msg.bean.RelationSpaceTodayTaskBean
import cyvanex.ConfigManager
import httpcall.enqueueResult
import httpcall.launchHttp
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import game.logging.Logger
import network.service.ChatMemberApi
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import prologue.PrologueApi

class ChatMessageRepository : Placeholder() {

    /**
     * Queue passed to every MessageSendCallback built by the two send builders; it stays null
     * until setCallback is called, so sends made earlier pass null.
     */
    private var callback: RunnableQueue? = null
    /**
     * Read from MemberSession once, when the repository is built, and nothing here reassigns it;
     * its nickname and avatar fill the alias and avatar fields of every send.
     */
    private var member: Member? = MemberSession.member
    /**
     * Used as the log tag and as the owner tag of the PageRequest queued by loadConversation.
     */
    internal val tag = ChatMessageRepository::class.java.simpleName

    /**
     * Replaces the queue for sends started after this call; requests already enqueued keep the
     * queue they were built with.
     */
    fun setCallback(cb: RunnableQueue?) {
        callback = cb
    }

    /**
     * Follows or unfollows the target; the followType given here is sent as the body's type, and
     * FollowCallback decides which value reaches nextAction.
     */
    fun followTarget(targetId: String?, followType: Int?, followScene: String?, nextAction: (followType: Int) -> Unit) {
        // With a null or blank id the user sees a toast, an error is logged, and nextAction is
        // never called.
        if (targetId.isNullOrBlank()) {
            ToastUtils.showToast("操作失败，未获取到对方信息！")
            Logger.instance().e(tag, "applyFollow failed, targetId id empty,return!")
            return
        }
        val requestBody = FollowTargetBody().apply {
            this.target_id = targetId
            this.type = followType
            this.scene = followScene
        }
        HttpClientManager.create(ChatMemberApi::class.java).run {
            followTarget(requestBody).enqueue(FollowCallback(nextAction))
        }
    }



    /**
     * 获取用户会话状态
     */
    fun queryMemberState(memberId: String?, nextAction: (MemberStateExtModel?) -> Unit) {
        // A missing id is answered at once with null, so the caller always gets exactly one
        // answer; the later !! depends on this check having caught null ids.
        if (memberId.isNullString()) {
            nextAction.invoke(null)
            return
        }
        // The state comes from the sim-info list, asked for this one member.
        HttpClientManager.create(ChatMemberApi::class.java)
            .getSimInfo("intimate_room", listOf(memberId!!), "chat_detail")
            .enqueue(MemberStateCallback(nextAction, memberId))
    }

    /**
     * Reports only success or failure; the API takes the arguments in a different order (roomId,
     * uniqueId, type, msgId) from this method's signature.
     */
    fun quitFamilyAnswer(roomId: Int?, msgId: String?, uniqueId: Int, type: Int, nextAction: (success: Boolean) -> Unit) {
        HttpClientManager.create(ChatMemberApi::class.java).quitFamilyAnswer(roomId, uniqueId, type, msgId).enqueueResult {
            success {
                nextAction.invoke(true)
            }
            error {
                nextAction.invoke(false)
            }
        }
    }

    /**
     * Forwards the possibly null targetId unchanged and maps the result to a plain success flag.
     */
    fun requestByTarget(targetId: String?, nextAction: (success: Boolean) -> Unit) {
        HttpClientManager.create(ChatMemberApi::class.java).requestByTarget(targetId).enqueueResult {
            success {
                nextAction.invoke(true)
            }
            error {
                nextAction.invoke(false)
            }
        }
    }

    /**
     * 发送图片消息
     * @param memberId 目标用户id
     * @param file 文件
     * @param conversationType 会话类型
     */
    fun sendImageMessage(
        memberId: String,
        file: File?,
        conversationType: String,
        msgId: String?,
        msgOpe: Int?,
        msgUrl: String?,
        action: (MsgBean?, SendMsgError?) -> Unit
    ) {
        // Uploads the file as an "ImageDef" message; msgId, msgOpe and msgUrl are forwarded by
        // name so that audioDuration and quickWordsId keep their null defaults.
        sendFileMessage(memberId, file, "ImageDef", conversationType, action, msgId = msgId, msgOpe = msgOpe, msgUrl = msgUrl)
    }

    /**
     * 发送图片消息
     * @param memberId 目标用户id
     * @param content 图片url
     * @param conversationType 会话类型
     */
    fun sendImageMessageByContent(memberId: String, content: String, conversationType: String, action: (MsgBean?, SendMsgError?) -> Unit) {
        // Sends an already uploaded image as "ImageDef" content, so no file part is built and the
        // content string goes into meta[content].
        sendMessageContent(memberId, content, "ImageDef", conversationType, action = action)
    }

    /**
     * 发送文本消息
     * @param memberId 目标用户id
     * @param content 文本内容
     * @param conversationType 会话类型
     * @param risk_type 风控类型
     * @param quickWordsId 快捷语 id
     */
    fun sendTextMessage(
        memberId: String,
        content: String,
        conversationType: String,
        risk_type: String?,
        quickWordsId: String?,
        aiMsgId: String?,
        aiMsgEdit: Int?,
        aiReplyCharactor: String?,
        msgId: String?,
        msgOpe: Int?,
        msgUrl: String?,
        action: (MsgBean?, SendMsgError?) -> Unit
    ) {
        // Only the encrypted text is sent. When encryptContent returns null, no request is made
        // and action is never called, so callers get no error in that case.
        ChatCipherUtil.encryptContent(content)?.let {
            sendMessageContent(memberId, it, "TextDef", conversationType, risk_type, quickWordsId, aiMsgId, aiMsgEdit, aiReplyCharactor, msgId, msgOpe, msgUrl, action)
        }
    }

    /**
     * 发送音频消息
     * @param memberId 目标用户id
     * @param file 文件
     * @param conversationType 会话类型
     * @param audioDuration 语音时长
     * @param quickWordId 快捷语 id
     * @param action 回调
     */
    fun sendAudioMessage(memberId: String, file: File?, conversationType: String, audioDuration: String?, quickWordId: String?, action: (MsgBean?, SendMsgError?) -> Unit) {
        // Uploads the file as an "AudioDef" message with the duration as a text part; msgId,
        // msgOpe and msgUrl stay null.
        sendFileMessage(memberId, file, "AudioDef", conversationType, action, audioDuration = audioDuration, quickWordsId = quickWordId)
    }

    /**
     * Posts to the quick-word update endpoint; each null argument becomes a null part, and ope is
     * sent as its decimal text, for example 2 becomes "2".
     */
    fun sendMessageReport(id: String?, ope: Int?, text: String?, title: String?, msg_type: String?, cb: (Boolean) -> Unit) {
        HttpClientManager.create(ChatMemberApi::class.java).updateQuickWord(
            if (id != null) RequestBody.create("text/plain".toMediaTypeOrNull(), id) else null,
            if (ope != null) RequestBody.create("text/plain".toMediaTypeOrNull(), "$ope") else null,
            if (text != null) RequestBody.create("text/plain".toMediaTypeOrNull(), text) else null,
            if (title != null) RequestBody.create("text/plain".toMediaTypeOrNull(), title) else null,
            if (msg_type != null) RequestBody.create("text/plain".toMediaTypeOrNull(), msg_type) else null
        ).enqueueResult { success { cb.invoke(true) }; error { cb.invoke(false) } }
    }

    /**
     * Shared builder for content-based sends; mataType picks the message kind, for example
     * "TextDef" from sendTextMessage or "ImageDef" from sendImageMessageByContent.
     */
    private fun sendMessageContent(
        memberId: String,
        content: String,
        mataType: String,
        conversationType: String,
        riskKey: String? = null,
        quickWordId: String? = null,
        aiMsgId: String? = null,
        aiMsgEdit: Int? = null,
        aiSmartReplyCharactor: String? = null,
        msgId: String? = null,
        msgOpe: Int? = null,
        msgUrl: String? = null,
        action: (MsgBean?, SendMsgError?) -> Unit
    ) {
        val selfId = RequestBody.create("text/plain".toMediaTypeOrNull(), memberId)
        val type = RequestBody.create("text/plain".toMediaTypeOrNull(), mataType)
        val cvType = RequestBody.create("text/plain".toMediaTypeOrNull(), conversationType)
        // The content is a plain form field here, while sendFileMessage puts a file part under the
        // same meta[content] name.
        val meta_content = MultipartBody.Part.createFormData("meta[content]", content)
        // With no cached member, alias and avatar are still sent, as empty strings.
        val alias = RequestBody.create("text/plain".toMediaTypeOrNull(), member?.nickname ?: "")
        val avatar = RequestBody.create("text/plain".toMediaTypeOrNull(), member?.avatar ?: "")
        // The risk part is always present, as an empty string when riskKey is null, unlike the
        // optional parts below, which are left out when null.
        val risk = RequestBody.create("text/plain".toMediaTypeOrNull(), riskKey ?: "")
        val quickWordId = if (quickWordId != null) RequestBody.create("text/plain".toMediaTypeOrNull(), quickWordId) else null
        val aiMsgId = if (aiMsgId != null) RequestBody.create("text/plain".toMediaTypeOrNull(), aiMsgId) else null
        // Numbers go out as text, for example aiMsgEdit = 1 becomes the part "1".
        val aiMsgEdit = if (aiMsgEdit != null) RequestBody.create("text/plain".toMediaTypeOrNull(), "$aiMsgEdit") else null
        // This field is tested with isNullString rather than a null check, so the !! relies on
        // that helper having caught nulls.
        val aiSmartReplyCharactor = if (!aiSmartReplyCharactor.isNullString()) RequestBody.create("text/plain".toMediaTypeOrNull(), aiSmartReplyCharactor!!) else null
        val msgId = if (msgId != null) RequestBody.create("text/plain".toMediaTypeOrNull(), msgId) else null
        val msgOpe = if (msgOpe != null) RequestBody.create("text/plain".toMediaTypeOrNull(), "$msgOpe") else null
        val msgUrl = if (msgUrl != null) RequestBody.create("text/plain".toMediaTypeOrNull(), msgUrl) else null
        // The reply reaches action through the send callback.
        HttpClientManager.create(ChatMemberApi::class.java)
            .sendMsg(
                selfId, type, meta_content, null, cvType, alias, avatar, risk, quickWordId, aiMsgId,
                aiMsgEdit, aiSmartReplyCharactor, msgId, msgOpe, msgUrl
            ).enqueue(
                MessageSendCallback(
                    callback,
                    SendMsgListenerAdapter(action)
                )
            )
    }

    /**
     * 发送文件消息
     * @param memberId 目标用户id
     * @param file 文件内容
     * @param mataType 消息类型
     * @param conversationType 会话类型
     * @param audioDuration 语音时长
     * @param quickWordsId 快捷语 id
     * @param action 回调
     */
    private fun sendFileMessage(
        memberId: String,
        file: File?,
        mataType: String,
        conversationType: String,
        action: (MsgBean?, SendMsgError?) -> Unit,
        audioDuration: String? = null,
        quickWordsId: String? = null,
        msgId: String? = null,
        msgOpe: Int? = null,
        msgUrl: String? = null
    ) {
        // Shared builder for upload sends; it fills the same sendMsg slots as sendMessageContent
        // but leaves risk and all AI fields null.
        val selfId = RequestBody.create("text/plain".toMediaTypeOrNull(), memberId)
        val type = RequestBody.create("text/plain".toMediaTypeOrNull(), mataType)
        val cvType = RequestBody.create("text/plain".toMediaTypeOrNull(), conversationType)
        val duration = if (audioDuration != null) RequestBody.create("text/plain".toMediaTypeOrNull(), audioDuration) else null
        // With a null file, neither the body nor the meta[content] part is built, and the request
        // goes out without content.
        val current = if (file != null) RequestBody.create("multipart/form-bean".toMediaTypeOrNull(), file) else null
        // The part's file name comes from the local file's name, for example "a.jpg"; the !! holds
        // because current is non-null only when file is.
        val uploadFile = current?.let { MultipartBody.Part.createFormData("meta[content]", file!!.name, it) }
        val alias = RequestBody.create("text/plain".toMediaTypeOrNull(), member?.nickname ?: "")
        val avatar = RequestBody.create("text/plain".toMediaTypeOrNull(), member?.avatar ?: "")
        val quickWords = if (quickWordsId != null) RequestBody.create("text/plain".toMediaTypeOrNull(), quickWordsId) else null
        val msgId = if (msgId != null) RequestBody.create("text/plain".toMediaTypeOrNull(), msgId) else null
        val msgOpe = if (msgOpe != null) RequestBody.create("text/plain".toMediaTypeOrNull(), "$msgOpe") else null
        val msgUrl = if (msgUrl != null) RequestBody.create("text/plain".toMediaTypeOrNull(), msgUrl) else null

        // Unlike sendMessageContent, the reply here goes through SendMsgCallbackAdapter before
        // reaching action.
        HttpClientManager.create(ChatMemberApi::class.java)
            .sendMsg(
                selfId, type, uploadFile, duration, cvType, alias, avatar, null, quickWords, null,
                null, null, msgId, msgOpe, msgUrl
            ).enqueue(
                MessageSendCallback(
                    callback,
                    SendMsgCallbackAdapter(action)
                )
            )
    }

    /**
     * 职业打招呼卡片
     */
    fun fetchHintCardInfo(targetId: String?, nextAction: (HintCardApiResult?, ShituTaskDetailBean?, JhGrowthTaskCardResult?) -> Unit) {
        // The three requests run one after another; a failed one gives null, and nextAction is
        // called once all have finished.
        CoroutineScope(Dispatchers.IO).launchHttp {
            // A null targetId is sent as an empty string to all three endpoints.
            val api = HttpClientManager.create(ChatMemberApi::class.java)
            val id = targetId.orEmpty()
            // 软件打招呼卡片
            val hintCardInfo = runCatching { api.getHintCard(id) }.getOrNull()
            // 师徒任务卡片
            val shituTaskDetailBean = runCatching { api.getStudentTasks(id) }.getOrNull()
            // 首页成长任务卡片
            val jhCardResult = runCatching { api.getGrowthTaskCard(id) }.getOrNull()
            // nextAction is called from inside the block started on the Dispatchers.IO scope, not
            // from a callback queue.
            nextAction.invoke(hintCardInfo, shituTaskDetailBean, jhCardResult)
        }
    }

    /**
     * 获取聊天列表数据
     * @param conversationId String 会话id
     * @param action 回调
     */
    fun queryMessages(conversationId: String?, msgId: String?, action: (List<MsgBeanImpl>?) -> Unit) {
        // A null conversation id becomes "" and a null msgId becomes "0"; MsgListQuery gets this
        // repository and action and runs on the database manager.
        AppDatabase.manager.execute(MsgListQuery(conversationId.orEmpty(), msgId ?: "0", this, action))
    }

    /**
     * 加载会话
     * @param needSyncMsg 是否先同步消息
     * @param conversationId 会话id
     * @param action 回调
     */
    fun loadConversation(needSyncMsg: Boolean?, conversationId: String?, action: (ConversationBean?) -> Unit) {
        // 会话id为空返回null
        if (conversationId.isNullString()) {
            // The caller always gets a single answer, null here, for a missing id.
            action.invoke(null)
            return
        }

        // A null needSyncMsg counts as false.
        if (needSyncMsg == true) {
            // 同步最新消息后查询
            val request = PageRequest(conversationId, tag, object : MessagesCallback {
                // The synced list is ignored; the conversation is read back from the database only
                // once the sync has answered.
                override fun onMessages(list: List<MsgBean>?) {
                    queryConversationFromDb(conversationId, action)
                }
            })
            MessageSyncQueue.enqueue(request)
        } else {
            // 不需要同步则直接查询
            queryConversationFromDb(conversationId, action)
        }
    }

    /**
     * 查询本地会话
     * @param conversationId 会话id
     * @param nextAction 回调
     */
    private fun queryConversationFromDb(conversationId: String?, nextAction: (ConversationBean?) -> Unit) {
        // A null id becomes ""; ConversationQueryBlock runs on the database manager and passes its
        // result to nextAction.
        AppDatabase.manager.execute(ConversationQueryBlock(conversationId.orEmpty(), nextAction))
    }

    /**
     * Errors raised by the request are turned into nextAction(null) through the exception handler;
     * otherwise the loader passes its result on.
     */
    fun fetchSpaceTodayTask(targetId: String?, nextAction: (RelationSpaceTodayTaskBean?) -> Unit) {
        CoroutineScope(Dispatchers.IO).launchHttp(httpExceptionHandler = { _, _, _ ->
            nextAction.invoke(null)
        }) {
            // 空间成长任务
            RelationSpaceTodayTaskLoader(targetId.orEmpty()) { nextAction.invoke(it) }.load()
        }
    }

    /** Whether the recommended-gift dialog may show for a chat with [targetId]; false when unknown. */
    fun checkRecomGiftPop(targetId: String?, action: (canSee: Boolean) -> Unit) {
        // An empty id is sent for a null target.
        HttpClientManager.create(ChatMemberApi::class.java).checkSquareGiftPop(targetId.orEmpty()).enqueueResult(false) {
            // A missing body or a can_see that is not true both give false.
            success { data -> action(data?.can_see == true) }
            error { _ -> action(false) }
        }
    }

    /**
     * The nullable targetId is passed unchanged, and InRoomStateCallback converts the reply for
     * nextAction.
     */
    fun fetchInRoomState(targetId: String?, nextAction: (InRoomState?) -> Unit) {
        val apiResult = HttpClientManager.create(ChatMemberApi::class.java).getTargetInRoom(targetId)
        apiResult.enqueue(InRoomStateCallback(nextAction))
    }

    /**
     * A null id is sent as "", and MemberRequestCallback passes the parsed member, if any, to
     * action.
     */
    fun fetchMember(targetId: String?, action: (Member?) -> Unit) {
        HttpClientManager.create(ChatMemberApi::class.java)
            .getMemberInfo(targetId.orEmpty()).enqueue(MemberRequestCallback(action))
    }

    /**
     * The first argument tells success from failure, so an empty but successful reply can be told
     * apart from an error; errors always give null.
     */
    fun fetchQuickWords(targetId: String?, action: (mode: Boolean, response: QuickWordsResponseBean?) -> Unit) {
        HttpClientManager.create(ChatMemberApi::class.java).getCustomQuickWords(targetId).enqueueResult {
            success {
                action.invoke(true, it)
            }
            error {
                action.invoke(false, null)
            }
        }
    }

    /**
     * Adds a custom quick word; all fields are optional and left out when null, and duration is
     * sent as text, for example 15 becomes "15".
     */
    fun uploadMedia(msg_type: String?, text: String?, title: String?, duration: Int?, file: File?, cb: (Boolean) -> Unit) {
        val msgType = if (msg_type != null) RequestBody.create("text/plain".toMediaTypeOrNull(), msg_type) else null
        val text = if (text != null) RequestBody.create("text/plain".toMediaTypeOrNull(), text) else null
        val title = if (title != null) RequestBody.create("text/plain".toMediaTypeOrNull(), title) else null
        val duration = if (duration != null) RequestBody.create("text/plain".toMediaTypeOrNull(), "$duration") else null
        val fileBody = if (file != null) RequestBody.create("multipart/form-bean".toMediaTypeOrNull(), file) else null
        // The upload part is named "file", unlike the meta[content] field used for message sends.
        val imageFile = if (fileBody != null) MultipartBody.Part.createFormData("file", file?.name, fileBody) else null
        HttpClientManager.create(ChatMemberApi::class.java)
            .addCustomQuickWord(msgType, text, title, duration, imageFile)
            .enqueueResult {
                success { cb.invoke(true) }
                error { cb.invoke(false) }
            }
    }

    /**
     * Sets the remark name for the conversation partner and reports only success or failure.
     */
    fun updateConversationSetting(userId: String?, remarkNickname: String?, cb: (Boolean) -> Unit) {
        HttpClientManager.create(ChatMemberApi::class.java)
            .setRemarkNickname(userId, remarkNickname)
            .enqueueResult {
                success { cb.invoke(true) }
                error { cb.invoke(false) }
            }
    }

    /**
     * The body's member_id is read from MemberSession.uid at call time, not from the cached member
     * field.
     */
    fun fetchAiContents(targetId: String?, cb: (Boolean, AiContentsResponseBean?) -> Unit) {
        val requestBody = AiContentRequestBody().apply {
            this.target_id = targetId
            this.member_id = MemberSession.uid
        }
        HttpClientManager.create(ChatMemberApi::class.java).getAiContents(requestBody)
            .enqueueResult {
                success { cb.invoke(true, it) }
                error { cb.invoke(false, null) }
            }
    }

    /**
     * 获取公告
     */
    fun fetchWarningTips(targetId: String?, nextAction: (bean: WarningTipsBean?) -> Unit) {
        // Errors reach nextAction as null, the same value a successful reply with no body would
        // give.
        HttpClientManager.create(ChatMemberApi::class.java)
            .getPublicPromote(targetId)
            .enqueueResult {
                success { nextAction.invoke(it) }
                error { nextAction.invoke(null) }
            }
    }

    /**
     * 设置免打扰
     * @param targetId String?
     * @param isNoDisturb Boolean?
     * @param cb Function1<[@kotlin.ParameterName] Boolean, Unit>
     */
    fun setNoDisturb(targetId: String?, isNoDisturb: Boolean?, cb: (Boolean) -> Unit) {
        // Only true becomes 1; false and null both turn do-not-disturb off with 0.
        HttpClientManager.create(ChatMemberApi::class.java)
            .setNoDisturb(targetId, if (isNoDisturb == true) 1 else 0)
            .enqueueResult {
                success { cb.invoke(true) }
                error { cb.invoke(false) }
            }
    }

    /**
     * 用户关系
     */
    fun fetchMemberRelation(targetId: String?, result: (MemberRelation) -> Unit) {
        // For a missing id, result is never called.
        if (targetId.isNullString()) {
            return
        }
        // The flag falls back to false when the configuration, its private chat rule or the flag
        // itself is missing.
        val configuration = ConfigManager.moduleConfigLive.get() as AppConfiguration?
        val chatObtainRuleConf = configuration?.private_chat_rule?.rule
        val openAndroid2 = chatObtainRuleConf?.fun_open_android2 ?: false
        // A null relation is dropped, so result only ever receives a non-null MemberRelation.
        HttpClientManager.create(ChatMemberApi::class.java)
            .getRelation(targetId, openAndroid2)
            .enqueue(MemberRelationCallback { it?.let(result) })
    }

    /**
     * 主动式拉黑与举报
     * @param action String
     * @param userId String?
     * @param callback Function1<[@kotlin.ParameterName] Boolean, Unit>
     */
    fun sendAction(action: String, userId: String?, callback: (Boolean) -> Unit) {
        // No request is made and callback is never called when the user id is missing.
        if (userId.isNullString()) {
            return
        }

        // The action string goes both to the server and to BlockToggleCallback, which builds the
        // boolean result.
        HttpClientManager.create(ChatMemberApi::class.java)
            .blockRelation(action, userId)
            .enqueue(BlockToggleCallback(action, callback))
    }

    /**
     * 创建会话
     * @param targetId String 对方 ID
     * @param source Int 来源
     * @param nextAction Function1<[@kotlin.ParameterName] CreateConversationBean?, Unit>
     */
    fun createConversation(targetId: String, source: Int, nextAction: (CreateConversationBean?) -> Unit) {
        // Errors reach nextAction as null.
        HttpClientManager.create(ChatMemberApi::class.java).meetToChat(targetId, source).enqueueResult {
            success { nextAction.invoke(it) }
            error { nextAction.invoke(null) }
        }
    }

    /**
     * 邀请/加入房间
     * @param data String?
     * @param targetId String?
     * @param direct String?
     * @param agree Boolean
     * @param nextAction Function1<[@kotlin.ParameterName] Boolean, Unit>
     */
    fun handleRoomInvite(data: String?, targetId: String?, direct: String?, agree: Boolean, nextAction: (success: Boolean) -> Unit) {
        // Only "invite" and "join" are handled; any other direct value, including null, makes no
        // request and never calls nextAction.
        if (direct == "invite") {
            // Refusals go to the same endpoint for both directions, so direct is passed along to
            // tell the server which one is refused.
            if (agree) {
                // 邀请进房
                HttpClientManager.create(ChatMemberApi::class.java).inviteToGroup(data, targetId)
                    .enqueueResult {
                        success { nextAction.invoke(true) }
                        error { nextAction.invoke(false) }
                    }
            } else {
                // 拒绝邀请
                HttpClientManager.create(ChatMemberApi::class.java).refuseGroup(data, targetId, direct)
                    .enqueueResult {
                        success { nextAction.invoke(true) }
                        error { nextAction.invoke(false) }
                    }
            }
        } else if (direct == "join") {
            // Agreeing to a join request calls joinGroup, and declining falls through to
            // refuseGroup with direction "join".
            if (agree) {
                // 加入房间
                HttpClientManager.create(ChatMemberApi::class.java).joinGroup(data, targetId)
                    .enqueueResult {
                        success { nextAction.invoke(true) }
                        error { nextAction.invoke(false) }
                    }
            } else {
                // 拒绝接受请求
                HttpClientManager.create(ChatMemberApi::class.java).refuseGroup(data, targetId, direct)
                    .enqueueResult {
                        success { nextAction.invoke(true) }
                        error { nextAction.invoke(false) }
                    }
            }
        }
    }

    /**
     * Both paths pass null as the second value, so callers only get the success flag.
     */
    fun updateMsgStatus(roomId: Int, uniqueId: Int, type: Int, msg_id: String, nextAction: (Boolean, Int?) -> Unit) {
        HttpClientManager.create(ChatMemberApi::class.java).joinFamilyAnswer(roomId, uniqueId, type, msg_id)
            .enqueueResult {
                success { nextAction.invoke(true, null) }
                error { nextAction.invoke(false, null) }
            }
    }

    /**
     * 发送房间邀请
     * @param inviteJoinRoomBody InviteJoinRoomBody
     * @param callback Function1<[@kotlin.ParameterName] Boolean, Unit>
     */
    fun sendRoomInvite(inviteJoinRoomBody: InviteJoinRoomBody, callback: (Boolean) -> Unit) {
        // Sends the given body unchanged and reports success or failure.
        HttpClientManager.create(ChatMemberApi::class.java).inviteJoinRoom(inviteJoinRoomBody)
            .enqueueResult {
                success { callback.invoke(true) }
                error { callback.invoke(false) }
            }
    }

    /**
     * 已读消息
     * @param memberId String?
     * @param lastMsgId Int
     * @param action Function1<[@kotlin.ParameterName] ReadMsgBean, Unit>
     */
    fun readMessage(memberId: String?, lastMsgId: Int, action: (ReadMsgBean?) -> Unit) {
        // readMsg's result is called with a safe call, so when it is null nothing is enqueued and
        // action is never invoked.
        HttpClientManager.create(ChatMemberApi::class.java).readMsg(memberId, lastMsgId)?.enqueue(ReadMsgCallback(action))
    }

    /**
     * 删除会话
     * @param targetIds List<String>?
     * @param action Function1<[@kotlin.ParameterName] Boolean, Unit>
     */
    fun deleteConversations(targetIds: List<String>?, action: (success: Boolean) -> Unit) {
        // The id list is passed on as given, including null.
        val requestBean = ConversationDeleteRequestBean().apply {
            target_list = targetIds
        }
        // The delete answers through ApiBoolCallback.
        HttpClientManager.create(ChatMemberApi::class.java).deleteConversation(requestBean).enqueue(ApiBoolCallback(action))
    }

    /**
     * 主动开启/关闭小rp
     * @param act Int?
     * @param sceneValue Int?
     * @param nextAction Function1<[@kotlin.ParameterName] Boolean, Unit>
     */
    fun handleSwitchPrologue(act: Int?, sceneValue: Int?, nextAction: (success: Boolean) -> Unit) {
        // The scene is fixed; only act and sceneValue come from the caller, and
        // UserSettingCallback turns the reply into the success flag.
        val scene = "switch_prologue_male"
        HttpClientManager.create(PrologueApi::class.java).switchPrologue(act, scene, sceneValue).enqueue(UserSettingCallback(nextAction))
    }

    /**
     * 获取用户未读消息数
     * @param missU Int
     * @param nextAction Function1<[@kotlin.ParameterName] Any?, Unit>
     */
    fun fetchUnreadCount(missU: Int, nextAction: (brief: Any?) -> Unit) {
        // The successful body is passed on untyped as Any?, and errors give null, the same value
        // as an empty success.
        HttpClientManager.create(ChatMemberApi::class.java)
            .missU(missU)
            .enqueueResult {
                success {
                    nextAction.invoke(it)
                }
                error {
                    nextAction.invoke(null)
                }
            }
    }

}
