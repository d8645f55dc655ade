/*
 * Drives the bottom action bar of a live room: a mic toggle, gift, interact, screen-share,
 * link-mic and game buttons, plus a state label. Each click goes out through InputViewListener.
 * initViewByData reads the given room and the member matching the stored self id to decide which
 * buttons show and which mic icon to use. It then may show a one-time mic guide popup and runs the
 * onViewChange callback. setMicState stores micState, which bindSkillBuff and hiddenSkillBuff read
 * so that a buff never replaces the icon while micState is 1 (open). applyJhFishingBar hides or
 * restores most buttons on top of that.
 */
package com.cydanix.dranolor.dranolor_api.view

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.PopupWindow
import androidx.constraintlayout.widget.ConstraintLayout
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.cydanix.core.common.data.skill.SkillBuffBean
import com.cydanix.feature.common.bean.bean.dranolor.DranoLorRoom
import com.cydanix.feature.config.bean.AppConfiguration
import com.cydanix.dranolor.dranolor_api.R
import com.cydanix.dranolor.dranolor_api.databinding.PublicLiveInputViewBinding
import com.daltavia.core.common.listeners.NoDoubleClickListener
import cyvanex.ConfigManager
import dranolor.state.DranoLorState
import app.kit.dpToPx
import kit.isContextValid
import logger.LogUtils
import app.session2.MemberSession
import prefs.PrefsHolder
import app.clock.Clock
import app.liveroom.LiveRoomTracker

class PublicLiveInputView : ConstraintLayout {

    interface InputViewListener {
        fun onMicClick()
        fun onInteractClick()
        fun onGiftClick()
        fun onJhBarClick()
        fun onScreenShareClick()
        fun onLinkMicClick()
        fun onGameClick()
    }

    /**
     * Runs only at the end of initViewByData; onViewChange replaces any earlier action.
     */
    private var onViewChangedAction: (() -> Unit)? = null
    /**
     * Read once at construction, so later lookups always use the id that was current when the view
     * was built.
     */
    private var mSelfId: String? = null

    constructor(context: Context) : this(context, null)

    /**
     * With no primary constructor, the property initializers below (mBinding = null) run before
     * this body, so the binding assigned here is kept.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        mBinding = PublicLiveInputViewBinding.inflate(LayoutInflater.from(context), this, true)
        mSelfId = MemberSession.getUid()
    }

    private var mBinding: PublicLiveInputViewBinding? = null

    // 麦位状态
    private var micState = 0
    private var mInputViewListener: InputViewListener? = null
    private var isFirst = true
    /**
     * Returns true only when all three hold: the AB switch is true, the room plays a game or mesh
     * game, and the member's ip_area equals the literal. A null room makes isPlayingGame false, so
     * the result is false.
     */
    private fun shouldHideGiftButton(room: DranoLorRoom?): Boolean {
        val appConfig: AppConfiguration? = ConfigManager.getModuleConfigLive().get()
        val isHideGiftForTianjinEnabled = appConfig?.tt_ab_switch?.live_game_hide_gift_for_tianjin_switch == true
        val isPlayingGame = (room?.isPlayingGame() == true) || (room?.isPlayingMeshGame() == true)
        val ipArea = MemberSession.getStorage().getCurrentMember().ip_area
        return isHideGiftForTianjinEnabled && isPlayingGame && ipArea == "天津"
    }

    private var popupWindow: PopupWindow? = null

    /**
     * 上麦路径引导
     */
    private fun showMicGuide(anchorView: View?) {
        // The guide needs a visible mic button and an unset flag. The flag is written before
        // showing, so an invalid context still counts as shown and the guide is never retried.
        if (mBinding?.fourthImage?.visibility == View.VISIBLE && !PrefsHolder.getUserSp().getBooleanValue("has_show_open_mic_guide")) {
            PrefsHolder.getUserSp().put("has_show_open_mic_guide", true)
            val layoutParams = ViewGroup.LayoutParams(dpToPx(64), dpToPx(34))
            val layout = FrameLayout(getContext())
            val view = ImageView(getContext())
            view.setImageResource(R.drawable.pic_guide_open_mic_layer)
            layout.addView(view, layoutParams)
            popupWindow = PopupWindow(layout, ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT).apply {
                contentView = layout
            }
            val close = layout.findViewById<ImageView>(R.id.close)
            if (close != null) {
                close.setOnClickListener {
                    popupWindow?.dismiss()
                    SensorsDataAutoTrackHelper.trackViewOnClick(it)
                }
            }
            popupWindow?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // Outside-touchable plus focusable lets a tap outside the popup dismiss it.
            popupWindow?.isOutsideTouchable = true
            popupWindow?.isFocusable = true
            context?.let {
                if (it.isContextValid()) {
                    // The negative offsets, -24 dp horizontally and -74 dp vertically, move the
                    // 64x34 dp image left of and above the mic button.
                    popupWindow?.showAsDropDown(anchorView, dpToPx(-24), dpToPx(-74))
                }
            }
        }
    }

    /**
     * While fishing, every button and label is hidden. Otherwise only stateText, layout and the
     * gift button come back, and screen share, link mic and game stay hidden. The gift button
     * returns without checking shouldHideGiftButton.
     */
    fun applyJhFishingBar(isFishing: Boolean) {
        mBinding?.apply {
            if (isFishing) {
                stateText.visibility = View.GONE
                layout.visibility = View.GONE
                secondImage.visibility = View.GONE

                fifthImage.visibility = View.GONE
                thirdImage.visibility = View.GONE
                sixthImage.visibility = View.GONE
                fourthImage.visibility = View.GONE

            } else {
                stateText.visibility = View.VISIBLE
                layout.visibility = View.VISIBLE
                secondImage.visibility = View.VISIBLE

                fifthImage.visibility = View.GONE
                thirdImage.visibility = View.GONE
                sixthImage.visibility = View.GONE


                val currentRoom = DranoLorState.getCurrentRoom()
                val self = currentRoom?.getMemberById(mSelfId)
                val isOwner = currentRoom != null && currentRoom.checkIsOwner(mSelfId)
                // The owner never gets the mic button here, unlike initViewByData, which does not
                // exclude the owner.
                val isInMic = self != null && self.isInMic() && !isOwner

                fourthImage.visibility = if (isInMic) View.VISIBLE else View.GONE

            }
        }

    }


    fun bindSkillBuff(buff: SkillBuffBean) {
        val currentTimeMillis = Clock.nowMillis()
        // The deadline is in seconds and is scaled to milliseconds, for example 1000 becomes
        // 1000000, before comparing with the clock.
        val endTime = buff.deadline_timestamp * 1000
        // effect_id 为 5 的 buff 到期时不在此处隐藏
        if (buff.effect_id != 5 && endTime <= currentTimeMillis) {
            LogUtils.info("PublicLiveInputView bindSkillBuff bind, already arrive at deadline, to hidden buff  " + LogUtils.toJson(buff))
            hiddenSkillBuff(buff)
            return
        }
        LogUtils.info("PublicLiveInputView onAddSkillBuffState " + LogUtils.toJson(buff) + ", micState:" + micState)
        mBinding?.let {
            // Effect 2 swaps the label background. Effect 3 sets the silent mic icon. Effect 5
            // sets the crown background and the plain closed icon. Both mic changes are skipped
            // while micState is 1, so an open-mic icon is kept. Other ids change nothing.
            when (buff.effect_id) {
                2 -> {
                    it.stateText.setBackgroundResource(R.drawable.bg_live_blind_ic)
                }

                3 -> {
                    if (micState != 1) {
                        it.fourthImage.setImageResource(R.drawable.public_host_micclosed_silent)
                    }
                }

                5 -> {
                    it.stateText.setBackgroundResource(R.drawable.bg_crown_mine_live_room_skill_item_ic)
                    if (micState != 1) {
                        it.fourthImage.setImageResource(R.drawable.public_host_micclosed)
                    }
                }
            }
        }
    }

    /**
     * Safe to call when no popup was ever created, because the null-safe check makes it a no-op.
     */
    fun closeMicGuide() {
        if (popupWindow?.isShowing == true) {
            popupWindow?.dismiss()
        }
    }

    fun getGiftItemView(): View? {
        return mBinding?.secondImage
    }

    /**
     * Reverts effect 2 to the crown background and effect 3 to the plain closed mic icon (unless
     * micState is 1). Effect 5, other ids and a null bean leave the view unchanged.
     */
    fun hiddenSkillBuff(bean: SkillBuffBean?) {
        LogUtils.info("PublicLiveInputView hiddenSkillBuff " + LogUtils.toJson(bean) + ", micState:" + micState)
        mBinding?.let {
            when (bean?.effect_id) {
                2 -> {
                    it.stateText.setBackgroundResource(R.drawable.bg_crown_mine_live_room_skill_item_ic)
                }

                3 -> {
                    if (micState != 1) {
                        it.fourthImage.setImageResource(R.drawable.public_host_micclosed)
                    }
                }
            }
        }
    }


    /**
     * Re-registers every click listener on each call, so calling it again after room changes
     * replaces the old handlers.
     */
    fun initViewByData(room: DranoLorRoom?) {
        val self = room?.getMemberById(mSelfId)
        mBinding?.stateText?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View) {
                mInputViewListener?.onJhBarClick()
            }
        })

        // 屏幕共享开关
        val appConfig: AppConfiguration? = ConfigManager.getModuleConfigLive().get()
        val isScreenShareSwitch = appConfig?.share_screen_switch == 1
        val isOwner = room != null && room.checkIsOwner(mSelfId)
        val isOwnerScreenShareSwitch = isScreenShareSwitch && isOwner
        val mode = room?.mode
        // Screen share is hidden in mode THREE, and in the P6 black room unless the config switch
        // equals 1 and the self member is the owner.
        mBinding?.fifthImage?.visibility = if (mode == DranoLorRoom.ROOM_MODE_THREE || (mode == DranoLorRoom.ROOM_MODE_P6_BLACK_ROOM && !isOwnerScreenShareSwitch)) View.GONE else View.VISIBLE
        mBinding?.fifthImage?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View) {
                mInputViewListener?.onScreenShareClick()
            }
        })
        //连火
        mBinding?.thirdImage?.visibility = if (mode != DranoLorRoom.ROOM_MODE_THREE && room?.isPlayingGame() != true && room?.room_type != DranoLorRoom.ROOM_TYPE_SYSTEM && DranoLorState.getCurrentRoom()?.getMemberById(mSelfId)?.isInMic() == true) {
            View.VISIBLE
        } else {
            View.GONE
        }
        mBinding?.thirdImage?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View) {
                mInputViewListener?.onLinkMicClick()
            }
        })

        //游戏
        mBinding?.sixthImage?.visibility = if (mode != DranoLorRoom.ROOM_MODE_THREE && mode != DranoLorRoom.ROOM_MODE_KTV_PARTY && room?.isPlayingGame() != true && room?.room_type != DranoLorRoom.ROOM_TYPE_SYSTEM) {
            View.VISIBLE
        } else {
            View.GONE
        }
        mBinding?.sixthImage?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View) {
                mInputViewListener?.onGameClick()
            }
        })

        // 礼物
        mBinding?.secondImage?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View) {
                // A missing room or title tracks an empty title instead of skipping the event.
                val trackTitle = DranoLorState.getCurrentRoom()?.getLiveTitle() ?: ""
                LiveRoomTracker.trackAppClick(trackTitle, "gift")
                mInputViewListener?.onGiftClick()
            }
        })
        mBinding?.secondImage?.visibility = if (shouldHideGiftButton(room)) View.GONE else View.VISIBLE
        // 互动
        mBinding?.layout?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View) {
                mInputViewListener?.onInteractClick()
            }
        })
        // Visibility depends only on the self member being in the mic and the mode not being
        // THREE. A null room hides the button.
        mBinding?.fourthImage?.visibility = if (self?.isInMic() == true && mode != DranoLorRoom.ROOM_MODE_THREE) {
            View.VISIBLE
        } else {
            View.GONE
        }
        val roomManager = DranoLorState.getRoomManager()
        // Priority is open mic, then the self-mute buff (silent icon), then plain closed.
        // setMicState uses the same order.
        val imageRes = if (self?.isMicOpen == true) {
            R.drawable.public_mic_open
        } else if (roomManager?.hasSelfMuteBuff() == true) {
            R.drawable.public_host_micclosed_silent
        } else {
            R.drawable.public_host_micclosed
        }
        mBinding?.fourthImage?.setImageResource(imageRes)
        // This listener gets 0L, while the other buttons use the default constructor.
        mBinding?.fourthImage?.setOnClickListener(object : NoDoubleClickListener(0L) {
            override fun onNoDoubleClick(v: View) {
                mInputViewListener?.onMicClick()
            }
        })
        // Restaurant and mining rooms close any open guide. Every other room tries to show it,
        // anchored on the mic button.
        if (room?.isJhRestaurantRoom() == true || room?.isJhMiningRoom() == true) {
            closeMicGuide()
        } else {
            showMicGuide(mBinding?.fourthImage)
        }
        onViewChangedAction?.invoke()
    }

    fun onViewChange(action: () -> Unit) {
        onViewChangedAction = action
    }

    fun setInputViewListener(inputViewListener: InputViewListener) {
        mInputViewListener = inputViewListener
    }

    /**
     * Only the icon changes, never visibility. Value 1 means open, and any other value falls
     * through to the mute-buff check.
     */
    fun setMicState(micState: Int) {
        this.micState = micState
        val roomManager = DranoLorState.getRoomManager()
        val imageRes = if (micState == 1) {
            R.drawable.public_mic_open
        } else if (roomManager?.hasSelfMuteBuff() == true) {
            R.drawable.public_host_micclosed_silent
        } else {
            R.drawable.public_host_micclosed
        }
        mBinding?.fourthImage?.setImageResource(imageRes)
    }

    /**
     * Toggles only textView and leaves the other controls unchanged.
     */
    fun showChatDot(isShow: Boolean) {
        mBinding?.textView?.visibility = if (isShow) View.VISIBLE else View.GONE
    }
}
