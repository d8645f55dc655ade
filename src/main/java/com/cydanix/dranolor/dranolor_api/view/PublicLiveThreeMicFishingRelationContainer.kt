/*
 * Renders a three-seat mic panel for the current room: seat 1 is the host, seat 2 the male guest
 * and seat 3 the female guest, each read from DranoLorState.currentRoom. bindAllData drives each
 * refresh. It binds the host unless the room is hostless, then binds and caches both guests, and
 * finally asks a lazily created RelationPresenter for the guests' relation. refreshGuestsRelation
 * takes a relation result and from it sets the intimacy level, the relation line, the seat
 * decoration and the frozen booth backgrounds, then reports the relation type through
 * onIntimacyRelationResolved. Subclasses supply every view, both decor styles and the
 * level-to-drawable mapping, and onDestroy drops the presenter, listeners and cached guests.
 */
package com.cydanix.dranolor.dranolor_api.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import assets.AssetUtils
import com.cydanix.core.common.data.bosom.AllRelationWrapper
import com.cydanix.core.common.data.live.DranoLorMember
import com.cydanix.feature.common.bean.bean.dranolor.DranoLorRoom
import com.cydanix.dranolor.dranolor_api.R
import com.cydanix.dranolor.dranolor_api.bean.PersonsIntimacyRelation
import com.cydanix.dranolor.dranolor_api.shitu.view.FemaleMentorLiveProgressView
import com.daltavia.core.common.listeners.NoDoubleClickListener
import app.kit.dpToPx
import listener.MicOperateListener
import app.mentor.MentorAcceptStudentEntryHelper
import presenter.RelationPresenter
import app.dranolor.view.RelationView
import repository.RelationRepository
import app.dranolor.AvatarResChecker
import app.liveroom.RoomRoleIcons
import dranolor.state.DranoLorState
import strings.isNullString

/**
 * 三麦钓鱼房麦位容器：主持位与男女嘉宾位，嘉宾间的亲密关系决定麦位装饰。
 */
abstract class PublicLiveThreeMicFishingRelationContainer @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyle: Int = 0,
) : FrameLayout(context, attrs, defStyle), RelationView, DranoLorRoomView {

    /**
     * Created on first use by presenter() with this view attached; onDestroy clears it, so a later
     * presenter() call builds a new one.
     */
    private var mPresenter: RelationPresenter? = null
    /**
     * Receives seat taps with the seat number: 1 for the host, 2 for the male guest and 3 for the
     * female guest.
     */
    private var mOperateListener: MicOperateListener? = null
    /**
     * Guests cached by the last bindAllData; null means the seat is empty, which stops
     * getGuestsRelation from making a request.
     */
    private var mMaleMember: DranoLorMember? = null
    private var mFemaleMember: DranoLorMember? = null
    /**
     * Level from the last relation result, never below 1, passed to decorRes; starting at 1 means
     * applyMicDecor has a valid level before any relation loads.
     */
    private var mIntimacyLevel = 1

    /** 是否使用紧凑麦位样式。 */
    private var mCompactMic = false

    /** 亲密关系冻结时麦位使用冻结底图。 */
    private var mFrozenCfBooth = false

    /**
     * 嘉宾间亲密关系结果回调：有关系时为亲密关系类型，否则为 0。
     */
    override var onIntimacyRelationResolved: ((intimacyRelation: Int) -> Unit)? = null

    /**
     * One decoration image for the guest seats; applyFrozenBoothStyle controls its visibility and
     * applyMicDecor controls its image, size and margins.
     */
    abstract val micDecor: ImageView

    /**
     * Subclass maps an intimacy level and the compact flag to the drawable shown in micDecor.
     */
    @DrawableRes
    abstract fun decorRes(intimacyLevel: Int, compact: Boolean): Int

    /** 麦位装饰图的尺寸与相对头像容器的位置（正常/紧凑两套）。 */
    class MicDecorStyle(
            @DrawableRes val resId: Int,
            /** 头像容器高，单位 dp */
            val micHeight: Int,
            /** 装饰图顶部超出头像容器顶部的距离，单位 dp */
            val topOverhang: Int,
            /** 装饰图左右各伸出容器的距离，单位 dp */
            val sideBleed: Int,
            /** 装饰图高度，单位 dp；大于 0 时按该高度拉伸铺满，否则按图片比例自适应 */
            val decorHeight: Int = 0,
    )

    /**
     * mCompactMic picks between these two styles in applyMicDecor.
     */
    abstract val normalDecor: MicDecorStyle
    abstract val compactDecor: MicDecorStyle

    /**
     * Stores the flag so applyCompactMic can apply it again; when frozen, the decoration is hidden
     * and both guest containers get the frozen booth background, otherwise the decoration shows
     * and both backgrounds are cleared.
     */
    private fun applyFrozenBoothStyle(frozen: Boolean) {
        mFrozenCfBooth = frozen
        if (frozen) {
            micDecor.visibility = View.GONE
            val cfBubble = R.drawable.fl_white_room_polling_frozen_booth
            maleMicContainer.setBackgroundResource(cfBubble)
            femaleMicContainer.setBackgroundResource(cfBubble)
        } else {
            micDecor.visibility = View.VISIBLE
            maleMicContainer.background = null
            femaleMicContainer.background = null
        }
    }

    /**
     * Example: a style with decorHeight 0 gives a WRAP_CONTENT image with adjustViewBounds and
     * FIT_CENTER, keeping the drawable's aspect ratio; with decorHeight 60 it is stretched with
     * FIT_XY to exactly 60dp.
     */
    private fun applyMicDecor() {
        val style = if (mCompactMic) compactDecor else normalDecor
        val res = decorRes(mIntimacyLevel, mCompactMic)
        // Both guest containers take the style's height in dp, converted to pixels, so the
        // decoration offsets below line up with them.
        maleMicContainer.layoutParams = maleMicContainer.layoutParams.apply { height = style.micHeight.dpToPx() }
        femaleMicContainer.layoutParams = femaleMicContainer.layoutParams.apply { height = style.micHeight.dpToPx() }
        if (style.decorHeight > 0) {
            micDecor.adjustViewBounds = false
            micDecor.scaleType = ImageView.ScaleType.FIT_XY
        } else {
            micDecor.adjustViewBounds = true
            micDecor.scaleType = ImageView.ScaleType.FIT_CENTER
        }
        micDecor.setImageResource(res)
        (micDecor.layoutParams as? ViewGroup.MarginLayoutParams)?.let { lp ->
            lp.height = if (style.decorHeight > 0) style.decorHeight.dpToPx() else ViewGroup.LayoutParams.WRAP_CONTENT
            // Negative margins pull the image above its top anchor by topOverhang and beyond each
            // side by sideBleed; for example, topOverhang 10 gives a topMargin of minus 10dp in
            // pixels.
            lp.topMargin = -style.topOverhang.dpToPx()
            lp.marginStart = -style.sideBleed.dpToPx()
            lp.marginEnd = -style.sideBleed.dpToPx()
            (lp as? ConstraintLayout.LayoutParams)?.apply { bottomToBottom = ConstraintLayout.LayoutParams.UNSET }
            // Reassigning the modified params makes the new height and margins take effect.
            micDecor.layoutParams = lp
        }
    }

    /**
     * Returns early when the flag is unchanged; otherwise it resizes for the new style, then
     * applies the stored frozen state again so decor visibility and backgrounds stay as they were.
     */
    override fun applyCompactMic(compact: Boolean) {
        if (mCompactMic == compact) return
        mCompactMic = compact
        applyMicDecor()
        applyFrozenBoothStyle(mFrozenCfBooth)
    }

    override fun asView(): View = this

    /**
     * The has-flags decide whether each badge shows at all; the prepared flags pick the ready or
     * not-ready look.
     */
    override fun updateReadyBadge(boyPrepared: Boolean, girlPrepared: Boolean,
                                  hasBoy: Boolean, hasGirl: Boolean) {
        applyReadyBadge(maleReadyBg, maleReadyIcon, maleReady, boyPrepared, hasBoy)
        applyReadyBadge(femaleReadyBg, femaleReadyIcon, femaleReady, girlPrepared, hasGirl)
    }

    override fun hideReadyBadge() {
        applyReadyBadge(maleReadyBg, maleReadyIcon, maleReady, false, false)
        applyReadyBadge(femaleReadyBg, femaleReadyIcon, femaleReady, false, false)
    }

    /**
     * A badge that should not show has its background, icon and text set to GONE, and the method
     * returns before any text or image is changed.
     */
    private fun applyReadyBadge(bg: View, icon: ImageView, text: TextView,
            prepared: Boolean, visible: Boolean) {
        val vis = if (visible) View.VISIBLE else View.GONE
        bg.visibility = vis
        icon.visibility = vis
        text.visibility = vis
        if (!visible) return
        if (prepared) {
            text.text = "已准备"
            bg.setBackgroundResource(R.drawable.fl_white_room_polling_status_ready_bg)
            icon.setImageResource(R.drawable.fl_white_room_polling_storm2_role)
        } else {
            text.text = "未准备"
            bg.setBackgroundResource(R.drawable.fl_white_room_ready_badge_bg)
            icon.setImageResource(R.drawable.fl_white_room_ready_badge_icon)
        }
    }

    /** 头像挂件资源路径；资源缺失时触发资源检查。 */
    private fun avatarGiftPath(svgaName: String?): String? {
        // The checker runs only when a name was given and no path resolved; a null or empty name
        // returns the path without a check.
        val path = AssetUtils.resolvePath(context, svgaName)
        if (!svgaName.isNullOrEmpty() && path.isNullOrEmpty()) {
            AvatarResChecker.checkAvatarRes(svgaName)
        }
        return path
    }

    /**
     * Returns the cached presenter, building it on first use with this view and a new repository.
     */
    private fun presenter(): RelationPresenter {
        var presenter = mPresenter
        if (presenter == null) {
            presenter = RelationPresenter(this, RelationRepository())
            mPresenter = presenter
        }
        return presenter
    }

    /**
     * Reads the abstract view properties, so it works only once the subclass's views exist.
     */
    fun setupViews() {
        // With clipping off, children such as avatar effects can draw outside their own bounds.
        clipChildren = false
        clipToPadding = false
        ownerAvatar.setPadding(0, 0)
        ownerAvatar.setAvatarMargin(7.dpToPx(), 4.dpToPx())
        ownerAvatar.setMicEffectPadding(8.dpToPx(), 8.dpToPx())
        maleAvatar.setAvatarMargin(13.dpToPx(), 5.dpToPx())
        femaleAvatar.setAvatarMargin(13.dpToPx(), 5.dpToPx())

        // The host tap reports seat 1 with the leader's member and mic state; either can be null
        // when the room or leader is missing.
        ownerContainer.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                val room = DranoLorState.currentRoom
                val ownerId = room?.ext?.leader?.id
                mOperateListener?.onMicOperate(
                        1,
                        room?.getMemberById(ownerId),
                        room?.getMicStateInfoByMemberId(ownerId)
                )
            }
        })
        maleMicContainer.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) = onGuestClick(2)
        })
        femaleMicContainer.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) = onGuestClick(3)
        })

        // 收徒/拜师入口
        shoutuFemaleEntry.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) = MentorAcceptStudentEntryHelper.applyShoutu(mFemaleMember)
        })
        // The host is resolved from the room leader id and may be null when it is passed to
        // applyBaishi.
        baishiHostEntry.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                val room = DranoLorState.currentRoom
                val hostId = room?.ext?.leader?.id
                val host = DranoLorState.currentRoom?.getMemberById(hostId)
                MentorAcceptStudentEntryHelper.applyBaishi(host)
            }
        })
    }

    /**
     * A seat whose uid is a null string yields a null member, but its mic info is still passed, so
     * the listener also hears about empty seats.
     */
    private fun onGuestClick(micNum: Int) {
        val room = DranoLorState.currentRoom
        val micInfo = room?.mic_areas?.firstOrNull { it.mic_num == micNum }
        val member = if (micInfo?.uid.isNullString()) null else room?.getMemberById(micInfo?.uid)
        mOperateListener?.onMicOperate(micNum, member, micInfo)
    }

    abstract val ownerContainer: View
    abstract override val ownerAvatar: PublicLiveMicAvatarView
    abstract val ownerName: TextView
    abstract val maleMicContainer: View
    abstract override val maleAvatar: PublicLiveMicAvatarView
    abstract val maleNickname: TextView
    abstract val femaleMicContainer: View
    abstract override val femaleAvatar: PublicLiveMicAvatarView
    abstract val femaleNickname: TextView
    abstract val shoutuFemaleEntry: TextView
    abstract val baishiHostEntry: TextView
    abstract val relationLine: PublicLiveRelationLineView
    abstract val maleNewFlag: ImageView
    abstract val femaleNewFlag: ImageView
    abstract val maleCanAcceptStudent: ImageView
    abstract val femaleCanAcceptStudent: ImageView
    abstract val ownerNameRow: View
    abstract val maleReadyBg: View
    abstract val maleReady: TextView
    abstract val maleReadyIcon: ImageView
    abstract val femaleReadyBg: View
    abstract val femaleReady: TextView
    abstract val femaleReadyIcon: ImageView

    abstract val femaleMentorLiveProgress: FemaleMentorLiveProgressView
    /**
     * Exposes the subclass's progress view under the interface's property name.
     */
    override val femaleMentorLiveProgressView: FemaleMentorLiveProgressView get() = femaleMentorLiveProgress

    override fun setItemOperateListener(listener: MicOperateListener?) {
        mOperateListener = listener
    }

    /**
     * Order matters here: both guests must be cached before getGuestsRelation and
     * refreshMentorAcceptStudentEntries, because both read mMaleMember and mFemaleMember.
     */
    override fun bindAllData(room: DranoLorRoom?) {
        // 无主持房隐藏主持位与名字行
        val hostless = room?.isJhHostlessFishingRoom() == true
        // INVISIBLE keeps the host seat's space in the layout, while GONE collapses the name row.
        ownerContainer.visibility = if (hostless) View.INVISIBLE else View.VISIBLE
        ownerNameRow.visibility = if (hostless) View.GONE else View.VISIBLE
        if (!hostless) bindOwner(room)
        // The previous female id is captured before bindGuest replaces mFemaleMember.
        val prevGraduated = mFemaleMember?.id
        mMaleMember = bindGuest(2, maleAvatar, maleNickname, maleNewFlag, maleCanAcceptStudent)
        mFemaleMember = bindGuest(3, femaleAvatar, femaleNickname, femaleNewFlag, femaleCanAcceptStudent)
        notifyGraduationTaskMic(prevGraduated, mFemaleMember?.id)
        getGuestsRelation()
        refreshMentorAcceptStudentEntries(room)
    }

    /**
     * Calls onMicChanged on the current graduation task entry, if one exists, on every bind.
     */
    private fun notifyGraduationTaskMic(prevFemaleId: String?, femaleId: String?) {
        DranoLorState.graduationTaskEntry?.onMicChanged()
    }

    private fun refreshMentorAcceptStudentEntries(room: DranoLorRoom?) {
        MentorAcceptStudentEntryHelper.refreshVisibility(
                shoutuFemaleEntry, baishiHostEntry, mFemaleMember, room)
    }

    /**
     * The host's avatar and name show only when the leader is a room member sitting on mic 1;
     * otherwise the seat shows the empty icon and placeholder text.
     */
    private fun bindOwner(room: DranoLorRoom?) {
        val ownerId = room?.ext?.leader?.id
        val owner = room?.getMemberById(ownerId)
        // 主持人在 1 号麦时展示其头像，否则按空位展示
        if (owner != null && room?.getMicStateInfoByMemberId(ownerId)?.mic_num == 1) {
            ownerAvatar.showAvatarWithPath(owner.avatar_url,
                    avatarGiftPath(owner.brand?.svga_name))
            MarqueeTextHelper.showText(ownerName, owner.nickname ?: "", owner, 11f)
        } else {
            ownerAvatar.showEmpty(R.drawable.fl_icon_white_room_turntable_empty)
            ownerName.text = "暂无主持"
        }
    }

    /**
     * Looks the guest up in the seat's mic area; a null-string uid or an unknown member empties
     * the seat, hides both flags and returns null, otherwise it shows avatar, pendant, nickname
     * and role icons and returns the member.
     */
    private fun bindGuest(micNum: Int, avatarView: PublicLiveMicAvatarView, nameView: TextView,
                          newFlag: ImageView, canAcceptStudent: ImageView): DranoLorMember? {
        val room = DranoLorState.currentRoom
        val micInfo = room?.mic_areas?.firstOrNull { it.mic_num == micNum }
        val guest = if (micInfo?.uid.isNullString()) null else room?.getMemberById(micInfo?.uid)
        if (guest == null) {
            avatarView.showEmpty(R.drawable.fl_icon_white_room_mic_empty)
            nameView.text = ""
            newFlag.visibility = View.GONE
            canAcceptStudent.visibility = View.GONE
            return null
        }
        avatarView.showAvatarWithPath(guest.avatar_url, avatarGiftPath(guest.brand?.svga_name))
        MarqueeTextHelper.showText(nameView, guest.nickname ?: "", guest, 11f)
        RoomRoleIcons.updateRoleIcon(canAcceptStudent, newFlag, guest)
        return guest
    }

    /**
     * With either seat empty, no request is made: the line is hidden, frozen styling is cleared
     * and 0 is reported. Otherwise the room id is parsed to Int, becoming 0 when missing or
     * non-numeric, and null guest ids are sent as empty strings.
     */
    private fun getGuestsRelation() {
        val male = mMaleMember
        val female = mFemaleMember
        if (male == null || female == null) {
            relationLine.visibility = View.GONE
            applyFrozenBoothStyle(false)
            onIntimacyRelationResolved?.invoke(0)
            return
        }
        presenter().loadGuestsRelation(
                1,
                DranoLorState.currentRoom?.id?.toIntOrNull() ?: 0,
                male.id ?: "",
                female.id ?: ""
        )
    }

    override fun refreshMeAndGuestRelation(allRelations: AllRelationWrapper?) = Unit

    /**
     * Example: normal_ship 3, intimacy_relation 2, freeze_status 1 and a level of 0 give a level
     * of 1, hasRelation and frozen both true, a visible line, a frozen booth and a report of 2.
     * With normal_ship 3 but relation 0 the line hides and 0 is reported.
     */
    override fun refreshGuestsRelation(allRelations: AllRelationWrapper?) {
        val relationship = allRelations?.relation_ship
        val intimacyShip = relationship?.intimacy_ship
        val relation = intimacyShip?.intimacy_relation ?: 0
        val freezeStatus = intimacyShip?.freeze_status
        // A null or zero level becomes 1, so decorRes never receives a level below 1.
        mIntimacyLevel = (intimacyShip?.intimacy_level ?: 1).coerceAtLeast(1)
        val frozen = freezeStatus == 1 && relation in 2..4
        val hasRelation = relationship?.normal_ship == 3 && relation != 0
        if (hasRelation) {
            relationLine.visibility = View.VISIBLE
            relationLine.bindData(PersonsIntimacyRelation().apply {
                intimacy_relation = relation
                intimacy_level = mIntimacyLevel
                keepsake = intimacyShip?.keepsake
                freeze_status = freezeStatus
            })
            // 亲密度等级决定麦位装饰素材
            applyMicDecor()
        } else {
            relationLine.visibility = View.GONE
            // The decoration is refreshed even without a relation, using the level from this
            // result.
            applyMicDecor()
        }
        // 关系冻结时麦位使用冻结底图，否则恢复原样
        applyFrozenBoothStyle(frozen && hasRelation)
        // Listeners receive the relation type only when hasRelation holds, otherwise 0.
        onIntimacyRelationResolved?.invoke(if (hasRelation) relation else 0)
    }

    override fun refreshTrainingState(intimacy_relation: Int) = Unit

    override fun updateTicketCount(maleCount: Int?, femaleCount: Int?) = Unit

    /**
     * For each speaking id, a guest's animation starts only if that id is the cached guest with an
     * open mic; the host also has to be on mic 1. An id listed twice triggers its animation twice.
     */
    override fun notifyItemsSoundEffect(speakIds: ArrayList<String>) {
        val room = DranoLorState.currentRoom
        val ownerId = room?.ext?.leader?.id
        val owner = room?.getMemberById(ownerId)
        for (uid in speakIds) {
            if (uid == mMaleMember?.id && mMaleMember?.isMicOpen == true) maleAvatar.startSpeakSound()
            if (uid == mFemaleMember?.id && mFemaleMember?.isMicOpen == true) femaleAvatar.startSpeakSound()
            if (uid == ownerId && room?.getMicStateInfoByMemberId(ownerId)?.mic_num == 1
                    && owner?.isMicOpen == true) ownerAvatar.startSpeakSound()
        }
    }

    /**
     * Detaches this view from the presenter before dropping it, then clears the listener, both
     * cached guests and the relation callback.
     */
    override fun onDestroy() {
        mPresenter?.setView(null)
        mPresenter = null
        mOperateListener = null
        mMaleMember = null
        mFemaleMember = null
        onIntimacyRelationResolved = null
    }

}
