/*
 * Shows the conversation list in a fragment. Data comes from ConversationListPresenter, and the
 * adapter draws it. onCreateView inflates the layout once, registers with the event bus and calls
 * initView, which builds the presenter and adapter and asks for the first page with reason "init".
 * The presenter answers through loadConversationList, which removes duplicates, attaches member
 * state and hands the list to the adapter. pullOrDown records why the current load is running.
 * Background listening runs between onResume and onPause, and SEARCH mode makes refresh and
 * load-more simply stop the spinner.
 */
package com.cydanix.msg.msg_api.conversation_lite

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.chat.model.ChatConversation
import app.chat.model.ChatFrom
import com.cydanix.core.common.data.member.MemberStateExtModel
import com.cydanix.msg.msg_api.conversation.adapter.ScrollLinearLayoutManager
import com.cydanix.msg.msg_api.databinding.MsgFragmentConversationListBinding
import com.cydanix.msg.msg_common.msg.bean.ConversationBean
import com.cydanix.msg.msg_common.msg.bean.MsgBean
import com.cydanix.msg.msg_common.msg.bean.MsgBeanImpl
import com.daltavia.core.uikit.component.hintDialog
import com.daltavia.core.uikit.containers.BaseFragment
import com.daltavia.core.uikit.view.UiKitRefreshLayout
import app.msg.types.MessageConstants
import app.conversation.ConversationListPresenter
import chat.ui.ConversationActionListener
import chat.ui.ConversationListView
import chat.ui.ConversationLongClickListener
import eventbus.AppEventBus
import logging.Logger2
import msgevent.ConversationDeleteEvent
import msgevent.ConversationRefreshEvent
import msgevent.MsgEvent
import app.animation.MessagePreviewFormatter
import app.navigation.DefaultNavigator
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import prefs.PrefsHolder
import app.session2.MemberSession
import store.ConversationStore
import task.TaskRunner
import app.model.ResumeSignal
import dorbero.EventTracker
import app.util.isNullString

class LiteConversationListFragment : BaseFragment(true), UiKitRefreshLayout.OnRefreshListener,
        ConversationListView, ConversationLongClickListener {
    /**
     * Created once in onCreateView and kept, so later onCreateView calls return the same root
     * view.
     */
    private var binding: MsgFragmentConversationListBinding? = null

    var presenter: ConversationListPresenter? = null
    var recyclerAdapter: LiteConversationListAdapter? = null
    /**
     * Written only by receiveMsg, and only for message types that MessagePreviewFormatter accepts.
     */
    var maxMsgId: String? = null

    private var manager: LinearLayoutManager? = null

    /**
     * True between onResume and onPause.
     */
    private var isResume = false
    private var mode = Mode.NORMAL
    private val TAG: String = javaClass.simpleName
    private var mForbidNotifyWithResume = false
    /**
     * Takes the values "init", "refresh", "load_more" and "static_load", and is passed to the
     * presenter as the reason for a load.
     */
    private var pullOrDown: String? = null

    /**
     * Keyed by user id and checked before the presenter's member state map when a list arrives.
     */
    private val onlineMembersSet = HashMap<String, MemberStateExtModel>()

    enum class Mode {
        NORMAL, SEARCH
    }

    /**
     * 获取数据 showLoading ：是否显示loadingView
     */
    private fun getData(showLoading: Boolean, offset: Int = 0) {
        Logger2.i(TAG, "getDataFromService :: request api before :: showLoading = $showLoading, offset = $offset")
        // With showLoading false the loading view is hidden, so a pull-to-refresh shows only the
        // refresh spinner.
        if (showLoading) binding?.loadingView?.show() else binding?.loadingView?.hide()
        // api更新
        presenter?.getConversationList(pullOrDown.toString(), offset)
    }

    private fun initSearchLayout() {
        binding?.bottomLayout?.visibility = View.GONE
    }

    private fun initView() {
        presenter = ConversationListPresenter(this)
        initSearchLayout()

        binding?.filterTab?.root?.visibility = View.GONE

        // The adapter needs the presenter, which is assigned just above, so this block runs on the
        // first call.
        presenter?.let {
            recyclerAdapter = LiteConversationListAdapter(
                    activity,
                    it
            ) //绑定adapter
        }
        recyclerAdapter?.setLongClickListener(this)
        recyclerAdapter?.setActionListener(object : ConversationActionListener {
            override fun onConversationDelete(position: Int, bean: ConversationBean?) {
                DefaultNavigator.show(hintDialog {
                    this.title("提示")
                    this.message("清空聊天记录")
                    this.positiveButton("确定") {
                        // Runs only if the user confirms; the bean and position are handed to the
                        // presenter as they were when the dialog opened.
                        presenter?.getConversationByType(bean, position)
                    }
                    this.negativeButton("取消") {}
                })
            }

            override fun onConversationPin(position: Int, bean: ConversationBean?) {
                // Rank 10 marks a pinned conversation, so a tap toggles between 10 and 0. Either
                // way the list is reloaded in the callback, whatever isSuccess says.
                if (bean?.rank == 10) {
                    presenter?.setTopAndChangeStatus(bean, bean.user_id, 0) { isSuccess, convData ->
                        presenter?.getConversationList("unSetTop")
                    }
                } else {
                    presenter?.setTopAndChangeStatus(bean, bean?.user_id, 10) { isSuccess, convData ->
                        presenter?.getConversationList("setTop")
                    }
                }
            }

            override fun onConversationMute(position: Int, bean: ConversationBean?) {
                // The removal and reload run in the store's callback, so the list is fetched only
                // after the room state has been set to 1.
                ConversationStore.updateRoomState(bean?.id, bean?.user?.id, 1) {
                    presenter?.removeConversation(bean?.id)
                    presenter?.getConversationList("setHide")
                }
            }
        })

        //初始化recyclerView参数
        manager = object : ScrollLinearLayoutManager(context, RecyclerView.VERTICAL, false) {
            override fun canScrollVertically(): Boolean {
                return true
            }

            override fun canScrollHorizontally(): Boolean {
                return false
            }
        }

        // manager was assigned on the line above, so the !! cannot throw here.
        manager!!.isAutoMeasureEnabled = true
        binding?.conversationList?.layoutManager = manager
        binding?.conversationList?.adapter = recyclerAdapter
        binding?.refreshLayout?.setOnRefreshListener(this)
        // Set before getData so the first load carries "init"; loadConversationList later turns it
        // into "static_load".
        pullOrDown = "init"
        mode = Mode.NORMAL
        getData(true)
    }

    /**
     * 延迟刷新会话列表
     */
    private fun notifyListWithOnResume() {
        Logger2.i(TAG, "receiveGiveUpChatEvent -> notifyListWithOnResume :: mForbidNotifyWithResume = $mForbidNotifyWithResume")
        // Reloads after 100 ms with the reason TAG + ":onResume".
        TaskRunner.postDelayed(100L) {
            presenter?.getConversationList(TAG + ":onResume")
        }
    }

    /**
     * hint is not used. The content layout is shown only when the list is null or empty.
     */
    private fun setEmptyView(list: List<ConversationBean>?, hint: String?) {
        binding?.contentLayout?.visibility =
                if (list.isNullOrEmpty()) View.VISIBLE else View.GONE
    }

    /**
     * 删除会话
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun deleteConversation(event: ConversationDeleteEvent) {
        // Removes the conversation from both the adapter and the presenter, so a later reload from
        // the presenter does not bring it back.
        val id = event.conversationId
        recyclerAdapter?.removeConversationById(id)
        presenter?.removeConversation(id)
        AppEventBus.post(ChatConversation())
    }

    override fun loadConversationList(
            oriList: MutableList<ConversationBean>,
            isAll: Boolean,
            reachEnd: Boolean,
            hint: String?
    ) {
        // Keeps the first conversation for each id and preserves the order; ids [a, b, a] become
        // [a, b]. HashSet accepts one null, so only the first conversation with a null id is kept.
        val cleanId = HashSet<String?>()
        val list = ArrayList<ConversationBean>()
        oriList.forEach {
            if (cleanId.add(it.id)) list.add(it)
        }
        list.forEach {
            // Member state comes from onlineMembersSet first and then from the presenter's map; if
            // neither has the user, stateInfo is left as it was.
            onlineMembersSet[it.user?.id]?.let { info ->
                it.user?.stateInfo = info
            } ?: presenter?.getMemberStateMap()?.get(it.user?.id)?.let { info ->
                it.user?.stateInfo = info
            }
        }

        binding?.loadingView?.hide()
        binding?.refreshLayout?.stopRefreshAndLoadMore()
        recyclerAdapter?.setConversations(list)
        setEmptyView(list, null)
        // Loads for "init" and "refresh" settle into "static_load", while "load_more" is left as
        // it is.
        if (pullOrDown == "refresh" || pullOrDown == "init") pullOrDown = "static_load"
    }

    override fun notifyConversationList() {

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, bean: Intent?) {
        Logger2.i(TAG, "onActivityResult :: requestCode = $requestCode, resultCode = $resultCode, bean = $bean")
        // Results for other request codes, results that are not OK and null intents are ignored. A
        // missing conversationId becomes "0", which means no removal.
        if (requestCode == MessageConstants.code) {
            if (resultCode != Activity.RESULT_OK || bean == null) return
            val isRemove = bean.getBooleanExtra("remove", false)
            val conversationId = bean.getStringExtra("conversationId") ?: "0"
            Logger2.i(TAG, "onActivityResult :: isRemove = $isRemove, conversationId = $conversationId")
            if (isRemove && conversationId != "0") {
                val positionMap = recyclerAdapter?.getPositionMap()
                // The conversation is removed only if the adapter still holds its id; the
                // looked-up index is only logged.
                if (positionMap != null && positionMap.containsKey(conversationId)) {
                    val index = recyclerAdapter?.getPositionMap()?.get(conversationId) ?: -1
                    Logger2.i(TAG, "onActivityResult :: id map contains key conversationData id, position = $index")
                    recyclerAdapter?.removeConversationById(conversationId)
                    presenter?.removeConversation(conversationId)
                }
            }
        }
    }

    override fun onConversationListLongClick(position: Int, v: View) {
        Logger2.i(TAG, "onConversationListLongClick position = $position")
        val conversation = recyclerAdapter?.getConversation(position)
        // Only conversations for which isNormal() returns true get the delete dialog.
        if (conversation != null && conversation.isNormal()) {
            //对话框
            DefaultNavigator.show(hintDialog {
                this.title("确认删除会话吗？")
                this.positiveButton("确定") {
                    // The ids come from the conversation that was long-pressed, even if the list
                    // changed while the dialog was open.
                    presenter?.unmatchConversation(conversation.id, conversation.user_id, true, position)
                }
                this.negativeButton("取消") {}
            })
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // Inflation, bus registration and initView run once per fragment instance; the matching
        // unregister is in onDestroy.
        if (binding == null) {
            binding = MsgFragmentConversationListBinding.inflate(inflater, container, false)

            AppEventBus.register(this)

            initView()
        }
        // The tag is set on every call. Bundle.getInt gives 0 when "fragment_type" is missing, and
        // the tag is null when there are no arguments.
        binding?.root?.tag = arguments?.getInt("fragment_type")

        return binding?.root
    }

    override fun onDestroy() {
        // Listening is stopped before the superclass teardown, and the bus is unregistered
        // afterwards.
        presenter?.stopBackgroundListening()
        super.onDestroy()
        AppEventBus.unregister(this)
    }

    override fun onLoadMore() {
        // In SEARCH mode load-more only ends the spinner and fetches nothing.
        if (mode === Mode.SEARCH) {
            binding?.refreshLayout?.stopRefreshAndLoadMore()
            return
        }
        pullOrDown = "load_more"
        // The offset is the number of conversations the presenter already holds (0 if there is no
        // presenter), so the database read continues after the loaded rows.
        presenter?.loadConversationListForDB(presenter?.conversationListSize ?: 0, "loadMore")
    }

    override fun onPause() {
        super.onPause()
        this.isResume = false
        presenter?.stopBackgroundListening()
    }

    override fun onRefresh() {
        if (mode === Mode.SEARCH) {
            binding?.refreshLayout?.stopRefreshAndLoadMore()
            return
        }
        pullOrDown = "refresh"
        // A refresh reloads the list without the loading view and also asks the presenter to
        // refresh member states.
        getData(false)
        presenter?.refreshMemberStates()
    }

    override fun onResume() {
        super.onResume()
        EventTracker.trackPageView("message_page", MemberSession.isLoggedIn())
        setLightStatus(true)
        Logger2.d(TAG, "receiveGiveUpChatEvent -> onResume ::")
        PrefsHolder.getPreferences().putLong("show_open_notify_guide", 0L)

        isResume = true
        // Each resume returns to NORMAL mode and clears any search text, so refresh and load-more
        // work again.
        mode = Mode.NORMAL
        if (!isNullString(binding?.searchInput?.text?.toString())) {
            binding?.searchInput?.setText("")
        }
        binding?.searchInput?.clearFocus()
        notifyListWithOnResume()
        presenter?.startBackgroundListening()

        // SOFT_INPUT_ADJUST_NOTHING keeps the layout from resizing when the keyboard opens.
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onTeenModelStateAlert(alert: ResumeSignal) {
        // A ResumeSignal triggers a reload without the loading view; pullOrDown is not changed.
        getData(false)
    }

    /**
     * 刷新消息列表
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun receiveConversationRefreshMsg(msgEvent: ConversationRefreshEvent) {
        val tempList: List<MsgBean>? = msgEvent.messages
        presenter?.mergeMsgListToCache(tempList, true, true)
    }

    /**
     * 记录最新消息的id
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiveMsg(msgEvent: MsgEvent) {
        val msg: MsgBeanImpl = msgEvent.msg
        if (MessagePreviewFormatter.isPreviewableType(msg)) {
            maxMsgId = msg.msgId
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshConversationList(event: ChatFrom) {
        // The event's from value is passed on as the reason for the reload.
        presenter?.getConversationList(event.from)
    }

    /**
     * Removes by adapter position and then posts an empty ChatConversation event, as
     * deleteConversation does.
     */
    override fun unMatchConversation(position: Int) {
        recyclerAdapter?.removeConversation(position)
        AppEventBus.post(ChatConversation())
    }

}
