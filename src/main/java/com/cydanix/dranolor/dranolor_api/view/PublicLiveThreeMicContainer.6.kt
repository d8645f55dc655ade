package com.cydanix.dranolor.dranolor_api.view

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.cydanix.core.common.data.live.DranoLorMember
import com.cydanix.dranolor.dranolor_api.R
import com.cydanix.dranolor.dranolor_api.databinding.PublicLiveThreeMicContainerBinding
import liveutil.ViewTextHelper
import app.dranolor.view.RelationView

/**
 * Holds a female and a male guest slot. Each reset clears only its own slot's member, but also
 * hides views shared by both slots.
 */
class PublicLiveThreeMicContainer @JvmOverloads constructor(
    context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), RelationView {

    private var mBinding: PublicLiveThreeMicContainerBinding? = null
    private var mFemaleMember: DranoLorMember? = null
    private var mMaleMember: DranoLorMember? = null
    /**
     * While set, the male find-guest label and countdown are left as they are on reset.
     * mIsFindFemaleCountdown does the same for the female side.
     */
    private var mIsCountdown = false
    private var mIsFindFemaleCountdown = false
    private var isShowingRedPacketGuide = false

    // Clears the female guest slot and restores its idle appearance.
    private fun resetFemaleUI() {
        mFemaleMember = null
        adjustViewWhenConnect(false)
        mBinding?.femaleSeatBg?.setBackgroundResource(R.drawable.bg_female_mic_empty)
        mBinding?.ivFemaleEmptyAvatar?.visibility = View.VISIBLE
        // INVISIBLE rather than GONE keeps the container's space in the layout, so views
        // constrained to it keep their positions.
        mBinding?.femaleAvatarContainer?.visibility = View.INVISIBLE
        mBinding?.ivFemaleFrame?.visibility = View.GONE
        mBinding?.ivFemaleMicStatus?.visibility = View.GONE
        mBinding?.tvFemaleDesc?.text = getDesc(false)
        mBinding?.tvFemaleDescExtra?.text = getDesc(false)
        mBinding?.tvFemaleDesc?.typeface = Typeface.DEFAULT
        mBinding?.tvFemaleDescExtra?.typeface = Typeface.DEFAULT
        // These two assignments set the final description text: empty while the red-packet guide
        // is showing, otherwise the idle description.
        mBinding?.tvFemaleDesc?.text = if (isShowingRedPacketGuide) "" else getDesc(false)
        mBinding?.tvFemaleDescExtra?.text = if (isShowingRedPacketGuide) "" else getDesc(false)
        mBinding?.femaleInfoLayout?.visibility = View.GONE
        mBinding?.femaleTagLayout?.visibility = View.GONE
        mBinding?.femaleGiftLayout?.visibility = View.GONE
        mBinding?.femaleEmptyLayout?.visibility = View.VISIBLE
        // Clearing either slot removes the connect line and relation link, even if the other slot
        // is still occupied.
        mBinding?.ivConnectLine?.visibility = View.GONE
        mBinding?.relationLinkLayout?.visibility = View.GONE
        hideRelationMicDecor()
        mBinding?.femaleSpeakingWave?.visibility = View.GONE
        mBinding?.femaleNameLayout?.visibility = View.GONE
        mBinding?.femaleLevelView?.visibility = View.GONE
        mBinding?.femaleBadgeView?.visibility = View.GONE
        hideGuestRewardPoints()
        if (canShowFindGuest()) {
            mBinding?.femaleFindGuestLayout?.visibility = View.VISIBLE
            // A running find-guest countdown owns this label and countdown view, so they are reset
            // only when no countdown is active.
            if (!mIsFindFemaleCountdown) {
                mBinding?.tvFemaleFindGuest?.text = "\u5bfb\u627e\u5973\u5609\u5bbe"
                mBinding?.femaleFindGuestCountdown?.visibility = View.GONE
            }
            refreshFindGuestScoreBadges()
        } else {
            mBinding?.femaleFindGuestLayout?.visibility = View.GONE
            ViewTextHelper.bindText(mBinding?.tvFemaleScoreBadge, false, "")
        }
        mBinding?.femaleRewardLayout?.visibility = View.GONE
        mBinding?.femaleHeartView?.visibility = View.GONE
        mBinding?.ivFemaleCrown?.visibility = View.GONE
        mBinding?.ivFemaleMedal?.visibility = View.GONE
        stopAllSvga()
    }

    // Clears the male guest slot and restores its idle appearance.
    private fun resetMaleUI() {
        mMaleMember = null
        adjustViewWhenConnect(false)
        mBinding?.maleSeatBg?.setBackgroundResource(R.drawable.bg_male_mic_empty)
        mBinding?.ivMaleEmptyAvatar?.visibility = View.VISIBLE
        mBinding?.maleAvatarContainer?.visibility = View.INVISIBLE
        mBinding?.ivMaleFrame?.visibility = View.GONE
        mBinding?.ivMaleMicStatus?.visibility = View.GONE
        mBinding?.tvMaleDesc?.text = getDesc(true)
        mBinding?.tvMaleDescExtra?.text = getDesc(true)
        mBinding?.tvMaleDesc?.typeface = Typeface.DEFAULT
        mBinding?.tvMaleDescExtra?.typeface = Typeface.DEFAULT
        mBinding?.maleInfoLayout?.visibility = View.GONE
        mBinding?.maleTagLayout?.visibility = View.GONE
        mBinding?.maleGiftLayout?.visibility = View.GONE
        mBinding?.maleEmptyLayout?.visibility = View.VISIBLE
        mBinding?.tvMaleDesc?.gravity = Gravity.CENTER
        mBinding?.maleNameLayout?.visibility = View.GONE
        mBinding?.ivConnectLine?.visibility = View.GONE
        mBinding?.relationLinkLayout?.visibility = View.GONE
        hideRelationMicDecor()
        mBinding?.maleSpeakingWave?.visibility = View.GONE
        mBinding?.maleLevelView?.visibility = View.GONE
        mBinding?.maleBadgeView?.visibility = View.GONE
        if (canShowFindGuest()) {
            mBinding?.maleFindGuestLayout?.visibility = View.VISIBLE
            // A running countdown owns the male label and countdown view, so they are reset only
            // when it is not active.
            if (!mIsCountdown) {
                mBinding?.tvMaleFindGuest?.text = "\u5bfb\u627e\u7537\u5609\u5bbe"
                mBinding?.maleFindGuestCountdown?.visibility = View.GONE
            }
            refreshFindGuestScoreBadges()
        } else {
            mBinding?.maleFindGuestLayout?.visibility = View.GONE
            ViewTextHelper.bindText(mBinding?.tvMaleScoreBadge, false, "")
        }
        stopAllSvga()
    }

}
