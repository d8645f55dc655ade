/*
 * Shows message-box conversations in a RecyclerView and works with a ConversationListPresenter
 * that reports back through the ConversationListView callbacks loadConversationList,
 * notifyConversationList and unMatchConversation. The presenter, adapter and listeners are built
 * once, inside onCreateView, and are kept across later view creations. The list is reloaded from
 * cache on resume, after adapter actions, on a "message_box_exit" ChatFrom event and after a row
 * is removed. Background listening starts in onResume and stops in onPause and onDestroy, and
 * EventBus registration in onCreate is paired with unregistration in onDestroy.
 */
package com.cydanix.msg.msg_api.conversation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.cydanix.core.common.data.member.MemberStateExtModel
import com.cydanix.msg.msg_api.conversation.adapter.ConversationListAdapter
import com.cydanix.msg.msg_api.databinding.MsgFragmentMessageBoxListBinding
import com.cydanix.msg.msg_api.manager.ConversationPopupMenuManager
import com.cydanix.msg.msg_common.msg.bean.ConversationBean
import com.daltavia.core.uikit.component.hintDialog
import com.daltavia.core.uikit.containers.BaseFragment
import app.model.ConversationEvent
import store.ConversationStore
import app.chat.model.ChatConversation
import app.chat.model.ChatFrom
import app.conversation.ConversationListPresenter
import app.env.AppInfo
import eventbus.EventBusManager
import app.navigation.DefaultNavigator
import app.res.values.ValueIdsSenary
import app.resources.main.MainDimensIds
import chat.ui.ConversationActionListener
import chat.ui.ConversationListView
import chat.ui.ConversationLongClickListener
import router.Router
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MessageBoxListFragment : BaseFragment(), ConversationListView, ConversationLongClickListener {

    private var binding: MsgFragmentMessageBoxListBinding? = null
    /**
     * Compared with FROM_PAGE_LIVE to choose between posting ConversationEvent(1) and navigating
     * up, and to pick the title bar background; initTitleBar reads it only once, so it has to be
     * set before the first onCreateView.
     */
    var fromPage: String? = null
    var presenter: ConversationListPresenter? = null
    private var recyclerAdapter: ConversationListAdapter? = null
    /**
     * Lookup table keyed by user id that loadConversationList checks before the presenter's member
     * state map.
     */
    private var mOnlineMembersSet: HashMap<String, MemberStateExtModel> = HashMap()
    private val mConversationPopupMenuManager = ConversationPopupMenuManager()

    companion object {
        const val FROM_PAGE_LIVE = "public_live"
    }

    private fun initListener() {
        // From the live page, back is handed off through ConversationEvent(1) and returns early.
        // Otherwise this handler navigates up only while the app is in the foreground.
        setOnBackListener {
            //根据页面来源
            if (fromPage == FROM_PAGE_LIVE) {
                EventBusManager.post(ConversationEvent(1))
                return@setOnBackListener
            }

            // Whether DefaultNavigator.navigateUp runs depends only on AppInfo.isDebugMode(); when
            // that returns false, back from a non-live source does nothing in this handler.
            if (AppInfo.isDebugMode()) {
                DefaultNavigator.navigateUp()
            }
        }
    }

    private fun initTitleBar() {
        binding?.titleBar?.apply {
            middleTitle?.text = "消息盒子"
            leftImage?.setImageResource(MainDimensIds.backIcon)
            // Unlike the back handler, this icon navigates up on every non-live source, not just
            // in the foreground.
            leftImage?.setOnClickListener {
                if (fromPage == FROM_PAGE_LIVE) {
                    EventBusManager.post(ConversationEvent(1))
                } else {
                    DefaultNavigator.navigateUp()
                }
            }
            //根据页面来源 修改背景
            if (fromPage == FROM_PAGE_LIVE) {
                setBackgroundResource(ValueIdsSenary.titleBarBackground)
            }
        }
    }

    private fun initView() {
        presenter = ConversationListPresenter(this)
        // The presenter is assigned on the line above, so the non-null assertion holds here.
        recyclerAdapter = ConversationListAdapter(activity, presenter!!)
        recyclerAdapter!!.setLongClickListener(this)
        recyclerAdapter?.setActionListener(object : ConversationActionListener {
            override fun onConversationDelete(position: Int, bean: ConversationBean?) {
                DefaultNavigator.showDialog(hintDialog {
                    title("提示")
                    message("清空聊天记录")
                    confirm("确定") {
                        // Clearing runs only when the dialog is confirmed; cancel has an empty
                        // body and leaves the row as it is.
                        presenter?.getConversationByType(bean, position)
                    }
                    cancel("取消") {

                    }
                })
            }

            override fun onConversationPin(position: Int, bean: ConversationBean?) {
                // Rank 10 is treated as pinned, so this toggles: rank 10 sends 0, and any other
                // rank, or a null bean, sends 10. The callback ignores isSuccess and reloads from
                // cache either way.
                if (bean?.rank == 10) {
                    presenter?.setTopAndChangeStatus(bean, bean.user_id, 0) { isSuccess, message ->
                        presenter?.loadMessageBoxFromCache()
                    }
                } else {
                    presenter?.setTopAndChangeStatus(bean, bean?.user_id, 10) { isSuccess, message ->
                        presenter?.loadMessageBoxFromCache()
                    }
                }
            }

            override fun onConversationMute(position: Int, bean: ConversationBean?) {
                // Passes state 1 for the room. The row is removed and the list reloaded only
                // inside the completion callback, so nothing changes on screen until the store
                // calls back.
                ConversationStore.updateRoomState(bean?.id, bean?.user?.id, 1) {
                    presenter?.removeConversation(bean?.id)
                    presenter?.loadMessageBoxFromCache()
                }
            }
        })
        binding?.messageList?.layoutManager = LinearLayoutManager(context)
        binding?.messageList?.adapter = recyclerAdapter
        presenter?.loadMessageBoxFromCache()
    }

    override fun loadConversationList(oriList: MutableList<ConversationBean>, isRefresh: Boolean, isLoadMore: Boolean, cursor: String?) {
        // For each bean the state comes from mOnlineMembersSet first and from the presenter's map
        // second. For example, if user "a" is only in the presenter's map, that entry is used. A
        // user found in neither keeps whatever stateInfo the bean already had.
        if (mOnlineMembersSet.isNotEmpty()) {
            for (bean in oriList) {
                var stateInfo = mOnlineMembersSet.get(bean.user?.id)
                if(stateInfo == null){
                    stateInfo = presenter?.getMemberStateMap()?.get(bean.user?.id)
                }
                if(stateInfo!=null){
                    bean.user?.stateInfo = stateInfo
                }
            }
        }else{
            for(bean in oriList){
                val stateInfo = presenter?.getMemberStateMap()?.get(bean.user?.id)
                if(stateInfo!=null){
                    bean.user?.stateInfo = stateInfo
                }
            }
        }
        // The adapter receives the same beans, with stateInfo changed in place.
        recyclerAdapter?.setConversations(oriList)
        // The empty hint is shown only when the incoming list is empty; otherwise it is hidden.
        binding?.emptyText?.visibility = if (oriList.isEmpty()) View.VISIBLE else View.GONE
    }

    override fun notifyConversationList() {
        presenter?.loadMessageBoxFromCache()
    }

    override fun onConversationListLongClick(position: Int, view: View) {
        // Long clicks are ignored when the position has no bean or when the bean is not normal.
        val bean = recyclerAdapter?.getConversationAt(position) ?: return
        if (!bean.isNormal()) return

        // 显示长按菜单
        val menuItems = arrayListOf<String>().apply {
            add("删除")
        }
        mConversationPopupMenuManager.show(context, view, menuItems, bean, object : ConversationPopupMenuManager.OnMenuItemClickListener {
            override fun onMenuItemClick(itemName: String, bean: ConversationBean?) {
                // 删除
                if (itemName == "删除") {
                    DefaultNavigator.showDialog(hintDialog {
                        title("提示")
                        message("清空聊天记录")
                        confirm("确定") {
                            // 清空聊天记录
                            presenter?.getConversationByType(bean, position)
                        }
                        cancel("取消") {

                        }
                    })
                }
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Router.inject(this)
        EventBusManager.register(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Building only while binding is null means a second onCreateView returns the same root
        // and does not create another presenter or adapter.
        if (binding == null) {
            binding = MsgFragmentMessageBoxListBinding.inflate(inflater, container, false)
            initTitleBar()
            initView()
            initListener()
        }
        return binding?.root
    }

    override fun onDestroy() {
        presenter?.stopBackgroundListening()
        EventBusManager.unregister(this)
        super.onDestroy()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageBoxChanged(event: ChatFrom) {
        // Other ChatFrom values are ignored.
        if (event.from == "message_box_exit") {
            presenter?.loadMessageBoxFromCache()
        }

    }

    override fun onPause() {
        super.onPause()
        presenter?.stopBackgroundListening()
    }

    override fun onResume() {
        super.onResume()
        // Listening is restarted on every resume because onPause stops it.
        presenter?.startBackgroundListening(true)
        presenter?.loadMessageBoxFromCache()
    }

    override fun unMatchConversation(position: Int) {
        // The row is removed right away, ChatConversation is posted for other subscribers, and the
        // cache reload then brings the list back in line with the stored data.
        recyclerAdapter?.removeItem(position)
        EventBusManager.post(ChatConversation())
        presenter?.loadMessageBoxFromCache()
    }

}
