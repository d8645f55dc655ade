package com.cydanix.dranolor.dranolor_api.view

import analytics.IdentityService
import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import app.analytics3.AnalysisSdk
import app.dranolor.PersonIntimacyRelations
import app.dranolor.view.RelationView
import app.liveroom.LiveScoreHelper
import app.liveroom.RoomRoleIcons
import app.mentor.MentorAcceptStudentEntryHelper
import com.cydanix.core.common.data.live.DranoLorMember
import com.cydanix.feature.common.bean.bean.dranolor.DranoLorRoom
import com.cydanix.feature.common.bean.bean.dranolor.PublicLiveMicStateInfo
import com.cydanix.dranolor.dranolor_api.R
import com.cydanix.dranolor.dranolor_api.databinding.PublicLiveThreeMicContainerBinding
import event.AnalyticsEvent
import dranolor.state.DranoLorState
import operate.MicOperateListener

class PublicLiveThreeMicContainer @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs), RelationView {
    private var mFemaleMember: DranoLorMember? = null
    var mIsCountdown = false
    var mIsFindFemaleCountdown = false
    private var mMaleMember: DranoLorMember? = null
    private var mOperateListener: MicOperateListener? = null
    private var mIntimacyMap = HashMap<Int, PublicLiveIntimacyConnectView?>()
    private var mBinding: PublicLiveThreeMicContainerBinding? = null
    private var mSmallMicItemMap = HashMap<Int, PublicLiveMicItemView?>()

    // Queries the relations of every connected pair and rebinds them on success.
    private fun refreshAllRelations() {
        val userIdList = ArrayList<String?>()
        for ((_, value) in mIntimacyMap.entries) {
            // Only pairs with both members set contribute ids, added left then right. When no pair
            // qualifies, the query still runs with an empty list.
            if (value?.mLeftMember != null && value.mRightMember != null) {
                userIdList.add(value.mLeftMember?.id)
                userIdList.add(value.mRightMember?.id)
            }
        }
        // On failure nothing is rebound, so the previously bound relations stay.
        PersonIntimacyRelations.queryRelations(userIdList) { success, _ ->
            if (success) {
                bindAllRelations()
            }
        }
    }

    private fun refreshAvatarUI() {
        // The background is only set while a member is present. A null member leaves whatever
        // background was there before.
        if (mFemaleMember != null) mBinding?.firstAvatarBg?.setBackgroundResource(R.drawable.bg_friend_live_mic)
        if (mMaleMember != null) mBinding?.secondAvatarBg?.setBackgroundResource(R.drawable.bg_friend_live_mic)
    }

    fun refreshFindGuestScoreBadges() {
        val jhHostLive = DranoLorState.currentRoom?.ext?.jh_host_live
        val score = LiveScoreHelper.getHostTaskScore(jhHostLive)
        val isVisible = LiveScoreHelper.isScoreVisible(jhHostLive)
        // A zero or negative score hides both badges even when the score is flagged visible.
        val shouldShowScore = isVisible && score > 0
        val scoreText = LiveScoreHelper.formatScore(score)
        // A score badge shows only while its countdown view is visible and that slot's own
        // countdown flag is off. The first slot checks mIsCountdown and the second checks
        // mIsFindFemaleCountdown.
        val isShowFirst = shouldShowScore && mBinding?.firstCountdownView?.isVisible == true && !mIsCountdown
        val isShowSecond = shouldShowScore && mBinding?.secondCountdownView?.isVisible == true && !mIsFindFemaleCountdown
        LiveScoreHelper.showScoreText(mBinding?.firstScoreText, isShowFirst, scoreText)
        LiveScoreHelper.showScoreText(mBinding?.secondScoreText, isShowSecond, scoreText)
    }

    private fun refreshMentorAcceptStudentEntries(roomInfo: DranoLorRoom) {
        // Both icon slots and both mentor views are driven by the same host member.
        val hostMember = mFemaleMember
        RoomRoleIcons.updateRoleIcon(mBinding?.firstRoleIcon, mBinding?.firstFishingIcon, hostMember)
        RoomRoleIcons.updateRoleIcon(mBinding?.secondRoleIcon, mBinding?.secondFishingIcon, hostMember)
        MentorAcceptStudentEntryHelper.instance.refreshVisibility(
            mBinding?.firstMentorView, mBinding?.secondMentorView, hostMember, roomInfo
        )
    }

    private fun reportExceptionData(roomId: String, roomMode: Int, micSize: Int, noMic: Boolean, errorStr: String) {
        AnalysisSdk.getService(IdentityService::class.java)?.track(
            AnalyticsEvent("mic_exception_data")
                .put("room_id", roomId)
                .put("room_mode", roomMode)
                .put("mic_areas_size", micSize)
                .put("no_mic_num", noMic)
                .put("error_msg", errorStr)
        )
    }

    private fun resetAllItem() {
        // Each item gets a fresh listener that captures its map key, so mic actions and clicks
        // reach mOperateListener with that key as the position.
        for ((position, value) in mSmallMicItemMap.entries) {
            value?.resetData(position, value?.mMicNatureState)
            value?.setItemOperateListener(object : PublicLiveMicItemView.ItemOperateListener {
                override fun onMicAction(member: DranoLorMember, type: PublicLiveMicStateInfo) {
                    mOperateListener?.onMicOperate(position, member, type)
                }

                override fun onMemberClick(member: DranoLorMember) {
                    mOperateListener?.clickEdit(position, member)
                }
            })
        }
    }
}
