package com.cydanix.msg.msg_api.conversation

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.core.app.ActivityCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ads.appdialog.AppAdHelper
import app.res.values.AppServices
import app.eventbus.EventBus
import app.chat.model.ChatConId
import app.chat.model.ChatConversation
import chat.SetTopConversationEvent
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.cydanix.core.common.data.member.MemberStateExtModel
import com.cydanix.msg.msg_api.conversation.adapter.ConversationListAdapter
import com.cydanix.msg.msg_api.databinding.MsgFragmentConversationListBinding
import com.cydanix.msg.msg_api.dialog.MsgNotificationRemindBottomDialog
import com.cydanix.msg.msg_api.manager.ConversationPopupMenuManager
import com.cydanix.msg.msg_common.database.AppDatabase
import com.cydanix.msg.msg_common.msg.bean.ConversationBean
import com.cydanix.msg.msg_common.msg.bean.MsgBean
import com.daltavia.core.uikit.component.hintDialog
import com.daltavia.core.uikit.containers.BaseFragment
import com.daltavia.core.uikit.view.UiKitRefreshLayout
import app.msg.types.MessageConstants
import event.FamilyUnreadRefreshEvent
import event.TeenModelEvent
import events.ConversationActionEvent
import events.IgnoreUnreadEvent
import app.kit.KeyboardUtils
import chat.ui.ConversationActionListener
import chat.ui.ConversationListView
import chat.ui.ConversationLongClickListener
import logging.Logger2
import msgevent.ConversationDeleteEvent
import msgevent.ConversationRefreshEvent
import msgevent.MsgEvent
import msgevent.MsgHandleActionEvent
import msgevent.UnreadCountEvent
import app.navigation.DefaultNavigator
import app.badge.FamilyNoDisturbManager
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import prefs.PrefsHolder
import app.conversation.ConversationListPresenter
import app.animation.MessagePreviewFormatter
import router.Router
import router.withParam
import family.FamilyJoinResult
import app.session2.MemberSession
import store.ConversationStore
import chat.ui.MsgSyncer
import strings.isNullString
import task.TaskRunner
import app.clock.Clock
import app.navigation.ClickTracker
import app.env.CountdownFormatter
import app.env.ToastUtils

/**
 * 消息会话列表页
 *
 * - 本Fragment承担：列表、搜索、筛选、删除/置顶、空状态、CP礼包气泡等
 */
class TabConversationListFragment : BaseFragment(true), UiKitRefreshLayout.OnRefreshListener, ConversationListView, ConversationLongClickListener {

    internal var recyclerAdapter: ConversationListAdapter? = null
    private var manager: LinearLayoutManager? = null
    internal var presenter: ConversationListPresenter? = null
    private var binding: MsgFragmentConversationListBinding? = null
    private var pullOrDown: String? = null
    private var maxMsgId: String? = null
    private var mIsNewFemale: Boolean = false
    internal var fromPage: String = ""

    private val TAG = TabConversationListFragment::class.java.simpleName

    private var mMode: Mode = Mode.NORMAL
    private var mOnlineMembersSet: HashMap<String, MemberStateExtModel> = HashMap()
    private var isResume = false
    private val mConversationPopupMenuManager = ConversationPopupMenuManager()

    // ---- tab filter state ----
    private var mFullConversationList: List<ConversationBean> = emptyList()
    private var mFilterTab: ConversationFilter = ConversationFilter.ALL

    private var mForbidNotifyWithResume = false



    private fun applyFilterAndShow() {
        val list = if (mMode == Mode.SEARCH || mFilterTab == ConversationFilter.ALL) {
            mFullConversationList
        } else {
            mFullConversationList.filter { mFilterTab.match(it) }
        }
        recyclerAdapter?.setConversations(list)
        setEmptyView(list, null)
    }

    private var mHasRequestPostNotification = false

    // CP礼包气泡：已检查过则不再请求
    private fun checkCpGiftPopup() {
        if (PrefsHolder.getMemberPrefs().getBoolean("cp_gift_popup_checked", false)) {
            return
        }
        presenter?.getMsgCpHourGiftCenterTopInfo { }
    }

    // 新用户判断：注册7天内的女用户
    private fun checkIsNewFemale() {
        val now = Clock.now() / 1000
        val createdAtSec = MemberSession.member.created_at?.toLongOrNull() ?: 0L
        val isInDays = now - createdAtSec < 604800 // 7 days
        if (MemberSession.member.isFemale() && isInDays) {
            val result = Router.build("/query/join/family")
                .withParam("target_id", MemberSession.getUid())
                .call() as? FamilyJoinResult
            result?.setResultCallback { hasFamily ->
                recyclerAdapter?.setShowMarkers(hasFamily)
                mIsNewFemale = hasFamily
                if (mIsNewFemale) {
                    queryRedPackageConversations { conversations ->
                        recyclerAdapter?.setMarkedIds(conversations?.mapNotNull { item -> item.conversation_id })
                    }
                }
            }
        } else {
            recyclerAdapter?.setShowMarkers(false)
            mIsNewFemale = false
        }
    }

    private fun getData(showLoading: Boolean, offset: Int = 0) {
        AppServices.getLogger().i(TAG, "getDataFromService :: request api before :: showLoading = $showLoading, offset = $offset")

        if (showLoading) {
            binding?.loadingView?.show()
        } else {
            binding?.loadingView?.hide()
        }

        presenter?.getConversationList(pullOrDown.toString(), offset)
    }



    private fun initFilterTab() {
        val b = binding?.filterTab ?: return

        // 广播消息列表不展示筛选tab。
        if (fromPage == FROM_PAGE_LIVE) {
            b.root.visibility = View.GONE
            return
        }

        val tabs = listOf(
            b.tabOne to ConversationFilter.ALL,
            b.tabFour to ConversationFilter.ONLINE,
            b.tabThree to ConversationFilter.CP,
            b.tabTwo to ConversationFilter.CLOSE_FRIEND,
            b.tabFive to ConversationFilter.PLAYMATE
        )

        tabs.forEach { (view, filter) ->
            view.setOnClickListener {
                initFilterTabSelect(this, tabs, filter)
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
            }
        }

        initFilterTabSelect(this, tabs, ConversationFilter.ALL)
    }

    private fun initFilterTabSelect(
        fragment: TabConversationListFragment,
        tabs: List<Pair<TextView, ConversationFilter>>,
        filter: ConversationFilter
    ) {
        fragment.mFilterTab = filter
        tabs.forEach { (view, f) ->
            view.isSelected = f == filter
        }

        if (fragment.mFullConversationList.isNotEmpty()) {
            fragment.applyFilterAndShow()
        }
    }

    private fun initSearchLayout() {
        binding?.bottomLayout?.visibility = View.GONE

        // 广播消息列表：仅展示会话列表，不展示搜索栏。
        if (fromPage == FROM_PAGE_LIVE) {
            return
        }

        binding?.searchInput?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (s?.length == 0) {
                    binding?.imageView?.visibility = View.GONE
                } else {
                    binding?.imageView?.visibility = View.VISIBLE
                }
            }

            override fun afterTextChanged(s: Editable) {
                val keyword = s.toString().trim()

                if (keyword.isNullString() && mMode == Mode.SEARCH) {
                    presenter?.getConversationList()
                }

                mMode = if (keyword.isNullString()) {
                    Mode.NORMAL
                } else {
                    Mode.SEARCH
                }

                if (!keyword.isNullString()) {
                    presenter?.getSearchConversationList(keyword)
                }
            }
        })
        binding?.searchInput?.setOnEditorActionListener { v, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                val keyword = binding?.searchInput?.text?.trim().toString()
                if (!keyword.isNullString()) {
                    mMode = Mode.SEARCH
                    presenter?.getSearchConversationList(keyword)
                    KeyboardUtils.hideKeyboardAndClearFocus(requireActivity(), binding?.searchInput)
                }
                true
            } else {
                false
            }
        }
        binding?.imageView?.setOnClickListener {
            binding?.searchInput?.setText("")
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        if (binding == null) {
            binding = MsgFragmentConversationListBinding.inflate(inflater, container, false)
            EventBus.register(this)
            initView()
        }
        binding?.root?.tag = arguments?.getInt("fragment_type")
        return binding?.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Router.inject(this)
    }

    fun setFromPage(from: String) {
        fromPage = from
    }

    private fun initView() {
        val nonNullPresenter = ConversationListPresenter(this)
        presenter = nonNullPresenter
        initSearchLayout()
        recyclerAdapter = ConversationListAdapter(activity, nonNullPresenter)
        recyclerAdapter?.setLongClickListener(this)

        recyclerAdapter?.setActionListener(object : ConversationActionListener {
            override fun onConversationDelete(position: Int, bean: ConversationBean?) {
                DefaultNavigator.navigate(
                    hintDialog {
                        setContent("删除会话并永久删除聊天记录")
                        setPositiveButton("确定") {
                            recyclerAdapter?.removeItem(position)
                            presenter?.removeConversation(bean?.id)
                        }
                        setNegativeButton("取消") { }
                    }
                )
            }

            override fun onConversationPin(position: Int, bean: ConversationBean?) {
                val isTop      = bean?.rank == 10
                if (isTop) {
                    presenter?.setTopAndChangeStatus(bean, bean?.user_id, 0) { _, _ ->
                        presenter?.getConversationList("unSetTop")
                    }
                } else {
                    presenter?.setTopAndChangeStatus(bean, bean?.user_id, 10) { _, _ ->
                        presenter?.getConversationList("setTop")
                    }
                }
            }
            override fun onConversationMute(position: Int, bean: ConversationBean?) {
                MsgSyncer.updateNotify(bean?.id, bean?.user?.id, 1) {
                    recyclerAdapter?.notifyDataSetChanged()
                }
            }
        })
        manager = object : LinearLayoutManager(context) {
            override fun onLayoutChildren(recycler: RecyclerView.Recycler?, state: RecyclerView.State?) {
                try {
                    super.onLayoutChildren(recycler, state)
                } catch (e: IndexOutOfBoundsException) {
                    e.printStackTrace()
                }
            }
        }
        manager!!.isAutoMeasureEnabled = true
        binding?.conversationList?.layoutManager = manager
        binding?.conversationList?.adapter = recyclerAdapter
        binding?.conversationList?.recycledViewPool?.setMaxRecycledViews(recyclerAdapter?.getNotifyViewType() ?: 0, 10)
        binding?.refreshLayout?.setOnRefreshListener(this)

        // 广播列表：不展示筛选tab；消息页：展示筛选tab并默认选中“全部”。
        initFilterTab()

        pullOrDown = "init"
        mMode = Mode.NORMAL

        getData(true)

		// Banner广告：初始化展示
        AppAdHelper.setOnAdLoadedCallback { ad ->
			binding?.bannerView?.bindData(ad?.conversationListAds)
        }
    }

    override fun notifyConversationList() {
        TaskRunner.postDelayed(100L) {
            presenter?.getConversationList("$TAG:notifyConversationList")
        }
        EventBus.post(ChatConversation())
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, bean: Intent?) {
        AppServices.getLogger().i(TAG, "onActivityResult :: requestCode = $requestCode, resultCode = $resultCode, bean = $bean")
        if (requestCode == MessageConstants.code && resultCode == Activity.RESULT_OK && bean != null) {
            val isRemove = bean.getBooleanExtra("remove", false)
            val conversationId = bean.getStringExtra("conversationId") ?: "0"
            AppServices.getLogger()
                .i(TAG, "onActivityResult :: isRemove = $isRemove, conversationId = $conversationId")
            if (isRemove && conversationId != "0" && recyclerAdapter?.getIndexMap()?.containsKey(conversationId) == true) {
                val position = recyclerAdapter?.getIndexMap()?.get(conversationId) ?: -1
                AppServices.getLogger().i(TAG, "onActivityResult :: id map contains key conversationData id, position = $position")
            }
        }
    }

    override fun onDestroy() {
        presenter?.stopBackgroundListening()
        super.onDestroy()
        EventBus.unregister(this)
    }

    private fun requestPostNotificationPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            activity?.let {
                if (ContextCompat.checkSelfPermission(it, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_DENIED) {
                    if (!mHasRequestPostNotification && !PrefsHolder.get().getBoolean("REQUEST_POST_NOTIFICATION_PERMISSION", false)) {
                        ActivityCompat.requestPermissions(it, arrayOf(Manifest.permission.POST_NOTIFICATIONS), 100)
                        PrefsHolder.get().put("REQUEST_POST_NOTIFICATION_PERMISSION", true)
                        mHasRequestPostNotification = true
                    } else {
                        mHasRequestPostNotification = true
                    }
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshData(bean: ChatConId) {
        if (bean.conId == "family_title") return
        getData(false)
    }

    // 刷新会话列表未读数量
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshFamilyUnreadCount(bean: FamilyUnreadRefreshEvent) {
        notifyListWithOnResume()
    }

    private fun notifyListWithOnResume() {
        Logger2.d(TAG, "receiveGiveUpChatEvent -> notifyListWithOnResume :: mForbidNotifyWithResume = $mForbidNotifyWithResume")
        // 延迟100ms刷新会话列表
        TaskRunner.postDelayed(100L) {
            presenter?.getConversationList("$TAG:onResume")
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshConversationList(bean: ChatConId) {
        presenter?.getConversationList(bean.conId)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun syncConversationUnreadCount(bean: UnreadCountEvent) {
        presenter?.syncConversationReadStat(bean.id, bean.count)
        // The row is found in the list as it stands (indexMap holds the index of the last bind), shifted for the header.
        recyclerAdapter?.run { getConversations().indexOfFirst { it.id == bean.id }.takeIf { it >= 0 }?.let { notifyItemChanged(if (hasHeaderItem()) it + 1 else it) } }
    }

    override fun onConversationListLongClick(position: Int, view: View) {
        AppServices.getLogger().i(TAG, "onConversationListLongClick position = $position")
        val bean = recyclerAdapter?.getConversationAt(position)

        if (bean != null && bean.isNormal()) {
            val popupMenuItemList = ArrayList<String>()

            // 添加"删除"选项
            popupMenuItemList.add("删除")

            // 根据置顶状态添加相应选项
            val isTop = bean.rank == 10
            popupMenuItemList.add(if (isTop) "取消置顶" else "置顶")

            // 获取当前的context
            val context = this.context

            mConversationPopupMenuManager.show(context, view, popupMenuItemList, bean, object : ConversationPopupMenuManager.OnMenuItemClickListener {
                override fun onMenuItemClick(itemName: String, bean: ConversationBean?) {
                    when (itemName) {
                        "删除" -> {
                            DefaultNavigator.navigate(
                                hintDialog {
                                    setContent("删除会话并永久删除聊天记录")
                                    setPositiveButton("确定") {
                                        recyclerAdapter?.removeItem(position)
                                        presenter?.removeConversation(bean?.id)
                                    }
                                    setNegativeButton("取消") { }
                                }
                            )
                        }

                        "置顶" -> {
                            presenter?.setTopAndChangeStatus(bean, bean?.user_id, 10) { _, _ ->
                                presenter?.getConversationList("setTop")
                            }
                        }

                        "取消置顶" -> {
                            presenter?.setTopAndChangeStatus(bean, bean?.user_id, 0) { _, _ ->
                                presenter?.getConversationList("unSetTop")
                            }
                        }

                        "批量操作" -> {
                            // 进入选择模式
                            recyclerAdapter?.setSelectMode(true)
                            EventBus.post(MsgHandleActionEvent("show", 0))
                        }

                    }
                }
            })
        }
    }

    override fun onRefresh() {
        if (mMode == Mode.SEARCH) {
            binding?.refreshLayout?.stopRefreshAndLoadMore()
        } else {
            pullOrDown = "refresh"
            getData(false)

            presenter?.refreshMemberStates()
        }
    }

    override fun onLoadMore() {
        if (mMode == Mode.SEARCH) {
            binding?.refreshLayout?.stopRefreshAndLoadMore()
        } else {
            pullOrDown = "load_more"
            presenter?.loadConversationListForDB(presenter?.conversationListSize ?: 0, "loadMore")
        }
    }

    override fun loadConversationList(oriList: MutableList<ConversationBean>, isCallVisible: Boolean, isGroupVisible: Boolean, mode: String?) {
		// 去重：按 conversation id 防止同一会话在列表中重复出现
		val uniqueList = oriList.distinctBy { it.id }

        // 隐藏的会话不在列表中展示
        val visibleList = uniqueList.filter { conversation ->
            if (!isCallVisible && conversation.conversation_type == "FamilyEntranceType" && conversation.user?.hall_type == 1) {
                return@filter false
            }

            if (!isGroupVisible && conversation.conversation_type == "FamilyEntranceType" && conversation.user?.hall_type == 2) {
                return@filter false
            }

            true
        }

        if (mIsNewFemale) {
            queryRedPackageConversations { conversations ->
                val ids = conversations?.mapNotNull { item -> item.conversation_id }
                recyclerAdapter?.setMarkedIds(ids)
            }
        }

        binding?.loadingView?.hide()
        binding?.refreshLayout?.stopRefreshAndLoadMore()

        // 家族入口会话：免打扰时清空未读，否则在无未读时补上本地记录的未读数
        for (bean in visibleList) {
            if (bean.conversation_type != "FamilyEntranceType") continue
            if (bean.user?.hall_type == 1) continue
            val roomId = bean.user?.member_id?.takeIf { it > 0 }?.toString()
                ?: MemberSession.member.family?.id?.toString()
            if (roomId.isNullOrBlank()) break
            if (FamilyNoDisturbManager.isRoomNoDisturb(roomId)) {
                bean.unreadCount = 0
            } else if (bean.unreadCount <= 0) {
                val localUnread = MsgSyncer.getFamilyUnreadCount(roomId)
                if (localUnread > 0) {
                    bean.unreadCount = localUnread
                }
            }
            break
        }

        if (mOnlineMembersSet.isNotEmpty()) {
            visibleList.forEach {
                var member: MemberStateExtModel? = mOnlineMembersSet[it.user?.id]

                if (member == null) {
                    member = presenter?.getMemberStateMap()?.get(it.user?.id)
                }

                if (member != null) {
                    it.user?.stateInfo = member
                }
            }
        } else {
            visibleList.forEach {
                val member = presenter?.getMemberStateMap()?.get(it.user?.id)
                if (member != null) {
                    it.user?.stateInfo = member
                }
            }
        }

        // 设置 tab 过滤后再展示
        mFullConversationList = visibleList
        if (mMode == Mode.SEARCH) {
            recyclerAdapter?.setConversations(visibleList)
            setEmptyView(visibleList, null)
        } else {
            applyFilterAndShow()
        }
    }



    override fun unMatchConversation(position: Int) {
        recyclerAdapter?.removeItem(position)
        EventBus.post(ChatConversation())
    }

    private fun queryRedPackageConversations(callback: (List<MsgBean>?) -> Unit) {
        Logger2.d(TAG, "queryRedPackageConversations ::")
        AppDatabase.execute { db ->
            callback(db.msgDao().queryRedPackageMsgs())
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun deleteConversation(bean: ConversationDeleteEvent) {
        val conversationId = bean.conversationId
        recyclerAdapter?.removeConversation(conversationId)

        presenter?.removeConversation(conversationId)

        EventBus.post(ChatConversation())
    }

    private fun setEmptyView(list: List<ConversationBean>?, s: String?) {
        val isEmpty = list == null || list.isEmpty()
        binding?.contentLayout?.visibility = if (isEmpty) View.VISIBLE else View.GONE
    }

    override fun onResume() {
        super.onResume()

        ClickTracker.trackPageView("message_page", MemberSession.getMemberId())
        ClickTracker.trackPageView("msg_page_new", MemberSession.getMemberId())

        setLightStatus(true)
        Logger2.i(TAG, "receiveGiveUpChatEvent -> onResume ::")

        // 推送通知未打开情况下，列表顶部展示通知未打开的提示
        val lastNotifyGuideShow = PrefsHolder.get().getLong("show_open_notify_guide", 0L)
        val isNotOpenNotifyGuide = CountdownFormatter.isDifferentDay(lastNotifyGuideShow) && !NotificationManagerCompat.from(requireContext()).areNotificationsEnabled()
        recyclerAdapter?.setHasHeader(isNotOpenNotifyGuide)

        isResume = true
        mMode = Mode.NORMAL

        val searchContent = binding?.searchInput?.text?.toString()
        if (!searchContent.isNullString()) {
            binding?.searchInput?.setText("")
        }

        binding?.searchInput?.clearFocus()

        notifyListWithOnResume()

        presenter?.startBackgroundListening()

        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)

        MsgNotificationRemindBottomDialog.show()

        checkIsNewFemale()

        requestPostNotificationPermission()

		// CP礼包气泡：一次性
        checkCpGiftPopup()
    }

    override fun onPause() {
        super.onPause()
        isResume = false
        presenter?.stopBackgroundListening()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onTeenModelStateAlert(bean: TeenModelEvent) {
        getData(false)
    }

    // 批量操作事件监听
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDeleteMsgs(bean: ConversationActionEvent) {
        recyclerAdapter?.setSelectMode(true)
        EventBus.post(MsgHandleActionEvent("show", 0))
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onClearAllUnreadMsg(bean: IgnoreUnreadEvent) {
        // 这些类型的会话不清空未读
        val filteredTypes = listOf(
            "FamilyEntranceType", "RecentVisitor",
            "SystemNotify", "ActivityNotify", "LeaguePushNotify"
        )

        MsgSyncer.clearUnread(filteredTypes) {
            recyclerAdapter?.getConversations()?.forEach { conversation ->
                if (!filteredTypes.contains(conversation.conversation_type)) {
                    conversation.unreadCount = 0
                }
            }
            recyclerAdapter?.notifyDataSetChanged()

            TaskRunner.postDelayed(200L) {
                EventBus.post(ChatConversation())
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceiveSetTopConversation(bean: SetTopConversationEvent?) {
        val conversationId = bean?.conversationId
        val conversation = recyclerAdapter?.getConversations()?.firstOrNull { it.id == conversationId } ?: return
        if (conversation.rank == 10) {
            presenter?.setTopAndChangeStatus(conversation, conversation.user_id, 0) { _, _ ->
                presenter?.getConversationList("unSetTop")
            }
        } else {
            presenter?.setTopAndChangeStatus(conversation, conversation.user_id, 10) { _, _ ->
                presenter?.getConversationList("setTop")
            }
        }
    }

    fun toggleSearchLayout() {
        if (fromPage == FROM_PAGE_LIVE) {
            return
        }

        val visibilityView = binding?.bottomLayout ?: return
        val searchInput = binding?.searchInput ?: return

        // 检查 visibilityView 的当前可见性
        if (visibilityView.visibility == View.VISIBLE) {
            KeyboardUtils.hideKeyboardAndClearText(activity, searchInput)
            visibilityView.visibility = View.GONE
        } else {
            visibilityView.visibility = View.VISIBLE
            searchInput.post {
                searchInput.requestFocus() // 请求焦点
                val imm = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
                imm?.showSoftInput(searchInput, InputMethodManager.SHOW_IMPLICIT)
            }
        }
    }

    enum class Mode {
        NORMAL,
        SEARCH
    }

    companion object {
        /** 广播消息列表页标识 */
        const val FROM_PAGE_LIVE = "public_live"
    }

    fun setMaxMsgId(msgId: String?) {
        this.maxMsgId = msgId
    }
    fun getMaxMsgId(): String? = this.maxMsgId
    fun getFromPage(): String = this.fromPage
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiveMsgHandleAction(bean: MsgHandleActionEvent) {
        when (bean.getAction()) {
            "cancel" -> {
                recyclerAdapter?.setSelectMode(false)
            }

            "all_check" -> {
                recyclerAdapter?.selectAll(true)
            }

            "all_cancel" -> {
                recyclerAdapter?.selectAll(false)
            }

            "delete_confirm" -> {
                val selectCount = recyclerAdapter?.getSelectedIdList()?.size ?: 0
                if (selectCount == 0) {
                    ToastUtils.show("请选择要删除的会话")
                    return
                }

                DefaultNavigator.navigate(
                    hintDialog {
                        setContent("删除会话并永久删除聊天记录")
                        setPositiveButton("确定") {
                            TabConversationListFragmentActionOne(this@TabConversationListFragment).invoke()
                            EventBus.post(MsgHandleActionEvent("cancel", 0))
                        }
                        setNegativeButton("取消") {
                            EventBus.post(MsgHandleActionEvent("cancel", 0))
                        }
                    }
                )
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiveMsg(bean: MsgEvent) {
        val msg = bean.msg
        if (MessagePreviewFormatter.isPreviewableType(msg)) {
            maxMsgId = msg.msgId
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun receiveConversationRefreshMsg(bean: ConversationRefreshEvent) {
        presenter?.mergeMsgListToCache(bean.messages, true, true)
    }


}
