package com.cydanix.dranolor.dranolor_api.view

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import app.dranolor.api.DranoLorApi
import com.cydanix.core.common.data.live.DranoLorMember
import com.cydanix.core.common.data.live.Pet
import com.cydanix.core.common.data.skill.SkillBuffBean
import com.cydanix.dranolor.dranolor_api.PublicLiveFragment
import com.cydanix.dranolor.dranolor_api.adapter.ChatListAdapter
import com.cydanix.dranolor.dranolor_api.bean.PublicLiveChatMsgBean
import com.cydanix.dranolor.dranolor_api.databinding.PublicLiveMessageViewBinding
import app.eventbus.EventBus
import event.EventMessage
import events.MessageClickEvent
import httpcall.enqueueResult
import dranolor.state.DranoLorState
import logging.Logger2
import app.auth.HttpClientManager
import router.Router
import app.util.isNullString

class PublicLiveMessageView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {
    private var adapter: ChatListAdapter? = null
    /**
     * Holds live messages that arrive before the chat history request finishes, so they can be
     * shown after the history rather than above it.
     */
    private val afterHistoryList: ArrayList<PublicLiveChatMsgBean> = ArrayList()
    private var wealthLvShown = true
    /**
     * Bound to the main looper so the delayed runnable updates views on the UI thread.
     */
    private val handler = Handler(Looper.getMainLooper())
    private var binding: PublicLiveMessageViewBinding? = null

    init {
        binding = PublicLiveMessageViewBinding.inflate(LayoutInflater.from(context), this, true)
    }

    private fun isScrollToBottom(): Boolean {
        val offsetBottom =
            binding?.messageList?.let { it.computeVerticalScrollRange() - (it.computeVerticalScrollExtent() + it.computeVerticalScrollOffset()) }
                ?: return false
        Logger2.d("PublicLiveMessageView", "isScrollToBottom, offsetBootom=$offsetBottom")
        // Distance in pixels from the visible bottom edge to the end of the list; anything within
        // 210 px still counts as being at the bottom.
        return offsetBottom <= 210
    }

    private fun publishForCocos(messageBean: PublicLiveChatMsgBean) {
        val room = DranoLorState.currentRoom
        // Only mining rooms forward chat to Cocos; other rooms make this a no-op.
        if (room?.isJhMiningRoom() == true) {
            messageBean.cocosShowWealthLevel = wealthLvShown
            // Without an adapter a temporary empty one is built just to refresh badges; it is
            // never stored, so nothing it holds is kept.
            val adapter = adapter ?: ChatListAdapter(context, ArrayList())
            adapter.refreshMemberBadges(messageBean.member ?: messageBean.sender)
            (DranoLorState.getRoomView() as? PublicLiveFragment)?.publishRoomChatToCocos(messageBean)
        }
    }

    fun clearMessage() {
        adapter?.clearMessages()
        afterHistoryList.clear()
    }

    fun loadChatHistory(roomId: String) {
        val api = HttpClientManager.create(DranoLorApi::class.java)
        val call = api.getChatHistory(roomId, 1)
        call.enqueueResult {
            onSuccess { _, body ->
                var chatList = body?.msg_list
                if (chatList.isNullOrEmpty()) {
                    if (afterHistoryList.isNotEmpty()
                        && body?.msg_list.isNullOrEmpty()
                    ) {
                        binding?.messageList?.adapter.let {
                            (it as? ChatListAdapter)?.addMessages(afterHistoryList)
                        }
                    }
                } else {
                    if (afterHistoryList.isNotEmpty()) {
                        // History comes first and the queued live messages are added after it,
                        // keeping the list in time order.
                        body?.msg_list?.addAll(afterHistoryList)
                    }
                    chatList = body?.msg_list
                    chatList?.let {
                        binding?.messageList?.adapter.let { ada ->
                            (ada as? ChatListAdapter)?.addMessages(it)
                        }
                    }
                }
                binding?.messageList?.scrollToPosition(
                    (binding?.messageList?.adapter?.itemCount ?: 0) - 1
                ) // 滚动到最后一条消息
            }
            onError { _, _ ->
                if (afterHistoryList.isNotEmpty()) {
                    binding?.messageList?.adapter.let {
                        (it as? ChatListAdapter)?.addMessages(afterHistoryList)
                    }
                }
            }
            onResult { _, _ ->
                if (afterHistoryList.isNotEmpty()) {
                    binding?.messageList?.adapter.let {
                        (it as? ChatListAdapter)?.addMessages(afterHistoryList)
                    }
                }
            }
        }
    }

    fun onAddSkillBuffState(buffData: SkillBuffBean) {
        binding?.run {
            // Effect 5 drives both buff views; ids other than 2, 3 and 5 are ignored.
            when (buffData.effect_id) {
                2 -> {
                    buffEffect2View.bindData(buffData)
                }

                3 -> {
                    buffEffect3View.bindData(buffData)
                }

                5 -> {
                    buffEffect3View.bindData(buffData)
                    buffEffect2View.bindData(buffData)
                }
            }
        }
    }

    fun performCocosChatAction(
        bean: PublicLiveChatMsgBean,
        action: String,
        changed: () -> Unit,
    ): Boolean {
        // Falls back to a temporary adapter when none exists yet, so the action is still handled;
        // that adapter is discarded afterwards.
        val adapter = adapter ?: ChatListAdapter(context, ArrayList())
        return adapter.handleAction(bean, action, changed)
    }

    fun refreshNamingMembers(members: List<DranoLorMember>?) {
        adapter?.refreshNaming(members)
        val ids = members.orEmpty().mapNotNull {
            it.id
        }.toSet()
        // Only messages whose sender id is among the given members are republished; messages with
        // no member id are skipped.
        adapter?.getMessages()?.filter { chat ->
            val memberId = chat.member?.id ?: return@filter false
            memberId in ids
        }?.forEach { publishForCocos(it) }
    }

    /**
     * msgBean: 消息实体对象
     */
    fun showMessage(msgBean: PublicLiveChatMsgBean, attentionMsg: Boolean = false) {
        msgBean.isRead = false
        val currentMessages = adapter?.getMessages().orEmpty()
        // A tips message is dropped when the last shown message is also tips, so consecutive tips
        // collapse into one.
        if (msgBean.meta_type == "tips" && currentMessages.lastOrNull()?.meta_type == "tips") {
            return
        }
        // An attention message is dropped if one for the same member id with the same follow_type
        // is already in the list.
        if (msgBean.meta_type == "attention" && currentMessages.any { it.meta_type == "attention" && it.attentionMember?.id == msgBean.attentionMember?.id && it.attentionMember?.follow_type == msgBean.attentionMember?.follow_type }) {
            return
        }
        publishForCocos(msgBean)

        // The first message creates the adapter with that message as its initial list, so this
        // branch does not call addMessage.
        if (binding?.messageList?.adapter == null) {
            binding?.messageList?.layoutManager =
                LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false)
            adapter =
                ChatListAdapter(getContext(), arrayListOf(msgBean), attentionMsg).apply {
                setCompactMode(wealthLvShown)
            }
            binding?.messageList?.adapter = adapter
                adapter?.setListener(object : ChatListAdapter.ChatActionListener {
                override fun onMessageClick(messageBean: PublicLiveChatMsgBean) {
                    EventBus.post(MessageClickEvent(messageBean))
                }

                override fun onMessageLongClick(messageBean: PublicLiveChatMsgBean) {
                    showMoreMessage(500)
                }

                override fun onTextClick(text: String?) {
                    Router.build("/big/picture")
                        .withParam("image_urls", listOf(text ?: ""))
                        .navigate()
                }

                override fun clickNickname(member: DranoLorMember?, pairBean: Pet?) {
                    if (pairBean?.pet_id != null) {
                        Router.build("/open/dialog/cp/space")
                            .withParam("target_id", pairBean.min_parent_user?.base?.id)
                            .withParam("member_id", pairBean?.max_parent_user?.base?.id)
                            .withParam("intimacy_relation", 1).navigate()
                    } else {
                        var infoMember = member
                        member?.let {
                            val micState = DranoLorState.currentRoom?.getMemberById(it.id)
                            // Takes the mic state from the current room; when the room or member
                            // lookup gives nothing, 3 is used.
                            it.mic_state = micState?.mic_state ?: DranoLorMember.MIC_DEFAULT
                            infoMember = it
                        }

                        // No member_info event is posted without a member id.
                        if (infoMember?.id.isNullString()) return
                        EventBus.post(EventMessage("member_info", infoMember))
                    }
                }
            })
        } else {
            // Sampled before adding the message, because the new row lengthens the scroll range
            // and would make the offset look larger than the user's real position.
            val isScrollToBottom = isScrollToBottom()
            (binding?.messageList?.adapter as? ChatListAdapter)?.addMessage(msgBean)
            if (isScrollToBottom) {
                binding?.messageList?.scrollToPosition(
                    (binding?.messageList?.adapter?.itemCount ?: 0) - 1
                )
            }
        }
        showMoreMessage(500)
    }

    /**
     * The message is only queued here, not shown, but it is published to Cocos at once.
     */
    fun showMessageAfterLoadChatHistory(msgBean: PublicLiveChatMsgBean) {
        afterHistoryList.add(msgBean)
        publishForCocos(msgBean)
    }

    fun showWealthLv(isShow: Boolean) {
        // Kept so an adapter created later starts in the same mode, and every message is
        // republished with the new setting.
        wealthLvShown = isShow
        (binding?.messageList?.adapter as? ChatListAdapter)?.setCompactMode(wealthLvShown)
        adapter?.getMessages()?.forEach { publishForCocos(it) }
    }

    fun snapshotMessages(): List<PublicLiveChatMsgBean> {
        // Shown messages then queued ones, capped at the first 100.
        return (adapter?.getMessages().orEmpty() + afterHistoryList).take(100)
    }

    private val showMoreMessageRunnable = Runnable {
        val adapter = binding?.messageList?.adapter as? ChatListAdapter
        val unreadCount = adapter?.getUnreadCount() ?: 0
        // Shows the unread count; tapping scrolls to the last item, hides the tip and resets the
        // counter.
        if (unreadCount > 0) {
            binding?.newMessageTip?.visibility = View.VISIBLE
            binding?.newMessageTip?.text = "有" + unreadCount + "条新消息"
            binding?.newMessageTip?.setOnClickListener {
                val position = (binding?.messageList?.adapter?.itemCount ?: 0) - 1
                if (position < 0) {
                    return@setOnClickListener
                }
                binding?.messageList?.smoothScrollToPosition(position)
                binding?.newMessageTip?.visibility = View.GONE
                (binding?.messageList?.adapter as? ChatListAdapter)?.markAllRead()
            }
        } else {
            binding?.newMessageTip?.visibility = View.GONE
        }
    }

    private fun showMoreMessage(delay: Long = 500L) {
        // Removing the pending runnable first means repeated calls inside the delay run the tip
        // update only once; a negative delay only cancels it.
        handler.removeCallbacks(showMoreMessageRunnable)
        if (delay > 0) {
            handler.postDelayed(showMoreMessageRunnable, delay)
        } else if (delay == 0L) {
            handler.post(showMoreMessageRunnable)
        }
    }

    fun updateApplyRelationState(state: Int, senderId: String, receiverId: String) {
        (binding?.messageList?.adapter as? ChatListAdapter)
            ?.updateFriendStatus(state, senderId, receiverId)
    }

    fun updateAttentionMsg(msgBean: PublicLiveChatMsgBean) {
        adapter?.updateFollowType(msgBean)
        adapter?.getMessages()?.filter { it.attentionMember?.id == msgBean.attentionMember?.id }
            ?.forEach { publishForCocos(it) }
    }

    fun updateMessageSendStatus(localId: String?, sendStatus: Int) {
        (binding?.messageList?.adapter as? ChatListAdapter)
            ?.updateSendStatusByLocalId(localId, sendStatus)
    }
}
