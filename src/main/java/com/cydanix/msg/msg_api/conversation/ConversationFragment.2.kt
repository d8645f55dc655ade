package com.cydanix.msg.msg_api.conversation

import android.annotation.SuppressLint
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import chat.ui.ChatView
import app.kit.DateUtils
import com.cydanix.core.common.data.member.Member
import com.cydanix.core.common.data.member.MemberStateExtModel
import com.cydanix.msg.msg_api.conversation.adapter.IMsgAdapter
import com.cydanix.msg.msg_api.databinding.MsgFragmentConversationBinding
import com.cydanix.msg.msg_api.view.FollowFloatData
import com.cydanix.msg.msg_api.view.FollowFloatView
import com.cydanix.msg.msg_common.bean.net.ReadMsgBean
import com.cydanix.msg.msg_common.msg.bean.ConversationBean
import com.cydanix.msg.msg_common.msg.bean.MsgBean
import com.cydanix.msg.msg_common.msg.bean.MsgBeanImpl
import com.daltavia.core.uikit.containers.BaseFragment
import conversation.gift.panel.ConversationGiftPanel
import logging.Logger2
import prefs.PrefsHolder
import app.conversation.ChatPresenter
import router.Router
import dorbero.EventTracker
import app.util.isNullString

class ConversationFragment : BaseFragment(), ChatView {

    private var conversationPresenter: ChatPresenter? = null
    private var conversationId: String? = null
    private var conversation: ConversationBean? = null
    var adapter: IMsgAdapter? = null
    var targetMember: Member? = null
    var mChatGiftController: ConversationGiftPanel? = null
    val msgList = ArrayList<MsgBeanImpl>()
    private var stateInfo: MemberStateExtModel? = null
        set(value) {
            field = value
        }
    private var targetStateInfo: MemberStateExtModel? = null
        set(value) {
            field = value
        }
    private val aiRefreshAnimation: RotateAnimation by lazy {
        // Full turn about the view's centre, 1.2 s per turn, repeating until cancelled.
        RotateAnimation(
            0f, 360f,
            Animation.RELATIVE_TO_SELF, 0.5f,
            Animation.RELATIVE_TO_SELF, 0.5f
        ).apply {
            duration = 1200
            repeatCount = Animation.INFINITE
        }
    }

    private var mFollowFloatView: FollowFloatView? = null
    private var mHasShowFollowFloatView = false

    private var binding: MsgFragmentConversationBinding? = null

    private fun checkShowFollowFloatView() {
        if (targetMember == null) return
        val isSystemMsgPage = conversation?.conversation_type == "SystemNotify"
        if (isSystemMsgPage) return
        if (mHasShowFollowFloatView) return
        // 检查当天是否已经展示过
        val lock = PrefsHolder.instance().getString("show_follow_float_at_by_conversation_" + conversationId)
        // Only a date written today blocks the prompt; a missing or older value lets it through.
        if (DateUtils.isToday(lock)) {
            return
        }

        Logger2.debug(TAG, "checkShowFollowFloatView, targetMember?.follow_type: ${targetMember?.follow_type}")

        when (targetMember?.follow_type) {
            1, 3 -> {
                mFollowFloatView?.hide()
            }
            2 -> {
                // If the fragment has no context, the view stays null and we return below without
                // setting either lock, so a later call can still show it.
                if (mFollowFloatView == null) {
                    context?.let { mFollowFloatView = FollowFloatView(it) }
                }
                if (mFollowFloatView?.isShowing == true) return
                val followFloatView = mFollowFloatView ?: return
                followFloatView.attachParent(binding?.frameLayoutFive)

                val data = FollowFloatData()
                // An unknown gender falls back to the female wording.
                val isTargetMemberFemale = targetMember?.isFemale() ?: true
                data.setTitle(if (isTargetMemberFemale) "她关注了你" else "他关注了你")
                data.setSubtitle(if (isTargetMemberFemale) "快回关成为她的玩伴吧" else "快回关成为他的玩伴吧")
                followFloatView.bindData(data, {
                    conversationPresenter?.sendMsgWithScene(
                        targetMember?.id, 1, ""
                    ) { followFloatView.hide() }

                    EventTracker.trackCommonPopupExpose("msg_detail_page", "follow", targetMember?.id)
                }, { followFloatView.hide() })
                followFloatView.show()
                // Two guards: this flag stops repeats for the life of this fragment, and the
                // stored date below stops repeats for the rest of the day.
                mHasShowFollowFloatView = true
                PrefsHolder.instance().putString("show_follow_float_at_by_conversation_" + conversationId, DateUtils.today())
            }
            else -> {
                // With no follow relation handled above, the prompt only appears once the other
                // side has sent a qualifying message.
                val hasValidMsg = hasValidMsg(checkOtherSide = true)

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
        val presenter = conversationPresenter ?: return
        presenter.fetchWarningTips("messages") { response ->
            val wrapper = response ?: return@fetchWarningTips
            val title = wrapper.title
            val desc = wrapper.desc
            // Both title and desc must be present; a half-filled tip adds nothing.
            if (isNullString(title) || isNullString(desc)) return@fetchWarningTips
            val msgBean = MsgBean().apply {
                meta_type = "WARNING_TIPS"
                // The whole wrapper goes into content as its string form, tagged WARNING_TIPS so
                // it can be told apart from chat messages.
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
            // Runs whenever the server sends a flag, so a later closed-to-open change is caught
            // against the latest value.
            conversation?.user?.avatar_open = changeAvatarOpen // 同步更新本地开关
        }
    }

    private fun getMemberStateInfo(targetId: String, userId: String) {
        Logger2.debug(TAG, "getOtherSideState ::")
        val userIds = listOfNotNull(targetId, userId)
        // Both ids must be non-empty; the state query needs the target and the current user
        // together.
        if (userIds.isEmpty() || isNullString(targetId) || isNullString(userId)) return

        conversationPresenter?.fetchMemberStates(userIds) { stateList ->
            targetStateInfo = stateList?.firstOrNull { it.user_id == targetId }
            // targetStateInfo must be assigned before the exposure event reads it.
            sensorLiveExpose(targetId, targetStateInfo)

            stateInfo = stateList?.firstOrNull { it.user_id == userId }
            adapter?.updateMemberState(targetStateInfo, stateInfo)
            binding?.relationTitleBar?.setStateExt(targetStateInfo, stateInfo)

            // Title bar flag and gift panel mode change only when the target's state came back; -1
            // is used when no intimacy relation is set.
            if (targetStateInfo != null) {
                binding?.relationTitleBar?.showOrHideNewFlag(targetStateInfo?.is_meng_new_b() == true)
                mChatGiftController?.setPanelMode(targetStateInfo?.intimacy_relation ?: -1)
            }
        }
    }

    private fun gotoReport(type: String) {
        val mRelationId = conversation?.user_id
        // Without the other user's id there is nothing to report, so no page opens.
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

    companion object {
        val TAG: String = ConversationFragment::class.java.simpleName
    }

}
