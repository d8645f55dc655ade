/*
 * Connects a chat screen to a message repository: it sends messages, loads conversations, members
 * and messages, and forwards the server's answers back to the view. Text, audio, image and base64
 * sends are wrapped as jobs on this presenter's RunnableQueue, and runNext is called after
 * enqueuing. A successful send posts a MsgEvent on the EventBus and sets the "has_send_message"
 * pref. Many other calls forward to the repository, to the local AppDatabase executor or to
 * SimInfoFetcher, and some switch to the main thread through TaskRunner.runOnMain before calling
 * back. The conversationId field is filled in later on the main thread by resolveConversationId,
 * and clearAllMessages reads it.
 */
package app.conversation

import android.text.TextUtils
import app.badge.PageRequest
import app.badge.RunnableQueue
import app.badge.SimInfoFetcher
import badge.MessageSyncQueue
import app.chat.model.ChatFrom
import app.env.AppInfo
import app.env.ToastUtils
import app.eventbus.EventBus
import app.kit.JsonUtils
import pay.status.ChatBubbleFrames
import logging.Logger2
import app.navigation.DefaultNavigator
import prefs.PrefsHolder
import app.res.values.AppServices
import app.risk.ConversationRiskChecker
import task.TaskRunner
import app.util.isNullString
import chat.ui.ChatView
import chat.ui.MessagesLoadedCallback
import chat.ui.MessageSender
import chat.ui.SyncOptions
import chat.ui.SyncResultCallback
import com.cydanix.core.common.data.live.WarningTipsBean
import com.cydanix.core.common.data.member.JhGrowthTaskCardResult
import com.cydanix.core.common.data.member.MemberStateExtModel
import com.cydanix.core.common.data.member.ShituTaskDetailBean
import com.cydanix.msg.msg_common.bean.AiContentsResponseBean
import com.cydanix.msg.msg_common.bean.net.ReadMsgBean
import com.cydanix.msg.msg_common.database.AppDatabase
import com.cydanix.msg.msg_common.msg.bean.ConversationBean
import com.cydanix.msg.msg_common.msg.bean.HintCardApiResult
import com.cydanix.msg.msg_common.msg.bean.InRoomState
import com.cydanix.msg.msg_common.msg.bean.InviteJoinRoomBody
import com.cydanix.msg.msg_common.msg.bean.RelationSpaceTodayTaskBean
import com.cydanix.msg.msg_api.conversation.IRequestCallback
import com.cydanix.msg.msg_api.conversation.MemberRemarkNameResult
import conversation.ChatMessageRepository
import events.SensitiveEvent
import msgevent.MsgEvent
import java.io.File

/**
 * Implements MessageSender for the given ChatView, which receives send-button, input, message-list
 * and member updates.
 */
class ChatPresenter(private val mView: ChatView) : MessageSender {

    /**
     * One repository per presenter; init gives it this presenter's taskQueue as its callback.
     */
    private val repository = ChatMessageRepository()
    /**
     * Written on the main thread after resolveConversationId's database lookup finishes, and read
     * by clearAllMessages; null until then or when no conversation matches.
     */
    var conversationId: String? = null
    private val TAG: String = ChatPresenter::class.java.simpleName
    /**
     * Set by init's checkDialogShown callback and by setSmartGreetingEnabled.
     */
    var needShowPrologue: Boolean? = false
    /**
     * Read once from prefs in init.
     */
    var isShownOpenPrologueDialog: Boolean? = false
    var isShownDeleteConversationDialog: Boolean? = false
    var syncPending: Boolean? = false
    private var taskQueue: RunnableQueue? = null

    /**
     * The queue must exist before repository.setCallback runs, which is why the !! on the next
     * line cannot fail.
     */
    init {
        taskQueue = RunnableQueue()
        repository.setCallback(taskQueue!!)
        //初始化
        isShownOpenPrologueDialog =
            PrefsHolder.get().readBoolean("is_shown_open_prologue_dialog")
        isShownDeleteConversationDialog =
            PrefsHolder.get().readBoolean("is_shown_delete_conversation_dialog")
        // Only an exact false from prefs asks the server; a null value skips the check and leaves
        // needShowPrologue false.
        if (isShownOpenPrologueDialog == false) {
            // act 0 with no scene value; the answer arrives through the repository callback and is
            // stored in needShowPrologue.
            checkDialogShown(0, null) { isShownPrologue: Boolean ->
                needShowPrologue = isShownPrologue
            }
        }
    }


    override fun syncMsg(
        memberId: String?,
        lastMsgId: String?,
        callback: MessagesLoadedCallback?,
        resultCallback: SyncResultCallback?,
        options: SyncOptions?
    ) {
        // Packs the sync arguments into one PageRequest; the trailing false is passed through
        // unchanged.
        val pageRequest = PageRequest(
            memberId,
            lastMsgId,
            callback,
            resultCallback,
            options,
            false
        )
        // The request goes to the shared MessageSyncQueue rather than this presenter's
        // taskQueue, so ordering against sends made here is not guaranteed.
        MessageSyncQueue.enqueue(pageRequest)
    }

    override fun sendMessageFile(
        memberId: String?,
        audioFile: File?,
        audioDuration: String?,
        conversationType: String?,
        extraArgs: String?
    ) {
        AppServices.logger().i(
            TAG,
            "memberId = $memberId , audioDuration = $audioDuration , conversationType = $conversationType"
        )
        // A null memberId or conversationType drops the request with no callback and no change to
        // the send button.
        if (memberId != null && conversationType != null) {
            taskQueue?.enqueue {
                // The second callback argument is ignored, and a null result is neither posted nor
                // recorded.
                repository.sendAudioMessage(memberId, audioFile, conversationType, audioDuration, extraArgs) { result, _ ->
                    if(result != null){
                        EventBus.post(MsgEvent(result.newMsg()))
                        PrefsHolder.get()
                            .put("has_send_message", true)
                    }
                }
            }
            // Called right after enqueue, as every send in this class does.
            taskQueue?.runNext()
        }
    }

    override fun sendMessageText(
        memberId: String?,
        content: String?,
        conversationType: String?,
        risk_type: String?,
        conversationId: String?,
        quickWordsId: String?,
        aiMsgId: String?,
        aiMsgEdit: Int?,
        aiReplyCharactor: String?,
        msg_id: String?,
        msg_ope: Int?,
        msg_url: String?
    ) {
        AppServices.logger().i(
            TAG,
            "memberId = $memberId , content = $content , conversationType = $conversationType"
        )
        if (memberId != null && content != null && conversationType != null) {
            // The explicit risk_type wins whenever it is non-empty, e.g. "soft" is passed on
            // unchanged.
            var riskType = risk_type
            // 未指定风险类型且会话命中标记时，使用 force
            if (TextUtils.isEmpty(risk_type) && conversationId != null &&
                ConversationRiskChecker.riskLevel(conversationId) == 1
            ) {
                riskType = "force"
            }
            taskQueue?.enqueue {
                repository.sendTextMessage(
                    memberId,
                    content,
                    conversationType,
                    riskType,
                    quickWordsId,
                    aiMsgId,
                    aiMsgEdit,
                    aiReplyCharactor,
                    msg_id,
                    msg_ope,
                    msg_url
                ) { result, _ ->
                    if (result?.code == 20200) {
                        // The send button is re-enabled on both branches, even when result is
                        // null.
                        mView.sendButtonEnable(true)
                        // With result code 20200 only a SensitiveEvent carrying the typed content
                        // is posted; no MsgEvent is sent and the input is not cleared.
                        EventBus.post(SensitiveEvent(content))
                    } else {
                        mView.sendButtonEnable(true)
                        if (result != null) {
                            // Any other non-null result counts as sent: the message is posted, the
                            // input cleared and the pref set.
                            EventBus.post(MsgEvent(result.newMsg()))
                            mView.clearMessageInput()
                            PrefsHolder.get()
                                .put("has_send_message", true)
                        }
                    }
                }
            }
            taskQueue?.runNext()
            return
        }
        // Reached only when memberId, content or conversationType is null; nothing is sent, but
        // the button is still re-enabled.
        mView.sendButtonEnable(true)
    }

    override fun sendMessageImages(
        memberId: String?,
        filePath: List<String>,
        conversationType: String?,
        msg_id: String?,
        msg_ope: Int?,
        msg_url: String?
    ) {
        AppServices.logger().i(TAG, "memberId = $memberId , conversationType = $conversationType")
        if (memberId != null && conversationType != null) {
            // 已有地址时直接按地址发送，不再上传本地文件
            if (!msg_url.isNullOrEmpty() && msg_id != null) {
                repository.sendImageMessage(memberId, null, conversationType, msg_id, msg_ope, msg_url) { result, _ ->
                    if (result != null) {
                        EventBus.post(MsgEvent(result.newMsg()))
                        PrefsHolder.get()
                            .put("has_send_message", true)
                    }
                }
                return
            }
            // One queued job per path; an empty list enqueues nothing, though runNext is still
            // called.
            val files = filePath.map { File(it) }
            for (file in files) {
                taskQueue?.enqueue {
                    repository.sendImageMessage(memberId, file, conversationType, msg_id, msg_ope, msg_url) { result, _ ->
                        if (result != null) {
                            EventBus.post(MsgEvent(result.newMsg()))
                            PrefsHolder.get()
                                .put("has_send_message", true)
                        }
                    }
                }
            }
            taskQueue?.runNext()
        }
    }

    fun executeAction(action: String, targetId: String?, callback: (Boolean) -> Unit) {
        repository.sendAction(action, targetId, callback)
    }



    fun loadMemberRelation(memberId: String?) {
        // The view is updated from whatever thread the repository calls back on.
        repository.fetchMemberRelation(memberId) {  mView.updateMemberRelation(it) }
    }



    fun queryMemberState(memberId: String?, nextAction: (MemberStateExtModel?) -> Unit) {
        repository.queryMemberState(memberId, nextAction)
    }


    /**
     * 创建会话
     */
    fun createConversation(targetId: String, createScene: Int, innerSyncMsg: Boolean) {
        // On success the view, not this presenter's conversationId field, gets the new id, then
        // the conversation is synced and a ChatFrom event is posted.
        repository.createConversation(targetId, createScene) { bean ->
            if (bean != null && !bean.conversation_id.isNullString()) {
                mView.setConversationId(bean.conversation_id)
                syncConversation(innerSyncMsg, bean.conversation_id)
                EventBus.post(ChatFrom())
            } else {
                ToastUtils.show("创建会话失败")
                // After the failure toast, navigation back happens only in debug mode, on the main
                // thread.
                TaskRunner.runOnMain { if(AppInfo.isDebugMode())DefaultNavigator.navigateUp() }
            }
        }
    }

    fun checkConversation(conversationBean: ConversationBean?, nextAction: () -> Unit) {
        // The conversation is synced and read back from the database; nextAction always runs on
        // the main thread.
        repository.loadConversation(true, conversationBean?.id) {
            // Runs whatever loadConversation returns, and ignores its argument.
            TaskRunner.runOnMain { nextAction() }
        }
    }

    /**
     * 获取AI内容回复
     */
    fun fetchAiContents(memberId: String?) {
        repository.fetchAiContents(memberId) { success, bean ->
            view_notifyAiContents(success, bean)
        }
    }

    private fun view_notifyAiContents(success: Boolean, bean: AiContentsResponseBean?) {
        mView.notifyAiContents(success, bean)
    }

    fun syncConversation(needSyncMsg: Boolean?, conversationId: String?) {
        // The loaded bean, which may be null, is handed to the view on the main thread.
        repository.loadConversation(needSyncMsg, conversationId) { bean ->
            TaskRunner.runOnMain {
                mView.attachConversation(bean)
            }
        }
    }

    /**
     * 加载用户聊天消息
     */
    fun loadConversationMsgs(memberId: String?, minid: String?) {
        // Starts the async id lookup but does not wait for it; the message query below runs right
        // away.
        if (conversationId.isNullString()) {
            resolveConversationId(memberId)
        }
        repository.queryMessages(memberId, minid) { list ->
            // 稍作延迟后再刷新消息列表
            Thread.sleep(150)
            TaskRunner.runOnMain {
                // The first argument is true only when minid is exactly the string "0".
                mView.loadConversationMsg(minid == "0", list)
            }
        }
    }

    fun resolveConversationId(memberId: String?) {
        // Runs on the database executor; a null memberId is looked up as an empty string, and no
        // match stores null.
        AppDatabase.manager.execute { db ->
            val cid = db.conversationDao().getConversationByUserId(memberId.orEmpty())?.id
            TaskRunner.runOnMain { conversationId = cid }
        }
    }

    /**
     * 获取并更新用户基本信息
     */
    fun fetchMemberInfo(memberId: String?) {
        // Returns without any callback when isNullString(memberId) holds.
        if (memberId.isNullString()) return
        repository.fetchMember(memberId) { member ->
            member?.let {
                // Both view calls receive the same member; a null member updates nothing.
                mView.loadMemberInfo(it)
                mView.notifyHighRiskHint(it)
            }
        }
    }

    fun fetchMemberStates(members: List<String>?, nextAction: (List<MemberStateExtModel>?) -> Unit) {
        // Goes to SimInfoFetcher, not the repository; the thread of nextAction is left to it.
        SimInfoFetcher.fetchPrivateChat(members, nextAction)
    }

    // 加载进房状态
    fun fetchRoomState(roomId: String?, nextAction: (InRoomState?) -> Unit) {
        repository.fetchInRoomState(roomId, nextAction)
    }

    /**
     * 拉取风险数据
     */
    fun fetchWarningTips(memberId: String?, nextAction: (WarningTipsBean?) -> Unit) {
        repository.fetchWarningTips(memberId, nextAction)
    }

    /**
     * 处理房间邀请
     */
    fun handleRoomInvite(
        memberId: String?,
        channelId: String?,
        channelType: String?,
        force: Boolean,
        nextAction: (Boolean) -> Unit
    ) {
        repository.handleRoomInvite(memberId, channelId, channelType, force, nextAction)
    }

    fun updateMsgStatus(
        floatStatus: Int,
        bookId: Int,
        floatId: Int,
        msg_id: String,
        nextAction: (Boolean, Int?) -> Unit
    ) {
        repository.updateMsgStatus(floatStatus, bookId, floatId, msg_id, nextAction)
    }

    /**
     * 校验房间邀请
     */
    fun checkRoomInvite(
        roomId: Int?,
        msgId: String?,
        uniqueId: Int,
        type: Int,
        nextAction: (Boolean) -> Unit
    ) {
        // Passes all arguments on to repository.quitFamilyAnswer unchanged.
        repository.quitFamilyAnswer(roomId, msgId, uniqueId, type, nextAction)
    }

    /**
     * 邀请进房
     */
    fun inviteJoinRoom(inviteJoinRoomBody: InviteJoinRoomBody) {
        // The view gets the success flag from the repository callback thread.
        repository.sendRoomInvite(inviteJoinRoomBody) { success ->
            mView.updateInviteState(success)
        }
    }

    // 拉取关系空间每日任务
    fun fetchTodayTask(memberId: String?, nextAction: (RelationSpaceTodayTaskBean?) -> Unit) {
        // nextAction always runs on the main thread, even for a null task bean.
        repository.fetchSpaceTodayTask(memberId) { TaskRunner.runOnMain { nextAction(it) } }
    }

    /**
     * 打开弹窗
     */
    fun checkDialogShown(act: Int, sceneValue: Int?, nextAction: (Boolean) -> Unit) {
        // init calls this with act 0 and a null sceneValue.
        repository.handleSwitchPrologue(act, sceneValue, nextAction)
    }


    fun readMsg(roomId: String?, memberId: String?, msgId: Int) {
        Logger2.log(TAG, "presenter readMsg ::")
        ChatBubbleFrames.record("-> readMsg start")
        // Only msgId and roomId go to the server; memberId is used just for the local member rows.
        repository.readMessage(roomId, msgId) { bean ->
            bean ?: return@readMessage
            // Bubble frames reach the view before the database writes below are queued.
            applyChatBubble(bean)
            AppDatabase.manager.execute { db ->
                db.conversationDao().setRankAndTargetReadAt(roomId.orEmpty(), bean.rank, bean.target_read_at.orEmpty())
                db.memberDao().setOnline(memberId.orEmpty(), bean.online)
                // Avatar and nickname are written only when both are present, so one is never
                // updated without the other.
                if(!bean.target_avatar_url.isNullString() && !bean.target_nickname.isNullString())
                    db.memberDao().updateAvatarAndNickname(bean.target_avatar_url!!, bean.target_nickname!!, memberId.orEmpty())
            }
            Logger2.log(TAG, "presenter readMsg:" + JsonUtils.toJson(bean))
            // Posted right after the database job is queued, so subscribers may run before those
            // writes finish.
            EventBus.post(bean)
        }
    }

    fun sendMsgWithScene(targetId: String?, type: Int?, scene: String?, nextAction: (msgId: Int) -> Unit) {
        repository.followTarget(targetId, type, scene,nextAction)
    }

    /**
     * Despite its name, sends base64 image content through sendImageMessageByContent.
     */
    fun sendTextMessage(memberId: String?, base64: String?, conversationType: String?) {
        AppServices.logger().i(TAG, "memberId = $memberId , content = $base64 , conversationType = $conversationType")
        if (memberId == null || base64 == null || conversationType == null) {
            mView.sendButtonEnable(true)
            return
        }
        taskQueue?.enqueue {
            repository.sendImageMessageByContent(memberId, base64, conversationType) { result, _ ->
                mView.sendButtonEnable(true)
                if (result != null) {
                    EventBus.post(MsgEvent(result.newMsg()))
                    mView.clearMessageInput()
                    PrefsHolder.get()
                        .put("has_send_message", true)
                }
            }
        }
        taskQueue?.runNext()

    }

    /**
     * 设置个人聊天勿扰状态
     */
    fun setNoDisturb(
        targetId: String?,
        isNoDisturb: Boolean?,
        cb: (Boolean) -> Unit
    ) {
        // An empty target returns without calling cb.
        if (targetId.isNullString()) return
        repository.setNoDisturb(targetId, isNoDisturb, cb)
    }


    fun sendTextIfValid(conversationId: String?, value: String?, cb: (Boolean) -> Unit) {
        // Does not send a message: value is stored through updateConversationSetting, and cb is
        // never called when either argument fails the check.
        if (conversationId.isNullString() || value.isNullString()) return
        repository.updateConversationSetting(conversationId, value, cb)
    }

    /** Answers on the main thread whether the chat is in the recommended state (the gift dialog may not show). */
    fun loadRecomGiftState(targetId: String?, nextAction: (Boolean) -> Unit) {
        // Example: canSee true gives nextAction(false).
        repository.checkRecomGiftPop(targetId) { canSee -> TaskRunner.runOnMain { nextAction(!canSee) } }
    }

    /** Records that smart greeting (the prologue) is now on or off for the user. */
    fun setSmartGreetingEnabled(enabled: Boolean) {
        needShowPrologue = enabled
    }

    /** Sets the partner's remark name; the callback gets the new name. */
    fun editMemberRemark(targetId: String?, remark: String, callback: IRequestCallback<MemberRemarkNameResult>) {
        // The success result carries the remark that was sent, not a value read back from the
        // server.
        repository.updateConversationSetting(targetId, remark) { ok ->
            if (ok) callback.onSuccess(MemberRemarkNameResult(remark)) else callback.onError(null)
        }
    }

    /** Removes the partner's remark name (an empty remark). */
    fun deleteMemberRemark(targetId: String?, callback: IRequestCallback<MutableMap<String, Any>>) {
        // On failure onError receives null, as in every error path here.
        repository.updateConversationSetting(targetId, "") { ok ->
            if (ok) callback.onSuccess(mutableMapOf()) else callback.onError(null)
        }
    }

    /** Deletes this conversation's stored messages; the callback gets the conversation id, on the main thread. */
    fun clearAllMessages(callback: IRequestCallback<String>) {
        // Snapshot of the field; if resolveConversationId has not finished or found nothing, this
        // fails through onError.
        val cid = conversationId
        if (cid.isNullOrEmpty()) {
            callback.onError(null)
            return
        }
        AppDatabase.manager.execute { db ->
            db.msgDao().deleteMessagesByConversationId(cid)
            TaskRunner.runOnMain { callback.onSuccess(cid) }
        }
    }

    /** Deletes the conversation on the server and, once it agrees, with its messages here. */
    fun deleteConversation(conversationId: String?, callback: IRequestCallback<MutableMap<String, Any>>) {
        // Only null is rejected here; any other string is sent to the server.
        val cid = conversationId ?: return callback.onError(null)
        repository.deleteConversations(listOf(cid)) { ok ->
            if (!ok) return@deleteConversations callback.onError(null)
            // Local deletion starts only after the server agrees: messages first, then the
            // conversation row, then success on the main thread.
            AppDatabase.manager.execute { db ->
                db.msgDao().deleteMessagesByConversationId(cid)
                db.conversationDao().deleteConversation(cid)
                TaskRunner.runOnMain { callback.onSuccess(mutableMapOf()) }
            }
        }
    }

    fun updateMemberAvatar(memberId: String, avatarUrl: String) {
        // Read-modify-write on the database executor; a member not stored locally is left alone,
        // and no callback is given.
        AppDatabase.manager.execute {
            it.memberDao().run { getMemberById(memberId)?.let { m -> m.avatar_url = avatarUrl; insertMember(m) } }
        }
    }

    fun fetchTaskCards(
        memberId: String?,
        nextAction: (
            HintCardApiResult?,
            ShituTaskDetailBean?,
            JhGrowthTaskCardResult?
        ) -> Unit
    ) {
        // All three results, any of which may be null, are delivered together on the main thread.
        repository.fetchHintCardInfo(memberId) { hint, shitu, growth -> TaskRunner.runOnMain { nextAction(hint, shitu, growth) } }
    }

    fun fetchMemberState(memberId: String?, nextAction: (MemberStateExtModel?) -> Unit) {
        // Same forwarding as queryMemberState.
        repository.queryMemberState(memberId, nextAction)
    }

    private fun applyChatBubble(bean: ReadMsgBean) {
        // The view gets the self frame first and the target frame second, as ReadMsgBean supplies
        // them.
        mView.onBindChatBubble(
            bean.self_chat_frame,
            bean.target_chat_frame,
        )
    }


}
