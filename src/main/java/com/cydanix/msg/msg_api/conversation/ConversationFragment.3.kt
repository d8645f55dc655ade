package com.cydanix.msg.msg_api.conversation

import android.os.Handler
import android.util.Log
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.cydanix.core.common.data.member.Member
import com.cydanix.feature.config.bean.AppConfiguration
import com.cydanix.msg.msg_api.conversation.adapter.IMsgAdapter
import com.cydanix.msg.msg_api.conversation.adapter.NewMsgAdapter
import com.cydanix.msg.msg_api.databinding.MsgFragmentConversationBinding
import com.cydanix.msg.msg_api.dialog.GetPointsTipDialog
import com.cydanix.msg.msg_common.msg.bean.ConversationBean
import com.cydanix.msg.msg_common.msg.bean.MsgBeanImpl
import com.daltavia.core.common.listeners.NoDoubleClickListener
import com.daltavia.core.uikit.containers.BaseFragment
import app.util.isNullString
import store.ConversationStore
import app.animation.ChatToBossHolder
import app.conversation.ChatPresenter
import toast.showToast
import app.session2.MemberSession
import chat.ui.ChatView
import cyvanex.ConfigManager
import logging.Logger2
import prefs.PrefsHolder
import router.Router
import app.navigation.DefaultNavigator

class ConversationFragment : BaseFragment(), ChatView {
    var conversationPresenter: ChatPresenter? = null
    private var currentMember: Member? = null
    private var binding: MsgFragmentConversationBinding? = null
    private var layoutManager: LinearLayoutManager? = null
    var adapter: IMsgAdapter? = null
    val msgList = ArrayList<MsgBeanImpl>()
    private val mainHandler = Handler()
    private var needSyncMsg: Boolean? = null
    private var isFromImmediatelyChat: Boolean? = null
    var conversation: ConversationBean? = null
    private var conversationId: String? = null
    private var fromPage = ""
    private var targetId = ""
    private var needShowGiftPanel = false
    private var pendingGiftId: Int? = null
    private var pendingGiftSubPanel: String? = null


    companion object {
        val TAG: String = ConversationFragment::class.java.simpleName
    }


    private fun handleUpdateContent(impl: MsgBeanImpl) {
        val tag = TAG
        val msgId = impl.controlMsg?.msg_id
        val content = impl.controlMsg?.update_field_map?.get("content")
        Logger2.i(tag, "handleUpdateContent :: msgId = $msgId content = $content")
        val status = impl.controlMsg?.update_field_map?.get("status")
        // The status pass runs only for a non-empty status. The content pass below always runs,
        // even when "content" is absent.
        if (!isNullString(status)) {
            for ((index, data) in msgList.withIndex()) {
                // Only the first message with this msgId is updated. The loop breaks even when its
                // type is not handled.
                if (data.msgId == impl.controlMsg?.msg_id) {
                    when (data.msgType) {
                        "FamilyQuitCard" -> {
                            ConversationStore.updateConversationExtra(data.msgId, status)
                            val quitFamilyMsg = data.quitFamilyMsg
                            quitFamilyMsg?.status = status
                            // The sub-message is serialised back into data.content so the stored
                            // content carries the new status.
                            data.data?.content = quitFamilyMsg.toString()
                            adapter?.notifyItemChanged(index)
                        }

                        "FamilyChatCard" -> {
                            ConversationStore.updateConversationField(data.msgId, status)
                            val familyInviteCardMsg = data.familyInviteCardMsg
                            familyInviteCardMsg?.status = status
                            data.data?.content = familyInviteCardMsg.toString()
                            adapter?.notifyItemChanged(index)
                        }
                    }
                    break
                }
            }
        }
        val content2 = impl.controlMsg?.update_field_map?.get("content")
        for ((index, data) in msgList.withIndex()) {
            if (data.msgId == impl.controlMsg?.msg_id) {
                when (data.msgType) {
                    "ImageDef" -> {
                        ConversationStore.updateConversationContent(data.msgId, content2)
                        val chatImageMsg = data.image
                        chatImageMsg?.content = content2
                        // The updated image is written back into data.content in the same way as
                        // the status cards.
                        data.data?.content = chatImageMsg.toString()
                        adapter?.notifyItemChanged(index)
                    }
                }
                break
            }
        }
    }

    private fun handlerAddIntegralCtlMsg(impl: MsgBeanImpl) {
        var addIntegral = impl.controlMsg?.update_field_map?.get("add_integral")
        // "-2" only resets the adapter. It is never stored on a message or written to the
        // conversation subtitle.
        if (addIntegral == "-2") {
            adapter?.reset()
        }
        if (!isNullString(addIntegral)) {
            for ((index, data) in msgList.withIndex()) {
                if (data.msgId == impl.controlMsg?.msg_id) {
                    if (addIntegral != "-2") {
                        // This is set before the count below, so the message that just scored is
                        // counted too. When the second message scores, integraList.size becomes 2.
                        data.addIntegral = addIntegral
                        adapter?.notifyItemChanged(index)
                    }
                    // A value that is not a number counts as 0, so it can never trigger the tip
                    // dialog.
                    val integral = addIntegral?.toIntOrNull() ?: 0
                    //已获得积分的消息
                    val integraList = ArrayList<MsgBeanImpl>()
                    for (msgBeanImpl in msgList) {
                        val addIntegralNum = msgBeanImpl.addIntegral?.toIntOrNull() ?: 0
                        if (addIntegralNum > 0) {
                            integraList.add(msgBeanImpl)
                        }
                    }
                    // The tip shows only when exactly two messages hold a positive integral, this
                    // update is positive, and the "show_get_points_tip_dialog" pref is not set.
                    if (integraList.size == 2 && integral > 0 && !PrefsHolder.getPrefs()
                            .getBoolean("show_get_points_tip_dialog")) {
                        val getPointsTipDialog = GetPointsTipDialog()
                        getPointsTipDialog.bindData("第2次回复消息", integral)
                        DefaultNavigator.showDialog(getPointsTipDialog)
                    }
                    break
                }
            }
        }
        // This runs even when no message in msgList matched and when the value is null or empty.
        // Only "-2" is skipped.
        if (addIntegral != "-2") {
            ConversationStore.updateConversationSubtitle(impl.controlMsg?.msg_id, addIntegral)
        }
    }

    /**
     * 判断是否存在会话消息，判断前端保活消息
     */
    private fun hasKeepConversationMsg(): Boolean {
        if (hasValidMsg()) {
            return true
        }
        if (msgList.isEmpty()) {
            return false
        }
        // With no real chat message, a single "HintDef" entry is still enough to keep the
        // conversation.
        for (msgBeanImpl in msgList) {
            if (msgBeanImpl.msgType == "HintDef") {
                return true
            }
        }
        return false
    }

    /**
     * 是否有有效消息：真实聊天消息
     */
    private fun hasValidMsg(filterMySelf: Boolean = false, filterOther: Boolean = false): Boolean {
        for (bean in msgList) {
            val hasValidMsg = arrayOf(
                "TextDef",
                "ImageDef",
                "AudioDef",
                "ConsumeRecordDef",
                "IntimateRoomChatCard",
                "IntimacyRelationInvitationLetter"
            ).contains(bean.msgType)
            if (hasValidMsg) {
                // filterMySelf wins when both flags are set. With neither set, any message of the
                // listed types counts.
                if (filterMySelf) {
                    if (bean.selfMemberId == currentMember?.id) {
                        return true
                    }
                } else if (filterOther) {
                    if (bean.selfMemberId != currentMember?.id) {
                        return true
                    }
                } else {
                    return true
                }
            }
        }
        return false
    }

    private fun initAdapter() {
        // The adapter and layout manager are built only once. Later calls keep the existing
        // adapter over the same msgList.
        if (adapter == null) {
            adapter = NewMsgAdapter(context).apply {
                setMessages(msgList)
            }
            adapter?.setMainHandler(mainHandler)
            layoutManager = LinearLayoutManager(context).apply {
                // With reverseLayout, position 0 is drawn at the bottom. stackFromEnd keeps a
                // short list anchored there.
                reverseLayout = true
            }
            layoutManager?.stackFromEnd = true
            adapter?.attachView(
                binding?.frameLayout_six,
                binding?.root
            )
        }
    }

    fun initConversation() {//初始化
        conversationId = arguments?.getString("conversation_id")
        needShowGiftPanel = arguments?.getBoolean("show_gift_panel", false) ?: false
        // A gift_id of 0, the default, or any negative value means no pending gift.
        pendingGiftId = arguments?.getInt("gift_id", 0)?.takeIf { it > 0 }
        val subPanel = arguments?.getString("sub_panel")
        // An empty sub_panel is treated like a missing one.
        pendingGiftSubPanel = if (subPanel == null || isNullString(subPanel)) null else subPanel
        Log.i("ConversationFragment", "needShowGiftPanel:$needShowGiftPanel")
        needSyncMsg = arguments?.getBoolean("conversation_sync", false)
        isFromImmediatelyChat = arguments?.getBoolean("conversation_from_quick_match_immediately_chat", false)
        conversationPresenter = ChatPresenter(this)
        // Without a conversation id, a conversation is created only for "encounter" (11) or
        // "world_feed" (10). Any other source just shows a toast.
        if (isNullString(conversationId)) {
            //创建会话
            if (fromPage == "encounter") {
                conversationPresenter?.createConversation(targetId, 11, needSyncMsg ?: false)
            } else if (fromPage == "world_feed") {
                conversationPresenter?.createConversation(targetId, 10, needSyncMsg ?: false)
            } else {
                showToast("会话不存在")
            }
        } else {
            conversationPresenter?.syncConversation(needSyncMsg, conversationId)
            // The adapter listener is attached only when an existing conversation is synced.
            conversationPresenter?.let { adapter?.setListener(it) }
            //消除chatToBossHolder记录
            if (conversationId == ChatToBossHolder.getChatToBossData()?.chat_id) {
                ChatToBossHolder.setChatToBossData(null)
            }
        }
    }

    private fun initCpIntimacy(member: Member?) {
        val ab_cp_space_switch =
            (ConfigManager.getModuleConfigLive().get() as AppConfiguration?)?.tt_ab_switch?.ab_cp_space_switch?.is_switch_on
                ?: false// 是否开启cp空间显示
        if (ab_cp_space_switch) {//开启
            // The entry is hidden unless the viewed member is the current member's cp.
            if (currentMember?.cp?.member == null || currentMember?.cp?.member?.id != member?.id) {
                binding?.contentLayoutThree?.visibility = View.GONE
                return
            }
            binding?.let {
                val dialogCpSpaceSwitch =
                    (ConfigManager.getModuleConfigLive().get() as AppConfiguration?)?.cp_space_cfg?.dialog_cp_space_switch
                        ?: false//替换cp空间入口样式
                // When this switch is on, the single icon replaces the two-button layout. Only one
                // of the two entry styles is ever visible.
                if (dialogCpSpaceSwitch) {
                    binding?.iconImageSeven?.visibility = View.VISIBLE
                    binding?.contentLayoutThree?.visibility = View.GONE
                    it.iconImageSeven.setOnClickListener(object :
                        com.daltavia.core.common.listeners.NoDoubleClickListener() {
                        override fun onNoDoubleClick(view: View?) {
                            Router.route("/open/dialog/cp/space")
                                .withParam("target_id", conversation?.user?.id)
                                .withParam("member_id", MemberSession.getUid())
                                .withParam("intimacy_relation", 1)
                                .navigate()
                        }

                    })
                    setKeyBoardListener()
                } else {
                    binding?.iconImageSeven?.visibility = View.GONE
                    binding?.contentLayoutThree?.visibility = View.VISIBLE
                    it.iconImageNine.setOnClickListener(CpIntimacyLeftClickListener())
                    it.iconImageTwelve.setOnClickListener(CpIntimacyRightClickListener())
                }
            }
        } else {
            binding?.contentLayoutThree?.visibility = View.GONE
        }

    }

}
