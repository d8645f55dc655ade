package com.cydanix.msg.msg_api.conversation

import android.annotation.SuppressLint
import android.os.Build
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.cydanix.ViewUtils
import com.cydanix.core.common.data.member.Member
import com.cydanix.feature.config.bean.AppConfiguration
import com.cydanix.msg.msg_api.conversation.adapter.IMsgAdapter
import com.cydanix.msg.msg_api.conversation.dialog.RecomGiftBeforeChatDialog
import com.cydanix.msg.msg_api.databinding.MsgFragmentConversationBinding
import com.cydanix.msg.msg_common.msg.bean.ConversationBean
import com.daltavia.base.common.utils.NetworkUtils
import com.daltavia.core.uikit.containers.BaseFragment
import app.conversation.ChatPresenter
import chat.ui.ChatView
import app.analytics3.AnalysisSdk
import analytics.IdentityManager
import event.AnalyticsEvent
import tracker.AnalyticsTracker
import app.session2.MemberSession
import app.auth.HttpClientManager
import badge.ConversationBadge
import router.Router
import cyvanex.ConfigManager
import h5.urls.H5Urls

class ConversationFragment : BaseFragment(), ChatView {
    private var binding: MsgFragmentConversationBinding? = null
    private var currentMember: Member? = null
    private var conversation: ConversationBean? = null
    private var conversationPresenter: ChatPresenter? = null
    private var adapter: IMsgAdapter? = null
    private var conversationId: String? = null

    /**
     * 跳转来源
     */
    private var fromPage: String? = ""
    private var showInviteJoinRoom = false

    companion object {
        fun getTAG(): String {
            return Companion.TAG
        }
    }

    private fun initData() {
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
        // A smart cast is impossible on a mutable property, hence the !! after the null check.
        if (conversation == null || conversation!!.isAssistant) {
            binding?.relationTitleBar?.setCenterNickname(conversation?.user?.nick_name)
            binding?.relationTitleBar?.setRightImgWithVisibility(View.VISIBLE, View.GONE)
            // The feedback view is shown only for this one assistant user id.
            if (conversation?.user?.id == "9542a6bf4faf81643c6086731014ea77") {
                binding?.feedbackView?.visibility = View.VISIBLE
            }
        }
        // Runs for every conversation, so the nickname set in the assistant branch is set again
        // here.
        binding?.relationTitleBar?.setCenterNickname(conversation?.user?.nick_name)
        binding?.relationTitleBar?.setSystemName(conversation)
        if (conversation != null && conversation!!.isNormal) {
            binding?.relationTitleBar?.setCenterNicknameClickListener {
                Router.build("/member/info")
                    .addParam("id", conversation?.user?.id)
                    .addParam("from", "conversation")
                    .navigate()
            }
        }
        // Opening the conversation clears its unread count.
        ConversationBadge.updateConversationUnread(this.conversationId, 0)
        initMessageInput()

        if (isMaskConversationType()) {
            binding?.relationTitleBar?.setRightImgWithVisibility(View.VISIBLE, View.GONE)
        }
        conversationPresenter?.loadMemberRelation(conversation?.user?.id)
        conversationPresenter?.loadMemberState(conversation?.user?.id)
        // A failed settings check leaves the AI views as they are. func_close == 1 hides them.
        // ai_reply == 0 shows the content with true and refreshes it. Any other value or a null
        // bean shows it with false.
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
            val appConfiguration = ConfigManager.moduleConfigLive.get() as AppConfiguration?
            val isSwitchOn: Boolean =
                appConfiguration?.tt_ab_switch?.ab_feed_back_switch?.is_switch_on_android() == true

            // With the switch on, the support page gets the member and device fields as a post
            // body. Otherwise the suggestion URL gets the current time appended, so each open is a
            // distinct URL.
            if (isSwitchOn) {
                val id = MemberSession.getInstance().getMember().id
                val nickname = MemberSession.getInstance().getMember().nickname
                val avatar = MemberSession.getInstance().getMember().avatar
                val clientInfo: String = Build.BRAND + " / " + Build.MODEL
                val clientVersion: String? =
                    HttpClientManager.instance.getBaseConfig().getClientInfo().getAppInfo().getClientVersion()
                val osVersion = "Android " + Build.VERSION.RELEASE
                val netType = NetworkUtils.getNetworkType(getContext())

                Router.open(
                    "/webview",
                    Pair<String, String>("url", H5Urls.getSupportUrl().toString()),
                    Pair("post_data", "nickname=" + nickname + "&avatar=" + avatar + "&openid=" + id + "&clientInfo=" + clientInfo + "&clientVersion=" + (if (clientVersion != null) clientVersion else "") + "&os=Android" + "&osVersion=" + osVersion + "&netType=" + netType),
                    Pair("show_title", false)
                )
            } else {
                val url = H5Urls.getSuggestionUrl() + System.currentTimeMillis()
                Router.open("/webview", Pair("url", url))
            }
            sensorClick("feedback", "msg_detail_page")
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

        // Missing ids are passed as empty strings, not null.
        getMemberStateInfo(
            conversation?.user?.id ?: "",
            currentMember?.id ?: ""
        )

        loadChatLiveGuideCard()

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
        if (showInviteJoinRoom && conversation != null && conversation!!.isNormal) {
            binding?.relationTitleBar?.showJoinRoom(true, false) { inviteJoinRoom() }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun initFishingEntryDrag() {
        val layout = binding?.containerLayout ?: return
        val touchSlop = ViewConfiguration.get(layout.context).scaledTouchSlop
        var downX = 0f
        var downY = 0f
        var lastRawX = 0f
        var lastRawY = 0f
        var dragging = false
        layout.setOnClickListener {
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
                    // lastRawX/lastRawY only advance while dragging. The first drag step therefore
                    // carries all the motion since ACTION_DOWN, and the view lands under the
                    // finger.
                    val dx = event.rawX - lastRawX
                    val dy = event.rawY - lastRawY
                    val dragDx = event.rawX - downX
                    val dragDy = event.rawY - downY
                    // Compares squared distances, so no square root is needed. With a touch slop
                    // of 8 px the limit is 64: a move of (5, 6) from the down point gives 61 and
                    // is not yet a drag.
                    if (!dragging && (dragDx * dragDx + dragDy * dragDy) > touchSlop * touchSlop) {
                        dragging = true
                    }
                    if (dragging) {
                        // Without a parent View there are no bounds to clamp against, so the event
                        // is consumed without moving.
                        val parent = layout.parent as? View ?: return@setOnTouchListener true
                        // Keeps the entry inside its parent. The range is only valid while the
                        // layout is no larger than the parent; a negative upper bound makes
                        // coerceIn throw.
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

                MotionEvent.ACTION_UP,
                MotionEvent.ACTION_CANCEL -> {
                    val diffX = event.rawX - downX
                    val diffY = event.rawY - downY
                    val distance = (diffX * diffX + diffY * diffY)
                    // A release still within the slop clears the flag. A real drag keeps it set
                    // until the next ACTION_DOWN resets it.
                    if (dragging && distance <= touchSlop * touchSlop) {
                        dragging = false
                    }
                }
            }
            // Returning false lets the view's own touch handling run, so the click listener still
            // gets taps.
            false
        }
    }
}
