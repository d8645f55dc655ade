package com.cydanix.msg.msg_api.conversation

import android.annotation.SuppressLint
import android.os.Handler
import com.cydanix.core.common.data.gift.Gift
import com.cydanix.core.common.data.gift.GiftSend
import com.cydanix.core.common.data.member.Member
import com.cydanix.core.common.data.member.MemberRelation
import com.cydanix.msg.msg_api.conversation.adapter.IMsgAdapter
import com.cydanix.msg.msg_api.conversation.dialog.SensitiveDialog
import com.cydanix.msg.msg_api.databinding.MsgFragmentConversationBinding
import com.cydanix.msg.msg_common.msg.bean.ConversationBean
import com.cydanix.msg.msg_common.msg.bean.MsgBeanImpl
import com.daltavia.core.uikit.containers.BaseFragment
import chat.ui.ChatView
import app.animation.ConversationRepository
import eventbus.EventBusManager
import events.MsgEvent
import events.RetreatEvent
import events.SensitiveEvent
import events.ShituApplyEvent
import conversation.gift.panel.ConversationGiftPanel
import app.chat.model.ChatSendState
import logging.Logger2
import module.MsgModule
import app.navigation.DefaultNavigator
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.conversation.ChatPresenter
import relation.MemberRelationEvent
import router.Router
import store.ConversationStore
import app.env.ToastUtils
import dorbero.EventTracker

class ConversationFragment : BaseFragment(), ChatView {
    private var binding: MsgFragmentConversationBinding? = null

    private var fromPage = ""
    private var targetId: String = ""
    private var showInviteJoinRoom = false

    private var conversationId: String? = null
    internal var conversationPresenter: ChatPresenter? = null

    internal var repository: ConversationRepository? = null

    /**
     * 当前会话信息
     */
    internal var conversation: ConversationBean? = null
    internal var currentMember: Member? = null
    internal var targetMember: Member? = null
    internal var currentRelation: MemberRelation? = null

    internal val msgList = ArrayList<MsgBeanImpl>()
    internal var adapter: IMsgAdapter? = null

    private var mChatGiftController: ConversationGiftPanel? = null


    /**
     * A Handler built with no looper uses the looper of the thread that constructs the fragment.
     */
    private val mainHandler = Handler()
    private lateinit var resetInputStateRunnable: Runnable

    private var lastReceiveOrSendTime: Long? = null

    private var isHasSendMsg: Boolean = false

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiveInputStateEvent(event: ChatSendState) {
        if (event.sendUid == conversation?.user?.id && event.inputState == "1") {
            showInputState()
            // Removing the pending reset before posting a new one makes repeated typing events
            // extend the indicator to 5 seconds after the latest event. resetInputStateRunnable is
            // lateinit, so it must be assigned before any input event arrives.
            mainHandler.removeCallbacks(resetInputStateRunnable)
            mainHandler.postDelayed(resetInputStateRunnable, 5000)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiveMsg(event: MsgEvent) {
        // This is set for every event, including those with no message or for another
        // conversation.
        isHasSendMsg = true
        val msg = event.msg ?: return
        MsgModule.logger().i(TAG, "receiveMsg :: ${msg.msgType}")
        if (msg.conversationId == conversationId) {
            //缓存的会话，收到的消息id一致，消息去重
            if (msgList.any { it.msgId == msg.msgId }) {
                MsgModule.logger().i(TAG, "onNewMsg :: id map contains key new msg id!")
                MsgModule.logger().i(TAG, "showMsg::containsKey::msg.getMsgType() = ${msg.msgType},msgId:${msg.msgId}")
                // Only text and image duplicates can carry a new lock. A stored copy with lock 20
                // takes the incoming lock, and the other duplicates only redraw.
                if (arrayOf("TextDef", "ImageDef").contains(msg.msgType)) {
                    msgList.forEach {
                        MsgModule.logger().i(TAG, "showMsg::containsKey::forEach,msgId:${it.msgId},receiveMsgId = ${msg.msgId},lock=${it.lock}")
                        if (it.msgId == msg.msgId && it.lock == 20) {
                            MsgModule.logger().i(TAG, "showMsg::containsKey::forEach,msgId:${it.msgId},receiveMsgId = ${msg.msgId},lock=${it.lock}, modified")
                            msg.lock?.let { lock ->
                                it.lock = lock
                                ConversationStore.updateConversationFlag(lock, msg.msgId)
                            }
                        }
                    }
                }
                adapter?.notifyDataSetChanged()
                return
            }

            // This second check catches ids already handled here but absent from msgList. Because
            // the set accepts null, only the first message with a null msgId gets through.
            if (removeDuplicateSet.contains(msg.msgId)) {
                MsgModule.logger().i(TAG, " 消息已经存在")
                return
            }
            // The id is recorded before the message is shown, so a repeat delivery of the same
            // event returns above.
            removeDuplicateSet.add(msg.msgId)

            // Control messages are still passed to showMsg after they are handled.
            if (msg.msgType == "ControlCommandMsgDef") {
                if (msg.controlMsg?.isRecall == true) {
                    //收到消息，该消息为撤回消息
                    ConversationStore.markRecalled(-3, msg.controlMsg?.msg_id)
                    EventBusManager.post(RetreatEvent(msg.controlMsg?.msg_id, "type_retreat"))
                } else if (msg.controlMsg?.isUpdateIntegral == true) {
                    // 亲密值消息
                    handlerAddIntegralCtlMsg(msg)
                } else if (msg.controlMsg?.isUpdateContent == true) {
                    // 消息内容替换
                    handleUpdateContent(msg)
                }
            }
            showMsg(msg)
            if (msg.msgType == "TextDef") {
                Logger2.d(TAG, "receiveMsg :: update input time")
                lastReceiveOrSendTime = System.currentTimeMillis()
                if (msg.selfMemberId != currentMember?.id) {
                    // Online time is passed in seconds, so 1700000000123 ms becomes 1700000000.
                    showOnlineTime(System.currentTimeMillis() / 1000)
                }
            }
            if (msg.msgType == "ConsumeRecordDef") {
                //收到消息 礼物消息
                val giftSend: GiftSend? = msg.giftSend
                if (msg.selfMemberId != currentMember?.id) {
                    if (giftSend?.target == null) {
                        // A gift from the other side with no target is assigned to this user.
                        giftSend?.target = conversation?.selfMember()
                    }
                    val ringCategory = giftSend?.gift?.category == Gift.ringCategory()
                    // Ring gifts from the other side play no effect here.
                    if (!ringCategory) {
                        mChatGiftController?.showGiftEffect(giftSend)
                    }
                    val category = giftSend?.gift?.category == Gift.stateCategory()
                    if (category) {
                        // 状态类礼物，刷新成员状态信息
                        getMemberStateInfo(conversation?.user?.id ?: "", currentMember?.id ?: "")
                    }
                } else {
                    //收到的礼物消息是自己发送的
                    val ringCategory = giftSend?.gift?.category == Gift.ringCategory()
                    if (ringCategory) {
                        recordHasShowRingEffect(msg, giftSend!!)
                    }
                }
            }
            refreshMsgAddIntegral()
        }
        // This runs for events from any conversation, not only the open one.
        if (hasValidMsg(true)) {
            adapter?.release()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshMemberRelation(event: MemberRelationEvent) {
        conversationPresenter?.loadMemberRelation(conversation?.user?.id)
    }

    /**
     * This is only read inside event handlers, after construction, so declaring it below its first
     * use is harmless.
     */
    private var removeDuplicateSet = HashSet<String?>()

    companion object {
        private val TAG = ConversationFragment::class.java.simpleName


        fun getTag(): String {
            return TAG
        }


    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun sensitiveMsg(event: SensitiveEvent?) {
        event?.content?.let {
            val sensitiveDialog = SensitiveDialog()
            sensitiveDialog.setListener { sendKey ->
                if (sendKey) {
                    EventTracker.trackElementClick("发送骚扰信息提示弹窗", "继续发送")
                    // "force" resends the flagged text after the user confirms in the dialog.
                    conversationPresenter?.sendMessageText(
                            conversation?.user_id, it,
                            conversation?.conversation_type, "force", conversationId)
                    repository?.confirmSensitive(conversationId)
                } else {
                    EventTracker.trackElementClick("发送骚扰信息提示弹窗", "再想想")
                }
            }
            sensitiveDialog.setContent(it)
            DefaultNavigator.showDialog(sensitiveDialog)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun shituApplyMsg(event: ShituApplyEvent) {
        // Apply dialogs open only while this conversation is resumed and visible, so they do not
        // pop over other screens.
        if (!isResumed || !isVisible) {
            return
        }
        if (targetMember == null) {
            return
        }
        //是否师徒
        if (event.isWaitDialog) {
            //弹出提示窗
            Router.build("/shitu/wait/dialog").withValue("target_member", targetMember)
                    .withValue("apply_id", event.applyId).withValue("is_teacher", event.type == 2)
                    .navigate()
        } else {
            //弹出确认关系
            if (event.type == 1) {
                Router.build("/apply/be/your/student").withValue("target_member", targetMember)
                        .withValue("apply_id", event.applyId).withValue("is_from_msg", true).navigate()
            }
            if (event.type == 2) {
                Router.build("/apply/be/your/master").withValue("target_member", targetMember)
                        .withValue("apply_id", event.applyId).withValue("is_from_msg", true).navigate()
            }
        }
    }

    override fun sendButtonEnable(enable: Boolean) {
        binding?.messageInputView?.setSendButtonEnable(enable)
    }

    override fun setConversationId(conversationId: String?) {
        this.conversationId = conversationId
    }

    fun setFromPage(fromPage: String) {
        this.fromPage = fromPage
    }

    fun setTargetId(targetId: String) {
        this.targetId = targetId
    }

    fun setShowInviteJoinRoom(status: Boolean) {
        this.showInviteJoinRoom = status
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun updateMemberRelation(memberRelation: MemberRelation?) {
        currentRelation = memberRelation
        adapter?.setMemberRelation(memberRelation)
        // Relation changes matter here only for daily active chats. A full integral only redraws
        // the list.
        if (memberRelation?.is_daily_active_chat == true) {
            if (memberRelation.is_integral_full == true) {
                adapter?.notifyDataSetChanged()
            } else {
                refreshMsgAddIntegral()
            }
        }
    }

    override fun updateInviteState(inviteState: Boolean) {
        if (inviteState) {
            ToastUtils.show("已成功发送邀请")
        }
        // showInviteJoinRoom must be set before this call, because it decides whether the
        // join-room entry appears.
        binding?.relationTitleBar?.showJoinRoom(showInviteJoinRoom, inviteState) {
            inviteJoinRoom()
        }
    }

}
