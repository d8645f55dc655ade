package com.cyrerex.member.fragment

import android.graphics.Color
import android.text.TextUtils
import android.view.View
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.cydanix.core.common.data.member.Member
import com.cydanix.member.info.bean.ChatId
import com.cydanix.member.info.databinding.FragmentMemberInfoJhBinding
import com.cydanix.member.info.viewmodel.MemberInfoViewModel
import com.daltavia.core.uikit.containers.BaseImmersiveFragment
import imageload.ImageLoader
import app.navigation.DefaultNavigator
import app.layout.LayoutAttrIds
import router.Router
import router.withParam
import app.session2.MemberSession
import app.env.ToastUtils
import member.avatarcheck.EventTracker
import app.util.isNullString

class JhMemberInfoFragment : BaseImmersiveFragment() {

    private var mMemberId: String? = null

    private var source: String? = null

    private var fromPage: String? = null

    private var hideSayHi: Boolean = false

    internal var mBinding: FragmentMemberInfoJhBinding? = null
    internal var mInfoViewModel: MemberInfoViewModel? = null

    internal var mCurrentMember: Member? = null
    internal var mTargetMember: Member? = null

    companion object

    @SensorsDataInstrumented
    private fun onInviteClick(view: View) {
        Router.build("/moment/close_friend/invite").navigate()
        EventTracker.trackClick("personal_page", "invite")
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    @SensorsDataInstrumented
    private fun onEditProfileClick(view: View) {
        // From the recommended-people list this button starts the message flow instead of profile
        // editing. View-click tracking is repeated before the early return so it still runs once.
        if (fromPage == "recommend_people_list") {
            fromRecommendPeopleListSendMsg()
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
            return
        }
        Router.build("/member/edit").navigate()
        EventTracker.trackClick("personal_page", "edit_profile")
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    @SensorsDataInstrumented
    private fun onAcceptFriendClick(view: View) {
        // The minor-mode check comes first, so a minor sees that toast even at high intimacy. A
        // missing target member counts as intimacy 0 and is refused.
        if (MemberSession.storage.currentMember().is_young == true) {
            ToastUtils.showToast("已开启未成年人模式，不能同意贴贴")
        } else if ((mTargetMember?.intimacy_score ?: 0L) < 100L) {
            // 亲密度未达到100时不能同意
            ToastUtils.showToast("亲密度不足，快去和ta互动提升亲密度吧～")
        } else {
            // Relation type 2 accepts a request, while the apply handlers send 1.
            mInfoViewModel?.applyRelation(2, mMemberId)
            EventTracker.trackCustomEvent("personal_page", "accept_friend", mMemberId)
        }
        // Runs on every branch, refused taps included.
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    @SensorsDataInstrumented
    private fun onAddFriendClick(view: View) {
        if (MemberSession.storage.currentMember().is_young == true) {
            ToastUtils.showToast("已开启未成年人模式，不能申请贴贴")
        } else if ((mTargetMember?.intimacy_score ?: 0L) < 100L) {
            ToastUtils.showToast("亲密度不足，快去和ta互动提升亲密度吧～")
        } else {
            mInfoViewModel?.applyRelation(1, mMemberId)
            EventTracker.trackCustomEvent("personal_page", "add_friend", mMemberId)
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    @SensorsDataInstrumented
    private fun onNoActionClick(view: View) {
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    @SensorsDataInstrumented
    private fun onApplyFriendClick(view: View) {
        if (MemberSession.storage.currentMember().is_young == true) {
            ToastUtils.showToast("已开启未成年人模式，不能申请贴贴")
        } else if ((mTargetMember?.intimacy_score ?: 0L) < 100L) {
            ToastUtils.showToast("亲密度不足，快去和ta互动提升亲密度吧～")
        } else {
            mInfoViewModel?.applyRelation(1, mMemberId)
            EventTracker.trackCustomEvent("personal_page", "add_friend", mMemberId)
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    /**
     * Same checks and request as onApplyFriendClick, but no "add_friend" custom event is sent.
     */
    @SensorsDataInstrumented
    private fun onApplyFriendUntrackedClick(view: View) {
        if (MemberSession.storage.currentMember().is_young == true) {
            ToastUtils.showToast("已开启未成年人模式，不能申请贴贴")
        } else if ((mTargetMember?.intimacy_score ?: 0L) < 100L) {
            ToastUtils.showToast("亲密度不足，快去和ta互动提升亲密度吧～")
        } else {
            mInfoViewModel?.applyRelation(1, mMemberId)
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    /**
     * 打招呼
     */
    private fun notifySayHi(id: ChatId?) {
        // hideSayHi overrides everything below, and no listener is attached while hidden.
        if (hideSayHi) {
            mBinding?.layoutSayHi?.visibility = View.GONE
            return
        }
        mBinding?.layoutSayHi?.visibility = View.VISIBLE
        // On the user's own profile the entry stays visible but gets no click listener.
        if (mCurrentMember?.id != mMemberId) {
            mBinding?.layoutSayHi?.setOnClickListener { view ->
                EventTracker.trackCustomEvent("personal_page", "send_message", mMemberId)
                // Checked in this order: coming from a conversation returns to the previous screen
                // instead of opening another chat.
                if (fromPage == "conversation") {
                    DefaultNavigator.navigateUp()
                } else if (fromPage == "recommend_people_list") {
                    fromRecommendPeopleListSendMsg()
                } else if (!isNullString(id?.conversation_id)) {
                    Router.build("/msg/conversation_detail")
                            .withParam("conversation_id", id?.conversation_id)
                            .navigate()
                } else {
                    // Reached only without a conversation id, so world_feed passes the target id
                    // and source page instead.
                    if (fromPage == "world_feed") {
                        Router.build("/msg/conversation_detail")
                                .withParam("conversation_id", id?.conversation_id)
                                .withParam("from_page", fromPage)
                                .withParam("target_id", mMemberId)
                                .navigate()
                    } else {
                        // Other sources ask the view model for a chat id; nothing navigates from
                        // here directly.
                        mInfoViewModel?.fetchChatIdWithSource(mMemberId, source)
                    }
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }
        }
    }

    private fun notifyState(member: Member?) {
        val icon = member?.current_state?.icon
        if (!TextUtils.isEmpty(icon)) {
            mBinding?.layoutState?.visibility = View.VISIBLE
            mBinding?.layoutState?.visibility = View.VISIBLE
            mBinding?.layoutState?.background = drawableBg(member)
            ImageLoader.load(mBinding?.ivStateIcon, member?.current_state?.icon)
            mBinding?.tvStateName?.text = member?.current_state?.name
            mBinding?.tvStateName?.setTextColor(Color.WHITE)
        } else if (!TextUtils.isEmpty(member?.id) && member?.id == mCurrentMember?.id) {
            mBinding?.layoutState?.visibility = View.VISIBLE
            mBinding?.layoutState?.visibility = View.VISIBLE
            mBinding?.layoutState?.setBackgroundResource(LayoutAttrIds.bgStateDefault)
            mBinding?.ivStateIcon?.setImageResource(LayoutAttrIds.icStateDefault)
            mBinding?.tvStateName?.text = "在干嘛"
            mBinding?.tvStateName?.setTextColor(Color.WHITE)
        } else {
            mBinding?.layoutState?.visibility = View.GONE
        }
        // 状态入口最终总是隐藏
        mBinding?.layoutState?.visibility = View.GONE
        mBinding?.layoutState?.setOnClickListener {
            onStateClick(member, this, it)
        }
    }
}
