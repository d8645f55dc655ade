/*
 * Receives pushed socket messages, keeps those whose msgType is in a fixed set, and turns each
 * into a dialog, a page navigation, an EventBus event, a toast or an update of the stored member.
 * Two listeners feed one dispatcher: the observer parses a WssResponseMessage and calls
 * handleMessage directly, while the message listener parses the raw string and posts the call to
 * mainTask. register must be called before anything arrives, and unregister detaches both
 * listeners. Most branches also read shared room state from DranoLorState and check for a big
 * dialog through the router before they show anything.
 */
package com.cydanix.dranolor.dranolor_api

import androidx.annotation.VisibleForTesting
import com.cydanix.core.common.data.live.LiveParamsBean
import com.cydanix.core.wss.msg.WssMsgWrapper
import com.cydanix.dranolor.dranolor_api.bean.DranoLorIMBean
import com.cydanix.dranolor.dranolor_api.dialog.PublicLiveConnectMicTipDialog
import com.cydanix.dranolor.dranolor_api.dialog.PublicLiveInviteRoomDialog
import com.cydanix.dranolor.dranolor_api.dialog.PublicLiveReceiveCpPkInviteDialog
import com.cydanix.dranolor.dranolor_api.fishing.RankRewardArrivedHandler
import com.cydanix.dranolor.dranolor_api.fleet.dialog.PublicLiveNewFleetRecruitDialog
import com.cydanix.member.common.dialog.JhWealthLevelUpgradeDialog
import com.daltavia.core.wss.bean.WssResponseMessage
import listener.WssMsgListener
import app.live.model.ImMessageEvent
import app.live.model.LiveEvent
import app.peldetia.TaskStatusEvent
import dranolor.state.DranoLorState
import app.dranolor.DranoLorManager
import app.nornevex.CpPkResultDialogs
import task.JHUITask
import wss.client.WssClient
import observer.ObserverBase
import app.util.isNullString
import app.kit.JsonUtils
import app.eventbus.EventBus
import event.EventMessage
import com.cydanix.core.common.data.live.DranoLorMember
import eventbus.RoomModeEvent
import eventbus.UserEvent
import app.env.AppInfo
import app.env.ValueCache
import toast.showToast
import app.session2.MemberSession
import app.navigation.DefaultNavigator
import router.Router
import logging.Logger2

/**
 * 分发 wss 推送的交友房间业务消息。
 */
object DranoLorIMManager {

    /**
     * Used by the string listener and dispatchJson to run handleMessage through JHUITask.post
     * rather than inside the callback.
     */
    private val mainTask = JHUITask()
    /**
     * Log tag taken from the class simple name, shared by the register, unregister and
     * parse-failure logs.
     */
    private val TAG: String = DranoLorIMManager::class.java.simpleName

    /**
     * 本入口关注的 msgType 列表。
     */
    private val intimateMsgTypes: Set<String> = setOf(
        // 亲密度
        "IntimatePop",
        // 财富升级
        "WEALTH_LV_UP_PUSH",
        // 榜单奖励到账
        "RANK_REWARD_ARRIVED",
        // 连麦提示
        "ROLE_CHANGE_TO_SISTER_TIP",
        // 游戏大厅
        "GAME_PLAYER_SUMMON",
        "GAME_PLAYER_MATCH_REQUEST",
        "GAME_PLAYER_MATCH_CANCEL",
        // CP PK
        "ACTIVITY_CP_PK_INVITE",
        "ACTIVITY_CP_PK_RESULT",
        // 进房
        "ACTIVITY_ENTER_ROOM",
        "PLAY_TOGETHER_MATCH_JOIN_ROOM",
        "HONOROfKINGS_MOTORCADE_RECRUIT",
        // 邀请进房
        "GAME_ROOM_INVITE",
        "GAME_ROOM_INVITE_REPLY",
        "GAME_ROOM_INVITE_JOIN",
        "TASK_STATUS_CHANGE",
        // 邀请上麦
        "MIC_INVITE",
        // 师徒
        "MENTOR_APPLY_MSG",
        "TEACHER_MENTOR_MSG",
        "MENTOR_FINISH_CAPTAIN_EQUITY",
        "MOTORCADE_FIRST_DEPART_AWARD",
    )

    /**
     * Takes the same msgType filter as imListener. A message that fails to parse gives null, and
     * contains(null) is false, so it is dropped. Unlike imListener, it does not go through
     * mainTask.
     */
    private val wssListener: ObserverBase<WssResponseMessage> = object : ObserverBase<WssResponseMessage>() {
        override fun onEvent(t: WssResponseMessage) {
            val message = parseMessage(t)
            if (intimateMsgTypes.contains(message?.msgType)) {
                handleMessage(message, "ds")
            }
        }
    }

    private val imListener = object : WssMsgListener {
        override fun onMessage(s: String?, message: WssMsgWrapper?) {
            // Strings that JsonUtils cannot turn into a bean are dropped here, before anything is
            // posted.
            val customMessage = JsonUtils.fromJson(s, DranoLorIMBean::class.java) ?: return
            mainTask.post {
                handleMessage(customMessage, "ds")
            }
        }

        // Tells WssClient which messages to deliver. It answers true only for a msgType in
        // intimateMsgTypes and ignores the outer type.
        override fun accepts(type: String?, msgType: String?): Boolean {
            return intimateMsgTypes.contains(msgType)
        }

        // Fixed name that WssClient gets for this listener.
        override fun getName(): String = "DranoLorIMManager"
    }

    fun register() {
        Logger2.d(TAG, "ImObserver :: register")
        // Removes any earlier pair before adding it again, so calling register more than once
        // should leave one registration as long as unregister removes a registered pair.
        WssClient.unregisterMessageObserver(wssListener, imListener)
        WssClient.registerMessageObserver(wssListener, imListener)
    }

    fun unregister() {
        Logger2.d(TAG, "ImObserver :: unRegister")
        // Detaches the same two listener objects that register added. After this, dispatchJson is
        // the only way left into handleMessage.
        WssClient.unregisterMessageObserver(wssListener, imListener)
    }

    /**
     * 解析 wss 消息为自定义 [DranoLorIMBean]。
     */
    private fun parseMessage(message: WssResponseMessage): DranoLorIMBean? {
        return try {
            // Byte payloads are decoded as UTF-8 text. Any other payload is serialized back to
            // JSON first, so both kinds go through the same fromJson step into DranoLorIMBean.
            val jsonStr = if (message.data is ByteArray) {
                String((message.data as ByteArray), Charsets.UTF_8)
            } else {
                JsonUtils.toJson(message.data)
            }
            JsonUtils.fromJson(jsonStr, DranoLorIMBean::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
            Logger2.e(TAG, "wssMsgToCustom:" + e.message)
            null
        }
    }

    /**
     * 仅用于测试：直接按 JSON 分发消息。
     */
    @VisibleForTesting
    fun dispatchJson(json: String) {
        // Skips the set filter, so any msgType handled below can be exercised. A null parse result
        // is dropped quietly.
        val message = JsonUtils.fromJson(json, DranoLorIMBean::class.java) ?: return
        mainTask.post {
            handleMessage(message, "test")
        }
    }

    /**
     * A null bean gives a null msgType, which matches no branch, so each bean!! below only runs on
     * a non-null bean. fromType is passed in but no branch reads it.
     */
    private fun handleMessage(bean: DranoLorIMBean?, fromType: String?) {
        val msgType = bean?.msgType
        when (msgType) {
            "IntimatePop" -> {
                // Only intimate_room.type equal to agree_join_locked takes the join path. Every
                // other IntimatePop, including one with no intimate_room, goes out as an
                // ImMessageEvent.
                if (bean!!.intimate_room?.type == "agree_join_locked") {
                    joinLockedRoom(bean)
                } else {
                    EventBus.post(ImMessageEvent(bean))
                }
            }
            "WEALTH_LV_UP_PUSH" -> {
                // A missing level is passed as 0. If newInstance returns no dialog, the push
                // content is shown as a toast instead.
                val dialog = JhWealthLevelUpgradeDialog.newInstance(bean!!.wealth_lv_info?.wealth_lv ?: 0)
                if (dialog != null) {
                    DefaultNavigator.navigate(dialog)
                } else {
                    bean.wealth_lv_info?.content?.let { showToast(it) }
                }
                val member = MemberSession.getInstance().currentMember()
                // Only positive values overwrite the stored member. For example, wealth_class 0
                // with wealth_lv 5 changes only wealth_lv, yet saveMember still runs in every
                // case.
                if ((bean.wealth_lv_info?.wealth_class ?: 0) > 0) {
                    member.wealth_info?.wealth_class = bean.wealth_lv_info?.wealth_class
                }
                if ((bean.wealth_lv_info?.wealth_lv ?: 0) > 0) {
                    member.wealth_info?.wealth_lv = bean.wealth_lv_info?.wealth_lv
                }
                MemberSession.getInstance().saveMember(member)
            }
            "RANK_REWARD_ARRIVED" -> {
                RankRewardArrivedHandler.handle(bean!!)
            }
            "ROLE_CHANGE_TO_SISTER_TIP" -> {
                val member = bean!!.member
                // Needs both an inviting member and non-empty content, otherwise nothing is shown.
                if (member != null && !isNullString(bean.content)) {
                    val dialog = PublicLiveConnectMicTipDialog.newInstance(member, bean.content)
                    DefaultNavigator.navigate(dialog)
                }
            }
            "GAME_PLAYER_SUMMON" -> {
                val me = bean!!.member
                val room = bean.jump_room
                // A route result that is missing or not a Boolean counts as no big dialog showing.
                val isShowing = Router.fetch("/check/big_dialog/showing") as? Boolean ?: false
                // The summon dialog opens only when no big dialog is up, member and jump_room are
                // present and the user is not in a room.
                if (!isShowing && me != null && room != null && DranoLorState.currentRoom == null) {
                    DranoLorManager.showInviteDialog(me, room, bean, false)
                }
            }
            "GAME_PLAYER_MATCH_REQUEST" -> {
                val findClasses = listOf("com.daltavia.business.moment.gamemall.GameHallFragment")
                // When the top fragment is the game hall, the whole request is ignored here.
                val isOnShow = findClasses.contains(DefaultNavigator.topFragment()?.javaClass?.name)
                if (!isOnShow) {
                    val me = bean!!.member
                    val room = bean.jump_room
                    val isShowing = Router.fetch("/check/big_dialog/showing") as? Boolean ?: false
                    // A request carrying both game_ty and scene_id takes priority and opens the
                    // match dialog. This works even with a null jump_room, because room is passed
                    // as is.
                    if (me != null && bean.game_info?.game_ty != null && bean.game_info?.scene_id != null) {
                        if (!isShowing && DranoLorState.currentRoom == null) {
                            DranoLorManager.showGameMatchDialog(me, room, bean)
                        }
                        return
                    } else if (me != null && room?.id != null && room.id != 0) {
                        // request_ty 1 posts a room mode change whether or not a dialog is
                        // showing. Any other value opens the invite dialog with true, under the
                        // same no-dialog and no-room checks.
                        if (bean.request_ty == 1) {
                            EventBus.post(RoomModeEvent(room.id, room.mode))
                        } else if (!isShowing && DranoLorState.currentRoom == null) {
                            DranoLorManager.showInviteDialog(me, room, bean, true)
                        }
                        return
                    }
                }
            }
            "GAME_PLAYER_MATCH_CANCEL" ->
                bean!!.member?.let { EventBus.post(UserEvent(it.id)) }
            // An owner or manager invites the user onto seat mic_num; the room page open asks the user.
            "MIC_INVITE" -> {
                // A MIC_INVITE with no member is dropped. Otherwise the inviter's id, nickname and
                // request_id are copied into a new DranoLorMember together with the seat mic_num
                // from the bean.
                val inviter = bean!!.member ?: return
                EventBus.post(EventMessage("mic_invite", DranoLorMember().apply {
                    id = inviter.id; nickname = inviter.nickname; request_id = inviter.request_id; mic_num = bean.mic_num
                }))
            }
            "ACTIVITY_CP_PK_INVITE" -> {
                val publicLiveReceiveCpPkInviteDialog = PublicLiveReceiveCpPkInviteDialog()
                // The two CPs are the first two entries of cp_info_1. A shorter list passes null
                // for the missing ones. A missing pk_type, room_id or req_uid becomes 0, an empty
                // string or 0L.
                publicLiveReceiveCpPkInviteDialog.bindData(
                    bean!!.cp_pk_progress?.pk_type ?: 0,
                    bean.cp_pk_progress?.cp_info_1?.getOrNull(0),
                    bean.cp_pk_progress?.cp_info_1?.getOrNull(1),
                    bean.cp_pk_progress?.room_id ?: "",
                    bean.cp_pk_progress?.req_uid ?: 0L
                )
                DefaultNavigator.navigate(publicLiveReceiveCpPkInviteDialog)
            }
            "ACTIVITY_CP_PK_RESULT" -> CpPkResultDialogs.showResult(bean!!.cp_pk_result_info)
            "ACTIVITY_ENTER_ROOM" -> {
                val room = bean!!.jump_room
                val roomId = room?.id ?: 0
                // LiveEvent is posted for every ACTIVITY_ENTER_ROOM, even when no navigation
                // follows.
                EventBus.post(LiveEvent())
                // Navigates only to a different, non-zero room. For example, current id "123" and
                // jump id 123 match, so nothing happens, while a current id that is not numeric
                // gives null and always counts as different.
                if (roomId != 0 && DranoLorState.currentRoom?.id?.toIntOrNull() != roomId) {
                    Router.build("/friend/live")
                        .withParam(
                            "live_params",
                            LiveParamsBean().apply {
                                this.room_id = roomId
                                this.n_type = 1
                                this.force_join = true
                            }
                        ).navigate()
                }
            }
            "PLAY_TOGETHER_MATCH_JOIN_ROOM" -> {
                val gameMatchInfo = bean?.join_info
                // No room_id means no navigation. This path sets no force_join, unlike the other
                // room entries.
                if (gameMatchInfo?.room_id == null) return
                Router.build("/friend/live")
                    .withParam(
                        "live_params",
                        LiveParamsBean().apply {
                            this.room_id = gameMatchInfo.room_id
                            this.n_type = 1
                            // Cached values fall back to 0 and 0L when ValueCache has none.
                            this.game_try = ValueCache.getCachedInt() ?: 0
                            this.clickTopRecommendTimeStamp = ValueCache.cachedLong ?: 0L
                        }
                    ).navigate()
            }
            "HONOROfKINGS_MOTORCADE_RECRUIT" -> {
                // The recruit dialog is skipped when isNullString reports test_name, which is the
                // only data bound into it.
                if (isNullString(bean?.test_name)) return
                val dialog = PublicLiveNewFleetRecruitDialog()
                dialog.bindData(bean?.test_name)
                DefaultNavigator.navigate(dialog)
            }
            "GAME_ROOM_INVITE" -> {
                val inviteReceive = PublicLiveInviteRoomDialog()
                // The dialog is shown even when invite_host is null, since no check is made.
                inviteReceive.bindData(bean?.invite_host)
                DefaultNavigator.navigate(inviteReceive)
            }
            "GAME_ROOM_INVITE_REPLY" -> {
                val nickname = bean?.invite_target?.nickname
                // A missing bean or invite_target counts as not received, so the refuse wording is
                // shown.
                val receive = if (bean == null || bean.invite_target == null) false else bean.invite_target!!.receive
                showToast("$nickname${if (receive) "同意" else "拒绝"}了你的进房邀请")
            }
            "GAME_ROOM_INVITE_JOIN" -> {
                // Both a null and a zero room_id end the branch before navigation.
                if (bean?.invite_join?.room_id == null || bean.invite_join?.room_id == 0) return
                Router.build("/friend/live")
                    .withParam(
                        "live_params",
                        LiveParamsBean().apply {
                            this.room_id = bean.invite_join?.room_id
                            this.n_type = 1
                            this.force_join = true
                        }
                    ).navigate()
            }
            "TASK_STATUS_CHANGE" ->
                EventBus.post(TaskStatusEvent(bean?.task?.task_status ?: 0))
            "MENTOR_APPLY_MSG" -> {
                // Acts only while PublicLiveFragment is in the back stack and the current room is
                // not playing a game. No current room also passes, because the null result is not
                // true.
                if (DefaultNavigator.isInBackStack(null, PublicLiveFragment::class.java)
                    && DranoLorState.currentRoom?.isPlayingGame() != true
                ) {
                    // apply_type 1 opens the be-your-student page and 2 the be-your-master page.
                    // Any other value opens nothing.
                    if (bean!!.apply_type == 1) {
                        Router.build("/apply/be/your/student")
                            .withParam("target_member", bean.member)
                            .withParam("apply_id", bean.apply_id)
                            .navigate()
                    }
                    if (bean.apply_type == 2) {
                        Router.build("/apply/be/your/master")
                            .withParam("target_member", bean.member)
                            .withParam("apply_id", bean.apply_id)
                            .navigate()
                    }
                }
            }
            "TEACHER_MENTOR_MSG" -> {
                // The mentor task entry is re-checked before the establish dialog opens.
                DranoLorState.graduationTaskEntry?.refresh(0L, "DranoLorIMManager.TEACHER_MENTOR_MSG")
                // Member, target, mentor type and equity list are passed through unchecked, so any
                // of them may be null on the dialog side.
                Router.build("/shitu/establish/dialog")
                    .withParam("member", bean!!.member)
                    .withParam("target", bean.target)
                    .withParam("mentor_type", bean.mentor_type)
                    .withParam("equity_list", bean.equity_list)
                    .navigate()
            }
            "MENTOR_FINISH_CAPTAIN_EQUITY" -> {
                // Only the equity list goes to the captain dialog.
                Router.build("/become/captain/dialog")
                    .withParam("equity_list", bean!!.equity_list)
                    .navigate()
            }
            "MOTORCADE_FIRST_DEPART_AWARD" -> {
                // Icon and name come from gift, and both are null when gift is missing.
                Router.build("/first/fleet/dialog")
                    .withParam("reward_icon", bean!!.gift?.icon_url)
                    .withParam("reward_name", bean.gift?.desc)
                    .navigate()
            }
        }
    }

    /**
     * Reached only from the IntimatePop branch. The condition below checks that there is no
     * current room and that AppInfo.isDebugMode() returns true.
     */
    private fun joinLockedRoom(bean: DranoLorIMBean?) {
        // The join happens only when not already in a room and in the foreground. Otherwise the
        // agree_join_locked message is dropped, and no ImMessageEvent is posted for it.
        if (DranoLorState.currentRoom == null && AppInfo.isDebugMode()) {
            // With no roomExt, room_id, room_type and password are all passed as null. come_from
            // records agree_join_locked as the source of the join.
            val room = bean?.intimate_room?.roomExt
            Router.build("/live/join")
                .withParam(
                    "live_params",
                    LiveParamsBean().apply {
                        room_id = room?.room_id
                        n_type = 1
                        room_type = room?.room_type
                        password = room?.password
                        come_from = "agree_join_locked"
                    }
                ).navigate()
        }
    }
}
