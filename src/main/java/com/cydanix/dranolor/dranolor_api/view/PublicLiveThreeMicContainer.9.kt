package com.cydanix.dranolor.dranolor_api.view

import android.os.CountDownTimer
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout
import com.cydanix.core.common.data.live.DranoLorMember
import com.cydanix.feature.config.bean.OnMicRpkConfigBean
import com.cydanix.dranolor.dranolor_api.R
import com.cydanix.dranolor.dranolor_api.databinding.PublicLiveThreeMicContainerBinding
import com.cydanix.dranolor.dranolor_api.dialog.PublicLiveSingleBtnDialog

import app.dranolor.view.RelationView

import presenter.ListUtils

import app.env.ToastUtils
import imageload.ImageLoader
import app.navigation.DefaultNavigator
import app.util.isNullString
import dranolor.state.DranoLorState
import logging.Logger2

class PublicLiveThreeMicContainer : ConstraintLayout, RelationView {

    private val TAG = PublicLiveThreeMicContainer::class.java.simpleName
    private var mBinding: PublicLiveThreeMicContainerBinding? = null
    private var mPresenter: ListUtils? = null

    private var onMicConfig: OnMicRpkConfigBean? = null // 在麦配置

    private lateinit var mFriendStepList: MutableList<String>

    // true 黑房，false 普通房
    private var isBlackRoom = false

    private var showInviteJoinFamilyTimer: CountDownTimer? = null // 展示邀请用户加入家族弹框定时器

    private var isShowingRedPacketGuide = false

    private fun showRightRelationButton(
        showFollow: Boolean,
        avatar: String?,
        name: String?,
        badgeNum: Int
    ) {
        if (isBlackRoom) {
            mBinding?.blackRoomRelationLayout?.visibility = View.VISIBLE
            mBinding?.normalRelationLayout?.visibility = View.GONE
            mBinding?.blackRoomRelationDecor?.visibility = View.VISIBLE
            mBinding?.normalRelationDecor?.visibility = View.GONE
        } else {
            mBinding?.normalRelationLayout?.visibility = View.VISIBLE
            mBinding?.blackRoomRelationLayout?.visibility = View.GONE
            mBinding?.blackRoomRelationDecor?.visibility = View.GONE
            mBinding?.normalRelationDecor?.visibility = View.VISIBLE
        }
        // mFriendStepList must be initialised before this call; membership is checked by display
        // name.
        val normalRelationBtnBg = if (mFriendStepList.contains(name)) {
            if (showFollow) R.drawable.public_live_mic_relation_btn_follow_is_friend_bg else R.drawable.public_live_mic_relation_btn_unfollow_is_friend_bg
        } else {
            if (showFollow) R.drawable.public_live_mic_relation_btn_follow_normal_bg else R.drawable.public_live_mic_relation_btn_unfollow_normal_bg
        }
        mBinding?.ivNormalRelationBtnBg?.setImageResource(normalRelationBtnBg)
        val blackRoomRelationBtnBg = if (mFriendStepList.contains(name)) {
            if (showFollow) R.drawable.icon_public_live_black_room_unfollow_friend_bg else R.drawable.icon_public_live_black_room_follow_friend_bg
        } else {
            if (showFollow) R.drawable.icon_public_live_black_room_unfollow_not_friened_bg else R.drawable.icon_public_live_black_room_follow_not_friend_bg
        }
        mBinding?.ivBlackRoomRelationBtnBg?.setImageResource(blackRoomRelationBtnBg)
        if (avatar.isNullString()) {
            mBinding?.ivNormalRelationAvatar?.visibility = View.GONE
            mBinding?.ivBlackRoomRelationAvatar?.visibility = View.GONE
        } else {
            if (isBlackRoom) {
                mBinding?.ivBlackRoomRelationAvatar?.visibility = View.GONE
                ImageLoader.load(mBinding?.ivBlackRoomRelationAvatar, avatar)
            } else {
                mBinding?.ivNormalRelationAvatar?.visibility = View.VISIBLE
                ImageLoader.load(mBinding?.ivNormalRelationAvatar, avatar)
            }
        }
        mBinding?.tvNormalRelationName?.text = name
        mBinding?.tvNormalRelationName?.alpha = if (showFollow) 1f else 0.3f
        mBinding?.tvBlackRoomRelationName?.text = name
        mBinding?.tvBlackRoomRelationName?.alpha = if (showFollow) 1f else 0.3f
        // 如果需要展示数量气泡
        if (badgeNum > 0) {
            if (isBlackRoom) {
                mBinding?.ivBlackRoomRelationBadge?.visibility = View.VISIBLE
            } else {
                mBinding?.ivNormalRelationBadge?.visibility = View.VISIBLE
            }
            if (isBlackRoom) {
                mBinding?.tvBlackRoomRelationBadge?.visibility = View.VISIBLE
            } else {
                mBinding?.tvNormalRelationBadge?.visibility = View.VISIBLE
            }
            // Both texts get the count whatever the room type, so switching layouts shows the same
            // number.
            mBinding?.tvNormalRelationBadge?.text = "$badgeNum"
            mBinding?.tvBlackRoomRelationBadge?.text = "$badgeNum"
        } else {
            mBinding?.ivNormalRelationBadge?.visibility = View.GONE
            mBinding?.ivBlackRoomRelationBadge?.visibility = View.GONE
            mBinding?.tvNormalRelationBadge?.visibility = View.GONE
            mBinding?.tvBlackRoomRelationBadge?.visibility = View.GONE
            mBinding?.tvNormalRelationBadge?.text = ""
            mBinding?.tvBlackRoomRelationBadge?.text = ""
        }
        // This runs after the badge step so that a relation named by this exact label never shows
        // a badge, whatever badgeNum is.
        if (mBinding?.tvNormalRelationName?.text == "加玩伴") {
            mBinding?.ivNormalRelationBadge?.visibility = View.GONE
            mBinding?.ivBlackRoomRelationBadge?.visibility = View.GONE
            mBinding?.tvNormalRelationBadge?.visibility = View.GONE
            mBinding?.tvBlackRoomRelationBadge?.visibility = View.GONE
        }
    }


    private fun startGuestRewardTimer(delayTime: Int) {
        val state = DranoLorState
        // Needs a user on mic 3 who is also a room member; otherwise no timer is set.
        val targetMic = state.getCurrentRoom()?.getMicStateInfoByMicNim(3) ?: return
        val targetMember: DranoLorMember =
            state.getCurrentRoom()?.getMemberById(targetMic.getUid()) ?: return
        // Delay in ms is the configured start second (900 if unset) minus delayTime, times 1000.
        // For example, with no config and delayTime 300 this gives (900 - 300) * 1000 = 600000 ms.
        val interval = ((getOnMicConfig()?.getLd_invite_dlg_start_second()
            ?: 900) - delayTime) * 1000L
        // If delayTime is past the configured second, no timer is started. Zero still starts one
        // that fires at once.
        if (interval < 0) {
            return
        }
        Logger2.i(TAG, "startGuestRewardTimer::delayTs::$interval")
        // Cancel any running timer first so only one countdown is ever live.
        showInviteJoinFamilyTimer?.cancel()
        showInviteJoinFamilyTimer =
            GuestRewardTimer(interval, this, targetMember)
        showInviteJoinFamilyTimer?.start()
    }

    private fun stopGuestRewardTimer() {
        showInviteJoinFamilyTimer?.cancel()
        // Null the field so a later stop or restart finds nothing to cancel.
        showInviteJoinFamilyTimer = null
    }

    private fun syncRelationDecorToMicBottom(decorView: ImageView, micBottomView: View) {
        // A hidden decor is not repositioned.
        if (decorView.visibility != View.VISIBLE) {
            return
        }
        // 两个视图都已有高度后再同步
        if (decorView.height > 0 && micBottomView.height > 0) {
            // The decor rises by how much taller it is than the mic bottom, never below zero. For
            // example, decor 120 px and mic bottom 80 px gives margin 40, translationY -40 and
            // bottomMargin -40.
            val margin = (decorView.height - micBottomView.height).coerceAtLeast(0)
            val targetTranslationY = (-margin).toFloat()
            // Skips the write when the value already matches, so repeated calls cause no extra
            // invalidation.
            if (decorView.translationY != targetTranslationY) {
                decorView.translationY = targetTranslationY
            }
            val layoutParams = decorView.layoutParams
            // Only reassigns the params when the margin actually changes, since each reassignment
            // requests a new layout.
            if (layoutParams is ViewGroup.MarginLayoutParams &&
                layoutParams.bottomMargin != -margin
            ) {
                // 修改 bottomMargin 后重新设置布局参数
                layoutParams.bottomMargin = -margin
                decorView.layoutParams = layoutParams
            }
        }
    }

    /**
     * 转移到家族大厅
     */
    private fun transferToFamilyRoom() {
        // 校验 KTV 模式
        val isKtvMode =
            DranoLorState.getCurrentRoom()?.getShow_type() == 10
        // KTV rooms (show_type 10) stop here with a toast before any dialog opens.
        if (isKtvMode) {
            ToastUtils.show("KTV模式下不能进行跳转家族操作")
            return
        }
        // Without a current fragment no dialog is shown and nothing is transferred.
        DefaultNavigator.getCurrentFragment()?.childFragmentManager?.let {
            PublicLiveSingleBtnDialog.newInstance(
                "跳转家族大厅",
                "是否转移至家族大厅，并且邀请房间所有用户进入家族大厅？",
                "确定转移"
            ) {
                // The room id is read when the user confirms, not when the dialog opens.
                mPresenter?.transferToFamilyRoom(DranoLorState.getCurrentRoom()?.id)
            }
                .show(it, "PublicLiveSingleBtnDialog")
        }
    }


    /**
     * 更新麦位红包引导
     * true 展示
     * false 不展示
     */
    private fun updateOnMicGuideView(isShow: Boolean) {
        if (isShow) {
            // Keeps the flag in step with the effect that is started or stopped below.
            isShowingRedPacketGuide = true

            // 麦位引导文案
            mBinding?.tvOnMicGuideTitle?.text = ""
            mBinding?.tvOnMicGuideDesc?.text = ""

            // 无限循环
            mBinding?.svgaOnMicGuide?.setmLoops(-1)
            mBinding?.svgaOnMicGuide?.showEffect("public_live_red_pacakge_mic_guide.svga", null)
        } else {
            isShowingRedPacketGuide = false

            mBinding?.svgaOnMicGuide?.stopEffect()
        }
    }

}
