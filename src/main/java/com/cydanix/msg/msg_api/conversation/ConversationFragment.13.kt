package com.cydanix.msg.msg_api.conversation

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import app.res.values.AppServices
import app.res.values.ResourceIds
import badge.BadgeConversationStore
import com.luck.picture.lib.MediaSelectUtil
import com.cydanix.core.common.data.member.Member
import com.cydanix.feature.config.bean.AppConfiguration
import com.cydanix.msg.msg_api.conversation.adapter.IMsgAdapter
import com.cydanix.msg.msg_api.conversation.dialog.AdvertiseImageDialog
import com.cydanix.msg.msg_api.databinding.MsgFragmentConversationBinding
import com.cydanix.msg.msg_common.bean.net.ReadMsgBean
import com.cydanix.msg.msg_common.msg.bean.ConversationBean
import com.cydanix.msg.msg_common.msg.bean.MsgBeanImpl
import com.daltavia.base.network.utils.NetPageUtil
import com.daltavia.core.uikit.component.hintDialog
import com.daltavia.core.uikit.containers.BaseFragment
import cyvanex.ConfigManager
import chat.ui.ChatView
import event.AiContentSwitchEvent
import event.CheckGameInstalledContinuation
import event.GiftMessage
import event.SendMsgEvent
import event.ShowPrologueTipEvent
import event.ShowReportEvent
import app.eventbus.EventBus
import conversation.gift.panel.ConversationGiftPanel
import conversation.ConversationGiftState
import pay.status.LiveStreamRegistry
import logging.Logger2
import media.UriPathHelper
import app.navigation.DefaultNavigator
import prefs.PrefsHolder
import app.conversation.ChatPresenter
import app.animation.MessagePreviewFormatter
import router.Router
import app.session2.MemberSession
import org.greenrobot.eventbus.Subscribe
import dorbero.EventTracker
import java.io.File
import org.greenrobot.eventbus.ThreadMode

class ConversationFragment : BaseFragment(), ChatView {
    private var conversation: ConversationBean? = null
    private var targetId: String = ""
    private var conversationId: String? = null
    private var conversationPresenter: ChatPresenter? = null
    private var adapter: IMsgAdapter? = null
    private var binding: MsgFragmentConversationBinding? = null

    private val mainHandler = Handler()

    private var mChatGiftController: ConversationGiftPanel? = null
    private var isLoadHintCardInfo = false

    override fun notifyHighRiskHint(member: Member) {
        val appConfiguration: AppConfiguration? = ConfigManager.getModuleConfigLive().get()
        val isCloseByUser = PrefsHolder.prefs().getBoolean("user_close_msg_risk_hint", false)
        // The hint needs all three: not closed by the user, the config flag true (a missing config
        // counts as false), and a high-risk status.
        val isShowHighRiskHint = !isCloseByUser && (appConfiguration?.information_flow_risk_control_new?.is_bottom_tips_show
                ?: false) && isHighRisk(member.status)
        if (isCloseByUser || !isShowHighRiskHint) {
            binding?.riskHintView?.visibility = View.GONE
            return
        }
        binding?.riskHintView?.visibility = View.VISIBLE
        val iv = binding?.iconImageEleven
        iv?.setOnClickListener {
            // The close is persisted, so every later call hides the hint.
            PrefsHolder.prefs().putBoolean("user_close_msg_risk_hint", true)
            binding?.riskHintView?.visibility = View.GONE
        }
    }

    /**
     * Inverted flag: 0 shows the loading view and any other value hides it.
     */
    override fun notifyLoading(isShow: Int) {
        if (isShow == 0) binding?.loadingView?.show() else binding?.loadingView?.hide()
    }

    // 相册，相机相关
    private var imagePaths: String? = null

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {

            // Only a successful result is handled; a cancelled pick or capture sends nothing.
            if (requestCode == REQUEST_CODE_CHOOSE_PHOTO) {
                // A null intent or a null decode result is logged and nothing is sent.
                val path: List<String>? = if (null != data) {
                    MediaSelectUtil.decodeSelectResult(data)
                } else {
                    null
                }

                if (path != null) {
                    AppServices.LogFactory.getLogger().d(TAG, "onActivityResult :: CHOOSE : path = $path")
                    conversationPresenter?.sendMessageImages(conversation?.user_id, path, conversation?.conversation_type)
                } else {
                    AppServices.LogFactory.getLogger().e(TAG, "onActivityResult :: CHOOSE : error, path is null")
                }

            } else if (requestCode == REQUEST_CODE_CAMERA) {
                AppServices.LogFactory.getLogger().d(TAG, "onActivityResult :: REQUEST_CODE_CAMERA : path = $imagePaths")

                afterOpenCamera()?.let {
                    val pathL = it.toString()

                    val picFile: File = if (pathL.startsWith("file://")) {
                        var pathR = it.toString()
                        pathR = pathR.replace("file://", "")
                        File(pathR)
                    } else {
                        var pathR = UriPathHelper.getPath(context, it)
                        if (pathR == null) pathR = ""
                        File(pathR)
                    }

                    val path = ArrayList<String>()
                    path.add(picFile.path)

                    conversationPresenter?.sendMessageImages(conversation?.user_id, path, conversation?.conversation_type)
                }

            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAiContentSwitchChanged(event: AiContentSwitchEvent?) {
        // Switch events are ignored while the AI chat switch is closed; a null event closes the
        // content.
        if (!isAiChatSwitchOpen()) {
            return
        }

        showAiContent(event?.isOpen ?: false)
    }

    override fun onBindChatBubble(bubbleId: Int, bubbleType: Int) {
        conversation?.setChatBubble(bubbleId, bubbleType)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        Router.attach(this)

        NetPageUtil.setPageName(this, "conversation_detail_page")


    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The view is inflated and the fragment registered on the bus only once per instance,
        // because the binding outlives the view. Registration is undone in onDestroy, not
        // onDestroyView, so initView is the only part that runs on every view creation.
        if (binding == null) {
            binding = MsgFragmentConversationBinding.inflate(inflater, container, false)

            EventBus.register(this)

            mChatGiftController = ConversationGiftPanel().apply {
                bind(childFragmentManager,
                        ResourceIds.vp_gift_panel,
                        ResourceIds.tl_gift_panel) { conversation?.user?.id ?: getTargetId() }
            }
            checkIsNewFemale()

        }

        initView()
        return binding?.root
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.unregister(this)
        conversationPresenter?.readMsg(conversationId, conversation?.user_id, 2)
        adapter?.clearData()

        binding?.messageInputView?.run {
            hideMsgInputLayout()
        }

        // Drop every pending post so nothing queued on mainHandler runs after the fragment is
        // destroyed.
        mainHandler.removeCallbacksAndMessages(null)
        BadgeConversationStore.updateConversationUnread(conversationId, 0)

        // Preview text is written back only for these three conversation types. An empty message
        // list gives an empty preview, which is stored. The stored nick is left unchanged when the
        // last message is locked (lock -3) or is an IntimateRoomChatCard with a blank preview.
        if (arrayOf("Normal", "MaskedBallUser", "RecommendMatch").contains(conversation?.conversation_type)) {
            val lastMsg = msgList.lastOrNull()
            val lastMsgCont = lastMsg?.let { MessagePreviewFormatter.getPreviewText(it) } ?: ""
            val isAlert = lastMsg?.msgType == "IntimateRoomChatCard" && lastMsgCont.isBlank()
            val isLockWeChat = lastMsg?.lock == -3
            if (!isLockWeChat && !isAlert) BadgeConversationStore.updateConversationNick(conversationId, lastMsgCont)
        }

        removeKeyBoardListener()

        LiveStreamRegistry.clear()

        binding?.iconImageFive?.clearAnimation()

    }

    override fun onPause() {
        super.onPause()
        ConversationGiftState.reset()
    }

    override fun onResume() {
        super.onResume()
        EventTracker.trackPageView("msg_detail_page", MemberSession.isLoggedIn())
        initListener()


        // Prefer the loaded conversation's user id and keep targetId in step with it; otherwise
        // the previous targetId is reused.
        val targetUserId = conversation?.user?.id ?: targetId
        targetId = targetUserId
        conversationPresenter?.loadMemberInfo(targetUserId)

        if (isLoadHintCardInfo) {
            refreshRelationCard(isLoadHintCardInfo, isLoadHintCardInfo)
        }

        loadChatLiveGuideCard()

        // This local shadows the field and is an empty string when there is no conversation. The
        // state started here is reset in onPause, so it tracks only while the page is resumed.
        val conversationId = "${conversation?.id ?: ""}"
        val targetUserId2 = conversation?.user?.id ?: targetId
        ConversationGiftState.start(conversationId, targetUserId2)

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSendMsg(event: SendMsgEvent) {
        conversationPresenter?.loadMemberInfo(conversation?.user?.id)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSendPrologue(prologue: CheckGameInstalledContinuation?) {
        prologue?.apply {
            val rawText = content ?: ""
            // The label selects the fragment's conversationId inside apply. A null content is sent
            // as empty text.
            conversationPresenter?.sendMessageText(conversation?.user_id, rawText, conversation?.conversation_type, conversationId = this@ConversationFragment.conversationId)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onShowChatGiftPanel(giftEvent: GiftMessage?) {
        // Gift events that arrive while the page is paused or detached are dropped, not queued.
        if (isResumed && isAdded) {
            showGiftPanel(giftEvent?.giftId, giftEvent?.subPanel)
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onShowPrologueTip(event: ShowPrologueTipEvent) {
        DefaultNavigator.showDialog(
            AdvertiseImageDialog({
                conversationPresenter?.checkDialogShown(1, 1, SmartGreetingEnabledCallback(this))
                EventTracker.trackElementClick("auto_greeting_popup", "open")
            }, AutoGreetingCancel)
        )
        EventTracker.trackSimpleEvent("auto_greeting_popup")
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onShowReportAndBlock(event: ShowReportEvent) {
        EventTracker.trackPopupShow("确认举报用户弹窗")
        val dialog = hintDialog {
            message("您确定要将该用户举报吗？")
            positiveButton("举报", ReportConfirmAction(this@ConversationFragment, event))
            negativeButton("取消", ReportCancelAction)
        }
        DefaultNavigator.showDialog(dialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)

    }

    companion object {
        val TAG = ConversationFragment::class.java.simpleName

        private val REQUEST_CODE_CHOOSE_PHOTO = 1
        private val REQUEST_CODE_CAMERA = 2
    }

    // 返回消息更改的数据
    @Subscribe
    fun readEvent(readBean: ReadMsgBean) {
        Logger2.d(TAG, "readEvent :: ")
        echoBussiness(readBean)
        showOnlineTime(readBean.target_active_at)
    }

    internal val msgList = ArrayList<MsgBeanImpl>()
}
