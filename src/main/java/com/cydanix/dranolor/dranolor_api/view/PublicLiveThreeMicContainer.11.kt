package com.cydanix.dranolor.dranolor_api.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.dranolor.view.RelationView
import app.kit.dpToPx
import app.util.isNullString
import com.cydanix.core.common.data.live.DranoLorMember
import com.cydanix.core.common.data.live.WarningTipsBean
import com.cydanix.core.common.data.member.Member
import com.cydanix.dranolor.dranolor_api.databinding.PublicLiveThreeMicContainerBinding
import app.dranolor.api.DranoLorApi
import app.dranolor.avatarbubble.FemaleJoinedBubbleController
import app.dranolor.avatarbubble.FemaleMentorLiveProgressController
import dranolor.state.DranoLorState
import app.session2.MemberSession
import app.auth.HttpClientManager
import logging.Logger2
import httpcall.enqueueResult

class PublicLiveThreeMicContainer @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : ConstraintLayout(context, attrs, defStyleAttr), RelationView {

    companion object {
        /**
         * Shared by every instance, so a pending reward-guide id outlives this view and is read
         * again when a new container attaches. Only hideGuestRewardPoints clears it.
         */
        private var mFemaleNeedShowRewardGuideId: String? = null
    }

    private val TAG = javaClass.simpleName
    private var mIntimacyMap = hashMapOf<Int, PublicLiveIntimacyConnectView>()
    private val femaleJoinedFamilyBubbleController: FemaleJoinedBubbleController = FemaleJoinedBubbleController()
    private val femaleMentorLiveProgressController: FemaleMentorLiveProgressController = FemaleMentorLiveProgressController()
    /** ------------------ 一堆view
     */
    private var mBinding: PublicLiveThreeMicContainerBinding? = null
    private var mMaleMember: DranoLorMember? = null
    private var mFemaleMember: DranoLorMember? = null
    private var mSelf: Member? = null
    private var mSmallMicItemMap = hashMapOf<Int, PublicLiveMicItemView>()
    private var hasCheck = false
    private var isBlackRoom = false
    private var isShowingRedPacketGuide = false
    fun getOwnerAvatar(): View? = mBinding?.micOwner

    //重新播
    fun checkResumeFemaleRedPacketGuide(){
        // Restarts only a guide that should be showing but has stopped, so a running animation is
        // not restarted.
        if(isShowingRedPacketGuide && mBinding?.svgaRedPacketGuide?.isAnimating == false){
            mBinding?.svgaRedPacketGuide?.setmLoops(-1)
            mBinding?.svgaRedPacketGuide?.showEffect("public_live_red_pacakge_mic_guide.svga", null)
        }
    }

    fun hideGuestRewardPoints() {
        mBinding?.layoutGuestRewardPoints?.visibility = GONE
        stopGuestRewardTimer()
        mFemaleNeedShowRewardGuideId = null
    }

    fun hiddenBuff(targetUid: String?) {
        mSmallMicItemMap.forEach {
            // Items with no bound id are skipped before comparing with targetUid.
            if (!isNullString(it.value?.getBindData()?.id)) {
                if (it.value?.getBindData()?.id == targetUid) {
                    it.value?.hiddenBuff()
                }
            }
        }
    }

    private var mCloseWarning = false
    fun checkWarningTips() {
        // Only the room owner requests tips, and only until the warning is closed. A null response
        // is ignored.
        if (DranoLorState.getCurrentRoom()?.checkIsOwner(MemberSession.getUid()) == true && !mCloseWarning) {
            HttpClientManager.create(DranoLorApi::class.java).getPublicPromote("live_room").enqueueResult {
                onSuccess {
                    val bean: WarningTipsBean = it ?: return@onSuccess
                    Logger2.log(TAG, "checkWarningTips::bean:$bean")
                }
            }
        }
    }

    fun notifyItemsSoundEffect(speakIds: ArrayList<String>) {
        speakIds.forEach { uId ->
            if (uId == mMaleMember?.id && mMaleMember?.isMicOpen == true) {
                mBinding?.micMale?.startSpeakSound()
            }
            if (uId == mFemaleMember?.id && mFemaleMember?.isMicOpen == true) {
                mBinding?.micFemale?.startSpeakSound()
            }
            val targetOwnerId = DranoLorState.getCurrentRoom()?.ext?.getLeader()?.id
            val ownerSortInfo = DranoLorState.getCurrentRoom()?.getMicStateInfoByMemberId(targetOwnerId)
            val ownerMember = DranoLorState.getCurrentRoom()?.getMemberById(targetOwnerId)
            // The owner seat only animates when the leader actually sits on mic 1 with the mic
            // open.
            if (uId == targetOwnerId && ownerSortInfo?.mic_num == 1 && ownerMember?.isMicOpen == true) {
                mBinding?.micOwner?.startSpeakSound()
            }
            //多人坑
            mSmallMicItemMap.forEach {
                if (it.value?.getBindData()?.id == uId) {
                    it.value?.notifySoundEffect()
                }
            }
        }
    }

    // 女性用户且 family_role 为 5 或 4 时展示男嘉宾红包进度，否则隐藏
    fun onMaleMemberRedPackageProgressChange(member: Member?) {
        // The progress is shown only for the current male guest, to a female self with family_role
        // 4 or 5, outside a black room. Every other case falls through and hides it.
        if (mMaleMember?.id == member?.id && mSelf?.isFemale() == true && !isBlackRoom &&
                (mSelf?.family_role == 5 || mSelf?.family_role == 4)) {
            val maleMember = mMaleMember
            // This writes into the stored male member itself, so later binds of mMaleMember also
            // see the new carry_award.
            maleMember?.carry_award = member?.carry_award
            mBinding?.maleRedPackageProgress?.bindData(maleMember)
            return
        }
        mBinding?.maleRedPackageProgress?.visibility = GONE
    }

    fun findPetPosition(petId: Int): Pair<Int, Int>? {
        var position: Pair<Int, Int>? = null
        // HashMap order is unspecified, so if several visible intimacy views carry the same pet
        // id, whichever is iterated last wins.
        for ((index, view) in mIntimacyMap) {
            val intimacyData = view?.getIntimacyData()
            Logger2.log(TAG, "findPetPosition::index:$index::petId:$petId," +
                    "intimacyData:${intimacyData?.pet?.pet_id},uids:${intimacyData?.uids},leftMember:${view?.getMLeftMember()?.id},rightMember:${view?.getMRightMember()?.id}")
            if (view?.visibility == View.VISIBLE) {
                if (intimacyData?.pet?.pet_id == petId) {
                    val position2 = IntArray(2)
                    view.getSpineView()?.getLocationOnScreen(position2)
                    // The result is offset from the spine view's top-left screen corner by 36dp
                    // right and 20dp down. For example, a corner at (100, 300) gives (100 + 36dp,
                    // 300 + 20dp).
                    val x = position2[0] + 36.dpToPx()
                    val y = position2[1] + 20.dpToPx()
                    position = Pair(x, y)
                }
            }
        }
        return position
    }

    fun getAvatarTop(): Int {
        val location = intArrayOf(0, 0)
        mBinding?.avatarContainer?.getLocationOnScreen(location)
        // This is the vertical centre of the avatar row on screen. It is 0 when there is no
        // binding.
        return location[1] + (mBinding?.avatarContainer?.height ?: 0) / 2
    }

    fun getMic4View(): PublicLiveMicItemView? = mBinding?.mic4

    fun getMic5View(): PublicLiveMicItemView? = mBinding?.mic5

    fun getMic6View(): PublicLiveMicItemView? = mBinding?.mic6

    fun getHasCheck(): Boolean {
        return hasCheck
    }

    fun getMBinding(): PublicLiveThreeMicContainerBinding? = mBinding

    fun onDestroy() {
        mIntimacyMap.forEach { (_, item) ->
            item?.onDestroy()
        }
        femaleJoinedFamilyBubbleController.dismissBubble()
        femaleMentorLiveProgressController.release()
    }

    public override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Re-shows the guest reward points after reattach only when the pending id belongs to the
        // current female member and the layout is still hidden. This avoids a second show while it
        // is visible.
        if (mFemaleMember != null && mFemaleNeedShowRewardGuideId != null && mFemaleNeedShowRewardGuideId == mFemaleMember?.id &&
                mBinding?.layoutGuestRewardPoints?.visibility == GONE) {
            checkShowGuestRewardPoints(mFemaleMember?.id)
        }
    }

    public override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        when (changedView) {
            // Ancestor visibility changes also arrive here. Only this view turning GONE stops the
            // countdowns; INVISIBLE leaves them running.
            this -> {
                when (visibility) {
                    GONE -> {
                        stopCountDown()
                        stopFemaleCountDown()
                    }
                }
            }
        }
    }

    fun getFemaleAvatar(): View? = mBinding?.micFemale

    fun getMaleAvatar(): View? = mBinding?.micMale

}
