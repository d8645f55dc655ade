/*
 * Draws a three-seat room layout from the room held in DranoLorState: one host seat (mic 1) and
 * two guest seats (mic 2 on the left, mic 3 on the right). It also drives the buttons on those
 * seats, the find-guest countdowns, the convene countdown and the relation buttons. bindAllData is
 * the main entry: it redraws every seat and stores the guest members, then asks again for the
 * guest-to-guest relation and each self-to-guest relation, whose answers come back through
 * refreshGuestsRelation and bindRelationButton. The convene flow is a small IDLE/INVITING/COOLDOWN
 * state machine run by one CountDownTimer, whose ticks restyle both convene buttons. Clicks are
 * forwarded to the MicOperateListener or posted on EventBus, and onDestroy or onExitFishingMode
 * releases the timers, presenter and callbacks.
 */
package com.cydanix.dranolor.dranolor_api.view

import android.content.Context
import android.graphics.Color
import android.os.CountDownTimer
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import app.dranolor.api.DranoLorApi
import assets.AssetUtils
import app.clock.Clock
import com.cydanix.core.common.data.bosom.AllRelationWrapper
import com.cydanix.core.common.data.gift.Gift
import com.cydanix.core.common.data.live.DranoLorMember
import com.cydanix.core.common.data.member.Member
import com.cydanix.core.common.data.member.MemberPlaymateRelation
import com.cydanix.feature.common.bean.bean.dranolor.DranoLorRoom
import com.cydanix.dranolor.dranolor_api.R
import com.cydanix.dranolor.dranolor_api.bean.GameSummonInfo
import com.cydanix.dranolor.dranolor_api.component.PublicLiveRootComponent
import com.cydanix.dranolor.dranolor_api.databinding.PublicLiveThreeMicFishingContainerBinding
import com.cydanix.dranolor.dranolor_api.dialog.GameConveneDialog
import com.cydanix.dranolor.dranolor_api.shitu.view.FemaleMentorLiveProgressView
import com.daltavia.core.common.listeners.NoDoubleClickListener
import cyvanex.ConfigManager
import event.EventMessage
import app.eventbus.EventBus
import httpcall.request
import imageload.ImageLoader
import app.kit.dpToPx
import app.liveroom.LiveRoomTracker
import app.liveroom.LiveScoreHelper
import app.liveroom.RoomRoleIcons
import dranolor.state.DranoLorState
import app.mentor.MentorAcceptStudentEntryHelper
import listener.MicOperateListener
import app.auth.HttpClientManager
import presenter.RelationPresenter
import repository.RelationRepository
import app.navigation.DefaultNavigator
import com.cydanix.dranolor.dranolor_api.dialog.PublicLiveAddPlaymateDialog
import com.cydanix.dranolor.dranolor_api.dialog.PublicLiveSendKeepsakeFriendDialog
import app.dranolor.view.RelationView
import app.dranolor.AvatarResChecker
import app.session2.MemberSession
import app.util.isNullString

/**
 * 三麦钓鱼房的麦位容器：主持麦位、男/女嘉宾麦位，以及召集按钮、关系按钮和寻找嘉宾倒计时。
 */
class PublicLiveThreeMicFishingContainer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), RelationView, DranoLorRoomView {

    /**
     * Inflated with attachToParent set to true, so every bound child view is already in this frame
     * when the init block runs.
     */
    private val mBinding = PublicLiveThreeMicFishingContainerBinding.inflate(
        LayoutInflater.from(context), this, true
    )

    /**
     * Receives every seat tap with the seat number (1 host, 2 left guest, 3 right guest).
     * clearRoomModeData clears it, so after that, taps reach no listener until it is set again.
     */
    private var mOperateListener: MicOperateListener? = null
    /**
     * Snapshot of the signed-in member, taken once in init. Every owner check, self-on-seat check
     * and relation request compares against this snapshot.
     */
    private var mSelf: Member? = null
    /**
     * Rewritten on each bindAllData through the bindGuest callback. It is null when seat 2 is
     * empty or its uid does not resolve to a room member.
     */
    private var mMaleMember: DranoLorMember? = null
    /**
     * Same as the male guest, but for seat 3. mentor entries, the right relation button and
     * speaking effects read it.
     */
    private var mFemaleMember: DranoLorMember? = null
    /**
     * True once the two guests already hold an established relation (normal ship 3 with nonzero
     * intimacy). While true, bindRelationButton hides buttons instead of showing them.
     */
    private var mGuestsIsBind = false
    /**
     * While true, the find button ignores taps, bindAllData leaves the countdown text in place,
     * and the score badge stays hidden.
     */
    private var mIsFindFemaleCountdown = false
    private var mIsFindMaleCountdown = false
    /**
     * Only one timer per side is kept. startFindGuestCountDown cancels the old one before storing
     * a new one.
     */
    private var mFindFemaleCountdownTimer: CountDownTimer? = null
    private var mFindMaleCountdownTimer: CountDownTimer? = null
    /**
     * Gift fetched once and reused. A null fetch result is stored as null, so the next request
     * fetches again.
     */
    private var mCpGift: Gift? = null
    private var mBosomFriendGift: Gift? = null
    /**
     * Created on first use by presenter(). clearRoomModeData detaches and drops it, and a later
     * relation request creates a fresh one.
     */
    private var mPresenter: RelationPresenter? = null
    /**
     * Lets applyCompactMic skip the relayout when the mode has not changed.
     */
    private var mCompactMic: Boolean = false

    /** 亲密关系解析回调（仅关系建立时传出关系类型，否则为 0） */
    override var onIntimacyRelationResolved: ((Int) -> Unit)? = null
    /**
     * Makes the exposure event fire once for each stretch in which a convene button stays visible.
     * The flag resets as soon as both buttons are hidden.
     */
    private var mRallyButtonExposed: Boolean = false
    /**
     * Makes at most one join result reported per invite. startGameConveneInviting resets it.
     */
    private var mRallyJoinReported: Boolean = false

    /**
     * Labels in this list get the bosom-style button background in showRelationButton. Every other
     * label gets the playmate background.
     */
    private val mFriendStepList = listOf("组密友", "CP申请中", "铁铁申请中", "闺蜜申请中", "知己申请中")
    /**
     * Last counts passed to updateTicketCount. They are kept so bindAllData can apply them again
     * once the seat lock flags change.
     */
    private var mMaleTicketCount: Int? = null
    private var mFemaleTicketCount: Int? = null

    /** 召集按钮倒计时：邀请中 / 冷却中 */
    private var mConveneTimer: CountDownTimer? = null
    /**
     * Id of the summon being tracked. While it is non-empty, onGameSummonState drops states for
     * any other id. stopConveneCountdown clears it.
     */
    private var mConveneSummonId: String? = null

    /** 召集积分，>0 时在空闲的垂钓召集按钮上展示 */
    private var mGameConveneScore: Int = 0

    /** 当前阶段剩余秒数 */
    private var mConvenePhaseSeconds: Int = 0

    /**
     * Lock result of the latest bindGuest call for seat 3. A locked seat hides its ticket badge.
     */
    private var mFemaleMicLocked: Boolean = false

    private var mMaleMicLocked: Boolean = false

    /**
     * Clipping is turned off so children such as avatar effects and badges can draw outside their
     * parent's bounds.
     */
    init {
        clipChildren = false
        clipToPadding = false
        // Read once here and never refreshed inside this view.
        mSelf = MemberSession.getStorage().currentMember()
        mBinding.avatarOwner.setPadding(0, 0)
        mBinding.avatarOwner.setAvatarMargin(dpToPx(7), dpToPx(4))
        mBinding.avatarOwner.setMicEffectPadding(dpToPx(8), dpToPx(8))
        mBinding.avatarMale.setAvatarMargin(dpToPx(13), dpToPx(5))
        mBinding.avatarFemale.setAvatarMargin(dpToPx(13), dpToPx(5))

        // Click handlers are attached a single time. Their state checks run at click time, not
        // here.
        initListener()
    }

    /**
     * Only the IDLE phase lets the convene buttons post an event. Any other phase shows a
     * countdown instead of the icon.
     */
    private var mConvenePhase: ConvenePhase = ConvenePhase.IDLE

    /**
     * INVITING and COOLDOWN each run one countdown. Both fall back to IDLE through
     * stopConveneCountdown.
     */
    enum class ConvenePhase {
        IDLE,
        INVITING,
        COOLDOWN,
    }

    /**
     * Seats are bound first because the later steps read what bindGuest sets: button visibility
     * for the labels, exposure and badges, lock flags for tickets, and stored members for
     * relations. Relation buttons are hidden before the new requests so a button from a previous
     * guest does not linger. For example, in a hostless room the host block becomes invisible, its
     * info collapses, and no find or convene action is offered.
     */
    override fun bindAllData(room: DranoLorRoom?) {
        val isHostless = room?.isJhHostlessFishingRoom() == true

        // INVISIBLE keeps the host block's space in the layout, while GONE on the info row
        // collapses it.
        mBinding.layoutOwner.visibility = if (isHostless) View.INVISIBLE else View.VISIBLE
        mBinding.layoutOwnerInfo.visibility = if (isHostless) View.GONE else View.VISIBLE
        if (!isHostless) {
            bindOwner(room)
        }

        // True when the room returns a mic entry for the current uid. Together with the owner
        // check, it hides the invite and lock markers on empty seats.
        val selfOnGuestMic = room?.getMicMemberById(MemberSession.getUid()) != null
        val isOwnerMic = !isHostless && isSelfOwner()
        val gameState = room?.isJhFishingPlaying() == true

        // Guest actions need a host, an owner who can find guests or convene, and no game being
        // played. This value goes into bindGuest's gameState parameter.
        val canShowGuestActions = !isHostless &&
            (canShowFindGuest() || isGameConveneAvailable()) &&
            !gameState

        // 重新绑定前的女嘉宾
        val lastFemaleGuestMemberId = mFemaleMember?.id

        // The returned lock flag later decides whether the ticket badge shows.
        mMaleMicLocked = bindGuest(
            micNum = 2,
            avatar = mBinding.avatarMale,
            defatar = mBinding.ivEmptyMale,
            name = mBinding.tvMaleNickname,
            statusIcon = mBinding.ivMaleNewFlag,
            roleIcon = mBinding.ivMaleCanAcceptStudent,
            invite = mBinding.btnMaleJoin,
            lock = mBinding.vMaleJoinDot,
            find = mBinding.layoutFindMaleMember,
            gameConvene = mBinding.layoutGameConveneMale,
            selfOnMic = selfOnGuestMic || isOwnerMic,
            gameState = canShowGuestActions
        ) {
            mMaleMember = it
        }
        mFemaleMicLocked = bindGuest(
            micNum = 3,
            avatar = mBinding.avatarFemale,
            defatar = mBinding.ivEmptyFemale,
            name = mBinding.tvFemaleNickname,
            statusIcon = mBinding.ivFemaleNewFlag,
            roleIcon = mBinding.ivFemaleCanAcceptStudent,
            invite = mBinding.btnFemaleJoin,
            lock = mBinding.vFemaleJoinDot,
            find = mBinding.layoutFindFemaleMember,
            gameConvene = mBinding.layoutGameConveneFemale,
            selfOnMic = selfOnGuestMic || isOwnerMic,
            gameState = canShowGuestActions
        ) {
            mFemaleMember = it
        }

        // While a countdown runs, the label holds the remaining seconds, so it is only rewritten
        // when no countdown is active.
        if (!mIsFindMaleCountdown) {
            mBinding.tvFindMaleContent.text = if (isGameConveneAvailable()) "垂钓召集" else "寻找男嘉宾"
        }
        if (!mIsFindFemaleCountdown) {
            mBinding.tvFindFemaleContent.text = if (isGameConveneAvailable()) "垂钓召集" else "寻找女嘉宾"
        }

        applyGameConveneButtonStyle()
        trackRallyButtonExpose()

        notifyGraduationTaskMic(lastFemaleGuestMemberId, mFemaleMember?.id)

        // Applies the stored counts again so the new lock flags take effect even when no new
        // counts arrive.
        updateTicketCount(mMaleTicketCount, mFemaleTicketCount)
        hideRelationButtons()
        // If both guests are now bound, its answer hides the relation buttons that
        // getMeAndGuestRelation may show.
        getGuestsRelation()
        refreshFindGuestScoreBadges()
        getMeAndGuestRelation()
        refreshMentorAcceptStudentEntries(room)
    }

    override fun asView(): View = this

    /**
     * Compact mode sets the left guest block's height to 140 dp instead of 180 dp. Both guest
     * blocks get the matching background.
     */
    override fun applyCompactMic(compact: Boolean) {
        if (mCompactMic == compact) return
        mCompactMic = compact
        val aoaLp = mBinding.layoutMaleGuest.layoutParams
        aoaLp.height = dpToPx(if (compact) 140 else 180)
        mBinding.layoutMaleGuest.layoutParams = aoaLp
        val bgRes = if (compact) R.drawable.mic_guest_bg_compact else R.drawable.mic_guest_bg
        mBinding.layoutMaleGuest.setBackgroundResource(bgRes)
        mBinding.layoutFemaleGuest.setBackgroundResource(bgRes)
    }

    override val ownerAvatar: View get() = mBinding.avatarOwner

    override val femaleMentorLiveProgressView: FemaleMentorLiveProgressView get() = mBinding.femaleMentorLiveProgress

    override val maleAvatar: View get() = mBinding.avatarMale

    override val femaleAvatar: View get() = mBinding.avatarFemale

    override fun setItemOperateListener(listener: MicOperateListener?) {
        mOperateListener = listener
    }

    override fun refreshTrainingState(state: Int) {
    }

    /**
     * For each speaking id, the effect starts only on a seat whose member has an open mic. The
     * host animates only while the leader's mic entry is seat 1. The host lookups are repeated for
     * each id in the list.
     */
    override fun notifyItemsSoundEffect(speakIds: ArrayList<String>) {
        val room = DranoLorState.getCurrentRoom()
        speakIds.forEach { speakId ->
            if (speakId == mMaleMember?.id && mMaleMember?.isMicOpen == true) {
                mBinding.avatarMale.startSpeakSound()
            }
            if (speakId == mFemaleMember?.id && mFemaleMember?.isMicOpen == true) {
                mBinding.avatarFemale.startSpeakSound()
            }
            val ownerId = room?.ext?.getLeader()?.id
            val ownerMicInfo = room?.getMicStateInfoByMemberId(ownerId)
            val ownerMember = room?.getMemberById(ownerId)
            if (speakId == ownerId) {
                if (ownerMicInfo?.mic_num == 1 && ownerMember?.isMicOpen == true) {
                    mBinding.avatarOwner.startSpeakSound()
                }
            }
        }
    }

    /**
     * The meta flags decide whether each badge shows. The ready flags only pick the text and
     * drawables.
     */
    override fun updateReadyBadge(
        male: Boolean,
        female: Boolean,
        maleMeta: Boolean,
        femaleMeta: Boolean
    ) {
        applyReadyBadge(
            layout = mBinding.vMaleReadyBg,
            icon = mBinding.ivMaleReadyIcon,
            text = mBinding.tvMaleReady,
            isReady = male,
            isVisible = maleMeta
        )
        applyReadyBadge(
            layout = mBinding.vFemaleReadyBg,
            icon = mBinding.ivFemaleReadyIcon,
            text = mBinding.tvFemaleReady,
            isReady = female,
            isVisible = femaleMeta
        )
    }

    /**
     * Both badges are hidden through the same path, with isReady false.
     */
    override fun hideReadyBadge() {
        applyReadyBadge(
            layout = mBinding.vMaleReadyBg,
            icon = mBinding.ivMaleReadyIcon,
            text = mBinding.tvMaleReady,
            isReady = false,
            isVisible = false
        )
        applyReadyBadge(
            layout = mBinding.vFemaleReadyBg,
            icon = mBinding.ivFemaleReadyIcon,
            text = mBinding.tvFemaleReady,
            isReady = false,
            isVisible = false
        )
    }

    /**
     * Counts are stored even when hidden, so a later bindAllData can show them again. A badge
     * hides when its seat is locked or the current member owns the room.
     */
    override fun updateTicketCount(male: Int?, female: Int?) {
        mMaleTicketCount = male
        mFemaleTicketCount = female
        val ownerOnMic = isSelfOwner()
        applyTicketBadge(mBinding.tvMaleTicket, if (mMaleMicLocked || ownerOnMic) null else male)
        applyTicketBadge(mBinding.tvFemaleTicket, if (mFemaleMicLocked || ownerOnMic) null else female)
    }

    /**
     * When the badge is hidden it returns early and leaves the old text and drawables, which are
     * set again the next time it is shown.
     */
    private fun applyReadyBadge(
        layout: View,
        icon: ImageView,
        text: TextView,
        isReady: Boolean,
        isVisible: Boolean
    ) {
        val visibility = if (isVisible) View.VISIBLE else View.GONE
        layout.visibility = visibility
        icon.visibility = visibility
        text.visibility = visibility
        if (!isVisible) {
            return
        }

        if (isReady) {
            text.text = "已准备"
            layout.setBackgroundResource(R.drawable.ready_badge_bg_ready)
            icon.setImageResource(R.drawable.ready_badge_icon_ready)
        } else {
            text.text = "未准备"
            layout.setBackgroundResource(R.drawable.ready_badge_bg_unready)
            icon.setImageResource(R.drawable.ready_badge_icon_unready)
        }
    }

    /**
     * Null hides the badge. Negative counts show as 0, so -3 is shown as "0".
     */
    private fun applyTicketBadge(layout: TextView, count: Int?) {
        if (count == null) {
            layout.visibility = View.GONE
            return
        }
        layout.visibility = View.VISIBLE
        layout.text = buildTicketText(count.coerceAtLeast(0))
    }

    /**
     * Stopping each countdown also resets its label and mask. The presenter is given a null view
     * before it is dropped. The convene timer is not touched here; onDestroy cancels it
     * separately.
     */
    private fun clearRoomModeData() {
        stopFindGuestCountDown(isFemale = true)
        stopFindGuestCountDown(isFemale = false)
        mPresenter?.setView(null)
        mPresenter = null
        mOperateListener = null
        mMaleMember = null
        mFemaleMember = null
        onIntimacyRelationResolved = null
    }

    /**
     * endTime is multiplied by 1000 before Clock.now() is subtracted, so it is treated as seconds
     * against a millisecond clock. For example, endTime 1000 with the clock at 940,000 gives
     * 60,000 ms and a first label of "60s". A null or past endTime returns after the reset,
     * leaving the button idle. Gender values other than FIND_FEMALE count as male.
     */
    override fun startFindGuestCountDown(endTime: Long?, gender: Int) {
        val isFemale = gender == FIND_FEMALE
        // Stops any running timer on this side first, so a repeated call replaces the countdown
        // instead of stacking a second one.
        stopFindGuestCountDown(isFemale)
        val millisInFuture = (endTime ?: 0L) * 1000L - Clock.now()
        if (millisInFuture <= 0L) {
            return
        }
        val text = findLabel(isFemale)
        val unableMask = findUnableMask(isFemale)
        val timer = object : CountDownTimer(millisInFuture, 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                // Integer division truncates, so 59,400 ms shows "59s". The mask that blocks the
                // button is set visible on every tick.
                text.text = "${millisUntilFinished / 1000}s"
                unableMask.visibility = View.VISIBLE
            }

            override fun onFinish() {
                // When the timer ends, the label, mask, flag and score badge are restored.
                resetFindButton(isFemale)
            }
        }
        // The flags are set before start, so clicks and bindAllData already see the countdown on
        // its first tick.
        if (isFemale) {
            mFindFemaleCountdownTimer = timer
            mIsFindFemaleCountdown = true
        } else {
            mFindMaleCountdownTimer = timer
            mIsFindMaleCountdown = true
        }
        timer.start()
        // The find-guest score badge is hidden while the countdown runs. resetFindButton
        // recomputes it afterwards.
        LiveScoreHelper.showScoreText(findScoreBadge(isFemale), false, "")
    }

    /** 取消寻找嘉宾倒计时并恢复按钮 */
    private fun stopFindGuestCountDown(isFemale: Boolean) {
        if (isFemale) {
            mFindFemaleCountdownTimer?.cancel()
            mFindFemaleCountdownTimer = null
        } else {
            mFindMaleCountdownTimer?.cancel()
            mFindMaleCountdownTimer = null
        }
        resetFindButton(isFemale)
    }

    /**
     * The label is chosen by convene availability at reset time, so it can differ from the label
     * shown before the countdown. The flag is cleared before the badge refresh so the badge can
     * show again.
     */
    internal fun resetFindButton(isFemale: Boolean) {
        findLabel(isFemale).text = when {
            isGameConveneAvailable() -> "垂钓召集"
            isFemale -> "寻找女嘉宾"
            else -> "寻找男嘉宾"
        }
        findUnableMask(isFemale).visibility = View.GONE
        if (isFemale) {
            mIsFindFemaleCountdown = false
        } else {
            mIsFindMaleCountdown = false
        }
        refreshFindGuestScoreBadges()
    }

    /**
     * The host tap looks up the leader member and mic entry at click time. Each guest block and
     * its join button both go to onGuestClick with the same seat number.
     */
    private fun initListener() {
        mBinding.layoutOwner.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                val room = DranoLorState.getCurrentRoom()
                val ownerId = room?.ext?.getLeader()?.id
                val owner = room?.getMemberById(ownerId)
                val ownerMicInfo = room?.getMicStateInfoByMemberId(ownerId)
                mOperateListener?.onItemOperate(1, owner, ownerMicInfo)
            }
        })
        mBinding.layoutMaleGuest.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                onGuestClick(2)
            }
        })
        mBinding.btnMaleJoin.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                onGuestClick(2)
            }
        })
        mBinding.layoutFemaleGuest.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                onGuestClick(3)
            }
        })
        mBinding.btnFemaleJoin.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                onGuestClick(3)
            }
        })
        mBinding.flAddLeft.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                onLeftAddRelationClicked()
            }
        })
        mBinding.flAddRight.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                onRightAddRelationClicked()
            }
        })
        mBinding.layoutGameConveneMale.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                // Ignores taps while an invite or cooldown countdown is running.
                if (mConvenePhase != ConvenePhase.IDLE) {
                    return
                }
                EventBus.post(EventMessage("game_convene", FIND_MALE))
            }
        })
        mBinding.layoutGameConveneFemale.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                if (mConvenePhase != ConvenePhase.IDLE) {
                    return
                }

                EventBus.post(EventMessage("game_convene", FIND_FEMALE))
            }
        })
        mBinding.layoutFindMaleMember.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                // The event id is chosen at click time: "game_convene" when convening is possible,
                // otherwise "find_guest". The payload is FIND_MALE or FIND_FEMALE.
                if (!mIsFindMaleCountdown) {
                    val eventId = if (isGameConveneAvailable()) "game_convene" else "find_guest"
                    EventBus.post(EventMessage(eventId, FIND_MALE))
                }
            }
        })
        mBinding.layoutFindFemaleMember.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                if (!mIsFindFemaleCountdown) {
                    val eventId = if (isGameConveneAvailable()) "game_convene" else "find_guest"
                    EventBus.post(EventMessage(eventId, FIND_FEMALE))
                }
            }
        })
        mBinding.btnAcceptStudent.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                // Uses the current seat-3 member, which may be null if the seat is empty.
                MentorAcceptStudentEntryHelper.applyShoutu(mFemaleMember)
            }
        })
        mBinding.btnAcceptStudentEntry.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                val room = DranoLorState.getCurrentRoom()
                // Passes the room's leader member, or null when there is no room or no leader.
                MentorAcceptStudentEntryHelper.applyBaishi(room?.getMemberById(room.ext?.leader?.id))
            }
        })
    }

    /**
     * Only the room owner qualifies. The role comes from the room's member record first and falls
     * back to the session snapshot. Only role values 4 and 5 pass.
     */
    private fun canShowFindGuest(): Boolean {
        if (!isSelfOwner()) {
            return false
        }
        val room = DranoLorState.getCurrentRoom()
        val member = room?.getMemberById(mSelf?.id)
        val familyRole = member?.family_role ?: mSelf?.family_role
        return familyRole == 5 || familyRole == 4
    }

    /**
     * Always false when there is no current room, and false in a hostless room.
     */
    private fun isSelfOwner(): Boolean {
        val room = DranoLorState.getCurrentRoom() ?: return false
        return !room.isJhHostlessFishingRoom() && room.checkIsOwner(mSelf?.id)
    }

    /** 房主在钓鱼房且两个嘉宾麦位恰好只有一位嘉宾时可发起召集 */
    private fun isGameConveneAvailable(): Boolean {
        // The room must have exactly two mic entries numbered 2 or 3, and exactly one of them must
        // hold a uid. For example, seat 2 occupied and seat 3 empty gives 1 and true; both
        // occupied or both empty gives false. A null mic list is also false.
        val room = DranoLorState.getCurrentRoom() ?: return false
        if (!room.isJhFishingRoom() || !isSelfOwner()) return false
        val maleNums = room.mic_areas?.filter { it.mic_num == 2 || it.mic_num == 3 }
            ?: return false
        if (maleNums.size != 2) return false
        return maleNums.count { !isNullString(it.uid) } == 1
    }

    /**
     * Cancelling first keeps a single convene timer. Restyling before start shows the full seconds
     * at once instead of waiting for the first tick.
     */
    private fun startConveneCountdown(phase: ConvenePhase, seconds: Int) {
        mConveneTimer?.cancel()
        mConvenePhase = phase
        mConvenePhaseSeconds = seconds
        applyGameConveneButtonStyle()
        mConveneTimer = object : CountDownTimer(seconds * 1000L, 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                // Rounds up to whole seconds, so 4,001 ms shows 5 and 3,000 ms shows 3. The floor
                // of 1 keeps "0s" from ever appearing on a tick.
                val remain = ((millisUntilFinished + 999) / 1000).toInt()
                mConvenePhaseSeconds = remain.coerceAtLeast(1)
                applyGameConveneButtonStyle()
            }

            // Uses the captured phase argument, because stopConveneCountdown resets mConvenePhase.
            // An expired invite reports "matched_no_join" unless a result was already sent. An
            // ended cooldown zeroes the score before stopConveneCountdown, so its restyle already
            // hides the score badge. The cooldown callback runs last, when the state is IDLE.
            override fun onFinish() {
                if (phase == ConvenePhase.INVITING) {
                    reportRallyJoinResult("matched_no_join")
                }
                if (phase == ConvenePhase.COOLDOWN) {
                    // 冷却结束后清除召集积分
                    mGameConveneScore = 0
                }
                stopConveneCountdown()
                if (phase == ConvenePhase.COOLDOWN) {
                    onGameConveneCooldownFinished?.invoke()
                }
            }
        }.also { it.start() }
    }

    /**
     * Clearing the summon id means the next onGameSummonState accepts any id.
     */
    private fun stopConveneCountdown() {
        mConveneTimer?.cancel()
        mConveneTimer = null
        mConveneSummonId = null
        mConvenePhase = ConvenePhase.IDLE
        mConvenePhaseSeconds = 0
        applyGameConveneButtonStyle()
    }

    /** 进入召集冷却阶段；与当前召集 id 不一致的状态会被忽略 */
    fun onGameSummonState(summonId: String, cooldownEnd: Long, serverNow: Long) {
        // A null or empty stored id accepts any incoming summon.
        if (!mConveneSummonId.isNullOrEmpty() && summonId != mConveneSummonId) {
            return
        }
        // Read before the state changes, so an invite that moves into cooldown is reported as
        // "matched_joined".
        val wasInviting = mConvenePhase == ConvenePhase.INVITING
        mConveneSummonId = summonId
        if (wasInviting) {
            reportRallyJoinResult("matched_joined")
        }
        // Times are in seconds. serverNow is used when positive, otherwise the device clock in
        // seconds. For example, cooldownEnd 1,000,120 with now 1,000,000 gives a 120-second
        // cooldown. An end at or before now stops the countdown and returns to IDLE.
        val now = if (serverNow > 0L) serverNow else System.currentTimeMillis() / 1000
        val remainSeconds = (cooldownEnd - now).toInt()
        if (remainSeconds <= 0) {
            stopConveneCountdown()
            return
        }
        startConveneCountdown(ConvenePhase.COOLDOWN, remainSeconds)
    }

    /**
     * The score is applied even while a countdown runs. State is restored only from IDLE, so a
     * running timer is never restarted. For example, the state "inviting" with join_expires_at 30
     * seconds ahead starts a 30-second invite. States other than those listed are ignored.
     */
    fun restoreGameConvene(info: GameSummonInfo) {
        mGameConveneScore = info.task_score_bonus
        refreshGameConveneScoreBadges()
        if (mConvenePhase != ConvenePhase.IDLE) {
            return
        }
        val now = if (info.server_time > 0L) info.server_time else System.currentTimeMillis() / 1000
        when (info.state) {
            "cooldown" -> onGameSummonState(
                info.summon_id ?: "",
                info.cooldown_end_at,
                now
            )
            "matching", "inviting" -> {
                val joinRemain = (info.join_expires_at - now).toInt()
                if (joinRemain > 0) {
                    startGameConveneInviting(info.summon_id, joinRemain)
                }
            }
        }
    }

    /**
     * The convene timer and its callback are cleared here, because clearRoomModeData covers only
     * the find countdowns, presenter, listener, members and intimacy callback.
     */
    override fun onDestroy() {
        mConveneTimer?.cancel()
        mConveneTimer = null
        onGameConveneCooldownFinished = null
        clearRoomModeData()
    }

    /** 退出钓鱼模式时清理房间相关数据 */
    fun onExitFishingMode() {
        clearRoomModeData()
    }

    /** 召集冷却结束回调 */
    var onGameConveneCooldownFinished: (() -> Unit)? = null

    /**
     * The member is looked up only when the seat's uid is non-blank. The listener still receives
     * the seat number when the member or mic entry is null, for example on an empty seat.
     */
    private fun onGuestClick(micNum: Int) {
        val room = DranoLorState.getCurrentRoom()
        val micInfo = room?.mic_areas?.firstOrNull { it.mic_num == micNum }
        val member = if (!isNullString(micInfo?.uid) && room != null) {
            room.getMemberById(micInfo?.uid)
        } else {
            null
        }
        mOperateListener?.onItemOperate(micNum, member, micInfo)
    }

    private fun onLeftAddRelationClicked() {
        onAddRelationClicked(mMaleMember, mBinding.tvAddLeft.text?.toString())
    }

    private fun onRightAddRelationClicked() {
        onAddRelationClicked(mFemaleMember, mBinding.tvAddRight.text?.toString())
    }

    /**
     * The action follows the current text on the button, so the label set by bindRelationButton
     * decides what happens. The weak guide check runs even when the guest is null. Disabled or
     * pending labels match neither branch and do nothing. The tracking module depends on whether
     * the room is a six-seat fishing room.
     */
    private fun onAddRelationClicked(member: DranoLorMember?, text: String?) {
        PublicLiveRootComponent.currentComponent?.checkWeakGuide()
        member ?: return
        if (text == "加玩伴") {
            val module = if (DranoLorState.getCurrentRoom()?.isJhFishingSixRoom() == true) "PublicAudioFishing" else "AudioTrystTriadic"
            LiveRoomTracker.trackMutualClick(
                module,
                "add_friend",
                member.id ?: "",
                DranoLorState.getCurrentRoom()?.id?.toIntOrNull(),
                true
            )
            // The dialog opens only on success with a non-null relation. The free flag defaults to
            // false, and both prices default to 0.
            getPlaymateRelation(member.id) { isSuccess, relation ->
                if (isSuccess) {
                    DefaultNavigator.showDialog(
                        PublicLiveAddPlaymateDialog.newInstance(
                            member, null, relation?.isFree() ?: false,
                            relation?.original_gold_pay_pm ?: 0, relation?.discount_gold_pay_pm ?: 0
                        )
                    )
                }
            }
        } else if (text == "组密友") {
            val module = if (DranoLorState.getCurrentRoom()?.isJhFishingSixRoom() == true) "PublicAudioFishing" else "AudioTrystTriadic"
            LiveRoomTracker.trackMutualClick(
                module,
                "add_cp",
                member.id ?: "",
                DranoLorState.getCurrentRoom()?.id?.toIntOrNull(),
                true
            )
            // Reuses the cached gift when there is one. No dialog opens if the fetch yields null.
            getBosomFriendGiftInfo { gift ->
                // The keepsake dialog sends the gift to this guest.
                gift?.let { DefaultNavigator.showDialog(PublicLiveSendKeepsakeFriendDialog.newInstance(member, it)) }
            }
        }
    }

    /**
     * Returns the cached gift synchronously when present, otherwise the gift id from the live
     * config, falling back to 9169, is fetched through the presenter.
     */
    private fun getCpGiftInfo(callback: (Gift?) -> Unit) {
        mCpGift?.let {
            callback.invoke(it)
            return
        }
        val giftId = ConfigManager.getModuleConfigLive().get()
            ?.audio_tryst_triadic_config?.request_cp_gift_id_jh ?: 9169
        presenter().fetchGift(giftId) { mCpGift = it; callback.invoke(it) }
    }

    /**
     * Same caching as the CP gift, with a config id that falls back to 1017.
     */
    private fun getBosomFriendGiftInfo(callback: (Gift?) -> Unit) {
        mBosomFriendGift?.let {
            callback.invoke(it)
            return
        }
        val giftId = ConfigManager.getModuleConfigLive().get()
            ?.audio_tryst_triadic_config?.request_bosom_friend_gift_id ?: 1017
        presenter().fetchGift(giftId) { mBosomFriendGift = it; callback.invoke(it) }
    }

    /**
     * A null member id is sent as an empty string. The callback runs only on success, so a failed
     * request leaves the caller waiting with nothing shown.
     */
    private fun getPlaymateRelation(memberId: String?, callback: (Boolean, MemberPlaymateRelation?) -> Unit) {
        HttpClientManager.create(DranoLorApi::class.java)
            .getChatRelation(
                memberId.orEmpty()
            )
            .request {
                onSuccess { relation ->
                    callback.invoke(relation != null, relation)
                }
            }
    }

    private fun hideRelationButtons() {
        hideRelationButton(true)
        hideRelationButton(false)
    }

    private fun notifyGraduationTaskMic(lastFemaleGuestMemberId: String?, femaleGuestMemberId: String?) {
        DranoLorState.graduationTaskEntry?.onMicChanged()
    }

    /**
     * The owner shows only when the leader resolves to a member whose mic entry is seat 1. If a
     * brand animation name exists but has no local asset, AvatarResChecker is asked to check it,
     * and the avatar is still drawn with the empty path.
     */
    private fun bindOwner(room: DranoLorRoom?) {
        val ownerId = room?.ext?.getLeader()?.id
        val owner = room?.getMemberById(ownerId)
        val ownerMicInfo = room?.getMicStateInfoByMemberId(ownerId)
        if (owner != null && ownerMicInfo?.mic_num == 1) {
            val svgaName = owner.brand?.getSvga_name()
            val svgaPath = AssetUtils.getSvgaPath(context, svgaName)
            if (!svgaName.isNullOrEmpty() && svgaPath.isNullOrEmpty()) {
                AvatarResChecker.checkAvatarRes(svgaName)
            }
            mBinding.avatarOwner.showAvatarWithPath(owner.avatar_url, svgaPath)
            MarqueeTextHelper.showText(mBinding.tvOwnerNickname, owner.nickname ?: "", owner, textSize = 11f)
        } else {
            mBinding.avatarOwner.showEmpty(R.drawable.mic_owner_empty)
            mBinding.tvOwnerNickname.text = "暂无主持"
        }
    }

    /** 绑定嘉宾麦位，返回该麦位是否已锁定 */
    private fun bindGuest(
        micNum: Int,
        avatar: PublicLiveMicAvatarView,
        defatar: ImageView,
        name: TextView,
        statusIcon: ImageView,
        roleIcon: ImageView,
        invite: View,
        lock: View,
        find: View,
        gameConvene: View,
        selfOnMic: Boolean,
        gameState: Boolean,
        onMember: (DranoLorMember?) -> Unit
    ): Boolean {
        // An occupied seat shows the member and hides every action view, and it always returns
        // false, so occupied seats never count as locked. A uid that does not resolve calls
        // onMember(null) and falls through to the empty-seat path.
        val room = DranoLorState.getCurrentRoom()
        val micInfo = room?.mic_areas?.firstOrNull { it.mic_num == micNum }
        if (!isNullString(micInfo?.uid)) {
            val member = room?.getMemberById(micInfo?.uid)
            onMember(member)
            if (member != null) {
                defatar.visibility = View.GONE
                avatar.visibility = View.VISIBLE
                val svgaName = member.brand?.getSvga_name()
                val svgaPath = AssetUtils.getSvgaPath(context, svgaName)
                if (!svgaName.isNullOrEmpty() && svgaPath.isNullOrEmpty()) {
                    AvatarResChecker.checkAvatarRes(svgaName)
                }
                avatar.showAvatarWithPath(member.avatar_url, svgaPath)
                MarqueeTextHelper.showText(name, member.nickname ?: "", member, textSize = 11f)
                RoomRoleIcons.updateRoleIcon(roleIcon, statusIcon, member)
                invite.visibility = View.GONE
                lock.visibility = View.GONE
                find.visibility = View.GONE
                gameConvene.visibility = View.GONE
                return false
            }
        }
        onMember(null)
        defatar.visibility = View.VISIBLE
        avatar.visibility = View.GONE
        // A seat counts as locked only when its mic state equals MIC_STATE_LOCKED. A missing mic
        // entry counts as unlocked and empty.
        val locked = micInfo?.state == MIC_STATE_LOCKED
        defatar.setImageResource(if (locked) R.drawable.mic_seat_locked else R.drawable.mic_seat_empty)
        MarqueeTextHelper.stopMarquee(name)
        name.text = if (locked) "已锁定" else "空麦位"
        statusIcon.visibility = View.GONE
        roleIcon.visibility = View.GONE
        // Convene and find are mutually exclusive. For example, an owner who may act, on an
        // unlocked empty seat with exactly one guest seated, gets the convene button and no find
        // button.
        val showGameConvene = gameState && !locked && isGameConveneAvailable()
        find.visibility = if (gameState && !locked && !showGameConvene) View.VISIBLE else View.GONE
        gameConvene.visibility = if (showGameConvene) View.VISIBLE else View.GONE
        // The invite and lock markers show only on an unlocked empty seat while the current member
        // holds no mic, either as a guest or as owner.
        val showInviteOrLock = !selfOnMic && !locked
        invite.visibility = if (showInviteOrLock) View.VISIBLE else View.GONE
        lock.visibility = if (showInviteOrLock) View.VISIBLE else View.GONE
        return locked
    }

    private fun findLabel(isFemale: Boolean): TextView {
        return if (isFemale) mBinding.tvFindFemaleContent else mBinding.tvFindMaleContent
    }
    private fun findUnableMask(isFemale: Boolean): View {
        return if (isFemale) mBinding.rlFindFemaleUnable else mBinding.rlFindMaleUnable
    }

    /**
     * The colour span covers the first match of the count text. The prefix holds no digits, so
     * that match is the count itself. For example, 12 gives "我的入场券 12 张" with the span on
     * characters 6 to 8.
     */
    private fun buildTicketText(count: Int): CharSequence {
        val countText = count.toString()
        val fullText = "我的入场券 $countText 张"
        val start = fullText.indexOf(countText)
        return SpannableString(fullText).apply {
            setSpan(
                ForegroundColorSpan(Color.parseColor("#FF488A")),
                start,
                start + countText.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
    }

    /**
     * The presenter is created with this view as its RelationView, and it lives until
     * clearRoomModeData drops it.
     */
    private fun presenter(): RelationPresenter {
        // Created lazily and bound to this view as its RelationView.
        return mPresenter ?: RelationPresenter(this, RelationRepository()).also {
            mPresenter = it
        }
    }

    /**
     * Resetting the report flag lets this invite report one result. Seconds are floored at 1, so 0
     * becomes a one-second invite.
     */
    fun startGameConveneInviting(summonId: String?, seconds: Int) {
        mConveneSummonId = summonId
        mRallyJoinReported = false
        startConveneCountdown(ConvenePhase.INVITING, seconds.coerceAtLeast(1))
    }

    /**
     * Reads the convene visibility that bindGuest has just set, so it must run after the seats are
     * bound. The exposure event fires only on the change from hidden to visible.
     */
    private fun trackRallyButtonExpose() {
        val visible = mBinding.layoutGameConveneMale.visibility == View.VISIBLE ||
            mBinding.layoutGameConveneFemale.visibility == View.VISIBLE
        if (!visible) {
            mRallyButtonExposed = false
            return
        }
        if (mRallyButtonExposed) {
            return
        }
        mRallyButtonExposed = true
        val popupKey = GameConveneDialog.buildRallyKey("rally_button")
        LiveRoomTracker.trackPopupExpose(popupKey, popupKey)
    }

    /**
     * The first result wins. Any later result for the same invite is dropped until
     * startGameConveneInviting resets the flag.
     */
    private fun reportRallyJoinResult(result: String) {
        if (mRallyJoinReported) {
            return
        }
        mRallyJoinReported = true
        val popupKey = GameConveneDialog.buildRallyKey("rally_button")
        LiveRoomTracker.trackPopupClick(popupKey, popupKey, "click", result)
    }

    /**
     * Both convene buttons get the same text and style. For example, INVITING with 7 seconds left
     * shows "邀请中 (7s)", and a cooldown uses 14 sp instead of 15 sp. The cast requires each label's
     * parent to be a FrameLayout. The icons show only when idle, and the score badges are
     * refreshed on every call.
     */
    private fun applyGameConveneButtonStyle() {
        val isMining = GameConveneDialog.currentUiType() == GameConveneDialog.RallyUiType.MINING
        val isIdle = mConvenePhase == ConvenePhase.IDLE
        val text = when (mConvenePhase) {
            ConvenePhase.INVITING -> "邀请中 (${mConvenePhaseSeconds}s)"
            ConvenePhase.COOLDOWN -> "冷却中 (${mConvenePhaseSeconds}S)"
            ConvenePhase.IDLE -> if (isMining) "挖挖召集" else "垂钓召集"
        }
        val textSize = if (mConvenePhase == ConvenePhase.COOLDOWN) 14f else 15f
        listOf(mBinding.tvGameConveneMale, mBinding.tvGameConveneFemale).forEach { label ->
            label.text = text
            label.textSize = textSize
            label.setPadding(0, 0, 0, 0)
            val lp = label.layoutParams as FrameLayout.LayoutParams
            if (isIdle) {
                // 空闲态：文字贴在图标右侧
                label.gravity = Gravity.TOP or Gravity.START
                lp.width = FrameLayout.LayoutParams.WRAP_CONTENT
                lp.height = FrameLayout.LayoutParams.WRAP_CONTENT
                lp.gravity = Gravity.TOP or Gravity.START
                lp.marginStart = dpToPx(38.29)
                lp.topMargin = dpToPx(4.86)
            } else {
                // 倒计时态：居中填满
                label.gravity = Gravity.CENTER
                lp.width = FrameLayout.LayoutParams.MATCH_PARENT
                lp.height = FrameLayout.LayoutParams.MATCH_PARENT
                lp.gravity = Gravity.CENTER
                lp.marginStart = 0
                lp.topMargin = 0
            }
            label.layoutParams = lp
        }
        // Both button backgrounds switch together between the idle and busy drawables.
        val bgRes = if (isIdle) R.drawable.game_convene_bg_idle else R.drawable.game_convene_bg_busy
        mBinding.ivGameConveneMaleBg.setImageResource(bgRes)
        mBinding.ivGameConveneFemaleBg.setImageResource(bgRes)
        val idleVisibility = if (isIdle) View.VISIBLE else View.GONE
        mBinding.ivGameConveneMaleIcon.visibility = idleVisibility
        mBinding.ivGameConveneFemaleIcon.visibility = idleVisibility
        refreshGameConveneScoreBadges()
        // The idle icon is set only in the idle path. Busy phases hide the icons, so their image
        // does not matter then.
        if (!isIdle) return
        // 空闲态图标随召集类型切换
        val waveRes = if (isMining) R.drawable.game_convene_icon_mining else R.drawable.game_convene_icon_fishing
        // The icon width is fixed at 28 dp. Only the height changes: 28 dp for mining and 26 dp
        // for fishing.
        val size = dpToPx(if (isMining) 28 else 26)
        listOf(mBinding.ivGameConveneMaleIcon, mBinding.ivGameConveneFemaleIcon).forEach { iv ->
            iv.setImageResource(waveRes)
            val lp = iv.layoutParams
            lp.width = dpToPx(28)
            lp.height = size
            iv.layoutParams = lp
        }
    }

    internal fun findScoreBadge(isFemale: Boolean): TextView {
        return if (isFemale) mBinding.tvFindFemaleScoreBadge else mBinding.tvFindMaleScoreBadge
    }

    /** 空闲的垂钓召集按钮上展示召集积分 */
    private fun refreshGameConveneScoreBadges() {
        // The badge needs a positive score, the IDLE phase, the fishing UI type and a visible
        // button. For example, a score of 50 during cooldown stays hidden until the phase returns
        // to IDLE.
        val visible = mGameConveneScore > 0
                && mConvenePhase == ConvenePhase.IDLE
                && GameConveneDialog.currentUiType() == GameConveneDialog.RallyUiType.FISHING
        val text = LiveScoreHelper.formatScore(mGameConveneScore)
        LiveScoreHelper.showScoreText(mBinding.tvGameConveneMaleScoreBadge, visible && mBinding.layoutGameConveneMale.visibility == View.VISIBLE, text)
        LiveScoreHelper.showScoreText(mBinding.tvGameConveneFemaleScoreBadge, visible && mBinding.layoutGameConveneFemale.visibility == View.VISIBLE, text)
    }

    private fun refreshFindGuestScoreBadges() {
        // The host score comes from the room's host-live data. Each badge shows only when the
        // guide is allowed, the score is positive, its find button is visible and no countdown
        // runs on that side.
        val host = DranoLorState.getCurrentRoom()?.ext?.getJh_host_live()
        val score = LiveScoreHelper.getHostTaskScore(host)
        val guideVisible = LiveScoreHelper.shouldShowHostScoreGuide(host) && score > 0
        val text = LiveScoreHelper.formatScore(score)
        LiveScoreHelper.showScoreText(
            mBinding.tvFindMaleScoreBadge,
            guideVisible && mBinding.layoutFindMaleMember.visibility == View.VISIBLE && !mIsFindMaleCountdown,
            text
        )
        LiveScoreHelper.showScoreText(
            mBinding.tvFindFemaleScoreBadge,
            guideVisible && mBinding.layoutFindFemaleMember.visibility == View.VISIBLE && !mIsFindFemaleCountdown,
            text
        )
    }

    /**
     * Visibility of both mentor entries is decided from the current seat-3 member and the room.
     */
    private fun refreshMentorAcceptStudentEntries(room: DranoLorRoom?) {
        MentorAcceptStudentEntryHelper.refreshVisibility(
            mBinding.btnAcceptStudent,
            mBinding.btnAcceptStudentEntry,
            mFemaleMember,
            room
        )
    }

    /**
     * A disabled button uses the greyed background and text at 0.3 alpha, and root.isEnabled
     * blocks its tap. The gift icon loads only for a non-blank URL. The level tag shows for
     * positive levels except on the "加玩伴" label.
     */
    private fun showRelationButton(
        root: View,
        icon: ImageView,
        red: ImageView,
        name: TextView,
        tagBg: View,
        tag: TextView,
        isCanClick: Boolean,
        redIcon: String?,
        buttonType: String,
        level: Int
    ) {
        root.visibility = View.VISIBLE
        root.isEnabled = isCanClick
        icon.setImageResource(
            if (mFriendStepList.contains(buttonType)) {
                if (isCanClick) R.drawable.relation_button_bg_bosom else R.drawable.relation_button_bg_bosom_disabled
            } else {
                if (isCanClick) R.drawable.relation_button_bg_playmate else R.drawable.relation_button_bg_playmate_disabled
            }
        )
        if (isNullString(redIcon)) {
            red.visibility = View.GONE
        } else {
            red.visibility = View.VISIBLE
            ImageLoader.load(red, redIcon)
        }
        name.text = buttonType
        name.alpha = if (isCanClick) 1f else 0.3f
        val showTag = level > 0 && buttonType != "加玩伴"
        tagBg.visibility = if (showTag) View.VISIBLE else View.GONE
        tag.visibility = if (showTag) View.VISIBLE else View.GONE
        tag.text = if (showTag) level.toString() else ""
    }

    /**
     * The left button belongs to the seat-2 guest and goes through mFlAddLeft's views.
     */
    internal fun showLeftRelationButton(isCanClick: Boolean, redIcon: String?, buttonType: String, level: Int) {
        showRelationButton(
            root = mBinding.flAddLeft,
            icon = mBinding.ivAddLeftBg,
            red = mBinding.ivGiftIconLeft,
            name = mBinding.tvAddLeft,
            tagBg = mBinding.ivGoldCoinLeft,
            tag = mBinding.tvCountLeft,
            isCanClick = isCanClick,
            redIcon = redIcon,
            buttonType = buttonType,
            level = level
        )
    }

    /**
     * The right button belongs to the seat-3 guest.
     */
    internal fun showRightRelationButton(isCanClick: Boolean, redIcon: String?, buttonType: String, level: Int) {
        showRelationButton(
            root = mBinding.flAddRight,
            icon = mBinding.ivAddRightBg,
            red = mBinding.ivGiftIconRight,
            name = mBinding.tvAddRight,
            tagBg = mBinding.ivGoldCoinRight,
            tag = mBinding.tvCountRight,
            isCanClick = isCanClick,
            redIcon = redIcon,
            buttonType = buttonType,
            level = level
        )
    }

    /**
     * Normal ship 3 with intimacy 1 to 4 hides the button. States 101 to 104 fetch a gift and show
     * a disabled pending label whose level is the gift price. Any other state shows an enabled
     * "组密友". Other normal ships show a disabled "已申请" for state 100 and an enabled "加玩伴"
     * otherwise. For example, normal ship 3, intimacy 0 and state 102 show a disabled "铁铁申请中"
     * after the gift fetch.
     */
    internal fun bindRelationButton(relation: AllRelationWrapper?, isMale: Boolean) {
        // The guest-pair result may arrive before or after this one. refreshGuestsRelation also
        // hides both buttons once the guests are bound, so either order ends hidden.
        if (mGuestsIsBind) {
            hideRelationButton(isMale)
            return
        }
        val callback: (Boolean, Gift?, String) -> Unit = { isCanClick, gift, buttonType ->
            if (isMale) {
                showLeftRelationButton(isCanClick, gift?.icon_url, buttonType, gift?.price ?: 0)
            } else {
                showRightRelationButton(isCanClick, gift?.icon_url, buttonType, gift?.price ?: 0)
            }
        }
        val relationInfo = relation?.getRelation_ship()
        val intimacyRelation = relationInfo?.getIntimacy_ship()?.getIntimacy_relation()
        when (relationInfo?.getNormal_ship()) {
            3 -> if (listOf(1, 2, 3, 4).contains(intimacyRelation)) {
                hideRelationButton(isMale)
            } else {
                when (relationInfo.getState()) {
                    101 -> getCpGiftInfo { gift -> callback(false, gift, "CP申请中") }
                    102 -> getBosomFriendGiftInfo { gift -> callback(false, gift, "铁铁申请中") }
                    103 -> getBosomFriendGiftInfo { gift -> callback(false, gift, "闺蜜申请中") }
                    104 -> getBosomFriendGiftInfo { gift -> callback(false, gift, "知己申请中") }
                    else -> callback(true, null, "组密友")
                }
            }
            else -> when (relationInfo?.getState()) {
                100 -> callback(false, null, "已申请")
                110 -> callback(true, null, "加玩伴")
                else -> callback(true, null, "加玩伴")
            }
        }
    }

    private fun hideRelationButton(isMale: Boolean) {
        if (isMale) {
            mBinding.flAddLeft.visibility = View.GONE
        } else {
            mBinding.flAddRight.visibility = View.GONE
        }
    }

    /**
     * Both guests must be present. Otherwise the bound flag resets and the intimacy callback gets
     * 0. A non-numeric room id is sent as 0.
     */
    private fun getGuestsRelation() {
        if (mMaleMember == null || mFemaleMember == null) {
            mGuestsIsBind = false
            onIntimacyRelationResolved?.invoke(0)
            return
        }
        presenter().loadGuestsRelation(
            1,
            DranoLorState.getCurrentRoom()?.id?.toIntOrNull() ?: 0,
            mMaleMember?.id ?: "",
            mFemaleMember?.id ?: ""
        )
    }

    /**
     * For example, normal ship 3 with intimacy 2 marks the guests as bound, hides both buttons and
     * reports 2. Normal ship 3 with intimacy 0 reports 0 and leaves the buttons as they are.
     */
    override fun refreshGuestsRelation(relation: AllRelationWrapper?) {
        val relationInfo = relation?.getRelation_ship()
        val intimacy = relationInfo?.getIntimacy_ship()?.getIntimacy_relation() ?: 0
        mGuestsIsBind = (relationInfo?.getNormal_ship() == 3) && (intimacy != 0)
        if (mGuestsIsBind) {
            hideRelationButtons()
        }
        // 仅在关系已建立时回调亲密关系类型
        onIntimacyRelationResolved?.invoke(if (mGuestsIsBind) intimacy else 0)
    }

    override fun refreshMeAndGuestRelation(relation: AllRelationWrapper?) {
    }

    private fun getMeAndGuestRelation() {
        requestGuestRelation(mMaleMember, true)
        requestGuestRelation(mFemaleMember, false)
    }

    /**
     * The button is hidden when either id is blank or when the guest is the current member.
     * Otherwise the relation is fetched, and bindRelationButton runs only on success.
     */
    private fun requestGuestRelation(member: DranoLorMember?, isMale: Boolean) {
        val selfId = mSelf?.id
        val guestId = member?.id
        if (isNullString(selfId) || isNullString(guestId) || selfId == guestId) {
            hideRelationButton(isMale)
            return
        }
        HttpClientManager.create(DranoLorApi::class.java).getAllRelations(
            1,
            DranoLorState.getCurrentRoom()?.id?.toIntOrNull() ?: 0,
            selfId ?: "",
            guestId ?: ""
        ).request {
            onSuccess { wrapper ->
                bindRelationButton(wrapper, isMale)
            }
        }
    }

    /**
     * FIND_MALE and FIND_FEMALE are the EventBus payloads and the gender values read by
     * startFindGuestCountDown. MIC_STATE_LOCKED is compared with a mic entry's state in bindGuest.
     */
    companion object {
        private const val MIC_STATE_LOCKED = 2
        const val FIND_MALE = 0
        const val FIND_FEMALE = 1
    }
}
