package com.cydanix.msg.msg_api.conversation

import android.graphics.Rect
import android.os.Handler
import android.view.View
import android.view.ViewGroup
import chat.ui.ChatView
import com.cydanix.core.common.data.bosom.BosomFriendBean
import com.cydanix.core.common.data.member.Member
import com.cydanix.core.common.data.member.MemberRelation
import com.cydanix.hideView
import com.cydanix.msg.msg_api.conversation.adapter.IMsgAdapter
import com.cydanix.msg.msg_api.databinding.MsgFragmentConversationBinding
import com.cydanix.msg.msg_common.bean.AiContentsResponseBean
import com.cydanix.msg.msg_common.msg.bean.ConversationBean
import com.cydanix.msg.msg_common.msg.bean.MsgBeanImpl
import com.cydanix.showView
import com.daltavia.core.uikit.containers.BaseFragment
import com.daltavia.core.uikit.component.showTextHintDialog
import conversation.ConversationGiftState
import event.ConversationDeleteEvent
import event.DisplayFormatter
import event.EmojiCollectionEvent
import event.IntimacyRefreshEvent
import eventbus.EventBusManager
import imageload.ImageLoader
import app.navigation.DefaultNavigator
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.env.ToastUtils
import app.util.isNullString

class ConversationFragment : BaseFragment(), ChatView {
    private var binding: MsgFragmentConversationBinding? = null

    private var conversationId: String? = null

    var fromPage: String = ""
        private set

    var targetId: String = ""
        private set

    var showInviteJoinRoom: Boolean = false
        private set

    private val mainHandler = Handler()


    companion object {
        val TAG: String = ConversationFragment::class.java.simpleName

    }

    private var currentRelation: MemberRelation? = null

    private var needShowGiftPanel: Boolean = false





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

    private var bosomRelation: BosomFriendBean? = null


    private fun msgDelayPush() {
        msgContentViewModel.msgDelayPush(targetId){
            refreshRelationCard(false, false)
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun intimacyRetreat(displayFormatter: DisplayFormatter?) {
        displayFormatter?.let {
            binding?.messageInputView?.editText?.setText(it.text ?: "")
            // Puts the cursor at the end. It uses the same null fallback as setText, so the length
            // always matches the text.
            binding?.messageInputView?.editText?.setSelection(
                (it.text ?: "").length
            )
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun collectionEmojiRefresh(event: EmojiCollectionEvent?){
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

    private var removeDuplicateSet: HashSet<String> = HashSet()

    private val msgList = ArrayList<MsgBeanImpl>()
    var conversation: ConversationBean? = null
        private set
    var targetMember: Member? = null
        private set
    var adapter: IMsgAdapter? = null
        private set


    override fun deleteConversation(conversationId: String) {
        EventBusManager.post(ConversationDeleteEvent(conversationId))

    }


    /**
     * 强制刷新列表
     * @param intimacyRefreshEvent IntimacyRefreshEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun intimacyRefreshList(intimacyRefreshEvent: IntimacyRefreshEvent?) {
        intimacyRefreshEvent?.let {  intimacyRefreshEvent->
            for (msg in msgList) {
                if (msg.msgId == intimacyRefreshEvent.msgId) {
                    if (intimacyRefreshEvent.type == "type_delete") {
                        msgList.remove(msg)
                    } else {
                        msg.setLock(-3)

                    }
                    // Leaving the loop right after remove avoids continuing the iteration over a
                    // modified list. Only the first message with a matching id is affected.
                    break
                }
            }
            // The list is refreshed even when no message matched.
            adapter?.notifyDataSetChanged()
        }
    }


    override fun loadConversationMsg(isFirstData: Boolean, list: List<MsgBeanImpl>?) {
        // A null list leaves the current messages, the dedupe set and the scroll position
        // untouched.
        if (list == null) {
            return
        }
        // First data resets the list, the dedupe set and the unread counts together, so ids seen
        // in an earlier load are not treated as duplicates.
        if (isFirstData) {
            msgList.clear()
            removeDuplicateSet.clear()
            adapter?.unreadCountMap?.clear()
            checkShowWarningTipsMsg()
        }
        list.forEach {



            if (!removeDuplicateSet.contains(it.msgId)) {

                // The id is recorded even for HintHobby messages, so a later message with the same
                // id is also dropped.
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
            val scrollToPosition: Int = if (!msgList.isEmpty()) {
                // This is the row count before this batch when every item was appended. For
                // example, 20 old plus 10 new gives position 20.
                msgList.size - list.size
            } else {
                msgList.size - 1
            }

            binding?.recyclerView?.scrollToPosition(scrollToPosition)
        }



        refreshRelationCard(isFirstData)
        // msgDelayPush runs once for each DeskTopButtonStep1 message in the whole list, on every
        // load.
        msgList.forEach {
            if (it.msgType == "DeskTopButtonStep1") {
                msgDelayPush()
            }
        }


        // Posting defers the callback until the current load has been handled, on the looper of
        // the thread that built the fragment.
        mainHandler.post { onConversationMsgLoaded(this) }
    }


    override fun loadMemberInfo(member: Member) {
        targetMember = member

        binding?.relationTitleBar?.showAiTag(member.is_ai)
        val isAssistantConversation = conversation?.isAssistant == true
        // The mount chat background is used only outside assistant conversations and only when a
        // URL is present. The old background is cleared first.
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
        val needShowFollow = if (conversation?.isNormal == true) {
            // Follow is offered only in normal conversations, and only when follow_type is neither
            // 1 nor 3.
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
                DefaultNavigator.navigate(showTextHintDialog { requestFollow() })
            } else {
                requestFollow()
            }

        }
        //心动值 信息
        initHeartIntimacy(bosomRelation)
        initCpIntimacy(member)


    }


    private fun initData() {
        refreshRelationCard(true, false)
        //聊天页表情
        val messageEmoji = conversation?.user?.mount?.mount?.message_emoji
        binding?.messageEmojiContainer?.imageUrl = messageEmoji
        binding?.messageEmojiContainer?.emotionImage?.visibility = (if (messageEmoji?.trim().isNullOrEmpty()) View.GONE else View.VISIBLE)
    }

    private fun isAiChatSwitchOpen(): Boolean {
        return conversation?.isAssistant != true &&
               FeatureUtils.isConversationAiChatEnabled &&
               FeatureUtils.isPurchaseVipPath
    }

    override fun notifyAiContents(newContent: Boolean, contents: AiContentsResponseBean?) {

        // Returns before storing the contents, so mCurrentAiContents keeps its previous value
        // while the switch is off.
        if (!isAiChatSwitchOpen()) {
            binding?.contentLayoutTwo?.hideView()
            binding?.messageInputView?.showAiEnter(false)
            return
        }
        binding?.iconImageFive?.clearAnimation()

        mCurrentAiContents = contents
        // When newContent is false, the contents are stored but the visible slots stay as they
        // were.
        if (newContent) {


            // The first two responses fill two slots. A missing entry hides its slot, and alpha is
            // reset in case an earlier animation faded it.
            contents?.response?.getOrNull(0)?.let {
                binding?.contentLayoutFour?.showView()
                binding?.textViewTwo?.text = it.content
                binding?.contentLayoutFour?.alpha = 1F
            } ?: run {
                binding?.contentLayoutFour?.hideView()
            }

            contents?.response?.getOrNull(1)?.let {
                binding?.contentLayoutThree?.showView()
                binding?.textViewThree?.text = it.content
                binding?.contentLayoutThree?.alpha = 1F
            } ?: run {
                binding?.contentLayoutThree?.hideView()
            }



        }


    }

    private var mCurrentAiContents: AiContentsResponseBean? = null

    /**
     * 显示礼物面板
     */
    fun showGiftPanel(afterOrder: Int? = null, extensionData: String? = null) {

        if (conversation?.isNormal == true && conversation?.isAggregated == false) {
            //需要显示礼物

        }

    }


    /**
     * 显示关注
     */
    private fun showFollow(show: Boolean, followClickListener: () -> Unit) {
        val width = requireActivity().resources.displayMetrics.widthPixels.toFloat() * 0.25f


    }


    override fun attachConversation(conversationBean: ConversationBean?) {
        this.conversation = conversationBean
        this.conversationId = conversationBean?.id
        binding?.containerLayout?.visibility = if (conversationBean == null || conversationBean.isAssistant) View.GONE else View.VISIBLE
        // Gift state starts only while resumed. A null id becomes an empty string, and a missing
        // user id falls back to targetId.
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
        // This runs even for a null conversation, and showGiftPanel checks the conversation type
        // itself.
        if (needShowGiftPanel) {
            showGiftPanel()
        }

        conversationBean?.let { sensorConversationRead(it) }

        initTopReportHint()


    }

    private fun sensorConversationRead(conversationBean: ConversationBean?) {
        val unreadCount = conversationBean?.unReadMsgCount ?: 0

        val page = " pv/page : conversation_read"

        val properties =when {
            // Counts above 10 map to code "1" and counts 1 to 10 to "2". Zero and anything lower
            // map to "3".
            unreadCount > 10 -> "1" to ">11"
            unreadCount > 0 -> "2" to "1-10"
            else -> "3" to "0"
        }.let { (code, range) ->
            sensorsDataManager.collectParams()
                .putParams(
                    jsonObject {
                        addProperty("zone_code", code)
                        addProperty("zone_msg_num", range)
                    }
                )
                .pagePromotion(Page.ImageShow)
                .recordCount(Action.Show, Page.MessageDetailsPage)
        }








    }

    private fun updateRelationCardContentMargin() {
        val self = binding ?: return
        val params = self.relationCardContainer.layoutParams
                as? ViewGroup.MarginLayoutParams
            ?: return
        // translationY goes negative as the bar slides up. With height 120 and translationY -50
        // the visible bottom is 70; at -150 it is -30, which is clamped to 0.
        val visibleTitleBarBottom = self.slideHideView.measuredHeight + self.slideHideView.translationY.toInt()
        val topMargin = visibleTitleBarBottom.coerceAtLeast(0)
        // Layout params are only reassigned on change, because each assignment requests a new
        // layout.
        if (params.topMargin != topMargin) {
            params.topMargin = topMargin
            self.relationCardContainer.layoutParams = params
        }
        // The clip is recomputed even when the margin is unchanged, since the input box may have
        // moved.
        updateRelationCardClip()
    }

    // 只保留卡片在输入框上方的部分
    private fun updateRelationCardClip() {
        val self = binding ?: return
        // Screen locations read before layout are meaningless, so the clip waits until both views
        // have been laid out.
        if (!self.slideHideView.isLaidOut || !self.messageInputView.isLaidOut) {
            return
        }

        val titleBarLocation = IntArray(2)
        val inputLocation = IntArray(2)
        self.slideHideView.getLocationOnScreen(titleBarLocation)
        self.messageInputView.getLocationOnScreen(inputLocation)

        // Offset of the input box from the top of the title bar, clamped to [0, height]. For
        // example, a bar at y=100 with height 300 and the input at y=320 gives 220, so only the
        // top 220 rows stay visible. When the offset reaches the full height, the clip is removed.
        val usableBottomPadding = (inputLocation[1] - titleBarLocation[1]).coerceIn(0, self.slideHideView.height)
        self.slideHideView.clipBounds = if (usableBottomPadding < self.slideHideView.height) {
            Rect(0, 0, self.slideHideView.width, usableBottomPadding)
        } else {
            null
        }
    }

}
