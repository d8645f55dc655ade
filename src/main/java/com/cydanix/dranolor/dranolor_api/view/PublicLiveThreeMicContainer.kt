/*
 * Draws a live room's mic area and keeps it in step with room state: the host on mic 1, a male
 * guest on mic 2, a female guest on mic 3 and, in black rooms, small mic items keyed 4 to 6.
 * bindAllData is the entry point; it fills or resets each seat from a DranoLorRoom, then asks
 * FriendLivePresenter for the two guests' relation and for the current member's relation to a
 * guest. The presenter answers through the RelationView overrides refreshGuestsRelation and
 * refreshMeAndGuestRelation, which switch the relation decor, link views and add-relation buttons.
 * The guest fields, the applied-decor fields and mGuestsIsBind are shared by these passes, so the
 * relation callbacks act on whatever bindAllData last stored. Countdowns stop when this view goes
 * GONE, and onDestroy also stops the reward timer and releases the bubble controllers.
 */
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
import com.cydanix.feature.config.bean.SignMicRedPacketConfig
import com.cydanix.dranolor.dranolor_api.DranolorApiConstants
import com.cydanix.dranolor.dranolor_api.databinding.PublicLiveThreeMicContainerBinding
import app.dranolor.view.RelationView
import app.dranolor.PersonIntimacyRelations
import presenter.FriendLivePresenter
import app.dranolor.avatarbubble.FemaleJoinedBubbleController
import app.dranolor.avatarbubble.FemaleMentorLiveProgressController
import listener.MicOperateListener
import app.kit.dp2px
import app.kit.dpToPx
import logging.Logger2
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.widget.TextView
import app.dranolor.api.DranoLorApi
import com.cydanix.core.common.data.member.MemberPlaymateRelation
import com.cydanix.feature.common.bean.bean.dranolor.DranoLorRoom
import com.cydanix.feature.config.bean.AppConfiguration
import cyvanex.ConfigManager
import httpcall.request
import app.auth.HttpClientManager
import app.kit.ParseUtils
import presenter.ListUtils
import app.util.isNullString
import android.view.ViewGroup
import com.daltavia.core.common.listeners.NoDoubleClickListener
import event.EventMessage
import eventbus.AppEventBus
import dranolor.state.DranoLorState
import app.env.ToastUtils
import app.mentor.MentorAcceptStudentEntryHelper
import app.navigation.DefaultNavigator
import app.liveroom.LiveRoomTracker
import com.cydanix.dranolor.dranolor_api.component.PublicLiveRootComponent
import com.cydanix.dranolor.dranolor_api.dialog.PublicLiveAddPlaymateDialog
import com.cydanix.dranolor.dranolor_api.dialog.PublicLiveSendKeepsakeFriendDialog
import com.cydanix.dranolor.dranolor_api.dialog.PublicLiveSingleBtnDialog
import tracker.AnalyticsTracker
import androidx.core.view.isVisible
import app.analytics3.AnalysisSdk
import app.liveroom.LiveScoreHelper
import app.liveroom.RoomRoleIcons
import com.cydanix.dranolor.dranolor_api.R
import event.AnalyticsEvent
import android.graphics.Typeface
import android.view.Gravity
import android.widget.LinearLayout
import com.cydanix.visible
import imageload.loadImage
import imageload.ImageLoader
import assets.AssetUtils
import com.cydanix.ViewUtils
import com.cydanix.dress_up_mall.view.NamingTextHelper
import app.dranolor.AvatarResChecker
import app.dranolor.RedPacketManager
import app.session2.MemberSession
import com.cydanix.core.common.data.live.WarningTipsBean
import httpcall.enqueueResult
import com.cydanix.core.common.data.bosom.AllRelationWrapper
import com.cydanix.dranolor.dranolor_api.bean.DranoLorRoomMsg
import task.TaskRunner
import android.view.LayoutInflater
import com.cydanix.core.common.data.skill.SkillBuffBean
import dranolor.mic.DranoLorMicRepository
import app.clock.Clock
import com.cydanix.dranolor.dranolor_api.bean.PersonIntimacyRelationItem
import router.Router

class PublicLiveThreeMicContainer @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), RelationView {
    /**
     * Log tag; RelationBind logs under the same literal rather than reading this field.
     */
    private val TAG = "PublicLiveThreeMicContainer"

    /**
     * Relation value of the decor now shown; -1 means no relation decor, and hideRelationMicDecor
     * puts it back to -1, so the next applyRelationMicDecor redoes the full layout.
     */
    private var mAppliedDecorRelation = -1
    /**
     * Drawable resource last set on relationDecorBg, 0 before any; compared so setImageResource
     * runs only when the resource really changes.
     */
    private var mAppliedDecorRes = 0
    /**
     * Level of the decor now shown, stored after coercion to at least 1.
     */
    private var mAppliedDecorLevel = 0

    /**
     * The companion field is shared by every instance and outlives any one view;
     * onAttachedToWindow compares it with the seated female guest, and hideGuestRewardPoints
     * clears it.
     */
    companion object {

        // 女嘉宾需要的引导id
        private var mFemaleNeedShowRewardGuideId: String? = null

    }

    /**
     * Receives seat operations together with the mic index; small mic items forward their clicks
     * here, and in black rooms the guest seat clicks go here as well.
     */
    private var mOperateListener: MicOperateListener? = null

    /**
     * Created in init with this view; requests started through it (relations, gift info, going on
     * mic, lock mode) answer through the RelationView methods or the lambdas passed in.
     */
    private var mPresenter: FriendLivePresenter? = null

    private var onMicConfig: SignMicRedPacketConfig? = null

    /**
     * Guest on mic 2; null while that seat is empty. Set by bindAllData, cleared by resetMaleUI,
     * and checked by the relation requests, click handlers and effects before they act.
     */
    private var mMaleMember: DranoLorMember? = null
    /**
     * Guest on mic 3; null while that seat is empty. Set by bindAllData and cleared by
     * resetFemaleUI.
     */
    private var mFemaleMember: DranoLorMember? = null

    /**
     * Gift caches filled on first successful lookup by the get*GiftInfo methods and then reused
     * for this view's lifetime; a failed lookup leaves them null so the next call asks again.
     */
    private var mCpGift: Gift? = null
    private var mFriendGift: Gift? = null
    private var mBosomFriendGift: Gift? = null
    private var mOtherGift: Gift? = null

    /**
     * Called with true only when the guests are bound (and in the freeze period), which pushes the
     * left grid 30 dp in from the left edge and the right grid 30 dp in from the right edge; false
     * puts both margins back to 0. The casts are safe casts, so if a grid's parameters are not
     * FrameLayout.LayoutParams nothing changes for it.
     */
    private fun adjustViewWhenConnect(conncet: Boolean) {
        if (conncet) {
            val leftGridLp = mBinding?.leftGrid?.layoutParams as? FrameLayout.LayoutParams
            leftGridLp?.leftMargin = 30.dpToPx()
            val rightGridLp = mBinding?.rightGrid?.layoutParams as? FrameLayout.LayoutParams
            rightGridLp?.rightMargin = 30.dpToPx()
        } else {
            val leftGridLp = mBinding?.leftGrid?.layoutParams as? FrameLayout.LayoutParams
            leftGridLp?.leftMargin = 0
            val rightGridLp = mBinding?.rightGrid?.layoutParams as? FrameLayout.LayoutParams
            rightGridLp?.rightMargin = 0
        }
    }

    /**
     * Relation 1 picks the pair decor and any other value the single decor; the level is coerced
     * to at least 1, so relation 1 with level 0 resolves through pairDecor(1, true). Returns
     * quietly if the binding, the decor view or the mic view is missing.
     */
    private fun applyRelationMicDecor(relation: Int, level: Int) {
        val isCouple = relation == 1
        val safeLevel = level.coerceAtLeast(1)
        val binding = mBinding ?: return
        val bgView = binding.relationDecorBg ?: return
        val micView = binding.guestMic ?: return
        val decorRes = if (isCouple) {
            IntimacyDecor.DecorResolver.pairDecor(safeLevel, true)
        } else {
            IntimacyDecor.DecorResolver.singleDecor(safeLevel, true)
        }
        // A full reset is needed when the decor is hidden or any of resource, relation or level
        // differs from what was applied; for example relation 2 at level 3 already visible with
        // the same resource takes the early path below.
        val needDecorReset = bgView.visibility != View.VISIBLE ||
            mAppliedDecorRes != decorRes ||
            mAppliedDecorRelation != relation ||
            mAppliedDecorLevel != safeLevel
        // The same decor is already shown: only re-align it with the mic
        if (!needDecorReset) {
            // Posting waits for the pending layout, so both views report real heights before the
            // decor is re-aligned.
            bgView.post {
                syncRelationDecorToMicBottom(bgView, micView)
            }
            return
        }
        // FIT_CENTER with adjustViewBounds lets the decor keep its aspect ratio at wrap-content
        // height; the applied values are recorded here so the next call can detect a repeat.
        bgView.apply {
            adjustViewBounds = true
            scaleType = ImageView.ScaleType.FIT_CENTER
            if (mAppliedDecorRes != decorRes) {
                setImageResource(decorRes)
            }
            mAppliedDecorRes = decorRes
            mAppliedDecorRelation = relation
            mAppliedDecorLevel = safeLevel
        }
        // The pair decor is wider than the mic row: negative start and end margins of 16 dp let it
        // spill past both sides, while the single decor keeps the parent's width. It hangs from
        // the top of the mic anchor with no bottom constraint.
        val sidePadding = if (isCouple) 16.dp2px() else 0
        (bgView.layoutParams as? LayoutParams)?.apply {
            height = LayoutParams.WRAP_CONTENT
            topMargin = 0
            marginStart = -sidePadding
            marginEnd = -sidePadding
            topToTop = DranolorApiConstants.micTopAnchorId
            bottomToBottom = LayoutParams.UNSET
            // The lift is estimated before layout so the first frame is close; the posted sync
            // below replaces it with the measured difference once heights exist.
            applyEstimatedDecorLift(bgView, micView, this)
            bgView.layoutParams = this
        }
        bgView.visibility = View.VISIBLE
        bgView.post {
            syncRelationDecorToMicBottom(bgView, micView)
        }
        (mBinding?.micInfoLayout?.layoutParams as? MarginLayoutParams)?.apply {
            if (topMargin != -10.dp2px()) {
                topMargin = -10.dpToPx()
                mBinding?.micInfoLayout?.layoutParams = this
            }
        }
        // The relation decor replaces the default decor and the plain mic backgrounds; couple
        // decor uses dark nicknames lifted 8 dp, other relations white nicknames at their normal
        // height.
        mBinding?.defaultDecorBg?.visibility = View.GONE
        mBinding?.guestMic?.setBackgroundResource(0)
        mBinding?.guestMicBg?.setBackgroundResource(0)
        applyGuestNicknameColor(if (isCouple) Color.parseColor("#333333") else Color.WHITE)
        applyGuestNicknameLift(if (isCouple) 8 else 0)
    }

    /**
     * Sets the same color on all four guest nickname views; hideRelationMicDecor calls it with
     * white to undo the couple color.
     */
    private fun applyGuestNicknameColor(color: Int) {
        mBinding?.firstGuestNickname?.setTextColor(color)
        mBinding?.secondGuestNickname?.setTextColor(color)
        mBinding?.thirdGuestNickname?.setTextColor(color)
        mBinding?.fourthGuestNickname?.setTextColor(color)
    }

    /**
     * Positive dp values move the name rows up: 8 becomes a translationY of minus 8 dp in pixels,
     * and 0 puts them back.
     */
    private fun applyGuestNicknameLift(liftDp: Int) {
        val liftPx = (-liftDp).dpToPx().toFloat()
        mBinding?.firstGuestNameLayout?.translationY = liftPx
        mBinding?.secondGuestNameLayout?.translationY = liftPx
    }

    // Estimates the decor height from the drawable's aspect ratio and lifts the decor above the mic before layout
    private fun applyEstimatedDecorLift(decorView: ImageView, micView: View, decorLp: MarginLayoutParams) {
        // Falls back to 140 dp when the mic has not been measured, and to the screen width minus
        // 32 dp when the parent has no width yet.
        val micHeight = micView.height.takeIf { it > 0 } ?: 140.dp2px()
        val parentWidth = (decorView.parent as? View)?.width?.takeIf { it > 0 }
            ?: (resources.displayMetrics.widthPixels - 32.dpToPx())
        // Width left after the negative side margins, which widens it; coerced to at least 1 so
        // the aspect computation never works on zero.
        val targetWidth = (parentWidth - decorLp.marginStart - decorLp.marginEnd).coerceAtLeast(1)
        val drawable = decorView.drawable
        val intrinsicWidth = drawable?.intrinsicWidth ?: 0
        val intrinsicHeight = drawable?.intrinsicHeight ?: 0
        // Example: a 360 px target width and a 720 x 480 drawable give 360 * 480 / 720 = 240 px;
        // the product is taken as Long so large widths times tall drawables cannot overflow Int.
        // Without usable intrinsic sizes 160 dp is assumed.
        val estimatedDecorHeight = if (intrinsicWidth > 0 && intrinsicHeight > 0) {
            (targetWidth.toLong() * intrinsicHeight / intrinsicWidth).toInt()
        } else {
            160.dp2px()
        }
        // Only a decor taller than the mic is lifted: with a 240 px decor and a 200 px mic the
        // lift is -40 px; a decor shorter than the mic gets 0.
        val liftPx = -(estimatedDecorHeight - micHeight).coerceAtLeast(0)
        decorView.translationY = liftPx.toFloat()
        // The same negative value goes into bottomMargin, so the space the decor takes in layout
        // matches where translationY draws it.
        decorLp.bottomMargin = liftPx
    }

    /**
     * True while the two guests have a bound relation, set only by refreshGuestsRelation and
     * cleared by getGuestsRelation when a seat is empty. bindAllData reads it to keep seat
     * backgrounds, and refreshMeAndGuestRelation hides the current member's own relation buttons
     * while it is true.
     */
    var mGuestsIsBind = false

    // 亲密度缓存
    private var mIntimacyMap = HashMap<Int, PublicLiveIntimacyConnectView>()

    /**
     * Names whose relation buttons use the friend icon set; while the list is null every check
     * against it fails, so the button helpers choose the other icon set.
     */
    private var mFriendStepList: MutableList<String>? = null

    /**
     * A link missing either member is cleared and hidden; a complete pair is handed to
     * PersonIntimacyRelations with a RelationBind, which checks the pair again when the relation
     * arrives.
     */
    private fun bindAllRelations() {
        Logger2.debug(TAG, "bindAllRelations")

        mIntimacyMap.forEach { (index, view) ->
            Logger2.debug(TAG, "bindAllRelations::flIntimacy" + "$index::left=${view?.mLeftMember?.nickname},right=${view?.mRightMember?.nickname}")
            if (view == null || view.mLeftMember == null || view.mRightMember == null) {
                view?.bind(null)
                view?.visibility = View.GONE
                Logger2.debug(TAG, "bindAllRelations::flIntimacy" + "$index gone")
            } else {
                view.visibility = View.VISIBLE
                PersonIntimacyRelations.bindRelation(
                        Pair(view.mLeftMember, view.mRightMember),
                        RelationBind(view, this, index)
                )
            }
        }
    }

    /**
     * Both controllers are released in onDestroy; bindAllData gives the joined bubble its anchor
     * on the female seat and the progress controller the current room.
     */
    private val femaleJoinedFamilyBubbleController = FemaleJoinedBubbleController()
    private val femaleMentorLiveProgressController = FemaleMentorLiveProgressController()

    /**
     * Only checkWarningTips reads this flag; while true the owner's warning request is skipped.
     */
    private var mCloseWarning = false
    /**
     * True while the on-mic red packet guide plays; resetFemaleUI blanks the female seat's labels
     * while it is set, and a seated female guest clears it in bindAllData.
     */
    private var isShowingRedPacketGuide = false
    /**
     * Inflated in init and kept for the view's life; members reach it through safe calls
     * throughout.
     */
    var mBinding: PublicLiveThreeMicContainerBinding? = null
    /**
     * Member from MemberSession at construction; used for owner checks, sex checks and the family
     * role tests.
     */
    private var mSelf: Member? = null
    /**
     * While true the female find-guest click is ignored and resetFemaleUI leaves its text and
     * countdown alone; stopFemaleCountDown clears it.
     */
    var mIsFindFemaleCountdown = false
    private var mCountdownTimer: CountDownTimer? = null
    private var mFindFemaleCountdownTimer: CountDownTimer? = null
    private var showInviteJoinFamilyTimer: CountDownTimer? = null
    /**
     * Set by the first bindAllData call so RedPacketManager's interval reset happens once per room
     * style.
     */
    var hasCheck = false
    /**
     * Male counterpart of mIsFindFemaleCountdown; stopCountDown clears it.
     */
    var mIsCountdown = false
    /**
     * Copy of the flag passed to the last bindAllData call; selects the black-room or normal
     * variant of the relation buttons and the seat click path.
     */
    private var isBlackRoom = false

    /**
     * The mic number chooses the item; a null info gives 0, which has no entry, so nothing is
     * bound. The listener is set again on each bind so it captures the current index for
     * onMicOperate and clickEdit.
     */
    private fun bindData(info: PublicLiveMicStateInfo?, member: DranoLorMember?, isActiving: Boolean, isBlind: Boolean = false) {
        Logger2.debug(TAG, "bindData :: member${member?.nickname}")
        val index = info?.mic_num ?: 0
        mSmallMicItemMap[index]?.bindData(member, isActiving, info, false, isBlind)
        mSmallMicItemMap[index]?.updateAttentionBtn()
        mSmallMicItemMap[index]?.setItemOperateListener(object : PublicLiveMicItemView.ItemOperateListener {
            override fun onMicAction(m: DranoLorMember?, info: PublicLiveMicStateInfo?) {
                mOperateListener?.onMicOperate(index, m, info)
            }

            override fun onMemberClick(member: DranoLorMember?) {
                mOperateListener?.clickEdit(index, member)
            }
        })
    }

    /**
     * Holds the small mic items keyed 4, 5 and 6; it is filled only by initSmallMicData, so it
     * stays empty until a black room is bound.
     */
    private var mSmallMicItemMap = HashMap<Int, PublicLiveMicItemView>()
    /**
     * 绑定麦位数据
     *
     * @param roomInfo  		房间信息
     */
    private fun bindSmallMicData(roomInfo: DranoLorRoom, hasChangedMember: Boolean) {
        // Only mic areas numbered above 3 are small mics; a null number counts as -1 and is left
        // out. The caller's flag is forwarded as bindData's isBlind argument for seated members
        // only.
        val memberList = roomInfo.member_list
        val micList = roomInfo.mic_areas?.filter {
            (it.mic_num ?: -1) > 3
        }

        // With no small mic areas every known item is reset rather than left showing old members.
        if (micList.isNullOrEmpty()) {
            //未获得麦位信息
            resetAllItem()
        } else {
            // Per mic: a uid whose member is in member_list is bound; a uid with no matching
            // member is reset and bound empty; an empty mic with state 2 is locked, any other
            // empty mic is reset, and both are then bound empty.
            micList.forEach { micInfo ->
                val uid = micInfo.uid
                if (!isNullString(uid)) {
                    val micMember = memberList?.firstOrNull { member ->
                        member.id == uid
                    }

                    if (micMember != null) {
                        bindData(micInfo, micMember, false, hasChangedMember)
                    } else {
                        //麦上数据存在异常情况，重置此麦位数据
                        resetTargetItem(micInfo)
                        bindData(micInfo, null, false)
                    }
                } else {
                    if (micInfo.state == 2) {
                        lockTargetItem(micInfo)
                    } else {
                        resetTargetItem(micInfo)
                    }
                    bindData(micInfo, null, false)
                }
            }
        }
    }

    /**
     * Runs checkGroup with the given id; inside a group the reward line is shown and the reward
     * timer starts with the elapsed time the server returned, 0 if none. Outside a group the line
     * is hidden.
     */
    private fun checkShowGuestRewardPoints(roomId: String?) {
        checkGroup(roomId, { hasInGroup, mDurationTime ->
            if (hasInGroup) {
                //群成员显示奖励积分
                mBinding?.layoutGuestReward?.visibility = View.VISIBLE

                val desc = SpannableStringBuilder()
                // The amount shown is the invite reward plus the next-day on-mic reward, 100 and
                // 300 when the config lacks them, so 400 is shown with no config.
                val pointsReward = (ConfigManager.moduleConfigLive.get() as AppConfiguration?)?.sign_mic_red_packet_config?.ld_invite_dlg_integral ?: 100
                val inTimeReward = (ConfigManager.moduleConfigLive.get() as AppConfiguration?)?.sign_mic_red_packet_config?.ld_invite_tomorrow_on_mic_reward_integral ?: 300
                val rewardStr = "${pointsReward + inTimeReward}红钻"
                val style = SpannableString(rewardStr)
                val color = Color.parseColor("#FFF237")
                // A ClickableSpan is used only for its draw state: it paints the amount in the
                // given color without underline, and its click does nothing.
                val colorSpan = object : ClickableSpan() {
                    // 仅设置文字颜色，不处理点击
                    override fun onClick(widget: View) {
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        ds.color = color
                        ds.isUnderlineText = false
                    }
                }
                style.setSpan(colorSpan, 0, rewardStr.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                desc.append("邀请进家族可得").append(style).append("奖励")

                mBinding?.tvGuestReward?.movementMethod = LinkMovementMethod.getInstance()
                mBinding?.tvGuestReward?.setText(desc, TextView.BufferType.SPANNABLE)

                startGuestRewardTimer(mDurationTime ?: 0)
            } else {
                mBinding?.layoutGuestReward?.visibility = View.GONE
            }
        })
    }

    /**
     * 是否展示找嘉宾
     * [true] 展示
     */
    private fun canShowFindGuest(): Boolean {
        // Needs a current room with the current member as owner; training and fleeting rooms never
        // offer it. Otherwise the family role decides, taken from the member's record in the room
        // and falling back to the session member, and only roles 5 and 4 pass.
        val roomInfo = DranoLorState.getCurrentRoom() ?: return false
        if (!roomInfo.checkIsOwner(mSelf?.id)) {
            return false
        }
        return when (roomInfo.show_type) {
            DranoLorRoom.SHOW_TYPE_TRAINING, DranoLorRoom.SHOW_TYPE_FLEETING -> false
            else -> {
                val member = roomInfo.getMemberById(mSelf?.id)
                val familyRole = member?.family_role ?: mSelf?.family_role
                familyRole == 5
                        || familyRole == 4
            }
        }
    }

    /**
     * 检查上麦红包是否超过限额
     */
    private fun checkOverRedPackageLimit(callback: (Boolean) -> Unit) {
        // Every success answers false whatever the body holds; errors answer true or false from
        // the code alone.
        val api = HttpClientManager.create(DranoLorApi::class.java)
        // Only the server's code 10001 means the limit is reached.
        api.getRedPacketInfo().request(false) {
            onSuccess { _ -> callback.invoke(false) }
            onError { result -> callback.invoke(result.code == 10001) }
        }
    }

    /**
     * Reads the live config on every call with no caching, and gives null when the config or its
     * red packet section is missing.
     */
    private fun getOnMicConfig(): SignMicRedPacketConfig? {
        return (ConfigManager.moduleConfigLive.get() as AppConfiguration?)?.sign_mic_red_packet_config
    }

    /**
     * Both guests are needed; with either seat empty the pair is marked unbound and nothing is
     * asked. The room id is parsed to Int with 0 as fallback and missing ids become empty strings;
     * the answer comes back through refreshGuestsRelation.
     */
    private fun getGuestsRelation() {

        if (mMaleMember == null || mFemaleMember == null) {
            mGuestsIsBind = false
            return
        }

        mPresenter?.requestGuestsRelation(1,
                DranoLorState.getCurrentRoom()?.id?.let { ParseUtils.parseInt(it) } ?: 0, mMaleMember?.id
                ?: "", mFemaleMember?.id ?: "")
    }

    /**
     * A new runnable each call; GuestRewardTimer runs it when its countdown ends.
     */
    internal fun getShowInviteJoinFamilyDlgRunnable(invitedMember: DranoLorMember): Runnable {
        return InviteJoinFamilyRunnable(invitedMember, this)
    }

    //是否同组成员
    internal fun checkGroup(ownerId: String?, callback: (hasInGroup: Boolean, mDurationTime: Int?) -> Unit) {
        val api = HttpClientManager.create(DranoLorApi::class.java)
        val roomInfo = DranoLorState.getCurrentRoom()
        api.checkFamilyGroup(ownerId, roomInfo?.id)
                .request(false) {
                    onSuccess { data ->
                        if (data?.isInvitedInFamily() == true) {
                            callback.invoke(data.hasGroup(), data.remained_time)
                        } else {
                            callback.invoke(false, null)
                        }
                    }
                }
    }

    /**
     * A male member is asked about against the female guest and anyone else against the male
     * guest; if that guest is absent nothing is requested. The answer arrives in
     * refreshMeAndGuestRelation.
     */
    private fun getMeAndGuestRelation() {
        if (mSelf?.isMale() == true) {
            if (mFemaleMember == null) {
                return
            }

            mPresenter?.requestMeAndGuestRelation(1,
                    DranoLorState.getCurrentRoom()?.id?.let { ParseUtils.parseInt(it) } ?: 0, mSelf?.id ?: "",
                    mFemaleMember?.id ?: "")
        } else {
            if (mMaleMember == null) {
                return
            }
            mPresenter?.requestMeAndGuestRelation(1,
                    DranoLorState.getCurrentRoom()?.id?.let { ParseUtils.parseInt(it) } ?: 0, mSelf?.id ?: "",
                    mMaleMember?.id ?: "")
        }
    }

    /**
     * The owner sees the plain guest labels on both seats; any other member sees the 点击上麦 prompt
     * on the seat of their own sex (male for a male member, female otherwise) and the guest label
     * on the other.
     */
    private fun getDesc(isMaleGuest: Boolean): String {
        val roomInfo = DranoLorState.getCurrentRoom()
        val isCpRoom = roomInfo?.checkIsOwner(mSelf?.id) == true
        return if (isCpRoom) {
            if (isMaleGuest) {
                "小哥哥"
            } else {
                "小姐姐"
            }
        } else {
            if (mSelf?.isMale() == true) {
                if (isMaleGuest) {
                    "点击上麦"
                } else {
                    "小姐姐"
                }
            } else {
                if (isMaleGuest) {
                    "小哥哥"
                } else {
                    "点击上麦"
                }
            }
        }
    }

    /**
     * 获取CP礼物信息
     */
    private fun getCpGiftInfo(consumer: (Gift?) -> Unit) {
        // Serves the cached gift at once; otherwise asks the presenter using the configured id,
        // 9169 when the config lacks it. A null answer is passed on and not cached.
        if (mCpGift != null) {
            consumer.invoke(mCpGift)
        } else {
            val giftId = (ConfigManager.moduleConfigLive.get() as AppConfiguration?)?.audio_tryst_triadic_config?.request_cp_gift_id_jh
                    ?: 9169
            mPresenter?.requestGiftInfo(giftId) { gift ->
                if (gift != null) {
                    mCpGift = gift
                    consumer.invoke(mCpGift)
                } else {
                    consumer.invoke(null)
                }
            }
        }
    }

    /**
     * 获取知己礼物信息
     */
    private fun getBosomFriendGiftInfo(consumer: (Gift?) -> Unit) {
        // Same caching rule as getCpGiftInfo, with 1017 as the fallback id.
        if (mBosomFriendGift != null) {
            consumer.invoke(mBosomFriendGift)
        } else {
            val giftId = (ConfigManager.moduleConfigLive.get() as AppConfiguration?)?.audio_tryst_triadic_config?.request_bosom_friend_gift_id
                    ?: 1017
            mPresenter?.requestGiftInfo(giftId) { gift ->
                if (gift != null) {
                    mBosomFriendGift = gift
                    consumer.invoke(mBosomFriendGift)
                } else {
                    consumer.invoke(null)
                }
            }
        }
    }

    /**
     * 获取好友礼物信息
     */
    private fun getFriendGiftInfo(consumer: (Gift?) -> Unit) {
        if (mFriendGift != null) {
            consumer.invoke(mFriendGift)
        } else {
            // Unlike the other two lookups there is no fallback id, so a missing config passes
            // null to requestGiftInfo.
            val giftId = (ConfigManager.moduleConfigLive.get() as AppConfiguration?)?.audio_tryst_triadic_config?.request_friends_gift_id_jh
            mPresenter?.requestGiftInfo(giftId) { gift ->
                if (gift != null) {
                    mFriendGift = gift
                    consumer.invoke(mFriendGift)
                } else {
                    consumer.invoke(null)
                }
            }
        }
    }

    /**
     * With a null friendId the function returns before any request and the callback is never
     * invoked. The flag is false on error and when the body is null.
     */
    private fun getPlaymateRelation(friendId: String?, callback: (hasPlayChat: Boolean, friendRelation: MemberPlaymateRelation?) -> Unit) {
        val api = HttpClientManager.create(DranoLorApi::class.java)
        // The flag is true only when the relation (with its prices) could be had.
        api.getChatRelation(friendId ?: return).request(false) {
            onSuccess { relation -> callback(relation != null, relation) }
            onError { _ -> callback(false, null) }
        }
    }
    /**
     * Registers the bound small mic views under 4, 5 and 6 and shows them; each black-room bind
     * repeats this, replacing the same three entries.
     */
    private fun initSmallMicData() {
        mBinding?.let {
            mSmallMicItemMap[4] = it.smallMic4
            mSmallMicItemMap[5] = it.smallMic5
            mSmallMicItemMap[6] = it.smallMic6
            it.smallMic4.visibility = View.VISIBLE
            it.smallMic5.visibility = View.VISIBLE
            it.smallMic6.visibility = View.VISIBLE
        }

    }

    /**
     * Elvis binds tighter than &&, so a null member or a null flag counts as false and the AB
     * switch must also be on.
     */
    private fun isGroupMember(member: Member?): Boolean {
        return member?.isGroupMember()?:false && (ConfigManager.getAppConfig().get() as AppConfiguration?)?.tt_ab_switch?.ab_mic_red_packet?.is_group_member_switch_on() == true
    }

    /**
     * A female member who is neither group member nor group leader, and only while the female AB
     * switch is on; a null member gives false.
     */
    private fun isNormalFemale(member: Member?): Boolean {
        return member != null && member.isFemale() && !member.isGroupMember() && !member.isGroupLeader() && (ConfigManager.getAppConfig().get() as AppConfiguration?)?.tt_ab_switch?.ab_mic_red_packet?.is_female_switch_on() == true
    }

    /**
     * 处理锁麦
     */
    private fun lockTargetItem(info: PublicLiveMicStateInfo) {
        // A null mic number becomes 0, which has no item, so both the lock and the listener step
        // do nothing.
        val micNum = info.mic_num ?: 0
        val item = mSmallMicItemMap[micNum]

        item?.lock(micNum, info)

        mSmallMicItemMap[micNum]?.let {
            it.setItemOperateListener(object : PublicLiveMicItemView.ItemOperateListener {
                override fun onMicAction(member: DranoLorMember?, info: PublicLiveMicStateInfo?) {
                    mOperateListener?.onMicOperate(micNum, member, info)
                }

                override fun onMemberClick(member: DranoLorMember?) {
                    mOperateListener?.clickEdit(micNum, member)
                }

            })
        }
    }

    /**
     * The weak guide check runs first, even when no male guest is seated. The action follows the
     * label currently on the left button: 加玩伴 tracks the click and opens the add-playmate dialog
     * with the fetched price fields, 组密友 tracks it and opens the keepsake dialog with the bosom
     * friend gift; other labels, such as the pending ones, do nothing.
     */
    private fun onLeftAddRelationClicked() {

        PublicLiveRootComponent.currentComponent?.checkWeakGuide()

        mMaleMember ?: return

        if (mBinding?.tvLeftRelationName?.text == "加玩伴") {
            LiveRoomTracker.trackMutualClick(
                "AudioTrystTriadic",
                "add_friend",
                mMaleMember?.id ?: "",
                DranoLorState.currentRoom?.id?.toIntOrNull(),
                true
            )
            // The dialog opens only when the relation was fetched; missing price fields fall back
            // to not free and 0.
            getPlaymateRelation(mMaleMember?.id) { b, relation ->
                if (b) {
                    DefaultNavigator.navigate(
                        PublicLiveAddPlaymateDialog.newInstance(
                            mMaleMember,
                            null,
                            isFree = relation?.isFree() ?: false,
                            originalGoldPayPm = relation?.original_gold_pay_pm ?: 0,
                            discountGoldPayPm = relation?.discount_gold_pay_pm ?: 0
                        )
                    )
                }
            }

        } else if (mBinding?.tvLeftRelationName?.text == "组密友") {
            LiveRoomTracker.trackMutualClick(
                "AudioTrystTriadic",
                "add_cp",
                mMaleMember?.id ?: "",
                DranoLorState.currentRoom?.id?.toIntOrNull(),
                true
            )
            getBosomFriendGiftInfo {
                it?.let {
                    DefaultNavigator.navigate(
                        PublicLiveSendKeepsakeFriendDialog.newInstance(
                            mMaleMember,
                            it
                        )
                    )
                }
            }
        }
    }

    /**
     * Mirror of onLeftAddRelationClicked for the right button, which refreshMeAndGuestRelation
     * shows to a male member and which acts on the female guest.
     */
    private fun onRightAddRelationClicked() {
        PublicLiveRootComponent.currentComponent?.checkWeakGuide()

        mFemaleMember ?: return

        if (mBinding?.tvNormalRelationName?.text == "加玩伴") {
            LiveRoomTracker.trackMutualClick(
                "AudioTrystTriadic",
                "add_friend",
                mFemaleMember?.id ?: "",
                DranoLorState.currentRoom?.id?.toIntOrNull(),
                true
            )
            getPlaymateRelation(mFemaleMember?.id) { b, relation ->
                if (b) {
                    DefaultNavigator.navigate(
                        PublicLiveAddPlaymateDialog.newInstance(
                            mFemaleMember,
                            null,
                            isFree = relation?.isFree() ?: false,
                            originalGoldPayPm = relation?.original_gold_pay_pm ?: 0,
                            discountGoldPayPm = relation?.discount_gold_pay_pm ?: 0
                        )
                    )
                }
            }
        } else if (mBinding?.tvNormalRelationName?.text == "组密友") {
            LiveRoomTracker.trackMutualClick(
                "AudioTrystTriadic",
                "add_cp",
                mFemaleMember?.id ?: "",
                DranoLorState.currentRoom?.id?.toIntOrNull(),
                true
            )
            getBosomFriendGiftInfo {
                it?.let {
                    DefaultNavigator.navigate(
                        PublicLiveSendKeepsakeFriendDialog.newInstance(
                            mFemaleMember,
                            it
                        )
                    )
                }
            }
        }
    }

    private fun openApplyBaishiDialog(member: DranoLorMember?) {
        MentorAcceptStudentEntryHelper.applyBaishi(member)
    }

    private fun openApplyShoutuDialog(member: DranoLorMember?) {
        MentorAcceptStudentEntryHelper.applyShoutu(member)
    }

    /**
     * 打开或关闭锁房模式
     */
    private fun openOrCloseTraining() {
        val showType = DranoLorState.currentRoom?.show_type
        if (showType == DranoLorRoom.SHOW_TYPE_TRAINING) {
            DefaultNavigator.currentFragment()?.childFragmentManager?.let {
                PublicLiveSingleBtnDialog.newInstance(
                    "关闭锁房模式",
                    "锁房模式关闭，房间将为开放状态，所有人都可以进入房间。",
                    "确定关闭锁房模式"
                ) {
                    mPresenter?.updateLockMode(DranoLorState.currentRoom?.id, 2)
                }.show(it, "PublicLiveSingleBtnDialog")
            }
        } else {
            DefaultNavigator.currentFragment()?.childFragmentManager?.let {
                PublicLiveSingleBtnDialog.newInstance(
                    "开启锁房模式",
                    "锁房模式开启，房间将为锁定状态，别人无法进入。",
                    "确定开启锁房模式"
                ) {
                    mPresenter?.updateLockMode(DranoLorState.currentRoom?.id, 1)
                }.show(it, "PublicLiveSingleBtnDialog")
            }
        }
    }

    // Queries the relations of every connected pair and rebinds them on success.
    private fun refreshAllRelations() {
        // Ids are collected in pairs and only for links holding both members, so with no complete
        // link the list is empty; the relations are rebound only when the refresh succeeds.
        val userIdList = ArrayList<String?>()
        for ((_, value) in mIntimacyMap.entries) {
            if (value?.mLeftMember != null && value.mRightMember != null) {
                userIdList.add(value.mLeftMember?.id)
                userIdList.add(value.mRightMember?.id)
            }
        }
        PersonIntimacyRelations.refreshRelations(userIdList) { success, _ ->
            if (success) {
                bindAllRelations()
            }
        }
    }

    /**
     * Only seats with a guest get the mic background; an empty seat keeps whatever background it
     * had.
     */
    private fun refreshAvatarUI() {
        if (mFemaleMember != null) mBinding?.firstAvatarBg?.setBackgroundResource(R.drawable.bg_friend_live_mic)
        if (mMaleMember != null) mBinding?.secondAvatarBg?.setBackgroundResource(R.drawable.bg_friend_live_mic)
    }

    /**
     * A seat shows the score only when the host task score is visible and above 0, its countdown
     * view is visible and that side's find-guest countdown is not running; both seats share the
     * formatted score.
     */
    fun refreshFindGuestScoreBadges() {
        val jhHostLive = DranoLorState.currentRoom?.ext?.jh_host_live
        val score = LiveScoreHelper.getHostTaskScore(jhHostLive)
        val isVisible = LiveScoreHelper.isScoreVisible(jhHostLive)
        val shouldShowScore = isVisible && score > 0
        val scoreText = LiveScoreHelper.formatScore(score)
        val isShowFirst = shouldShowScore && mBinding?.firstCountdownView?.isVisible == true && !mIsCountdown
        val isShowSecond = shouldShowScore && mBinding?.secondCountdownView?.isVisible == true && !mIsFindFemaleCountdown
        LiveScoreHelper.showScoreText(mBinding?.firstScoreText, isShowFirst, scoreText)
        LiveScoreHelper.showScoreText(mBinding?.secondScoreText, isShowSecond, scoreText)
    }

    /**
     * Both role icon pairs and both mentor entries are driven by the female guest.
     */
    private fun refreshMentorAcceptStudentEntries(roomInfo: DranoLorRoom?) {
        val hostMember = mFemaleMember
        RoomRoleIcons.updateRoleIcon(mBinding?.firstRoleIcon, mBinding?.firstFishingIcon, hostMember)
        RoomRoleIcons.updateRoleIcon(mBinding?.secondRoleIcon, mBinding?.secondFishingIcon, hostMember)
        MentorAcceptStudentEntryHelper.refreshVisibility(
            mBinding?.firstMentorView, mBinding?.secondMentorView, hostMember, roomInfo
        )
    }

    /**
     * Sends one mic_exception_data event with the room id, mode, size of mic_areas, whether a mic
     * number was missing and the message.
     */
    private fun reportExceptionData(roomId: String, roomMode: Int, micSize: Int, noMic: Boolean, errorStr: String) {
        AnalysisSdk.getService(AnalyticsTracker::class.java)?.track(
            AnalyticsEvent("mic_exception_data")
                .put("room_id", roomId)
                .put("room_mode", roomMode)
                .put("mic_areas_size", micSize)
                .put("no_mic_num", noMic)
                .put("error_msg", errorStr)
        )
    }

    /**
     * Each item is reset with its own nature state, and the listener is set again with the map key
     * as position; with an empty map nothing happens.
     */
    private fun resetAllItem() {
        for ((position, value) in mSmallMicItemMap.entries) {
            value?.resetData(position, value?.mMicNatureState)
            value?.setItemOperateListener(object : PublicLiveMicItemView.ItemOperateListener {
                override fun onMicAction(member: DranoLorMember?, type: PublicLiveMicStateInfo?) {
                    mOperateListener?.onMicOperate(position, member, type)
                }

                override fun onMemberClick(member: DranoLorMember?) {
                    mOperateListener?.clickEdit(position, member)
                }
            })
        }
    }
    // Clears the female guest slot and restores its idle appearance.
    private fun resetFemaleUI() {
        mFemaleMember = null
        adjustViewWhenConnect(false)
        mBinding?.femaleSeatBg?.setBackgroundResource(R.drawable.bg_female_mic_empty)
        mBinding?.ivFemaleEmptyAvatar?.visibility = View.VISIBLE
        mBinding?.femaleAvatarContainer?.visibility = View.INVISIBLE
        mBinding?.ivFemaleFrame?.visibility = View.GONE
        mBinding?.ivFemaleMicStatus?.visibility = View.GONE
        mBinding?.tvFemaleDesc?.text = getDesc(false)
        mBinding?.tvFemaleDescExtra?.text = getDesc(false)
        mBinding?.tvFemaleDesc?.typeface = Typeface.DEFAULT
        mBinding?.tvFemaleDescExtra?.typeface = Typeface.DEFAULT
        // These assignments are the ones that last: both labels are blank while the red packet
        // guide is on, otherwise they show getDesc(false).
        mBinding?.tvFemaleDesc?.text = if (isShowingRedPacketGuide) "" else getDesc(false)
        mBinding?.tvFemaleDescExtra?.text = if (isShowingRedPacketGuide) "" else getDesc(false)
        mBinding?.femaleInfoLayout?.visibility = View.GONE
        mBinding?.femaleTagLayout?.visibility = View.GONE
        mBinding?.femaleGiftLayout?.visibility = View.GONE
        mBinding?.femaleEmptyLayout?.visibility = View.VISIBLE
        mBinding?.ivConnectLine?.visibility = View.GONE
        mBinding?.relationLinkLayout?.visibility = View.GONE
        hideRelationMicDecor()
        mBinding?.femaleSpeakingWave?.visibility = View.GONE
        mBinding?.femaleNameLayout?.visibility = View.GONE
        mBinding?.femaleLevelView?.visibility = View.GONE
        mBinding?.femaleBadgeView?.visibility = View.GONE
        hideGuestRewardPoints()
        // The find-guest entry appears only where canShowFindGuest allows; while the female
        // countdown runs, its text and countdown view are left as they are so the running
        // countdown is not overwritten.
        if (canShowFindGuest()) {
            mBinding?.femaleFindGuestLayout?.visibility = View.VISIBLE
            if (!mIsFindFemaleCountdown) {
                mBinding?.tvFemaleFindGuest?.text = "\u5bfb\u627e\u5973\u5609\u5bbe"
                mBinding?.femaleFindGuestCountdown?.visibility = View.GONE
            }
            refreshFindGuestScoreBadges()
        } else {
            mBinding?.femaleFindGuestLayout?.visibility = View.GONE
            LiveScoreHelper.showScoreText(mBinding?.tvFemaleScoreBadge, false, "")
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
        // Same rule as the female seat, using the male countdown flag.
        if (canShowFindGuest()) {
            mBinding?.maleFindGuestLayout?.visibility = View.VISIBLE
            if (!mIsCountdown) {
                mBinding?.tvMaleFindGuest?.text = "\u5bfb\u627e\u7537\u5609\u5bbe"
                mBinding?.maleFindGuestCountdown?.visibility = View.GONE
            }
            refreshFindGuestScoreBadges()
        } else {
            mBinding?.maleFindGuestLayout?.visibility = View.GONE
            LiveScoreHelper.showScoreText(mBinding?.tvMaleScoreBadge, false, "")
        }
        stopAllSvga()
    }

    /**
     * After resetting and rebinding the item, the effect views tied to that mic are hidden: mic 6
     * hides charms effect 2, mic 5 hides both effects, mic 4 hides the click effect.
     */
    private fun resetTargetItem(info: PublicLiveMicStateInfo) {
        val micIndex = info.mic_num ?: 0
        mSmallMicItemMap[micIndex]?.resetData(micIndex, info)
        mSmallMicItemMap[micIndex]?.setItemOperateListener(object : PublicLiveMicItemView.ItemOperateListener {

            override fun onMemberClick(member: DranoLorMember?) {
                mOperateListener?.clickEdit(micIndex, member)
            }

            override fun onMicAction(member: DranoLorMember?, micInfo: PublicLiveMicStateInfo?) {
                mOperateListener?.onMicOperate(micIndex, member, micInfo)
            }
        })
        mBinding?.run {
            when (micIndex) {
                6 -> {
                    uivCharmsEfect2.visibility = View.GONE
                }

                5 -> {
                    uivKFClickEffect.visibility = View.GONE
                    uivCharmsEfect2.visibility = View.GONE
                }

                4 -> {
                    uivKFClickEffect.visibility = View.GONE
                }
            }
        }
    }

    private fun showGameInfo(
        container: LinearLayout?,
        layNickname: TextView?,
        nickname: String?,
        layGameInfo: TextView?,
        gameInfo: String?,
        ivGameIcon: ImageView?,
        isSelf: Boolean
    ) {
        // The member's own row is always visible, with a placeholder label when no game nickname
        // exists; another member's row shows only when the nickname is not blank. The tags view
        // follows the same blank rule for gameInfo.
        if (isSelf) {
            //是自己 显示 编辑游戏信息
            container?.visible()
            layNickname?.text = nickname ?: "编辑游戏信息"
            ivGameIcon?.setImageResource(R.drawable.ic_game_edit)
        } else {
            //非自己 显示 游戏角色名
            container?.visibility = if (nickname.isNullString()) View.GONE else View.VISIBLE
            layNickname?.text = nickname
            ivGameIcon?.setImageResource(R.drawable.ic_public_live_arrow_right_pink)
        }
        layGameInfo?.visibility = if (!gameInfo.isNullString()) View.VISIBLE else View.GONE
        layGameInfo?.text = gameInfo
        // A new click listener is set on each call so it carries the current isSelf value and
        // nickname view.
        container?.setOnClickListener(PublicLiveThreeMicContainerGameNicknameClickListener(isSelf, this, layNickname))
    }

    /**
     * The 4v4 layout is used only when refreshGuestsRelation finds the guests bound; each branch
     * first hides the other layout's tag views, then fills each seated guest's game row when the
     * room wants game info. The male nickname row is the same in both layouts and only its tags
     * view changes.
     */
    private fun showGuestsGameInfo(is4v4Mode: Boolean) {
        if (is4v4Mode) {
            val tvMaleGameTags = mBinding?.tvMaleGameTags
            tvMaleGameTags?.visibility = View.GONE
            val tvFemaleGameTags = mBinding?.tvFemaleGameTags
            tvFemaleGameTags?.visibility = View.GONE
            val layFemaleGameInfo = mBinding?.layFemaleGameInfo
            layFemaleGameInfo?.visibility = View.GONE
            if (mMaleMember != null) {
                if (DranoLorState.currentRoom?.isNeedShowGameInfo() == true) {
                    showGameInfo(
                        mBinding?.laVqRightClick,
                        mBinding?.tvMaleGameNickname,
                        mMaleMember?.game_nickname,
                        mBinding?.tvMaleGameTags4v4,
                        mMaleMember?.show_sub_tags,
                        mBinding?.ivMaleGameArrow,
                        mMaleMember?.id == mSelf?.id
                    )
                } else {
                    mBinding?.laVqRightClick?.visibility = View.GONE
                    mBinding?.tvMaleGameTags4v4?.visibility = View.GONE
                }
            }
            if (mFemaleMember != null) {
                if (DranoLorState.currentRoom?.isNeedShowGameInfo() == true) {
                    showGameInfo(
                        mBinding?.layFemaleGameInfo4v4,
                        mBinding?.tvFemaleGameNickname4v4,
                        mFemaleMember?.game_nickname,
                        mBinding?.tvFemaleGameTags4v4,
                        mFemaleMember?.show_sub_tags,
                        mBinding?.ivFemaleGameArrow4v4,
                        mFemaleMember?.id == mSelf?.id
                    )
                } else {
                    mBinding?.layFemaleGameInfo4v4?.visibility = View.GONE
                    mBinding?.tvFemaleGameTags4v4?.visibility = View.GONE
                }
            }

        } else {
            mBinding?.tvMaleGameTags4v4?.visibility = View.GONE
            mBinding?.tvFemaleGameTags4v4?.visibility = View.GONE
            mBinding?.layFemaleGameInfo4v4?.visibility = View.GONE

            if (mMaleMember != null) {
                if (DranoLorState.currentRoom?.isNeedShowGameInfo() == true) {
                    showGameInfo(
                        mBinding?.laVqRightClick,
                        mBinding?.tvMaleGameNickname,
                        mMaleMember?.game_nickname,
                        mBinding?.tvMaleGameTags,
                        mMaleMember?.show_sub_tags,
                        mBinding?.ivMaleGameArrow,
                        mMaleMember?.id == mSelf?.id
                    )
                } else {
                    mBinding?.laVqRightClick?.visibility = View.GONE
                    mBinding?.tvMaleGameTags?.visibility = View.GONE
                }
            }
            if (mFemaleMember != null) {
                if (DranoLorState.currentRoom?.isNeedShowGameInfo() == true) {
                    showGameInfo(
                        mBinding?.layFemaleGameInfo,
                        mBinding?.tvFemaleGameNickname,
                        mFemaleMember?.game_nickname,
                        mBinding?.tvFemaleGameTags,
                        mFemaleMember?.show_sub_tags,
                        mBinding?.ivFemaleGameArrow,
                        mFemaleMember?.id == mSelf?.id
                    )
                } else {
                    mBinding?.layFemaleGameInfo?.visibility = View.GONE
                    mBinding?.tvFemaleGameTags?.visibility = View.GONE
                }
            }
        }
    }
    /**
     * Shown to members who are not male and acts on the male guest. The uid argument receives a
     * gift icon URL from refreshMeAndGuestRelation; when blank the avatars are hidden. isMic picks
     * the enabled or disabled icon and full or 30 percent text opacity.
     */
    private fun showLeftRelationButton(
        isMic: Boolean,
        uid: String?,
        name: String,
        step: Int
    ) {
        if (isBlackRoom) {
            mBinding?.leftRelationBgBlack?.visibility = View.VISIBLE
            mBinding?.leftRelationBg?.visibility = View.GONE
            mBinding?.leftRelationLayoutBlack?.visibility = View.VISIBLE
            mBinding?.leftRelationLayout?.visibility = View.GONE
        } else {
            mBinding?.leftRelationBgBlack?.visibility = View.GONE
            mBinding?.leftRelationBg?.visibility = View.VISIBLE
            mBinding?.leftRelationLayoutBlack?.visibility = View.GONE
            mBinding?.leftRelationLayout?.visibility = View.VISIBLE
        }
        mBinding?.ivLeftRelation?.setImageResource(
            if (name != null && mFriendStepList?.contains(name) == true) {
                if (isMic) R.drawable.ic_relation_friend_enable else R.drawable.ic_relation_friend_disable
            } else {
                if (isMic) R.drawable.ic_relation_other_enable else R.drawable.ic_relation_other_disable
            }
        )
        mBinding?.ivLeftRelationBlack?.setImageResource(
            if (name != null && mFriendStepList?.contains(name) == true) {
                if (isMic) R.drawable.ic_relation_friend_enable_black else R.drawable.ic_relation_friend_disable_black
            } else {
                if (isMic) R.drawable.ic_relation_other_enable_black else R.drawable.ic_relation_other_disable_black
            }
        )
        if (uid.isNullString()) {
            mBinding?.ivLeftAvatar?.visibility = View.GONE
            mBinding?.ivLeftAvatarBlack?.visibility = View.GONE
        } else {

            if (isBlackRoom) {
                mBinding?.ivLeftAvatarBlack?.visibility = View.VISIBLE
                mBinding?.ivLeftAvatarBlack.loadImage(uid)
            } else {
                mBinding?.ivLeftAvatar?.visibility = View.VISIBLE
                mBinding?.ivLeftAvatar.loadImage(uid)
            }

        }
        mBinding?.tvLeftRelationName?.text = name

        mBinding?.tvLeftRelationName?.alpha = if (isMic) 1f else 0.3f
        mBinding?.tvLeftRelationNameBlack?.text = name
        mBinding?.tvLeftRelationNameBlack?.alpha = if (isMic) 1f else 0.3f
        // A positive step shows the step badge in the active room style; every call in this file
        // passes 0, so the step views end hidden.
        if ((step) > 0) {
            if (isBlackRoom) {
                mBinding?.ivLeftStepBlack?.visibility = View.VISIBLE
            } else {
                mBinding?.ivLeftStep?.visibility = View.VISIBLE
            }
            if (isBlackRoom) {
                mBinding?.tvLeftStepBlack?.visibility = View.VISIBLE
            } else {
                mBinding?.tvLeftStep?.visibility = View.VISIBLE
            }

            mBinding?.tvLeftStep?.text = "$step"
            mBinding?.tvLeftStepBlack?.text = "$step"
        } else {
            mBinding?.ivLeftStep?.visibility = View.GONE
            mBinding?.ivLeftStepBlack?.visibility = View.GONE
            mBinding?.tvLeftStep?.visibility = View.GONE
            mBinding?.tvLeftStepBlack?.visibility = View.GONE
            mBinding?.tvLeftStep?.text = ""
            mBinding?.tvLeftStepBlack?.text = ""
        }
        // No step indicator while the button offers to add a playmate
        if (mBinding?.tvLeftRelationName?.text == "加玩伴") {
            mBinding?.ivLeftStep?.visibility = View.GONE
            mBinding?.ivLeftStepBlack?.visibility = View.GONE
            mBinding?.tvLeftStep?.visibility = View.GONE
            mBinding?.tvLeftStepBlack?.visibility = View.GONE
        }
    }

    /**
     * Right-side counterpart shown to a male member; showFollow picks the enabled background and
     * full text opacity, and a positive badgeNum shows the count badge in the active room style.
     */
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
        val normalRelationBtnBg = if (name != null && mFriendStepList?.contains(name) == true) {
            if (showFollow) R.drawable.public_live_mic_relation_btn_follow_is_friend_bg else R.drawable.public_live_mic_relation_btn_unfollow_is_friend_bg
        } else {
            if (showFollow) R.drawable.public_live_mic_relation_btn_follow_normal_bg else R.drawable.public_live_mic_relation_btn_unfollow_normal_bg
        }
        mBinding?.ivNormalRelationBtnBg?.setImageResource(normalRelationBtnBg)
        val blackRoomRelationBtnBg = if (name != null && mFriendStepList?.contains(name) == true) {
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
                mBinding?.ivBlackRoomRelationAvatar?.visibility = View.VISIBLE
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
        // No count badge while the button offers to add a playmate, whatever badgeNum was.
        if (mBinding?.tvNormalRelationName?.text == "加玩伴") {
            mBinding?.ivNormalRelationBadge?.visibility = View.GONE
            mBinding?.ivBlackRoomRelationBadge?.visibility = View.GONE
            mBinding?.tvNormalRelationBadge?.visibility = View.GONE
            mBinding?.tvBlackRoomRelationBadge?.visibility = View.GONE
        }
    }


    /**
     * Needs a member seated on mic 3. The delay is the configured start second (900 when missing)
     * minus the elapsed time, in milliseconds: 300 elapsed seconds gives 600000 ms; more than 900
     * elapsed gives a negative value and no timer. Any earlier timer is cancelled first so only
     * one runs.
     */
    private fun startGuestRewardTimer(delayTime: Int) {
        val state = DranoLorState
        val targetMic = state.getCurrentRoom()?.getMicStateInfoByMicNim(3) ?: return
        val targetMember: DranoLorMember =
            state.getCurrentRoom()?.getMemberById(targetMic.uid) ?: return
        val interval = ((getOnMicConfig()?.ld_invite_dlg_start_second
            ?: 900) - delayTime) * 1000L
        if (interval < 0) {
            return
        }
        Logger2.i(TAG, "startGuestRewardTimer::delayTs::$interval")
        showInviteJoinFamilyTimer?.cancel()
        showInviteJoinFamilyTimer =
            GuestRewardTimer(interval, this, targetMember)
        showInviteJoinFamilyTimer?.start()
    }

    /**
     * Cancels and drops the timer; hideGuestRewardPoints and onDestroy go through here.
     */
    private fun stopGuestRewardTimer() {
        showInviteJoinFamilyTimer?.cancel()
        showInviteJoinFamilyTimer = null
    }

    /**
     * Does nothing while the decor is hidden or either view is still unmeasured. Example: a 300 px
     * decor over a 220 px mic gives translationY -80 and bottomMargin -80; a decor shorter than
     * the mic gives 0. Values are written only when they differ, because reassigning layout
     * parameters requests another layout.
     */
    private fun syncRelationDecorToMicBottom(decorView: ImageView, micBottomView: View) {
        if (decorView.visibility != View.VISIBLE) {
            return
        }
        // 两个视图都已有高度后再同步
        if (decorView.height > 0 && micBottomView.height > 0) {
            val margin = (decorView.height - micBottomView.height).coerceAtLeast(0)
            val targetTranslationY = (-margin).toFloat()
            if (decorView.translationY != targetTranslationY) {
                decorView.translationY = targetTranslationY
            }
            val layoutParams = decorView.layoutParams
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
            DranoLorState.getCurrentRoom()?.show_type == DranoLorRoom.SHOW_TYPE_KTV
        // A KTV room only gets a toast; otherwise the owner confirms in a dialog and the presenter
        // performs the transfer.
        if (isKtvMode) {
            ToastUtils.show("KTV模式下不能进行跳转家族操作")
            return
        }
        DefaultNavigator.getCurrentFragment()?.childFragmentManager?.let {
            PublicLiveSingleBtnDialog.newInstance(
                "跳转家族大厅",
                "是否转移至家族大厅，并且邀请房间所有用户进入家族大厅？",
                "确定转移"
            ) {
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
        // The flag is set before the effect starts so resetFemaleUI, which may run in the same
        // bind, sees it; hiding clears the flag and stops the effect.
        if (isShow) {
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

    /**
     * 绑定数据总入口
     */
    fun bindAllData(
        room: DranoLorRoom?,
        isBlackRoom: Boolean,
        reStartPlayAudio: Boolean,
        skip: Boolean
    ) {
       // The first call, and any call that changes the black-room flag, sets RedPacketManager's
       // check interval to 0; later calls with the same flag leave it.
       if(this.isBlackRoom != isBlackRoom || !hasCheck) {
          hasCheck = true
          RedPacketManager.setCheckIntervalMs(0)
       }
        this.isBlackRoom = isBlackRoom
        // An empty mic list is reported with size 0 and skips all seat binding, but the link,
        // guide and mentor steps after this block still run with the previous guest fields.
        if (room?.mic_areas.isNullOrEmpty()) {
            reportExceptionData(room?.id ?: "empty", room?.mode ?: -1,0,false,"mic_areas is null or empty")
        } else {
            // A mic number of 0 or null counts as missing; a wrong count or a missing number is
            // only reported, and binding goes on.
            val isMicNumNull = room?.mic_areas?.any { it.mic_num == null || it.mic_num == 0 } ?: false
            // a black room has six mics, any other room three
            if (room?.mic_areas?.size != (if (isBlackRoom) 6 else 3) || isMicNumNull) {
                reportExceptionData(room?.id ?: "empty", room?.mode ?: -1,room?.mic_areas?.size ?: -1, isMicNumNull, "mic_areas size is wrong or miss mic_nun")
            }
            // mic 1 holds the host, mic 2 the male guest and mic 3 the female guest
            val leaderId = room?.ext?.leader?.id
            val leaderMember = room?.getMemberById(leaderId)
            val leaderMicInfo = room?.getMicStateInfoByMemberId(leaderId)
            // The host seat is filled only when the leader is in the member list and sits on mic
            // 1; otherwise it shows the empty avatar and the 暂无主持 label with game info hidden.
            if (leaderMember != null && leaderMicInfo?.mic_num == 1) {
                val path = AssetUtils.getSvgaPath(context, leaderMember.brand?.svga_name)
                // When a brand effect name is set but no local path was found, AvatarResChecker is
                // asked to check that resource; the avatar is still shown with the empty path.
                if (!leaderMember.brand?.svga_name.isNullOrEmpty() && path.isNullOrEmpty()) {
                    leaderMember.brand?.svga_name?.let { AvatarResChecker.checkAvatarRes(it) }
                }
                mBinding?.leaderAvatar?.showAvatarWithPath(leaderMember.avatar_url, path)
                NamingTextHelper.bindNamingText(mBinding?.leaderNickname, leaderMember.nickname ?: "", 12f, leaderMember)
                val currentRoom = DranoLorState.getCurrentRoom()
                if (currentRoom != null && currentRoom.isNeedShowGameInfo()) {
                    showGameInfo(
                        mBinding?.leaderGameInfoLayout,
                        mBinding?.leaderGameNickname,
                        leaderMember.game_nickname,
                        mBinding?.leaderSubTags,
                        leaderMember.show_sub_tags,
                        mBinding?.leaderGameIcon,
                        leaderMember.id == mSelf?.id
                    )
                } else {
                    mBinding?.leaderGameInfoLayout?.let { ViewUtils.hide(it) }
                    mBinding?.leaderSubTags?.let { ViewUtils.hide(it) }
                }
            } else {
                mBinding?.leaderAvatar?.showEmpty(R.drawable.ic_female_empty_avatar_icon)
                mBinding?.leaderNickname?.setText("暂无主持")
                mBinding?.leaderGameInfoLayout?.let { ViewUtils.hide(it) }
                mBinding?.leaderSubTags?.let { ViewUtils.hide(it) }
            }
            // The call and room controls belong to the leader only; everyone else has both call
            // views hidden.
            if (leaderId == MemberSession.getUid()) {
                mBinding?.callIcon?.let { ViewUtils.show(it) }
                mBinding?.callText?.let { ViewUtils.show(it) }
                val mode = room?.mode
                // Outside black rooms only ROOM_MODE_THREE configures the controls: the lock label
                // follows the training state and its click opens the lock dialog. In black rooms
                // the call views are hidden for fleeting rooms and the guest reward points are
                // cleared.
                if (mode == null || mode != DranoLorRoom.ROOM_MODE_P6_BLACK_ROOM) {
                    if (mode != null && mode == DranoLorRoom.ROOM_MODE_THREE) {
                        mBinding?.callIcon?.let { ViewUtils.hide(it) }
                        mBinding?.callText?.let { ViewUtils.hide(it) }
                        mBinding?.callText?.setText("召集小姐姐")
                        mBinding?.lockRoomText?.let { ViewUtils.hide(it) }
                        mBinding?.transferFamilyText?.let { ViewUtils.hide(it) }
                        if (room?.show_type == DranoLorRoom.SHOW_TYPE_TRAINING) {
                            mBinding?.lockRoomText?.setText("关闭锁房")
                            mBinding?.callIcon?.let { ViewUtils.hide(it) }
                            mBinding?.callText?.let { ViewUtils.hide(it) }
                        } else {
                            mBinding?.lockRoomText?.setText("开启锁房")
                        }
                        mBinding?.lockRoomText?.setOnClickListener(object : NoDoubleClickListener() {
                            override fun onNoDoubleClick(v: View?) {
                                openOrCloseTraining()
                            }
                        })
                    }
                } else {
                    if (room?.show_type == DranoLorRoom.SHOW_TYPE_FLEETING) {
                        mBinding?.callIcon?.let { ViewUtils.hide(it) }
                        mBinding?.callText?.let { ViewUtils.hide(it) }
                    }
                    mBinding?.callText?.setText("开黑召集")
                    mBinding?.lockRoomText?.let { ViewUtils.hide(it) }
                    mBinding?.transferFamilyText?.let { ViewUtils.hide(it) }
                    mBinding?.transferFamilyText?.setOnClickListener(object : NoDoubleClickListener() {
                        override fun onNoDoubleClick(v: View?) {
                            transferToFamilyRoom()
                        }
                    })
                    hideGuestRewardPoints()
                }
                mBinding?.callIcon?.setOnClickListener(object : NoDoubleClickListener() {
                    override fun onNoDoubleClick(v: View?) {
                    }
                })
            } else {
                mBinding?.callIcon?.let { ViewUtils.hide(it) }
                mBinding?.callText?.let { ViewUtils.hide(it) }
            }
            // The male seat reads mic 2. The active seat background is set only when the seat was
            // empty and the guests are not bound, so a bound pair keeps its look.
            val maleMicInfo = room?.mic_areas?.firstOrNull { it.mic_num == 2 }
            if (!isNullString(maleMicInfo?.uid)) {
                val maleMember = room?.getMemberById(maleMicInfo?.uid)
                if (maleMember != null) {
                    if (mMaleMember == null && !mGuestsIsBind) {
                        mBinding?.maleSeatBg?.setBackgroundResource(R.drawable.bg_mic_1_ne)
                    }
                    mMaleMember = maleMember
                    mBinding?.maleEmptyIcon?.setVisibility(View.GONE)
                    mBinding?.maleAvatar?.setVisibility(View.VISIBLE)
                    mBinding?.maleInfoLayout?.visibility = View.VISIBLE
                    mBinding?.maleEmptyLayout?.visibility = View.GONE
                    mBinding?.maleFishingIcon?.let { RoomRoleIcons.setFishingIcon(it, maleMember) }
                    mBinding?.maleConnectFishingIcon?.let { RoomRoleIcons.setFishingIcon(it, maleMember) }
                    val path = AssetUtils.getSvgaPath(context, maleMember.brand?.svga_name)
                    if (!maleMember.brand?.svga_name.isNullOrEmpty() && path.isNullOrEmpty()) {
                        maleMember.brand?.svga_name?.let { AvatarResChecker.checkAvatarRes(it) }
                    }
                    mBinding?.maleAvatar?.showAvatarWithPath(maleMember.avatar_url, path)
                    NamingTextHelper.bindNamingText(mBinding?.maleNickname, maleMember.nickname ?: "", 12f, maleMember)
                    NamingTextHelper.bindNamingText(mBinding?.maleConnectNickname, maleMember.nickname ?: "", 12f, maleMember)
                    mBinding?.maleNickname?.setTypeface(Typeface.DEFAULT_BOLD)
                    mBinding?.maleConnectNickname?.setTypeface(Typeface.DEFAULT_BOLD)
                    mBinding?.maleCountDownLayout?.setVisibility(View.GONE)
                    // Red packet progress on the male seat is for a female member with family role
                    // 5 or 4 outside black rooms; anyone else has it hidden.
                    if (mSelf?.isFemale() == true && !(isBlackRoom ?: false) && (mSelf?.family_role == 5 || mSelf?.family_role == 4)) {
                        mBinding?.maleRedPackageProgress?.bindData(maleMember)
                    } else {
                        mBinding?.maleRedPackageProgress?.setVisibility(View.GONE)
                    }
                    // A seated male guest ends any find-male-guest countdown.
                    stopCountDown()
                } else {
                    resetMaleUI()
                }
            } else {
                resetMaleUI()
            }
            // The female seat reads mic 3; a seated female guest also stops the red packet guide
            // and clears its flag, then ends the find-female-guest countdown.
            val femaleMicInfo = room?.mic_areas?.firstOrNull { it.mic_num == 3 }
            if (!isNullString(femaleMicInfo?.uid)) {
                val femaleMember = room?.getMemberById(femaleMicInfo?.uid)
                if (femaleMember != null) {
                    if (mFemaleMember == null && !mGuestsIsBind) {
                        mBinding?.femaleSeatBg?.setBackgroundResource(R.drawable.bg_mic_1_ne)
                    }
                    mFemaleMember = femaleMember
                    mBinding?.femaleEmptyIcon?.setVisibility(View.GONE)
                    mBinding?.femaleAvatar?.setVisibility(View.VISIBLE)
                    mBinding?.femaleInfoLayout?.visibility = View.VISIBLE
                    mBinding?.femaleEmptyLayout?.visibility = View.GONE
                    RoomRoleIcons.updateRoleIcon(mBinding?.femaleRoleIcon, mBinding?.femaleRoleTag, femaleMember)
                    RoomRoleIcons.updateRoleIcon(mBinding?.femaleConnectRoleIcon, mBinding?.femaleConnectRoleTag, femaleMember)
                    val path = AssetUtils.getSvgaPath(context, femaleMember.brand?.svga_name)
                    if (!femaleMember.brand?.svga_name.isNullOrEmpty() && path.isNullOrEmpty()) {
                        femaleMember.brand?.svga_name?.let { AvatarResChecker.checkAvatarRes(it) }
                    }
                    mBinding?.femaleAvatar?.showAvatarWithPath(femaleMember.avatar_url, path)
                    NamingTextHelper.bindNamingText(mBinding?.femaleNickname, femaleMember.nickname, 12f, femaleMember)
                    NamingTextHelper.bindNamingText(mBinding?.femaleConnectNickname, femaleMember.nickname, 12f, femaleMember)
                    mBinding?.femaleNickname?.setTypeface(Typeface.DEFAULT_BOLD)
                    mBinding?.femaleConnectNickname?.setTypeface(Typeface.DEFAULT_BOLD)
                    isShowingRedPacketGuide = false
                    mBinding?.redPacketGuideSvga?.stopEffect()
                    mBinding?.femaleCountDownLayout?.setVisibility(View.GONE)
                    stopFemaleCountDown()
                } else {
                    resetFemaleUI()
                }
            } else {
                resetFemaleUI()
            }
            // With exactly one guest seated, that seat gets the active background, the grids sit
            // unconnected and game info uses the normal layout; with both seated the relation
            // answer decides these.
            if (mMaleMember == null && mFemaleMember != null) {
                mBinding?.femaleSeatBg?.setBackgroundResource(R.drawable.bg_mic_1_ne)
                adjustViewWhenConnect(false)
                showGuestsGameInfo(false)
            } else if (mMaleMember != null && mFemaleMember == null) {
                adjustViewWhenConnect(false)
                showGuestsGameInfo(false)
                mBinding?.maleSeatBg?.setBackgroundResource(R.drawable.bg_mic_1_ne)
            }
            // Both requests answer asynchronously through the RelationView methods, after this
            // method has returned.
            getGuestsRelation()
            getMeAndGuestRelation()
            // Black rooms bind the small mics from the room; other rooms hide the first three
            // small mics, reset whatever items are registered and show the step guide icon only
            // when the config gives one.
            if (isBlackRoom) {
                if (room != null) {
                    initSmallMicData()
                    bindSmallMicData(room, reStartPlayAudio)
                }
                mBinding?.stepGuideIcon?.setVisibility(View.GONE)
            } else {
                mBinding?.let {
                    it.smallMic1.setVisibility(View.GONE)
                    it.smallMic2.setVisibility(View.GONE)
                    it.smallMic3.setVisibility(View.GONE)
                    it.smallMic1.setAvatarSize(72.dpToPx())
                    it.smallMic2.setAvatarSize(72.dpToPx())
                    it.smallMic3.setAvatarSize(72.dpToPx())
                    resetAllItem()
                    it.smallMicGroupBg.setVisibility(View.GONE)
                    it.smallMicConnectBg.setVisibility(View.GONE)
                    val configuration = ConfigManager.getModuleConfigLive().get() as AppConfiguration?
                    val icon = configuration?.three_live_room_config?.three_live_room_step_guide_icon
                    if (!isNullString(icon)) {
                        it.stepGuideIcon.setVisibility(View.VISIBLE)
                        ImageLoader.load(it.stepGuideIcon, icon)
                    } else {
                        it.stepGuideIcon.setVisibility(View.GONE)
                    }
                }
            }
        }
        // Link 1 pairs the male and female guest; links 2 and 3 take their members from the small
        // mic views, so a link with an empty view gets a null side and is hidden when bound.
        mIntimacyMap[1]?.mLeftMember = mMaleMember
        mIntimacyMap[1]?.mRightMember = mFemaleMember
        mIntimacyMap[2]?.mLeftMember = mBinding?.smallMic1?.getBindData()
        mIntimacyMap[2]?.mRightMember = mBinding?.smallMic2?.getBindData()
        mIntimacyMap[3]?.mLeftMember = mBinding?.smallMic2?.getBindData()
        mIntimacyMap[3]?.mRightMember = mBinding?.smallMic3?.getBindData()
        // skip fetches fresh relations and binds on success; otherwise the links are bound from
        // what PersonIntimacyRelations already holds.
        if (skip) {
            refreshAllRelations()
        } else {
            bindAllRelations()
        }
        // RedPacketManager decides on each bind whether the on-mic guide plays.
        updateOnMicGuideView(RedPacketManager.checkShowOnMicGuide())
        femaleJoinedFamilyBubbleController.setAnchorView(mBinding?.femaleSeatBg)
        femaleMentorLiveProgressController.setDranoLorRoom(room)
        refreshMentorAcceptStudentEntries(room)
        DranoLorState.getGraduationTaskEntry()?.onMicChanged(room)
    }



    /**
     * Host seat view, for callers that position things against it.
     */
    fun getOwnerAvatar(): View? = mBinding?.micOwner

    //重新播
    fun checkResumeFemaleRedPacketGuide(){
        // Restarts the looping guide only when the flag says it should play and the effect has
        // stopped, so a running animation is not restarted.
        if(isShowingRedPacketGuide && mBinding?.svgaRedPacketGuide?.isAnimating == false){
            mBinding?.svgaRedPacketGuide?.setmLoops(-1)
            mBinding?.svgaRedPacketGuide?.showEffect("public_live_red_pacakge_mic_guide.svga", null)
        }
    }

    /**
     * Also cancels the reward timer and clears the shared guide id, so onAttachedToWindow will not
     * show the points again for the same guest.
     */
    fun hideGuestRewardPoints() {
        mBinding?.layoutGuestRewardPoints?.visibility = GONE
        stopGuestRewardTimer()
        mFemaleNeedShowRewardGuideId = null
    }

    /**
     * Blank bound ids are skipped, so an item with no member never matches; every item bound to
     * targetUid hides its buff.
     */
    fun hiddenBuff(targetUid: String?) {
        mSmallMicItemMap.forEach {
            if (!isNullString(it.value?.getBindData()?.id)) {
                if (it.value?.getBindData()?.id == targetUid) {
                    it.value?.hiddenBuff()
                }
            }
        }
    }

    /**
     * Only the owner asks, and only while mCloseWarning is false; a non-null result is logged.
     */
    fun checkWarningTips() {
        if (DranoLorState.getCurrentRoom()?.checkIsOwner(MemberSession.getUid()) == true && !mCloseWarning) {
            HttpClientManager.create(DranoLorApi::class.java).getPublicPromote("live_room").enqueueResult {
                onSuccess {
                    val bean: WarningTipsBean = it ?: return@onSuccess
                    Logger2.log(TAG, "checkWarningTips::bean:$bean")
                }
            }
        }
    }

    /**
     * For each speaking id: a guest animates only while their mic is open, the host only when
     * seated on mic 1 with an open mic, and every small mic item bound to that id animates. The
     * room lookups are repeated for each id.
     */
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
        // The carry_award value is written onto the stored male member object before it is
        // rebound; any other member, or a current member who fails the checks, hides the progress.
        if (mMaleMember?.id == member?.id && mSelf?.isFemale() == true && !isBlackRoom &&
                (mSelf?.family_role == 5 || mSelf?.family_role == 4)) {
            val maleMember = mMaleMember
            maleMember?.carry_award = member?.carry_award
            mBinding?.maleRedPackageProgress?.bindData(maleMember)
            return
        }
        mBinding?.maleRedPackageProgress?.visibility = GONE
    }

    /**
     * Every visible link is checked and the last one whose pet id matches wins; the result is the
     * spine view's screen position offset by 36 dp right and 20 dp down, or null when no link
     * matches.
     */
    fun findPetPosition(petId: Int): Pair<Int, Int>? {
        var position: Pair<Int, Int>? = null
        for ((index, view) in mIntimacyMap) {
            val intimacyData = view?.intimacyData
            Logger2.log(TAG, "findPetPosition::index:$index::petId:$petId," +
                    "intimacyData:${intimacyData?.pet?.pet_id},uids:${intimacyData?.uids},leftMember:${view?.mLeftMember?.id},rightMember:${view?.mRightMember?.id}")
            if (view?.visibility == View.VISIBLE) {
                if (intimacyData?.pet?.pet_id == petId.toString()) {
                    val spineLocation = IntArray(2)
                    view.spineView.getLocationOnScreen(spineLocation)
                    val x = spineLocation[0] + 36.dpToPx()
                    val y = spineLocation[1] + 20.dpToPx()
                    position = Pair(x, y)
                }
            }
        }
        return position
    }

    /**
     * Vertical middle of the avatar container in screen coordinates; without a binding the
     * location stays 0 and the height counts as 0.
     */
    fun getAvatarTop(): Int {
        val location = intArrayOf(0, 0)
        mBinding?.avatarContainer?.getLocationOnScreen(location)
        return location[1] + (mBinding?.avatarContainer?.height ?: 0) / 2
    }

    fun getMic4View(): PublicLiveMicItemView? = mBinding?.mic4

    fun getMic5View(): PublicLiveMicItemView? = mBinding?.mic5

    fun getMic6View(): PublicLiveMicItemView? = mBinding?.mic6

    /**
     * Releases the links and controllers and stops the reward timer and both countdowns;
     * bindAllData after this would start things up again.
     */
    fun onDestroy() {
        mIntimacyMap.forEach { (_, item) ->
            item?.onDestroy()
        }
        femaleJoinedFamilyBubbleController.release()
        femaleMentorLiveProgressController.release()
        stopGuestRewardTimer()
        stopCountDown()
        stopFemaleCountDown()
    }

    /**
     * On re-attach, if the reward guide id still names the seated female guest and the points line
     * is hidden, the group check runs again with her id.
     */
    public override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (mFemaleMember != null && mFemaleNeedShowRewardGuideId != null && mFemaleNeedShowRewardGuideId == mFemaleMember?.id &&
                mBinding?.layoutGuestRewardPoints?.visibility == GONE) {
            checkShowGuestRewardPoints(mFemaleMember?.id)
        }
    }

    /**
     * Only this view going GONE stops the countdowns; INVISIBLE, or a change on an ancestor,
     * leaves them running.
     */
    public override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        when (changedView) {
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

    /**
     * Female and male guest seat views, for callers that position things against them.
     */
    fun getFemaleAvatar(): View? = mBinding?.micFemale

    fun getMaleAvatar(): View? = mBinding?.micMale

    /**
     * 播放加好友送麦 SVGA 动画
     * @param msg 加好友送麦消息
     * @param onMaleTargetMic 不满足播放条件且接收方为男生时的回调（可选）
     * @param onFemaleTargetMic 不满足播放条件且接收方为女生时的回调（可选）
     * @param onOtherMic 不满足播放条件且接收方不是本页面男生/女生时的回调（可选）
     */
    fun playAddFriendMicSvga(
        msg: DranoLorRoomMsg?,
        onMaleTargetMic: (() -> Unit)? = null,
        onFemaleTargetMic: (() -> Unit)? = null,
        onOtherMic: (() -> Unit)? = null
    ) {
        // The effects play only when both guests are seated and both sender and receiver are among
        // them; otherwise exactly one callback runs, chosen by the receiver: male guest, then
        // female guest, else the other callback. For example a gift from a listener to the male
        // guest invokes onMaleTargetMic.
        val m = msg ?: return
        val senderId = m.sender?.id
        val receiverId = m.receiver?.id

        // 仅当发送方与接收方都是本页面麦上的男生或女生时才播放
        val maleId = mMaleMember?.id
        val femaleId = mFemaleMember?.id
        if (mMaleMember == null || mFemaleMember == null ||
            (senderId != maleId && senderId != femaleId) ||
            (receiverId != maleId && receiverId != femaleId)
        ) {
            when {
                receiverId == mMaleMember?.id -> onMaleTargetMic?.invoke()
                receiverId == mFemaleMember?.id -> onFemaleTargetMic?.invoke()
                else -> onOtherMic?.invoke()
            }
            return
        }

        // 分支一：男 -> 女
        if (senderId == mMaleMember?.id) {
            mBinding?.shotToRightSvga?.showEffect("level_2_qbt_shot_to_right.svga", null)
            TaskRunner.runDelayed(2_000) {
                if (mMaleMember == null || mFemaleMember == null) return@runDelayed
                mBinding?.maleAvatarHeartSvga?.showEffect("mic_avatar_heart.svga", null)
                if (m.is_friend()) {
                    mBinding?.threePersonMicHeartSvga?.showEffect("three_person_room_mic_heart.svga", null)
                }
            }
        } else if (senderId == mFemaleMember?.id) {
            // 分支二：女 -> 男
            mBinding?.shotToLeftSvga?.showEffect("level_2_qbt_shot_to_left.svga", null)
            TaskRunner.runDelayed(2_000) {
                if (mMaleMember == null || mFemaleMember == null) return@runDelayed
                mBinding?.femaleAvatarHeartSvga?.showEffect("mic_avatar_heart.svga", null)
                if (m.is_friend()) {
                    mBinding?.threePersonMicHeartSvga?.showEffect("three_person_room_mic_heart.svga", null)
                }
            }
        }
    }

    /**
     * Asks again for both relations; used by refreshGuestsRelation when a bound pair stops being
     * bound.
     */
    fun refreshAllRelation() {
        getGuestsRelation()
        getMeAndGuestRelation()
    }

    /**
     * 根据麦上两位嘉宾之间的关系刷新麦位展示：
     * - normal_ship != 3 → 恢复默认展示，隐藏添加按钮和关系装饰
     * - normal_ship == 3 且 intimacy_relation == 0 → 显示添加按钮
     * - normal_ship == 3 且处于冻结期 → 按绑定态连接麦位，不显示关系装饰
     * - 其他 → 已绑定，显示关系装饰
     */
    override fun refreshGuestsRelation(relation: AllRelationWrapper?) {
        // The previous bind state is kept so a change from bound to unbound can trigger a new
        // request; that request answers with lastIsBind false, so it cannot repeat.
        val lastIsBind = mGuestsIsBind
        mGuestsIsBind = false

        val openInfo = relation?.relation_ship
        val normalShip = openInfo?.normal_ship
        val intimacyRelation = openInfo?.intimacy_ship?.intimacy_relation ?: 0
        val freezeStatus = openInfo?.intimacy_ship?.freeze_status
        // Example: freeze status 1 with relation 3 is the freeze period; freeze status 1 with
        // relation 1 is not, and falls to the bound branch with the decor.
        val isInCooldown = (freezeStatus == 1) && (intimacyRelation in 2..4)

        if (normalShip != 3) {
            // 非 normal_ship=3：恢复默认头像，隐藏添加按钮和关系装饰
            refreshAvatarUI()
            adjustViewWhenConnect(false)
            showGuestsGameInfo(false)
            mBinding?.ivGuestsAddRelation?.visibility = GONE
            mBinding?.guestsRelationView?.visibility = GONE
            hideRelationMicDecor()
            // 之前为绑定态时重新拉取关系
            if (lastIsBind) {
                refreshAllRelation()
            }
        } else {
            // normal_ship == 3
            when {
                intimacyRelation == 0 -> {
                    // intimacy_relation=0：尚未建立亲密关系，显示添加按钮
                    refreshAvatarUI()
                    adjustViewWhenConnect(false)
                    showGuestsGameInfo(false)
                    mBinding?.ivGuestsAddRelation?.visibility = VISIBLE
                    mBinding?.guestsRelationView?.visibility = GONE
                    hideRelationMicDecor()
                    if (lastIsBind) refreshAllRelation()
                }
                isInCooldown -> {
                    // intimacy_relation in 2..4 且 freeze_status=1：冻结期 — 按绑定态连接麦位、隐藏添加按钮和关系装饰
                    mGuestsIsBind = true
                    refreshAvatarUI()
                    adjustViewWhenConnect(true)
                    showGuestsGameInfo(false)
                    mBinding?.ivGuestsAddRelation?.visibility = GONE
                    hideRelationMicDecor()
                    hideGuestAddRelationButtons()
                    refreshAllRelations()
                }
                else -> {
                    // 已绑定：显示关系装饰、隐藏所有添加按钮、刷新关系
                    mGuestsIsBind = true
                    adjustViewWhenConnect(true)
                    showGuestsGameInfo(true)
                    mBinding?.ivGuestsAddRelation?.visibility = GONE
                    // A missing level becomes 1, and applyRelationMicDecor raises lower levels to
                    // 1 as well.
                    val il = openInfo?.intimacy_ship?.intimacy_level ?: 1
                    applyRelationMicDecor(intimacyRelation, il)
                    hideGuestAddRelationButtons()
                    refreshAllRelations()
                }
            }
        }
    }
    /**
     * While the guests are bound, both of the current member's relation buttons are hidden and
     * placeholders shown. Otherwise a male member gets the right button for the female guest and
     * anyone else the left button for the male guest.
     */
    override fun refreshMeAndGuestRelation(relation: AllRelationWrapper?) {
        if (mGuestsIsBind) {
            mBinding?.leftRelationLayout?.visibility = View.GONE
            mBinding?.rightRelationLayout?.visibility = View.GONE
            mBinding?.rightRelationIcon?.visibility = View.GONE
            mBinding?.rightRelationLabel?.visibility = View.GONE
            mBinding?.rightRelationPlaceholder?.visibility = View.VISIBLE
            mBinding?.leftRelationIcon?.visibility = View.GONE
            mBinding?.leftRelationLabel?.visibility = View.GONE
            mBinding?.leftRelationPlaceholder?.visibility = View.VISIBLE
        } else {
            val intimacyRelation = relation?.relation_ship?.intimacy_ship?.intimacy_relation
            // A male member gets the relation button on the right side, anyone else on the left side
            if (mSelf?.isMale() == true) {
                mBinding?.leftRelationLayout?.visibility = View.GONE
                mBinding?.leftRelationIcon?.visibility = View.GONE
                mBinding?.leftRelationLabel?.visibility = View.GONE
                mBinding?.leftRelationPlaceholder?.visibility = View.VISIBLE
                if (relation?.relation_ship?.normal_ship == 3) {
                    // Intimacy relations 1..4 already exist, so no button is offered
                    if (relation.relation_ship?.normal_ship == 3 && !listOf(1, 2, 3, 4).contains(intimacyRelation)) {
                        // States 101 to 104 are pending requests: the button is dimmed and shows
                        // the CP gift icon for 101 or the bosom friend gift icon otherwise; any
                        // other state offers 组密友. A null intimacy relation is not in 1..4, so it
                        // counts as none.
                        when (relation.relation_ship?.state) {
                            101 -> {
                                getCpGiftInfo {
                                    showRightRelationButton(false, it?.icon_url, "CP" + "申请中", 0)
                                }
                            }
                            102 -> {
                                getBosomFriendGiftInfo {
                                    showRightRelationButton(false, it?.icon_url, "闺蜜" + "申请中", 0)
                                }
                            }
                            103 -> {
                                getBosomFriendGiftInfo {
                                    showRightRelationButton(false, it?.icon_url, "铁铁" + "申请中", 0)
                                }
                            }
                            104 -> {
                                getBosomFriendGiftInfo {
                                    showRightRelationButton(false, it?.icon_url, "知己" + "申请中", 0)
                                }
                            }
                            else -> {
                                showRightRelationButton(true, null, "组密友", 0)
                            }
                        }
                    } else {
                        mBinding?.rightRelationLayout?.visibility = View.GONE
                        mBinding?.rightRelationIcon?.visibility = View.GONE
                        mBinding?.rightRelationLabel?.visibility = View.GONE
                        mBinding?.rightRelationPlaceholder?.visibility = View.VISIBLE
                    }
                } else {
                    // Without normal_ship 3, state 100 shows the dimmed 已申请 label and every other
                    // state offers 加玩伴.
                    when (relation?.relation_ship?.state) {
                        100 -> {
                            showRightRelationButton(false, null, "已申请", 0)
                        }
                        110 -> {
                            showRightRelationButton(true, null, "加玩伴", 0)
                        }
                        else -> {
                            showRightRelationButton(true, null, "加玩伴", 0)
                        }
                    }
                }
            } else {
                mBinding?.rightRelationLayout?.visibility = View.GONE
                mBinding?.rightRelationIcon?.visibility = View.GONE
                mBinding?.rightRelationLabel?.visibility = View.GONE
                mBinding?.rightRelationPlaceholder?.visibility = View.VISIBLE
                val onMicIntimacyRelation = relation?.relation_ship?.intimacy_ship?.intimacy_relation
                // Same decision as the male branch, applied to the left button.
                if (relation?.relation_ship?.normal_ship == 3) {
                    if (relation.relation_ship?.normal_ship == 3 && !listOf(1, 2, 3, 4).contains(onMicIntimacyRelation)) {
                        when (relation.relation_ship?.state) {
                            101 -> {
                                getCpGiftInfo {
                                    showLeftRelationButton(false, it?.icon_url, "CP" + "申请中", 0)
                                }
                            }
                            102 -> {
                                getBosomFriendGiftInfo {
                                    showLeftRelationButton(false, it?.icon_url, "闺蜜" + "申请中", 0)
                                }
                            }
                            103 -> {
                                getBosomFriendGiftInfo {
                                    showLeftRelationButton(false, it?.icon_url, "铁铁" + "申请中", 0)
                                }
                            }
                            104 -> {
                                getBosomFriendGiftInfo {
                                    showLeftRelationButton(false, it?.icon_url, "知己" + "申请中", 0)
                                }
                            }
                            else -> {
                                showLeftRelationButton(true, null, "组密友", 0)
                            }
                        }
                    } else {
                        mBinding?.leftRelationLayout?.visibility = View.GONE
                        mBinding?.leftRelationIcon?.visibility = View.GONE
                        mBinding?.leftRelationLabel?.visibility = View.GONE
                        mBinding?.leftRelationPlaceholder?.visibility = View.VISIBLE
                    }
                } else {
                    when (relation?.relation_ship?.state) {
                        100 -> {
                            showLeftRelationButton(false, null, "已申请", 0)
                        }
                        110 -> {
                            showLeftRelationButton(true, null, "加玩伴", 0)
                        }
                        else -> {
                            showLeftRelationButton(true, null, "加玩伴", 0)
                        }
                    }
                }

            }

        }
    }

    /**
     * The new show type is written into the shared room state, so the next openOrCloseTraining
     * offers the opposite dialog.
     */
    override fun refreshTrainingState(showType: Int) {
        DranoLorState.currentRoom?.show_type = showType
        if (showType == DranoLorRoom.SHOW_TYPE_TRAINING) {
            mBinding?.tvLockRoom?.text = "关闭锁房"
        } else {
            mBinding?.tvLockRoom?.text = "开启锁房"
        }
    }

    /**
     * Forwards releaseGtv to every registered small mic item.
     */
    fun releaseGtv(){
        for ((k, v) in mSmallMicItemMap) {
            v?.releaseGtv()
        }
    }

    /**
     * Replaces the listener; a null listener makes the seat and small mic operations do nothing.
     */
    fun setItemOperateListener(listener: MicOperateListener?) {
        this.mOperateListener = listener
    }

    // Undoes applyRelationMicDecor: the default decor, white nicknames at their own height.
    private fun hideRelationMicDecor() {
        // Resetting the relation to -1 makes the next applyRelationMicDecor take the full path
        // even if the resource is unchanged.
        mBinding?.relationDecorBg?.visibility = View.GONE
        mBinding?.defaultDecorBg?.visibility = View.VISIBLE
        mAppliedDecorRelation = -1
        applyGuestNicknameColor(Color.WHITE)
        applyGuestNicknameLift(0)
        (mBinding?.micInfoLayout?.layoutParams as? MarginLayoutParams)?.let {
            if (it.topMargin != 0) {
                it.topMargin = 0
                mBinding?.micInfoLayout?.layoutParams = it
            }
        }
    }

    // Bound guests need no add-relation buttons on either side.
    private fun hideGuestAddRelationButtons() {
        mBinding?.run {
            listOf(leftRelationLayout, leftRelationLayoutBlack, leftRelationBg, leftRelationBgBlack,
                normalRelationLayout, blackRoomRelationLayout, normalRelationDecor, blackRoomRelationDecor)
                .forEach { it.visibility = View.GONE }
        }
    }

    private fun initListener() {
        // Settings events carry 0 for the male seat and 1 for the female seat; the find-guest
        // events below use the same values.
        mBinding?.maleGuestSettingsButton?.setOnClickListener {
            AppEventBus.post(EventMessage("find_guest_settings", 0))
        }
        // Avatar taps post a member_info event only while the seat has a guest.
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
        mBinding?.firstMentorView?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(view: View?) {
                openApplyShoutuDialog(mFemaleMember)
            }
        })
        mBinding?.secondMentorView?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(view: View?) {
                val id = DranoLorState.currentRoom?.ext?.leader?.id
                val applyMember = DranoLorState.currentRoom?.getMemberById(id)
                openApplyBaishiDialog(applyMember)
            }
        })
        // The owner's tap does nothing, and a member who is not male gets a toast. In black rooms
        // the mic 2 state goes to the operate listener; otherwise the presenter is asked to put
        // the member on mic 2.
        mBinding?.maleSeatBg?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(view: View?) {
                if (DranoLorState.currentRoom?.checkIsOwner(mSelf?.id) == true) {
                    return
                }

                if (mSelf?.isMale() != true) {
                    ToastUtils.show("您不能上这个麦位，请换一个哦")
                    return
                }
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
        // Same rules as the male seat for mic 3, requiring a female member.
        mBinding?.femaleSeatBg?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(view: View?) {
                if (DranoLorState.currentRoom?.checkIsOwner(mSelf?.id) == true
                ) {
                    return
                }

                if (mSelf?.isFemale() != true) {
                    ToastUtils.show("您不能上这个麦位，请换一个哦")
                    return
                }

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
        // The cover forwards its click to the seat so both share one set of checks.
        mBinding?.femaleMicSeatCover?.setOnClickListener {
            mBinding?.femaleSeatBg?.performClick()
        }
        // Find-guest taps are ignored while that side's countdown runs.
        mBinding?.maleFindGuestLayout?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(view: View?) {
                if (!mIsCountdown) {
                    AppEventBus.post(EventMessage("find_guest", 0))
                }
            }
        })
        mBinding?.femaleFindGuestLayout?.setOnClickListener(object : NoDoubleClickListener() {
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

    // Stops the guests' heart and shot effects, which belong to the pair that just broke up.
    private fun stopAllSvga() {
        // stopEffect is called on each of the five effect views regardless of whether it is
        // playing.
        mBinding?.run {
            listOf(maleAvatarHeartSvga, femaleAvatarHeartSvga, shotToLeftSvga, shotToRightSvga, threePersonMicHeartSvga)
                .forEach { it.stopEffect() }
        }
    }

    // Ends the find-male-guest countdown.
    private fun stopCountDown() {
        // The view is hidden and the flag cleared together, so resetMaleUI will write the
        // find-guest text again.
        mCountdownTimer?.cancel()
        mCountdownTimer = null
        mIsCountdown = false
        mBinding?.maleFindGuestCountdown?.visibility = View.GONE
    }

    // Ends the find-female-guest countdown.
    private fun stopFemaleCountDown() {
        mFindFemaleCountdownTimer?.cancel()
        mFindFemaleCountdownTimer = null
        mIsFindFemaleCountdown = false
        mBinding?.femaleFindGuestCountdown?.visibility = View.GONE
    }

    init {
        // The binding must exist before the listeners and link map below read it; the session
        // member is read once, here.
        mBinding = PublicLiveThreeMicContainerBinding.inflate(LayoutInflater.from(context), this)
        mSelf = MemberSession.member
        // The presenter holds this view as its RelationView.
        mPresenter = FriendLivePresenter(this)
        // The host seat gets its own click listener object, separate from the guest handlers set
        // in initListener.
        mBinding?.micOwner?.setOnClickListener(PublicLiveThreeMicContainerHostClickListener())
        initListener()
        // The relation button (with its label) of either room style opens the add-relation flow for its side.
        listOf(mBinding?.leftRelationLayout, mBinding?.leftRelationLayoutBlack).forEach {
            it?.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(view: View?) = onLeftAddRelationClicked()
            })
        }
        listOf(mBinding?.normalRelationLayout, mBinding?.blackRoomRelationLayout).forEach {
            it?.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(view: View?) = onRightAddRelationClicked()
            })
        }
        // Link 1 joins the two guests, links 2 and 3 the small mics 1-2 and 2-3 (see bindAllData).
        mBinding?.let {
            mIntimacyMap[1] = it.flIntimacy1
            mIntimacyMap[2] = it.flIntimacy2
            mIntimacyMap[3] = it.flIntimacy3
        }
    }

}

/** Binds a fetched relation to its mic link, unless one of the pair has left the mic meanwhile. */
private class RelationBind(
    private val view: PublicLiveIntimacyConnectView,
    private val container: PublicLiveThreeMicContainer,
    private val index: Int
) : (Boolean, Boolean, PersonIntimacyRelationItem?) -> Unit {
    /**
     * The pair is checked again because the answer can arrive after bindAllData has changed the
     * link's members; the cached and success flags are only logged.
     */
    override fun invoke(success: Boolean, cached: Boolean, item: PersonIntimacyRelationItem?) {
        if (view.mLeftMember == null || view.mRightMember == null) {
            view.bind(null)
            view.visibility = View.GONE
            return
        }
        view.bind(item)
        Logger2.debug("PublicLiveThreeMicContainer", "bindRelation index=$index success=$success cached=$cached attached=${container.isAttachedToWindow}")
    }
}

/** Asks the owner to invite the guest into the family, if she still sits on mic 3. */
private class InviteJoinFamilyRunnable(
    private val member: DranoLorMember,
    private val container: PublicLiveThreeMicContainer
) : Runnable {
    override fun run() {
        // Runs only if the member still holds mic 3; with no current room the uid is null and the
        // method returns.
        if (DranoLorState.getCurrentRoom()?.getMicStateInfoByMicNim(3)?.uid != member.id) return
        // The points line, timer and guide id are cleared before the dialog route opens, with the
        // avatar taken from avatar_url, then avatar, then an empty string.
        container.hideGuestRewardPoints()
        Router.build("/leader/invite/dialog")
            .withString("member_id", member.id)
            .withString("member_avatar", member.avatar_url ?: member.avatar ?: "")
            .withString("member_name", member.nickname ?: "")
            .withBoolean("show_reward", true)
            .navigate()
    }
}

/** Counts down the guest's time on mic, then offers the family invite. */
private class GuestRewardTimer(
    millis: Long,
    private val container: PublicLiveThreeMicContainer,
    private val member: DranoLorMember
) : CountDownTimer(millis, 1000L) {
    /**
     * Ticks once a second but does nothing per tick; only the end matters.
     */
    override fun onTick(millisUntilFinished: Long) {}

    /**
     * Builds the invite runnable through the container and runs it on the timer's finish callback.
     */
    override fun onFinish() {
        container.getShowInviteJoinFamilyDlgRunnable(member).run()
    }
}
