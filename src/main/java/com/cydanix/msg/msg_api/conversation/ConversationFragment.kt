/*
 * Drives a one-to-one chat screen. It reads its launch arguments, lets ChatPresenter create or
 * sync the conversation, and renders the message list, the title bar, the relation header card, AI
 * reply suggestions, the gift panel and several prompts. Data arrives two ways: through ChatView
 * callbacks from the presenter (attachConversation, loadConversationMsg, loadMemberInfo,
 * notifyAiContents and others) and through @Subscribe bus handlers, most of them on the main
 * thread. msgList is the shared model, kept newest-first at index 0 and drawn by a reversed
 * LinearLayoutManager, with removeDuplicateSet and the adapter's unread map blocking repeats. The
 * view is inflated once; initView must build the adapter before the RecyclerView and the presenter
 * before conversation data arrives.
 */
package com.cydanix.msg.msg_api.conversation

import android.net.Uri
import android.os.Handler
import android.view.View
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import androidx.recyclerview.widget.LinearLayoutManager
import network.service.ChatMemberApi
import chat.ui.ChatView
import com.cydanix.core.common.data.bosom.BosomFriendBean
import com.cydanix.core.common.data.member.JhGrowthTaskCardResult
import com.cydanix.core.common.data.member.Member
import com.cydanix.core.common.data.member.MemberRelation
import com.cydanix.core.common.data.member.MemberStateExtModel
import com.cydanix.core.common.data.member.ShituTaskDetailBean
import com.cydanix.msg.msg_api.conversation.adapter.IMsgAdapter
import com.cydanix.msg.msg_api.databinding.MsgFragmentConversationBinding
import com.cydanix.msg.msg_api.view.AudioRecordButton
import com.cydanix.msg.msg_api.view.FollowFloatView
import com.cydanix.msg.msg_common.bean.AiChatSettingBean
import com.cydanix.msg.msg_common.bean.AiContentsResponseBean
import com.cydanix.msg.msg_common.bean.MsgAbConfigBean
import com.cydanix.msg.msg_common.msg.bean.ConversationBean
import com.cydanix.msg.msg_common.msg.bean.MsgBeanImpl
import com.daltavia.core.uikit.containers.BaseFragment
import env.StoragePaths
import app.env.ToastUtils
import family.FamilyJoinResult
import conversation.gift.panel.ConversationGiftPanel
import httpcall.enqueueResult
import com.daltavia.core.common.api.ApiResult
import image.ImageCompressor
import app.kit.dpToPx
import app.badge.LiveGuideHelper
import logging.Logger2
import app.conversation.ChatPresenter
import app.animation.ConversationRepository
import router.Router
import app.session2.MemberSession
import app.clock.Clock
import app.util.isNullString
import java.io.File
import java.util.ArrayList
import java.util.HashSet
import android.annotation.SuppressLint
import app.kit.DateUtils
import com.cydanix.msg.msg_api.view.FollowFloatData
import com.cydanix.msg.msg_common.bean.net.ReadMsgBean
import com.cydanix.msg.msg_common.msg.bean.MsgBean
import prefs.PrefsHolder
import dorbero.EventTracker
import android.util.Log
import com.cydanix.feature.config.bean.AppConfiguration
import com.cydanix.msg.msg_api.conversation.adapter.NewMsgAdapter
import com.cydanix.msg.msg_api.dialog.GetPointsTipDialog
import com.daltavia.core.common.listeners.NoDoubleClickListener
import store.ConversationStore
import app.animation.ChatToBossHolder
import toast.showToast
import cyvanex.ConfigManager
import app.navigation.DefaultNavigator
import android.os.Build
import android.view.MotionEvent
import android.view.ViewConfiguration
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.cydanix.ViewUtils
import com.cydanix.msg.msg_api.conversation.dialog.RecomGiftBeforeChatDialog
import com.daltavia.base.common.utils.NetworkUtils
import app.analytics3.AnalysisSdk
import analytics.IdentityManager
import event.AnalyticsEvent
import tracker.AnalyticsTracker
import app.auth.HttpClientManager
import badge.ConversationBadge
import h5.urls.H5Urls
import android.Manifest
import android.view.ViewGroup
import app.res.values.AppServices
import app.res.values.ResourceIds
import app.res.values.ValueIdsQuaternary
import com.cydanix.msg.msg_api.view.MessageInputView
import com.cydanix.msg.msg_common.bean.CommonUseAudioBean
import com.cydanix.msg.msg_common.bean.CommonUseTextBean
import com.velneto.core.uikit.picker.PickerDelegateFragment
import com.daltavia.core.uikit.emoji.view.UiKitEmojiconEditText
import emojiutil.EmojiCustomUtils
import kotlin.jvm.internal.Ref
import kotlin.math.abs
import permission.PermissionManager
import android.graphics.Color
import androidx.recyclerview.widget.RecyclerView
import com.cydanix.msg.msg_api.view.GridDividerItemDecoration
import com.daltavia.core.uikit.component.showTextHintDialog
import app.model.ConversationEvent
import app.eventbus.EventBus
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import androidx.lifecycle.lifecycleScope
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.cydanix.msg.msg_common.msg.bean.InviteJoinRoomBody
import app.res.values.ValueIdsSenary
import chat.ui.ViewVisibilityListener
import httpcall.launchHttp
import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Environment
import android.provider.MediaStore
import android.widget.PopupWindow
import androidx.core.content.FileProvider
import com.cydanix.core.common.data.gift.GiftSend
import com.cydanix.msg.msg_api.R
import com.cydanix.msg.msg_api.conversation.adapter.PopupMenuListAdapter
import com.cydanix.msg.msg_common.bean.PopupMenuModel
import app.animation.JhRestaurantMicInviteMockFactory
import app.animation.JhRestaurantOrderCollabMockFactory
import app.animation.MessagePreviewFormatter
import app.animation.PopupMenuHelper
import app.animation.RelationFreezeHints
import app.env.AppInfo
import app.kit.isContextAlive
import app.kit.dp2px
import live.LiveVolumeController
import assets.AssetUtils
import java.io.IOException
import java.net.URLEncoder
import android.widget.RelativeLayout
import com.cydanix.hide
import com.cydanix.show
import com.cydanix.msg.msg_api.conversation.dialog.ConversationInfoEditDialog
import com.cydanix.msg.msg_api.conversation.dialog.ConversationMenuBottomDialog
import com.cydanix.msg.msg_api.conversation.dialog.ConversationMenuListener
import com.daltavia.core.uikit.component.showCommonDialog
import app.chat.model.ChatConId
import app.util.StringFilter
import androidx.fragment.app.Fragment
import com.cydanix.core.common.data.gift.Gift
import com.cydanix.msg.msg_common.database.AppDatabase
import com.cydanix.msg.msg_common.msg.bean.HintCardApiResult
import task.TaskRunner
import android.graphics.Rect
import conversation.ConversationGiftState
import msgevent.ConversationDeleteEvent
import event.RecalledTextEvent
import event.EmojiCollectionEvent
import event.IntimacyRefreshEvent
import eventbus.EventBusManager
import imageload.ImageLoader
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.WindowManager
import com.luck.picture.lib.MediaSelectUtil
import com.cydanix.msg.msg_api.conversation.dialog.AdvertiseImageDialog
import com.daltavia.base.network.utils.NetPageUtil
import com.daltavia.core.uikit.component.hintDialog
import event.AiContentSwitchEvent
import event.SendPrologueEvent
import event.GiftMessage
import event.SendMsgEvent
import event.ShowPrologueTipEvent
import event.ShowReportEvent
import pay.status.ChatBubbleFrames
import media.UriPathHelper
import com.cydanix.msg.msg_api.conversation.dialog.SensitiveDialog
import msgevent.MsgEvent
import msgevent.UnreadCountEvent
import events.SensitiveEvent
import events.ShituApplyEvent
import app.chat.model.ChatSendState
import msgapi.MsgModule
import relation.MemberRelationEvent

class ConversationFragment : BaseFragment(), ChatView {
    companion object {
        /**
         * Request code that openCamera hands to startActivityForResult; onActivityResult matches
         * it to run the compress-and-send path for the captured photo.
         */
        private val REQUEST_CODE_CAMERA = 17
        /**
         * Request code that onActivityResult matches for a photo-choose result, whose Intent
         * MediaSelectUtil decodes into a list of paths.
         */
        private val REQUEST_CODE_CHOOSE_PHOTO = 16
        val TAG = ConversationFragment::class.java.simpleName
        /**
         * The code compares fromPage against these same literal strings. "encounter" and
         * "world_feed" choose the create-conversation path. "public_live" changes the title bar,
         * the input bottom, the red package view, the AI switch and back handling.
         */
        const val FROM_PAGE_ENCOUNTER = "encounter"
        const val FROM_PAGE_WORLD_FEED = "world_feed"
        const val FROM_PAGE_PUBLIC_LIVE = "public_live"
    }
    /**
     * Filled by notifyAiContents. Indexes 0 and 1 of its response list back the two suggestion
     * rows, and getOrNull keeps a shorter list from throwing.
     */
    var mCurrentAiContents: AiContentsResponseBean? = null // 当前AI给到的内容数据结构
    /**
     * Assigned only through attachConversation. Nearly every read is null-safe because presenter
     * callbacks and bus events can arrive before it is set.
     */
    var conversation: ConversationBean? = null


    /**
     * Starts from the conversation_id argument and is replaced by attachConversation and
     * setConversationId. receiveMsg compares it with each incoming message's conversationId to
     * decide whether the message belongs here.
     */
    private var conversationId: String? = null
    /**
     * Peer id supplied through setTargetId before a conversation exists. It is used to create a
     * conversation and as a fallback peer id, and onResume rewrites it from conversation.user.id
     * when that is known.
     */
    internal var targetId: String = ""
    internal var fromPage: String = ""
    /**
     * needShowGiftPanel makes attachConversation open the gift panel. The two pending values below
     * preselect a gift and tab for that first opening only, because showGiftPanel clears them
     * after reading them.
     */
    private var needShowGiftPanel = false
    private var pendingGiftSubPanel: String? = null
    private var pendingGiftId: Int? = null
    /**
     * Absolute path of the file openCamera asks the camera to write. afterOpenCamera reads it back
     * when the result arrives, so it must survive until onActivityResult.
     */
    private var imagePaths: String? = null

    private var isHasSendMsg = false // 是否主动发送过消息
    /**
     * Wall-clock millis of the latest received TextDef, set in receiveMsg. onInputChanged measures
     * the time since then against a 10-second window.
     */
    private var lastReceiveOrSendTime: Long? = null

    internal var targetMember: Member? = null
    internal var currentMember: Member? = null
    private var bosomRelation: BosomFriendBean? = null
    internal var currentRelation: MemberRelation? = null
    /**
     * stateInfo holds the current user's state and targetStateInfo holds the peer's. Both come
     * from one fetchMemberStates call in getMemberStateInfo, and both feed the adapter, the title
     * bar and the bottom menu.
     */
    private var stateInfo: MemberStateExtModel? = null
    private var targetStateInfo: MemberStateExtModel? = null
    /**
     * Peer id of the newest live-guide request. loadChatLiveGuideCard drops any reply whose peer
     * differs from this value, so only the latest request binds the card.
     */
    private var chatLiveGuideRequestPeerId: String? = null


    /**
     * Set once fetchTaskCards has been requested. It stops refreshRelationCard from loading again
     * unless refresh is passed, and it tells onResume to force a reload.
     */
    private var isLoadHintCardInfo = false

    private var mFollowFloatView: FollowFloatView? = null
    /**
     * Limits the follow prompt to one showing per fragment instance. This works on top of the
     * once-per-day preference lock in checkShowFollowFloatView.
     */
    private var mHasShowFollowFloatView = false

    // 消息列表
    val msgList = ArrayList<MsgBeanImpl>()
    /**
     * True while an inviteFishing request is running. The finally block clears it, so a failed
     * request does not leave the entry blocked.
     */
    internal var fishingInviteInFlight = false

    /**
     * Main-thread handler that carries the posted follow-float check, the integral refresh and the
     * input-state reset. onDestroy removes all of its callbacks at once.
     */
    private val mainHandler: Handler = Handler()

    // 是否需要同步消息
    var needSyncMsg: Boolean? = false

    private var rootView: View? = null
    /**
     * Built on first use by addKeyBoardListener and reused after that. removeKeyBoardListener
     * clears it and detaches it during onDestroy.
     */
    private var keyboardLayoutObserver: KeyboardLayoutObserver? = null

    // 查重Set
    internal var removeDuplicateSet = HashSet<String>()

    /**
     * Created once by initAdapter as a NewMsgAdapter backed by msgList itself. Edits to the list
     * show up only after one of the notify calls.
     */
    var adapter: IMsgAdapter? = null

    private var layoutManager: LinearLayoutManager? = null

    private var isFromImmediatelyChat: Boolean? = false
    internal var conversationPresenter: ChatPresenter? = null

    /**
     * Inflated once in onCreateView and kept for later calls. It is nullable, so every access
     * tolerates a missing view.
     */
    private var binding: MsgFragmentConversationBinding? = null
    /**
     * Set by setShowInviteJoinRoom. It gates the title-bar invite entry in initData and is passed
     * to showJoinRoom in updateInviteState.
     */
    internal var showInviteJoinRoom = false

    /**
     * 初始化软键盘监听
     * @param listener 监听软键盘弹出之后的回调
     */
    private fun addKeyBoardListener(listener: ((showKeyboard: Boolean) -> Unit)) {
        // Hooks a global-layout observer onto the activity's decor view and keeps that view in
        // rootView for later removal. The observer instance is reused, and the latest listener
        // replaces the previous one through setListener. Nothing is hooked when there is no
        // activity or window.
        activity?.window?.decorView?.also {
            rootView = it
            keyboardLayoutObserver = keyboardLayoutObserver ?: KeyboardLayoutObserver(it)
            rootView?.viewTreeObserver?.addOnGlobalLayoutListener(keyboardLayoutObserver)
            keyboardLayoutObserver?.setListener(listener)
        }
    }

    /**
     * 聊天窗口底部语音录制相关
     */
    private val audioRecordListener = object : AudioRecordButton.AudioRecordListener {
        override fun onRecordStateChanged(state: AudioRecordButton.RecordState?) {
        }

        override fun onRecordFinished(uri: Uri?, duration: Int) {
            uri?.let {
                val filePath: File?
                if (it.toString().startsWith("file://")) {
                    val audioPath = it.toString().replace("file://", "")
                    filePath = File(audioPath)
                } else {
                    filePath = File(it.path)
                }
                conversationPresenter?.sendMessageFile(
                    conversation?.user_id,
                    filePath,
                    duration.toString(),
                    conversation?.conversation_type
                )
            }
        }
    }



    /**
     * Compresses the photo at imagePaths into a millis-named .jpg under the cache compress/
     * directory and returns a file URI to the result. The directory is created on demand. It
     * returns null when no path was recorded, after a toast when compression runs out of memory,
     * or when any other exception is caught.
     */
    private fun afterOpenCamera(): Uri? {
        Logger2.d(TAG, "afterOpenCamera :: imagePaths = $imagePaths")

        if (isNullString(imagePaths)) {
            return null
        }
        try {
            val compressDir = StoragePaths.getAppCachePath() + "compress/"
            val file = File(compressDir)
            if (!file.exists()) {
                file.mkdirs()
            }
            val compressPath = System.currentTimeMillis().toString() + ".jpg"
            Logger2.d(TAG, "afterOpenCamera :: imagePaths = $imagePaths")
            Logger2.d(TAG, "afterOpenCamera :: compressPath = $compressDir$compressPath")
            try {
                val imageFile =
                    ImageCompressor.compress(null, imagePaths, compressDir + compressPath, 80)
                return Uri.fromFile(imageFile)
            } catch (e: OutOfMemoryError) {
                ToastUtils.showToast("您的磁盘空间不足，暂时无法使用该功能!")
                return null
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return null
    }


    // 送礼物监听
    internal var mChatGiftController: ConversationGiftPanel? = null


    /**
     * 处理头部卡片数据到页面上, 包括成长任务和师徒任务
     */
    private fun bindShituOrGrowthHeader(
        growthTaskCard: JhGrowthTaskCardResult?,
        shituTaskDetailBean: ShituTaskDetailBean?,
        conversation: ConversationBean?,
    ): Boolean {
        // A growth task takes priority over a master-apprentice task. The growth task binds only
        // when the card says show and the task is in progress, and then the method returns true at
        // once. Otherwise a non-null shitu bean is bound. false means nothing was bound, so the
        // caller chooses another header; in that case the card's visibility is left as it was.
        val growthTask = growthTaskCard?.growth_task
        if (growthTaskCard?.show == true && growthTask != null && growthTask.isInProgress()) {

            binding?.conversationHeaderCard?.visibility = View.VISIBLE

            binding?.conversationHeaderCard?.bindGrowthTaskData(growthTask, growthTaskCard.growth_rule, conversation)
            binding?.slideHideView?.reset()
            binding?.slideHideView?.setRemainVisibleHeight(16.dpToPx())
            return true
        }

        // The slide view keeps 16dp visible whether or not a growth task was bound.
        binding?.slideHideView?.setRemainVisibleHeight(16.dpToPx())


        shituTaskDetailBean?.let {

            binding?.conversationHeaderCard?.visibility = View.VISIBLE

            binding?.conversationHeaderCard?.bindShituTaskData(shituTaskDetailBean, conversation)
            return true

        }

        return false
    }

    /**
     * loadChatLiveGuideCard calls this with the peer id as content and the fetched state as self.
     * It binds the guide card with a summary built from both. It then updates the relation card
     * margin after the usual 200ms delay, without scrolling the list.
     */
    private fun bindChatLiveGuideCard(content: String?, self: MemberStateExtModel?) {
        val chatLiveGuideCard = binding?.chatLiveGuideCard ?: return
        val summary = LiveGuideHelper.buildGuideSummary(content, self)
        chatLiveGuideCard.bind(
            summary = summary,
            targetId = conversation?.user?.member_id?.toString(),
            attachmentId = content,
        )
        initRelationCardMargin(false)
    }

    /**
     * A layout change of either the slide view or the relation card content cancels a pending
     * resetInputStateRunnable. initRelationCard attaches this listener to both views.
     */
    private val relationCardLayoutListener =
        View.OnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
            mainHandler.removeCallbacks(resetInputStateRunnable)
        }

    private var refreshIntegralRunnable: Runnable? = Runnable {
    }

    /**
     * Fetches the AI chat setting and reduces the three outcomes to one callback. Success passes
     * true with the bean, which may be null. A server error and a transport failure both pass
     * false with null.
     */
    private fun checkAiSetting(myCallback: (Boolean, AiChatSettingBean?) -> Unit) {
        HttpClientManager.create(ChatMemberApi::class.java)
            .getAiChatSetting()
            .enqueueResult {
                onSuccess { data: AiChatSettingBean? -> myCallback(true, data) }
                onError { _: ApiResult -> myCallback(false, null) }
                onFailure { _: Throwable -> myCallback(false, null) }
            }
    }

    /**
     * Works like checkAiSetting but fetches the message A/B config. The request is keyed by the
     * peer id and the conversation id, and empty strings are sent when either is missing.
     */
    private fun checkAbSetting(myCallback: (Boolean, MsgAbConfigBean?) -> Unit) {
        HttpClientManager.create(ChatMemberApi::class.java)
            .getMsgAbConfig(
                conversation?.user?.id.orEmpty(),
                conversation?.id.orEmpty()
            )
            .enqueueResult {
                onSuccess { data: MsgAbConfigBean? -> myCallback(true, data) }
                onError { _: ApiResult -> myCallback(false, null) }
                onFailure { _: Throwable -> myCallback(false, null) }
            }
    }

    /**
     * Cleared by loadConversationMsgOnFirstExpose, so the AI room-card exposure fires only once
     * through that path.
     */
    private var isFirstExpose = true

    private val resetInputStateRunnable = Runnable {
    }

    /**
     * 检测当前用户是否是新晋女用户，展示红包入口
     */
    private fun checkIsNewFemale() {
        // Times are compared in seconds, with the current member's created_at parsed as epoch
        // seconds. A missing or unparsable value becomes 0, which makes the account look very old
        // and skips the check. Example: an account created 3 days ago gives 259200, which is below
        // 604800 (7 × 86400), so the family route is queried.
        val currentSecond = Clock.currentTimeMillis() / 1000L
        val targetCreateTime = MemberSession.getInstance().getCurrentMember().created_at
        val targetCreateSecond = if (targetCreateTime != null) {
            targetCreateTime.toLongOrNull() ?: 0L
        } else {
            0L
        }
        // 注册时间不足7天
        if (MemberSession.getInstance().getCurrentMember().isFemale() && currentSecond - targetCreateSecond < 604800L) {
            // Stops unless the route returns a FamilyJoinResult. Its callback sets whether the
            // adapter is editable and, when the value is true, shows the red package entry. Both
            // steps run only while the fragment is still added.
            val familyResult =
                Router.build("/query/join/family")
                    .withParam("target_id", MemberSession.getUid())
                    .navigate() as? FamilyJoinResult ?: return

            familyResult.setResultCallback {
                if (isAdded) {
                    adapter?.setEditable(it)
                    if (it) {
                        // 展示红包弹窗
                        showRedPackageView()
                    }
                }
            }
        }
    }
    /**
     * A full turn about the icon's own centre. Whether this animation is attached to iconImageFive
     * is exactly what isAiRefreshing tests.
     */
    private val aiRefreshAnimation by lazy {
        RotateAnimation(
            0f,
            360f,
            Animation.RELATIVE_TO_SELF,
            0.5f,
            Animation.RELATIVE_TO_SELF,
            0.5f
        )
    }
    internal val repository = ConversationRepository()
    /**
     * Decides whether to show the follow prompt. It returns early when there is no peer, in the
     * system conversation, after an earlier showing in this fragment, or after a showing today
     * recorded under a per-conversation preference key. follow_type 1 or 3 hides the view. 2 shows
     * a "followed you" prompt. Any other value shows a "replied to you" prompt only when
     * hasValidMsg(filterMySelf = true) finds a real message from the current member, and hides it
     * otherwise.
     */
    private fun checkShowFollowFloatView() {
        if (targetMember == null) return
        val isSystemMsgPage = conversation?.conversation_type == "SystemNotify"
        if (isSystemMsgPage) return
        if (mHasShowFollowFloatView) return
        // 检查当天是否已经展示过
        val lock = PrefsHolder.instance().getString("show_follow_float_at_by_conversation_" + conversationId)
        if (DateUtils.isToday(lock)) {
            return
        }

        Logger2.debug(TAG, "checkShowFollowFloatView, targetMember?.follow_type: ${targetMember?.follow_type}")

        when (targetMember?.follow_type) {
            1, 3 -> {
                mFollowFloatView?.hide()
            }
            2 -> {
                // The float view is created lazily and reused. Without a context it stays null,
                // and the branch returns before showing anything.
                if (mFollowFloatView == null) {
                    context?.let { mFollowFloatView = FollowFloatView(it) }
                }
                if (mFollowFloatView?.isShowing == true) return
                val followFloatView = mFollowFloatView ?: return
                followFloatView.attachParent(binding?.frameLayoutFive)

                val data = FollowFloatData()
                val isTargetMemberFemale = targetMember?.isFemale() ?: true
                data.setTitle(if (isTargetMemberFemale) "她关注了你" else "他关注了你")
                data.setSubtitle(if (isTargetMemberFemale) "快回关成为她的玩伴吧" else "快回关成为他的玩伴吧")
                followFloatView.bindData(data, {
                    // The follow button follows through sendMsgWithScene with scene argument 1 and
                    // hides the view in its callback. Only this branch also reports a popup
                    // exposure event.
                    conversationPresenter?.sendMsgWithScene(
                        targetMember?.id, 1, ""
                    ) { followFloatView.hide() }

                    EventTracker.trackCommonPopupExpose("msg_detail_page", "follow", targetMember?.id, null)
                }, { followFloatView.hide() })
                followFloatView.show()
                mHasShowFollowFloatView = true
                // Recording today's date here is what makes the next call today return at the
                // isToday check.
                PrefsHolder.instance().putString("show_follow_float_at_by_conversation_" + conversationId, DateUtils.today())
            }
            else -> {
                val hasValidMsg = hasValidMsg(filterMySelf = true)

                Logger2.debug(TAG, "checkShowFollowFloatView, hasValidMsg: $hasValidMsg")

                if (hasValidMsg) {
                    if (mFollowFloatView == null) {
                        context?.let { mFollowFloatView = FollowFloatView(it) }
                    }
                    if (mFollowFloatView?.isShowing == true) return
                    val followFloatView = mFollowFloatView ?: return
                    followFloatView.attachParent(binding?.frameLayoutFive)

                    val data = FollowFloatData()
                    val isTargetMemberFemale = targetMember?.isFemale() ?: true
                    data.setTitle(if (isTargetMemberFemale) "她回复了你" else "他回复了你")
                    data.setSubtitle(if (isTargetMemberFemale) "关注她找她聊天不迷路" else "关注他找他聊天不迷路")
                    followFloatView.bindData(data, {
                        conversationPresenter?.sendMsgWithScene(
                            targetMember?.id, 1, ""
                        ) { followFloatView.hide() }
                    }, { followFloatView.hide() })
                    followFloatView.show()
                    mHasShowFollowFloatView = true
                    // The same daily lock is written for the "replied" variant, so only one of the
                    // two prompts can appear per day per chat.
                    PrefsHolder.instance().putString("show_follow_float_at_by_conversation_" + conversationId, DateUtils.today())
                } else {
                    mFollowFloatView?.hide()
                }
            }
        }
    }

    /**
     * 检查展示防骗消息
     */
    private fun checkShowWarningTipsMsg() {
        // Requests the "messages" warning tips. When both title and desc are non-empty, it appends
        // a WARNING_TIPS message whose content is the wrapper's toString. Appending at the end
        // puts it at the oldest end of the reversed list.
        val presenter = conversationPresenter ?: return
        presenter.fetchWarningTips("messages") { response ->
            val wrapper = response ?: return@fetchWarningTips
            val title = wrapper.title
            val desc = wrapper.desc
            if (isNullString(title) || isNullString(desc)) return@fetchWarningTips
            val msgBean = MsgBean().apply {
                meta_type = "WARNING_TIPS"
                content = wrapper.toString()
            }
            msgList.add(MsgBeanImpl(msgBean))
        }
    }

    /**
     * 对方头像由未公开变为公开时，同步更新本地会话头像与开关
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun echoBussiness(data: ReadMsgBean) {
        // Only a switch from closed to open triggers the echo. Local avatar_open must be exactly
        // false and the incoming value true. false→true copies the new URL, redraws the list and
        // asks the presenter to update the avatar. true→false or null→true only change the flag,
        // and a null incoming value changes nothing.
        val avatarOpen = data.avatar_open
        val avatarUrl = data.target_avatar_url
        Logger2.debug(TAG, "echo_Bussiness ::" + "avatar_open:" + avatarOpen + "," + "url:" + avatarUrl + " ")

        data.avatar_open?.let {
            val changeAvatarOpen = it
            val needEchoByAvatarConfig = (conversation?.user?.avatar_open == false) &&
                    (changeAvatarOpen == true)
            if (needEchoByAvatarConfig) {
                Logger2.debug(TAG, "echoBussiness :: conversationId:" + conversation?.user?.id +
                        "," + "conversationType:" + conversation?.conversation_type)
                conversation?.user?.avatar_url = data.target_avatar_url
                conversation?.user?.avatar_open = true
                adapter?.notifyDataSetChanged()
                conversationPresenter?.updateMemberAvatar(targetMember?.id ?: "",
                    data.target_avatar_url ?: "")
            }
            conversation?.user?.avatar_open = changeAvatarOpen // 同步更新本地开关
        }
    }

    /**
     * Fetches state for the peer and the current user in one call and splits the reply by user_id.
     * isNullString on either id stops the request. The peer's state drives a room exposure report,
     * the title-bar flags and the gift panel mode. Both states go to the adapter and the title
     * bar.
     */
    private fun getMemberStateInfo(targetId: String, userId: String) {
        Logger2.debug(TAG, "getOtherSideState ::")
        val userIds = listOfNotNull(targetId, userId)
        if (userIds.isEmpty() || isNullString(targetId) || isNullString(userId)) return

        conversationPresenter?.fetchMemberStates(userIds) { stateList ->
            targetStateInfo = stateList?.firstOrNull { it.user_id == targetId }
            sensorLiveExpose(targetId, targetStateInfo)

            stateInfo = stateList?.firstOrNull { it.user_id == userId }
            adapter?.updateMemberState(targetStateInfo, stateInfo)
            binding?.relationTitleBar?.setStateExt(targetStateInfo, stateInfo)

            if (targetStateInfo != null) {
                binding?.relationTitleBar?.showOrHideNewFlag(targetStateInfo?.is_meng_new_b == true)
                // The gift panel mode follows the peer's intimacy_relation and falls back to -1
                // when it is null. It changes only when a peer state was found.
                mChatGiftController?.panelMode = targetStateInfo?.intimacy_relation ?: -1
            }
        }
    }

    /**
     * Opens the report center for the conversation's user_id with a fixed source and category. The
     * type argument only fills report_meta_id, and each caller here passes the peer's user id.
     * Nothing opens when user_id is null.
     */
    private fun gotoReport(type: String) {
        val mRelationId = conversation?.user_id
        if (mRelationId != null) {
            Router.builder("/feedback/report_center")
                .withQuery("member_id", mRelationId)
                .withQuery("report_source", "3")
                .withQuery("report_source_id", "")
                .withQuery("report_content_category", "report_user")
                .withQuery("report_meta_id", type)
                .open()
        }
    }

    /**
     * Applies an update control message to a loaded message in two separate scans, each stopping
     * at the first id match. A non-empty status rewrites a FamilyQuitCard or FamilyChatCard. The
     * content field rewrites an ImageDef. Each rewrite updates the store, the parsed card, the raw
     * content (set to the card's toString) and that one adapter row. Any other matched type is
     * left as is.
     */
    private fun handleUpdateContent(impl: MsgBeanImpl) {
        val msgId = impl.controlMsg?.msg_id
        val content = impl.controlMsg?.update_field_map?.get("content")
        Logger2.i(TAG, "handleUpdateContent :: msgId = $msgId content = $content")
        val status = impl.controlMsg?.update_field_map?.get("status")
        if (!isNullString(status)) {
            for ((index, data) in msgList.withIndex()) {
                if (data.msgId == impl.controlMsg?.msg_id) {
                    when (data.msgType) {
                        "FamilyQuitCard" -> {
                            ConversationStore.updateConversationExtra(data.msgId, status)
                            val quitFamilyMsg = data.quitFamilyMsg
                            quitFamilyMsg?.status = status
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
                        data.data?.content = chatImageMsg.toString()
                        adapter?.notifyItemChanged(index)
                    }
                }
                break
            }
        }
    }

    /**
     * "-2" resets the adapter and changes nothing else. Any other non-empty value is stored on the
     * matching message and that row is redrawn. Then messages with a positive value are counted.
     * When exactly two exist, this value is positive and the show_get_points_tip_dialog flag is
     * false, a tip dialog appears. Example: a second credited message worth 5 shows the dialog
     * with 5, but a third does not.
     */
    private fun handlerAddIntegralCtlMsg(impl: MsgBeanImpl) {
        var addIntegral = impl.controlMsg?.update_field_map?.get("add_integral")
        if (addIntegral == "-2") {
            adapter?.reset()
        }
        if (!isNullString(addIntegral)) {
            for ((index, data) in msgList.withIndex()) {
                if (data.msgId == impl.controlMsg?.msg_id) {
                    if (addIntegral != "-2") {
                        data.addIntegral = addIntegral
                        adapter?.notifyItemChanged(index)
                    }
                    // toIntOrNull turns non-numeric values into 0, and 0 never triggers the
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
        // The conversation subtitle takes the raw value, except for the "-2" reset signal.
        if (addIntegral != "-2") {
            ConversationStore.updateConversationSubtitle(impl.controlMsg?.msg_id, addIntegral)
        }
    }

    /**
     * 判断是否存在会话消息，判断前端保活消息
     */
    private fun hasKeepConversationMsg(): Boolean {
        // A conversation is worth keeping when it holds any real message or any HintDef hint.
        // initOnBackListener deletes it otherwise.
        if (hasValidMsg()) {
            return true
        }
        if (msgList.isEmpty()) {
            return false
        }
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
        // Scans for the six real message types. With no filter, any match returns true.
        // filterMySelf needs a match whose selfMemberId equals the current member id, and
        // filterOther needs one whose selfMemberId differs. filterMySelf wins when both are set.
        // An empty list returns false.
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
        // Builds the adapter once over msgList, with reverseLayout and stackFromEnd, so index 0
        // sits at the bottom as the newest message. Later calls leave both objects untouched. It
        // must run before initRecyclerView, which attaches the adapter and the layout manager to
        // the view.
        if (adapter == null) {
            adapter = NewMsgAdapter(context).apply {
                setMessages(msgList)
            }
            adapter?.setHandler(mainHandler)
            layoutManager = LinearLayoutManager(context).apply {
                reverseLayout = true
            }
            layoutManager?.stackFromEnd = true
            adapter?.attachView(
                binding?.frameLayoutSix,
                binding?.root
            )
        }
    }

    /**
     * Reads the launch arguments and creates the presenter. Without a conversation id it asks for
     * a new conversation, passing 11 for encounter and 10 for world_feed, and shows a toast for
     * any other page. With an id it syncs, wires the adapter to the presenter and clears a
     * ChatToBossHolder entry for this chat. setFromPage and setTargetId must run first, since both
     * values are read here.
     */
    fun initConversation() {//初始化
        conversationId = arguments?.getString("conversation_id")
        needShowGiftPanel = arguments?.getBoolean("show_gift_panel", false) ?: false
        // A gift_id of 0 or below, including a missing key, becomes null. A null or blank
        // sub_panel also becomes null, so showGiftPanel falls back to its defaults.
        pendingGiftId = arguments?.getInt("gift_id", 0)?.takeIf { it > 0 }
        val subPanel = arguments?.getString("sub_panel")
        pendingGiftSubPanel = if (subPanel == null || isNullString(subPanel)) null else subPanel
        Log.i("ConversationFragment", "needShowGiftPanel:$needShowGiftPanel")
        needSyncMsg = arguments?.getBoolean("conversation_sync", false)
        isFromImmediatelyChat = arguments?.getBoolean("conversation_from_quick_match_immediately_chat", false)
        conversationPresenter = ChatPresenter(this)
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
            conversationPresenter?.let { adapter?.setListener(it) }
            //消除chatToBossHolder记录
            if (conversationId == ChatToBossHolder.chatToBossData?.chat_id) {
                ChatToBossHolder.chatToBossData = null
            }
        }
    }

    private fun initCpIntimacy(member: Member?) {
        // Shows the CP space entry only when the switch is on and the current member's CP partner
        // is this member. dialog_cp_space_switch then picks the style. The single icon routes to
        // the CP space dialog and installs the keyboard listener again. The other style shows the
        // two-sided layout with its own click listeners. Every other case hides the layout.
        val ab_cp_space_switch =
            (ConfigManager.moduleConfigLive.get() as AppConfiguration?)?.tt_ab_switch?.ab_cp_space_switch?.is_switch_on
                ?: false// 是否开启cp空间显示
        if (ab_cp_space_switch) {//开启
            if (currentMember?.cp?.member == null || currentMember?.cp?.member?.id != member?.id) {
                binding?.contentLayoutThree?.visibility = View.GONE
                return
            }
            binding?.let {
                val dialogCpSpaceSwitch =
                    (ConfigManager.moduleConfigLive.get() as AppConfiguration?)?.cp_space_cfg?.dialog_cp_space_switch
                        ?: false//替换cp空间入口样式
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

    private fun initData() {
        // Runs from attachConversation with a non-null conversation. It reports exposure, binds
        // the title bar and adapter, marks messages read with state 0 and loads the first page
        // from cursor "0". It then sets up the input, relation, member states, AI suggestions,
        // feedback entry, live guide, an optional recommend-gift dialog, the invite entry and the
        // relation card.
        val analysisSdk: AnalyticsTracker? = AnalysisSdk.getService(IdentityManager::class.java)
        if (analysisSdk != null) {
            analysisSdk.track(
                AnalyticsEvent("msg_detail_expose")
                    .put("\$title", "msg_detail_page")
                    .put("cydanix_chat_id", this.conversationId)
                    .put("target_user_id", conversation?.user?.id)
            )
        }
        conversation?.let { binding?.relationTitleBar?.bindAvatar(it) }
        adapter?.updateConversation(this.conversation)
        currentMember = MemberSession.getInstance().getMember()
        conversationPresenter?.readMsg(conversationId, conversation?.user_id, 0)
        conversationPresenter?.loadConversationMsgs(
            conversationId, "0"
        )
        // Assistant conversations, and a missing conversation, get only the right image. One fixed
        // assistant id also shows the feedback entry.
        if (conversation == null || conversation!!.isAssistant()) {
            binding?.relationTitleBar?.setCenterNickname(conversation?.user?.nick_name)
            binding?.relationTitleBar?.setRightImgWithVisibility(View.VISIBLE, View.GONE)
            if (conversation?.user?.id == "9542a6bf4faf81643c6086731014ea77") {
                binding?.feedbackView?.visibility = View.VISIBLE
            }
        }
        // Nickname and system name are set for every conversation, after the assistant branch.
        binding?.relationTitleBar?.setCenterNickname(conversation?.user?.nick_name)
        binding?.relationTitleBar?.setSystemName(conversation)
        // Only normal conversations make the nickname open the peer's profile page.
        if (conversation != null && conversation!!.isNormal()) {
            binding?.relationTitleBar?.setCenterNicknameClickListener {
                Router.build("/member/info")
                    .addParam("id", conversation?.user?.id)
                    .addParam("from", "conversation")
                    .navigate()
            }
        }
        ConversationBadge.updateConversationUnread(this.conversationId, 0)
        initMessageInput()

        if (isMaskConversationType()) {
            binding?.relationTitleBar?.setRightImgWithVisibility(View.VISIBLE, View.GONE)
        }
        conversationPresenter?.loadMemberRelation(conversation?.user?.id)
        getMemberStateInfo(conversation?.user?.id ?: "", currentMember?.id ?: "")
        // A failed fetch leaves the layout as it is. func_close == 1 hides the suggestions and the
        // AI entry. ai_reply == 0 shows the suggestions and fills them. Any other bean, including
        // null, installs the listeners but keeps the suggestions collapsed behind the AI entry.
        if (isAiChatSwitchOpen()) {
            checkAiSetting { success, bean ->
                if (!success) {
                    return@checkAiSetting
                }
                if (bean != null && bean.func_close == 1) {
                    binding?.aiContentLayout?.let { ViewUtils.hide(it) }
                    binding?.messageInputView?.showAiEnter(false)
                    return@checkAiSetting
                }

                if (bean != null && bean.ai_reply == 0) {
                    setAiContentListener()
                    setKeyBoardListener()

                    showAiContent(true)
                    refreshAiContents()
                } else {
                    setAiContentListener()
                    setKeyBoardListener()

                    showAiContent(false)
                }
            }
        } else {
            binding?.aiContentLayout?.let { ViewUtils.hide(it) }
            binding?.messageInputView?.showAiEnter(false)
        }

        binding?.feedbackView?.setOnClickListener {
            // With the feedback switch on, the support page receives member and device details as
            // post data; only nickname and avatar are URL-encoded. Otherwise the suggestion page
            // opens with a millis suffix on its URL.
            val appConfiguration = ConfigManager.moduleConfigLive.get() as AppConfiguration?
            val isSwitchOn: Boolean =
                appConfiguration?.tt_ab_switch?.ab_feed_back_switch?.is_switch_on_android() == true

            if (isSwitchOn) {
                val id = MemberSession.getInstance().getMember().id
                val nickname = MemberSession.getInstance().getMember().nickname
                val avatar = MemberSession.getInstance().getMember().avatar
                val clientInfo: String = Build.BRAND + " / " + Build.MODEL
                val clientVersion: String? =
                    AppInfo.getAppVersion()
                val osVersion = "Android " + Build.VERSION.RELEASE
                val netType = NetworkUtils.getNetworkType(getContext())

                Router.open(
                    "/webview",
                    Pair<String, String>("url", H5Urls.supportPageUrl),
                    Pair("post_data", "nickname=" + URLEncoder.encode(nickname.toString(), "UTF-8") + "&avatar=" + URLEncoder.encode(avatar.toString(), "UTF-8") + "&openid=" + id + "&clientInfo=" + clientInfo + "&clientVersion=" + (if (clientVersion != null) clientVersion else "") + "&os=Android" + "&osVersion=" + osVersion + "&netType=" + netType),
                    Pair("show_title", false)
                )
            } else {
                val url = H5Urls.suggestionPageUrl + System.currentTimeMillis()
                Router.open("/webview", Pair("url", url))
            }
            sensorClick("feedback", "msg_detail_page")
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

        getMemberStateInfo(
            conversation?.user?.id ?: "",
            currentMember?.id ?: ""
        )

        loadChatLiveGuideCard()

        // For world_feed entries, the recommend-gift dialog appears only when the peer is not in
        // the recommended state, the fragment still has a host, and the child manager has not
        // saved its state. A saved state would make show() throw.
        if ("world_feed" == fromPage) {
            conversationPresenter?.loadRecomGiftState(
                conversation?.user?.id
            ) { isRecom ->
                // 非推荐状态下展示推荐礼物弹窗
                if (!isRecom && getHost() != null && !getChildFragmentManager().isStateSaved) {
                    RecomGiftBeforeChatDialog.Companion.newInstance(
                        conversation?.user?.id,
                        RecomGiftListener(this@ConversationFragment)
                    )
                        .show(getChildFragmentManager(), "RecomGiftBeforeChatDialog")
                }
            }
        }

        // 邀请入房入口
        if (showInviteJoinRoom && conversation != null && conversation!!.isNormal()) {
            binding?.relationTitleBar?.showJoinRoom(true, false) { inviteJoinRoom() }
        }
        // Passing isVisible as true lets the relation card load once here. Later loads need the
        // refresh argument.
        refreshRelationCard(true, false)
        //聊天页表情
        val messageEmoji = conversation?.user?.mount?.mount?.message_emoji
        binding?.messageEmojiContainer?.imageUrl = messageEmoji
        // The emoji container shows its image only for a non-blank URL.
        binding?.messageEmojiContainer?.emotionImage?.visibility = (if (messageEmoji?.trim().isNullOrEmpty()) View.GONE else View.VISIBLE)
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun initFishingEntryDrag() {
        // Makes the fishing entry draggable inside its parent while keeping its click. The touch
        // listener returns false, so the click listener still sees the tap, and dragging makes
        // that click return early. A drag starts once the squared distance from the down point
        // passes touchSlop squared. Example: with touchSlop 8, a move of (5, 5) gives 50, which is
        // below 64, so the gesture stays a tap.
        val layout = binding?.containerLayout ?: return
        val touchSlop = ViewConfiguration.get(layout.context).scaledTouchSlop
        var downX = 0f
        var downY = 0f
        var lastRawX = 0f
        var lastRawY = 0f
        var dragging = false
        layout.setOnClickListener {
            if (dragging) return@setOnClickListener
            inviteFishing()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        layout.setOnTouchListener { _, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    dragging = false
                    downX = event.rawX
                    downY = event.rawY
                    lastRawX = downX
                    lastRawY = downY
                }

                MotionEvent.ACTION_MOVE -> {
                    val dx = event.rawX - lastRawX
                    val dy = event.rawY - lastRawY
                    val dragDx = event.rawX - downX
                    val dragDy = event.rawY - downY
                    if (!dragging && (dragDx * dragDx + dragDy * dragDy) > touchSlop * touchSlop) {
                        dragging = true
                    }
                    if (dragging) {
                        val parent = layout.parent as? View ?: return@setOnTouchListener true
                        // Translation is applied step by step from the last raw point. It is
                        // clamped so the entry stays between the parent's origin and its width and
                        // height minus the entry's size.
                        val newX = (layout.translationX + dx)
                            .coerceIn(0f, (parent.width - layout.width).toFloat())
                        val newY = (layout.translationY + dy)
                            .coerceIn(0f, (parent.height - layout.height).toFloat())
                        layout.translationX = newX
                        layout.translationY = newY
                        lastRawX = event.rawX
                        lastRawY = event.rawY
                    }
                }

                // A release inside the slop circle clears dragging. After a real drag the flag
                // stays set until the next down event, which blocks the click that follows the
                // release.
                MotionEvent.ACTION_UP,
                MotionEvent.ACTION_CANCEL -> {
                    val diffX = event.rawX - downX
                    val diffY = event.rawY - downY
                    val distance = (diffX * diffX + diffY * diffY)
                    if (dragging && distance <= touchSlop * touchSlop) {
                        dragging = false
                    }
                }
            }
            false
        }
    }
    private fun initHeartIntimacy(bean: BosomFriendBean?) {
        // Hides the heart badge for intimacy relations 1 to 4. Otherwise the badge, its score and
        // its drag handler appear only when the peer's follow_type is 3. A null bean reaches the
        // else branch, because null is not in 1..4, and then shows an empty score.
        if (bean?.intimacy_relation in 1..4) {
            binding?.frameLayoutOne?.visibility = View.GONE
        } else {
            if (targetMember != null && targetMember!!.follow_type == 3) {
                binding?.frameLayoutOne?.visibility = View.VISIBLE
                binding?.textViewFour?.text = bean?.intimacy_score?.toString() ?: ""
                setupIntimacyDraggable()
            } else {
                binding?.frameLayoutOne?.visibility = View.GONE
            }
        }
    }
    private fun initListener() {
        // onResume calls this, so the back handler is installed again on every resume.
        setOnBackListener {
            initOnBackListener()
        }
    }

    private fun initMessageInput() {
        // Hides the input for assistant conversations. Otherwise it configures the input and
        // installs one InputActionListener that routes each action to the presenter, a picker or a
        // permission request. The gift button is hidden when chat_source is 111.
        if (conversation?.isAssistant() == true) {
            binding?.messageInputView?.visibility = View.GONE
        } else {
            binding?.messageInputView?.setData(500)
            binding?.messageInputView?.initBottom(fromPage == "public_live")
            binding?.messageInputView?.setRootBackgroundColor(ValueIdsQuaternary.color_f9f6fa)
            if (conversation?.isAssistant() == true) {
                binding?.messageInputView?.visibility = View.GONE
            } else {
                binding?.messageInputView?.visibility = View.VISIBLE
            }
            binding?.messageInputView?.showGift = conversation?.chat_source != 111

            binding?.messageInputView?.audioRecordButton?.setListener(audioRecordListener)

            binding?.messageInputView?.setOnClickViewListener(
                context,
                object : MessageInputView.InputActionListener {
                    override fun onInputFocusChanged(isFocused: Boolean) {
                    }

                    override fun onMoreClicked() {
                    }

                    override fun onKeyboardShown() {
                        AppServices.LogFactory.logger().i(TAG, "onSoftBoradUp")
                        binding?.recyclerView?.scrollToPosition(0)
                    }

                    override fun onInputChanged(content: String) {
                        val currentTimeMillis = System.currentTimeMillis()
                        if (currentTimeMillis - (lastReceiveOrSendTime ?: 0) < 10 * 1000) {
                            if (content.isNullString()) {
                            }
                        }
                        // Emptying the box drops the chosen AI item, so a later send counts as
                        // typed text.
                        if (content.isEmpty()) {
                            binding?.messageInputView?.aiItem = null
                        }
                    }

                    // A canned audio message is sent by its id, with no file and no duration.
                    override fun onAudioSelected(audio: CommonUseAudioBean?) {
                        conversationPresenter?.sendMessageFile(
                            conversation?.user_id,
                            null,
                            null,
                            conversation?.conversation_type,
                            audio?.id
                        )
                        binding?.messageInputView?.hideMsgInputLayout()
                    }

                    override fun onTextSubmitted(msgContent: String?) {
                        // Blank text sends nothing. Text that EmojiCustomUtils maps to a custom
                        // emoji is sent as that emoji's gif URL. Otherwise the text is sent with
                        // the AI item's msg_id and a flag: 0 when it equals the suggestion, 1 when
                        // it was edited or typed. Picking "hi" and sending it gives 0; changing it
                        // to "hi!" gives 1. The send button is then disabled.
                        if (msgContent?.trim()?.toString().isNullString().not()) {
                            val messageEditText = binding?.messageInputView?.editText as UiKitEmojiconEditText
                            messageEditText.isPaste
                            val messageStartTime = messageEditText.startEditTime


                            val time = System.currentTimeMillis()
                            val emojiCustom =
                                EmojiCustomUtils.findCustom(msgContent)

                            // A custom emoji is sent by its gif url
                            if (emojiCustom != null) {
                                conversationPresenter?.sendTextMessage(conversation?.user_id, emojiCustom.gif, conversation?.conversation_type)
                            } else {
                                val aiItem = binding?.messageInputView?.aiItem
                                conversationPresenter?.sendMessageText(
                                    conversation?.user_id,
                                    msgContent,
                                    conversation?.conversation_type,
                                    null,
                                    conversationId,
                                    null,
                                    aiItem?.msg_id.toString(),
                                    if (aiItem?.content == msgContent) 0 else 1,
                                    null
                                )
                            }
                            sendButtonEnable(false)
                        }
                    }

                    override fun onTakePhoto() {
                        // Camera access goes through PermissionManager, and
                        // CameraPermissionRequester receives the outcome.
                        PermissionManager.instance().request(
                            requireContext(),
                            arrayOf(Manifest.permission.CAMERA),
                            CameraPermissionRequester(this@ConversationFragment)
                        )
                    }

                    override fun onInviteClicked() {
                        // Below 6 valid rounds, inviting requires follow_type 3. From 6 rounds on,
                        // any peer can be invited. InRoomStateCallback handles the room-state
                        // reply.
                        if ((conversation?.valid_rounds ?: 0) < 6) {
                            if (targetMember == null || targetMember?.follow_type != 3) {
                                "互发3条消息或者互关成为玩伴才能邀请Ta一起玩哟".showToast()
                                return
                            }
                        }
                        conversationPresenter?.fetchRoomState(conversation?.user?.id, InRoomStateCallback(this@ConversationFragment))
                    }

                    override fun onPhotoPickClicked() {
                        if (context != null) {
                            // Allows up to 9 photos, compressed and converted by the picker, which
                            // attaches to img_panel_container. PhotoPickCallback receives the
                            // selection.
                            PickerDelegateFragment
                                .Builder()
                                .setAutoCompress(true)
                                .setAutoConvert(true)
                                .setMaxSelectCount(9)
                                .setListener(PhotoPickCallback(this@ConversationFragment))
                                .attachTo(
                                    this@ConversationFragment,
                                    ResourceIds.img_panel_container
                                )
                        }
                    }

                    override fun onGifSelected(url: String) {
                        conversationPresenter?.sendTextMessage(conversation?.user_id, url, conversation?.conversation_type)
                    }

                    override fun onQuickTextSelected(text: CommonUseTextBean?) {
                        conversationPresenter?.sendMessageText(conversation?.user_id, text?.text, conversation?.conversation_type, null, conversationId, text?.id)
                        binding?.messageInputView?.hideMsgInputLayout()
                    }

                    override fun onGiftClicked() {
                        // The gift button first fetches the A/B config, and GiftSendCallback
                        // decides the next step from the result.
                        checkAbSetting(GiftSendCallback(this@ConversationFragment))
                    }
                }
            )
        }
    }
    /**
     * Moves a view by absolute x and y from its start point. The state lives in Ref boxes so it
     * persists across events. The parent is told not to intercept from down until up or cancel. A
     * drag starts once either axis moves past touchSlop. Position is clamped into the parent, and
     * coerceAtLeast(0) keeps the range valid when the view is larger. An up without a drag calls
     * performClick. Every event is consumed.
     */
    private fun initFishingEntryDragTouch(
            downX: Ref.FloatRef,
            downY: Ref.FloatRef,
            startX: Ref.FloatRef,
            startY: Ref.FloatRef,
            dragging: Ref.BooleanRef,
            touchSlop: Int,
            v: View,
            event: MotionEvent
    ): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX.element = event.rawX
                downY.element = event.rawY
                startX.element = v.x
                startY.element = v.y
                dragging.element = false
                v.parent.requestDisallowInterceptTouchEvent(true)
            }
            MotionEvent.ACTION_MOVE -> {
                val dx = event.rawX - downX.element
                val dy = event.rawY - downY.element
                if (!dragging.element && (abs(dx) > touchSlop || abs(dy) > touchSlop)) {
                    dragging.element = true
                }
                if (dragging.element) {
                    val parentView = v.parent as ViewGroup
                    v.x = (startX.element + dx).coerceIn(0f, (parentView.width - v.width).coerceAtLeast(0).toFloat())
                    v.y = (startY.element + dy).coerceIn(0f, (parentView.height - v.height).coerceAtLeast(0).toFloat())
                }
            }
            MotionEvent.ACTION_UP -> {
                v.parent.requestDisallowInterceptTouchEvent(false)
                if (!dragging.element) {
                    v.performClick()
                }
            }
            MotionEvent.ACTION_CANCEL -> {
                v.parent.requestDisallowInterceptTouchEvent(false)
            }
        }
        return true
    }

    /**
     * 处理返回事件：按会话状态设置开场白标记、弹出删除会话提示或直接返回，会话无保留消息时删除会话
     */
    private fun initOnBackListener() {

        // On public_live pages, back only posts a ConversationEvent. Assistant chats and a pending
        // sync leave at once. The two prompts below set syncPending, so the second back press goes
        // straight out.
        if (fromPage == "public_live") {
            EventBus.post(ConversationEvent(1))
        } else if (conversation?.isAssistant() == true) {
            DefaultNavigator.navigateUp()
        } else if (conversationPresenter?.syncPending == true) {
            DefaultNavigator.navigateUp()
        } else {
            var deleteDialogShown = false
            // The prologue prompt targets male users in ordinary chats (not masked, not system,
            // not chat_source 4) when needShowPrologue is false and the prompt has not been shown.
            // It records itself in the presenter and in preferences, then posts the event that
            // onShowPrologueTip turns into a dialog. The page stays open.
            if (conversationPresenter?.needShowPrologue == false &&
                conversationPresenter?.isShownOpenPrologueDialog == false &&
                currentMember?.isMale() == true &&
                conversation?.conversation_type != "MaskedBallUser" &&
                conversation?.conversation_type != "SystemNotify" &&
                !(conversation?.chat_source == 4)
            ) {
                conversationPresenter?.isShownOpenPrologueDialog = true
                conversationPresenter?.syncPending = true
                PrefsHolder.getPrefs().put("is_shown_open_prologue_dialog", true)
                EventBus.post(ShowPrologueTipEvent())
            } else if (conversationPresenter?.isShownDeleteConversationDialog == false && !hasKeepConversationMsg()) {
                conversationPresenter?.isShownDeleteConversationDialog = true
                conversationPresenter?.syncPending = true
                PrefsHolder.getPrefs().put("is_shown_delete_conversation_dialog", true)
                var is_ai = conversation?.chat_source == 12
                is_ai = is_ai && stateInfo?.can_meet_visible == true
                //chat_source 为 12 且 can_meet_visible 时退出会话不提示
                if (!is_ai) {
                    deleteDialogShown = true
                    val title = "你们还没有发过消息，现在退出会话会删除哦"
                    val confirmTitle = "退出"
                    val cancelTitle = "去发消息"
                    DefaultNavigator.navigate(
                        showTextHintDialog {
                            message(title)
                            positiveButton(confirmTitle) {
                                // Confirming exit deletes the conversation and leaves. The other
                                // button keeps the page open so the user can send a message.
                                deleteConversation(conversation?.id ?: "")
                                DefaultNavigator.navigateUp()
                            }
                            negativeButton(cancelTitle) {}
                        }
                    )
                }
            } else {
                DefaultNavigator.navigateUp()
            }
            // This runs whichever branch above was taken, except when the delete dialog was
            // shown; its exit button deletes the conversation instead.
            val is_ai = conversation?.chat_source == 12 && stateInfo?.can_meet_visible == true
            //如果会话中不存在消息，也会在退出时删除会话
            if (!deleteDialogShown && !hasKeepConversationMsg() && !is_ai) {
                val id = conversation?.id ?: ""
                deleteConversation(id)
            }
        }
    }

    /**
     * Configures the list once, detected by a missing adapter. Pull-to-refresh loads older
     * messages, view pools are sized per view type, and the listeners keep the newest message in
     * view. The final scroll to index 0 runs on every call when messages exist.
     */
    private fun initRecyclerView() {

        if (binding?.recyclerView?.adapter == null) {
            binding?.swipeRefreshLayout?.setColorSchemeColors(Color.GRAY)
            binding?.swipeRefreshLayout?.setOnRefreshListener {
                // Pull-to-refresh pages backwards from the oldest loaded message, which is the
                // last element because index 0 is newest. With an empty list it only stops the
                // spinner.
                if (msgList.size > 0) {
                    conversationPresenter?.loadConversationMsgs(
                        conversationId,
                        msgList[msgList.size - 1].msgId
                    )
                    adapter?.notifyDataSetChanged()
                }
                binding?.swipeRefreshLayout?.isRefreshing = false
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
                    // When scrolling stops with the newest message fully visible, the whole list
                    // is redrawn. Visible AI room cards are reported on every idle state, and each
                    // state change calls notifyDataChanged.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        //空闲状态
                        val lastcompletelyVisible = (recyclerView.layoutManager as? LinearLayoutManager)?.findFirstCompletelyVisibleItemPosition() ?: 0
                        if (lastcompletelyVisible == 0) {
                            adapter?.notifyDataSetChanged()
                        }
                        sensorsAiIntimateRoomChatCardExpose()
                    }
                    adapter?.notifyDataChanged()
                }
            })
            binding?.recyclerView?.setOnTouchListener { v, event ->
                //触摸列表时收起会话底部的输入区域
                binding?.messageInputView?.hideMsgInputLayout()
                false
            }
            binding?.recyclerView?.addOnLayoutChangeListener { v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom ->
                //列表底部上移时滚回最新消息
                if (bottom < oldBottom) {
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
        if (msgList.size > 0) {
            binding?.recyclerView?.scrollToPosition(0)
        }
    }

    private fun initRelationCard() {
        // Wires the slide-hide title area and the header card so that layout or slide changes in
        // either one recompute the card margin. Listeners are removed before being added because
        // initView runs on every onCreateView and would otherwise stack copies. Two header buttons
        // send fixed text messages into this conversation.
        binding?.run {
            slideHideView.removeOnLayoutChangeListener(relationCardLayoutListener)
            relationCardContent.removeOnLayoutChangeListener(relationCardLayoutListener)
            slideHideView.addOnLayoutChangeListener(relationCardLayoutListener)
            relationCardContent.addOnLayoutChangeListener(relationCardLayoutListener)
            slideHideView.setRemainVisibleHeight(dpToPx(16))
            slideHideView.setTranslationYChangeListener { translationY ->
                updateRelationCardContentMargin()
                Logger2.d("UikitSlideHideView", "setTranslationYChangeListener: translationY: $translationY" + ",headerCardContainer.measuredHeight: ${slideHideView.measuredHeight}")
            }
            slideHideView.setOnExpandStateChangeListener {
                conversationHeaderCard.requestLayout()
            }
            // The external slide handler returns false after asking the header card to re-layout.
            // The second lambda only asks for another layout.
            slideHideView.setExternalSlideHandler({
                conversationHeaderCard.requestLayout()
                false
            }, {
                conversationHeaderCard.requestLayout()
            })
            conversationHeaderCard.setOnGrowthContentExpandChanged {
                slideHideView.requestLayout()
                updateRelationCardContentMargin()
            }
            conversationHeaderCard.setOnExpandActionClick {
                slideHideView.requestLayout()
            }
            conversationHeaderCard.setOnPatHeadClick {
                conversationPresenter?.sendMessageText(
                    conversation?.user_id,
                    "摸摸头，快来做任务打卡啦！",
                    conversation?.conversation_type,
                    conversationId = conversationId
                )
            }
            conversationHeaderCard.setOnMissTaClick {
                conversationPresenter?.sendMessageText(
                    conversation?.user_id,
                    "今天也有想你哦，快来完成CP任务啦",
                    conversation?.conversation_type,
                    conversationId = conversationId
                )
            }
        }
    }

    private fun initRelationCardMargin(updateMessageList: Boolean = false) {
        binding?.let { binding ->
            binding.slideHideView.postDelayed({
                updateRelationCardContentMargin()
                Logger2.d("UikitSlideHideView","setTranslationYChangeListener: translationY: ${binding.slideHideView.translationY}" + ",headerCardContainer.measuredHeight: ${binding.slideHideView.measuredHeight}")
                if (updateMessageList) {
                    binding.recyclerView.scrollToPosition(0)
                }
            }, 200L)
        }
    }

    private fun initTitleBar() {
        // The public_live page uses its own background resource. Showing the title bar's first
        // control runs the back handling, hiding it opens the bottom menu, and the right-second
        // button opens the popup menu.
        if (fromPage == "public_live") {
            binding?.relationTitleBar?.setBackgroundResource(ValueIdsSenary.bg_title_bar_public_live)
        } else {
            binding?.relationTitleBar?.setBackgroundColor(Color.WHITE)
        }
        binding?.relationTitleBar?.setTitleBarViewListener(object : ViewVisibilityListener {
            override fun onViewShown(view: View) {
                initOnBackListener()
            }

            override fun onViewHidden(view: View) {
                showBottomMenu()
            }
        })
        binding?.relationTitleBar?.setRightSecondClickListener { openPopupMenu(it, conversation) }
    }

    private fun initTopReportHint() {
        // Shows the anti-fraud banner for normal chats when the config enables top tips and the
        // user has never closed it. The text from "立即举报" onwards becomes a blue link without
        // underline that opens the report page. The close icon hides the banner and stores the
        // flag, so the banner stays hidden in later chats.
        val configuration = ConfigManager.moduleConfigLive.get() as AppConfiguration?
        val closeHint = PrefsHolder.getInstance().getBoolean("user_close_msg_report_hint", false)
        if (!closeHint && configuration?.information_flow_risk_control_new?.is_top_tips_show == true
            && conversation?.isNormal() == true
        ) {
            binding?.reportHintLayout?.visibility = View.VISIBLE
            val hintText = "凡提到投资理财、平台漏洞、炒币炒股的都是诈骗，请您避免发生钱财往来并立即举报"
            val startIndex = hintText.indexOf("立即举报")
            val spannableStringBuilder = SpannableString(hintText)
            spannableStringBuilder.setSpan(object : ClickableSpan() {
                @SensorsDataInstrumented
                override fun onClick(widget: View) {
                    gotoReport("${conversation?.user?.id ?: ""}")
                    SensorsDataAutoTrackHelper.trackViewOnClick(widget)
                }

                override fun updateDrawState(ds: TextPaint) {
                    ds.isUnderlineText = false
                }
            }, startIndex, 38, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            spannableStringBuilder.setSpan(
                ForegroundColorSpan(Color.parseColor("#078CFF")),
                startIndex, 38,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            binding?.textViewNine?.text = spannableStringBuilder
            binding?.textViewNine?.highlightColor = Color.TRANSPARENT
            binding?.textViewNine?.movementMethod = LinkMovementMethod.getInstance()

            binding?.iconImageTen?.setOnClickListener { view ->
                binding?.reportHintLayout?.visibility = View.GONE
                PrefsHolder.getInstance().put("user_close_msg_report_hint", true)
                view.let { SensorsDataAutoTrackHelper.trackViewOnClick(it) }
            }
        } else {
            binding?.reportHintLayout?.visibility = View.GONE
        }
    }

    private fun initView() {
        // Order matters here. The adapter and layout manager must exist before initRecyclerView
        // attaches them, and initConversation creates the presenter that loadChatLiveGuideCard
        // uses. When no conversation is attached yet, the guide card is hidden now and loaded
        // again from initData, updateRelationCard and onResume.
        initTitleBar()
        initAdapter()
        initRecyclerView()
        initRelationCard()
        initConversation()
        loadChatLiveGuideCard()
        initFishingEntryDrag()
    }

    private fun inviteFishing() {
        // Ignores the tap without a peer id or while a request is running. The request runs in the
        // view lifecycle scope, so it stops with the view. The finally block clears the flag after
        // success, failure or cancellation.
        val userId = conversation?.user?.id.orEmpty()
        if (userId.isEmpty() || fishingInviteInFlight) return
        fishingInviteInFlight = true
        viewLifecycleOwner.lifecycleScope.launchHttp {
            try {
                inviteFishing(userId)
            } finally {
                fishingInviteInFlight = false
            }
        }
    }

    private fun inviteJoinRoom() {
        // Needs at least 4 valid rounds, a peer who is not already in the current room, and a
        // non-zero room id from the router. Each failed check shows its own toast. The invite
        // carries a single uid, the peer's, with type 0.
        val validRounds = conversation?.valid_rounds ?: 0
        if (validRounds < 4) {
            ToastUtils.show("2个回合后可邀请对方进房")
            return
        }
        val inRoom = Router.build("/somebody/in/room")
            .withParam("target_id", conversation?.user?.id)
            .navigate() as Boolean
        if (inRoom) {
            ToastUtils.show("该用户已在当前直播间")
            return
        }
        val roomId = Router.navigate("/get/room_id") as? Int
        if (roomId == null || roomId == 0) {
            ToastUtils.show("获取房间id失败")
            return
        }
        conversationPresenter?.inviteJoinRoom(InviteJoinRoomBody().apply {
            this.room_id = roomId
            this.uids = listOf(conversation?.user?.id ?: "")
            this.type = 0
        })
    }

    private fun isAiChatSwitchOpen(): Boolean {
        // AI suggestions need the config switch, a non-system conversation and a page other than
        // public_live. notifyAiContents, setKeyBoardListener and the switch event all check this
        // again.
        val config = ConfigManager.moduleConfigLive.get() as AppConfiguration?
        return config?.tt_ab_switch?.ab_ai_chat_switch == true
            && conversation?.conversation_type != "SystemNotify"
            && fromPage != "public_live"
    }

    private fun isAiRefreshing(): Boolean {
        // True while the rotation animation is attached to iconImageFive. refreshAiContents
        // attaches it and notifyAiContents clears it, so suggestion clicks are ignored during a
        // fetch.
        return binding?.iconImageFive?.animation != null
    }

    private fun isHighRisk(status: Int): Boolean {
        // Tests the bit with value 2. A status of 2 or 3 gives true; 0, 1 or 4 give false.
        return (status and 2) > 0
    }

    private fun isMaskConversationType(): Boolean {
        return conversation?.conversation_type == "MaskedBallUser"
    }

    private fun loadChatLiveGuideCard() {
        // Hides the card and forgets the pending peer when live is unavailable, when the
        // conversation is missing or not normal, or when no peer id is found. Otherwise it records
        // the peer and fetches its state.
        val b = binding ?: return
        val card = b.chatLiveGuideCard ?: return
        if (!LiveGuideHelper.isLiveAvailable()) {
            chatLiveGuideRequestPeerId = null
            card.hide()
            return
        }
        val conv = conversation
        if (conv == null || !conv.isNormal()) {
            chatLiveGuideRequestPeerId = null
            card.hide()
            return
        }
        // The peer id comes from the conversation user id, with targetId as the fallback.
        val peerId = conv.user?.id ?: targetId
        if (isNullString(peerId)) {
            chatLiveGuideRequestPeerId = null
            card.hide()
            return
        }
        chatLiveGuideRequestPeerId = peerId
        conversationPresenter?.fetchMemberState(peerId) { model ->
            if (!isAdded) {
                return@fetchMemberState
            }
            // Drops stale replies: when A is requested and then B, a late reply for A no longer
            // matches and is ignored.
            if (chatLiveGuideRequestPeerId != peerId) {
                return@fetchMemberState
            }
            bindChatLiveGuideCard(peerId, model)
        }
    }

    /** 上麦邀请：插入模拟消息到聊天流顶部 */
    private fun maybeInsertJhRestaurantMicInviteMock() {
        if (!JhRestaurantMicInviteMockFactory.mockEnabled) {
            return
        }
        // Removes any earlier mock before inserting a fresh one at index 0, the newest position.
        // Reloading the first page therefore never leaves two copies.
        msgList.removeAll { JhRestaurantMicInviteMockFactory.isMockMsg(it) }
        val peerId = conversation?.user?.id
        val peerName = conversation?.user?.nick_name
        msgList.add(
            0,
            JhRestaurantMicInviteMockFactory.createMockMsg(conversationId, peerId, peerName),
        )
        adapter?.notifyDataSetChanged()
    }

    /** 点餐协作卡：插入模拟消息到聊天流顶部 */
    private fun maybeInsertJhRestaurantOrderCollabMock() {
        if (!JhRestaurantOrderCollabMockFactory.mockEnabled) {
            return
        }
        // Same remove-then-insert pattern as the mic invite mock, for the order collaboration
        // card.
        msgList.removeAll { JhRestaurantOrderCollabMockFactory.isMockMsg(it) }
        val peerId = conversation?.user?.id
        val peerName = conversation?.user?.nick_name
        msgList.add(
            0,
            JhRestaurantOrderCollabMockFactory.createMockMsg(conversationId, peerId, peerName),
        )
        adapter?.notifyDataSetChanged()
    }

    fun maybeInsertRelationFreezeWarnMock(audio: BosomFriendBean?) {
        // Inserts at most one freeze warning. Nothing happens when warnings are disabled or one is
        // already in the list. The name and id come from the bosom relation's user first and from
        // the conversation user otherwise.
        if (!RelationFreezeHints.freezeWarningEnabled) {
            return
        }
        // 已存在冻结预警时不插入
        if (msgList.any { RelationFreezeHints.isFreezeWarningHint(it.hint) }) {
            return
        }
        val peerId = audio?.user?.id ?: conversation?.user?.id
        val peerName = audio?.user?.nickname ?: conversation?.user?.nick_name
        // 插到列表顶部
        msgList.add(0, RelationFreezeHints.buildFreezeWarning(peerId, peerName))
        adapter?.notifyDataSetChanged()
    }

    private fun msgDelayPush() {
        // Fires a request for the delayed push and ignores its response through
        // SilentResponseCallback. loadConversationMsg calls it once per DeskTopButtonStep1
        // message.
        HttpClientManager.create(ChatMemberApi::class.java).getDelayPushMessage()
                .enqueue(SilentResponseCallback())
    }

    fun openCamera() {
        // Launches the system camera, asking for the front lens through extras. Output goes to a
        // millis-named file under the app's external Pictures directory, and the path is kept in
        // imagePaths for onActivityResult. If no camera activity resolves, the secure capture
        // action is tried next. Other failures are only logged.
        Logger2.log(TAG, "cameraUpload() ::")

        if (!MessagePreviewFormatter.isExternalStorageReady()) {
            return
        }
        val openCameraIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        // 优先使用前置摄像头
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            openCameraIntent.putExtra("android.intent.extras.CAMERA_FACING", 1)
            openCameraIntent.putExtra("android.intent.extras.LENS_FACING_FRONT", 1)
            openCameraIntent.putExtra("android.intent.extra.USE_FRONT_CAMERA", true)
        } else {
            openCameraIntent.putExtra("android.intent.extras.CAMERA_FACING", 1)
        }
        try {
            val s: String = String.format(
                    System.currentTimeMillis().let { "avatar_$it.jpg" },
                    System.currentTimeMillis()
            )
            val file: File = File(
                    context?.getExternalFilesDir(Environment.DIRECTORY_PICTURES),
                    s
            )
            imagePaths = file.absolutePath
            var cameraUri: Uri? = null
            cameraUri = Uri.fromFile(file)
            Logger2.log(TAG, "openSystemCamera ::auth = " + "${context?.packageName}.fileprovider" + " cameraUri = $cameraUri")
            // 7.0及以上要通过FileProvider添加uri
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                cameraUri = FileProvider.getUriForFile(requireContext(), "${context?.packageName}.fileprovider", File(cameraUri.path!!))
            }
            openCameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri)
            startActivityForResult(openCameraIntent, REQUEST_CODE_CAMERA)
            Logger2.log(TAG, "openSystemCamera :: imagePaths = $imagePaths")
        } catch (e: IOException) {
            e.printStackTrace()
        } catch (e: ActivityNotFoundException) {
            try {
                openCameraIntent.setAction("android.media.action.IMAGE_CAPTURE_SECURE")
                startActivityForResult(openCameraIntent, REQUEST_CODE_CAMERA)
            } catch (e: ActivityNotFoundException) {
                ToastUtils.show("启动系统摄像头失败")
                e.printStackTrace()
            } catch (e: RuntimeException) {
                e.printStackTrace()
            }
        } catch (e: RuntimeException) {
            e.printStackTrace()
        }
    }

    private fun openPopupMenu(view: View, conversation: ConversationBean?) {
        // Builds the overflow menu. Report (id 2) is always present; block or unblock (id 1)
        // appears only once the relation is known. Block asks for confirmation and passes the
        // choice to BlockActionCallback, and report opens the report page for the peer. The popup
        // opens under the view, offset by width + 8dp - 100dp, only while the context is alive.
        val popUpDatas = ArrayList<PopupMenuModel>()
        popUpDatas.add(PopupMenuModel(2, "举报"))

        currentRelation?.let {
            if (it.is_black == true) {
                popUpDatas.add(PopupMenuModel(1, "解除拉黑"))
            } else {
                popUpDatas.add(PopupMenuModel(1, "拉黑"))
            }
        }

        val popWindow: PopupWindow = PopupMenuHelper.createPopupWindow(
                context, popUpDatas, dpToPx(130F),
                object : PopupMenuListAdapter.OnItemClickListener {
                    override fun onItemClick(position: Int, item: PopupMenuModel?) {
                        val ITEMS =
                                arrayListOf(1, 2, 3, 4).apply {
                                    plus(targetMember?.intimacy_relation)
                                }
                        when (targetMember?.intimacy_relation) {
                            1, 2, 3 -> Unit
                            else -> Unit
                        }
                        when (item?.itemId) {
                            1 -> {
                                DefaultNavigator.showDialog(
                                        showTextHintDialog {
                                            message(if (currentRelation?.is_black == true) "确定解除拉黑吗？" else getString(R.string.msg_dialog_message_block))
                                            negativeButton(getString(R.string.msg_dialog_cancel))
                                            positiveButton(getString(R.string.msg_dialog_sure), BlockActionCallback(
                                                    this@ConversationFragment,
                                                    conversation
                                            ))
                                        }
                                )
                            }
                            2 -> gotoReport(conversation?.user?.id ?: "")
                        }
                    }
                }
        )
        if (context?.isContextAlive() == true) {
            popWindow.showAsDropDown(
                    view,
                    -100F.dp2px() + view.width + 8F.dp2px(),
                    0
            )
        }
    }

    @SensorsDataInstrumented
    private fun notifyHighRiskHintOnClick(view: View) {
        // Hides the risk hint and stores user_close_msg_risk_hint, so notifyHighRiskHint keeps the
        // hint hidden afterwards.
        binding?.highRiskHintLayout?.visibility = View.GONE
        PrefsHolder.prefs().put("user_close_msg_risk_hint", true)
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    private fun loadConversationMsgOnFirstExpose() {
        if (isFirstExpose) {
            sensorsAiIntimateRoomChatCardExpose()
            isFirstExpose = false
        }
    }

    private fun recordHasShowRingEffect(item: MsgBeanImpl, value: GiftSend) {
        // Sets a preference keyed by message id plus selfMemberId when the gift has a luxury
        // effect asset or, failing that, a ring svga asset. A gift with neither asset, or no gift
        // at all, stores nothing. receiveMsg calls this for ring gifts the current member sent.
        value.gift?.run {
            val luxuryPath = LiveVolumeController.loader().resolvePath(id.toString())
            val luxuryIsNullString = isNullString(
                    AssetUtils.readAsset(
                            AppInfo.requireContext(),
                            luxuryPath
                    )
            )
            // 豪华特效资源不存在时再检查戒指特效资源
            val hasShowRingEffect = luxuryIsNullString == false || isNullString(
                    AssetUtils.readAsset(
                            AppInfo.requireContext(),
                            "svga_res/ring_gift_id_${id}.svga"
                    )
            ) == false
            if (hasShowRingEffect) {
                PrefsHolder.prefs().put(item.msgId + item.selfMemberId, true)
            }
        }
    }

    private fun refreshAiContents() {
        // Starts the spinner, requests new suggestions, and shows a placeholder on both rows at
        // half opacity until notifyAiContents replaces them.
        binding?.iconImageFive?.startAnimation(aiRefreshAnimation)
        conversationPresenter?.fetchAiContents(conversation?.user?.id)
        binding?.textViewTwo?.text = "生成中......"
        binding?.textViewThree?.text = "生成中......"
        binding?.contentLayoutFour?.alpha = 0.5f
        binding?.contentLayoutFive?.alpha = 0.5f
    }

    /**
     * 积分开关开启时刷新列表，并在30秒后再次刷新
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun refreshMsgAddIntegral() {
        // Acts only when the private chat rule's fun_open_android2 is true. It redraws the list
        // and reposts the runnable 30 seconds out, removing any pending copy first so repeated
        // calls keep a single timer.
        val appModuleConfig =
            ConfigManager.moduleConfigLive.get() as AppConfiguration?
        val rule = appModuleConfig?.private_chat_rule?.rule
        if (rule == null || rule.fun_open_android2 != true) {
            return
        }
        mainHandler.removeCallbacks(refreshIntegralRunnable)
        adapter?.notifyDataSetChanged()
        mainHandler.postDelayed(refreshIntegralRunnable, (30 * 1000).toLong())
    }


    /**
     * 刷新关系卡片
     */
    private fun refreshRelationCard(isVisible: Boolean, refresh: Boolean = false) {
        // Requests the cards when the conversation is normal and isVisible is true, once per
        // fragment. refresh forces a request even for other conversation kinds. The reply goes to
        // updateRelationCard with the conversation as it is when the reply arrives.
        val visible = conversation?.isNormal() == true && isVisible
        if ((visible && !isLoadHintCardInfo) || refresh) {
            isLoadHintCardInfo = true
            conversationPresenter?.fetchTaskCards(conversation?.user_id) { hintCardResult, shituTaskDetailBean, jhGrowthTaskCardResult ->
                updateRelationCard(hintCardResult, shituTaskDetailBean, jhGrowthTaskCardResult, conversation)
            }
        }
    }

    /**
     * 移除键盘监听
     */
    private fun removeKeyBoardListener() {
        // Clears the observer's listener and detaches it from the decor view captured by
        // addKeyBoardListener.
        keyboardLayoutObserver?.clear()
        rootView?.viewTreeObserver?.removeOnGlobalLayoutListener(keyboardLayoutObserver)
    }


    /**
     * 请求关注
     */
    internal fun requestFollow() {
        // Follows the peer with scene "chat_to_mic". Then it hides the follow UI and advances the
        // local follow_type: none (null or 0) becomes 1 and 2 becomes 3, while other values stay
        // the same. The float view is hidden as well.
        conversationPresenter?.sendMsgWithScene(targetMember?.id, 1, "chat_to_mic") { _ ->
            showFollow(false) {}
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

    /**
     * Returns the first non-blank value among the peer's user id, the conversation user_id and
     * targetId, or null when all are blank.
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
            put("chat_source", if (bean.isAssistant()) "System" else "Normal")
        }
        AnalysisSdk.getService(IdentityManager::class.java)?.track(props)
    }

    /**
     * 房间邀请弹窗曝光上报
     * **/
    private fun sensorLiveExpose(targetId: String?, memberStateExtModel: MemberStateExtModel?) {
        // Reports only when the peer is in a room; room_id falls back to 0.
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
        // Runs only for AI peers. It walks the fully visible positions and reports each
        // IntimateRoomChatCard by room id. When both positions are 0 or below (nothing visible, or
        // only the newest row), nothing is reported. Exceptions such as an out-of-range position
        // are caught and logged.
        if (targetMember?.is_ai != true) {
            return
        }
        try {
            val layoutManager = binding?.recyclerView?.layoutManager as? LinearLayoutManager
            val firstVisiblePosition = layoutManager?.findFirstCompletelyVisibleItemPosition() ?: 0
            val lastVisiblePosition = layoutManager?.findLastCompletelyVisibleItemPosition() ?: 0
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
        // Wires the suggestion UI. The refresh icon fetches again. The copy icons put suggestion 0
        // or 1 into the input together with its AI item. Tapping a suggestion's text sends it at
        // once with flag 0 and its user_charator. Every action is ignored while a refresh runs.
        binding?.apply {
            iconImageSix.setOnClickListener(AiReplySettingClickListener())
            iconImageFive.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    if (isAiRefreshing()) return
                    refreshAiContents()
                }
            })
            iconImageThree.setOnClickListener {
                if (isAiRefreshing()) {
                    return@setOnClickListener
                }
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
    /**
     * Copy handler for aiContentText. While a refresh runs it only records the click; otherwise it
     * fills the input with that text and attaches suggestion 1.
     */
    @SensorsDataInstrumented
    private fun onAiContentClick(
        fragment: ConversationFragment,
        thisRun: MsgFragmentConversationBinding,
        view: View
    ) {
        if (fragment.isAiRefreshing()) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        } else {
            thisRun.messageInputView.setEditText(thisRun.aiContentText.text.toString())
            thisRun.messageInputView.setAiItem(fragment.mCurrentAiContents?.response?.getOrNull(1))
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
    }

    private fun setKeyBoardListener() {
        // Runs on each keyboard change. The bottom float view sits 100dp up with the keyboard open
        // and 280dp with it closed. The AI entry shows only when the switch is open and the
        // keyboard is closed. The CP space entry hides while typing and shows otherwise, but only
        // when the peer is the current member's CP partner and the CP switch is on.
        addKeyBoardListener({ show ->
            Logger2.d(TAG, "setKeyBoardListener::show = $show, isAiChatSwitchOpen = ${isAiChatSwitchOpen()}")
            val layoutParams = binding?.bottomFloatView?.layoutParams
            if (layoutParams is RelativeLayout.LayoutParams) {
                layoutParams.bottomMargin = if (show) {
                    dpToPx(100)
                } else {
                    dpToPx(280)
                }
            }

            binding?.let {
                val shouldShow =
                    isAiChatSwitchOpen() && !show
                if (shouldShow) {
                    // 键盘收起时，按开关状态展示
                    it.aiChatEntry.visibility = View.VISIBLE
                } else {
                    // 键盘打开或开关关闭时隐藏
                    it.aiChatEntry.visibility = View.GONE
                }
            }

            val cpSpaceEnable =
                (ConfigManager.getMKConfig().get() as AppConfiguration?)?.tt_ab_switch?.ab_cp_space_switch?.is_switch_on
                    ?: false
            val isCpRelation = cpSpaceEnable && currentMember?.cp?.member != null &&
                currentMember?.cp?.member?.id == targetMember?.id
            if (isCpRelation) {
                binding?.let {
                    if (show) {
                        it.cpSpaceEntry.visibility = View.GONE
                    } else {
                        it.cpSpaceEntry.visibility = View.VISIBLE
                    }
                }
            }
        })
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun setupIntimacyDraggable() {
        // Makes the intimacy badge draggable, bound once per view through a tag. Bounds come from
        // the view's layout position so translation never pushes it outside the parent. Example:
        // left 50, right 150 and parent width 400 give translationX in [-50, 250]. A release
        // without a drag opens the close friend page for the peer. Handled actions return true.
        val root = binding?.intimacyView ?: return

        // 防止重复绑定
        if (root.getTag(ResourceIds.tag_intimacy_draggable) == true) return
        root.setTag(ResourceIds.tag_intimacy_draggable, true)

        root.elevation = dpToPx(8).toFloat()

        val screenSlopPx = ViewConfiguration.get(root.context).scaledTouchSlop

        var downRawX = 0f
        var downRawY = 0f
        var downTransX = 0f
        var downTransY = 0f
        var isDragging = false

        root.setOnTouchListener { v, event ->
            val parent = v.parent as? ViewGroup ?: return@setOnTouchListener false

            when (event.actionMasked) {

                MotionEvent.ACTION_DOWN -> {
                    downRawX = event.rawX
                    downRawY = event.rawY
                    downTransX = v.translationX
                    downTransY = v.translationY
                    isDragging = false
                    // Bringing the view to the front keeps it above its siblings while it moves.
                    v.bringToFront()
                    true
                }

                MotionEvent.ACTION_MOVE -> {
                    val dx = event.rawX - downRawX
                    val dy = event.rawY - downRawY

                    // Once the drag starts, the parent stops intercepting so scrolling containers
                    // do not steal the move.
                    if (!isDragging && (kotlin.math.abs(dx) > screenSlopPx || kotlin.math.abs(dy) > screenSlopPx)) {
                        isDragging = true
                        parent.requestDisallowInterceptTouchEvent(true)
                    }

                    if (isDragging) {
                        val minTx = -v.left.toFloat()
                        val maxTx = (parent.width - v.right).toFloat()
                        val minTy = -v.top.toFloat()
                        val maxTy = (parent.height - v.bottom).toFloat()

                        // minOf and maxOf keep the range valid when the view is larger than its
                        // parent and the bounds would otherwise invert.
                        val targetTx = (downTransX + dx).coerceIn(minOf(minTx, maxTx), maxOf(minTx, maxTx))
                        val targetTy = (downTransY + dy).coerceIn(minOf(minTy, maxTy), maxOf(minTy, maxTy))

                        v.translationX = targetTx
                        v.translationY = targetTy
                    }
                    true
                }

                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    parent.requestDisallowInterceptTouchEvent(false)

                    // Only a real ACTION_UP without a drag counts as a tap; a cancel never opens
                    // the page.
                    if (!isDragging && event.actionMasked == MotionEvent.ACTION_UP) {
                        val targetId = targetMember?.id
                        if (!targetId.isNullOrEmpty()) {
                            Router.build("/open/webview/close_friend")
                                .withString("member_id", MemberSession.getUid())
                                .withString("target_id", targetId)
                                .navigate()
                        }
                    }

                    isDragging = false
                    true
                }

                else -> false
            }
        }
    }

    private fun showAiContent(visible: Boolean) {
        // The suggestion layout and the AI entry are exclusive: showing one hides the other.
        if (!visible) {
            binding?.aiContentLayout?.hide()
            binding?.messageInputView?.showAiEnter(true)
        } else {
            binding?.aiContentLayout?.show()
            binding?.messageInputView?.showAiEnter(false)
        }
    }


    private fun showBottomMenu() {
        // Opens the bottom menu with the conversation, relation, peer state and member. Each
        // listener method handles one action, and the boolean it returns goes back to the dialog.
        val dialog = ConversationMenuBottomDialog().apply {
            bindDada(conversation, currentRelation, targetStateInfo, targetMember)
            setListener(object : ConversationMenuListener {
                override fun onEditRemark(): Boolean {
                    // 编辑备注
                    val editDialog = ConversationInfoEditDialog().apply {
                        setTitle("设置备注")
                        if (!targetStateInfo?.chat_remark_name.isNullOrEmpty()) {
                            setDefaultText(targetStateInfo?.chat_remark_name ?: "")
                        }
                        setDefaultHintText("添加备注名")
                        setMaxEditNum(10)
                        // A non-empty remark must pass StringFilter and then replaces the remark;
                        // an empty one deletes it. On success, both paths update the title bar and
                        // post ChatConId. Errors are only logged.
                        setPositiveAction { content ->
                            if (content.isNotEmpty()) {
                                if (!StringFilter.filterAll(content)) {
                                    ToastUtils.showToast("昵称中含有非法字符，请重新输入")
                                    return@setPositiveAction
                                }
                                conversationPresenter?.editMemberRemark(
                                    targetMember?.id,
                                    content,
                                    object : IRequestCallback<MemberRemarkNameResult> {
                                        override fun onSuccess(result: MemberRemarkNameResult?) {
                                            Logger2.d(TAG, "editMemberRemark()::onSuccess = $result")
                                            targetStateInfo?.chat_remark_name = result?.chat_remark_name
                                            binding?.relationTitleBar?.setStateExt(targetStateInfo, stateInfo)
                                            EventBus.post(ChatConId(conversation?.id))
                                        }

                                        override fun onError(error: ApiError?) {
                                            Logger2.e(TAG, "editMemberRemark()::onError = ${error?.getErrorMsg()}")
                                        }
                                    }
                                )
                            } else {
                                conversationPresenter?.deleteMemberRemark(
                                    targetMember?.id,
                                    object : IRequestCallback<MutableMap<String, Any>> {
                                        override fun onSuccess(result: MutableMap<String, Any>?) {
                                            Logger2.d(TAG, "deleteMemberRemark()::onSuccess = $result")
                                            targetStateInfo?.chat_remark_name = ""
                                            binding?.relationTitleBar?.setStateExt(targetStateInfo, stateInfo)
                                            EventBus.post(ChatConId(conversation?.id))
                                        }

                                        override fun onError(error: ApiError?) {
                                            Logger2.e(TAG, "deleteMemberRemark()::onError = ${error?.getErrorMsg()}")
                                        }
                                    }
                                )
                            }
                        }
                    }
                    DefaultNavigator.showDialog(editDialog)
                    return true
                }

                override fun onClearChatRequested(): Boolean {
                    val confirmDialog = showCommonDialog {

                        setTitle("清除聊天记录?")

                        setRightBtnText("确定")

                        setRightBtnListener {
                            // After clearing, posts ChatConClear and reloads the first page from
                            // "0". A missing conversation id stops before both steps.
                            conversationPresenter?.clearAllMessages(object : IRequestCallback<String> {
                                override fun onSuccess(result: String?) {
                                    Logger2.d(TAG, "clearAllMessages Success = $result")
                                    val conId = conversation?.id ?: return
                                    EventBus.post(ChatConClear(conId))
                                    // 清理完消息后重新刷新一次消息列表
                                    conversationPresenter?.loadConversationMsgs(conId, "0")
                                }

                                override fun onError(error: ApiError?) {
                                    Logger2.e(TAG, "clearAllMessages error = ${error?.msg}")
                                }
                            })
                        }
                    }

                    DefaultNavigator.showDialog(confirmDialog)
                    return true
                }

                override fun onReportUser(): Boolean {
                    // 举报
                    val targetUserId = conversation?.user?.id ?: ""
                    gotoReport(targetUserId)
                    return true
                }

                override fun onRankToggled(isOpen: Boolean): Boolean {
                    // Sets rank 10 when the toggle is open and 0 when it is closed, applies it
                    // locally and announces it with ChatConId. This handler returns false, unlike
                    // the others.
                    conversation?.rank = if (isOpen) 10 else 0

                    EventBus.post(ChatConId(conversation?.id))
                    return false
                }

                override fun onNoDisturbChanged(isOpen: Boolean): Boolean {
                    // 更新免打扰状态
                    targetStateInfo?.is_no_disturb = isOpen
                    conversationPresenter?.setNoDisturb(
                        conversation?.user?.id,
                        isOpen
                    ) { result ->
                        Logger2.d(
                            TAG,
                            "setNoDisturb result=$result"
                        )
                    }
                    return false
                }

                override fun onDeleteRequested(): Boolean {
                    val combined = showCommonDialog {
                        setTitle("确定删除聊天记录? ")
                        setRightBtnText("确定")

                        setRightBtnListener {
                            // Confirming deletion asks the presenter to delete the conversation.
                            // On success it posts ChatConRemove and a ConUpdate for this id.
                            conversationPresenter?.deleteConversation(
                                conversation?.id,
                                object : IRequestCallback<MutableMap<String, Any>> {
                                    override fun onSuccess(result: MutableMap<String, Any>?) {
                                        Logger2.d(TAG, "deleteConversation()::onSuccess = $result")
                                        EventBus.post(ChatConRemove())
                                        EventBus.post(ConUpdate(conversation?.id, true))
                                    }

                                    override fun onError(error: ApiError?) {
                                        Logger2.e(TAG, "deleteConversation()::onError = ${error?.getErrorMsg()}")
                                    }
                                }
                            )
                        }
                    }
                    DefaultNavigator.showDialog(combined)
                    return true
                }
            })
        }
        DefaultNavigator.showDialog(dialog)
    }

    @SuppressLint("SetTextI18n")
    fun showFollow(isFollow: Boolean, originCallback: () -> Unit) {
        binding?.conversationHeaderCard?.setShowFollow(isFollow, originCallback)
    }

    /**
     * Blocked in young mode. Explicit arguments win over the pending launch values, which are
     * cleared so they apply to one opening only. The target is the loaded member or one built from
     * the conversation user. After a send, gifts of Gift.giftCategory() refresh member states, and
     * the list scrolls to the newest message one second later.
     */
    internal fun showGiftPanel(giftId: Int? = null, subPanel: String? = null) {
        // 安全模式下，限制发送礼物
        if (MemberSession.storage.member.is_young == true) {
            return
        }
        val realGiftId = giftId ?: pendingGiftId
        val realSubPanel = subPanel ?: pendingGiftSubPanel
        pendingGiftId = null
        pendingGiftSubPanel = null
        mChatGiftController?.showGiftPanel(
            targetMember ?: conversation?.user?.toMember(),
            "",
            realGiftId,
            realSubPanel,
            onSendSuccess = {
                // 送出该分类的礼物后刷新双方状态
                if (it?.gift?.category == Gift.giftCategory()) {
                    getMemberStateInfo(
                        conversation?.user?.id ?: "",
                        currentMember?.id ?: ""
                    )
                }
                TaskRunner.postDelayed(1000) {
                    if (msgList.size > 0) {
                        binding?.recyclerView?.scrollToPosition(0)
                    }
                }
            }
        )
    }

    /**
     * 显示输入中状态
     */
    private fun showInputState() {
        binding?.relationTitleBar?.setSubText("对方正在输入...", R.color.online_color)
    }



    /**
     * Adds a live message unless its id is already in the adapter's unread map or it is a control
     * or HintHobby message. It is inserted at index 0 and the list is re-sorted by MsgBeanImpl's
     * natural order. Its id goes into the unread map. The whole list is then redrawn and scrolled
     * to index 0.
     */
    private fun showMsg(msg: MsgBeanImpl) {
        //检查是否已有这条消息
        val contains = adapter?.getUnreadCountMap()?.containsKey(msg.msgId) == true
        if (contains) {
            AppServices.logger().i(
                TAG,
                "onNewMsg :: id map contains key new msg id!"
            )
            return
        }

        if (msg.msgType == "ControlCommandMsgDef") {
            return
        }

        if (msg.msgType == "HintHobby") {
            return
        }
        if (msg.msgType == "TextDef")
            AppServices.logger().i(
                TAG,
                "msg.getText()?.content = ${msg.text?.content}"
            )

        msgList.run {
            add(0, msg)
            // valid_rounds follows the latest message and becomes 0 when the message carries none.
            conversation?.valid_rounds = msg.validRounds ?: 0
            msgList.sort()
            adapter?.getUnreadCountMap()?.put(msg.msgId, 0)

            // Stored in the database only with a real id (non-empty and not "0"), a type other
            // than Empty, and data attached to a conversation.
            if (!msg.msgId.isNullString() && msg.msgId != "0" && msg.msgType != "ControlCommandMsgDef" && msg.msgType != "Empty") {
                if (msg.data != null && msg.data?.conversation != null) {
                    AppDatabase.execute { db -> db.msgDao().insertMessage(msg.data) }
                }

            }
        }
        adapter?.notifyDataSetChanged()
        binding?.recyclerView?.layoutManager?.let {
            (it as? LinearLayoutManager)?.scrollToPositionWithOffset(0, 0)

        }
    }

    /**
     * Turns seconds since last activity into a status. 0–299 is online, 300–1799 is just online,
     * 1800–3599 is minutes (2400 gives 40), and 3600–86399 is hours (7300 gives 2). Anything else
     * is offline, including a future time that makes the difference negative. Only the first two
     * set a colour. A null time counts as 0.
     */
    private fun showOnlineTime(lastActiveTime: Long?) {
        Logger2.d(TAG, "showOnlineTime :: lastActiveTime $lastActiveTime")
        val dValue = System.currentTimeMillis() / 1000 - (lastActiveTime ?: 0)
        val isImmediateOnline: Boolean = dValue in 0..299
        var color = 0
        val subtext: String

        if (dValue in 0..299) {
            subtext = "在线"
            color = R.color.online_color
        } else if (dValue in 300..1799) {
            subtext = "刚刚在线"
            color = R.color.just_online_color
        } else if (dValue in 1800..3599) {
            subtext = "${dValue / 60}分钟前活跃"
        } else if (dValue in 3600..86399) {
            subtext = "${dValue / 60 / 60}小时前在线"
        } else {
            subtext = "已离线"
        }
        Logger2.d(TAG,"showOnlineTime :: subtext $subtext")
        binding?.relationTitleBar?.setSubText(subtext, color)

        binding?.conversationHeaderCard?.bindOnlineState(isImmediateOnline, subtext, color)
    }


    private fun showRedPackageView() {
        // Hidden on public_live pages. Otherwise it shows the container and adds the routed
        // fragment with commitAllowingStateLoss, which does not throw after state has been saved.
        if (fromPage == "public_live") {
            binding?.frameLayoutSix?.visibility = View.GONE
            return
        }
        binding?.frameLayoutSix?.visibility = View.VISIBLE
        val redPackageContainer = Router.build("route://red/package/container").get() as? Fragment
        if (redPackageContainer != null) {
            val beginTransaction = childFragmentManager.beginTransaction()
            beginTransaction.add(ResourceIds.frameLayoutSixId, redPackageContainer)
            beginTransaction.commitAllowingStateLoss()
        }

    }

    private fun showRelationGuide() {
        // A one-time guide. The hint is hidden first. It appears only when the header card is
        // visible and the preference is unset, and it is dismissed on the first touch of the card.
        // The flag is stored as soon as the hint appears.
        binding?.let { safeIt ->
            safeIt.textViewEight.visibility = View.GONE
            if (safeIt.conversationHeaderCard.visibility != View.VISIBLE) {
                return
            }
            val isShowedRelationCardGuide = PrefsHolder.prefs().getBoolean("PREF_KEY_IS_SHOWED_RELATION_CARD_GUIDE",false)
            if (!isShowedRelationCardGuide) {
                safeIt.textViewEight.visibility = View.VISIBLE
                safeIt.conversationHeaderCard.setOnTouchListener { view, event ->
                    safeIt.textViewEight.visibility = View.GONE
                    false
                }
                PrefsHolder.prefs().putBoolean("PREF_KEY_IS_SHOWED_RELATION_CARD_GUIDE", true)
            }
        }
    }

    private fun updateRelationCard(
        hintCardApiResult: HintCardApiResult?,
        shituTaskDetailBean: ShituTaskDetailBean?, growthTaskCard: JhGrowthTaskCardResult?,
        conversation: ConversationBean?
    ) {

        bosomRelation = hintCardApiResult?.relation
        binding?.run {
            initHeartIntimacy(hintCardApiResult?.relation)
            var roomInfo: MemberStateExtModel.RoomInfo? = null
            // A missing result or conversation still clears the title bar, using an empty
            // HintCardApiResult.
            if (hintCardApiResult == null || conversation == null) {
                relationTitleBar.bindRelationData(HintCardApiResult(), conversation)
            } else {
                relationTitleBar.bindRelationData(hintCardApiResult, conversation)
                roomInfo = hintCardApiResult.room
            }
            adapter?.updateRoomInfo(roomInfo)
            slideHideView.setRemainVisibleHeight(16.dpToPx())

            if (hintCardApiResult != null) {
                // For relation 1, a growth or master-apprentice header wins. Otherwise CP data is
                // bound, with today's task fetched when a target id exists and null when it does
                // not.
                if (hintCardApiResult.relation?.intimacy_relation == 1) {
                    if (bindShituOrGrowthHeader(growthTaskCard, shituTaskDetailBean, conversation)) {
                        this@ConversationFragment.showRelationGuide()
                        this@ConversationFragment.loadChatLiveGuideCard()
                        // The header counts as gone only when the relation is outside 1–4 and the
                        // card is hidden. The list scrolls to the newest message only when
                        // messages exist and either the header or the guide card is showing.
                        val conversationHeaderGone = !arrayOf(1, 2, 3, 4)
                            .contains(hintCardApiResult.relation?.intimacy_relation) && conversationHeaderCard.visibility != View.VISIBLE
                        val chatLiveGuideVisible = chatLiveGuideCard.visibility == View.VISIBLE
                        initRelationCardMargin(msgList.isNotEmpty() && (!conversationHeaderGone || chatLiveGuideVisible))
                        return
                    }

                    val encryptedTargetId = resolveTodayTaskEncryptedTargetId(conversation)
                    if (encryptedTargetId.isNullOrBlank()) {
                        conversationHeaderCard.bindCpData(hintCardApiResult, null, conversation)
                        TaskRunner.postDelayed(200) {
                            if (msgList.size > 0) {
                                recyclerView.scrollToPosition(0)
                            }
                        }
                    } else {
                        conversationPresenter?.fetchTodayTask(encryptedTargetId) { todayTask ->
                            conversationHeaderCard.bindCpData(hintCardApiResult, todayTask, conversation)
                            if (msgList.size > 0) {
                                recyclerView.scrollToPosition(0)
                            }
                        }
                    }
                } else if (arrayOf(2, 3, 4).contains(hintCardApiResult.relation?.intimacy_relation)) {
                    // 还有亲友数据的话，那么使用亲友
                    if (!bindShituOrGrowthHeader(growthTaskCard, shituTaskDetailBean, conversation)) {
                        // For relations 2–4 without a task header, close-friend data is bound. The
                        // today-task fetch is skipped when freeze_status is 1 or no id is found,
                        // and null is bound instead.
                        val closeFriendCallback = ConversationFragmentBindCloseFriendResult(this, hintCardApiResult, conversation, this@ConversationFragment)
                        if (hintCardApiResult.relation?.freeze_status == 1) {
                            closeFriendCallback.invoke(null)
                        } else {
                            val encryptedId = resolveTodayTaskEncryptedTargetId(conversation)
                            if (encryptedId.isNullOrBlank()) {
                                closeFriendCallback.invoke(null)
                            } else {
                                conversationPresenter?.fetchTodayTask(encryptedId, closeFriendCallback)
                            }
                        }
                    }
                } else if (targetMember?.follow_type == 3) {
                    if (!bindShituOrGrowthHeader(growthTaskCard, shituTaskDetailBean, conversation)) {
                        conversationHeaderCard.visibility = View.GONE
                    }
                } else {
                    conversationHeaderCard.visibility = View.VISIBLE
                    if (!bindShituOrGrowthHeader(growthTaskCard, shituTaskDetailBean, conversation)) {
                        conversationHeaderCard.bindNotCpData(hintCardApiResult, conversation)
                    }
                }
            } else {
                conversationHeaderCard.visibility = View.GONE
            }

            this@ConversationFragment.showRelationGuide()
            this@ConversationFragment.loadChatLiveGuideCard()
            // Same check as above. Example: relation 5 with a hidden card and no guide gives a
            // margin update without scrolling.
            val conversationHeaderGone = !arrayOf(1, 2, 3, 4)
                .contains(hintCardApiResult?.relation?.intimacy_relation) && conversationHeaderCard.visibility != View.VISIBLE
            val chatLiveGuideVisible = chatLiveGuideCard.visibility == View.VISIBLE
            initRelationCardMargin(msgList.isNotEmpty() && (!conversationHeaderGone || chatLiveGuideVisible))
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun manualApproveAddWechat(fanRequestEvent: FanRequestEvent?) {
        fanRequestEvent?.let {


        }
    }


    fun getAnimationViews(): Array<View?> {
        return arrayOf<View?>(binding?.defaultWaveIcon)
    }

    override fun onFragmentVisible(isFirstVisible: Boolean, isParentVisible: Boolean) {

    }

    override fun onFragmentInVisible() {
        super.onFragmentInVisible()

    }

    /**
     * Puts recalled text back into the input and places the cursor at its end. Null text becomes
     * empty.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun intimacyRetreat(recalledTextEvent: RecalledTextEvent?) {
        recalledTextEvent?.let {
            binding?.messageInputView?.editText?.setText(it.text ?: "")
            binding?.messageInputView?.editText?.setSelection(
                (it.text ?: "").length
            )
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun collectionEmojiRefresh(event: EmojiCollectionEvent?){
        // Adds a collected emoji to the input panel unless it is empty.
        if (event != null && !event.emoji.isNullString()) {
            binding?.messageInputView?.addEmojiCollection(event.emoji)
        }
    }

    /**
     * 清空输入框内容
     */
    override fun clearMessageInput() {
        binding?.messageInputView?.editText?.text?.clear()
    }

    /**
     * Posts a ConversationDeleteEvent on the bus; the fragment itself deletes nothing.
     */
    override fun deleteConversation(conversationId: String) {
        EventBusManager.post(ConversationDeleteEvent(conversationId))

    }


    /**
     * 强制刷新列表
     * @param intimacyRefreshEvent IntimacyRefreshEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun intimacyRefreshList(intimacyRefreshEvent: IntimacyRefreshEvent?) {
        // Finds the message by id and either removes it for "type_delete" or sets its lock to -3.
        // The loop breaks right after, which also keeps the removal from disturbing the running
        // iteration. The list is redrawn even when no id matched.
        intimacyRefreshEvent?.let {  intimacyRefreshEvent->
            for (msg in msgList) {
                if (msg.msgId == intimacyRefreshEvent.msgId) {
                    if (intimacyRefreshEvent.type == "type_delete") {
                        msgList.remove(msg)
                    } else {
                        msg.setLock(-3)

                    }
                    break
                }
            }
            adapter?.notifyDataSetChanged()
        }
    }


    /**
     * Receives a page from the presenter. A first page clears the list, the dedup set and the
     * unread map, and requests the warning tip. Each message whose id is not in the set joins the
     * set and, unless it is HintHobby, the end of the list on the older side. The first page also
     * gets the mock cards. A null page does nothing.
     */
    override fun loadConversationMsg(isFirstData: Boolean, list: List<MsgBeanImpl>?) {
        if (list == null) {
            return
        }
        if (isFirstData) {
            msgList.clear()
            removeDuplicateSet.clear()
            adapter?.getUnreadCountMap()?.clear()
            checkShowWarningTipsMsg()
        }
        list.forEach {



            if (!removeDuplicateSet.contains(it.msgId)) {

                removeDuplicateSet.add(it.msgId)

                if (it.msgType != "HintHobby") {
                    msgList.add(it)
                }
            }
        }
        //首次加载时，判断是否插入Mock消息
        if (isFirstData) {
            maybeInsertJhRestaurantMicInviteMock()
            maybeInsertJhRestaurantOrderCollabMock()
        }
        if (msgList.size > 0) {
            // The scroll target is the list size minus the page size. 20 loaded plus a 20-message
            // page gives 20, the first new row. If 2 of the page were repeats, it gives 18.
            val scrollToPosition: Int = if (!msgList.isEmpty()) {
                msgList.size - list.size
            } else {
                msgList.size - 1
            }

            binding?.recyclerView?.scrollToPosition(scrollToPosition)
        }



        // Only a first page lets the relation card load. The follow check is posted so it runs
        // after this pass.
        refreshRelationCard(isFirstData)
        msgList.forEach {
            if (it.msgType == "DeskTopButtonStep1") {
                msgDelayPush()
            }
        }


        mainHandler.post { checkShowFollowFloatView() }
    }


    /**
     * Stores the peer and shows the AI tag. Outside assistant chats it applies the CP mount chat
     * background. In normal chats it offers follow unless follow_type is 1 or 3. The follow tap
     * shows a blacklist hint when the peer is blocked, and otherwise requests a follow. Heart and
     * CP entries are refreshed with the new member.
     */
    override fun loadMemberInfo(member: Member) {
        targetMember = member

        binding?.relationTitleBar?.showAiTag(member.is_ai)
        val isAssistantConversation = conversation?.isAssistant() == true
        if (!isAssistantConversation && !member.cp?.mount?.mount?.mount_effect_bg_chat.isNullString()) {
            binding?.iconImageEight?.background = null
            ImageLoader.loadImage(binding?.iconImageEight, member.cp?.mount?.mount?.mount_effect_bg_chat)
            binding?.iconImageEight?.visibility = View.VISIBLE
        } else {
            binding?.iconImageEight?.visibility = View.GONE
        }
        adapter?.setMember(member)
        binding?.relationTitleBar?.setCenterNickname(conversation?.user?.nick_name)
        binding?.relationTitleBar?.setSystemName(conversation)
        //是否显示关注
        val needShowFollow = if (conversation?.isNormal() == true) {
            if (member.follow_type == 1 || member.follow_type == 3) {
                false
            } else {
                true
            }
        } else {
            false
        }
        showFollow(needShowFollow) {
            //点击关注
            // 如果拉黑了
            if (currentRelation?.is_black == true) {
                DefaultNavigator.navigate(showTextHintDialog(builder = BlacklistHintDialog(this)))
            } else {
                requestFollow()
            }

        }
        //心动值 信息
        initHeartIntimacy(bosomRelation)
        initCpIntimacy(member)


    }


    /**
     * With the AI switch off, hides the layout and the AI entry and stops. Otherwise it stops the
     * spinner and stores the contents. Only newContent fills the rows: each row is shown at full
     * opacity when its index exists and hidden when it does not, so a single suggestion leaves the
     * second row hidden.
     */
    override fun notifyAiContents(newContent: Boolean, contents: AiContentsResponseBean?) {

        if (!isAiChatSwitchOpen()) {
            binding?.contentLayoutTwo?.hide()
            binding?.messageInputView?.showAiEnter(false)
            return
        }
        binding?.iconImageFive?.clearAnimation()

        mCurrentAiContents = contents
        if (newContent) {


            contents?.response?.getOrNull(0)?.let {
                binding?.contentLayoutFour?.show()
                binding?.textViewTwo?.text = it.content
                binding?.contentLayoutFour?.alpha = 1F
            } ?: run {
                binding?.contentLayoutFour?.hide()
            }

            contents?.response?.getOrNull(1)?.let {
                binding?.contentLayoutFive?.show()
                binding?.textViewThree?.text = it.content
                binding?.contentLayoutFive?.alpha = 1F
            } ?: run {
                binding?.contentLayoutFive?.hide()
            }



        }


    }

    /**
     * Presenter callback once a conversation is known or not found. It sets the conversation and
     * its id, and shows the fishing entry for non-assistant chats. A non-null conversation runs
     * initData; null shows a toast. The launch gift panel, the read report and the report banner
     * follow.
     */
    override fun attachConversation(conversationBean: ConversationBean?) {
        this.conversation = conversationBean
        this.conversationId = conversationBean?.id
        binding?.containerLayout?.visibility = if (conversationBean == null || conversationBean.isAssistant()) View.GONE else View.VISIBLE
        // Gift state starts here only when the fragment is already resumed; otherwise onResume
        // starts it.
        if (isResumed) {
            ConversationGiftState.start(
                conversationBean?.id.orEmpty(),
                conversationBean?.user?.id ?: targetId
            )
        }




        conversationBean?.let {
            initData()
        } ?: run {
            ToastUtils.showToast("会话不存在")
        }
        if (needShowGiftPanel) {
            showGiftPanel()
        }

        conversationBean?.let { sensorConversationRead(it) }

        initTopReportHint()


    }

    /**
     * Places the relation card just below the visible part of the slide-hide title area: its
     * measured height plus translationY, never below 0. Example: a height of 300 slid up by 200
     * gives 100. The layout params are reassigned only when the value changes, to avoid extra
     * layout passes. The clip is updated afterwards.
     */
    internal fun updateRelationCardContentMargin() {
        val self = binding ?: return
        val params = self.relationCardContainer.layoutParams
                as? ViewGroup.MarginLayoutParams
            ?: return
        val visibleTitleBarBottom = self.slideHideView.measuredHeight + self.slideHideView.translationY.toInt()
        val topMargin = visibleTitleBarBottom.coerceAtLeast(0)
        if (params.topMargin != topMargin) {
            params.topMargin = topMargin
            self.relationCardContainer.layoutParams = params
        }
        updateRelationCardClip()
    }

    // 只保留卡片在输入框上方的部分
    private fun updateRelationCardClip() {
        // Needs both views laid out. The clip height is the input's screen top minus the title
        // area's top, clamped to the title area's height. Tops of 200 and 800 with a height of 900
        // give a clip at 600. A result of 900 or more removes the clip.
        val self = binding ?: return
        if (!self.slideHideView.isLaidOut || !self.messageInputView.isLaidOut) {
            return
        }

        val titleBarLocation = IntArray(2)
        val inputLocation = IntArray(2)
        self.slideHideView.getLocationOnScreen(titleBarLocation)
        self.messageInputView.getLocationOnScreen(inputLocation)

        val usableBottomPadding = (inputLocation[1] - titleBarLocation[1]).coerceIn(0, self.slideHideView.height)
        self.slideHideView.clipBounds = if (usableBottomPadding < self.slideHideView.height) {
            Rect(0, 0, self.slideHideView.width, usableBottomPadding)
        } else {
            null
        }
    }

    /**
     * Shows the bottom risk hint only when the user has not closed it, bottom tips are on in
     * config, and the member's status has the bit tested by isHighRisk. The close icon stores the
     * flag and hides the view.
     */
    override fun notifyHighRiskHint(member: Member) {
        val appConfiguration: AppConfiguration? = ConfigManager.moduleConfigLive.get()
        val isCloseByUser = PrefsHolder.prefs().getBoolean("user_close_msg_risk_hint", false)
        val isShowHighRiskHint = !isCloseByUser && (appConfiguration?.information_flow_risk_control_new?.is_bottom_tips_show
                ?: false) && isHighRisk(member.status)
        if (isCloseByUser || !isShowHighRiskHint) {
            binding?.riskHintView?.visibility = View.GONE
            return
        }
        binding?.riskHintView?.visibility = View.VISIBLE
        val iv = binding?.iconImageEleven
        iv?.setOnClickListener {
            PrefsHolder.prefs().putBoolean("user_close_msg_risk_hint", true)
            binding?.riskHintView?.visibility = View.GONE
        }
    }

    /**
     * 0 shows the loading view; any other value hides it.
     */
    override fun notifyLoading(isShow: Int) {
        if (isShow == 0) binding?.loadingView?.show() else binding?.loadingView?.hide()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {

            if (requestCode == REQUEST_CODE_CHOOSE_PHOTO) {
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

    /**
     * Applies the switch only while AI is enabled. A null event collapses the suggestions.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAiContentSwitchChanged(event: AiContentSwitchEvent?) {
        if (!isAiChatSwitchOpen()) {
            return
        }

        showAiContent(event?.isOpen ?: false)
    }

    override fun onBindChatBubble(bubbleId: Int, bubbleType: Int) {
        conversation?.setChatBubble(bubbleId, bubbleType)
    }

    /**
     * Calls Router.attach and sets the page name "conversation_detail_page" for NetPageUtil.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        Router.attach(this)

        NetPageUtil.setPageName(this, "conversation_detail_page")


    }

    /**
     * The binding, bus registration, gift panel and new-female check happen once per instance, and
     * onDestroy unregisters. initView runs every time, which is why its setup steps guard against
     * repeats. The gift panel resolves its target lazily from the conversation user or targetId.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        if (binding == null) {
            binding = MsgFragmentConversationBinding.inflate(inflater, container, false)

            EventBus.register(this)

            mChatGiftController = ConversationGiftPanel().apply {
                bind(childFragmentManager,
                        ResourceIds.vp_gift_panel,
                        ResourceIds.tl_gift_panel) { conversation?.user?.id ?: targetId }
            }
            checkIsNewFemale()

        }

        initView()
        return binding?.root
    }

    /**
     * Tear-down. It unregisters, marks messages read with state 2, zeroes the unread counts,
     * clears adapter data and handler callbacks, removes the keyboard listener, and clears bubble
     * frames and the spinner animation.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.unregister(this)
        conversationPresenter?.readMsg(conversationId, conversation?.user_id, 2)
        EventBus.post(UnreadCountEvent(conversationId, 0))
        adapter?.clearData()

        binding?.messageInputView?.run {
            hideMsgInputLayout()
        }

        mainHandler.removeCallbacksAndMessages(null)
        ConversationBadge.updateConversationUnread(conversationId, 0)

        // For Normal, MaskedBallUser and RecommendMatch chats, the newest message's preview text
        // updates the conversation entry. A lock -3 message and a room card with a blank preview
        // are skipped.
        if (arrayOf("Normal", "MaskedBallUser", "RecommendMatch").contains(conversation?.conversation_type)) {
            val lastMsg = msgList.firstOrNull()
            val lastMsgCont = lastMsg?.let { MessagePreviewFormatter.getPreviewText(it) } ?: ""
            val isAlert = lastMsg?.msgType == "IntimateRoomChatCard" && lastMsgCont.isBlank()
            val isLockWeChat = lastMsg?.lock == -3
            if (!isLockWeChat && !isAlert) ConversationBadge.updateConversationNick(conversationId, lastMsgCont)
        }

        removeKeyBoardListener()

        ChatBubbleFrames.clear()

        binding?.iconImageFive?.clearAnimation()

    }

    /**
     * Ends gift state tracking; onResume starts it again.
     */
    override fun onPause() {
        super.onPause()
        ConversationGiftState.reset()
    }

    /**
     * On each resume it installs the back handler again, refreshes targetId from the conversation
     * and fetches member info. After the first card load it forces a relation card reload. It also
     * reloads the live guide and starts gift state tracking.
     */
    override fun onResume() {
        super.onResume()
        EventTracker.trackPageView("msg_detail_page", MemberSession.isLoggedIn())
        initListener()


        val targetUserId = conversation?.user?.id ?: targetId
        targetId = targetUserId
        conversationPresenter?.fetchMemberInfo(targetUserId)

        if (isLoadHintCardInfo) {
            refreshRelationCard(isLoadHintCardInfo, isLoadHintCardInfo)
        }

        loadChatLiveGuideCard()

        val conversationId = "${conversation?.id ?: ""}"
        val targetMemberId = conversation?.user?.id ?: targetId
        ConversationGiftState.start(conversationId, targetMemberId)

    }

    /**
     * Any sent message refreshes the peer's member info.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSendMsg(event: SendMsgEvent) {
        conversationPresenter?.fetchMemberInfo(conversation?.user?.id)
    }

    /**
     * Sends the prologue text, or an empty string when it is missing, into this conversation.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSendPrologue(prologue: SendPrologueEvent?) {
        prologue?.apply {
            val rawText = content ?: ""
            conversationPresenter?.sendMessageText(conversation?.user_id, rawText, conversation?.conversation_type, conversationId = this@ConversationFragment.conversationId)
        }
    }

    /**
     * Opens the gift panel only while the fragment is resumed and added, so copies of the screen
     * in the background ignore the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onShowChatGiftPanel(giftEvent: GiftMessage?) {
        if (isResumed && isAdded) {
            showGiftPanel(giftEvent?.giftId, giftEvent?.subPanel)
        }
    }


    /**
     * Shows the auto-greeting dialog. Its confirm action asks the presenter to check the dialog
     * state through SmartGreetingEnabledCallback and tracks the click.
     */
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

    /**
     * Asks for confirmation before reporting. ReportConfirmAction receives the event, and cancel
     * goes to ReportCancelAction.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onShowReportAndBlock(event: ShowReportEvent) {
        EventTracker.trackPopupEvent("确认举报用户弹窗")
        val dialog = hintDialog {
            message("您确定要将该用户举报吗？")
            positiveButton("举报", ReportConfirmAction(this@ConversationFragment, event))
            negativeButton("取消", ReportCancelAction)
        }
        DefaultNavigator.showDialog(dialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // ADJUST_RESIZE makes the window shrink for the keyboard. The RecyclerView layout listener
        // relies on that to scroll back to the newest message.
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)

    }

    // 返回消息更改的数据
    @Subscribe
    fun readEvent(readBean: ReadMsgBean) {
        // Read receipts update the avatar switch and the online text. This handler declares no
        // thread mode, so under greenrobot's default it runs on the posting thread.
        Logger2.d(TAG, "readEvent :: ")
        echoBussiness(readBean)
        showOnlineTime(readBean.target_active_at)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiveInputStateEvent(event: ChatSendState) {
        // Only inputState "1" from the peer shows the typing text. Each event cancels the pending
        // reset and schedules it again 5 seconds out, so continued typing keeps pushing it back.
        if (event.sendUId == conversation?.user?.id && event.inputState == "1") {
            showInputState()
            mainHandler.removeCallbacks(resetInputStateRunnable)
            mainHandler.postDelayed(resetInputStateRunnable, 5000)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiveMsg(event: MsgEvent) {
        // Set for every message event, before the conversation check.
        isHasSendMsg = true
        val msg = event.msg ?: return
        MsgModule.logger().i(TAG, "receiveMsg :: ${msg.msgType}")
        // Only messages for this conversation change the list. The hasValidMsg check after this
        // block runs for every event.
        if (msg.conversationId == conversationId) {
            //缓存的会话，收到的消息id一致，消息去重
            if (msgList.any { it.msgId == msg.msgId }) {
                MsgModule.logger().i(TAG, "onNewMsg :: id map contains key new msg id!")
                MsgModule.logger().i(TAG, "showMsg::containsKey::msg.getMsgType() = ${msg.msgType},msgId:${msg.msgId}")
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

            // Ids already seen through paging or earlier events are dropped; new ids are recorded
            // before any handling.
            if (removeDuplicateSet.contains(msg.msgId)) {
                MsgModule.logger().i(TAG, " 消息已经存在")
                return
            }
            removeDuplicateSet.add(msg.msgId)

            if (msg.msgType == "ControlCommandMsgDef") {
                // Control messages are handled here (recall, integral credit or content update)
                // and are then dropped by showMsg, so they never appear as rows.
                if (msg.controlMsg?.isRecall() == true) {
                    //收到消息，该消息为撤回消息
                    ConversationStore.markRecalled(-3, msg.controlMsg?.msg_id)
                    EventBusManager.post(IntimacyRefreshEvent(msg.controlMsg?.msg_id, "type_retreat"))
                } else if (msg.controlMsg?.isUpdateIntegral() == true) {
                    // 亲密值消息
                    handlerAddIntegralCtlMsg(msg)
                } else if (msg.controlMsg?.isUpdateContent() == true) {
                    // 消息内容替换
                    handleUpdateContent(msg)
                }
            }
            showMsg(msg)
            if (msg.msgType == "TextDef") {
                Logger2.d(TAG, "receiveMsg :: update input time")
                lastReceiveOrSendTime = System.currentTimeMillis()
                // A text from the peer marks them online now.
                if (msg.selfMemberId != currentMember?.id) {
                    showOnlineTime(System.currentTimeMillis() / 1000)
                }
            }
            if (msg.msgType == "ConsumeRecordDef") {
                //收到消息 礼物消息
                val giftSend: GiftSend? = msg.giftSend
                // Gifts from the peer get a default target of the current member when none is set.
                // Ring-category gifts play no effect here, and state-category gifts refresh member
                // states.
                if (msg.selfMemberId != currentMember?.id) {
                    if (giftSend?.target == null) {
                        giftSend?.target = conversation?.selfMember()
                    }
                    val ringCategory = giftSend?.gift?.category == Gift.ringCategory()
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
                    // For a ring gift the current member sent, recordHasShowRingEffect stores
                    // whether an effect asset exists.
                    if (ringCategory) {
                        recordHasShowRingEffect(msg, giftSend!!)
                    }
                }
            }
            refreshMsgAddIntegral()
        }
        // Once the current member has a real message in the list, the adapter's release is called.
        if (hasValidMsg(true)) {
            adapter?.release()
        }
    }

    /**
     * Reloads the relation with the peer when a MemberRelationEvent arrives.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshMemberRelation(event: MemberRelationEvent) {
        conversationPresenter?.loadMemberRelation(conversation?.user?.id)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun sensitiveMsg(event: SensitiveEvent?) {
        event?.content?.let {
            val sensitiveDialog = SensitiveDialog()
            sensitiveDialog.setListener { sendKey ->
                if (sendKey) {
                    EventTracker.trackElementClick("发送骚扰信息提示弹窗", "继续发送")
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

    /**
     * The setters only store values; fromPage, targetId and the invite flag take effect when
     * initConversation and initData read them.
     */
    fun setFromPage(fromPage: String) {
        this.fromPage = fromPage
    }

    fun setTargetId(targetId: String) {
        this.targetId = targetId
    }

    fun setShowInviteJoinRoom(status: Boolean) {
        this.showInviteJoinRoom = status
    }

    /**
     * Stores the relation for menus and follow handling and passes it to the adapter. For daily
     * active chats it redraws the list once the integral is full, and otherwise starts the
     * integral refresh.
     */
    @SuppressLint("NotifyDataSetChanged")
    override fun updateMemberRelation(memberRelation: MemberRelation?) {
        currentRelation = memberRelation
        adapter?.updateMemberRelation(memberRelation)
        if (memberRelation?.is_daily_active_chat == true) {
            if (memberRelation.is_integral_full == true) {
                adapter?.notifyDataSetChanged()
            } else {
                refreshMsgAddIntegral()
            }
        }
    }

    /**
     * Shows a toast after a successful invite and refreshes the title-bar invite entry with the
     * launch flag and the new state.
     */
    override fun updateInviteState(inviteState: Boolean) {
        if (inviteState) {
            ToastUtils.show("已成功发送邀请")
        }
        binding?.relationTitleBar?.showJoinRoom(showInviteJoinRoom, inviteState) {
            inviteJoinRoom()
        }
    }

}
