/*
 * Builds the fishing-room layer that sits over a live room: a three-seat mic area drawn in one of
 * three styles, an optional row for seats 4 to 6 with links between neighbouring seats, a message
 * list and right menu that slide together as one drawer, and a loading foreground over the game
 * container. The host screen calls the companion applyUi to hide its own views and set this
 * layer's visibility from the room's fishing, popup and playing flags. setupFishingMic and
 * bindActiveFishingMic feed room data in, and intimacy results from the mic containers choose the
 * style through switchMicMode. bindViewModel starts observing the view model, initData mounts the
 * game into gameContainer, and releaseData undoes both and hides the layer. The drawer, foreground
 * and rare-notice flags are shared by the animation helpers and their end and cancel paths.
 */
package com.cydanix.dranolor.dranolor_api.fishing.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.viewModelScope
import com.cyrerex.garden.butler.JhButlerEntryView
import com.cydanix.core.common.data.live.DranoLorMember
import com.cydanix.feature.common.bean.bean.dranolor.DranoLorRoom
import com.cydanix.feature.common.bean.bean.dranolor.PublicLiveMicStateInfo
import com.cydanix.dranolor.dranolor_api.R
import com.cydanix.dranolor.dranolor_api.databinding.DranoLorJhFishingOverlayBinding
import com.cydanix.dranolor.dranolor_api.fishing.JhFishingGameViewModel
import com.cydanix.dranolor.dranolor_api.view.DranoLorRoomView
import com.cydanix.dranolor.dranolor_api.view.PublicLiveBannerView
import com.cydanix.dranolor.dranolor_api.view.PublicLiveInputView
import com.cydanix.dranolor.dranolor_api.view.PublicLiveIntimacyConnectView
import com.cydanix.dranolor.dranolor_api.view.PublicLiveMessageView
import com.cydanix.dranolor.dranolor_api.view.PublicLiveMicAvatarView
import com.cydanix.dranolor.dranolor_api.view.PublicLiveMicItemView
import com.cydanix.dranolor.dranolor_api.view.PublicLiveRedPackageView
import com.cydanix.dranolor.dranolor_api.view.PublicLiveTaskInfoEnterView
import com.cydanix.dranolor.dranolor_api.view.PublicLiveThreeMicContainer
import com.cydanix.dranolor.dranolor_api.view.PublicLiveThreeMicFishingContainer
import com.cydanix.dranolor.dranolor_api.view.PublicLiveTopView
import com.cydanix.dranolor.dranolor_api.view.RightEntryBannerView
import app.env.AppInfo
import app.env.ToastUtils
import app.kit.dpToPx
import app.fishing.room.FishingLogger
import app.dranolor.PersonIntimacyRelations
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import logging.Logger2
import app.dranolor.avatarbubble.FemaleMentorLiveProgressController
import listener.MicOperateListener
import app.fishing.preload.FishingPreloadManager
import dranolor.state.DranoLorState
import app.util.isNullString

/**
 * 钓鱼场叠加层：钓鱼麦位、小麦位行、消息/右侧菜单抽屉、加载前景与游戏容器。
 */
class JhFishingGameOverlayView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : ConstraintLayout(context, attrs, defStyle) {

    companion object {
        private const val TAG = "JhFishingGameOverlayView"
        /**
         * The foreground waits FOREGROUND_HOLD_MS and then fades for FOREGROUND_FADE_MS, so it is
         * gone about 480 ms after hideLoading.
         */
        private const val FOREGROUND_FADE_MS = 220L
        private const val FOREGROUND_HOLD_MS = 260L
        /**
         * The message list and the right menu both use this duration, so the two slide in step.
         */
        private const val SIDE_DRAWER_DURATION_MS = 220L

        /**
         * Host views are hidden whenever the current room is a fishing room, even when overlayView
         * is null. The overlay's own children are set only when it exists.
         */
        fun applyUi(
            room: DranoLorRoom?,
            mInviteRequest: View?,
            bottomLayout: View?,
            mCydaNixInfo: View?,
            mMicrophone: PublicLiveThreeMicContainer?,
            liveHostStateEntry: View?,
            overlayView: JhFishingGameOverlayView?,
            bottomExtras: List<View?>,
            mLiveTicketRankEntry: View?
        ) {
            // When this check fails, control falls through to the restore branch below. That
            // branch also runs for rooms that were never fishing rooms.
            if (AppInfo.isAnyKnownApp && room != null && room.isJhFishingRoom()) {
                mInviteRequest?.visibility = View.GONE
                bottomLayout?.visibility = View.GONE
                mCydaNixInfo?.visibility = View.GONE
                mMicrophone?.visibility = View.GONE
                liveHostStateEntry?.visibility = View.GONE
                mLiveTicketRankEntry?.visibility = View.GONE
                if (overlayView == null) {
                    FishingLogger.logMic(
                        "applyUi overlay=null hideForPopup=${room.isJhFishingCocosPopup()} " +
                            FishingLogger.describeRoom()
                    )
                    return
                }
                // A popup hides the top bar, mics, input, messages, drawer toggle, double entry
                // and right menu together, and the banner is refreshed only when they are shown.
                val hideForPopup = room.isJhFishingCocosPopup()
                val playing = room.isJhFishingPlaying()
                val visibility = if (hideForPopup) View.GONE else View.VISIBLE
                overlayView.topView.visibility = visibility
                overlayView.setFishingMicVisible(!hideForPopup, "applyUi hideForPopup=$hideForPopup")
                overlayView.inputView.visibility = visibility
                overlayView.messageView.visibility = visibility
                overlayView.messageToggle.visibility = visibility
                overlayView.doubleEntryView.applyVisible(!hideForPopup)
                overlayView.setRightMenuVisible(!hideForPopup)
                if (!hideForPopup) overlayView.bannerView.refreshVisibility()
                // The input bar gets the popup flag on every call, so it can switch its fishing
                // layout both ways.
                overlayView.inputView.applyJhFishingBar(hideForPopup)
                // 游戏进行中或 popup 期间隐藏底部额外视图
                val hideBottomMenu = playing || hideForPopup
                // These views are hidden while playing or during a popup, and shown again
                // otherwise.
                for (view in bottomExtras) {
                    view?.visibility = if (hideBottomMenu) View.GONE else View.VISIBLE
                }
                // The log line covers the visibility snapshot, so a repeat call with the same
                // state writes nothing.
                val applyLog =
                    "applyUi hideForPopup=$hideForPopup playing=$playing top=${FishingLogger.visibilityLabel(overlayView.topView.visibility)} " +
                        overlayView.micUiSnap()
                // lastApplyUiLog sits in the companion, so the duplicate check is shared by every
                // overlay instance, not kept per view.
                val prevApplyLog = lastApplyUiLog
                if (applyLog != prevApplyLog) {
                    lastApplyUiLog = applyLog
                    FishingLogger.logMic(applyLog)
                }
                // Only popup calls are checked, because that is when the mic and top views are
                // expected to be hidden.
                if (hideForPopup) {
                    overlayView.logMismatchIfNeeded("applyUi")
                }
                return
            }
            // Leaving fishing restores these host views, and only when an overlay exists.
            if (overlayView != null) {
                overlayView.setFishingMicVisible(false, "exitFishing")
                // The red package view is released when the layer leaves fishing mode. Re-entering
                // fishing does not re-create it here.
                overlayView.redPackageView.release()
                overlayView.setRightMenuVisible(false)
                mInviteRequest?.visibility = View.VISIBLE
                bottomLayout?.visibility = View.VISIBLE
                mCydaNixInfo?.visibility = View.VISIBLE
                mLiveTicketRankEntry?.visibility = View.VISIBLE
                mMicrophone?.visibility = View.VISIBLE
                liveHostStateEntry?.visibility = View.VISIBLE
            }
        }

        /**
         * Holds the last message applyUi logged, across all instances. Starts null, so the first
         * call always logs.
         */
        private var lastApplyUiLog: String? = null
    }

    /**
     * Picks which of the three mic containers is shown. NORMAL is the default and the fallback
     * whenever both guest seats are not filled.
     */
    enum class MicMode {
        NORMAL,
        CF,
        CP,
    }

    private val mBinding = DranoLorJhFishingOverlayBinding.inflate(LayoutInflater.from(context), this)
    private var mViewModel: JhFishingGameViewModel? = null
    private var mObserveJob: Job? = null
    private var mLastRoomInfo: DranoLorRoom? = null
    private var mMicOperateListener: MicOperateListener? = null
    /**
     * Called by switchMicMode after a style change, with the container that is now active, so
     * outside code can re-target that container.
     */
    var onActiveMicChanged: ((DranoLorRoomView) -> Unit)? = null

    /** 是否请求展示稀有鱼提示。 */
    var rareNoticeRequested = false

    /** 为 true 时隐藏稀有鱼提示。 */
    var rareShadowVisible = true

    /**
     * Base visibility for the three-seat mics, kept separately from the mode. A mode switch reuses
     * it instead of deciding visibility again.
     */
    private var fishingMicVisible = true

    private var mActiveMicMode: MicMode = MicMode.NORMAL
    /**
     * Follows the active container's progress view. It is re-pointed each time the active
     * container changes.
     */
    private val femaleMentorLiveProgressController = FemaleMentorLiveProgressController(subscribePromotePopup = false)
    /**
     * Keyed by seat number 4, 5 and 6. Filled once in initSmallMicViews, so a lookup for any other
     * seat number finds nothing.
     */
    private val mSmallMicItemMap: MutableMap<Int, PublicLiveMicItemView?> = mutableMapOf()
    /**
     * Keyed by link index 0 and 1. Each link joins two neighbouring small seats, as set in
     * assignSmallMicRelationMembers.
     */
    private val mSmallMicIntimacyMap: LinkedHashMap<Int, PublicLiveIntimacyConnectView?> = LinkedHashMap()
    /**
     * Mirrors the visible flag from setFishingMicVisible, so the small row is hidden whenever the
     * three-seat mics are hidden.
     */
    private var mSmallMicBaseVisible = true
    /** 侧边抽屉（消息列表、右侧菜单）是否展开。 */
    private var mSideDrawerExpanded = true
    /**
     * True from the start of a drawer slide until finishSideDrawerAnimation. While true, new
     * toggles are ignored.
     */
    private var mSideDrawerAnimating = false
    /**
     * Callback for the running slide. It is cleared before it is invoked, so it runs at most once.
     */
    private var mSideDrawerAnimEnd: (() -> Unit)? = null
    /**
     * When false, the toggle button is gone and collapse requests finish at once without moving
     * the drawer.
     */
    private var mMessageDrawerCollapseEnabled = true
    /**
     * At most one layout listener waits on the message list at a time. Each new collapse request
     * removes the previous one first.
     */
    private var mPendingCollapseListener: View.OnLayoutChangeListener? = null
    /**
     * Set while the foreground fade runs, so a second hideLoading does not restart the fade and
     * showLoading can cancel it.
     */
    private var mForegroundFadeOutPending = false

    init {
        mBinding.jhFishingRareNotice.setOnClickListener {
            ToastUtils.showToast("两个人再玩一局，必中稀有鱼")
        }
        // Before any room is bound the mode is NORMAL, so the controller starts on the normal
        // container's progress view.
        femaleMentorLiveProgressController.setFemaleView(
            getActiveFishingMic().femaleMentorLiveProgressView,
        )
        mBinding.messageViewShowHide.setOnClickListener { toggleMessageDrawer() }
    }

    /** 切换当前钓鱼麦位与小麦位行的可见性。 */
    fun setFishingMicVisible(visible: Boolean, reason: String = "applyUi") {
        // Mic visibility is applied before the base flag changes, and the small row is rebound
        // after it, so the row reads the new flag.
        applyActiveMicVisibility(visible, reason)
        mSmallMicBaseVisible = visible
        bindSmallMicRow(mLastRoomInfo)
    }

    private fun applyActiveMicVisibility(visible: Boolean, reason: String) {
        // Before and after snapshots are compared, so the log is written only when a container's
        // visibility actually changes.
        val before = micVisSnap()
        fishingMicVisible = visible
        // The rare notice depends on fishingMicVisible, so it is re-evaluated right after that
        // flag changes.
        updateRareNoticeVisibility()
        // Exactly one container can be visible: the one matching the mode, and only when visible
        // is true.
        mBinding.threeMicContainer.visibility =
            if (visible && mActiveMicMode == MicMode.NORMAL) View.VISIBLE else View.GONE
        mBinding.threeMicCfContainer.visibility =
            if (visible && mActiveMicMode == MicMode.CF) View.VISIBLE else View.GONE
        mBinding.threeMicCpContainer.visibility =
            if (visible && mActiveMicMode == MicMode.CP) View.VISIBLE else View.GONE
        val after = micVisSnap()
        if (before != after) {
            FishingLogger.logMic("micVis reason=$reason baseVisible=$visible $after ${micUiSnap()}")
        }
    }

    internal fun updateRareNoticeVisibility() {
        // Three conditions must all hold. For example, a requested notice is still hidden while
        // the mics are hidden or while rareShadowVisible is true.
        val show = rareNoticeRequested && fishingMicVisible && !rareShadowVisible
        mBinding.jhFishingRareNotice.visibility = if (show) View.VISIBLE else View.GONE
        // Positioning is posted so the notice has been measured first, because positionRareNotice
        // gives up while its width is 0.
        if (show) mBinding.jhFishingRareNotice.post { positionRareNotice() }
    }

    /**
     * Centres the notice on the midpoint between the two avatars' centres, in the effect frame's
     * coordinates. For example, avatars at window x 100 and 300, each 80 wide, have centres at 140
     * and 340, so the midpoint is 240. With the frame at x 20 that gives 220, and a 60-wide notice
     * gets x 190.
     */
    private fun positionRareNotice() {
        val sticker = mBinding.jhFishingRareNotice
        if (sticker.visibility != View.VISIBLE) return
        val male = getActiveFishingMic().maleAvatar
        val female = getActiveFishingMic().femaleAvatar
        // Any unmeasured view ends the call. The global layout listener calls this method again on
        // the next layout pass.
        if (male.width == 0 || female.width == 0 || sticker.width == 0) return
        val stageLoc = IntArray(2)
        val maleLoc = IntArray(2)
        val femaleLoc = IntArray(2)
        mBinding.effectFrame.getLocationInWindow(stageLoc)
        male.getLocationInWindow(maleLoc)
        female.getLocationInWindow(femaleLoc)
        val centerX = (maleLoc[0] + male.width / 2f + femaleLoc[0] + female.width / 2f) / 2f - stageLoc[0]
        val centerY = (maleLoc[1] + male.height / 2f + femaleLoc[1] + female.height / 2f) / 2f - stageLoc[1]
        sticker.x = centerX - sticker.width / 2f
        sticker.y = centerY - sticker.height / 2f
    }

    /**
     * Any pending fade is stopped and alpha is reset to 1, so a loading call made during the fade
     * shows the foreground fully.
     */
    fun showLoading(progress: Int) {
        cancelForegroundFadeOut()
        mBinding.actionRow.visibility = View.VISIBLE
        mBinding.actionRow.isClickable = true
        mBinding.actionRow.isFocusable = true
        mBinding.fishingGameFg.alpha = 1f
        mBinding.fishingGameFg.visibility = View.VISIBLE
        mBinding.loadingBar.visibility = View.VISIBLE
        mBinding.secondaryText.visibility = View.VISIBLE
        mBinding.primaryText.visibility = View.GONE
        // Only 0 to 100 shows a percentage. For example, -1 or 101 shows the text without a
        // number.
        mBinding.secondaryText.text = if (progress >= 0 && progress < 101) {
            "垂钓场加载中 ${progress}%"
        } else {
            "垂钓场加载中..."
        }
    }

    /**
     * The foreground is not hidden at once. fadeOutForeground holds it, fades it, and then sets it
     * to GONE.
     */
    fun hideLoading() {
        mBinding.actionRow.visibility = View.GONE
        mBinding.actionRow.isClickable = true
        mBinding.actionRow.isFocusable = true
        mBinding.loadingBar.visibility = View.VISIBLE
        mBinding.secondaryText.visibility = View.VISIBLE
        mBinding.primaryText.visibility = View.GONE
        fadeOutForeground()
    }

    /** 加载失败：保留前景便于主/次文案提示，不执行透明渐隐。 */
    fun showLoadError(reason: String) {
        Logger2.logError(TAG, "fishing load error: $reason")
        cancelForegroundFadeOut()
        mBinding.actionRow.visibility = View.VISIBLE
        mBinding.actionRow.isClickable = false
        mBinding.actionRow.isFocusable = false
        mBinding.fishingGameFg.alpha = 1f
        mBinding.fishingGameFg.visibility = View.VISIBLE
        mBinding.loadingBar.visibility = View.GONE
        mBinding.secondaryText.visibility = View.GONE
        mBinding.primaryText.visibility = View.VISIBLE
        mBinding.primaryText.text = reason
    }

    /** 绑定 ViewModel 并开始监听；同一 ViewModel 且监听仍在进行时跳过。 */
    fun bindViewModel(vm: JhFishingGameViewModel) {
        // The check compares identity, not equality. After a detach clears the job, the same view
        // model is observed again.
        if (mViewModel === vm && mObserveJob?.isActive == true) return
        mViewModel = vm
        observeData(vm)
    }

    /**
     * 把上下麦 listener 与初始 roomInfo 绑定到 3 个麦位容器与小麦位行。
     */
    fun setupFishingMic(listener: MicOperateListener?, room: DranoLorRoom?) {
        // The listener is stored so the small-seat click handlers can forward to it. They read the
        // field at click time.
        mMicOperateListener = listener
        // All three containers are wired, not just the active one, so a later mode switch needs no
        // new wiring.
        getAllFishingMics().forEach {
            it.setItemOperateListener(listener)
            it.onIntimacyRelationResolved = { intimacyRelation -> onMicIntimacyResolved(intimacyRelation) }
        }
        initSmallMicViews()
        bindActiveFishingMic(room)
    }

    /**
     * Stores the room so a later mode switch or visibility change can rebind with it.
     */
    fun bindActiveFishingMic(room: DranoLorRoom?) {
        mLastRoomInfo = room
        femaleMentorLiveProgressController.setDranoLorRoom(room)
        // If either guest seat is empty, a CF or CP style falls back to NORMAL. switchMicMode
        // already binds the room and re-points the progress view, so this path skips doing that
        // again.
        if (!bothGuestsSeated(room) && mActiveMicMode != MicMode.NORMAL) {
            switchMicMode(MicMode.NORMAL)
            bindSmallMicRow(room, true)
            return
        }
        getActiveFishingMic().bindAllData(room)
        femaleMentorLiveProgressController.setFemaleView(
            getActiveFishingMic().femaleMentorLiveProgressView,
        )
        // true asks for a server refresh of the small-seat links, not only a rebind from cached
        // relations.
        bindSmallMicRow(room, true)
    }

    /** 2、3 号麦位都已有人时返回 true。 */
    private fun bothGuestsSeated(room: DranoLorRoom?): Boolean {
        // A room without mic_areas counts as not seated. Seats are found by mic_num, not by list
        // position.
        val micAreas = room?.mic_areas ?: return false
        val second = micAreas.firstOrNull { it.mic_num == 2 }
        if (isNullString(second?.uid)) return false
        val third = micAreas.firstOrNull { it.mic_num == 3 }
        return !isNullString(third?.uid)
    }

    /** 两位嘉宾都在麦时按亲密关系类型选择麦位样式，否则回到普通样式。 */
    private fun onMicIntimacyResolved(relation: Int) {
        // Only relation 1 gives CP, and 2, 3 and 4 give CF. For example, relation 5 with both
        // guests seated gives NORMAL, and any relation gives NORMAL while a guest seat is empty.
        val mode = if (!bothGuestsSeated(mLastRoomInfo)) {
            MicMode.NORMAL
        } else {
            when (relation) {
                1 -> MicMode.CP
                2, 3, 4 -> MicMode.CF
                else -> MicMode.NORMAL
            }
        }
        switchMicMode(mode)
    }

    private fun switchMicMode(mode: MicMode) {
        val previous = mActiveMicMode
        // Repeated reports of the same relation do nothing, so there is no rebind, log or
        // callback.
        if (mode == previous) return
        mActiveMicMode = mode
        // The new container is bound with the stored room before it is shown, so it does not
        // appear with stale data.
        getActiveFishingMic().bindAllData(mLastRoomInfo)
        FishingLogger.logMic("switchMic $previous->$mode baseVisible=$fishingMicVisible ${micUiSnap()}")
        // Visibility keeps the earlier base visibility. The mismatch log on the next line records
        // when this conflicts with a popup or with the native UI state.
        applyActiveMicVisibility(fishingMicVisible, "switchMic:$previous->$mode")
        logMismatchIfNeeded("switchMic:$previous->$mode")
        femaleMentorLiveProgressController.setFemaleView(
            getActiveFishingMic().femaleMentorLiveProgressView,
        )
        onActiveMicChanged?.invoke(getActiveFishingMic())
    }

    /**
     * Fixed order: normal, CF, CP. Used wherever every container must be handled, not only the
     * active one.
     */
    private fun getAllFishingMics(): List<DranoLorRoomView> = listOf(
        mBinding.threeMicContainer,
        mBinding.threeMicCfContainer,
        mBinding.threeMicCpContainer,
    )

    private fun initSmallMicViews() {
        // Each map is filled only while it is empty, so repeated calls keep the same entries.
        // Avatar sizing below still runs on every call.
        if (mSmallMicItemMap.isEmpty()) {
            mSmallMicItemMap[4] = mBinding.micItemOne
            mSmallMicItemMap[5] = mBinding.micItemTwo
            mSmallMicItemMap[6] = mBinding.micItemThree
        }
        if (mSmallMicIntimacyMap.isEmpty()) {
            mSmallMicIntimacyMap[0] = mBinding.intimacyConnectOne
            mSmallMicIntimacyMap[1] = mBinding.intimacyConnectTwo
        }
        for (view in mSmallMicItemMap.values) {
            view?.setAvatarSize(dpToPx(36))
            view?.mPublicLiveMicAvatarView?.setAvatarMargin(dpToPx(8), dpToPx(4))
        }
    }

    private fun bindSmallMicRow(room: DranoLorRoom?, refreshRelations: Boolean = false) {
        initSmallMicViews()
        // The row appears only in a six-seat fishing room while the base mic visibility is on.
        // Otherwise every seat and link is reset.
        val visible = room?.isJhFishingSixRoom() == true && mSmallMicBaseVisible
        mBinding.smallMicRow.visibility = if (visible) View.VISIBLE else View.GONE
        if (!visible) {
            resetSmallMicItems()
            clearSmallMicRelations()
            return
        }
        // Seats are bound first, because the link ends are read from each seat's bound data right
        // after.
        bindSmallMicData(room)
        assignSmallMicRelationMembers()
        if (refreshRelations) {
            refreshSmallMicRelations()
        } else {
            bindSmallMicRelations()
        }
    }

    /** 绑定 4 号及以后的小麦位。 */
    private fun bindSmallMicData(room: DranoLorRoom?) {
        if (room == null) return
        val memberList = room.member_list
        // Seats with no mic_num become -1 and are dropped, so only seats above 3 pass. A seat
        // number with no view in the map is skipped silently.
        val smallMics = room.mic_areas?.filter { (it.mic_num ?: -1) > 3 }
        if (smallMics.isNullOrEmpty()) {
            resetSmallMicItems()
            return
        }
        for (info in smallMics) {
            val position = info.mic_num ?: 0
            // An occupied seat whose member is found neither by id nor in member_list is shown as
            // pending, and its links are left as they are.
            if (!isNullString(info.uid)) {
                val member = room.getMemberById(info.uid)
                    ?: memberList?.firstOrNull { it.id == info.uid }
                if (member != null) {
                    bindSmallMicItem(info, member)
                    continue
                }
                mSmallMicItemMap[position]?.bindPendingOccupied(info)
                attachSmallMicClick(position, null, info)
                continue
            }
            val state = info.state
            // An empty seat is locked only when state is 2. A null state or any other value shows
            // the seat as open.
            if (state == null || state != 2) {
                mSmallMicItemMap[position]?.resetData(position, info)
            } else {
                mSmallMicItemMap[position]?.lock(position, info)
            }
            attachSmallMicClick(position, null, info)
            // An empty seat cannot end a link, so each link touching it is cleared here.
            // assignSmallMicRelationMembers may set them again from the seats' bound data.
            hideSmallMicRelationsForPosition(position)
        }
    }

    private fun bindSmallMicItem(info: PublicLiveMicStateInfo, member: DranoLorMember) {
        val position = info.mic_num ?: 0
        mSmallMicItemMap[position]?.bindData(member, false, info, false, false)
        attachSmallMicClick(position, member, info)
    }

    /**
     * The handler captures the seat number, and each click forwards the member and info passed by
     * the item view, together with that seat, to the stored mic listener.
     */
    private fun attachSmallMicClick(position: Int, member: DranoLorMember?, info: PublicLiveMicStateInfo?) {
        mSmallMicItemMap[position]?.setItemOperateListener(object : PublicLiveMicItemView.ItemOperateListener {
            override fun onMicAction(member: DranoLorMember?, info: PublicLiveMicStateInfo?) {
                mMicOperateListener?.onMicOperate(position, member, info)
            }

            override fun onMemberClick(member: DranoLorMember?) {
                mMicOperateListener?.clickEdit(position, member)
            }
        })
    }

    private fun resetSmallMicItems() {
        // Each seat is reset with its own stored state, and its click handler is re-attached with
        // no member.
        for ((position, view) in mSmallMicItemMap) {
            if (view != null) {
                view.resetData(position, view.mMicNatureState)
            }
            attachSmallMicClick(position, null, view?.mMicNatureState)
        }
    }

    /** 连线 0 连接 4、5 号麦，连线 1 连接 5、6 号麦。 */
    private fun assignSmallMicRelationMembers() {
        mSmallMicIntimacyMap[0]?.mLeftMember = mSmallMicItemMap[4]?.getBindData()
        mSmallMicIntimacyMap[0]?.mRightMember = mSmallMicItemMap[5]?.getBindData()
        mSmallMicIntimacyMap[1]?.mLeftMember = mSmallMicItemMap[5]?.getBindData()
        mSmallMicIntimacyMap[1]?.mRightMember = mSmallMicItemMap[6]?.getBindData()
    }

    /**
     * A link with both ends is shown, and its relation is filled in by an async callback. A link
     * missing either end is cleared and hidden.
     */
    private fun bindSmallMicRelations() {
        for (view in mSmallMicIntimacyMap.values) {
            val left = view?.mLeftMember
            val right = view?.mRightMember
            if (view != null && left != null && right != null) {
                view.visibility = View.VISIBLE
                PersonIntimacyRelations.getRelation(Pair(left, right)) { relation ->
                    view.bind(relation)
                }
                continue
            }
            view?.bind(null)
            view?.visibility = View.GONE
        }
    }

    /**
     * Links are first bound from cached relations. They are bound again only if the refresh
     * reports success.
     */
    private fun refreshSmallMicRelations() {
        bindSmallMicRelations()
        val ids = ArrayList<String?>()
        for (view in mSmallMicIntimacyMap.values) {
            if (view != null && view.mLeftMember != null && view.mRightMember != null) {
                // Ids are added in left-right pairs. When both links are complete, the seat 5
                // member's id appears twice, once from each link.
                ids.add(view.mLeftMember?.id)
                ids.add(view.mRightMember?.id)
            }
        }
        // With no complete link there is nothing to refresh, so no request is made.
        if (ids.isEmpty()) return
        PersonIntimacyRelations.refreshRelations(ids) { success, _ ->
            if (success) bindSmallMicRelations()
        }
    }

    private fun hideSmallMicRelationsForPosition(position: Int) {
        // Seat 5 is shared by both links, so clearing it clears link 0 and link 1. Seats 4 and 6
        // each clear one link.
        when (position) {
            4 -> clearSmallMicRelationAt(0)
            5 -> {
                clearSmallMicRelationAt(0)
                clearSmallMicRelationAt(1)
            }
            6 -> clearSmallMicRelationAt(1)
        }
    }

    private fun clearSmallMicRelationAt(index: Int) {
        val view = mSmallMicIntimacyMap[index] ?: return
        view.mLeftMember = null
        view.mRightMember = null
        view.bind(null)
        view.visibility = View.GONE
    }

    private fun clearSmallMicRelations() {
        for (view in mSmallMicIntimacyMap.values) {
            view?.mLeftMember = null
            view?.mRightMember = null
            view?.bind(null)
            view?.visibility = View.GONE
        }
    }

    /** 显示钓鱼场并把游戏挂载到 [gameContainer]。 */
    fun initData() {
        // The drawer is settled before the game is shown, so the layer does not appear mid-slide.
        visibility = View.VISIBLE
        FishingLogger.logMic("initData ${micUiSnap()}")
        reconcileSideDrawer()
        // 已预加载且预加载开关开启时静默挂载
        mViewModel?.let { it.showGame(gameContainer, immediate = FishingPreloadManager.isPreloadSwitchOn && FishingPreloadManager.isReady()) }
    }

    /**
     * Returns the drawer to its expanded, collapsible default with no animation or callback
     * pending, for reuse after releaseData.
     */
    private fun resetSideDrawers() {
        cancelPendingCollapse()
        mBinding.messageView.animate().cancel()
        mBinding.rightMenu.animate().cancel()
        mBinding.messageViewShowHide.animate().cancel()
        mSideDrawerAnimEnd = null
        mSideDrawerExpanded = true
        mSideDrawerAnimating = false
        mMessageDrawerCollapseEnabled = true
        mBinding.messageViewShowHide.visibility = View.VISIBLE
        applySideDrawerVisual(expanded = true)
    }

    fun setMessageDrawerCollapseEnabled(enabled: Boolean) {
        mMessageDrawerCollapseEnabled = enabled
        // Disabling also expands a collapsed drawer, so the message list cannot stay hidden
        // without a way to reopen it.
        mBinding.messageViewShowHide.visibility = if (enabled) View.VISIBLE else View.GONE
        if (!enabled) expandMessageDrawerIfCollapsed()
    }

    fun expandMessageDrawerIfCollapsed() {
        cancelPendingCollapse()
        // Does nothing while a slide is running, so a collapse already in progress is not
        // reversed.
        if (!mSideDrawerExpanded && !mSideDrawerAnimating) toggleSideDrawers()
    }

    fun collapseMessageDrawerIfExpanded(onComplete: (() -> Unit)? = null) {
        // onComplete runs at once when collapsing is disabled or the drawer is already collapsed.
        if (!mMessageDrawerCollapseEnabled) {
            onComplete?.invoke()
            return
        }
        if (!mSideDrawerExpanded) {
            onComplete?.invoke()
            return
        }
        if (mSideDrawerAnimating) return
        runCollapseWhenLayoutReady(onComplete)
    }

    private fun toggleMessageDrawer() {
        if (!mMessageDrawerCollapseEnabled) return
        cancelPendingCollapse()
        toggleSideDrawers()
    }

    private fun cancelForegroundFadeOut() {
        if (!mForegroundFadeOutPending) return
        mForegroundFadeOutPending = false
        mBinding.fishingGameFg.animate().cancel()
    }

    /**
     * The drawer state is checked again on each pass, because it can change while the method waits
     * for layout. Once the state no longer needs a collapse, the callback runs at once.
     */
    private fun runCollapseWhenLayoutReady(onComplete: (() -> Unit)?) {
        if (!mSideDrawerExpanded || mSideDrawerAnimating) {
            onComplete?.invoke()
            return
        }
        val msg = mBinding.messageView
        cancelPendingCollapse()
        // A non-zero width means the list is measured, so the slide can use its width as the
        // hidden offset.
        if (msg.width > 0) {
            toggleSideDrawers(onComplete)
            return
        }
        // 消息列表尚未完成布局时，等布局完成再收起
        val listener = object : View.OnLayoutChangeListener {
            override fun onLayoutChange(
                v: View,
                left: Int,
                top: Int,
                right: Int,
                bottom: Int,
                oldLeft: Int,
                oldTop: Int,
                oldRight: Int,
                oldBottom: Int,
            ) {
                // The listener removes itself, and clears the field only if it is still the
                // pending one, so a newer request is not dropped.
                v.removeOnLayoutChangeListener(this)
                if (mPendingCollapseListener === this) mPendingCollapseListener = null
                runCollapseWhenLayoutReady(onComplete)
            }
        }
        mPendingCollapseListener = listener
        msg.addOnLayoutChangeListener(listener)
    }

    private fun cancelPendingCollapse() {
        mPendingCollapseListener?.let { mBinding.messageView.removeOnLayoutChangeListener(it) }
        mPendingCollapseListener = null
    }

    /** 释放游戏与麦位，重置抽屉并隐藏叠加层。 */
    fun releaseData() {
        // The game is removed before the mic containers are shut down and the layer is hidden.
        mViewModel?.enabledState?.value = true
        mViewModel?.removeGame()
        femaleMentorLiveProgressController.release()
        getAllFishingMics().forEach { mic ->
            (mic as? PublicLiveThreeMicFishingContainer)?.onExitFishingMode() ?: mic.onDestroy()
        }
        // The next room bind starts from the normal container.
        mActiveMicMode = MicMode.NORMAL
        mLastRoomInfo = null
        resetSideDrawers()
        // hideLoading starts the foreground fade, so the foreground is not left over the game
        // area.
        hideLoading()
        visibility = View.GONE
    }

    val messageView: PublicLiveMessageView get() = mBinding.messageView
    val messageToggle: View get() = mBinding.messageViewShowHide
    /**
     * The message list slides left by its own width, and a visible right menu slides right by its
     * own. For example, a 300-wide list and an 80-wide menu move to -300 and 80 on collapse, and
     * both move back to 0 on expand.
     */
    private fun toggleSideDrawers(onComplete: (() -> Unit)? = null) {
        if (mSideDrawerAnimating) return
        val msg = mBinding.messageView
        val menu = mBinding.rightMenu
        val hiddenOffset = msg.width
        // An unmeasured list is retried on the next frame, and the expanded flag is not flipped
        // until the width is known.
        if (hiddenOffset <= 0) {
            msg.post { toggleSideDrawers(onComplete) }
            return
        }
        // State and icon change before the slide starts, so the button shows the target state
        // during the slide.
        val expand = !mSideDrawerExpanded
        mSideDrawerExpanded = expand
        mSideDrawerAnimating = true
        mSideDrawerAnimEnd = onComplete
        applySideDrawerToggleIcon()

        val menuHiddenOffset = if (menu.visibility == View.VISIBLE) menu.width else 0
        val msgTarget = if (expand) 0f else -hiddenOffset.toFloat()
        val menuTarget = if (expand || menu.visibility != View.VISIBLE || menuHiddenOffset <= 0) {
            0f
        } else {
            menuHiddenOffset.toFloat()
        }

        msg.animate().cancel()
        menu.animate().cancel()
        mBinding.messageViewShowHide.animate().cancel()
        mBinding.messageViewShowHide.translationX = 0f
        // Only the message list animation has an end action, so the menu's slide does not clear
        // the animating flag or the callback.
        msg.animate()
            .translationX(msgTarget)
            .setDuration(SIDE_DRAWER_DURATION_MS)
            .withEndAction { finishSideDrawerAnimation(applyVisualTarget = true) }
            .start()
        if (menu.visibility == View.VISIBLE && menuHiddenOffset > 0) {
            menu.animate()
                .translationX(menuTarget)
                .setDuration(SIDE_DRAWER_DURATION_MS)
                .start()
        }
    }

    private fun finishSideDrawerAnimation(applyVisualTarget: Boolean) {
        // With no slide in progress and no callback waiting, only the target visuals are
        // reapplied, which lets reconcileSideDrawer call this at any time.
        if (!mSideDrawerAnimating && mSideDrawerAnimEnd == null) {
            if (applyVisualTarget) applySideDrawerVisual(mSideDrawerExpanded)
            return
        }
        mSideDrawerAnimating = false
        if (applyVisualTarget) {
            applySideDrawerVisual(mSideDrawerExpanded)
        } else {
            applySideDrawerToggleIcon()
        }
        val callback = mSideDrawerAnimEnd
        mSideDrawerAnimEnd = null
        // The field is cleared before the callback runs, so a callback that starts a new slide can
        // store its own callback.
        callback?.invoke()
    }

    private fun fadeOutForeground() {
        val background = mBinding.fishingGameFg
        // A hidden foreground and a fade already running both leave the current animation
        // untouched.
        if (background.visibility != View.VISIBLE) return
        if (mForegroundFadeOutPending) return
        mForegroundFadeOutPending = true
        background.animate().cancel()
        background.animate()
            .alpha(0f)
            .setStartDelay(FOREGROUND_HOLD_MS)
            .setDuration(FOREGROUND_FADE_MS)
            .withEndAction {
                mForegroundFadeOutPending = false
                background.visibility = View.GONE
                // Alpha goes back to 1 after hiding, so the next showLoading starts from a fully
                // opaque foreground.
                background.alpha = 1f
            }
            .start()
    }

    /**
     * Animations are cancelled first. Their end actions then do not run, so
     * finishSideDrawerAnimation settles the flags, visuals and any waiting callback instead.
     */
    fun reconcileSideDrawer() {
        mBinding.messageView.animate().cancel()
        mBinding.rightMenu.animate().cancel()
        mBinding.messageViewShowHide.animate().cancel()
        finishSideDrawerAnimation(applyVisualTarget = true)
        val msg = mBinding.messageView
        // A collapsed list with no width cannot be moved off screen yet, so the move is posted and
        // skipped if the view has been detached by then.
        if (!mSideDrawerExpanded && msg.width <= 0) {
            msg.post {
                if (!isAttachedToWindow) return@post
                applySideDrawerVisual(mSideDrawerExpanded)
            }
        }
    }

    private fun applySideDrawerVisual(expanded: Boolean) {
        val msg = mBinding.messageView
        val menu = mBinding.rightMenu
        // While the list is unmeasured, a collapsed target leaves its current translation
        // unchanged, because its hidden offset is unknown.
        val msgWidth = msg.width
        if (msgWidth > 0) {
            msg.translationX = if (expanded) 0f else -msgWidth.toFloat()
        } else if (expanded) {
            msg.translationX = 0f
        }
        // A hidden menu is not moved. A visible but unmeasured menu keeps its translation while
        // collapsed.
        if (menu.visibility == View.VISIBLE) {
            val menuWidth = menu.width
            menu.translationX = when {
                expanded -> 0f
                menuWidth > 0 -> menuWidth.toFloat()
                else -> menu.translationX
            }
        }
        mBinding.messageViewShowHide.translationX = 0f
        applySideDrawerToggleIcon()
    }

    private fun applySideDrawerToggleIcon() {
        mBinding.messageViewShowHide.setImageResource(
            if (mSideDrawerExpanded) R.drawable.jh_fishing_drawer_expanded else R.drawable.jh_fishing_drawer_collapsed,
        )
    }

    fun setRightMenuVisible(visible: Boolean) {
        val menu = rightMenu
        // Hiding also resets the translation, so the menu is re-positioned from 0 the next time it
        // is shown.
        if (!visible) {
            menu.animate().cancel()
            menu.translationX = 0f
            menu.visibility = View.GONE
            return
        }
        menu.visibility = View.VISIBLE
        // On showing, the menu jumps to match the drawer without animating.
        syncRightMenuDrawerPosition(false)
    }

    /** 让右侧菜单的位移与抽屉展开状态一致。 */
    private fun syncRightMenuDrawerPosition(animate: Boolean) {
        val menu = rightMenu
        if (menu.visibility != View.VISIBLE) return
        val width = menu.width
        // Same target rule as applySideDrawerVisual: 0 when expanded, the menu's width when
        // collapsed, and the current value while unmeasured.
        val target = when {
            mSideDrawerExpanded -> 0f
            width > 0 -> width.toFloat()
            else -> menu.translationX
        }
        menu.animate().cancel()
        if (animate && width > 0) {
            menu.animate()
                .translationX(target)
                .setDuration(SIDE_DRAWER_DURATION_MS)
                .start()
        } else {
            menu.translationX = target
        }
    }

    val redPackageView: PublicLiveRedPackageView get() = mBinding.rightEntryBanner.redPackageView
    val rightMenu: View get() = mBinding.rightMenu

    val doubleEntryView: JhFishingDoubleEntryView get() = mBinding.doubleEntry
    val rightEntryBanner: RightEntryBannerView get() = mBinding.rightEntryBanner
    val topView: PublicLiveTopView get() = mBinding.liveTopView
    val bannerView: PublicLiveBannerView get() = mBinding.bannerView
    val butlerEntry: JhButlerEntryView get() = mBinding.butlerEntry
    val liveTaskInfo: PublicLiveTaskInfoEnterView get() = mBinding.taskInfoEnter
    val inputView: PublicLiveInputView get() = mBinding.inputView
    val gameTopBar: JhFishingTopBarView get() = mBinding.topBar

    val mic4Avatar: PublicLiveMicAvatarView? get() = mBinding.micItemOne.mPublicLiveMicAvatarView
    val gameContainer: ViewGroup get() = mBinding.flJhFishingGameContainer
    val overlayContainer: ViewGroup get() = mBinding.overlayLayout

    /**
     * The three-seat container handles its own ids. Small seats are matched by each seat's bound
     * member id, against every id in the list.
     */
    fun notifyItemsSoundEffect(speakIds: ArrayList<String>) {
        getActiveFishingMic().notifyItemsSoundEffect(speakIds)
        speakIds.forEach { speakId ->
            mSmallMicItemMap.forEach { (_, view) ->
                if (view?.getBindData()?.id == speakId) view?.notifySoundEffect()
            }
        }
    }

    /**
     * The mode alone decides the container. Every other method reads it through this function, so
     * callers follow mode changes.
     */
    fun getActiveFishingMic(): DranoLorRoomView = when (mActiveMicMode) {
        MicMode.CF -> mBinding.threeMicCfContainer
        MicMode.CP -> mBinding.threeMicCpContainer
        MicMode.NORMAL -> mBinding.threeMicContainer
    }

    /**
     * Always the normal container, whatever the current mode.
     */
    val fishingMicContainer: PublicLiveThreeMicFishingContainer get() = mBinding.threeMicContainer

    val mic5Avatar: PublicLiveMicAvatarView? get() = mBinding.micItemTwo.mPublicLiveMicAvatarView
    val mic6Avatar: PublicLiveMicAvatarView? get() = mBinding.micItemThree.mPublicLiveMicAvatarView

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Registered for the time the view is attached, so the rare notice is re-centred on every
        // layout pass.
        viewTreeObserver.addOnGlobalLayoutListener(rareNoticeLayoutListener)
    }

    override fun onDetachedFromWindow() {
        viewTreeObserver.removeOnGlobalLayoutListener(rareNoticeLayoutListener)
        super.onDetachedFromWindow()
        // Cancelling the job and dropping the view model lets a later bindViewModel with the same
        // view model start observing again.
        mObserveJob?.cancel()
        mObserveJob = null
        cancelForegroundFadeOut()
        mViewModel = null
        // Detaching can cut a slide short, so the drawer flags and any waiting callback are
        // settled here.
        reconcileSideDrawer()
    }

    fun reattachGameIfNeeded() {
        // Only a visible overlay remounts the game, so a released layer does not start it again.
        if (visibility != View.VISIBLE) return
        mViewModel?.let {
            it.showGame(gameContainer, immediate = FishingPreloadManager.isPreloadSwitchOn && FishingPreloadManager.isReady())
        }
    }

    internal fun micUiSnap(): String {
        val self = FishingLogger.visibilityLabel(visibility)
        val overlay = FishingLogger.visibilityLabel(overlayContainer.visibility)
        val mic = micVisSnap()
        // nativeUi is null when no view model is bound, and the string shows it as null.
        val nativeUi = mViewModel?.nativeUiVisibleFlow?.value
        return "self=$self overlay=$overlay $mic nativeUi=$nativeUi ${FishingLogger.describeRoom()}"
    }

    private fun micVisSnap(): String {
        return "micN=${FishingLogger.visibilityLabel(mBinding.threeMicContainer.visibility)} " +
            "micCf=${FishingLogger.visibilityLabel(mBinding.threeMicCfContainer.visibility)} " +
            "micCp=${FishingLogger.visibilityLabel(mBinding.threeMicCpContainer.visibility)} " +
            "mode=$mActiveMicMode"
    }

    private fun logMismatchIfNeeded(context: String) {
        val nativeUi = mViewModel?.nativeUiVisibleFlow?.value
        val room = DranoLorState.getCurrentRoom()
        val popup = room?.isJhFishingCocosPopup() == true
        // A hidden state is expected only when the native UI flag is false or a popup is active. A
        // null flag counts as visible.
        if (nativeUi != false && !popup) return
        val top = topView.visibility
        val overlay = overlayContainer.visibility
        val micOn = mBinding.threeMicContainer.visibility == View.VISIBLE ||
            mBinding.threeMicCfContainer.visibility == View.VISIBLE ||
            mBinding.threeMicCpContainer.visibility == View.VISIBLE
        // One visible part is enough to log, and the line records each part's state.
        if (top == View.VISIBLE || overlay == View.VISIBLE || micOn) {
            FishingLogger.logMic(
                "MISMATCH expectHide reason=$context " +
                    "top=${FishingLogger.visibilityLabel(top)} overlay=${FishingLogger.visibilityLabel(overlay)} " +
                    "${micVisSnap()} nativeUi=$nativeUi ${FishingLogger.describeRoom()}",
            )
        }
    }

    /**
     * Kept as a single instance so the same listener can be removed on detach.
     */
    private val rareNoticeLayoutListener =
        ViewTreeObserver.OnGlobalLayoutListener { positionRareNotice() }

    private fun observeData(vm: JhFishingGameViewModel) {
        // The previous job is cancelled first, so only one observer runs per overlay. The job runs
        // in the view model's scope until detach cancels it.
        mObserveJob?.cancel()
        mObserveJob = vm.viewModelScope.launch {
            ObserveDataCoroutine(vm, this@JhFishingGameOverlayView).invokeSuspend(this)
        }
    }
}
