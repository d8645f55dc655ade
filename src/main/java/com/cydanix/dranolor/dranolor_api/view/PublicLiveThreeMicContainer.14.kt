package com.cydanix.dranolor.dranolor_api.view

import android.content.Context
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.dranolor.avatarbubble.FemaleJoinedBubbleController
import app.dranolor.avatarbubble.FemaleMentorLiveProgressController
import com.cydanix.core.common.data.live.DranoLorMember
import com.cydanix.core.common.data.skill.SkillBuffBean
import com.cydanix.dranolor.dranolor_api.databinding.PublicLiveThreeMicContainerBinding
import app.kit.dpToPx
import app.liveroom.LiveScoreHelper
import presenter.PublicLiveMicPresenter
import app.dranolor.RedPacketManager
import app.dranolor.view.RelationView
import dranolor.mic.DranoLorMicRepository
import app.session2.MemberSession
import dranolor.state.DranoLorState
import app.clock.Clock
import app.util.isNullString

class PublicLiveThreeMicContainer @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int =0) :
	ConstraintLayout(context, attrs, defStyle) , RelationView{

	private val TAG = "PublicLiveThreeMicContainerB a"

	private var mIntimacyMap: HashMap<Int, PublicLiveIntimacyConnectView?> = HashMap()

	private var mFriendStepList: List<String> = listOf("组密友", "CP申请中", "铁铁申请中", "闺蜜申请中", "知己申请中")

	private val femaleJoinedFamilyBubbleController = FemaleJoinedBubbleController()

	private val femaleMentorLiveProgressController = FemaleMentorLiveProgressController()

	private var mBinding: PublicLiveThreeMicContainerBinding? = null

	private var mSelf = MemberSession.storage.currentMember()

	private lateinit var mPresenter: PublicLiveMicPresenter

	private var mMaleMember: DranoLorMember? = null
	private var mFemaleMember: DranoLorMember? = null

	var mIsCountdown = false
	var mIsFindFemaleCountdown = false
	private var mCountdownTimer: CountDownTimer? = null
	private var mFindFemaleCountdownTimer: CountDownTimer? = null


	private lateinit var mSmallMicItemMap: HashMap<Int, PublicLiveMicItemView?>

	init {
		mBinding = PublicLiveThreeMicContainerBinding.inflate(LayoutInflater.from(context), this, true)

		mPresenter = PublicLiveMicPresenter(this, DranoLorMicRepository())

		mBinding?.leaderAvatar?.setPadding(0,0)
		mBinding?.leaderAvatar?.setAvatarMargin(7.dpToPx(), 4.dpToPx())
		mBinding?.leaderAvatar?.setMicEffectPadding(8.dpToPx(), 8.dpToPx())
		mBinding?.maleAvatar?.setAvatarMargin(13.dpToPx(), 5.dpToPx())
		mBinding?.femaleAvatar?.setAvatarMargin(13.dpToPx(), 5.dpToPx())

		mBinding?.leaderExpression?.setExpressionAndResultSize(48.dpToPx(), 48.dpToPx())
		mBinding?.maleExpression?.setExpressionAndResultSize(72.dpToPx(), 72.dpToPx())
		mBinding?.femaleExpression?.setExpressionAndResultSize(72.dpToPx(), 72.dpToPx())

		initListener()

		getCpGiftInfo { }

		RedPacketManager.setWithdrawCallback(){
			updateOnMicGuideView(it)
		}

		// Intimacy views are keyed 1 to 3.
		mIntimacyMap[1] = mBinding?.intimacyView1
		mIntimacyMap[2] = mBinding?.intimacyView2
		mIntimacyMap[3] = mBinding?.intimacyView3

		femaleMentorLiveProgressController.setFemaleView(mBinding?.femaleMentorProgressView)
		mSmallMicItemMap = HashMap()
	}

	fun showBuff(id: String?, bean: SkillBuffBean?) {

		mSmallMicItemMap?.entries?.forEach {
			// Items whose bound id isNullString are skipped, so they never match the given id.
			if (!it.value?.bindData?.id.isNullString()) {
				if (it.value?.bindData?.id == id) it.value?.showBuff(bean)
			}
		}
	}

	fun showGuestRewardPoints(mFemaleMemberId: String?) {
		// Goes on when no female member is bound yet, or when the id matches the bound one.
		if (mFemaleMember == null || mFemaleMemberId == mFemaleMember?.id) {
			if (DranoLorState.currentRoom?.checkIsOwner(mSelf?.id) == true) {
				// Reads the current member again here instead of using the one captured when the
				// view was built.
				val mSelf = MemberSession.storage.currentMember()
				val selfCreateFamily = mSelf?.family?.ext?.isSelfCreateFamily() ?: false
				if (!selfCreateFamily) {
					mFemaleNeedShowRewardGuideId = mFemaleMemberId
					checkShowGuestRewardPoints(mFemaleMemberId)
				}
			}
		}
	}

	fun showRandomExpression(
		targetId: String?,
		svgaName: String?,
		resultResId: Int?,
		gifUrl: String?,
	) {
		val leaderId = DranoLorState.currentRoom?.ext?.leader?.id
		val leaderMember = DranoLorState.currentRoom?.getMemberById(leaderId)

		// The leader slot wins only when the leader is actually a room member. Small mic items
		// below are checked as well, whichever big slot matched.
		if (leaderMember != null && targetId == leaderId) {
			mBinding?.leaderExpression?.showRandomExpression(svgaName, resultResId, gifUrl)
		} else if (targetId == mMaleMember?.id) {
			mBinding?.maleExpression?.showRandomExpression(svgaName, resultResId, gifUrl)
		} else if (targetId == mFemaleMember?.id) {
			mBinding?.femaleExpression?.showRandomExpression(svgaName, resultResId, gifUrl)
		}

		mSmallMicItemMap?.entries?.forEach {
			if (!it.value?.bindData?.id.isNullString()) {
				if (it.value?.bindData?.id == targetId) it.value?.showRandomExpression(
					svgaName,
					resultResId,
					gifUrl
				)
			}
		}
	}

	fun startCountDown(limitDeadline: Long?) {
		// Cancels any running timer first so two never tick at once. If the deadline has already
		// passed, the method returns with mIsCountdown left false.
		stopCountDown()

		// limitDeadline is in seconds and the clock in milliseconds. A deadline 30 s ahead gives
		// 30000 ms. A null deadline becomes 0, which always gives a negative value.
		val countdownMs = (limitDeadline ?: 0L) * 1000L - Clock.currentTimeMillis()
		if (countdownMs <= 0) return

		mCountdownTimer = MicCountDownTimer(countdownMs, this)
		mCountdownTimer?.start()
		mIsCountdown = true

		LiveScoreHelper.showScoreText(mBinding?.countdownView, false, "")
	}

	fun startFindFemaleCountDown(limitDeadline: Long?) {
		// Same order as startCountDown: stop the old timer, then compute, so a passed deadline
		// leaves mIsFindFemaleCountdown false.
		stopFemaleCountDown()

		val countdownMs =
			(limitDeadline ?: 0L) * 1000L - Clock.currentTimeMillis()
		if (countdownMs <= 0) return

		mFindFemaleCountdownTimer = FindFemaleCountDownTimer(countdownMs, this)
		mFindFemaleCountdownTimer?.start()
		mIsFindFemaleCountdown = true

		LiveScoreHelper.showScoreText(mBinding?.findFemaleCountdownView, false, "")
	}

	fun stopAllSvga() {
		mBinding?.svgaEffect1?.stopEffect()
		mBinding?.svgaEffect2?.stopEffect()
		mBinding?.svgaEffect3?.stopEffect()
		mBinding?.svgaEffect4?.stopEffect()
		mBinding?.svgaEffect5?.stopEffect()
	}

	fun stopCountDown() {
		mCountdownTimer?.cancel()
		mCountdownTimer = null
		mIsCountdown = false
	}

	fun stopFemaleCountDown() {
		mFindFemaleCountdownTimer?.cancel()
		mFindFemaleCountdownTimer = null
		mIsFindFemaleCountdown = false
	}

	companion object {
		/**
		 * Held in the companion, so the value is shared by every instance of this view and
		 * outlives any single one.
		 */
		private var mFemaleNeedShowRewardGuideId: String? = null
	}
}
