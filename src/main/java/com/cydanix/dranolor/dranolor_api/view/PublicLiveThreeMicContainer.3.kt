package com.cydanix.dranolor.dranolor_api.view

import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.cydanix.core.common.data.live.DranoLorMember
import com.cydanix.core.common.data.member.Member
import com.cydanix.dranolor.dranolor_api.databinding.PublicLiveThreeMicContainerBinding
import com.daltavia.core.common.listeners.NoDoubleClickListener
import app.kit.dpToPx
import event.EventMessage
import eventbus.AppEventBus
import listener.MicOperateListener
import dranolor.state.DranoLorState
import presenter.ListUtils
import app.dranolor.view.RelationView
import app.env.ToastUtils

class PublicLiveThreeMicContainer : ConstraintLayout, RelationView {

  private var mBinding: PublicLiveThreeMicContainerBinding? = null

  private var mSelf: Member? = null
  private var mFemaleMember: DranoLorMember? = null
  private var mMaleMember: DranoLorMember? = null
  private var isBlackRoom: Boolean = false
  private var mOperateListener: MicOperateListener? = null
  private var mPresenter: ListUtils? = null
  var mIsCountdown = false
  var mIsFindFemaleCountdown = false
  private var mAppliedDecorRes = 0
  private var mAppliedDecorRelation = 0
  private var mAppliedDecorLevel = 0

  companion object


  /**
   * Hides the add-relation buttons on both guest seats and shows the two alternate views.
   */
  private fun hideGuestAddRelationButtons() {
    mBinding?.leftAddRelationButton?.visibility = View.GONE
    mBinding?.leftAddRelationLabel?.visibility = View.GONE
    mBinding?.leftAddRelationHint?.visibility = View.GONE
    mBinding?.leftRelationPlaceholder?.visibility = View.VISIBLE
    mBinding?.rightAddRelationButton?.visibility = View.GONE
    mBinding?.rightAddRelationLabel?.visibility = View.GONE
    mBinding?.rightAddRelationHint?.visibility = View.GONE
    mBinding?.rightRelationPlaceholder?.visibility = View.VISIBLE
  }

  /**
   * Clears the applied relation decor and restores the default seat layout and nickname style.
   */
  private fun hideRelationMicDecor() {
    // These are zeroed so the recorded decor no longer matches the hidden image.
    mAppliedDecorRes = 0
    mAppliedDecorRelation = 0
    mAppliedDecorLevel = 0
    mBinding?.relationDecorImage?.apply {
      visibility = View.GONE
      translationY = 0f
      (layoutParams as? ViewGroup.MarginLayoutParams)?.let {
        it.bottomMargin = 0
        it.topMargin = 0
        // The params are reassigned so the view picks up the margin changes.
        layoutParams = it
      }
    }
    val params = mBinding?.guestSeatsLayout?.layoutParams as? ViewGroup.MarginLayoutParams
    // The params are only reassigned when the margin differs, which avoids an extra layout pass
    // when nothing changed.
    if (params != null && params.topMargin != dpToPx(8)) {
      params.topMargin = dpToPx(8)
      mBinding?.guestSeatsLayout?.layoutParams = params
    }
    mBinding?.relationDecorOverlay?.visibility = View.GONE
    applyGuestNicknameColor(-1)
    applyGuestNicknameLift(0)
  }

  private fun initListener() {
    mBinding?.maleGuestSettingsButton?.setOnClickListener {
      AppEventBus.post(EventMessage("find_guest_settings", 0))
    }
    mBinding?.maleAvatar?.setOnClickListener(object : NoDoubleClickListener() {
      override fun onNoDoubleClick(view: View?) {
        if (mMaleMember != null) {
          AppEventBus.post(EventMessage("member_info", mMaleMember))
        }
      }
    })
    mBinding?.femaleAvatar?.setOnClickListener(object : NoDoubleClickListener() {
      override fun onNoDoubleClick(view: View?) {
        if (mFemaleMember != null) {
          AppEventBus.post(EventMessage("member_info", mFemaleMember))
        }
      }
    })
    mBinding?.femaleApplyShoutuButton?.setOnClickListener(object : NoDoubleClickListener() {
      override fun onNoDoubleClick(view: View?) {
        openApplyShoutuDialog(mFemaleMember)
      }
    })
    mBinding?.applyBaishiButton?.setOnClickListener(object : NoDoubleClickListener() {
      override fun onNoDoubleClick(view: View?) {
        // The applicant is the room leader from the room extension, resolved against the room's
        // members. It is null when there is no leader.
        val id = DranoLorState.currentRoom?.ext?.leader?.id
        val applyMember = DranoLorState.currentRoom?.getMemberById(id)
        openApplyBaishiDialog(applyMember)
      }
    })
    mBinding?.maleMicSeat?.setOnClickListener(object : NoDoubleClickListener() {
      override fun onNoDoubleClick(view: View?) {
        // The room owner never takes a guest seat by tapping it, so the tap is ignored before any
        // gender check.
        if (DranoLorState.currentRoom?.checkIsOwner(mSelf?.id) == true) {
          return
        }

        // A null self also fails this check, so an unknown user is refused the same way as a
        // female user.
        if (mSelf?.isMale() != true) {
          ToastUtils.show("您不能上这个麦位，请换一个哦")
          return
        }
        // In a black room the seat request goes through the operate listener along with the
        // current state of mic 2. If no mic area has that number, the state is passed as null.
        // Other rooms call upMic directly.
        if (isBlackRoom) {
          val micState =
            DranoLorState.currentRoom?.mic_areas?.firstOrNull { it.mic_num == 2 }
          mOperateListener?.let {
            it.operate(2, null, micState)
          }
        } else {
          mPresenter?.upMic(DranoLorState.currentRoom?.id, 2)
        }
      }
    })
    mBinding?.femaleMicSeat?.setOnClickListener(object : NoDoubleClickListener() {
      override fun onNoDoubleClick(view: View?) {
        if (DranoLorState.currentRoom?.checkIsOwner(mSelf?.id) == true
        ) {
          return
        }

        if (mSelf?.isFemale() != true) {
          ToastUtils.show("您不能上这个麦位，请换一个哦")
          return
        }

        // Same routing as the male seat, but for mic 3.
        if (isBlackRoom) {

          val micState =
            DranoLorState.currentRoom?.mic_areas?.firstOrNull { it.mic_num == 3 }
          mOperateListener?.let {
            it.operate(3, null, micState)
          }
        } else {
          mPresenter?.upMic(DranoLorState.currentRoom?.id, 3)
        }
      }
    })
    // The cover forwards its tap to the female seat, so the owner and gender checks still apply.
    mBinding?.femaleMicSeatCover?.setOnClickListener {
      mBinding?.femaleMicSeat?.performClick()
    }
    mBinding?.leftAddRelationButton?.setOnClickListener(object : NoDoubleClickListener() {
      override fun onNoDoubleClick(view: View?) {
        onLeftAddRelationClicked()
      }
    })
    // The label and the button share one handler, so either of them triggers the add-relation
    // flow.
    mBinding?.leftAddRelationLabel?.setOnClickListener(object : NoDoubleClickListener() {
      override fun onNoDoubleClick(view: View?) {
        onLeftAddRelationClicked()
      }
    })
    mBinding?.rightAddRelationButton?.setOnClickListener(object : NoDoubleClickListener() {
      override fun onNoDoubleClick(view: View?) {
        onRightAddRelationClicked()
      }
    })
    mBinding?.rightAddRelationLabel?.setOnClickListener(object : NoDoubleClickListener() {
      override fun onNoDoubleClick(view: View?) {
        onRightAddRelationClicked()
      }
    })
    mBinding?.findMaleGuestButton?.setOnClickListener(object : NoDoubleClickListener() {
      override fun onNoDoubleClick(view: View?) {
        // Find-guest taps do nothing while the male countdown runs. The payload 0 means male and 1
        // means female, matching the settings events.
        if (!mIsCountdown) {
          AppEventBus.post(EventMessage("find_guest", 0))
        }
      }
    })
    mBinding?.findFemaleGuestButton?.setOnClickListener(object : NoDoubleClickListener() {
      override fun onNoDoubleClick(view: View?) {
        if (!mIsFindFemaleCountdown) {
          AppEventBus.post(EventMessage("find_guest", 1))
        }
      }
    })
    mBinding?.femaleGuestSettingsButton?.setOnClickListener {
      AppEventBus.post(EventMessage("find_guest_settings", 1))
    }


  }

}
