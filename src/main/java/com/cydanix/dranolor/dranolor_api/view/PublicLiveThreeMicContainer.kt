package com.cydanix.dranolor.dranolor_api.view

import android.content.Context
import android.graphics.Color
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout
import com.cydanix.core.common.data.gift.Gift
import com.cydanix.core.common.data.live.DranoLorMember
import com.cydanix.core.common.data.member.Member
import com.cydanix.feature.common.bean.bean.dranolor.PublicLiveMicStateInfo
import com.cydanix.feature.config.bean.OnMicRpkConfigBean
import com.cydanix.dranolor.dranolor_api.DranolorApiConstants
import com.cydanix.dranolor.dranolor_api.databinding.PublicLiveThreeMicContainerBinding

import relation.RelationWidgetView

import app.dranolor.PersonIntimacyRelations

import presenter.FriendLivePresenter

import app.dranolor.avatarbubble.FemaleJoinedBubbleController
import app.dranolor.avatarbubble.FemaleMentorLiveProgressController

import listener.MicOperateListener

import app.kit.dp2px
import app.kit.dpToPx

import logging.Logger2

class PublicLiveThreeMicContainer @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), RelationWidgetView {
    private val TAG = "PublicLiveThreeMicContainer"

    /**
     * -1 marks that no relation decor has been applied yet, so the first call always resets.
     */
    private var mAppliedDecorRelation = -1
    private var mAppliedDecorRes = 0
    private var mAppliedDecorLevel = 0

    companion object {

        // 女嘉宾需要的引导id
        private var mFemaleNeedShowRewardGuideId: String? = null

    }

    private var mOperateListener: MicOperateListener? = null

    private var mPresenter: FriendLivePresenter? = null

    private var onMicConfig: OnMicRpkConfigBean? = null

    private var mMaleMember: DranoLorMember? = null
    private var mFemaleMember: DranoLorMember? = null

    private var mCpGift: Gift? = null
    private var mFriendGift: Gift? = null
    private var mBosomFriendGift: Gift? = null
    private var mOtherGift: Gift? = null

    private fun adjustViewWhenConnect(conncet: Boolean) {
        if (conncet) {
            val leftGirdLp = mBinding?.leftGrid?.layoutParams as? FrameLayout.LayoutParams
            leftGirdLp?.leftMargin = 30.dpToPx()
            val rightGridLp = mBinding?.rightGrid?.layoutParams as? FrameLayout.LayoutParams
            rightGridLp?.rightMargin = 30.dpToPx()
        } else {
            val leftGirdLp = mBinding?.leftGrid?.layoutParams as? FrameLayout.LayoutParams
            leftGirdLp?.leftMargin = 0
            val rightGridLp = mBinding?.rightGrid?.layoutParams as? FrameLayout.LayoutParams
            rightGridLp?.rightMargin = 0
        }
    }

    private fun applyRelationMicDecor(relation: Int, level: Int) {
        // Only relation 1 uses the pair decor; every other value uses the single decor.
        val isCouple = relation == 1
        // Levels below 1 are treated as 1 when choosing the decor.
        val safeLevel = level.coerceAtLeast(1)
        val binding = mBinding ?: return
        val bgView = binding.relationDecorBg ?: return
        val micView = binding.guestMic ?: return
        val decorRes = if (isCouple) {
            IntimacyDecor.DecorResolver.pairDecor(safeLevel, true)
        } else {
            IntimacyDecor.DecorResolver.singleDecor(safeLevel, true)
        }
        // Any change of resource, relation or level, or a hidden decor, forces a full re-apply.
        val needDecorReset = bgView.visibility != View.VISIBLE ||
            mAppliedDecorRes != decorRes ||
            mAppliedDecorRelation != relation ||
            mAppliedDecorLevel != safeLevel
        // The same decor is already shown: only re-align it with the mic
        if (!needDecorReset) {
            bgView.post {
                syncRelationDecorToMicBottom(bgView, micView)
            }
            return
        }
        bgView.apply {
            adjustViewBounds = true
            scaleType = ImageView.ScaleType.FIT_CENTER
            // Runs before applyEstimatedDecorLift, so the estimate reads the new drawable's
            // intrinsic size.
            if (mAppliedDecorRes != decorRes) {
                setImageResource(decorRes)
            }
            mAppliedDecorRes = decorRes
            mAppliedDecorRelation = relation
            mAppliedDecorLevel = safeLevel
        }
        val sidePadding = if (isCouple) 16.dp2px() else 0
        (bgView.layoutParams as? LayoutParams)?.apply {
            height = LayoutParams.WRAP_CONTENT
            topMargin = 0
            // Negative margins let the couple decor overhang the container by 16dp on each side.
            marginStart = -sidePadding
            marginEnd = -sidePadding
            topToTop = DranolorApiConstants.micTopAnchorId
            // Only the top stays anchored, so the wrap-content height grows downward from the mic
            // anchor.
            bottomToBottom = LayoutParams.UNSET
            applyEstimatedDecorLift(bgView, micView, this)
            bgView.layoutParams = this
        }
        bgView.visibility = View.VISIBLE
        // Deferred to after layout so the mic has real bounds for the final alignment.
        bgView.post {
            syncRelationDecorToMicBottom(bgView, micView)
        }
        (mBinding?.micInfoLayout?.layoutParams as? MarginLayoutParams)?.apply {
            // Skips reassigning layout params when the margin is already set, avoiding an extra
            // layout pass.
            if (topMargin != -10.dp2px()) {
                topMargin = -10.dpToPx()
                mBinding?.micInfoLayout?.layoutParams = this
            }
        }
        mBinding?.defaultDecorBg?.visibility = View.GONE
        mBinding?.guestMic?.setBackgroundResource(0)
        mBinding?.guestMicBg?.setBackgroundResource(0)
        applyGuestNicknameColor(if (isCouple) Color.parseColor("#333333") else Color.WHITE)
        applyGuestNicknameLift(if (isCouple) 8 else 0)
    }

    private fun applyGuestNicknameColor(color: Int) {
        mBinding?.firstGuestNickname?.setTextColor(color)
        mBinding?.secondGuestNickname?.setTextColor(color)
        mBinding?.thirdGuestNickname?.setTextColor(color)
        mBinding?.fourthGuestNickname?.setTextColor(color)
    }

    private fun applyGuestNicknameLift(liftDp: Int) {
        // The negative translation raises the first two name rows; couples lift 8dp, others 0.
        val liftPx = (-liftDp).dpToPx().toFloat()
        mBinding?.firstGuestNameLayout?.translationY = liftPx
        mBinding?.secondGuestNameLayout?.translationY = liftPx
    }

    // Estimates the decor height from the drawable's aspect ratio and lifts the decor above the mic before layout
    private fun applyEstimatedDecorLift(decorView: ImageView, micView: View, decorLp: MarginLayoutParams) {
        // Before the mic's first layout its height is 0, so a 140dp default stands in.
        val micHeight = micView.height.takeIf { it > 0 } ?: 140.dp2px()
        // Falls back to the screen width minus 32dp when the parent is not laid out yet.
        val parentWidth = (decorView.parent as? View)?.width?.takeIf { it > 0 }
            ?: (resources.displayMetrics.widthPixels - 32.dpToPx())
        // The negative couple margins widen the decor beyond the parent; clamped to 1 so the
        // estimate stays positive.
        val targetWidth = (parentWidth - decorLp.marginStart - decorLp.marginEnd).coerceAtLeast(1)
        val drawable = decorView.drawable
        val intrinsicWidth = drawable?.intrinsicWidth ?: 0
        val intrinsicHeight = drawable?.intrinsicHeight ?: 0
        val estimatedDecorHeight = if (intrinsicWidth > 0 && intrinsicHeight > 0) {
            (targetWidth.toLong() * intrinsicHeight / intrinsicWidth).toInt()
        } else {
            // Used when no drawable or no intrinsic size is available.
            160.dp2px()
        }
        // Unary minus applies after the clamp, so the lift is never positive: a 200px decor over a
        // 140px mic gives -60 (moved up), and a decor no taller than the mic gives 0.
        val liftPx = -(estimatedDecorHeight - micHeight).coerceAtLeast(0)
        decorView.translationY = liftPx.toFloat()
        // Sets the same offset as margin and translation, so the decor is drawn and laid out above
        // the mic.
        decorLp.bottomMargin = liftPx
    }

    private var mGuestsIsBind = false

    // 亲密度缓存
    private var mIntimacyMap = HashMap<Int, PublicLiveIntimacyConnectView>()

    private var mFriendStepList: MutableList<String>? = null

    private fun bindAllRelations() {
        Logger2.debug(TAG, "bindAllRelations")

        mIntimacyMap.forEach { (t, u) ->
            Logger2.debug(TAG, "bindAllRelations::flIntimacy" + "$t::left=${u?.mLeftMember?.nickname},right=${u?.mRightMember?.nickname}")
            // A pair missing either member is unbound and hidden rather than queried.
            if (u == null || u.mLeftMember == null || u.mRightMember == null) {
                u?.bind(null)
                u?.visibility = View.GONE
                Logger2.debug(TAG, "bindAllRelations::flIntimacy" + "$t gone")
            } else {
                u.visibility = View.VISIBLE
                PersonIntimacyRelations.bindRelation(
                        Pair(u.mLeftMember, u.mRightMember),
                        RelationBind(u, this, t)
                )
            }
        }
    }

    private val femaleJoinedFamilyBubbleController = FemaleJoinedBubbleController()
    private val femaleMentorLiveProgressController = FemaleMentorLiveProgressController()

    private var mCloseWarning = false
    private var isShowingRedPacketGuide = false
    private var mBinding: PublicLiveThreeMicContainerBinding? = null
    private var mSelf: Member? = null
    private var mIsFindFemaleCountdown = false
    private var mCountdownTimer: CountDownTimer? = null
    private var mFindFemaleCountdownTimer: CountDownTimer? = null
    private var showInviteJoinFamilyTimer: CountDownTimer? = null
    private var hasCheck = false
    private var mIsCountdown = false
    private var isBlackRoom = false

    private fun bindData(info: PublicLiveMicStateInfo?, member: DranoLorMember?, isActiving: Boolean, isBlind: Boolean = false) {
        Logger2.debug(TAG, "bindData :: member${member?.nickname}")
        // A null info binds slot 0.
        val index = info?.mic_num ?: 0
        mSmallMicItemMap[index]?.bindData(member, isActiving, info, false, isBlind)
        // The listener captures this slot's index, so operations report the mic number bound here.
        mSmallMicItemMap[index]?.setItemOperateListener(object : PublicLiveMicItemView.ItemOperateListener {
            override fun onMicAction(m: DranoLorMember, info: PublicLiveMicStateInfo) {
                mOperateListener?.onMicOperate(index, m, info)
            }

            override fun onMemberClick(member: DranoLorMember) {
                mOperateListener?.clickEdit(index, member)
            }
        })
    }

    private var mSmallMicItemMap = HashMap<Int, PublicLiveMicItemView>()
}
