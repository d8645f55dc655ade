package com.cydanix.msg.msg_api.conversation

import android.graphics.Color
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import chat.ui.ChatView
import com.cydanix.core.common.data.member.Member
import com.cydanix.core.common.data.member.MemberStateExtModel
import com.cydanix.msg.msg_api.conversation.adapter.IMsgAdapter
import com.cydanix.msg.msg_api.databinding.MsgFragmentConversationBinding
import com.cydanix.msg.msg_api.view.GridDividerItemDecoration
import com.cydanix.msg.msg_common.msg.bean.ConversationBean
import com.cydanix.msg.msg_common.msg.bean.MsgBeanImpl
import com.daltavia.core.uikit.component.showTextHintDialog
import com.daltavia.core.uikit.containers.BaseFragment
import app.model.ConversationEvent
import app.eventbus.EventBus
import app.navigation.DefaultNavigator
import prefs.Prefs
import app.conversation.ChatPresenter
import app.kit.dpToPx

class ConversationFragment : BaseFragment(), ChatView {
    private var binding: MsgFragmentConversationBinding? = null
    private var stateInfo: MemberStateExtModel? = null
    private var currentMember: Member? = null
    var conversationPresenter: ChatPresenter? = null
    var conversation: ConversationBean? = null
    var adapter: IMsgAdapter? = null
    val msgList = ArrayList<MsgBeanImpl>()
    private var layoutManager: LinearLayoutManager? = null
    private var conversationId: String? = null
    private var fromPage = ""

    /**
     * 处理返回事件：按会话状态设置开场白标记、弹出删除会话提示或直接返回，会话无保留消息时删除会话
     */
    private fun initOnBackListener() {

        // From the public live page, back only posts an event, so the prologue flag, delete prompt
        // and conversation deletion below are all skipped.
        if (fromPage == "public_live") {
            EventBus.post(ConversationEvent(1))
        } else if (conversation?.isAssistant == true) {
            DefaultNavigator.navigateUp()
        } else if (conversationPresenter?.syncPending == true) {
            DefaultNavigator.navigateUp()
        } else {
            // Null-safe checks: if the presenter is null, hasPrologue == false is false and this
            // branch is skipped, while a null conversation still passes the type and source
            // checks.
            if (conversationPresenter?.hasPrologue == false &&
                conversationPresenter?.isShownOpenPrologueDialog == false &&
                currentMember?.isMale == true &&
                conversation?.conversation_type != "MaskedBallUser" &&
                conversation?.conversation_type != "SystemNotify" &&
                !(conversation?.chat_source == 4)
            ) {
                conversationPresenter?.isShownOpenPrologueDialog = true
                // With syncPending set, the next back press takes the direct navigateUp branch
                // above, so each prompt gets only one press.
                conversationPresenter?.syncPending = true
                Prefs.getPrefs().put("is_shown_open_prologue_dialog", true)
            } else if (conversationPresenter?.isShownDeleteConversationDialog == false && !hasKeepConversationMsg()) {
                conversationPresenter?.isShownDeleteConversationDialog = true
                conversationPresenter?.syncPending = true
                Prefs.getPrefs().put("is_shown_delete_conversation_dialog", true)
                var is_ai = conversation?.chat_source == 12
                is_ai = is_ai && stateInfo?.can_meet_visible == true
                //chat_source 为 12 且 can_meet_visible 时退出会话不提示
                if (!is_ai) {
                    val title = "你们还没有发过消息，现在退出会话会删除哦"
                    val confirmTitle = "退出"
                    val cancelTitle = "去发消息"
                    DefaultNavigator.navigate(
                        showTextHintDialog {
                            message(title)
                            positiveButton(confirmTitle) { activity?.finish() }
                            negativeButton(cancelTitle) {}
                        }
                    )
                }
            } else {
                DefaultNavigator.navigateUp()
            }
            // This runs whichever branch above was taken, including right after the dialog is
            // shown and before the user answers it.
            val is_ai = conversation?.chat_source == 12 && stateInfo?.can_meet_visible == true
            //如果会话中不存在消息，也会在退出时删除会话
            if (!hasKeepConversationMsg() && !is_ai) {
                // A null conversation still calls deleteConversation, with an empty id.
                val id = conversation?.id ?: ""
                deleteConversation(id)
            }
        }
    }

    private fun initRecyclerView() {

        if (binding?.recyclerView?.adapter == null) {
            binding?.refreshLayout?.setColorSchemeColors(Color.GRAY)
            binding?.refreshLayout?.setOnRefreshListener {
                // Position 0 is the newest message, so the last list item is the oldest and serves
                // as the paging cursor for older messages. An empty list loads nothing and only
                // stops the spinner.
                if (msgList.size > 0) {
                    conversationPresenter?.loadConversationMsgs(
                        conversationId,
                        msgList[msgList.size - 1].getMsgId()
                    )
                    adapter?.notifyDataSetChanged()
                }
                // The spinner is cleared at once and does not wait for the load to finish.
                binding?.refreshLayout?.isRefreshing = false
            }
            binding?.recyclerView?.layoutManager = layoutManager
            binding?.recyclerView?.adapter = adapter
            binding?.recyclerView?.addItemDecoration(
                GridDividerItemDecoration(
                    0,
                    0,
                    0,
                    dpToPx(10)
                )
            )
            //按消息视图类型设置复用池大小
            binding?.recyclerView?.recycledViewPool?.setMaxRecycledViews(10, 15)
            binding?.recyclerView?.recycledViewPool?.setMaxRecycledViews(
                11,
                15
            )
            binding?.recyclerView?.recycledViewPool?.setMaxRecycledViews(
                12,
                10
            )
            binding?.recyclerView?.recycledViewPool?.setMaxRecycledViews(
                13,
                10
            )
            binding?.recyclerView?.recycledViewPool?.setMaxRecycledViews(
                0,
                10
            )
            binding?.recyclerView?.recycledViewPool?.setMaxRecycledViews(
                1,
                10
            )
            binding?.recyclerView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        //空闲状态
                        val lastcompletelyVisible = (recyclerView.layoutManager as? LinearLayoutManager)?.findFirstCompletelyVisibleItemPosition() ?: 0
                        if (lastcompletelyVisible == 0) {
                            adapter?.notifyDataSetChanged()
                        }
                        sensorsAiIntimateRoomChatCardExpose()
                    }
                    // This runs on every scroll state change, not only when idle.
                    adapter?.notifyDataChanged()
                }
            })
            binding?.recyclerView?.setOnTouchListener { v, event ->
                //触摸列表时收起会话底部的输入区域
                binding?.messageInputView?.hideMsgInputLayout()
                // Returning false leaves the touch unconsumed, so the list still scrolls.
                false
            }
            binding?.recyclerView?.addOnLayoutChangeListener { v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom ->
                //列表底部上移时滚回最新消息
                if (bottom < oldBottom) {
                    // This only snaps back when within the first seven positions, 0 to 6, of the
                    // newest message. The post waits for the current layout pass.
                    if ((layoutManager?.findFirstVisibleItemPosition() ?: 0) <= 6) {
                        binding?.recyclerView?.post {
                            binding?.recyclerView?.scrollToPosition(
                                0
                            )
                        }
                    }
                }
            }
        }
        // Runs on every call, even after setup is done, so the list opens on the newest message.
        if (msgList.size > 0) {
            binding?.recyclerView?.scrollToPosition(0)
        }
    }

    companion object {
        val TAG = ConversationFragment::class.java.simpleName
    }
}
