/*
 * Builds a top-anchored drop-down menu for the live room held in DranoLorState.currentRoom. The
 * menu decides which rows to show from the room's mode, type and show_type, from the current
 * member found by MemberSession.uid, and from remote config and local prefs. onCreateView inflates
 * the binding once, then runs initView (which ends in refreshRest) and after that initListener. A
 * click does one of three things: it calls a callback passed to newInstance and dismisses, it
 * sends a DranoLorApi or FleetApi request through HttpClientManager, or it flips an audio or
 * no-disturb setting and redraws those rows in place. onStart pins the window to the top at 360dp
 * high.
 */
package com.cydanix.dranolor.dranolor_api.dialog

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import com.cydanix.feature.config.bean.AppConfiguration
import com.cydanix.dranolor.dranolor_api.R
import com.cydanix.dranolor.dranolor_api.databinding.PublicLiveDialogTopMenuBinding
import com.daltavia.core.common.listeners.NoDoubleClickListener
import com.daltavia.core.uikit.component.showTextHintDialog
import com.daltavia.core.uikit.containers.BaseDialogFragment
import app.dranolor.api.DranoLorApi
import app.env.AppInfo
import app.env.ToastUtils
import cyvanex.ConfigManager
import app.core.DimenUtils
import app.badge.FamilyNoDisturbManager
import app.fishing.room.JhFishingRoomHelper
import dranolor.fleet.api.FleetApi
import dranolor.state.DranoLorState
import httpcall.request
import app.mining2.JhMiningGameController
import app.navigation.DefaultNavigator
import app.auth.HttpClientManager
import velvidor.RestaurantAudioHelper
import router.Router
import app.session2.MemberSession
import prefs.PrefsHolder
import theme.R as ThemeR
import com.cydanix.feature.common.bean.bean.dranolor.DranoLorRoom

/**
 * Top drop-down menu for a live room. Each row's visibility comes from DranoLorState.currentRoom
 * and the current member's role, and it is computed once, when the view is first built. Actions
 * are carried out through the callbacks passed to newInstance or through direct API calls.
 */
class PublicLiveTopMenuDialog : BaseDialogFragment() {

    /**
     * Kept across onCreateView calls. Once it is set, a rebuilt view reuses the same binding and
     * skips initView and initListener, so the visibility and listeners chosen the first time stay.
     * Every access is null-safe because it is null until the first inflate.
     */
    private var mBinding: PublicLiveDialogTopMenuBinding? = null

    /**
     * The callbacks are plain fields that only newInstance fills, and nothing writes them to a
     * Bundle. A fragment that the system recreates through the no-arg constructor therefore has
     * them all null, so each ?.invoke does nothing and only the dismiss runs.
     */
    private var mMinimizeCallback: (() -> Unit)? = null
    private var mReportCallback: (() -> Unit)? = null
    private var mQuitCallback: (() -> Unit)? = null
    private var mSettingCallback: (() -> Unit)? = null
    private var mLeagueChangeCallback: (() -> Unit)? = null
    private var mOwnRoomSettingCallback: (() -> Unit)? = null
    private var mClearChatCallback: (() -> Unit)? = null
    private var mHostRankCallback: (() -> Unit)? = null
    /**
     * The open-lock and close-lock pair is assigned in newInstance in the opposite order from its
     * parameters, but each value still goes into its matching field.
     */
    private var mOpenLockRoomCallback: (() -> Unit)? = null
    private var mCloseLockRoomCallback: (() -> Unit)? = null

    companion object {
        /**
         * All ten parameters share the type () -> Unit, so a positional caller that swaps two of
         * them still compiles. Named arguments keep each action tied to its row.
         */
        fun newInstance(
            reportCallback: () -> Unit,
            minimizeCallback: () -> Unit,
            quitCallback: () -> Unit,
            settingCallback: () -> Unit,
            ownRoomSettingCallback: () -> Unit,
            leagueChangeCallback: () -> Unit,
            clearChatCallback: () -> Unit,
            hostRankCallback: () -> Unit,
            openLockRoomCallback: () -> Unit,
            closeLockRoomCallback: () -> Unit
        ): PublicLiveTopMenuDialog {
            return PublicLiveTopMenuDialog().apply {
                mReportCallback = reportCallback
                mMinimizeCallback = minimizeCallback
                mQuitCallback = quitCallback
                mSettingCallback = settingCallback
                mOwnRoomSettingCallback = ownRoomSettingCallback
                mLeagueChangeCallback = leagueChangeCallback
                mClearChatCallback = clearChatCallback
                mHostRankCallback = hostRankCallback
                mCloseLockRoomCallback = closeLockRoomCallback
                mOpenLockRoomCallback = openLockRoomCallback
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    /**
     * Returns an anonymous Dialog that uses this fragment's theme. Its own onCreate sets the slide
     * animation and a transparent background before it hands the dialog to onDialogCreate. onStart
     * later replaces that background with null.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return object : Dialog(requireActivity(), theme) {
            override fun onCreate(savedInstanceState: Bundle?) {
                super.onCreate(savedInstanceState)
                //window背景，完全透明
                window?.setWindowAnimations(ThemeR.style.drawler_anim)
                window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                onDialogCreate(this)
            }

        }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // The guard makes inflation, visibility setup and listener wiring happen once per fragment
        // instance, not once per view creation.
        if (mBinding == null) {
            mBinding = PublicLiveDialogTopMenuBinding.inflate(inflater, container, false)
            initView()
            initListener()
        }
        return mBinding?.root
    }

    /**
     * A series of separate blocks that each write visibility, so a later block overrides an
     * earlier one. For example, llOwnRoomSetting is shown at 167 for an owner in mode THREE, but
     * the block at 175 hides it again when the room is also a league, hall or family room. Keep
     * this order in mind when moving blocks.
     */
    private fun initView() {
        // Only system-type rooms hide the report row. Every other room, including a null room,
        // shows it.
        if (DranoLorState.currentRoom?.room_type == DranoLorRoom.ROOM_TYPE_SYSTEM) {
            mBinding?.llReport?.visibility = View.GONE
        } else {
            mBinding?.llReport?.visibility = View.VISIBLE
        }
        // The flag turns on the reset-income row. Each room kind uses its own role check:
        // make-friends and CP-official rooms accept an owner or a manager, league rooms accept
        // only an owner, and hall rooms go through checkIsOwner. For example, a manager in a
        // league room falls through every branch and the row is hidden.
        var isLeagueRoomOwner = false
        if (DranoLorState.currentRoom?.mode == DranoLorRoom.ROOM_MODE_MAKE_FRIENDS
            && DranoLorState.currentRoom?.getMemberById(MemberSession.uid)
                ?.isRoomOwnerOrManager == true
        ) {
            isLeagueRoomOwner = true
        } else if (DranoLorState.currentRoom?.mode == DranoLorRoom.ROOM_MODE_CP_OFFICIAL
            && DranoLorState.currentRoom?.getMemberById(MemberSession.uid)
                ?.isRoomOwnerOrManager == true
        ) {
            isLeagueRoomOwner = true
        } else if (DranoLorState.currentRoom?.isLeagueRoom() == true
            && DranoLorState.currentRoom?.getMemberById(MemberSession.uid)
                ?.isRoomOwner == true
        ) {
            isLeagueRoomOwner = true
        } else if (DranoLorState.currentRoom?.isHallRoom() == true
            && DranoLorState.currentRoom?.checkIsOwner(MemberSession.uid) == true
        ) {
            isLeagueRoomOwner = true
        } else {
            mBinding?.llResetIncome?.visibility = View.GONE
        }

        if (isLeagueRoomOwner) {
            mBinding?.llResetIncome?.visibility = View.VISIBLE
        }

        val isFamilyRoomOwner =
            DranoLorState.currentRoom?.getMemberById(MemberSession.uid)?.isRoomOwner == true
        if (isFamilyRoomOwner) {
            mBinding?.llSetting?.visibility = View.GONE
            mBinding?.llLiveSetting?.visibility = View.GONE
        } else {
            mBinding?.llSetting?.visibility = View.GONE
            mBinding?.llLiveSetting?.visibility = View.GONE
        }

        // True only for the owner of a mode THREE or P6 black room. It drives the own-room
        // settings row just below.
        val isOwner =
            (DranoLorState.currentRoom?.mode == DranoLorRoom.ROOM_MODE_THREE || DranoLorState.currentRoom?.mode == DranoLorRoom.ROOM_MODE_P6_BLACK_ROOM)
                    && DranoLorState.currentRoom?.getMemberById(MemberSession.uid)?.isRoomOwner == true

        mBinding?.llOwnRoomSetting?.visibility = if (isOwner) View.VISIBLE else View.GONE


        if (DranoLorState.currentRoom?.mode == DranoLorRoom.ROOM_MODE_MAKE_FRIENDS || DranoLorState.currentRoom?.mode == DranoLorRoom.ROOM_MODE_CP_OFFICIAL) {
            mBinding?.llSetting?.visibility = View.GONE
            mBinding?.llLiveSetting?.visibility = View.GONE
        }

        // The fleet-mode row needs all three of these: a league, hall or family room; the remote
        // car_queue switch on; and canChangeFleetMode on the member. A missing config or member
        // reads as false and hides the row. When show_type is already FLEET, the label switches to
        // the closing text.
        if (DranoLorState.currentRoom?.isLeagueRoom() == true
            || DranoLorState.currentRoom?.isHallRoom() == true
            || DranoLorState.currentRoom?.isFamilyRoom() == true
        ) {
            // The cast to a nullable type accepts null, but it still throws ClassCastException if
            // get() returns a non-null object of another type.
            val configuration = ConfigManager.getAppConfig().get() as AppConfiguration?
            val isOn = configuration?.tt_ab_switch?.car_queue?.is_switch_on ?: false
            val canChangeFleetMode =
                DranoLorState.currentRoom?.getMemberById(MemberSession.uid)?.canChangeFleetMode == true
            if (canChangeFleetMode && isOn) {
                mBinding?.llFleetMode?.visibility = View.VISIBLE
                if (DranoLorState.currentRoom?.show_type == DranoLorRoom.SHOW_TYPE_FLEET) {
                    mBinding?.tvFleetMode?.text = "关闭车队模式"
                } else {
                    mBinding?.tvFleetMode?.text = "切换车队模式"
                }
            } else {
                mBinding?.llFleetMode?.visibility = View.GONE
            }

            // These three rows are forced hidden for league, hall and family rooms, whatever the
            // earlier blocks decided.
            mBinding?.llSetting?.visibility = View.GONE
            mBinding?.llLiveSetting?.visibility = View.GONE
            mBinding?.llOwnRoomSetting?.visibility = View.GONE
        } else {
            mBinding?.llFleetMode?.visibility = View.GONE
        }
        // The row is hidden first. Then only the first matching branch can show it, so a room that
        // fits two branches takes the earlier one. The role needed varies by branch: owner or
        // manager (or family room host in make-friends), owner only in THREE and P6, and
        // checkIsOwner in hall and KTV party rooms. A null member leaves the row hidden.
        mBinding?.llClearChat?.visibility = View.GONE
        if (DranoLorState.currentRoom?.mode == DranoLorRoom.ROOM_MODE_MAKE_FRIENDS) {
            val member = DranoLorState.currentRoom?.getMemberById(MemberSession.uid)
            member?.let {
                if (member.isRoomOwnerOrManager || member.isFamilyRoomHost) {
                    mBinding?.llClearChat?.visibility = View.VISIBLE
                }
            }
        } else if (DranoLorState.currentRoom?.isLeagueRoom() == true) {
            val isOwnerOrManager =
                DranoLorState.currentRoom?.getMemberById(MemberSession.uid)
                    ?.isRoomOwnerOrManager == true
            if (isOwnerOrManager) {
                mBinding?.llClearChat?.visibility = View.VISIBLE
            }
        } else if (DranoLorState.currentRoom?.mode == DranoLorRoom.ROOM_MODE_THREE) {
            val isOwner =
                DranoLorState.currentRoom?.getMemberById(MemberSession.uid)
                    ?.isRoomOwner == true
            if (isOwner) {
                mBinding?.llClearChat?.visibility = View.VISIBLE
            }
        } else if (DranoLorState.currentRoom?.mode == DranoLorRoom.ROOM_MODE_P6_BLACK_ROOM) {
            val isOwner =
                DranoLorState.currentRoom?.getMemberById(MemberSession.uid)
                    ?.isRoomOwner == true
            if (isOwner) {
                mBinding?.llClearChat?.visibility = View.VISIBLE
            }
        } else if (DranoLorState.currentRoom?.mode == DranoLorRoom.ROOM_MODE_CP_OFFICIAL) {
            val isOwnerOrManager =
                DranoLorState.currentRoom?.getMemberById(MemberSession.uid)
                    ?.isRoomOwnerOrManager == true
            if (isOwnerOrManager) {
                mBinding?.llClearChat?.visibility = View.VISIBLE
            }
        } else if (DranoLorState.currentRoom?.isHallRoom() == true) {
            val isOwner =
                DranoLorState.currentRoom?.checkIsOwner(MemberSession.uid) == true
            if (isOwner) {
                mBinding?.llClearChat?.visibility = View.VISIBLE
            }
        } else if (DranoLorState.currentRoom?.mode == DranoLorRoom.ROOM_MODE_KTV_PARTY) {
            val isOwner =
                DranoLorState.currentRoom?.checkIsOwner(MemberSession.uid) == true
            if (isOwner) {
                mBinding?.llClearChat?.visibility = View.VISIBLE
            }
        }

        // Clear-room and the room background manager below share one rule. They are shown only to
        // an owner or manager of a CP-official room and hidden everywhere else.
        if (DranoLorState.currentRoom?.mode == DranoLorRoom.ROOM_MODE_CP_OFFICIAL) {
            val isOwnerOrManager =
                DranoLorState.currentRoom?.getMemberById(MemberSession.uid)
                    ?.isRoomOwnerOrManager == true
            if (isOwnerOrManager) {
                mBinding?.llClearRoom?.visibility = View.VISIBLE
            } else {
                mBinding?.llClearRoom?.visibility = View.GONE
            }
        } else {
            mBinding?.llClearRoom?.visibility = View.GONE
        }
        if (DranoLorState.currentRoom?.mode == DranoLorRoom.ROOM_MODE_CP_OFFICIAL) {
            val isOwnerOrManager =
                DranoLorState.currentRoom?.getMemberById(MemberSession.uid)
                    ?.isRoomOwnerOrManager == true
            if (isOwnerOrManager) {
                mBinding?.llRoomBgManage?.visibility = View.VISIBLE
            } else {
                mBinding?.llRoomBgManage?.visibility = View.GONE
            }
        } else {
            mBinding?.llRoomBgManage?.visibility = View.GONE
        }

        if (DranoLorState.currentRoom?.mode == DranoLorRoom.ROOM_MODE_THREE || DranoLorState.currentRoom?.mode == DranoLorRoom.ROOM_MODE_P6_BLACK_ROOM) {
            val isOwner =
                DranoLorState.currentRoom?.getMemberById(MemberSession.uid)
                    ?.isRoomOwner == true
            if (isOwner) {
                mBinding?.llHostRank?.visibility = View.GONE
            } else {
                mBinding?.llHostRank?.visibility = View.GONE
            }
        } else {
            mBinding?.llHostRank?.visibility = View.GONE
        }

        // Transfer-to-family is offered only to the owner of a P6 black room, and only while
        // show_type is not FLEETING. That matches the first guard in transferToFamilyRoom.
        if (DranoLorState.currentRoom?.mode == DranoLorRoom.ROOM_MODE_P6_BLACK_ROOM && DranoLorState.currentRoom?.checkIsOwner(
                MemberSession.uid
            ) == true
        ) {

            if (DranoLorState.currentRoom?.show_type != DranoLorRoom.SHOW_TYPE_FLEETING) {
                mBinding?.llTransferFamily?.visibility = View.VISIBLE
            } else {
                mBinding?.llTransferFamily?.visibility = View.GONE
            }
        } else {
            mBinding?.llTransferFamily?.visibility = View.GONE
        }
        // When the wedding-hall switch equals 1 for the owner of a league or hall room, the open
        // row is shown and the end row is hidden. The method then returns early, so the
        // isWeddingHall check below never runs for that room. Any other switch value, including a
        // null config, falls through.
        if (DranoLorState.currentRoom?.checkIsOwner(MemberSession.uid) == true
            && (DranoLorState.currentRoom?.isLeagueRoom() == true || DranoLorState.currentRoom?.isHallRoom() == true)
        ) {
            val configuration = ConfigManager.getAppConfig().get() as AppConfiguration?
            if (configuration?.wedding_hall_cfg?.wedding_hall_feature_switch_jh == 1) {
                //结婚
                mBinding?.llOpenWeddingHall?.visibility = View.VISIBLE
                mBinding?.llEndWedding?.visibility = View.GONE
                refreshRest()
                return
            }
        }
        // Reached only when the early return above did not happen. The end-wedding row shows for
        // the owner of a wedding-hall room, and both wedding rows are hidden otherwise.
        if (DranoLorState.currentRoom?.checkIsOwner(MemberSession.uid) == true
            && DranoLorState.currentRoom?.isWeddingHall() == true
        ) {
            //隐藏开启活动大厅功能，显示结束婚礼
            mBinding?.llOpenWeddingHall?.visibility = View.GONE
            mBinding?.llEndWedding?.visibility = View.VISIBLE
        } else {
            //默认隐藏
            mBinding?.llOpenWeddingHall?.visibility = View.GONE
            mBinding?.llEndWedding?.visibility = View.GONE
        }

        // Both exits of initView go through refreshRest, so the rows it handles are always set.
        refreshRest()
    }

    /**
     * Sets the rows that do not depend on the branches above, then redraws the game-audio and
     * no-disturb rows. Those two helpers are also called again after their toggles.
     */
    private fun refreshRest() {
        if (DranoLorState.currentRoom?.getMemberById(MemberSession.uid)
                ?.isSuperManager == true
        ) {
            // The super-close row depends only on the member's isSuperManager flag, not on the
            // room mode.
            mBinding?.llSuperCloseRoom?.visibility = View.VISIBLE
        } else {
            mBinding?.llSuperCloseRoom?.visibility = View.GONE
        }

        // The match row needs three things together: the viewer is the owner, a game is playing,
        // and the room is a P6 black room. Its label starts from isRecGameOpen.
        if (DranoLorState.currentRoom?.checkIsOwner(MemberSession.uid) == true) {
            if (DranoLorState.currentRoom?.isPlayingGame() == true && DranoLorState.currentRoom?.mode == DranoLorRoom.ROOM_MODE_P6_BLACK_ROOM) {
                mBinding?.llMatch?.visibility = View.VISIBLE
                refreshTvMatchState(DranoLorState.currentRoom?.isRecGameOpen() == true)
            } else {
                mBinding?.llMatch?.visibility = View.GONE
            }
        } else {
            mBinding?.llMatch?.visibility = View.GONE
        }
        // The lock pair is only for the owner of a mode THREE room. Fishing rooms hide both rows.
        // Otherwise exactly one row shows: the close row when show_type is TRAINING, and the open
        // row in every other case.
        if (DranoLorState.currentRoom?.checkIsOwner(MemberSession.uid) == true
            && DranoLorState.currentRoom?.mode == DranoLorRoom.ROOM_MODE_THREE
        ) {
            if (DranoLorState.currentRoom?.isJhFishingRoom() == true) {
                mBinding?.llOpenLockRoom?.visibility = View.GONE
                mBinding?.llCloseLockRoom?.visibility = View.GONE
            } else {
                if (DranoLorState.currentRoom?.show_type == DranoLorRoom.SHOW_TYPE_TRAINING) {
                    mBinding?.llOpenLockRoom?.visibility = View.GONE
                    mBinding?.llCloseLockRoom?.visibility = View.VISIBLE
                } else {
                    mBinding?.llOpenLockRoom?.visibility = View.VISIBLE
                    mBinding?.llCloseLockRoom?.visibility = View.GONE
                }
            }
        } else {
            mBinding?.llOpenLockRoom?.visibility = View.GONE
            mBinding?.llCloseLockRoom?.visibility = View.GONE
        }

        // A missing key reads as on because of the default of true. The click handler at 576 uses
        // the same key and default, so the icon and the toggle agree.
        val isOn = PrefsHolder.get().getBoolean("PREF_KEY_PUBLIC_LIVE_IS_MOUNT_VOICE_ON", true)
        mBinding?.ivMountVoice?.setImageResource(if (isOn) R.drawable.icon_voice_on else R.drawable.icon_voice_off)

        // The bottom-ways row is hidden every time refreshRest runs, even though initListener
        // still wires a click handler for it.
        mBinding?.llBottomWays?.visibility = View.GONE

        refreshGameAudioButtons()
        refreshMsgDisturbButtons()
    }

    /**
     * 刷新游戏音频按钮状态
     */
    private fun refreshGameAudioButtons() {
        // Outside mining, restaurant and fishing rooms, all four audio rows are hidden and the
        // method returns. Inside one, each pair shows exactly one row: the On row while the sound
        // is on and the Off row while it is off.
        val isFishing = DranoLorState.currentRoom?.isJhFishingRoom() == true
        val isRestaurant = DranoLorState.currentRoom?.isJhRestaurantRoom() == true
        val isMining = DranoLorState.currentRoom?.isJhMiningRoom() == true
        if (!isFishing && !isRestaurant && !isMining) {
            mBinding?.llGameBgmOn?.visibility = View.GONE
            mBinding?.llGameBgmOff?.visibility = View.GONE
            mBinding?.llGameSfxOn?.visibility = View.GONE
            mBinding?.llGameSfxOff?.visibility = View.GONE
            return
        }
        // The when checks mining first, then restaurant, then fishing. A room that reports more
        // than one type reads its state from the first match, and the setters at 801 and 814 use
        // the same order.
        val isBgmOn = when {
            isMining -> JhMiningGameController.isBgmOn
            isRestaurant -> RestaurantAudioHelper.isBgmOn()
            else -> JhFishingRoomHelper.isBgmOn()
        }
        mBinding?.llGameBgmOn?.visibility = if (isBgmOn) View.VISIBLE else View.GONE
        mBinding?.llGameBgmOff?.visibility = if (isBgmOn) View.GONE else View.VISIBLE
        val isSfxOn = when {
            isMining -> JhMiningGameController.isSfxOn
            isRestaurant -> RestaurantAudioHelper.isSfxOn()
            else -> JhFishingRoomHelper.isSfxOn()
        }
        mBinding?.llGameSfxOn?.visibility = if (isSfxOn) View.VISIBLE else View.GONE
        mBinding?.llGameSfxOff?.visibility = if (isSfxOn) View.GONE else View.VISIBLE
    }

    /**
     * 刷新消息免打扰按钮状态
     */
    private fun refreshMsgDisturbButtons() {
        // No-disturb is offered only in family rooms. The state is looked up by room id in
        // FamilyNoDisturbManager, and the On row is visible while no-disturb is active.
        val isFamilyRoom = DranoLorState.currentRoom?.isFamilyRoom() == true
        if (!isFamilyRoom) {
            mBinding?.llMsgDisturbOn?.visibility = View.GONE
            mBinding?.llMsgDisturbOff?.visibility = View.GONE
            return
        }
        val isDisturb = FamilyNoDisturbManager.isRoomNoDisturb(DranoLorState.currentRoom?.id)
        mBinding?.llMsgDisturbOn?.visibility = if (isDisturb) View.VISIBLE else View.GONE
        mBinding?.llMsgDisturbOff?.visibility = if (isDisturb) View.GONE else View.VISIBLE
    }

    /**
     * Most rows dismiss the menu and then act. The voice, game-audio, no-disturb and match toggles
     * keep the menu open and redraw their own rows. Fleet mode dismisses only after its request
     * succeeds.
     */
    private fun initListener() {

        mBinding?.llReport?.setOnClickListener { onReportClick() }
        mBinding?.llMinimize?.setOnClickListener { onMinimizeClick() }
        //退出房间是否变成解散房间
        var content =
            if (DranoLorState.currentRoom?.checkIsOwner(MemberSession.uid) == true) {
                if (DranoLorState.currentRoom?.show_type == DranoLorRoom.SHOW_TYPE_FLEETING)
                    "解散"
                else "退出房间"
            } else
                "退出房间"
        mBinding?.tvQuit?.text = content
        mBinding?.llQuit?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                // This handler calls the callback before dismissing. Report and minimize do the
                // opposite and dismiss first.
                mQuitCallback?.invoke()
                dismissAllowingStateLoss()
            }
        })
        //重置收益
        mBinding?.llResetIncome?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                // resetIncome reads the room id from DranoLorState, not from the view, so it still
                // has what it needs after the dismiss.
                dismissAllowingStateLoss()
                resetIncome()
            }
        })
        mBinding?.llSetting?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                // Both settings rows, here and at 455, call the same mSettingCallback.
                mSettingCallback?.invoke()
                dismissAllowingStateLoss()
            }
        })
        mBinding?.llLiveSetting?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                mSettingCallback?.invoke()
                dismissAllowingStateLoss()
            }
        })
        mBinding?.llOwnRoomSetting?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                mOwnRoomSettingCallback?.invoke()
                dismissAllowingStateLoss()
            }
        })

        //切换车队模式
        mBinding?.llFleetMode?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                // No dismiss here. A blocked guard shows a toast and leaves the menu open, and
                // only a successful request closes it.
                switchFleetMode()
            }
        })

        //清除聊天内容
        mBinding?.llClearChat?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                mClearChatCallback?.invoke()
                dismissAllowingStateLoss()
            }
        })
        mBinding?.llHostRank?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                mHostRankCallback?.invoke()
                dismissAllowingStateLoss()
            }
        })
        //跳转家族大厅
        mBinding?.llTransferFamily?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                dismissAllowingStateLoss()
                transferToFamilyRoom()
            }
        })

        //开启活动大厅
        mBinding?.llOpenWeddingHall?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                // The dismiss comes first, so a blocked attempt shows its toast with the menu
                // already closed. The checks run in this order: KTV, playing a game, PK,
                // share-screen. The first one that matches stops the action. If none matches, the
                // web page is opened through the /webview route, with the debug or release address
                // chosen by AppInfo.isDebugMode.
                dismissAllowingStateLoss()
                if (DranoLorState.currentRoom?.show_type == DranoLorRoom.SHOW_TYPE_KTV) {
                    ToastUtils.showToast("KTV模式中，不能开启活动大厅")
                    return
                }
                if (DranoLorState.currentRoom?.isPlayingGame() == true) {
                    ToastUtils.showToast("游戏中，不能开启活动大厅")
                    return
                }
                if (DranoLorState.currentRoom?.show_type == DranoLorRoom.SHOW_TYPE_PK) {
                    ToastUtils.showToast("PK中,不能开启活动大厅")
                    return
                }
                if (DranoLorState.currentRoom?.isShareScreenMode() == true) {
                    ToastUtils.showToast("投屏中，不能开启活动大厅")
                    return
                }
                val url =
                    if (AppInfo.isDebugMode()) "https://h5-test.app.example/webview/page/social/view/wedding/hall/index.html" else "https://h5.app.example/webview/page/social/view/wedding/hall/index.html"
                Router.buildRoute("/webview")
                    .putExtra("url", url)
                    .navigate()

            }
        })
        //结束婚礼
        mBinding?.llEndWedding?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                dismissAllowingStateLoss()
                endWedding()
            }
        })
        //超管关闭房间
        mBinding?.llSuperCloseRoom?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                dismissAllowingStateLoss()
                // The destructive call runs only from the confirmation dialog's confirm lambda,
                // after this menu is gone. It reads DranoLorState at that time.
                DefaultNavigator.showDialog(showTextHintDialog(false) { message("确定关闭房间吗？"); negativeButton("取消"); positiveButton("确定") { superCloseRoom() } })
            }
        })
        //匹配
        mBinding?.llMatch?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                // Sends 0 when recommended games are already open and 1 otherwise. On success the
                // label is redrawn from the type sent, not reread from the room. For example, an
                // open room sends 0 and then calls refreshTvMatchState(false). The menu stays
                // open.
                val type = if (DranoLorState.currentRoom?.isRecGameOpen() == true) 0 else 1
                changeMatchState(type) { _, _ -> refreshTvMatchState(type == 1) }
            }
        })

        mBinding?.llOpenLockRoom?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                // Both lock rows close the menu before handing off to their callback.
                dismissAllowingStateLoss()
                mOpenLockRoomCallback?.invoke()
            }
        })
        mBinding?.llCloseLockRoom?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                dismissAllowingStateLoss()
                mCloseLockRoomCallback?.invoke()
            }
        })

        mBinding?.llClearRoom?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                dismissAllowingStateLoss()
                // As with super-close, clearRoom runs only from the confirm button. By then this
                // menu has been dismissed, and the id is read from DranoLorState at that moment.
                DefaultNavigator.showDialog(showTextHintDialog(false) { message("确定清空房间吗？"); negativeButton("取消"); positiveButton("确定") { clearRoom() } })

            }
        })

        mBinding?.llRoomBgManage?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                dismissAllowingStateLoss()
                Router.buildRoute("/friend/live/cp_room_bg_manage").navigate()
            }
        })
        //语音播放 切换
        mBinding?.llMountVoice?.setOnClickListener(object : NoDoubleClickListener() {
            // Reads the stored flag, writes its inverse, and draws the icon from the new value.
            // For example, a missing key reads true, false is written, and the voice-off icon is
            // shown. The menu stays open.
            override fun onNoDoubleClick(v: View?) {
                val isOn =
                    PrefsHolder.get()
                        .getBoolean("PREF_KEY_PUBLIC_LIVE_IS_MOUNT_VOICE_ON", true)
                PrefsHolder.get().putBoolean("PREF_KEY_PUBLIC_LIVE_IS_MOUNT_VOICE_ON", !isOn)
                mBinding?.ivMountVoice?.setImageResource(if (!isOn) R.drawable.icon_voice_on else R.drawable.icon_voice_off)
            }
        })

        // 游戏音频控制
        mBinding?.llGameBgmOn?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                // The On row is showing only while the sound is on, so clicking it passes false
                // and clicking the Off row passes true. The same pattern applies to the
                // sound-effect rows and the no-disturb rows below.
                setGameBgmOn(false)
            }
        })
        mBinding?.llGameBgmOff?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                setGameBgmOn(true)
            }
        })
        mBinding?.llGameSfxOn?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                setGameSfxOn(false)
            }
        })
        mBinding?.llGameSfxOff?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                setGameSfxOn(true)
            }
        })

        // 消息免打扰
        mBinding?.llMsgDisturbOn?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                toggleMsgDisturb(false)
            }
        })
        mBinding?.llMsgDisturbOff?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                toggleMsgDisturb(true)
            }
        })
        mBinding?.llBottomWays?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                dismissAllowingStateLoss()
                // The second dialog is shown through DefaultNavigator after this menu is
                // dismissed.
                DefaultNavigator.showDialog(PublicLiveBottomWaysDialog.newInstance())
            }
        })
    }


    private fun onReportClick() {
        // Report and minimize both dismiss before their callback runs, so the callback sees the
        // menu already closing.
        dismissAllowingStateLoss()
        mReportCallback?.invoke()
    }

    private fun onMinimizeClick() {
        dismissAllowingStateLoss()
        mMinimizeCallback?.invoke()
    }

    /**
     * 匹配变更
     */
    private fun changeMatchState(type: Int, callback: ((Int?, Boolean?) -> Unit)? = null) {
        HttpClientManager.getService(DranoLorApi::class.java)
            .switchRecommend(
                DranoLorState.currentRoom?.id,
                type
            )
            .request { onSuccess { callback?.invoke(type, true) } }
    }

    /**
     * 切换车队模式
     */
    private fun switchFleetMode() {
        // The guards run in a fixed order (KTV, playing a game, PK, share-screen, pretend-CP), and
        // the first match shows its toast and stops. A room already in FLEET show_type sends mode
        // 2, and any other room sends 1. A non-numeric or null id becomes a null roomId. On
        // success the menu only dismisses, and the label is not redrawn.
        val room = DranoLorState.currentRoom
        if (room?.show_type == DranoLorRoom.SHOW_TYPE_KTV) {
            ToastUtils.showToast("KTV模式下不能切换车队模式")
            return
        }
        if (room?.isPlayingGame() == true) {
            ToastUtils.showToast("游戏过程中不能切换车队模式")
            return
        }
        if (room?.show_type == DranoLorRoom.SHOW_TYPE_PK) {
            ToastUtils.showToast("正在PK中...")
            return
        }
        if (room?.isShareScreenMode() == true) {
            ToastUtils.showToast("正在投屏中...")
            return
        }
        if (room?.show_type == DranoLorRoom.SHOW_TYPE_PRETEND_CP) {
            ToastUtils.showToast("假装CP活动进行中，不能切换车队模式")
            return
        }
        val isCarQueueRoom = room?.show_type == DranoLorRoom.SHOW_TYPE_FLEET
        val fleetMode = if (isCarQueueRoom) 2 else 1
        val api = HttpClientManager.getService(FleetApi::class.java)
        val roomId = room?.id?.toIntOrNull()
        api.setFleetMode(roomId, fleetMode).request {
            onSuccess { dismissAllowingStateLoss() }
        }
    }

    /**
     * 切换消息免打扰
     */
    private fun toggleMsgDisturb(on: Boolean) {
        // Writes the new state to FamilyNoDisturbManager and then redraws from that manager, so
        // the rows show what it now reports.
        val roomId = DranoLorState.currentRoom?.id
        FamilyNoDisturbManager.setNoDisturb(roomId, on)
        refreshMsgDisturbButtons()
    }

    /**
     * 刷新匹配后的UI设置
     */
    fun refreshTvMatchState(enable: Boolean) {
        if (enable) {
            mBinding?.ivMatch?.setImageResource(R.drawable.private_nine_live_top_menu_settings_icon)
            mBinding?.tvMatch?.text = "接受匹配"
        } else {
            mBinding?.ivMatch?.setImageResource(R.drawable.ftj_tv_start_match)
            mBinding?.tvMatch?.text = "停止匹配"
        }
    }

    /**
     * 重置收益
     */
    private fun resetIncome() {
        // toIntOrNull turns a non-numeric id into null. The empty request block means the outcome
        // is not handled in this class.
        val roomId = DranoLorState.currentRoom?.id?.toIntOrNull()
        HttpClientManager.getService(DranoLorApi::class.java)
            .resetIncome(roomId)
            .request { }
    }

    /**
     * 结束婚礼
     */
    private fun endWedding() {
        // Unlike resetIncome, the id is passed as the raw string. The same mode value goes to the
        // server and, only on success, to DranoLorState.applyRoomMode, so local state changes only
        // after the server accepts.
        val roomId = DranoLorState.currentRoom?.id
        HttpClientManager.getService(DranoLorApi::class.java)
            .endWedding(
                roomId,
                26
            )
            // The room now in the mode 26: the page applies it.
            .request { onSuccess { DranoLorState.applyRoomMode(roomId, 26) } }

    }

    /**
     * api 清空房间
     */
    fun clearRoom() {
        // Sends the room id as a string with no result handling. It is public and reached from the
        // clear-room confirmation.
        HttpClientManager.getService(DranoLorApi::class.java)
            .clearRoom(DranoLorState.currentRoom?.id)
            .request { }
    }

    /**
     * 超管关闭房间
     */
    fun superCloseRoom() {
        // Converts the id with toIntOrNull, so a non-numeric id is sent as null. It is public and
        // reached from the super-close confirmation.
        HttpClientManager.getService(DranoLorApi::class.java)
            .closeSupperRoom(DranoLorState.currentRoom?.id?.toIntOrNull())
            .request { }
    }

    /**
     * 转移模式
     */
    private fun apiTransferToFamilyRoom() {
        HttpClientManager.getService(DranoLorApi::class.java)
            .transferFamily(DranoLorState.currentRoom?.id)
            .request { }
    }

    /**
     * 转移到家族大厅
     */
    private fun transferToFamilyRoom() {
        // The guards check FLEETING, then KTV, then playing a game, and each shows a toast and
        // stops. The confirmation dialog appears only when DefaultNavigator supplies a fragment
        // manager; otherwise nothing happens. The transfer request runs only from that dialog's
        // button.
        if (DranoLorState.currentRoom?.show_type == DranoLorRoom.SHOW_TYPE_FLEETING) {
            ToastUtils.showToast("车队模式下不能进行跳转家族操作")
            return
        }
        if (DranoLorState.currentRoom?.show_type == DranoLorRoom.SHOW_TYPE_KTV) {
            ToastUtils.showToast("KTV模式下不能进行跳转家族操作")
            return
        }
        if (DranoLorState.currentRoom?.isPlayingGame() == true) {
            ToastUtils.showToast("游戏中不能跳转家族大厅")
            return
        }
        DefaultNavigator.getFragmentManager()?.let {
            PublicLiveSingleBtnDialog.newInstance(
                "跳转家族大厅",
                "是否转移至家族大厅，并且邀请房间所有用户进入家族大厅？",
                "确定转移"
            ) { apiTransferToFamilyRoom() }.show(it, "PublicLiveSingleBtnDialog")
        }
    }

    override fun onStart() {
        // Everything, including super.onStart, runs inside one try. A throw is printed and
        // swallowed, and the window lines after the failing one are skipped. Gravity is written
        // into the window's attributes object, and the later setLayout call dispatches those same
        // attributes, which applies the top gravity together with the full width and 360dp height.
        try {
            super.onStart()
            dialog?.window?.attributes?.gravity = Gravity.TOP
            dialog?.window?.setBackgroundDrawable(null)
            dialog?.window?.decorView?.setPadding(0, 0, 0, 0)
            dialog?.window?.setLayout(
                WindowManager.LayoutParams.MATCH_PARENT, DimenUtils.dpToPx(360)
            )
            dialog?.setCanceledOnTouchOutside(true)
        } catch (throwable: Throwable) {
            throwable.printStackTrace()
        }
    }


    /**
     * 设置游戏背景音乐
     */
    private fun setGameBgmOn(on: Boolean) {
        // Applies the new value to the first matching game helper, in the same order used when
        // reading. A room that is not a game room changes nothing, and the rows are then redrawn
        // from whatever the helper now reports.
        val room = DranoLorState.currentRoom
        when {
            room?.isJhMiningRoom() == true -> JhMiningGameController.isBgmOn = on
            room?.isJhRestaurantRoom() == true -> RestaurantAudioHelper.setBgmOn(on)
            room?.isJhFishingRoom() == true -> JhFishingRoomHelper.setBgmOn(on)
        }
        refreshGameAudioButtons()
    }

    /**
     * 设置游戏音效
     */
    private fun setGameSfxOn(on: Boolean) {
        // Uses the same order and behavior as setGameBgmOn, but for sound effects. The redraw
        // reads the state back from the helper rather than trusting the argument.
        val room = DranoLorState.currentRoom
        when {
            room?.isJhMiningRoom() == true -> JhMiningGameController.isSfxOn = on
            room?.isJhRestaurantRoom() == true -> RestaurantAudioHelper.setGameSfxOn(on)
            room?.isJhFishingRoom() == true -> JhFishingRoomHelper.setSfxOn(on)
        }
        refreshGameAudioButtons()
    }
}
