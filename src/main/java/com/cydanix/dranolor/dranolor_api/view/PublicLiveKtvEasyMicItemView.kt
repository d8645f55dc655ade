/*
 * Renders one microphone seat in a KTV-style live room. The seat can show a seated member (avatar,
 * nickname, owner, new-user and lead-singer badges), a pending seat, a locked seat or an empty
 * seat. bindData, bindPendingOccupied, lock and resetData each rewrite the same badge, nickname
 * and click-listener views, so whichever ran last decides what the seat shows. mDranoLorMember
 * holds the bound member between calls: the avatar click listener reads it at click time, and
 * notifySoundEffect uses it to choose the speaking animation. Room mode, the current KTV lead
 * singer and the room member list are read from the global DranoLorState, KtvManager and
 * KtvSingerHolder at bind time, not kept here.
 */
package com.cydanix.dranolor.dranolor_api.view

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import assets.AssetUtils
import app.dranolor.AvatarResChecker
import com.fennevik.ktv.KtvManager
import com.fennevik.ktv.KtvSingerHolder
import com.cydanix.core.common.data.live.DranoLorMember
import com.cydanix.core.common.data.skill.SkillBuffBean
import com.cydanix.dress_up_mall.view.NamingTextHelper
import com.cydanix.feature.common.bean.bean.dranolor.PublicLiveMicStateInfo
import com.cydanix.dranolor.dranolor_api.DranolorApiConstants
import com.cydanix.dranolor.dranolor_api.DranolorRes
import app.ids.LayoutIds
import com.cydanix.dranolor.dranolor_api.bean.IntimacyRelationViewData
import com.cydanix.dranolor.dranolor_api.bean.PersonsIntimacyRelation
import com.cydanix.hide
import com.cydanix.show
import com.daltavia.core.common.listeners.NoDoubleClickListener
import app.core.DimenUtils
import dranolor.state.DranoLorState
import logging.Logger2
import app.session2.MemberSession
import app.util.isNullString
import com.cydanix.feature.common.bean.bean.dranolor.DranoLorRoom

open class PublicLiveKtvEasyMicItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) :
    LinearLayout(context, attrs, defStyle) {
    /**
     * Created on the first setIntimacyInfo call; later calls update this same object in place.
     */
    var mIntimacyInfo: IntimacyRelationViewData? = null
    /**
     * Stored by bindData and bindPendingOccupied; lock and resetData leave the previous value in
     * place.
     */
    var mMicStateInfo: PublicLiveMicStateInfo? = null
    private val TAG = "PublicLiveMicItemView"
    private var mListener: ItemOperateListener? = null
    private var mView: View? = null
    private var ivOwnerFlag: TextView? = null
    private var ivNewFlag: ImageView? = null
    private var flBottom: FrameLayout? = null
    private var llNickname: LinearLayout? = null
    private var tvNickname: TextView? = null
    private var tvMicPosition: TextView? = null
    private var mIvMicClose: ImageView? = null
    var mPublicLiveMicAvatarView: PublicLiveMicAvatarView? = null
    private var mFlMicContainer: FrameLayout? = null
    private var mIvMicAvatarBg: ImageView? = null
    private var mExpressionCover: PublicLiveMicSvgaExpressionView? = null
    private var ivKtvLeaderSinger: ImageView? = null
    /**
     * Non-null only after a successful bindData. bindPendingOccupied, lock and resetData set it
     * back to null, so a later avatar click reports no member.
     */
    private var mDranoLorMember: DranoLorMember? = null
    /**
     * Read once at construction, so it keeps the uid that was current when the view was created.
     */
    private var mSelfId: String? = null
    /**
     * Read only when a nickname is bound, so it must be set before bindData to take effect.
     */
    var isTopAudienceMicLayout = false

    /**
     * Inflates with this view as the parent. Any id lookup can return null, which is why every
     * later use is null-safe.
     */
    init {
        mView = inflate(context, LayoutIds.publicLiveKtvEasyMic, this)
        ivOwnerFlag = mView?.findViewById(DranolorApiConstants.idOwnerFlag)
        ivNewFlag = mView?.findViewById(DranolorApiConstants.idNewFlag)
        flBottom = mView?.findViewById(DranolorApiConstants.idFlBottom)
        llNickname = mView?.findViewById(DranolorApiConstants.idLlNickname)
        tvNickname = mView?.findViewById(DranolorApiConstants.idTvNickname)
        tvMicPosition = mView?.findViewById(DranolorApiConstants.idTvMicPosition)
        mIvMicClose = mView?.findViewById(DranolorApiConstants.idMicClose)
        mPublicLiveMicAvatarView = mView?.findViewById(DranolorApiConstants.idMicAvatar)
        mFlMicContainer = mView?.findViewById(DranolorApiConstants.idFlMicContainer)
        mIvMicAvatarBg = mView?.findViewById(DranolorApiConstants.idMicAvatarBg)
        mExpressionCover = mView?.findViewById(DranolorApiConstants.idExpressionCover)
        ivKtvLeaderSinger = mView?.findViewById(DranolorApiConstants.idKtvLeaderSinger)
        mSelfId = MemberSession.getUid()
    }

    fun getBindData(): DranoLorMember? {
        return mDranoLorMember
    }

    /**
     * Stretches the bottom container, nickname row and nickname text to full width and centres
     * them, so the width check in bindTopAudienceNickname measures against the whole cell. A
     * lookup whose layout params are of a different class fails its safe cast, and that step is
     * skipped without error.
     */
    private fun applyTopMicBottomLayout() {
        (flBottom?.layoutParams as? LayoutParams)?.apply {
            width = ViewGroup.LayoutParams.MATCH_PARENT
            gravity = Gravity.CENTER_HORIZONTAL
            flBottom?.layoutParams = this
        }
        (llNickname?.layoutParams as? FrameLayout.LayoutParams)?.apply {
            width = ViewGroup.LayoutParams.MATCH_PARENT
            gravity = Gravity.CENTER_HORIZONTAL
            llNickname?.layoutParams = this
        }
        (tvNickname?.layoutParams as? LayoutParams)?.apply {
            width = ViewGroup.LayoutParams.MATCH_PARENT
            tvNickname?.layoutParams = this
        }
    }

    /**
     * A TextView marquee runs only while it is single-line, horizontally scrolling and selected; a
     * repeat limit of -1 makes it loop without end. Focus is requested in a post so the request
     * runs after the current layout pass.
     */
    private fun applyTopNickMarquee(maxWidthPx: Int) {
        tvNickname?.apply {
            maxWidth = maxWidthPx
            isSingleLine = true
            maxLines = 1
            ellipsize = TextUtils.TruncateAt.MARQUEE
            marqueeRepeatLimit = -1
            isHorizontalFadingEdgeEnabled = true
            setHorizontallyScrolling(true)
            isFocusable = true
            isFocusableInTouchMode = true
            isSelected = true
        }
        tvNickname?.post { tvNickname?.requestFocus() }
    }

    /**
     * Binds the nickname in the normal end-ellipsis mode first, then decides after layout whether
     * to switch to the marquee, because the line width and ellipsis count exist only once the
     * TextView has been laid out.
     */
    private fun bindTopAudienceNickname(
        displayNickname: CharSequence?,
        dranoLorMember: DranoLorMember?,
        textSizeSp: Float
    ) {
        resetNicknameTextViewMode()
        NamingTextHelper.bindNamingText(
            tvNickname,
            displayNickname,
            textSizeSp,
            dranoLorMember
        )
        tvNickname?.visibility = View.VISIBLE
        tvNickname?.setTextColor(Color.WHITE)
        tvNickname?.post {
            // Falls back to this view's width when the bottom container is missing. Before the
            // first layout both widths are 0, so the check is skipped and the text stays in
            // end-ellipsis mode.
            val cellInnerRaw = flBottom?.width ?: width
            val cellInnerPx = cellInnerRaw.coerceAtLeast(0)
            if (cellInnerPx <= 0) return@post
            tvNickname?.maxWidth = cellInnerPx
            val layout = tvNickname?.layout
            val lineWidth = if (layout != null && layout.lineCount > 0) {
                layout.getLineWidth(0)
            } else {
                0f
            }
            // An ellipsis on the first line means the text was already cut off at the current
            // maxWidth.
            val ellipsized =
                layout != null && layout.lineCount > 0 && layout.getEllipsisCount(0) > 0
            val len = displayNickname?.length ?: 0
            val hasNaming = dranoLorMember?.naming_name.isNullOrBlank().not()
            // Scroll when the text (nearly) overflows the cell, or a named nickname has 4+ characters
            val shouldMarquee = (lineWidth > cellInnerPx * 0.92f) || ellipsized ||
                (hasNaming && len >= 4)
            // Example: with a 100px cell, a 93px line exceeds 92px and scrolls. A 40px named
            // nickname of 4 characters also scrolls, while a 3-character unnamed one stays static.
            if (shouldMarquee) {
                applyTopNickMarquee(cellInnerPx)
            } else {
                resetNicknameTextViewMode()
                tvNickname?.maxWidth = cellInnerPx
            }
        }
    }

    /**
     * Puts the nickname back to static single-line end-ellipsis. Every rebind calls this first, so
     * a recycled seat never keeps scrolling the previous member's name.
     */
    private fun resetNicknameTextViewMode() {
        tvNickname?.apply {
            isSelected = false
            setHorizontallyScrolling(false)
            isHorizontalFadingEdgeEnabled = false
            ellipsize = TextUtils.TruncateAt.END
            maxLines = 1
            isSingleLine = true
        }
    }

    /**
     * Uses the member's own trimmed nickname. If isNullString rejects it, the nickname from the
     * current room's member list is tried instead; if that is rejected too, the result is "".
     */
    private fun resolveDisplayNickname(dranoLorMember: DranoLorMember): String {
        var nickname = dranoLorMember.nickname?.trim()
        if (isNullString(nickname)) {
            nickname = DranoLorState.getCurrentRoom()?.getMemberById(dranoLorMember.id)?.nickname?.trim()
        }
        return if (isNullString(nickname)) "" else nickname!!
    }

    /**
     * Swaps the nickname row for a plain label and blanks the nickname text, so a stale name
     * cannot reappear when the row is shown again.
     */
    private fun showMicPositionRow(text: CharSequence) {
        resetNicknameTextViewMode()
        llNickname?.visibility = View.GONE
        llNickname?.background = null
        llNickname?.setPadding(0, 0, 0, 0)
        tvNickname?.text = ""
        tvMicPosition?.visibility = View.VISIBLE
        tvMicPosition?.text = text
    }

    /**
     * The top-audience layout uses 10sp text and the adaptive marquee logic; every other layout
     * uses 12sp text with plain end ellipsis.
     */
    private fun showNicknameRow(
        displayNickname: CharSequence?,
        dranoLorMember: DranoLorMember?
    ) {
        llNickname?.visibility = View.VISIBLE
        tvMicPosition?.visibility = View.GONE
        llNickname?.background = null
        llNickname?.setPadding(0, 0, 0, 0)
        val topAudienceKtv = isTopAudienceMicLayout
        val textSizeSp = if (topAudienceKtv) 10f else 12f
        if (topAudienceKtv) {
            applyTopMicBottomLayout()
            bindTopAudienceNickname(displayNickname, dranoLorMember, textSizeSp)
        } else {
            resetNicknameTextViewMode()
            NamingTextHelper.bindNamingText(
                tvNickname,
                displayNickname,
                textSizeSp,
                dranoLorMember
            )
            tvNickname?.visibility = View.VISIBLE
            tvNickname?.setTextColor(Color.WHITE)
        }
    }

    /**
     * The speaking animation follows the bound member's mic-open flag. With no member bound the
     * flag reads as not true, so the animation stops.
     */
    private fun startSoundWithCheck() {
        if (mDranoLorMember?.isMicOpen == true) {
            mPublicLiveMicAvatarView?.startSpeakSound()
        } else {
            mPublicLiveMicAvatarView?.stopSpeakSound()
        }
    }

    fun avatarView(): PublicLiveMicAvatarView? = mPublicLiveMicAvatarView
    /**
     * A null member returns at once and leaves everything from the previous bind on screen,
     * including the click listener. isTop5Mic is only passed on to the avatar view.
     */
    fun bindData(
        dranoLorMember: DranoLorMember?,
        showNickname: Boolean,
        micStateInfo: PublicLiveMicStateInfo?,
        isTop5Mic: Boolean = false
    ) {
        Logger2.d(TAG, "bindData :: member${dranoLorMember?.nickname}")
        if (dranoLorMember == null) {
            return
        }

        mMicStateInfo = micStateInfo
        // Only the value 2 shows the mic-close icon; null or any other value hides it.
        if (micStateInfo?.mic_switch_nature == 2) {
            mIvMicClose?.show()
        } else {
            mIvMicClose?.hide()
        }

        this.mDranoLorMember = dranoLorMember
        mPublicLiveMicAvatarView?.setMember(dranoLorMember)
        if (dranoLorMember.id == mSelfId) {
        }
        if (showNickname) {
            flBottom?.visibility = View.VISIBLE
            val displayNickname = resolveDisplayNickname(dranoLorMember)
            if (!isNullString(displayNickname)) {
                showNicknameRow(displayNickname, dranoLorMember)
            } else {
                // A member with no resolvable nickname gets the same "..." placeholder that
                // pending seats use.
                showMicPositionRow("...")
            }
        } else {
            flBottom?.visibility = View.GONE
        }
        // The icon at the end of this method uses the same lead-singer check. It hides the owner
        // flag again, so it must stay after the owner-flag logic.
        val ktvLeaderVisible = KtvManager.isKtvRoom && (KtvSingerHolder.leaderSingerId == dranoLorMember.id)
        if (ivOwnerFlag != null) {
            // With no current room, both mode comparisons are true, so the flag depends only on
            // ownership and the lead-singer check.
            val shouldShowOwnerFlag = !ktvLeaderVisible && dranoLorMember.isRoomOwner &&
                DranoLorState.getCurrentRoom()?.mode != DranoLorRoom.ROOM_MODE_FIND_CP &&
                DranoLorState.getCurrentRoom()?.mode != DranoLorRoom.ROOM_MODE_CP_OFFICIAL
            ivOwnerFlag?.visibility = if (shouldShowOwnerFlag) View.VISIBLE else View.GONE
        }

        ivNewFlag?.visibility = if (dranoLorMember.is_meng_new_b()) View.VISIBLE else View.GONE
        // The owner-flag background is set on every bind, even when the flag is hidden, so a later
        // setOwnerFlagText shows it with the correct background.
        if (DranoLorState.getCurrentRoom()?.mode == DranoLorRoom.ROOM_MODE_TWO) {
            ivOwnerFlag?.setBackgroundResource(DranolorRes.drawableRoomOwnerBg)
        } else {
            ivOwnerFlag?.setBackgroundResource(DranolorRes.drawableTeamOwnerBg)
        }
        // When the brand names an SVGA asset that has no local path, AvatarResChecker is asked
        // about it. The avatar is still drawn in this pass using whatever path was resolved,
        // possibly null or empty.
        val reslocalPath = AssetUtils.resolvePath(context, dranoLorMember.brand?.svga_name)
        if (!dranoLorMember.brand?.svga_name.isNullOrEmpty() && reslocalPath.isNullOrEmpty()) {
            AvatarResChecker.checkAvatarRes(dranoLorMember.brand?.svga_name!!)
        }

        mPublicLiveMicAvatarView?.showAvatarWithPath(
            dranoLorMember.avatar_url,
            reslocalPath,
            isTop5Mic
        )
        // The member is read from the field when the click happens, but micStateInfo is the value
        // captured at this bind.
        mPublicLiveMicAvatarView?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View) {
                mListener?.onItemOperate(mDranoLorMember, micStateInfo)
            }
        })

        // This runs last and hides the owner flag again whenever the lead-singer icon is shown, so
        // the two badges never appear together after a bind.
        if (ktvLeaderVisible) {
            ivKtvLeaderSinger?.show()
            ivOwnerFlag?.visibility = View.GONE
        } else {
            ivKtvLeaderSinger?.hide()
        }
    }

    /**
     * For a seat that is taken but whose member is not yet known: the default avatar, no badges,
     * and a "..." label. Clicks report a null member with the given seat state.
     */
    fun bindPendingOccupied(micStateInfo: PublicLiveMicStateInfo?, showNickname: Boolean) {
        mMicStateInfo = micStateInfo
        mDranoLorMember = null
        mPublicLiveMicAvatarView?.setMember(null)
        mPublicLiveMicAvatarView?.showDefault()
        mPublicLiveMicAvatarView?.stopSpeakSound()
        ivKtvLeaderSinger?.hide()
        ivOwnerFlag?.visibility = View.GONE
        ivNewFlag?.visibility = View.GONE
        if (showNickname) {
            flBottom?.visibility = View.VISIBLE
            showMicPositionRow("...")
        } else {
            flBottom?.visibility = View.GONE
        }
        mPublicLiveMicAvatarView?.setOnClickListener {
            mListener?.onItemOperate(null, micStateInfo)
        }
    }

    fun hiddenBuff() {
        mPublicLiveMicAvatarView?.hiddenBuff()
    }

    /**
     * Same as resetData but draws the locked avatar and leaves the mic-close icon, expression and
     * buff as they were. Without a label, position 3 is shown as "3号麦".
     */
    fun lock(
        micIndex: Int,
        position: Int,
        micStateInfo: PublicLiveMicStateInfo?,
        showNickname: Boolean = false,
        micPositionLabel: String? = null
    ) {
        mDranoLorMember = null
        mPublicLiveMicAvatarView?.setMember(null)
        mPublicLiveMicAvatarView?.lockAvatar()
        mPublicLiveMicAvatarView?.stopSpeakSound()
        if (showNickname) {
            flBottom?.visibility = View.VISIBLE
            showMicPositionRow(micPositionLabel ?: "${position}号麦")
        } else {
            flBottom?.visibility = View.GONE
        }
        ivKtvLeaderSinger?.hide()
        ivOwnerFlag?.visibility = View.GONE
        ivNewFlag?.visibility = View.GONE
        mPublicLiveMicAvatarView?.setOnClickListener {
            mListener?.onItemOperate(null, micStateInfo)
        }
    }

    fun micCloseView(): ImageView? = mIvMicClose
    /**
     * For the local user the animation follows the mic-open flag. For anyone else it runs whenever
     * the room reports music playing, and otherwise follows the mic-open flag.
     */
    fun notifySoundEffect() {
        if (mDranoLorMember?.id == mSelfId) {
            startSoundWithCheck()
        } else {
            if (DranoLorState.getCurrentRoom()?.isPlayingMusic() == true) {
                mPublicLiveMicAvatarView?.startSpeakSound()
            } else {
                startSoundWithCheck()
            }
        }
    }

    fun releaseGtv() {
        mPublicLiveMicAvatarView?.releaseGtv()
    }

    /**
     * Fully clears the seat to its empty state: the default avatar, the mic-close icon refreshed
     * from micStateInfo, the position label, no badges, and the expression and buff cleared.
     */
    fun resetData(
        micIndex: Int,
        position: Int,
        micStateInfo: PublicLiveMicStateInfo?,
        showNickname: Boolean = false,
        micPositionLabel: String? = null
    ) {
        mDranoLorMember = null
        mPublicLiveMicAvatarView?.setMember(null)
        mPublicLiveMicAvatarView?.showDefault()
        mPublicLiveMicAvatarView?.stopSpeakSound()
        if (micStateInfo?.mic_switch_nature == 2) {
            mIvMicClose?.show()
        } else {
            mIvMicClose?.hide()
        }
        if (showNickname) {
            flBottom?.visibility = View.VISIBLE
            showMicPositionRow(micPositionLabel ?: "${position}号麦")
        } else {
            flBottom?.visibility = View.GONE
        }
        ivKtvLeaderSinger?.hide()
        ivOwnerFlag?.visibility = View.GONE
        ivNewFlag?.visibility = View.GONE
        mPublicLiveMicAvatarView?.setOnClickListener {
            mListener?.onItemOperate(null, micStateInfo)
        }
        mExpressionCover?.reset()
        hiddenBuff()
    }

    /**
     * Passing null hides the background image instead of clearing it.
     */
    fun setAvatarBg(@DrawableRes resId: Int?) {
        if (resId == null) {
            mIvMicAvatarBg?.visibility = View.GONE
        } else {
            mIvMicAvatarBg?.visibility = View.VISIBLE
            mIvMicAvatarBg?.setImageResource(resId)
        }
    }

    /**
     * The avatar and its background share one enlarged layout-params object, while the expression
     * uses the raw size. Example: size 100px on a 2x-density screen gives 100 + 32 = 132px.
     */
    fun setAvatarSize(size: Int, padding: Int? = null, margin: Int? = null) {
        val avatarBgLp = mPublicLiveMicAvatarView?.layoutParams?.apply {
            width = DimenUtils.dp2px(16) + size
            height = DimenUtils.dp2px(16) + size
        }
        mPublicLiveMicAvatarView?.layoutParams = avatarBgLp
        mExpressionCover?.setExpressionAndResultSize(size, size)
        mIvMicAvatarBg?.layoutParams = avatarBgLp
    }

    /**
     * Replaces both relations on each call, including with null values.
     */
    fun setIntimacyInfo(
        persons: PersonsIntimacyRelation?,
        top3: PersonsIntimacyRelation?
    ) {
        if (mIntimacyInfo == null) {
            mIntimacyInfo = IntimacyRelationViewData(persons, top3)
        } else {
            mIntimacyInfo?.relation1 = persons
            mIntimacyInfo?.relation2 = top3
        }
    }

    fun setItemOperateListener(listener: ItemOperateListener?) {
        this.mListener = listener
    }

    /**
     * Reads the lead-singer icon's visibility, so it should be called after bindData to keep the
     * flag hidden for the lead singer. Without markerOnly the flag is always hidden, although its
     * text is still set.
     */
    fun setOwnerFlagText(text: String, markerOnly: Boolean = false) {
        val ktvLeaderVisible = ivKtvLeaderSinger?.visibility == View.VISIBLE
        ivOwnerFlag?.text = text
        ivOwnerFlag?.visibility =
            if (markerOnly && !ktvLeaderVisible) View.VISIBLE else View.GONE
    }

    fun setWaveRadius(radius: Int) {
        mPublicLiveMicAvatarView?.setWaveRadius(radius)
    }

    fun showBuff(buffBean: SkillBuffBean?) {
        mPublicLiveMicAvatarView?.showBuff(buffBean)
    }

    fun showRandomExpression(
        svgamName: String?,
        @DrawableRes resultResId: Int?,
        gifUrl: String? = null
    ) {
        mExpressionCover?.showRandomExpression(svgamName, resultResId, gifUrl)
    }

    /**
     * The member is null for pending, locked and empty seats, so implementations must tell seat
     * states apart using micStateInfo.
     */
    interface ItemOperateListener {
        fun onItemOperate(dranoLorMember: DranoLorMember?, micStateInfo: PublicLiveMicStateInfo?)
    }
}
