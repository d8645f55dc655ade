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
import image.ImageCompressor
import app.kit.dpToPx
import app.badge.LiveGuideHelper
import logging.Logger2
import network.Networks
import app.conversation.ChatPresenter
import app.animation.ConversationRepository
import router.Router
import app.session2.MemberSession
import app.clock.Clock
import app.util.isNullString
import java.io.File
import java.util.ArrayList
import java.util.HashSet

class ConversationFragment : BaseFragment(), ChatView {
    companion object {
        private val REQUEST_CODE_CAMERA = 17
        private val REQUEST_CODE_CHOOSE_PHOTO = 16
        val TAG = ConversationFragment::class.java.simpleName
        const val FROM_PAGE_ENCOUNTER = "encounter"
        const val FROM_PAGE_WORLD_FEED = "world_feed"
        const val FROM_PAGE_PUBLIC_LIVE = "public_live"
    }

    var mCurrentAiContents: AiContentsResponseBean? = null // 当前AI给到的内容数据结构
    var conversation: ConversationBean? = null


    private var conversationId: String? = null
    private var targetId: String = ""
    private var fromPage: String = ""
    private var needShowGiftPanel = false
    private var pendingGiftSubPanel: String? = null
    private var pendingGiftId: Int? = null
    private var imagePaths: String? = null

    private var isHasSendMsg = false // 是否主动发送过消息
    private var lastReceiveOrSendTime: Long? = null

    internal var targetMember: Member? = null
    private var currentMember: Member? = null
    private var bosomRelation: BosomFriendBean? = null
    internal var currentRelation: MemberRelation? = null
    private var stateInfo: MemberStateExtModel? = null
    private var targetStateInfo: MemberStateExtModel? = null
    private var chatLiveGuideRequestPeerId: String? = null


    private var isLoadHintCardInfo = false

    private var mFollowFloatView: FollowFloatView? = null
    private var mHasShowFollowFloatView = false

    // 消息列表
    val msgList = ArrayList<MsgBeanImpl>()
    internal var fishingInviteInFlight = false

    private val mainHandler: Handler = Handler()

    // 是否需要同步消息
    var needSyncMsg: Boolean? = false

    private var rootView: View? = null
    private var keyboardLayoutObserver: KeyboardLayoutObserver? = null

    // 查重Set
    internal var removeDuplicateSet = HashSet<String>()

    var adapter: IMsgAdapter? = null

    private var layoutManager: LinearLayoutManager? = null

    private var isFromImmediatelyChat: Boolean? = false
    internal var conversationPresenter: ChatPresenter? = null

    private var binding: MsgFragmentConversationBinding? = null
    private var showInviteJoinRoom = false

    /**
     * 初始化软键盘监听
     * @param listener 监听软键盘弹出之后的回调
     */
    private fun addKeyBoardListener(listener: ((showKeyboard: Boolean) -> Unit)) {
        activity?.window?.decorView?.also {
            rootView = it
            // An existing observer is reused, and its listener is replaced with the new one.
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
            // A null URI sends nothing.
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



    private fun afterOpenCamera(): Uri? {
        Logger2.d(TAG, "afterOpenCamera :: imagePaths = $imagePaths")

        // No camera output path was recorded, so there is nothing to compress.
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
    var mChatGiftController: ConversationGiftPanel? = null


    /**
     * 处理头部卡片数据到页面上, 包括成长任务和师徒任务
     */
    private fun bindShituOrGrowthHeader(
        growthTaskCard: JhGrowthTaskCardResult?,
        shituTaskDetailBean: ShituTaskDetailBean?,
        conversation: ConversationBean?,
    ): Boolean {
        val growthTask = growthTaskCard?.growth_task
        // The growth task card takes priority over the shitu card. It is shown only when the show
        // flag is true and the task is in progress.
        if (growthTaskCard?.show == true && growthTask != null && growthTask.isInProgress()) {

            binding?.conversationHeaderCard?.visibility = View.VISIBLE

            binding?.conversationHeaderCard?.bindGrowthTaskData(growthTask, growthTaskCard.growth_rule, conversation)
            // Only the growth card resets the slide view. Both paths keep 16dp visible.
            binding?.slideHideView?.reset()
            binding?.slideHideView?.setRemainVisibleHeight(16.dpToPx())
            return true
        }

        binding?.slideHideView?.setRemainVisibleHeight(16.dpToPx())


        shituTaskDetailBean?.let {

            binding?.conversationHeaderCard?.visibility = View.VISIBLE

            binding?.conversationHeaderCard?.bindShituTaskData(shituTaskDetailBean, conversation)
            return true

        }

        // Neither card applies. The header card visibility is not changed here.
        return false
    }

    private fun bindChatLiveGuideCard(content: String?, self: MemberStateExtModel?) {
        // Nothing is bound while the view binding is absent.
        val chatLiveGuideCard = binding?.chatLiveGuideCard ?: return
        val summary = LiveGuideHelper.buildGuideSummary(content, self)
        chatLiveGuideCard.bind(
            summary = summary,
            content = content,
            peerId = conversation?.user?.member_id?.toString(),
        )
        initRelationCardMargin(false)
    }

    private val relationCardLayoutListener =
        View.OnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
            mainHandler.removeCallbacks(resetInputStateRunnable)
        }

    private var refreshIntegralRunnable: Runnable? = Runnable {
    }

    private fun checkAiSetting(myCallback: (Boolean, AiChatSettingBean?) -> Unit) {
        // The callback gets the success flag and the returned data. The data can be null.
        Networks.create(ChatMemberApi::class.java)
            .getAiChatSetting()
            .enqueueResult { result ->
                myCallback(result.isSuccess, result.data)
            }
    }

    private fun checkAbSetting(myCallback: (Boolean, MsgAbConfigBean?) -> Unit) {
        Networks.create(ChatMemberApi::class.java)
            .getMsgAbConfig(
                conversation?.user?.id,
                conversation?.id
            )
            .enqueueResult { result ->
                myCallback(result.isSuccess, result.data)
            }
    }

    private var isFirstExpose = true

    private val resetInputStateRunnable = Runnable {
    }

    /**
     * 检测当前用户是否是新晋女用户，展示红包入口
     */
    private fun checkIsNewFemale() {
        // Milliseconds are divided by 1000 so they compare with created_at, which is read as
        // seconds.
        val currentSecond = Clock.currentTimeMillis() / 1000L
        val targetCreateTime = MemberSession.getInstance().getCurrentMember().created_at
        // A missing or non-numeric created_at becomes 0. The difference from now is then decades,
        // so the 7-day check fails and nothing is shown.
        val targetCreateSecond = if (targetCreateTime != null) {
            targetCreateTime.toLongOrNull() ?: 0L
        } else {
            0L
        }
        // 注册时间不足7天
        if (MemberSession.getInstance().getCurrentMember().isFemale() && currentSecond - targetCreateSecond < 604800L) {
            val familyResult =
                Router.build("/query/join/family")
                    .withParam("target_id", MemberSession.getUid())
                    .navigate() as? FamilyJoinResult ?: return

            familyResult.setResultCallback {
                // The result may arrive after the fragment is detached, so the adapter and red
                // package view are only touched while it is added.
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
    private val aiRefreshAnimation by lazy {
        // One full turn, rotating around the view's own center.
        RotateAnimation(
            0f,
            360f,
            Animation.RELATIVE_TO_SELF,
            0.5f,
            Animation.RELATIVE_TO_SELF,
            0.5f
        )
    }
    private val repository = ConversationRepository()
}
