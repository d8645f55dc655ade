package com.cydanix.home

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.room.InvalidationTracker
import chat.ui.MessagesLoadedCallback
import com.cydanix.msg.msg_common.database.AppDatabase
import com.cydanix.msg.msg_common.msg.bean.MsgBean
import msgevent.MsgEvent
import app.eventbus.EventBus
import msgevent.ConversationRefreshEvent
import app.jump.JumpHelper
import app.navigation.DefaultNavigator
import app.navigation.tab.TabConfig
import com.cydanix.LocationHelper
import com.cydanix.databinding.FragmentMainBinding
import com.cyrerex.fragment.CyrerexGardenTabFragment
import com.daltavia.business.moment.bean.MomentPartnerListFriends
import com.daltavia.core.uikit.component.showCommonDialog
import com.daltavia.core.uikit.component.hintDialog
import com.daltavia.core.uikit.containers.BaseFragment
import dispatch.RouteDispatcher
import event.SelectCountEvent
import event.TabChangeEvent
import msgevent.MsgHandleActionEvent
import app.res.values.ValueIdsSenary
import kotlinx.coroutines.launch
import moment.bonus.MomentBonusHelper
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import wssflow.WssMessageManager
import java.lang.ref.WeakReference

/**
 * The home screen (route "/home"): the bottom tab bar and the tab pages, the wss client and the
 * home-wide wss subscriptions, and the links and pushes the activity hands on.
 */
class MainFragment : BaseFragment(), MainFragmentView {

    companion object {
        var fragmentRef: WeakReference<MainFragment>? = null
            private set
        private const val ROOM_LIST_FRAGMENT = "com.cyrerex.fragment.JhHomePageFragmentV2"
    }

    val TAG: String = "MainFragment"
    var binding: FragmentMainBinding? = null
        private set
    val presenter = HomePresenter(this)
    var isLoadLiving = false
    var isShowingExitDialog = false
    var curTabIndex = -1
        private set

    // Injected by MainFragmentInjection from the route's params.
    var newRegister = false
    var fromLogin = false
    var mGender = -1
    var age = 0
    var mIntentIndex = -1

    private val tabs = mutableListOf<TabConfig>()
    private var startupDone = false
    /** How many rows 全选 selected (-1: none since 管理 began): the all-check shows checked while that many are. */
    private var allCount = -1
    private var allTapped = false

    /** The chat tab's badge follows the unread counts stored in the conversation table. */
    private val unreadObserver = object : InvalidationTracker.Observer("conversation") {
        override fun onInvalidated(tables: Set<String>) = countUnread()
    }

    private fun countUnread() = AppDatabase.execute { db ->
        val n = db.conversationDao().sumUnreadCount()
        view?.post { presenter.updateUnreadBadge(n) }
    }

    /** Messages pulled on a wss "chat_msg" frame go to the open chat and, with their conversations, to the chat list. */
    private object NewMessages : MessagesLoadedCallback {
        override fun onMessagesLoaded(msgList: MutableList<MsgBean>) {
            msgList.forEach { EventBus.post(MsgEvent(it.newMsg())) }
            EventBus.post(ConversationRefreshEvent(msgList))
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val b = FragmentMainBinding.inflate(inflater, container, false)
        binding = b
        return b.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        fragmentRef = WeakReference(this)
        EventBus.register(this)
        binding?.bottomNavigationBar?.setOnTabSelectedListener { selectTab(it) }
        binding?.llAllCheck?.setOnClickListener {
            allTapped = binding?.ivAllCheck?.isSelected != true
            EventBus.post(MsgHandleActionEvent(if (allTapped) "all_check" else "all_cancel", 0))
        }
        binding?.btnDeleteMsg?.setOnClickListener { EventBus.post(MsgHandleActionEvent("delete_confirm", 0)) }
        binding?.btnCancelDelete?.setOnClickListener { EventBus.post(MsgHandleActionEvent("cancel", 0)) }
        presenter.applyTabBarIcons(requireContext())
        val fromTabChange = arguments?.getBoolean("is_from_main_tab_change") == true
        selectTab(if (curTabIndex in tabs.indices) curTabIndex else if (fromTabChange && mIntentIndex in tabs.indices) mIntentIndex else presenter.tabState.getHomeTabIndex())
        setOnBackListener { showExitDialog() }
        LocationHelper.requestLocation(requireContext(), LocationResultCallback(this))
        activity?.intent?.let { ttSchema(it) }
        AppDatabase.getDatabase(requireContext()).invalidationTracker.addObserver(unreadObserver)
        countUnread()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        if (fragmentRef?.get() === this) fragmentRef = null
        EventBus.unregister(this)
        AppDatabase.getDatabase(requireContext()).invalidationTracker.removeObserver(unreadObserver)
        binding = null
    }

    /** Shows the page of tab [index], creating it on first use; the other tab pages are hidden. */
    fun selectTab(index: Int) {
        val tab = tabs.getOrNull(index) ?: return
        curTabIndex = index
        presenter.tabState.setSelectedTabId(tab.id)
        binding?.bottomNavigationBar?.setSelected(index)
        val fm = childFragmentManager
        val transaction = fm.beginTransaction()
        tabs.forEachIndexed { i, t ->
            val tag = "main_tab_${t.id}"
            val page = fm.findFragmentByTag(tag)
            if (i == index) {
                val cls = t.fragmentClass
                when {
                    page != null -> transaction.show(page)
                    cls != null -> transaction.add(binding?.tabContent?.id ?: return, cls.newInstance() as Fragment, tag)
                    else -> transaction.add(binding?.gardenTabContent?.id ?: return, CyrerexGardenTabFragment(), tag)
                }
            } else if (page != null) {
                transaction.hide(page)
            }
        }
        transaction.commitAllowingStateLoss()
        binding?.gardenTabContent?.visibility = if (tab.fragmentClass == null) View.VISIBLE else View.GONE
    }

    /** "/main/main_tab" asks for tab firstTabIndex. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onTabChange(event: TabChangeEvent) = selectTab(event.firstTabIndex)

    /** The message list's 管理 bar: shown on "show", gone on "cancel" (its 取消, and the list's after a delete). */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMsgHandleAction(event: MsgHandleActionEvent) {
        when (event.getAction()) {
            "show" -> {
                allCount = -1
                onSelectCount(SelectCountEvent("update", 0))
                binding?.deleteMsgLayout?.visibility = View.VISIBLE
            }
            "cancel" -> binding?.deleteMsgLayout?.visibility = View.GONE
        }
    }

    /** The bar's 删除 shows how many rows are selected, and its all-check whether 全选's rows all still are. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSelectCount(event: SelectCountEvent) {
        val b = binding ?: return
        if (allTapped) allCount = event.count
        allTapped = false
        b.ivAllCheck.isSelected = event.count > 0 && event.count == allCount
        b.ivAllCheck.setImageResource(if (b.ivAllCheck.isSelected) ValueIdsSenary.ic_select_checked else ValueIdsSenary.ic_select_unchecked)
        b.btnDeleteMsg.text = if (event.count > 0) "删除(${event.count})" else "删除"
    }

    fun isAtRoomList(): Boolean = tabs.getOrNull(curTabIndex)?.fragmentClass?.name == ROOM_LIST_FRAGMENT

    override fun addTabs(tabs: MutableList<TabConfig>) {
        this.tabs.clear()
        this.tabs.addAll(tabs)
        binding?.bottomNavigationBar?.setTabs(tabs)
    }

    override fun updateTab(index: Int, tabItem: TabConfig) {
        val i = tabs.indexOfFirst { it.id == index }
        if (i < 0) return
        tabs[i] = tabItem
        binding?.bottomNavigationBar?.updateTab(i, tabItem)
    }

    override fun showRecommendChatUnReadTooMoreDialog() {
        showCommonDialog(UnreadMessageDialogSetup)
    }

    private fun showExitDialog() {
        if (isShowingExitDialog) return
        isShowingExitDialog = true
        DefaultNavigator.showDialog(hintDialog(canceledOnTouchOutside = false) { ExitHintDialogSetup(this@MainFragment)(this) })
    }

    /** The friends-living float: shown with [footprint] as its label while any friend room is live. */
    fun bindFootprintFloat(data: MomentPartnerListFriends?, footprint: String) {
        isLoadLiving = false
        val ff = binding?.ffView ?: return
        if (data?.list.isNullOrEmpty()) {
            ff.visibility = View.GONE
            return
        }
        ff.visibility = View.VISIBLE
        ff.bindData(null, footprint, MomentBonusHelper.getFirstBonusAmount(data)) {
            selectTab(presenter.tabState.getHomeTabIndex())
        }
    }

    /** A tapped push: its "intent_key_push" extra is the path to open. */
    fun pushIntent(intent: Intent?) {
        val path = intent?.getStringExtra("intent_key_push")
        if (!path.isNullOrBlank()) {
            JumpHelper.jump(path)
        }
    }

    /** A link (ACTION_VIEW intent) opens the screen it names. */
    fun ttSchema(intent: Intent?) {
        val host = activity ?: return
        RouteDispatcher.handleRoute(host, intent, TAG)
    }

    fun initWssClient() = presenter.checkWssState()

    fun checkWssState() = presenter.checkWssState()

    /** Runs once per fragment: reports, the unread-chat check and the home-wide wss subscriptions. */
    fun initStartup() {
        if (startupDone) return
        startupDone = true
        presenter.updateApmUserId()
        presenter.fetchRecommendChat()
        presenter.requestPersonalizedRecommendSwitch()
        ScheduleAdCheckAction()
        lifecycleScope.launch { SubscribeJhFishingDouble().subscribe() }
        lifecycleScope.launch { SubscribeMiningDouble().subscribe() }
        lifecycleScope.launch { SubscribePiggyBankUnlock().subscribe() }
        lifecycleScope.launch { WssMessageManager.subscribe("chat_msg").collect { presenter.sendRequest(NewMessages) } }
        lifecycleScope.launch {
            val type = "JH_FISHING_RARE_FLOAT"
            FishingRareFloatFlow(WssMessageManager.subscribe(type), FishingRareFloatType().type, WssMessageManager.getLock(type))
                .collect(FishingRareFloatCollector)
        }
    }
}
