/*
 * Draws one mic seat in a public live room. It inflates its layout once and caches the child
 * views. It then switches between four looks: occupied (bindData), pending (bindPendingOccupied),
 * locked (lock) and empty (resetData). Each bind method stores the seat's member and state and
 * rewires the avatar click, so ItemOperateListener always gets whatever the last bind stored.
 * Room-specific choices are read from DranoLorState at call time: the fishing room, the mode
 * constants and the KTV leader. updateAttentionBtn fetches follow status to show a follow button
 * and tip popup, and applyFollow hides both once a follow succeeds.
 */
package com.cydanix.dranolor.dranolor_api.view

import app.analytics3.AnalysisSdk
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.dranolor.api.DranoLorApi
import assets.AssetUtils
import app.dranolor.AvatarResChecker
import com.fennevik.ktv.KtvManager
import com.fennevik.ktv.KtvSingerHolder
import com.cydanix.ClipboardHelper
import com.cydanix.ViewUtils
import com.cydanix.core.common.data.live.DranoLorMember
import com.cydanix.core.common.data.member.Member
import com.cydanix.core.common.data.skill.SkillBuffBean
import com.cydanix.dress_up_mall.view.NamingTextHelper
import com.cydanix.feature.common.bean.bean.dranolor.PublicLiveMicStateInfo
import com.cydanix.dranolor.dranolor_api.R
import com.cydanix.dranolor.dranolor_api.bean.ApplyRequestBean
import com.cydanix.dranolor.dranolor_api.popup.MicAttentionPopUpWindow
import com.daltavia.core.common.api.ResponseBaseBean
import com.daltavia.core.common.listeners.NoDoubleClickListener
import app.core.DimenUtils
import event.AnalyticsEvent
import app.util.isNullString
import httpcall.enqueueResult
import analytics.IdentityManager
import dranolor.state.DranoLorState
import game.logging.Logger
import logging.Logger2
import app.auth.HttpClientManager
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import app.liveroom.RoomRoleIcons
import app.session2.MemberSession
import strings.StringUtils
import app.env.ToastUtils
import tracker.AnalyticsTracker
import com.cydanix.feature.common.bean.bean.dranolor.DranoLorRoom

class PublicLiveMicItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    LinearLayout(context, attrs, defStyle) {

    private val TAG = "PublicLiveMicItemView"

    /**
     * View.inflate with this as root attaches the layout to this view and returns this, so the
     * lookups below search this view's own children.
     */
    private var mView: View? = null
    var mPublicLiveMicAvatarView: PublicLiveMicAvatarView? = null    //头像
    private var llGameNickname: LinearLayout? = null //游戏昵称布局
    private var ivGameNickname: ImageView? = null //游戏昵称图标
    private var tvGameNickname: TextView? = null //游戏昵称
    private var ivCopy: ImageView? = null // 游戏昵称复制按钮
    private var llNickname: LinearLayout? = null
    private var tvNickname: TextView? = null    //昵称
    private var tvGameLevel: TextView? = null   //游戏段位
    private var tvMicPosition: TextView? = null  //麦上位置
    private var ivOwnerFlag: TextView? = null //主播标签
    private var ivNewFlag: ImageView? = null
    private var ivCanAcceptStudent: ImageView? = null   // 是否可接收学员
    private var llFillInfo: LinearLayout? = null    //提示填写
    /**
     * Read once in init; it is not refreshed later, so isMe and the self checks compare against
     * the uid known at construction.
     */
    private var mSelfId: String? = null //自己的ID
    /**
     * Last seat state passed to any bind method; public so owners can read it back.
     */
    var mMicNatureState: PublicLiveMicStateInfo? = null
    private var mListener: ItemOperateListener? = null  //回调监听
    /**
     * Null for empty, locked or pending seats; updateAttentionBtn's callback compares against it
     * to drop responses for a member no longer shown.
     */
    private var mDranoLorMember: DranoLorMember? = null //麦上成员
    private var mExpressionCover: PublicLiveMicSvgaExpressionView? = null
    private var mIvMicClose: ImageView? = null  // 闭麦
    private var tvAttention: TextView? = null // 加关注
    private var ivKtvLeaderSinger: ImageView? = null // 是否ktv队长
    /**
     * At most one tip popup is kept; it is dismissed before being replaced, on resetData, after a
     * successful follow and on detach.
     */
    private var attentionTip: MicAttentionPopUpWindow? = null

    init {
        mView = View.inflate(context, R.layout.public_live_mic_item_view, this)

        llGameNickname = mView?.findViewById(R.id.ll_game_nickname)
        ivGameNickname = mView?.findViewById(R.id.iv_game_nickname)
        tvGameNickname = mView?.findViewById(R.id.tv_game_nickname)
        ivCopy = mView?.findViewById(R.id.iv_copy)
        ivOwnerFlag = mView?.findViewById(R.id.iv_owner_flag)
        ivNewFlag = mView?.findViewById(R.id.iv_new_flag)
        ivCanAcceptStudent = mView?.findViewById(R.id.iv_can_accept_student)
        llNickname = mView?.findViewById(R.id.ll_nickname)
        tvNickname = mView?.findViewById(R.id.tv_nickname)
        tvMicPosition = mView?.findViewById(R.id.tv_mic_position)
        tvGameLevel = mView?.findViewById(R.id.tv_game_level)
        llFillInfo = mView?.findViewById(R.id.ll_fill_info)
        mPublicLiveMicAvatarView = mView?.findViewById(R.id.mic_avatar_view)
        mPublicLiveMicAvatarView?.setAvatarMargin(DimenUtils.dpToPx(13), DimenUtils.dpToPx(5))
        mExpressionCover = mView?.findViewById(R.id.expression_cover)
        mIvMicClose = mView?.findViewById(R.id.iv_mic_close)
        tvAttention = mView?.findViewById(R.id.tv_attention)
        ivKtvLeaderSinger = mView?.findViewById(R.id.iv_ktv_leader_singer)
        mSelfId = MemberSession.getUid()

    }

    /**
     * The closed-mic icon is updated before the null check, so it changes even when no member is
     * bound. A null member with a uid in the state becomes a pending seat. A null member with no
     * uid returns and leaves every other view as the previous bind set it.
     */
    fun bindData(member: DranoLorMember?, isMicActiveClose: Boolean, micNatureStateInfo: PublicLiveMicStateInfo?, forFlush: Boolean = false,flashHead:Boolean=false) {
        Logger2.d(TAG,"bindData :: member${member?.nickname}")
        mMicNatureState = micNatureStateInfo
        // Only mic_switch_nature 2 shows the icon; any other value, or a null state, hides it.
        if (micNatureStateInfo?.mic_switch_nature == 2) {// 闭麦
            mIvMicClose?.let { ViewUtils.show(it) }
        } else {
            // 开麦
            mIvMicClose?.let { ViewUtils.hide(it) }
        }
        if (member == null) {
            if (!micNatureStateInfo?.uid.isNullString()) {
                bindPendingOccupied(micNatureStateInfo)
            }
            return
        }
        mDranoLorMember = member
        mPublicLiveMicAvatarView?.setMember(member)

        // 是否自己？
        val isMe = member.id == mSelfId
        tvMicPosition?.visibility = View.GONE
        llNickname?.visibility = View.VISIBLE
        val room = DranoLorState.getCurrentRoom()
        // Fishing rooms draw the name as a marquee at 10f; every other room uses naming text at
        // 12f.
        if (room?.isJhFishingSixRoom() == true) {
            MarqueeTextHelper.showText(tvNickname, member.nickname, member, 10f)
        } else {
            NamingTextHelper.bindNamingText(tvNickname, member.nickname, 12f, member)
        }
        ivOwnerFlag?.visibility = if (member.isRoomOwner) View.VISIBLE else View.GONE
        // 主播标签背景
        if (DranoLorState.getCurrentRoom()?.mode == DranoLorRoom.ROOM_MODE_TWO) {
            ivOwnerFlag?.setBackgroundResource(R.drawable.bg_online_token)
        } else {
            ivOwnerFlag?.setBackgroundResource(R.drawable.bg_microphone_owner)
        }

        RoomRoleIcons.updateRoleIcon(ivCanAcceptStudent,ivNewFlag,member)

        // If the brand names an SVGA that has no local path, AvatarResChecker is handed the name,
        // and the avatar is still shown with the empty path this time.
        val svga = AssetUtils.getSvgaPath(context, member.brand?.svga_name)
        if (!member.brand?.svga_name.isNullOrEmpty() && svga.isNullOrEmpty()) {
            AvatarResChecker
                .checkAvatarRes(member.brand?.svga_name!!)
        }
        mPublicLiveMicAvatarView?.showAvatarWithPath(member.avatar_url, svga, flashHead)
        // 获取本轮房间是否展示游戏昵称
        val isNeedShowGameInfo = DranoLorState.getCurrentRoom()?.isNeedShowGameInfo() == true
        // INVISIBLE keeps the row's space while GONE removes it. Your own seat always shows the
        // row, and other members' rows are only hidden (not removed) when they have no game
        // nickname.
        if (isNeedShowGameInfo) {
            ivGameNickname?.visibility = View.INVISIBLE
            tvGameNickname?.visibility = View.VISIBLE
            llFillInfo?.let { ViewUtils.gone(it) }
            if (isMe) {
                llGameNickname?.visibility = View.VISIBLE
                // Elvis only replaces null, so an empty nickname shows as blank text rather than
                // the edit prompt.
                tvGameNickname?.text = member.game_nickname ?: "编辑游戏信息"
            } else {
                llGameNickname?.visibility = if(member.game_nickname.isNullString()) View.INVISIBLE else View.VISIBLE
                tvGameNickname?.text = member.game_nickname
            }
            tvGameLevel?.visibility = if (member.show_sub_tags.isNullString()) View.GONE else View.VISIBLE
            tvGameLevel?.text = member.show_sub_tags
            // The icon shows the action a click performs: an arrow to edit your own info, or a
            // copy icon for everyone else.
            ivCopy?.setImageResource(if(isMe)R.drawable.func_icon_arrow_small else R.drawable.ico_dranolor_copy)

        } else {
            llGameNickname?.let { ViewUtils.gone(it) }
            ivGameNickname?.visibility = View.INVISIBLE
            tvGameLevel?.visibility = View.GONE
            llFillInfo?.let { ViewUtils.gone(it) }
        }
        // KTV 队长统一显示
        if (KtvManager.isKtvRoom && KtvSingerHolder.leaderSingerId == member.id) {
            ivKtvLeaderSinger?.let { ViewUtils.show(it) }
        } else {
            ivKtvLeaderSinger?.let { ViewUtils.hide(it) }
        }
        // 游戏昵称
        llGameNickname?.setOnClickListener {
            if (member.id == MemberSession.getUid()) {
                if (mListener != null) {
                    mListener!!.onMemberClick(mDranoLorMember)
                }
            } else {
                ToastUtils.showShort("复制成功")
                sensorMutualClick("copy_id_avatar", true)
                ClipboardHelper.copyText(context, member.game_nickname ?: "", "public_live_game_nickname")
            }
        }
        // Hands back the member stored in mDranoLorMember and the state captured in this bind
        // call.
        mPublicLiveMicAvatarView?.setOnClickListener {
            mListener?.onMicAction(mDranoLorMember, micNatureStateInfo)
        }

        llFillInfo?.setOnClickListener {
            mListener?.onMemberClick(mDranoLorMember)
        }
    }

    /**
     * The parameter shadows the field, so this.mMicNatureState is needed to store it. The follow
     * button, tip popup, expression and buff are left as they were, unlike in resetData.
     */
    fun bindPendingOccupied(mMicNatureState: PublicLiveMicStateInfo?) {
        this.mMicNatureState = mMicNatureState
        mDranoLorMember = null
        mPublicLiveMicAvatarView?.setMember(null)
        mPublicLiveMicAvatarView?.stopSpeakSound()
        tvMicPosition?.visibility = View.GONE
        llNickname?.visibility = View.VISIBLE
        NamingTextHelper.bindNamingText(tvNickname, "", 12f, null)
        ivOwnerFlag?.visibility = View.GONE
        ivNewFlag?.visibility = View.GONE
        ivCanAcceptStudent?.visibility = View.GONE
        llGameNickname?.let { ViewUtils.gone(it) }
        ivKtvLeaderSinger?.let { ViewUtils.hide(it) }
        val isFishing = DranoLorState.getCurrentRoom()?.isJhFishingSixRoom() == true
        mPublicLiveMicAvatarView?.showDefault(if (isFishing) R.drawable.public_game_call_fish_mic else 0)
        mPublicLiveMicAvatarView?.setOnClickListener {
            mListener?.onMicAction(null, mMicNatureState)
        }
    }


    /**
     * 获取数据 绑定member
     */
    fun getBindData(): DranoLorMember? {
        return mDranoLorMember
    }



    fun hiddenBuff() {
        mPublicLiveMicAvatarView?.hiddenBuff()
    }

    /**
     * Shows the locked avatar with a numbered label. The avatar click still reports a null member
     * with the given state, so the owner decides what tapping a locked seat does.
     */
    fun lock(number: Int, micNatureState: PublicLiveMicStateInfo?) {
        mDranoLorMember=null
        mPublicLiveMicAvatarView?.setMember(null)
        llGameNickname?.visibility = View.INVISIBLE
        tvGameNickname?.visibility = View.INVISIBLE
        ivGameNickname?.visibility = View.INVISIBLE
        tvGameNickname?.text = "昵称"
        mPublicLiveMicAvatarView?.lockAvatar()
        mPublicLiveMicAvatarView?.stopSpeakSound()
        llNickname?.visibility = View.GONE
        tvMicPosition?.visibility = View.VISIBLE
        applyEmptyMicLabel(number)
        tvGameLevel?.visibility = View.INVISIBLE
        llFillInfo?.visibility = View.GONE
        // Empty listeners replace the ones bindData set, whose lambdas captured the previously
        // bound member.
        ivCopy?.setOnClickListener {

        }
        mPublicLiveMicAvatarView?.setOnClickListener {
            mListener?.onMicAction(null, micNatureState)
        }

        llFillInfo?.setOnClickListener {

        }
    }

    /**
     * Your own seat always follows isMicOpen. For others, music playing in the room shows the wave
     * regardless of mic state. With no member and a null mSelfId the ids are equal, so the self
     * branch runs and stops the wave.
     */
    fun notifySoundEffect() {
        if (mDranoLorMember?.id== mSelfId) {
            startSoundWithCheck()
        } else {
            // 房间正在放音乐时，直接显示音浪
            val room = DranoLorState.getCurrentRoom()
            if (room?.isPlayingMusic() == true) {
                mPublicLiveMicAvatarView?.startSpeakSound()
            } else {
                startSoundWithCheck()
            }
        }
    }

    private fun startSoundWithCheck() {
        // Only an explicit true starts the wave; a null member or null flag stops it.
        if (mDranoLorMember?.isMicOpen == true) {
            mPublicLiveMicAvatarView?.startSpeakSound()
        } else {
            mPublicLiveMicAvatarView?.stopSpeakSound()
        }
    }

    /**
     * Dismisses the popup so it does not stay on screen after the view leaves the window.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        attentionTip?.dismiss()
    }


    fun releaseGtv() {
        mPublicLiveMicAvatarView?.releaseGtv()
    }


    /**
     * A fuller clear than lock: it also hides the KTV badge, follow button, popup, expression and
     * buff, and picks the default avatar per room.
     */
    fun resetData(index: Int, micNatureState: PublicLiveMicStateInfo?) {
        mDranoLorMember = null
        mPublicLiveMicAvatarView?.setMember(null)
        llGameNickname?.visibility = View.INVISIBLE
        tvGameNickname?.visibility = View.INVISIBLE
        ivGameNickname?.visibility = View.INVISIBLE
        tvGameNickname?.text = "昵称"
        mPublicLiveMicAvatarView?.stopSpeakSound()
        llNickname?.visibility = View.GONE
        tvMicPosition?.visibility = View.VISIBLE
        applyEmptyMicLabel(index)
        // 极限钓鱼房、mode 20 房间显示特定的默认麦位图
        val room = DranoLorState.getCurrentRoom()
        if (room?.isJhFishingSixRoom() == true) {
            mPublicLiveMicAvatarView?.showDefault(R.drawable.public_game_call_fish_mic)
        } else {
            // P6 black-room seats get their own placeholder; other rooms pass 0 to showDefault.
            mPublicLiveMicAvatarView?.showDefault(if (DranoLorState.getCurrentRoom()?.mode == DranoLorRoom.ROOM_MODE_P6_BLACK_ROOM) R.drawable.icon_public_live_yinzi else 0)
        }
        tvGameLevel?.visibility = View.INVISIBLE
        llFillInfo?.visibility = View.GONE
        ivKtvLeaderSinger?.visibility = View.GONE
        ivCopy?.setOnClickListener {
        }
        mPublicLiveMicAvatarView?.setOnClickListener {
            mListener?.onMicAction(null, micNatureState)
        }

        llFillInfo?.setOnClickListener {
        }
        tvAttention?.let { ViewUtils.hide(it) }
        attentionTip?.dismiss()
        attentionTip = null
        mExpressionCover?.reset()
        hiddenBuff()
    }


    /**
     * The avatar view gets 16dp of padding beyond size; e.g. size 100px at density 2 gives 132px.
     * The expression cover uses size exactly.
     */
    fun setAvatarSize(size: Int) {
        val layoutParams = mPublicLiveMicAvatarView?.layoutParams
        layoutParams?.width = size + DimenUtils.dpToPx(16)
        layoutParams?.height = size + DimenUtils.dpToPx(16)
        mPublicLiveMicAvatarView?.layoutParams = layoutParams
        mExpressionCover?.setExpressionAndResultSize(size, size)
    }

    /**
     * 设置麦位item操作监听
     */
    fun setItemOperateListener(listener: ItemOperateListener?) {
        mListener = listener
    }

    /**
     * 麦位上的编号
     */
    private fun applyEmptyMicLabel(number: Int) {
        val room = DranoLorState.getCurrentRoom()
        tvMicPosition?.apply {
            var shownNumber = number
            text = when {
                room?.isJhFishingSixRoom() == true -> {
                    shownNumber =
                        when (shownNumber) {
                            4 -> {
                                3
                            }
                            5 -> {
                                4
                            }
                            6 -> {
                                5
                            }
                            else -> {
                                shownNumber
                            }
                        }
                    "${shownNumber}号麦"
                }
                room?.mode == DranoLorRoom.ROOM_MODE_P6_BLACK_ROOM -> {
                    "虚位以待"
                }
                else -> {
                    "${shownNumber}号麦"
                }
            }
        }
    }

    /**
     * 设置头像波纹效果
     */
    fun setWaveRadius(radius: Int) {
        mPublicLiveMicAvatarView?.setWaveRadius(radius)
    }

    fun showBuff(skill: SkillBuffBean?) {
        mPublicLiveMicAvatarView?.showBuff(skill)
    }


    fun showRandomExpression(svgaUrl: String?, resultResId: Int?, resultImgUrl: String? = null) {
        mExpressionCover?.showRandomExpression(svgaUrl, resultResId, resultImgUrl)
    }




    /**
     * Hides the button for an empty seat or your own seat. A member with a null id returns without
     * touching the button's visibility. The debounced listener is set before the request, so it is
     * ready once the response shows the button.
     */
    fun updateAttentionBtn() {
        val user = mDranoLorMember
        if (user == null || user.id == mSelfId) {
            tvAttention?.let { ViewUtils.hide(it) }
            return
        }
        val userId = user.id
        if (userId == null) {
            return
        }
        tvAttention?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                applyFollow(user)
            }
        })
        // Asks for follow info for this single id; the result arrives asynchronously after the
        // seat may have been rebound.
        val call = HttpClientManager.create(DranoLorApi::class.java).getFollowInfo(listOf(userId));
        call.enqueueResult {
            success { _, body ->
                if (body == null) return@success
                // Drops responses when the seat now shows a different member, so a late reply
                // cannot show another user's button.
                if (mDranoLorMember?.id != userId) return@success
                val list = body.list
                var isAttention = false
                if (list != null) {
                    for (item in list) {
                        // List items are matched on member_id, while the request was sent with id;
                        // follow_type 1 or 3 counts as already followed.
                        if (item.member_id == user.member_id) {
                            if (item.follow_type == 1 || item.follow_type == 3) {
                                isAttention = true
                            }
                        }
                    }
                }

                // 目标用户已被关注时，隐藏关注按钮
                if (isAttention) {
                    tvAttention?.let { ViewUtils.hide(it) }
                } else {
                    tvAttention?.let { ViewUtils.show(it) }
                    // 引导气泡挂在 tvAttention 下方
                    context?.let {
                        // The old popup is dismissed first so repeated calls never stack popups
                        // under the button.
                        attentionTip?.dismiss()
                        attentionTip = MicAttentionPopUpWindow(it)
                        attentionTip?.showAsDropDown(tvAttention)
                    }
                }
            }
            // Any failure or error hides the button rather than offering a follow whose state is
            // unknown.
            failure { _, _ ->
                tvAttention?.let { ViewUtils.hide(it) }
            }
            error { _, _ ->
                tvAttention?.let { ViewUtils.hide(it) }

            }

        }

    }

    /**
     * Sends a follow (type 1) for the member, tagged with the current room id.
     */
    private fun applyFollow(user: Member?) {
        val toMemberId = user?.id
        // A null or null-string id returns silently; the blank check below shows a toast and logs.
        if (toMemberId.isNullString()) {
            return
        }
        if (toMemberId == null || StringUtils.isBlank(toMemberId)) {
            ToastUtils.showShort("操作失败，未获取到对方信息！")
            Logger.getLogger().e(TAG, "applyFollow failed, targetId id empty,return!")
            return
        }

        val bean = ApplyRequestBean()
        bean.target_id = toMemberId
        bean.type = 1
        try {
            // A missing room gives -1; anything thrown by the conversion is swallowed, leaving
            // room_id unassigned.
            bean.room_id = DranoLorState.getCurrentRoom()?.id?.toInt()
                    ?: -1
        } catch (e: Throwable) {
        }
        HttpClientManager.create(DranoLorApi::class.java).followMember(bean)
                .enqueue(object : Callback<ResponseBaseBean<Int>> {
                    override fun onResponse(call: Call<ResponseBaseBean<Int>>, response: Response<ResponseBaseBean<Int>>) {
                        val body = response.body()
                        // Only code 0 counts as success; it dismisses the tip and hides the button
                        // so it cannot be tapped again.
                        if (body != null && body.code == 0) {
                            attentionTip?.dismiss()
                            tvAttention?.let { ViewUtils.hide(it)}
                            ToastUtils.showShort("关注成功")
                        } else {
                            // A null body passes a null error text to showError.
                            ToastUtils.showError(response.body()?.error)

                        }
                    }

                    override fun onFailure(call: Call<ResponseBaseBean<Int>>, t: Throwable) {
                        ToastUtils.showError("网络请求失败，请重试")

                    }

                })
    }

    /**
     *  麦位操作栏的回调
     */
    interface ItemOperateListener {
        /**
         *  点击麦位
         */
        fun onMicAction(member: DranoLorMember?, micNatureState: PublicLiveMicStateInfo?)

        /**
         * Called for your own game-nickname click and for the fill-info click, always with the
         * stored member.
         */
        fun onMemberClick(member: DranoLorMember?)
    }

    /**
     * 神策互动点击埋点
     */
    private fun sensorMutualClick(mutual_click_object: String, isSuccess: Boolean) {
        // The service is looked up by IdentityManager's class and typed as AnalyticsTracker; when
        // it is null, nothing is tracked.
        val tracker: AnalyticsTracker? =
            AnalysisSdk.getService(IdentityManager::class.java)
        tracker?.run {
            val event = AnalyticsEvent("mutual_click_template")
            event.put("\$title", "public_audio")
            event.put("\$element_content", mutual_click_object)
            event.put("mutual_click_is_success", isSuccess)
            // Records the seat's current member id and the room id, either of which may be null.
            event.put("mutual_object_id", mDranoLorMember?.id)
            event.put("attachment_id", DranoLorState.getCurrentRoom()?.id)
            track(event)
        }
    }
}
