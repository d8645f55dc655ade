/*
 * Keeps an in-memory, sorted list of conversations in familyConversations, with
 * familyConversationIds holding their ids, and hands it to a ConversationListView. Data arrives
 * three ways: synced messages merged by mergeMsgListToCache, pages read from the database by
 * loadConversationListForDB, and member states from SimInfoFetcher stored in memberStateMap.
 * Before the view gets the list, loadDataWhenTimeLagBySecond may fetch the CP house entry over the
 * network. getMsgCache then asks MessageBoxManager which conversations move into or out of the
 * message box and adds a summary entry for it. Most list changes that reach the view are posted to
 * the main-looper handler, and the small nested classes are the callbacks these asynchronous calls
 * need.
 */
package app.conversation

import app.badge.BadgeManager
import app.res.values.AppServices
import com.cydanix.msg.msg_common.bean.ExtConversationList
import com.cydanix.msg.msg_common.database.AppDatabase
import com.cydanix.msg.msg_common.msg.bean.ConversationBean
import com.cydanix.msg.msg_common.msg.bean.CpGiftPopupInfoResult
import com.daltavia.core.common.api.ApiResult
import com.daltavia.core.common.api.ResponseBaseBean
import logging.Logger2
import task.TaskRunner
import prefs.PrefsHolder
import strings.StringUtils
import httpcall.RequestBuilder
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.util.HashMap
import android.os.Build
import android.os.Handler
import android.os.Looper
import app.auth.HttpClientManager
import store.ConversationStore
import app.badge.FamilyUnreadCalibrator
import app.badge.PageRequest
import app.badge.SimInfoFetcher
import badge.MessageSyncQueue
import app.env.AppInfo
import chat.ui.ConversationListView
import chat.ui.MessagesCallback
import chat.ui.MsgSyncer
import chat.ui.SyncOptions
import chat.ui.SyncResultCallback
import com.cydanix.core.common.data.member.MemberStateExtModel
import com.cydanix.msg.msg_common.msg.bean.MsgBean
import conversation.ChatMessageRepository
import conversation.ConversationQuery
import httpcall.enqueueResult
import messagebox.MessageBoxManager
import network.service.ChatMemberApi
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.CopyOnWriteArraySet

/**
 * 会话列表的数据加载与缓存管理。
 */
class ConversationListPresenter(val mView: ConversationListView) : MsgSyncer {

    /**
     * Runs the callback later through TaskRunner.runDelayed, always with true as the first
     * argument and the stored value as the second; ConversationStatusCallback uses it only on the
     * success path.
     */
    class DelayedInvokeTask(private val callback: (Boolean, Any?) -> Unit, private val value: Any?) : () -> Unit {
        override fun invoke() {
            // The delay is left at its default value
            TaskRunner.runDelayed {
                callback(true, value)
            }
        }
    }

    /**
     * Receives the result of FamilyUnreadCalibrator.refreshIfNeeded; from and bean are captured
     * before the refresh starts, so the log shows the family conversation as it was before
     * calibration.
     */
    class RefreshFamilyPreviewCallback(private val from: String?, private val bean: ConversationBean?, private val presenter: app.conversation.ConversationListPresenter) : (Boolean) -> Unit {
        override fun invoke(updated: Boolean) {
            onPreviewRefreshed(updated)
        }

        fun onPreviewRefreshed(updated: Boolean) {
            Logger2.log("FamilyReadDiag", "presenter refreshFamilyAtPreview callback updated=" + updated + " from=" + this.from + " unread=" + this.bean?.unreadCount + " member_read_at=" + this.bean?.member_read_at)
            // A false result changes nothing on screen; only an update triggers a reload, and that
            // reload is posted to the main thread.
            if (updated) {
                this.presenter.handler.post { reloadConversationList(presenter) }
            }
        }

        /**
         * Calls the view directly rather than the presenter's reloadConversationList, so a
         * successful calibration does not start another refreshFamilyAtPreview round or pass
         * through the load throttle.
         */
        private fun reloadConversationList(presenter: ConversationListPresenter) {
            presenter.mView.loadConversationList(presenter.familyConversations, presenter.hallType1Family, presenter.hallType2Family, from)
        }
    }

    /**
     * Turns the Retrofit callback into one lambda: a network failure, a response without a body
     * and a body without data all arrive as null, so the caller cannot tell them apart.
     */
    class ExtConversationListCallback(private val callback: (ExtConversationList?) -> Unit) : Callback<ResponseBaseBean<ExtConversationList>> {
        override fun onFailure(call: Call<ResponseBaseBean<ExtConversationList>>, t: Throwable) {
            callback(null)
        }

        override fun onResponse(call: Call<ResponseBaseBean<ExtConversationList>>, response: Response<ResponseBaseBean<ExtConversationList>>) {
            val bean = response.body()
            callback(bean?.data)
        }
    }

    /**
     * Given pairs of (conversation id, member id), reads each member's nickname from the database
     * and keeps only non-empty ones, keyed by conversation id. Example: [("c1","u1"), ("c2",null)]
     * with u1 named "A" gives {c1: "A"}, and c2 is never looked up.
     */
    class PatchFamilyNicknamesFromDb(private val nicknames: List<Pair<String, String?>>, private val presenter: app.conversation.ConversationListPresenter) : (AppDatabase) -> Any {
        override operator fun invoke(db: AppDatabase): Any {
            val nickByConvId = HashMap<String?, String?>()
            for ((first, second) in nicknames) {
                val entityId = second
                if (entityId != null && !StringUtils.isEmpty(entityId)) {
                    val m = db.memberDao().getMemberById(entityId)
                    val nick = m?.nick_name
                    val hasNick = !(nick == null || StringUtils.isEmpty(nick))
                    if (hasNick) {
                        nickByConvId[first] = nick
                    }
                }
            }
            // The lookups run on whatever thread calls invoke. Changes to presenter.familyConversations
            // are posted to mainHandler, the thread that also hands that list to the view. The
            // returned value is the post call's result.
            return presenter.handler.post {
                patchNicknames(presenter, nickByConvId)
            }
        }

        /**
         * Only FamilyEntranceType entries that BadgeManager.isFamilyEntrance rejects take a
         * nickname; entries with no map entry keep their current name. The reload afterwards uses
         * the "family_title" tag and goes through the load throttle.
         */
        private fun patchNicknames(presenter: app.conversation.ConversationListPresenter, nickByConvId: HashMap<String?, String?>) {
            for (item in presenter.familyConversations) {
                if (item.conversation_type == "FamilyEntranceType" && !BadgeManager.isFamilyEntrance(item)) {
                    val nick = nickByConvId[item.id] ?: continue
                    item.user?.nick_name = nick
                }
            }
            AppServices.LogFactory.logger().i(presenter.TAG, "patchFamilyEntranceNicknameFromDb size=${nickByConvId.size}")
            presenter.reloadConversationList("family_title")
        }
    }

    /**
     * Linear contains check per conversation, so cost grows with the size of ids.
     */
    class IdInListFilter(private val ids: List<String>) : (ConversationBean) -> Boolean {
        override fun invoke(conversation: ConversationBean): Boolean {
            return ids.contains(conversation.id)
        }
    }

    /**
     * True only for entries typed as the message box, such as the summary entry that getMsgCache
     * inserts.
     */
    object MessageBoxFilter : (ConversationBean) -> Boolean {
        override fun invoke(conversation: ConversationBean): Boolean {
            return conversation.conversation_type == "LOCAL_CONVERSATION_TYPE_MESSAGE_BOX"
        }
    }

    /**
     * Same test as MessageBoxFilter.
     */
    object MessageBoxTypeFilter : (ConversationBean) -> Boolean {
        override fun invoke(conversation: ConversationBean): Boolean {
            return conversation.conversation_type == "LOCAL_CONVERSATION_TYPE_MESSAGE_BOX"
        }
    }

    /**
     * The success flag from the repository is not checked, so deletion proceeds either way.
     */
    class RemoveConversationsCallback(private val list: List<String>, private val presenter: app.conversation.ConversationListPresenter) : (Boolean) -> Unit {
        override fun invoke(success: Boolean) {
            removeConversations(success)
        }

        /**
         * Order matters: the store delete runs first, memory removal happens in its completion
         * block, and only then is the view notified on the main thread.
         */
        private fun removeConversations(success: Boolean) {
            ConversationStore.deleteConversations(list) {
                presenter.removeConversations(list)
                presenter.handler.post {
                    presenter.mView.notifyConversationList()
                }
            }
        }
    }

    /**
     * Single-conversation version of RemoveConversationsCallback; position is passed unchanged to
     * view.unMatchConversation once the store delete completes.
     */
    class UnmatchConversationCallback(private val bean: ConversationBean?, private val presenter: app.conversation.ConversationListPresenter, private val position: Int) : (Boolean) -> Unit {
        override fun invoke(success: Boolean) {
            unmatch(success)
        }

        private fun unmatch(success: Boolean) {
            ConversationStore.deleteConversation(bean?.id) {
                presenter.removeConversation(bean?.id)
                presenter.handler.post {
                    presenter.mView.unMatchConversation(position)
                }
            }
        }
    }

    /**
     * Only an onSuccess handler is installed, so errors and failures do not reach the popup
     * callback.
     */
    class CpGiftPopupRequest(private val callback: (CpGiftPopupInfoResult) -> Unit) : (RequestBuilder<CpGiftPopupInfoResult>) -> Unit {
        override fun invoke(request: RequestBuilder<CpGiftPopupInfoResult>) {
            request.onSuccess(CpGiftPopupCallback(callback))
        }

        class CpGiftPopupCallback(private val callback: (CpGiftPopupInfoResult) -> Unit) : (Call<ResponseBaseBean<CpGiftPopupInfoResult>>, CpGiftPopupInfoResult?) -> Unit {
            override fun invoke(call: Call<ResponseBaseBean<CpGiftPopupInfoResult>>, result: CpGiftPopupInfoResult?) {
                handleResult(call, result)
            }

            /**
             * Three cases: a null result or one not in_strategy marks the check done and shows
             * nothing; in_strategy with should_popup marks it done and calls back; in_strategy
             * without should_popup stores nothing, so the preference keeps its previous value.
             */
            private fun handleResult(call: Call<ResponseBaseBean<CpGiftPopupInfoResult>>, result: CpGiftPopupInfoResult?) {
                if (result == null || !result.in_strategy) {
                    PrefsHolder.getInstance().put("cp_gift_popup_checked", true)
                    return
                }
                var shouldPopup = false
                if (result.should_popup) {
                    PrefsHolder.getInstance().put("cp_gift_popup_checked", true)
                    shouldPopup = true
                }
                if (shouldPopup) {
                    callback(result)
                }
            }
        }
    }

    /** On success the new rank is kept and stored, then [nextAction] runs (see [DelayedInvokeTask]); errors report false. */
    class ConversationStatusCallback(private val rank: Int, private val bean: ConversationBean?, private val nextAction: (Boolean?, Any?) -> Unit) : (RequestBuilder<Any>) -> Unit {
        /**
         * rank is the actionType given to setTopAndChangeStatus. Success calls nextAction later
         * through TaskRunner, while errors and failures call it at once with (false, null).
         */
        override fun invoke(request: RequestBuilder<Any>) {
            request.onSuccess { _: Call<ResponseBaseBean<Any>>, data: Any? ->
                bean?.rank = rank
                ConversationStore.saveConversation(bean)
                DelayedInvokeTask(nextAction, data).invoke()
            }
            request.onError { _: Call<ResponseBaseBean<Any>>, _: ApiResult -> nextAction(false, null) }
            request.onFailure { _: Call<ResponseBaseBean<Any>>, _: Throwable -> nextAction(false, null) }
        }
    }

    /** Background mode: conversations that went into the message box leave the list, then the view is told. */
    class MessageBoxRefreshCallback(private val presenter: ConversationListPresenter) : (Int, List<String>, List<String>) -> Unit {
        /**
         * unread and exitedIds are ignored here. Unlike getMsgCache, this neither restores
         * conversations that left the box nor inserts the summary entry.
         */
        override fun invoke(unread: Int, enteredIds: List<String>, exitedIds: List<String>) {
            presenter.handler.post {
                presenter.removeConversations(enteredIds)
                presenter.mView.notifyConversationList()
            }
        }
    }

    // ── Backing state ─────────────────────────────────────────────────────────

    private val TAG = ConversationListPresenter::class.java.simpleName
    /**
     * Runs the conversation, member and message-box queries used by loading and search; results
     * arrive through callbacks.
     */
    private val conversationQuery = ConversationQuery()
    private val repository = ChatMessageRepository()
    /**
     * Copy-on-write, so any iteration sees a snapshot and is not broken by changes from another
     * thread.
     */
    private val familyConversations = CopyOnWriteArrayList<ConversationBean>()
    /**
     * Mirror of the ids in familyConversations, used for fast membership checks; every add or
     * remove in the list must be matched here.
     */
    private val familyConversationIds = CopyOnWriteArraySet<String>()
    /**
     * Cap applied only when mergeMsgListToCache is called with limitSize true.
     */
    private val maxSize = 200
    /**
     * Used both as the database page size and as the threshold in getConversationList that decides
     * whether a database page is read.
     */
    private val pageSize = 100
    /**
     * Bound to the main looper; every view call in this class goes through it.
     */
    private val handler = Handler(Looper.getMainLooper())
    /** 同步结果中是否有 hall_type 为 1 的家族入口 */
    private var hallType1Family = false

    /** 同步结果中是否有 hall_type 为 2 的家族入口 */
    private var hallType2Family = false

    /** 后台模式：成员状态更新时只刷新冷聊会话 */
    private var backgroundMode = false

    /**
     * Guards against registering fetchListener twice or stopping a fetch that was never started.
     */
    private var isListening = false

    // ── Lifecycle ────────────────────────────────────────────────────────────

    /**
     * Start background member-state listening.
     *
     * @param backgroundMode 后台模式
     */
    fun startBackgroundListening(backgroundMode: Boolean = false) {
        // Set before the guard, so calling again while already listening still switches mode
        // without registering again.
        this.backgroundMode = backgroundMode
        if (isListening) return
        isListening = true
        SimInfoFetcher.addListener(fetchListener)
        SimInfoFetcher.startListFetch()
    }

    /** Stop background member-state listening. */
    fun stopBackgroundListening() {
        if (!isListening) return
        isListening = false
        SimInfoFetcher.removeListener(fetchListener)
        SimInfoFetcher.stopListFetch()
    }

    // ── MsgSyncer ───────────────────────────────────────────────────────────

    override fun syncMsg(
        conversationId: String?,
        lastMsgId: String?,
        callback: MessagesCallback?,
        endCallback: SyncResultCallback?,
        syncOptions: SyncOptions?,
    ) {
        // Returns at once; messages arrive later through callback once MessageSyncQueue runs the
        // PageRequest.
        val task = PageRequest(conversationId, lastMsgId, callback, endCallback, syncOptions, false)
        MessageSyncQueue.enqueue(task)
    }

    // ── Cache / Load ─────────────────────────────────────────────────────────

    /** 两次加载间隔至少2秒 */
    private var lastLoadTime = 0L
    /**
     * Milliseconds: two seconds.
     */
    private val LOAD_INTERVAL = 2000L

    /**
     * Example: lastLoadTime 10000 and a call at 11500 gives a gap of 1500 < 2000, so only the
     * cache runs; a call at 12000 fetches and sets lastLoadTime to 12000. The first call always
     * fetches because lastLoadTime starts at 0. Either way onCacheResult runs after getMsgCache.
     */
    private fun loadDataWhenTimeLagBySecond(onCacheResult: () -> Unit) {
        val now = System.currentTimeMillis()
        if (now - lastLoadTime < LOAD_INTERVAL) {
            // 间隔不足时仅走缓存，不查接口
            getMsgCache(onCacheResult)
            return
        }
        // Set before the request, so a failed request still counts as a load for the next two
        // seconds.
        lastLoadTime = now

        // Old CP house entries are removed on every response; a failed request gives null, which
        // drops the entry and adds none.
        observeExtConversationList { list: ExtConversationList? ->
            // 先处理 CP 小屋
            val shakeRoom = list?.cp_house
            // 移除旧的 CP 房间
            familyConversations.filter {
                it.conversation_type == "LOCAL_CONVERSATION_TYPE_CP_HOUSE"
            }.let { old ->
                if (old.isNotEmpty()) familyConversations.removeAll(old)
            }
            if (shakeRoom != null) {
                val roomBean = ConversationBean()
                // A missing id becomes "" and a missing rank becomes 0.
                roomBean.id = shakeRoom.id ?: ""
                roomBean.msg_preview = shakeRoom.preview
                roomBean.rank = shakeRoom.rank ?: 0
                roomBean.cp_house = shakeRoom
                roomBean.conversation_type = "LOCAL_CONVERSATION_TYPE_CP_HOUSE"
                familyConversations.add(roomBean)
                // Sorting only after an add; removal alone keeps the remaining order.
                sortConversations()
            }
            getMsgCache(onCacheResult)
        }
    }

    /**
     * Applies the latest member states to the cached conversations, then pushes the list through
     * the load throttle with the tag "refresh_relations".
     */
    private fun refreshMemberRelatFamily() {
        for (conversationBean in familyConversations) {
            // 优先按 user.id 取状态，其次按 user_id
            val fetched = memberStateMap[conversationBean.user?.id] ?:
                memberStateMap[conversationBean.user_id]
            // Conversations with no matching state keep whatever stateInfo they had before.
            if (fetched != null) {
                conversationBean.user?.stateInfo = fetched
            }
        }
        loadDataWhenTimeLagBySecond {
            mView.loadConversationList(familyConversations, hallType1Family, hallType2Family, "refresh_relations")
        }
    }

    fun getMsgCpHourGiftCenterTopInfo(onPopup: (CpGiftPopupInfoResult) -> Unit) {
        val api = HttpClientManager.createApi(ChatMemberApi::class.java)
        api.getNewUserCpGiftPopup().enqueueResult(false, CpGiftPopupRequest(onPopup))
    }

    /**
     * Deletes the one conversation through the repository (a null bean gives the id "");
     * UnmatchConversationCallback then clears it from the store, memory and the view at position.
     */
    fun getConversationByType(conversationBean: ConversationBean?, position: Int) {
        repository.deleteConversations(
            listOf(conversationBean?.id ?: ""),
            UnmatchConversationCallback(conversationBean, this, position),
        )
    }

    fun getRelatList(relationUserIds: List<String>?) {
        // A null list goes to the repository as null, while the callback gets an empty list and so
        // removes nothing from memory.
        repository.deleteConversations(relationUserIds, RemoveConversationsCallback(relationUserIds.orEmpty(), this))
    }

    /**
     * Returns true at the first FamilyEntranceType message whose user has hall_type 1; null or
     * empty input gives false.
     */
    private fun isHallType1Family(msgList: List<MsgBean>?): Boolean {
        if (msgList != null) {
            for (msgBean in msgList) {
                if (msgBean.conversation?.conversation_type == "FamilyEntranceType") {
                    if (msgBean.conversation?.user?.hall_type == 1) return true
                }
            }
        }
        return false
    }

    /**
     * Same scan as isHallType1Family for hall_type 2; both can be true for the same list.
     */
    private fun isHallType2Family(msgList: List<MsgBean>?): Boolean {
        if (msgList != null) {
            for (msgBean in msgList) {
                if (msgBean.conversation?.conversation_type == "FamilyEntranceType") {
                    if (msgBean.conversation?.user?.hall_type == 2) return true
                }
            }
        }
        return false
    }

    fun getConversationList(from: String? = "", page: Int = 0) {
        AppServices.LogFactory.logger().i(TAG, "receiveGiveUpChatEvent -> getConversationList :: from=$from")
        // The "family_title" tag skips syncing entirely and only patches family entry names.
        if (from == "family_title") {
            deleteConversationByType()
            return
        }
        // The second argument is built from TAG and from; no end callback is passed.
        syncMsg("0", "$TAG:$from", object : MessagesCallback {
            override fun onMessages(list: List<MsgBean>?) {
                hallType1Family = isHallType1Family(list)
                hallType2Family = isHallType2Family(list)
                mergeMsgListToCache(list, false)
                // Example: with 40 cached conversations a database page is read, and that path
                // reloads the view itself; with 150 the view is reloaded directly.
                if (familyConversations.size < pageSize) {
                    loadConversationListForDB(page, from)
                } else {
                    handler.post { reloadConversationList(from) }
                }
            }
        }, null)
    }

    /**
     * Searches in two steps: members whose chat_remark_name contains the text are picked from
     * memberStateMap, then the conversation query runs with or without those user ids. The result
     * goes straight to the view with the tag "search"; familyConversations is not changed.
     */
    fun getSearchConversationList(searchText: String?) {
        val dbConversationIds = ConversationStore.currentConversationIds()
        val filterRemarkNameOnlineMembers = LinkedHashMap<String?, MemberStateExtModel>()
        for (entry in memberStateMap.entries) {
            // contains is case-sensitive: searching "an" matches the remark "Dan" but not "ANNA".
            // A null or empty text matches nothing, so the unfiltered query is used.
            val isNeed = !searchText.isNullOrEmpty() && entry.value.chat_remark_name?.contains(searchText) == true
            if (isNeed) filterRemarkNameOnlineMembers[entry.key] = entry.value
        }
        // A member without user_id adds "" to the id list.
        val relationUserIds = filterRemarkNameOnlineMembers.values.map { it.user_id ?: "" }
        Logger2.d(TAG, "getSearchConversationList::filterRemarkNameOnlineMembers:$relationUserIds")
        // Despite the name, a snapshot of the ids ConversationStore currently holds.
        val familyConversationBeans = dbConversationIds.toList()
        // A null result posts nothing, so the view keeps what it showed before.
        val searchAction: (List<ConversationBean>?) -> Unit = {
            it?.let {
                handler.post(Runnable {
                    for (msgConversationBean in it) {
                        val user = msgConversationBean.user ?: continue
                        // Here the state is looked up by user.id only, with no user_id fallback.
                        user.stateInfo = memberStateMap[msgConversationBean.user?.id]
                    }
                    mView.loadConversationList(
                        it.toMutableList(),
                        hallType1Family,
                        hallType2Family,
                        "search"
                    )
                })
            }
        }
        if (relationUserIds.isNotEmpty()) {
            conversationQuery.queryConversationMembersFiltered(searchText, relationUserIds, familyConversationBeans, searchAction)
        } else {
            conversationQuery.queryConversationMembers(searchText, familyConversationBeans, searchAction)
        }
    }

    /**
     * Rebuilds the message-box part of the cache: the old summary entry is dropped first, so at
     * most one exists afterwards. MessageBoxManager reports the unread count and the ids that
     * entered or left the box.
     */
    private fun getMsgCache(onCacheResult: () -> Unit) {
        // 移除旧的冷聊入口
        familyConversations.removeAll { it.conversation_type == "LOCAL_CONVERSATION_TYPE_MESSAGE_BOX" }

        // MessageBoxManager works on a copy, so later listener updates to memberStateMap do not
        // change the map it reads; entries with null keys are filtered out before the cast.
        val stateMapCopy = HashMap(memberStateMap)
        MessageBoxManager.refreshConversations(stateMapCopy.filterKeys { it != null } as Map<String, MemberStateExtModel>) { unread, enteredIds, exitedIds ->
            val reentryBeans = if (exitedIds.isNotEmpty()) {
                // Conversations that left the box are read from the database on whatever thread
                // MessageBoxManager calls back on, before the main-thread post.
                AppDatabase.getDatabase(AppInfo.requireContext()).conversationDao().getConversationMembersByIds(exitedIds.toMutableList())
                    .map { it.toConversationBean() } ?: emptyList()
            } else emptyList()

            handler.post {
                // Remove conversations that entered message box from familyConversations
                if (enteredIds.isNotEmpty()) {
                    familyConversations.removeAll { it.id in enteredIds }
                    for (id in enteredIds) {
                        familyConversationIds.remove(id)
                    }
                }
                // 恢复移出冷聊的会话
                for (bean in reentryBeans) {
                    // Re-added only if the row is no longer in the box and its id is not already
                    // cached, so duplicates are avoided; state is taken by user.id, then by
                    // user_id.
                    if (!bean.in_message_box && !familyConversationIds.contains(bean.id)) {
                        val state = memberStateMap[bean.user?.id] ?: memberStateMap[bean.user_id]
                        if (state != null) {
                            bean.user?.stateInfo = state
                        }
                        familyConversations.add(bean)
                        familyConversationIds.add(bean.id)
                    }
                }
                // Remove conversations that are in the message box
                familyConversations.removeAll { it.in_message_box }

                // 有冷聊会话时插入冷聊入口
                if (unread > 0) {
                    // Example: unread 3 adds one entry with unreadCount 3 and a preview built from
                    // that count; unread 0 adds no entry.
                    val msgBoxBean = ConversationBean()
                    msgBoxBean.id = "local_message_box_entry"
                    msgBoxBean.msg_preview = "${unread}个冷聊会话"
                    msgBoxBean.unreadCount = unread
                    msgBoxBean.conversation_type = "LOCAL_CONVERSATION_TYPE_MESSAGE_BOX"
                    familyConversations.add(msgBoxBean)
                }

                sortConversations()
                // onCacheResult always runs on the main thread, after sorting.
                onCacheResult()
            }
        }
    }

    /**
     * Adds one database page to the cache and then reloads the view. The reload is posted even
     * when the query returns null.
     */
    fun loadConversationListForDB(page: Int, fromTag: String?) {
        AppServices.LogFactory.logger().i(TAG, "receiveGiveUpChatEvent -> loadConversationListForDB ::")
        conversationQuery.queryConversations(page, pageSize) { result ->
            AppServices.LogFactory.logger().i(TAG, "loadConversationListForDB list size = ${result?.size}")
            result?.let {
                for (conversationBean in it) {
                    val id = conversationBean.id
                    // State comes from memberStateMap first, then from SimInfoFetcher's own cache;
                    // a conversation found in neither keeps its stored state.
                    var memberStateExtModel = memberStateMap[conversationBean.user?.id]
                    if (memberStateExtModel == null) {
                        memberStateExtModel = SimInfoFetcher.getMemberState(conversationBean.user?.id)
                    }
                    if (memberStateExtModel != null) {
                        conversationBean.user?.stateInfo = memberStateExtModel
                    }
                    // Ids already cached are skipped, so the existing objects, which may be newer
                    // from sync, are kept.
                    if (!familyConversationIds.contains(id)) {
                        familyConversations.add(conversationBean)
                        familyConversationIds.add(conversationBean.id)
                    }
                    AppServices.LogFactory.logger().i(TAG, "数据大小  =============   " + familyConversations.size)
                    // Sorting runs once per row inside the loop, not once per page.
                    sortConversations()
                }
            }
            handler.post(Runnable {
                AppServices.LogFactory.logger().i(TAG, "loadConversationListForDB :: 刷新 view")
                reloadConversationList(fromTag)
            })
        }
    }

    /**
     * Shows the first page of message-box conversations directly, without touching
     * familyConversations; both hall-type flags are false and a null result shows an empty list.
     */
    fun loadMessageBoxFromCache(from: String = "message_box") {
        conversationQuery.queryMessageBoxes(0, pageSize) { messageBoxes ->
            handler.post(Runnable {
                mView.loadConversationList(
                    (messageBoxes ?: emptyList()).toMutableList(),
                    false,
                    false,
                    from,
                )
            })
        }
    }

    /**
     * Despite the name, this deletes nothing: it collects FamilyEntranceType entries as pairs of
     * (conversation id, user_id or else user.id) for the nickname patch.
     */
    fun deleteConversationByType() {
        val familyEntranceBeans = ArrayList<ConversationBean>()
        for (conversationBean in familyConversations) {
            if (conversationBean.conversation_type == "FamilyEntranceType") {
                familyEntranceBeans.add(conversationBean)
            }
        }
        val relationUserIds = familyEntranceBeans.map { it.id to (it.user_id ?: it.user?.id) }
        if (relationUserIds.isEmpty()) {
            // With no family entries, every cached conversation (not only family ones) is saved to
            // ConversationStore on the main thread before the reload.
            handler.post {
                for (conversationBean in familyConversations) {
                    ConversationStore.saveConversation(conversationBean)
                }
                reloadConversationList("family_title")
            }
            return
        }
        // The patch object is created and run inside the block handed to AppDatabase.execute, with
        // the database that call supplies.
        AppDatabase.execute { PatchFamilyNicknamesFromDb(relationUserIds, this)(it) }
    }

    /**
     * Requests the extra conversation data that loadDataWhenTimeLagBySecond turns into the CP
     * house entry; failures deliver null.
     */
    private fun observeExtConversationList(callback: (ExtConversationList?) -> Unit) {
        HttpClientManager.createApi(ChatMemberApi::class.java)
            .getPorchConversations()
            .enqueue(ExtConversationListCallback(callback))
    }

    // ── Queue / List Ops ─────────────────────────────────────────────────────

    /**
     * 先刷新缓存数据，再把全量列表刷新到界面，并刷新家族会话卡片的 @ 预览。
     */
    private fun reloadConversationList(fromTag: String?) {
        // Both the view update and the calibrator run only after the throttled load finishes, so
        // within two seconds of the last fetch they work on cache-only data.
        loadDataWhenTimeLagBySecond {
            mView.loadConversationList(familyConversations, hallType1Family, hallType2Family, fromTag)
            refreshFamilyAtPreview(fromTag)
        }
    }

    /**
     * 刷新家族会话卡片的 @ 预览。
     */
    private fun refreshFamilyAtPreview(fromTag: String?) {
        // Captured before the refresh so RefreshFamilyPreviewCallback can log the values that were
        // in place before calibration.
        val familyBefore = FamilyUnreadCalibrator.findFamilyConversation(familyConversations)
        Logger2.d(
            "FamilyReadDiag",
            "presenter refreshFamilyAtPreview from=$fromTag convId=${familyBefore?.id} " +
                "unread=${familyBefore?.unreadCount} member_read_at=${familyBefore?.member_read_at} " +
                "member_id=${familyBefore?.user?.member_id} listSize=${familyConversations.size}",
        )
        FamilyUnreadCalibrator.refreshIfNeeded(familyConversations, RefreshFamilyPreviewCallback(fromTag, familyBefore, this))
    }

    // ── Push Notification → Data Chain ───────────────────────────────────────────

    /**
     * 把同步到的消息合并进会话缓存：
     *  1. 可见且不在列表中的会话直接加入
     *  2. 已在列表中的会话被替换，保留旧的 member_read_at
     *  3. 隐藏的会话从列表移除
     *  4. 排序，按需截断到 [maxSize]，按需刷新界面
     */
    fun mergeMsgListToCache(msgList: List<MsgBean>?, limitSize: Boolean, refreshView: Boolean = false) {
        // Example: given a new visible A, a visible B already cached and a hidden C already
        // cached, A is added, B replaces its cached copy and C is removed. A hide_flag of null
        // counts as not visible and goes to the hidden branch.
        if (msgList != null) {
            for (msgBean in msgList) {
                val isVisibleConv = msgBean.conversation?.hide_flag == false
                val alreadyInList = familyConversationIds.contains(msgBean.conversation_id)

                if (isVisibleConv && !alreadyInList) {
                    // Not yet in familyConversations → add directly
                    val conversation = msgBean.conversation
                    if (conversation != null) {
                        familyConversations.add(conversation)
                    }
                    // The id is recorded even when the conversation object is null; a missing id
                    // is recorded as "".
                    familyConversationIds.add(msgBean.conversation_id ?: "")
                } else if (isVisibleConv && alreadyInList) {
                    // Already in familyConversations → replace
                    for ((dbFamilyConversation, item) in familyConversations.withIndex()) {
                        if (item.id != msgBean.conversation_id) continue
                        val newConv = msgBean.conversation
                        // The size check keeps the index inside the list in case it shrank during
                        // the loop.
                        if (newConv != null && familyConversations.size > dbFamilyConversation) {
                            val oldMemberReadAt = item.member_read_at
                            // Example: old member_read_at "t1" and a blank new value gives "t1"; a
                            // new value "t2" stays "t2". The result is saved to the store before
                            // it replaces the cached object.
                            if (newConv.member_read_at.isNullOrBlank()) {
                                if (!oldMemberReadAt.isNullOrBlank()) newConv.member_read_at = oldMemberReadAt
                            }
                            ConversationStore.saveConversation(newConv)
                            familyConversations[dbFamilyConversation] = newConv
                        }
                    }
                } else {
                    // Hidden → remove from familyConversations
                    if (familyConversationIds.contains(msgBean.conversation_id)) {
                        familyConversationIds.remove(msgBean.conversation_id)
                        for ((dbFamilyConversation, item) in familyConversations.withIndex()) {
                            if (item.id == msgBean.conversation_id && familyConversations.size > dbFamilyConversation) {
                                familyConversations.removeAt(dbFamilyConversation)
                            }
                        }
                    }
                }
            }
        }
        sortConversations()

        // Example: 205 entries with maxSize 200 drops the five at the end of the sorted order from
        // both the list and the id set.
        if (limitSize && familyConversations.size > maxSize) {
            val excessList = ArrayList<ConversationBean>()
            var remIndex: Int = 0
            for (remBean in familyConversations) {
                if (remIndex >= maxSize) {
                    excessList.add(remBean)
                    familyConversationIds.remove(remBean.id)
                }
                remIndex++
            }
            familyConversations.removeAll(excessList)
        }
        AppServices.LogFactory.logger().i(TAG, " refreshListToCache 处理过缓存的数据大小 ===== " + familyConversations.size)
        if (refreshView) {
            // The reload is posted to the main thread and still passes through the load throttle.
            handler.post {
                reloadConversationList(null)
            }
        }
    }

    /** 从内存列表中移除会话。 */
    fun removeConversation(conversationId: String?) {
        // The iterator works on a snapshot, so removing inside the loop does not throw, and every
        // entry with a matching id is removed.
        familyConversationIds.remove(conversationId)
        for (conversationBean in familyConversations) {
            if (conversationBean.id == conversationId) familyConversations.remove(conversationBean)
        }
    }

    /** Batch remove conversations from memory. */
    fun removeConversations(conversationIds: List<String>?) {
        // A null list removes nothing; ids are put into a set so each membership check is constant
        // time.
        val idSet = conversationIds?.toSet()
        idSet?.let { familyConversationIds.removeAll(it) }
        val it = familyConversations.iterator()
        while (it.hasNext()) {
            val item = it.next()
            if (idSet != null && idSet.contains(item.id)) { familyConversations.remove(item); }
        }
    }

    /**
     * actionType is sent to the server and, on success, also becomes the bean's new rank; a null
     * notifySocket is sent as "".
     */
    fun setTopAndChangeStatus(bean: ConversationBean?, notifySocket: String?, actionType: Int, nextAction: (Boolean?, Any?) -> Unit) {
        HttpClientManager.createApi(ChatMemberApi::class.java)
            .setTop(actionType, notifySocket.orEmpty())
            .enqueueResult(false, ConversationStatusCallback(actionType, bean, nextAction))
    }

    /**
     * Both branches use ConversationBean's natural ordering. The older path copies, sorts and
     * refills, because the in-place sort is used only from API level O.
     */
    private fun sortConversations() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            familyConversations.sort()
        } else {
            val list = ArrayList<ConversationBean>()
            list.addAll(familyConversations)
            list.sort()
            familyConversations.clear()
            familyConversations.addAll(list)
        }
    }

    /** Update unread count for a single conversation in memory. */
    fun syncConversationReadStat(conversationId: String?, count: Int) {
        // Only the first matching entry changes; an unknown id does nothing, and the view is not
        // refreshed here.
        val target = familyConversations.firstOrNull { it.id == conversationId }
        target?.unreadCount = count
    }

    // ── MemberStateFetcher ────────────────────────────────────

    private val memberStateMap = HashMap<String?, MemberStateExtModel>()

    /**
     * A later state for the same user_id overwrites the earlier one. In background mode only the
     * message-box removal runs; otherwise the full state refresh and throttled reload run.
     */
    private val fetchListener = object : SimInfoFetcher.Listener {
        override fun onMembersUpdated(states: List<MemberStateExtModel>) {
            for (item in states) {
                memberStateMap[item.user_id] = item
            }
            // 后台模式下改为异步调用 MessageBoxManager
            if (backgroundMode) {
                MessageBoxManager.refreshConversations(
                    memberStateMap.filterKeys { it != null } as Map<String, MemberStateExtModel>,
                    MessageBoxRefreshCallback(this@ConversationListPresenter),
                )
            } else {
                refreshMemberRelatFamily()
            }
        }
    }

    // ── Misc ─────────────────────────────────────────────────────────────

    val conversationListSize: Int get() = familyConversations.size

    /**
     * Returns the live map, so changes made by the caller also affect this presenter's lookups.
     */
    fun getMemberStateMap(): HashMap<String?, MemberStateExtModel> = memberStateMap

    fun refreshMemberStates() {
        // Results arrive through fetchListener only while listening is active.
        SimInfoFetcher.refresh()
    }


    /** 取关会话：删除后从列表移除并通知界面。 */
    fun unmatchConversation(conversationId: String?, memberId: String?, isBlack: Boolean?, unmatchType: Int) {
        // The store delete runs first; memory removal and the view notification follow in its
        // completion block, and unmatchType is passed to the view as the argument.
        ConversationStore.deleteConversation(conversationId) {
            removeConversation(conversationId)
            handler.post { mView.unMatchConversation(unmatchType) }
        }
    }

}
