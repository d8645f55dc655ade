package com.cydanix.msg.msg_api.conversation

import android.annotation.SuppressLint
import android.os.Handler
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.cydanix.core.common.data.member.Member
import com.cydanix.core.common.data.member.MemberStateExtModel
import com.cydanix.feature.config.bean.AppConfiguration
import com.cydanix.msg.msg_api.conversation.adapter.IMsgAdapter
import com.cydanix.msg.msg_api.databinding.MsgFragmentConversationBinding
import com.cydanix.msg.msg_api.view.FollowFloatView
import com.cydanix.msg.msg_common.bean.AiContentsResponseBean
import com.cydanix.msg.msg_common.msg.bean.ConversationBean
import com.cydanix.msg.msg_common.msg.bean.MsgBeanImpl
import com.daltavia.core.common.listeners.NoDoubleClickListener
import com.daltavia.core.uikit.containers.BaseFragment
import chat.ui.ChatView
import presenter.ConversationPresenter
import app.analytics3.AnalysisSdk
import analytics.IdentityManager
import event.AnalyticsEvent
import logging.Logger2
import dorbero.EventTracker
import cyvanex.ConfigManager

class ConversationFragment : BaseFragment(), ChatView {
    internal var adapter: IMsgAdapter? = null
    private var binding: MsgFragmentConversationBinding? = null
    internal var conversation: ConversationBean? = null
    private var conversationId: String? = null
    internal var conversationPresenter: ConversationPresenter? = null
    private var isLoadHintCardInfo = false
    private var keyboardLayoutObserver: KeyboardLayoutObserver? = null
    private var layoutManager: LinearLayoutManager? = null
    private var mCurrentAiContents: AiContentsResponseBean? = null
    private var mFollowFloatView: FollowFloatView? = null
    private var rootView: View? = null
    internal var targetMember: Member? = null
    private var targetId = ""
    internal val msgList = ArrayList<MsgBeanImpl>()
    /**
     * Handler() binds to the looper of the thread that creates the fragment, and posted runnables
     * run there.
     */
    private val mainHandler = Handler()
    private var refreshIntegralRunnable: Runnable? = null

    companion object {
        val TAG: String = ConversationFragment::class.java.simpleName
    }


    /**
     * 积分开关开启时刷新列表，并在30秒后再次刷新
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun refreshMsgAddIntegral() {
        val appModuleConfig =
            ConfigManager.getModuleConfigLive().get() as AppConfiguration?
        val rule = appModuleConfig?.private_chat_rule?.rule
        // With no config, no rule, or the Android flag off, nothing is redrawn and no further
        // refresh is queued.
        if (rule == null || !rule.fun_open_android2) {
            return
        }
        // Clearing any pending run first keeps a single refresh queued, so repeated calls restart
        // the 30 s wait instead of stacking timers.
        mainHandler.removeCallbacks(refreshIntegralRunnable)
        adapter?.notifyDataSetChanged()
        // 30 * 1000 = 30000 ms, so the list is redrawn again 30 s later.
        mainHandler.postDelayed(refreshIntegralRunnable, (30 * 1000).toLong())
    }


    /**
     * 刷新关系卡片
     */
    private fun refreshRelationCard(isVisible: Boolean, refresh: Boolean = false) {
        // Only normal conversations show the card, whatever the caller asks.
        val visible = conversation?.isNormal == true && isVisible
        // The cards load once per flag lifetime, and refresh = true forces a reload. The flag is
        // set before the asynchronous fetch, so calls made while it is in flight do not fetch
        // again.
        if ((visible && !isLoadHintCardInfo) || refresh) {
            isLoadHintCardInfo = true
            conversationPresenter?.fetchTaskCards(conversation?.user_id) { hintCardResult, shituTaskDetailBean, jhGrowthTaskCardResult ->
                updateRelationCard(hintCardResult, shituTaskDetailBean, jhGrowthTaskCardResult, conversation)
            }
        }
    }

    /**
     * The relation card's clip is recomputed on every layout bounds change.
     */
    private val relationCardLayoutListener =
        View.OnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
            updateRelationCardClip()
        }

    /**
     * 移除键盘监听
     */
    private fun removeKeyBoardListener() {
        // The observer's own state is cleared before it is detached from the view tree.
        keyboardLayoutObserver?.clear()
        rootView?.viewTreeObserver?.removeOnGlobalLayoutListener(keyboardLayoutObserver)
    }


    /**
     * 请求关注
     */
    internal fun requestFollow() {
        conversationPresenter?.sendMsgWithScene(targetMember?.id, 1, "chat_to_mic") { _ ->
            showFollow(false) {}
            // Follow state moves null or 0 to 1, and 2 to 3. Any other value is left unchanged.
            when (targetMember?.follow_type) {
                null, 0 -> {
                    targetMember?.follow_type = 1
                }
                2 -> {
                    targetMember?.follow_type = 3
                }
            }
            mFollowFloatView?.hide()

        }

    }

    private val resetInputStateRunnable = Runnable {
        // Current time is passed in seconds, not milliseconds.
        showOnlineTime(System.currentTimeMillis() / 1000)
    }

    /**
     * Fallback order is user.id, then user_id, then targetId. Blank values are skipped, and the
     * result is null when all three are blank.
     */
    private fun resolveTodayTaskEncryptedTargetId(
        conversation: ConversationBean?
    ): String? = conversation?.user?.id?.takeUnless { it.isBlank() }
        ?: conversation?.user_id?.takeUnless { it.isBlank() }
        ?: targetId.takeUnless { it.isBlank() }

    private fun sensorClick(
        elementContent: String,
        title: String
    ) {
        val props = AnalyticsEvent("app_click").apply {
            put("\$element_content", elementContent)
            put("\$title", title)
        }
        AnalysisSdk.getService(IdentityManager::class.java)?.track(props)
    }

    /**
     * 会话阅读上报
     * **/
    private fun sensorConversationRead(bean: ConversationBean) {
        val props = AnalyticsEvent("msg_detail_read").apply {
            put("cydanix_chat_id",bean.id)
            put("target_user_id", bean.user?.id ?: "")
            // Assistant conversations are tagged "System", and all others "Normal".
            put("chat_source", if (bean.isAssistant) "System" else "Normal")
        }
        AnalysisSdk.getService(IdentityManager::class.java)?.track(props)
    }

    /**
     * 房间邀请弹窗曝光上报
     * **/
    private fun sensorLiveExpose(targetId: String?, memberStateExtModel: MemberStateExtModel?) {
        // Exposure is reported only when the member state carries a room, and room_id falls back
        // to 0.
        if (memberStateExtModel?.room != null) {
            val props = AnalyticsEvent("inviting_popup_expose").apply {
                put("\$title", "msg_detail_page")
                put("popup_type", "msg_detail_top")
                put("room_id", memberStateExtModel.room?.room_id ?: 0)
                put("target_id", targetId)

            }
            AnalysisSdk.getService(IdentityManager::class.java)?.track(props)
        }
    }

    /**
     * AI会话中房间推荐卡片曝光上报
     */
    private fun sensorsAiIntimateRoomChatCardExpose() {
        // Only conversations with an AI target report recommendation cards.
        if (targetMember?.is_ai != true) {
            return
        }
        // msgList is indexed by adapter position. If the two disagree, the exception is caught,
        // printed, and the rest of this pass is dropped.
        try {
            val layoutManager = binding?.recyclerView?.layoutManager as? LinearLayoutManager
            val firstVisiblePosition = layoutManager?.findFirstCompletelyVisibleItemPosition() ?: 0
            val lastVisiblePosition = layoutManager?.findLastCompletelyVisibleItemPosition() ?: 0
            // Completely-visible lookups give -1 when no row is fully shown. Reporting is skipped
            // unless at least one index is positive.
            if (firstVisiblePosition <= 0 && lastVisiblePosition <= 0) {
                return
            }
            for (position in firstVisiblePosition..lastVisiblePosition) {
                val msg = msgList[position]
                if (msg.msgType == "IntimateRoomChatCard") {
                    Logger2.info(TAG, "initRecyclerView:: 曝光房间推荐卡片:: roomId = ${msg.intimateRoomChatCardMsg?.room_id},targetId = ${conversation?.user?.id}")
                    EventTracker.trackCommonPopupExpose("msg_detail_page", "ai_recommend_card", msg.intimateRoomChatCardMsg?.room_id.toString(), conversation?.user?.member_id.toString())
                }
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    private fun setAiContentListener() {
        binding?.apply {
            iconImageSix.setOnClickListener(AiContentClickListener())
            iconImageFive.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    // Taps are ignored while AI suggestions are refreshing, so stale items are not
                    // used.
                    if (isAiRefreshing()) return
                    refreshAiContents()
                }
            })
            iconImageThree.setOnClickListener {
                if (isAiRefreshing()) {
                    return@setOnClickListener
                }
                // Each icon pairs with its text row: this one copies row two and suggestion 0, and
                // iconImageFour copies row three and suggestion 1.
                messageInputView.setEditText(textViewTwo.text.toString())
                messageInputView.setAiItem(mCurrentAiContents?.response?.getOrNull(0))

            }


            iconImageFour.setOnClickListener {
                if (isAiRefreshing()) {
                    return@setOnClickListener
                }
                messageInputView.setEditText(textViewThree.text.toString())
                messageInputView.setAiItem(mCurrentAiContents?.response?.getOrNull(1))
            }
            textViewTwo.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    if (isAiRefreshing()) return
                    // getOrNull yields null when fewer suggestions came back than rows shown.
                    val item = mCurrentAiContents?.response?.getOrNull(0)
                    // 发送消息
                    conversationPresenter?.sendMessageText(
                        conversation?.user_id,
                        item?.content,
                        conversation?.conversation_type,
                        null, conversationId, null, item?.msg_id.toString(), 0,
                        item?.user_charator
                    )
                }
            })

            textViewThree.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    if (isAiRefreshing()) return
                    val item = mCurrentAiContents?.response?.getOrNull(1)
                    // 发送消息
                    conversationPresenter?.sendMessageText(
                        conversation?.user_id,
                        item?.content,
                        conversation?.conversation_type,
                        null, conversationId, null, item?.msg_id.toString(), 0,
                        item?.user_charator
                    )
                }
            })
        }
    }
}
