/*
 * Shows the slide-in list of people in the current room. The list holds either the room's local
 * members or, for the owner of a hosted fishing room, users fetched as currently fishing.
 * showMemberList stores the invite slot, makes the content visible, sets up the tabs and then
 * calls initViewByData. initViewByData picks the data source from mCurrentTab and passes a list to
 * bindList. Room state is read from DranoLorState.currentRoom on every call rather than cached.
 * Adapter callbacks send invite and self-mic actions through getAvailableMicNum and
 * DranoLorMicRepository, and the chosen tab is saved in PrefsHolder so the next opening restores
 * it.
 */
package com.cydanix.dranolor.dranolor_api.view

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.cydanix.MicPermissionCheck
import com.cydanix.core.common.data.live.DranoLorMember
import com.cydanix.dranolor.dranolor_api.R
import com.cydanix.dranolor.dranolor_api.adapter.RoomMemberListAdapter
import com.cydanix.dranolor.dranolor_api.databinding.PublicLiveMemberListViewBinding
import com.cydanix.dranolor.dranolor_api.fishing.JhFishingRoomOnlineUser
import com.cydanix.dranolor.dranolor_api.fishing.JhFishingRoomOnlineUsersResult
import com.daltavia.core.common.kotlin_ext.ApiResult
import com.daltavia.core.common.kotlin_ext.await
import com.daltavia.core.common.listeners.NoDoubleClickListener
import com.cydanix.ViewUtils
import toast.showToast
import app.eventbus.EventBus
import app.fishing.room.currentMemberId
import app.liveroom.LiveRoomTracker
import app.session2.MemberSession
import app.util.isNullString
import prefs.PrefsHolder
import app.dranolor.api.DranoLorApi
import app.auth.HttpClientManager
import event.EventMessage
import event.PublicLiveRoomEvent
import dranolor.mic.DranoLorMicRepository
import dranolor.state.DranoLorState
import httpcall.launchHttp
import com.cydanix.feature.common.bean.bean.dranolor.DranoLorRoom

/**
 * 麦下在线成员列表
 * 1. 在线成员：房内本地成员，麦上的在前，麦下的在后
 * 2. 在线钓鱼：钓鱼房房主可见，请求接口获取在线钓鱼用户并计算前三名
 * 3. 邀请上麦、自己上麦以及麦克风状态操作
 */
class PublicLiveMemberListView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ConstraintLayout(context, attrs) {

    /**
     * Each invite, apply or lock call goes through ?., so a null repository turns these actions
     * into no-ops.
     */
    private var mPublicLiveModel: DranoLorMicRepository? = DranoLorMicRepository()

    /**
     * Inflated in init with this view as parent and attached at once, so it is non-null after
     * construction.
     */
    internal var mBinding: PublicLiveMemberListViewBinding? = null

    private var onClickMember: OnClickMemberListener? = null

    /**
     * Set by showMemberList. Null or -1 means there is no preferred slot, so getAvailableMicNum
     * searches for a free one.
     */
    private var mInviteMicNum: Int? = null //即将邀请某个麦位
    /**
     * Refreshed in showMemberList. Used to drop the viewer from both lists and to choose the
     * owner's starting slot.
     */
    private var mSelfId: String? = null //当前用户ID

    //麦下分页签：在线成员 / 在线钓鱼（在线钓鱼仅钓鱼房房主可见）
    private var mCurrentTab: String = TAB_ONLINE_USERS

    init {
        mBinding = PublicLiveMemberListViewBinding.inflate(LayoutInflater.from(context), this, true)
        mSelfId = MemberSession.selfId()
    }

    /**
     * 在线钓鱼列表：若已有成员的 room_fishing_rank 在 1~3 之间则原样返回；
     * 否则按钓鱼数降序排序，前三名且钓鱼数大于 0 的标记为 1、2、3，其余为 0。返回原列表，顺序不变。
     */
    internal fun applyVisibleFishingRanks(users: List<JhFishingRoomOnlineUser>): List<JhFishingRoomOnlineUser> {
        // If any user already has a rank from 1 to 3, the ranks count as set and the list is
        // returned untouched.
        val hasTopThreeRank = users.any { (it.room_fishing_rank ?: 0) in 1..3 }
        if (hasTopThreeRank) {
            return users
        }
        // 有任一成员房内钓鱼数大于 0 时按房内钓鱼数排名，否则按全局钓鱼数排名
        val focusRoomFishing = users.any { (it.room_finish_count ?: 0) > 0 }

        // The sorted copy only decides order. Ranks are written onto the shared objects, so the
        // returned list keeps its own order. Ties fall back to the total count, descending.
        // Example: room counts A0, B5, C3, D5 with totals 10, 2, 1, 7 sort to D, B, C, A, giving
        // D=1, B=2, C=3, A=0.
        users
            .sortedWith(
                FinishCountComparator(focusRoomFishing)
                    .thenByDescending { it.total_finish_count },
            ).forEachIndexed { index, user ->
                val rank = index + 1
                // Must use the same count as the comparator. When no room counts exist, a
                // top-three user with a total of 0 still gets rank 0.
                val effectiveFinishCount =
                    if (focusRoomFishing) user.room_finish_count ?: 0 else user.total_finish_count
                // 前三名且钓鱼数大于 0 才有名次，其余为 0
                user.room_fishing_rank = if (index < 3 && effectiveFinishCount > 0) rank else 0
            }
        return users
    }

    /** 以成员数据刷新列表，并处理邀请上麦、头像点击与自己上麦 */
    internal fun bindList(membersList: MutableList<Any>) {
        val context = context ?: return
        // A new adapter and listener are built on every call, replacing the previous ones.
        val adapter = RoomMemberListAdapter(context, membersList)
        adapter.setListener(object : RoomMemberListAdapter.MemberActionListener {
            override fun onAvatarClick(member: DranoLorMember?) {
                hide()
                onClickMember?.onMemberClick(member)
            }

            override fun onInviteToMic(member: DranoLorMember?) {
                // -1 means no slot fits. In ROOM_MODE_THREE this happens when the gender seat is
                // taken or neither isMale nor isFemale holds, so a different message is shown.
                val availableMicNum = getAvailableMicNum(member)
                if (DranoLorState.currentRoom?.mode == DranoLorRoom.ROOM_MODE_THREE &&
                    availableMicNum == -1
                ) {
                    showToast("麦上已经有嘉宾啦~")
                    return
                }
                if (availableMicNum == -1) {
                    showToast("麦位已满")
                    return
                }
                // The slot is computed again for the request. Only success gives feedback.
                mPublicLiveModel?.inviteMicNum(
                    DranoLorState.currentRoom?.id,
                    member?.id,
                    getAvailableMicNum(member)
                ) { success, error ->
                    if (success) {
                        showToast("已经邀请对方")
                    }
                }
            }

            override fun onSelfMicClick(member: DranoLorMember?) {
                // In ROOM_MODE_THREE an owner is stopped before any slot search.
                if (DranoLorState.currentRoom?.mode == DranoLorRoom.ROOM_MODE_THREE &&
                    member?.isRoomOwner == true
                ) {
                    showToast("主持人已经在麦上啦~")
                    return
                }
                val micNum = getAvailableMicNum(member)
                if (micNum == -1) {
                    showToast("麦位已满")
                    return
                }
                // Called without a result callback, so no feedback is shown for applying.
                mPublicLiveModel?.applyMicNum(
                    DranoLorState.currentRoom?.id,
                    micNum
                )
            }
        })
        mBinding?.recyclerView?.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        mBinding?.recyclerView?.adapter = adapter
    }

    /** 房内本地在线成员：麦上的在前，麦下的在后 */
    private fun buildLocalOnlineUsers(): MutableList<Any> {
        // Two buckets keep the room's order inside each group while putting on-mic members first.
        val listUpMic: MutableList<Any> = ArrayList()
        val listDownMic: MutableList<Any> = ArrayList()
        for (member in DranoLorState.currentRoom?.member_list ?: emptyList()) {
            // Members whose isCalling is true are left out entirely.
            if (member.isCalling == true) {
                continue
            }
            // 剔除当前用户：mSelfId 非空且与 member.id 相等时跳过
            //1. 无论ID, 只要隐身, 列表不显示
            if (mSelfId.isNullOrEmpty().not() && member.id == mSelfId || member.is_hidden == true) {
                continue
            }
            if (member.isInMic()) {
                listUpMic.add(member)
            } else {
                listDownMic.add(member)
            }
        }
        val memberList: MutableList<Any> = ArrayList()
        memberList.addAll(listUpMic)
        memberList.addAll(listDownMic)
        return memberList
    }

    /** 钓鱼房（非无主持钓鱼房）且当前用户为房主时，可见「在线成员」与「在线钓鱼」分页 */
    private fun canShowOnlineFishingTab(): Boolean {
        val room = DranoLorState.currentRoom ?: return false
        // Non-fishing rooms and hostless fishing rooms never get the fishing tab.
        if (!room.isJhFishingRoom() || room.isJhHostlessFishingRoom()) {
            return false
        }
        // The owner check reads the session id fresh instead of using mSelfId.
        return room.checkIsOwner(MemberSession.selfId())
    }

    private fun setupTabs() {
        val showTabs = canShowOnlineFishingTab()
        // The tab bar and the plain title are never shown together.
        mBinding?.layoutTabs?.visibility = if (showTabs) VISIBLE else GONE
        mBinding?.layoutTitle?.visibility = if (showTabs) GONE else VISIBLE
        if (!showTabs) {
            // Forcing the user tab stops a saved fishing choice from being used while the tabs are
            // hidden.
            mCurrentTab = TAB_ONLINE_USERS
            return
        }

        // Restores the last tab picked. A missing value falls back to the user tab.
        mCurrentTab = PrefsHolder.getInstance().getString(PREF_KEY_MEMBER_LIST_TAB, TAB_ONLINE_USERS) ?: TAB_ONLINE_USERS

        updateTabUi()

        // Listeners are reassigned on every showMemberList, replacing the earlier ones.
        mBinding?.tvTabOnlineUsers?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(view: View) {
                switchTab(TAB_ONLINE_USERS)
            }
        },)
        mBinding?.tvTabOnlineFishing?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(view: View) {
                switchTab(TAB_ONLINE_FISHING)
            }
        },)
    }

    /**
     * A null TextView is ignored, so a missing tab view in the binding does nothing.
     */
    private fun styleTab(tv: TextView?, selected: Boolean) {
        tv ?: return
        if (selected) {
            tv.setBackgroundResource(R.drawable.public_live_member_tab_selected_bg)
            tv.setTextColor(0xFFFFFFFF.toInt())
        } else {
            tv.background = null
            tv.setTextColor(0xFF4B5563.toInt())
        }
    }

    private fun switchTab(targetTab: String) {
        // Tapping the current tab again does nothing, which avoids a repeated reload or request.
        if (mCurrentTab == targetTab) {
            return
        }
        mCurrentTab = targetTab
        // Saved before reloading so the next opening restores this tab.
        PrefsHolder.getInstance().putString(PREF_KEY_MEMBER_LIST_TAB, targetTab)
        updateTabUi()
        // Reloads through initViewByData, which acts only while the content is visible.
        initViewByData()
    }

    private fun updateTabUi() {
        // Any stored value other than the user tab highlights the fishing tab.
        val showOnline = mCurrentTab == TAB_ONLINE_USERS
        styleTab(mBinding?.tvTabOnlineUsers, showOnline)
        styleTab(mBinding?.tvTabOnlineFishing, showOnline.not())
    }

    /** 在线钓鱼：请求 [DranoLorApi.getRecommendRooms] 获取在线钓鱼用户；缺少房间 ID、用户 ID 或生命周期时展示空列表 */
    private fun loadFishingOnlineUsers() {
        val roomId = DranoLorState.currentRoom?.id
        val memberId = currentMemberId()?.toString()
        val lifecycleOwner = findViewTreeLifecycleOwner()
        // The list is cleared instead of requested when the room id, the numeric member id or a
        // lifecycle owner is missing, for example when the view is not attached.
        if (roomId.isNullOrEmpty() || memberId.isNullOrEmpty() || lifecycleOwner == null) {
            bindList(mutableListOf())
            return
        }

        lifecycleOwner.lifecycleScope.launchHttp {
            val resp = HttpClientManager.create(DranoLorApi::class.java)
                .getJhFishingRoomOnlineUsers(roomId, memberId)
                .await()
            // A non-success result or null data is treated as an empty user list.
            val data = (resp as? ApiResult.Success)?.data as JhFishingRoomOnlineUsersResult?
            val users = data?.users ?: emptyList()
            val resolved = resolveFishingUsers(users)
            // The tab is checked again after the await, so a reply that arrives after switching to
            // the user tab does not replace that list.
            if (mCurrentTab == TAB_ONLINE_FISHING) {
                bindList(
                    applyVisibleFishingRanks(resolved).toMutableList<Any>(),
                )
            }
        }
    }

    /** 过滤掉当前用户，并为每个在线钓鱼用户关联房内成员（找不到时按接口数据新建） */
    internal fun resolveFishingUsers(users: List<JhFishingRoomOnlineUser>): List<JhFishingRoomOnlineUser> {
        // Self is filtered three ways: by numeric id against currentMemberId, by string id against
        // mSelfId, and by the id of the matched local member.
        val currentLong = currentMemberId()
        val selfId = mSelfId
        // mapNotNull drops users without member data and every self match. Kept users are the same
        // objects, changed by setting resolvedMember.
        return users.mapNotNull { user ->
            val apiMember = user.member ?: return@mapNotNull null
            if (currentLong != null && apiMember.member_id == currentLong) {
                return@mapNotNull null
            }
            if (selfId.isNullOrEmpty().not() && apiMember.id == selfId) {
                return@mapNotNull null
            }
            // A member_id of zero or below counts as absent, so no numeric match is tried.
            val longId = apiMember.member_id?.takeIf { it > 0L }
            val stringId = longId?.toString()
            val localMember = findLocalMember(apiMember.id, stringId, longId)
            // Catches self when the API gives a different id form that still resolves to the
            // viewer's local entry.
            if (selfId.isNullOrEmpty().not() && localMember?.id == selfId) {
                return@mapNotNull null
            }
            // Without a local match, a bare DranoLorMember is built from API fields, and the API
            // avatar fills both avatar fields.
            val member = localMember ?: DranoLorMember().also {
                it.id = apiMember.id
                it.member_id = stringId
                it.nickname = apiMember.nickname
                it.avatar = apiMember.avatar
                it.avatar_url = apiMember.avatar
                it.mic_state = apiMember.mic_state
            }
            user.apply { resolvedMember = member }
        }
    }

    /** 先按加密 ID 查找房内成员，再按数字 ID 匹配 */
    private fun findLocalMember(encryptedApiId: String?, numericIdStr: String?, numericId: Long?): DranoLorMember? {
        // Returns null when there is no current room or no member list.
        val room = DranoLorState.currentRoom ?: return null
        if (encryptedApiId.isNullOrEmpty().not()) {
            // Looks up the string id directly first. On a miss, the member list is scanned.
            val member = room.getMemberById(encryptedApiId)
            if (member != null) {
                return member
            }
        }
        val members = room.member_list ?: return null
        return members.firstOrNull { localMember ->
            val matchById = encryptedApiId.isNullOrEmpty().not() && localMember.id == encryptedApiId
            // A numeric match accepts equal strings or equal parsed values. Example: a local "042"
            // matches 42.
            val matchByNumeric = numericIdStr.isNullOrEmpty().not() && (
                localMember.member_id == numericIdStr ||
                    localMember.member_id?.toLongOrNull() == numericId
                )
            matchById || matchByNumeric
        }
    }

    //获取麦位 当前指定的邀请麦位更优先
    private fun getAvailableMicNum(member: DranoLorMember?): Int {
        // 1. 模式 24：男性取空的 2 号麦，女性取空的 3 号麦，否则 -1
        // 2. 模式 20：男性取空的 2 号麦，女性取空的 3 号麦，否则从 4 号麦起取第一个空且未锁的麦位
        // 3. 其他：优先使用指定的邀请麦位，否则（房主从 1 号麦、非房主从 2 号麦起）取第一个空且未锁的麦位
        if (DranoLorState.currentRoom?.mode == DranoLorRoom.ROOM_MODE_THREE) {
            //1.1. 男性 2号麦 必须空麦
            if (member?.isMale() == true &&
                isNullString(DranoLorState.currentRoom?.mic_areas?.find { it.mic_num == 2 }?.uid,)
            ) {
                return 2
            }
            //1.2. 女性 3号麦 必须空麦
            if (member?.isFemale() == true &&
                isNullString(DranoLorState.currentRoom?.mic_areas?.find { it.mic_num == 3 }?.uid,)
            ) {
                return 3
            }
            // In ROOM_MODE_THREE no other slot is tried, so a taken gender seat gives -1.
            return -1
        }
        if (DranoLorState.currentRoom?.mode == DranoLorRoom.ROOM_MODE_P6_BLACK_ROOM) {
            //2.1 男性 2号麦 必须空麦
            if (member?.isMale() == true &&
                isNullString(DranoLorState.currentRoom?.mic_areas?.find { it.mic_num == 2 }?.uid,)
            ) {
                return 2
            }
            //2.2 女性 3号麦 必须空麦
            if (member?.isFemale() == true &&
                isNullString(DranoLorState.currentRoom?.mic_areas?.find { it.mic_num == 3 }?.uid,)
            ) {
                return 3
            }
            //2.3 从第4个麦往后遍历 必须空麦且未锁
            for (index in 3..(DranoLorState.currentRoom?.mic_areas?.size ?: 0) - 1) {
                val micAreas =
                    DranoLorState.currentRoom?.mic_areas?.find { it.mic_num == index + 1 }
                //判断是否空麦
                if (isNullString(micAreas?.uid).not() ||
                    //判断是否锁麦
                    micAreas?.state == 2
                ) {
                    continue
                }
                //返回 本麦号
                return index + 1
            }
            return -1
        }
        // A preset invite slot is returned without checking whether it is free or locked.
        return if (mInviteMicNum == null || mInviteMicNum == -1) {
            //房主从 0 开始遍历，非房主从 1 开始
            for (index in (if (DranoLorState.currentRoom?.checkIsOwner(mSelfId) == true) 0 else 1)..(DranoLorState.currentRoom?.mic_areas?.size ?: 0) - 1) {
                val micAreas =
                    DranoLorState.currentRoom?.mic_areas?.find { it.mic_num == index + 1 }
                //判断是否空麦
                if (isNullString(micAreas?.uid).not() ||
                    //判断是否锁麦
                    micAreas?.state == 2
                ) {
                    continue
                }
                //返回 本麦号
                return index + 1
            }
            -1
        } else {
            mInviteMicNum ?: 0
        }
    }

    //房内用户麦克风状态操作
    private fun handleMemberMic(member: DranoLorMember?) {
        // Compared with member ids, and used both for the self toggle and for the permission
        // lookup.
        val currentMember = MemberSession.selfId()
        val roomId = DranoLorState.currentRoom?.id
        //自身
        if (member?.id == currentMember) {
            //当前 mic_state 为 1 时目标状态为 0，否则为 1
            val type = if (member?.mic_state == DranoLorMember.MIC_OPEN) 0 else 1
            //type == 1 时先经过校验，通过后再操作
            if (type == 1) {
                // Turning the mic on goes through MicPermissionCheck first. lockMic runs only when
                // the check reports true.
                MicPermissionCheck.check(context, true) { result ->
                    if (result) {
                        mPublicLiveModel?.lockMic(roomId, type, null) { success, error ->
                            if (success) {
                                // The local state and the list change only after lockMic succeeds.
                                // Then a PublicLiveRoomEvent carrying the new type is posted.
                                member?.mic_state = DranoLorMember.MIC_OPEN
                                mBinding?.recyclerView?.adapter?.notifyDataSetChanged()
                                //发送麦克风状态变更事件
                                EventBus.post(PublicLiveRoomEvent(type))
                            }
                        }
                    }
                }
            } else {
                // Turning the mic off skips the permission check.
                mPublicLiveModel?.lockMic(roomId, type, null) { success, error ->
                    if (success) {
                        member?.mic_state = DranoLorMember.MIC_OFF
                        mBinding?.recyclerView?.adapter?.notifyDataSetChanged()
                        //发送麦克风状态变更事件
                        EventBus.post(PublicLiveRoomEvent(type))
                    }
                }
            }
        }

        //他人：当前用户为房主，或为管理员且对方是观众
        if (member?.id != currentMember) {
            // Permission comes from the viewer's own entry in the room.
            val currentMicInfo = DranoLorState.currentRoom?.getMemberById(currentMember,)
            val hasPermission =
                (currentMicInfo?.isRoomOwner == true) ||
                    (currentMicInfo?.isRoomManager == true &&
                        member?.isAudience == true)
            //有权限且对方麦克风开启时
            if (hasPermission && member?.isMicOpen == true) {
                // For others only muting (type 0) is done, aimed at member.id. A mic that is
                // already closed is left alone.
                mPublicLiveModel?.lockMic(roomId, 0, member?.id) { success, error ->
                    if (success) {
                        member?.mic_state = DranoLorMember.MIC_OFF
                        mBinding?.recyclerView?.adapter?.notifyDataSetChanged()
                        // Reported only after a successful mute. A non-numeric roomId is sent as
                        // null.
                        LiveRoomTracker.trackMutualClick(
                            "AudioTrystTriadic",
                            "mute",
                            member?.id ?: "",
                            roomId?.toIntOrNull(),
                            success
                        )
                    }
                }
            }
        }
    }

    /** 收起成员列表 */
    private fun hide() {
        // Slides right by the screen width over 300 ms.
        val slideStart = ObjectAnimator.ofFloat(this, "translationX", 0f, ViewUtils.screenWidth(context).toFloat())
        slideStart.duration = 300
        slideStart.start()
        // Only onAnimationCancel acts, setting the view GONE. After a normal end the view stays
        // VISIBLE, moved off-screen by translationX.
        slideStart.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                //无
            }

            override fun onAnimationEnd(animation: Animator) {
                //无
            }

            override fun onAnimationCancel(animation: Animator) {
                visibility = GONE
            }

            override fun onAnimationRepeat(animation: Animator) {
                //无
            }
        })
    }

    fun initViewByData() {
        // Nothing loads while the content is hidden.
        if (mBinding?.layoutContent?.visibility == VISIBLE) {
            // Fishing data needs both the fishing tab and current permission. Otherwise the tab is
            // reset so that mCurrentTab matches the list shown.
            if (mCurrentTab == TAB_ONLINE_FISHING && canShowOnlineFishingTab()) {
                loadFishingOnlineUsers()
            } else {
                mCurrentTab = TAB_ONLINE_USERS
                bindList(buildLocalOnlineUsers())
            }
        }
    }

    fun setOnClickMemBer(onClickMember: OnClickMemberListener) {
        this.onClickMember = onClickMember
    }

    fun showMemberList(inviteMicNum: Int) {
        // A value of -1 makes getAvailableMicNum search for a free slot.
        mInviteMicNum = inviteMicNum
        // Refreshed because the session user may differ from the one when the view was built.
        mSelfId = MemberSession.selfId()
        visibility = VISIBLE
        // Must be VISIBLE before initViewByData runs, since that method returns early otherwise.
        mBinding?.layoutContent?.visibility = VISIBLE
        // 收起成员列表并发送 friend_dialog 事件
        mBinding?.btnFriendDialog?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(view: View) {
                hide()
                EventBus.post(EventMessage("friend_dialog"))
            }
        })
        // A tap on the view itself closes the list.
        setOnClickListener {
            hide()
        }
        // setupTabs runs before initViewByData so that mCurrentTab holds the restored or forced
        // tab when data loads.
        setupTabs()
        initViewByData()
        start()
    }

    /** 呼出在线成员列表 */
    private fun start() {
        // Slides in from one screen width to the right, the reverse of hide().
        val slideStart =
            ObjectAnimator.ofFloat(this, "translationX", ViewUtils.screenWidth(context).toFloat(), 0f,)
        slideStart.duration = 300
        slideStart.start()
    }

    /**
     * Receives the avatar tap after the list has started closing.
     */
    interface OnClickMemberListener {
        fun onMemberClick(member: DranoLorMember?)
    }

    companion object {
        /**
         * Key for the last chosen tab. The two tab constants are the values stored under it.
         */
        private const val PREF_KEY_MEMBER_LIST_TAB = "jh_fishing_member_list_tab"
        private const val TAB_ONLINE_USERS = "online_users"
        private const val TAB_ONLINE_FISHING = "online_fishing"
    }
}
