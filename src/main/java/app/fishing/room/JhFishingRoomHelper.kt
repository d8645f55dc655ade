/*
 * Routes fishing-room IM events to dialogs and overlays: host absence, peer aborts, penalties,
 * double success, room-type switch requests, rare-fish broadcasts and summon invites. It also
 * guards exit from a running game, and keeps per-day abort counts, dedupe days and sound toggles
 * in PrefsHolder. Game state comes from two sources: the room's own playing flags and the global
 * FishingSnapshotStore.snapshot, whose reeler_id and caster_id decide whether the current member
 * counts as a staying player. Local playing flags are cleared before each onRefreshUi callback, so
 * the refresh already sees the game as stopped. The BGM preference is migrated from the older
 * single sound key on its first read or write.
 */
package app.fishing.room

import android.app.ActivityManager
import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import app.auth.HttpClientManager
import app.core.DimenUtils
import app.fishing.preload.FishingPreloadManager
import app.dranolor.api.DranoLorApi
import app.liveroom.LiveRoomTracker
import app.navigation.DefaultNavigator
import app.session2.MemberSession
import com.cydanix.core.common.data.live.LiveParamsBean
import com.cydanix.core.common.data.member.Member
import com.cydanix.feature.common.bean.bean.dranolor.DranoLorRoom
import com.cydanix.dranolor.dranolor_api.PublicLiveFragment
import com.cydanix.dranolor.dranolor_api.bean.GameSummonCheckRequest
import com.cydanix.dranolor.dranolor_api.bean.GameSummonInviteMsg
import com.cydanix.dranolor.dranolor_api.dialog.DranoLorRoomCommonDialog
import com.cydanix.dranolor.dranolor_api.dialog.GameConveneDialog
import com.cydanix.dranolor.dranolor_api.dialog.tips.MicRewardTopTipDialog
import com.cydanix.dranolor.dranolor_api.dialog.tips.MicRewardTopTipHelper
import com.cydanix.dranolor.dranolor_api.fishing.JhFishingDoubleImBody
import com.cydanix.dranolor.dranolor_api.fishing.JhFishingDoublePeerItem
import com.cydanix.dranolor.dranolor_api.fishing.JhFishingDoubleRecentPeers
import com.cydanix.dranolor.dranolor_api.fishing.JhFishingImBody
import com.cydanix.dranolor.dranolor_api.fishing.JhFishingPeerAbort
import com.cydanix.dranolor.dranolor_api.fishing.JhFishingPenalty
import com.cydanix.dranolor.dranolor_api.fishing.JhFishingRankRewardEntry
import com.cydanix.dranolor.dranolor_api.fishing.JhFishingRareFloat
import com.cydanix.dranolor.dranolor_api.fishing.JhFishingRareFloatUser
import com.cydanix.dranolor.dranolor_api.fishing.JhFishingSwitchRequestMsg
import com.cydanix.dranolor.dranolor_api.fishing.CyrerexFishingGameFragment
import com.cydanix.dranolor.dranolor_api.fishing.dialog.JhFishingDoubleSuccessDialog
import com.cydanix.dranolor.dranolor_api.fishing.dialog.JhFishingExitWarningDialog
import com.cydanix.dranolor.dranolor_api.fishing.dialog.JhFishingHostPeerLeaveDialog
import com.cydanix.dranolor.dranolor_api.fishing.dialog.JhFishingRankRewardDialog
import com.cydanix.dranolor.dranolor_api.fishing.dialog.JhFishingSwitchRoomTypeDialog
import com.cydanix.dranolor.dranolor_api.fishing.view.JhFishingRareFloatView
import com.cydanix.dranolor.dranolor_api.view.GameConveneFloatView
import com.cydanix.msg.msg_api.dialog.PopupQueue
import com.daltavia.core.common.kotlin_ext.ApiResult
import com.daltavia.core.common.kotlin_ext.await
import featureflag.FishingEntryConfig
import dranolor.state.DranoLorState
import logging.Logger2
import httpcall.enqueueResult
import httpcall.launchHttp
import prefs.PrefsHolder
import router.Router
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * 垂钓房间相关逻辑工具集（IM 消息处理、退房拦截、各类弹窗、滚屏播报、音效开关等）。
 */
object JhFishingRoomHelper {

    // region IM 消息处理

    /** 业务入口：根据 IM body 决定调哪个具体 handler */
    fun handleImMessage(
        fm: FragmentManager?,
        room: DranoLorRoom?,
        body: JhFishingImBody?,
        onRefreshUi: () -> Unit,
    ) {
        // A null body is ignored. Host absence is checked first and returns early, so a body
        // carrying both host_absent and peer_abort is handled only as host absence.
        val data = body ?: return
        val payload = data.payload
        // host_absent：房间正在玩或已过准备阶段时才按房主缺席处理
        val gameStarted = room?.isJhFishingPlaying() == true || !FishingPhases.isPreReady(data.event)
        if (payload.host_absent == true && gameStarted) {
            handleHostAbsent(fm, room, onRefreshUi)
            return
        }
        // 终态 ended / idle 且原因为 peer_abort 时按中途退出处理
        if ((data.event == "ended" || data.event == "idle") && payload.reason == "peer_abort") {
            handlePeerAbort(
                fm,
                room,
                payload.abort_member_id,
                payload.day_abort_cnt,
                payload.ban_until_ms,
                onRefreshUi,
            )
        }
    }

    // endregion

    // region 房间退出

    /** 当前房间是否处于垂钓进行中（房间标记或快照阶段判定） */
    fun isFishingPlayingNow(room: DranoLorRoom?): Boolean {
        // A null room or a non-fishing room is never playing. The room's own flag wins; otherwise
        // the global snapshot phase decides, and a missing snapshot counts as not playing.
        if (room == null) return false
        if (!room.isJhFishingRoom()) return false
        if (room.isJhFishingPlaying()) return true
        val phase = FishingSnapshotStore.snapshot?.phase ?: return false
        // Only phases past pre-ready that are not "ended" count as playing.
        return !FishingPhases.isPreReady(phase) && phase != "ended"
    }

    /** 离开垂钓房前：进行中且在麦上时弹二次确认，确认后记账再退出 */
    fun interceptExitIfPlaying(
        fm: FragmentManager?,
        room: DranoLorRoom?,
        onConfirmExit: () -> Unit,
    ): Boolean {
        // Returning false lets the caller exit at once. Returning true means the warning dialog
        // has taken over, and onConfirmExit runs only if the user confirms.
        if (!FishingEntryConfig.isEnabled()) return false
        // A destroyed or state-saved FragmentManager cannot show a dialog, so the exit proceeds
        // without a prompt.
        if (fm == null || fm.isDestroyed || fm.isStateSaved) return false
        val uid = MemberSession.getUid()
        val playing = isFishingPlayingNow(room)
        val inMicArea = room != null && room.checkMemberIsInMicArea(uid)
        Logger2.log(
            TAG,
            "interceptExitIfPlaying playing=$playing inMic=$inMicArea playingLocal=${room?.jhFishingPlayingLocal} phase=${FishingSnapshotStore.snapshot?.phase}",
        )
        // Both conditions are required; a spectator off the mic, or anyone while no game runs,
        // leaves without a prompt.
        if (!(playing && inMicArea)) return false
        JhFishingExitWarningDialog.newInstance {
            // The local abort is recorded only for the snapshot's reeler or caster. The flags are
            // cleared before onConfirmExit, so any code run by the exit already sees the room as
            // not playing.
            if (isSelfStayPlayer()) recordAbort()
            resetLocalPlaying(room)
            onConfirmExit()
        }.show(fm, "JhFishingExitWarningDialog")
        return true
    }

    // endregion

    // region 垂钓业务 handler

    /** 中途退出消息体入口，拆出字段后交给 [handlePeerAbort] */
    fun handlePeerAbortMsg(
        fm: FragmentManager?,
        room: DranoLorRoom?,
        abort: JhFishingPeerAbort?,
        onRefreshUi: () -> Unit,
    ) {
        // A null abort passes three nulls. With a null member id the self-abort branch is skipped,
        // and the leave dialog can still appear if the current member is a snapshot player or no
        // snapshot exists.
        handlePeerAbort(
            fm,
            room,
            abort?.abort_member_id,
            abort?.day_abort_cnt,
            abort?.ban_until_ms,
            onRefreshUi,
        )
    }

    /** 中途退出 IM 广播：刷新 UI → 若自己中途退出则按 ban_until 弹封禁 → 判断是否在场 → 弹留守弹窗 */
    fun handlePeerAbort(
        fm: FragmentManager?,
        room: DranoLorRoom?,
        abortMemberId: Long?,
        dayAbortCnt: Int?,
        banUntilMs: Long?,
        onRefreshUi: () -> Unit,
    ) {
        Logger2.log(TAG, "handlePeerAbort by=$abortMemberId")
        // Flags are cleared and the UI refreshed before any branch, so even skipped dialogs leave
        // the room marked as not playing.
        resetLocalPlaying(room)
        onRefreshUi()
        val selfId = currentMemberId()
        // When the aborter is the current member, the server's day count overwrites the local one.
        // The ban dialog appears only for a positive ban time, and the peer-leave dialog is never
        // shown to the aborter.
        if (abortMemberId != null && abortMemberId == selfId) {
            // 自己触发的 peer_abort：记录次数，有封禁时间则弹封禁提示
            recordDayAbortCount(dayAbortCnt)
            val banMs = banUntilMs ?: 0L
            if (banMs > 0) showBanDialog(fm, banMs)
            return
        }
        // The dialog is skipped when the member id is unknown or the snapshot names other players.
        // Without a snapshot it is shown, because shouldShowPeerLeave treats a missing snapshot as
        // being present in the game.
        if (!shouldShowPeerLeave(abortMemberId)) {
            val snap = FishingSnapshotStore.snapshot
            val snapIds = snap?.let { "${it.reeler_id}/${it.caster_id}" }
            Logger2.log(TAG, "skip peer leave dialog: self=$selfId not stay player, snap=$snapIds")
            return
        }
        // 在场：弹"留守"弹窗
        showHostPeerLeaveDialog(fm, JhFishingHostPeerLeaveDialog.LeaveType.PEER)
    }

    /** 房主缺席：非房主且为在场玩家（或无快照）时弹留守弹窗 */
    fun handleHostAbsent(
        fm: FragmentManager?,
        room: DranoLorRoom?,
        onRefreshUi: () -> Unit,
    ) {
        Logger2.log(TAG, "handleHostAbsent")
        resetLocalPlaying(room)
        onRefreshUi()
        // The owner never sees the host-leave dialog.
        if (room != null && room.checkIsOwner(MemberSession.getUid())) return
        // With no snapshot the dialog is still shown; only a snapshot that names other players
        // suppresses it.
        if (FishingSnapshotStore.snapshot != null && !isSelfStayPlayer()) {
            return
        }
        showHostPeerLeaveDialog(fm, JhFishingHostPeerLeaveDialog.LeaveType.HOST)
    }

    /** 风控处罚：记录当日中途退出次数，有封禁时间则弹封禁提示。 */
    fun handlePenalty(fm: FragmentManager?, penalty: JhFishingPenalty?) {
        // A null penalty gives banMs 0 and a null count, so nothing is stored or shown apart from
        // the log line.
        val banMs = penalty?.ban_until_ms ?: 0L
        Logger2.log(TAG, "handlePenalty cnt=${penalty?.day_abort_cnt} ban=$banMs")
        recordDayAbortCount(penalty?.day_abort_cnt)
        if (banMs > 0) showBanDialog(fm, banMs)
    }

    /**
     * 双钓成功：展示庆祝弹窗；没有可用的 FragmentManager 时交给全局导航弹出。
     */
    fun handleDoubleSuccess(fm: FragmentManager?, data: JhFishingDoubleImBody?) {
        val body = data ?: return
        Logger2.log(
            TAG,
            "handleDoubleSuccess coin=${body.fish_coin} relation=${body.relation_type} peer=${body.peer?.member_id}",
        )
        // The dialog is built before the FragmentManager check, so the same instance is used on
        // either path.
        val dialog = JhFishingDoubleSuccessDialog.newInstance(body)
        // The duplicate tag check only applies on the FragmentManager path; the navigator fallback
        // shows without checking for an existing copy.
        if (fm != null && !fm.isDestroyed && !fm.isStateSaved) {
            if (fm.findFragmentByTag("JhFishingDoubleSuccessDialog") == null) {
                dialog.show(fm, "JhFishingDoubleSuccessDialog")
            }
        } else {
            DefaultNavigator.showDialog(dialog)
        }
    }

    /** 稀有鱼滚屏广播：顶部滚屏提示。 */
    fun showRareFloat(data: JhFishingRareFloat?) {
        val jfrf = data ?: return
        if (!FishingEntryConfig.isEnabled()) return
        val fish = jfrf.fish
        val silver = fish?.silver
        val grade = jfrf.toGrade()
        // A grade that is not global is shown only inside its own room. For example, if the user
        // is in room 5 and the broadcast has room_id 7, it is skipped; a null room_id is always
        // skipped for such grades.
        if (!grade.showGlobally && !isInTargetRoom(jfrf)) {
            FishingLogger.logRareFloat("skip tier=$grade not in target room=${jfrf.room_id}")
            return
        }

        // 仅房间内 / 首页 Tab 才展示
        val scene = currentPageScene()
        // Scene comes from the current fragment: the live room, the main tabs, or anything else.
        // Anything else drops the broadcast.
        if (scene == RoomScene.NONE) {
            FishingLogger.logRareFloat("skip not in room or main tabs")
            return
        }

        // 游戏房间里不展示
        if (scene == RoomScene.ROOM && isInGameRoom(DranoLorState.getCurrentRoom())) {
            FishingLogger.logRareFloat("skip game room")
            return
        }
        // The container is found by resource name; if the lookup fails, the broadcast is dropped
        // without a log.
        val container = findMainContainer() ?: return

        showRareFloatView(container, jfrf, grade, scene)
    }

    /** 调试用：直接在主容器上展示稀有鱼滚屏 */
    fun showRareFloatDebug(data: JhFishingRareFloat?) {
        val jfrf = data ?: return
        // The debug path skips the feature flag, the grade, target-room and scene filters. It
        // always uses MAIN_TABS, which gives the 72dp top margin.
        val activity = DefaultNavigator.currentFragment()?.activity
        if (activity == null) {
            Logger2.log(TAG, "showRareFloatDebug: no activity")
            return
        }
        // getIdentifier returns 0 when no such id exists, which is mapped to a null container.
        val id = activity.resources.getIdentifier("main_activity_container", "id", activity.packageName)
        val container: ViewGroup? = if (id != 0) activity.findViewById(id) else null
        if (container == null) {
            Logger2.log(TAG, "showRareFloatDebug: no container")
            return
        }
        showRareFloatView(container, jfrf, jfrf.toGrade(), RoomScene.MAIN_TABS)
    }

    /** 收到切换房型请求 → 弹确认，点同意后回调 [onConfirm] */
    fun handleSwitchRequest(
        fm: FragmentManager?,
        room: DranoLorRoom?,
        msg: JhFishingSwitchRequestMsg?,
        onConfirm: () -> Unit,
    ) {
        if (!FishingEntryConfig.isEnabled()) return
        val request = msg ?: return
        val currentRoom = room ?: return
        Logger2.log(TAG, "switch request: room=${currentRoom.id} msgRoom=${request.room_id} from=${request.from?.member_id}")
        // Only the two listed room modes accept switch requests. Rooms already in fishing mode or
        // playing are skipped on the next line.
        if (currentRoom.mode != DranoLorRoom.ROOM_MODE_THREE && currentRoom.mode != DranoLorRoom.ROOM_MODE_P6_BLACK_ROOM) return
        if (currentRoom.isJhFishingRoom() || currentRoom.isJhFishingPlaying()) return
        if (fm == null || fm.isDestroyed || fm.isStateSaved) return
        // An existing dialog with this tag blocks a second request, so only the first one is
        // shown.
        if (fm.findFragmentByTag("JhFishingSwitchRoomTypeDialog") != null) return
        val nickname = request.from?.nickname
        Logger2.log(TAG, "show switch request dialog: nickname=$nickname")
        // A missing nickname is passed as an empty string.
        JhFishingSwitchRoomTypeDialog.newInstance(nickname ?: "", onConfirm = onConfirm)
            .show(fm, "JhFishingSwitchRoomTypeDialog")
    }

    // endregion

    // region 游戏召集

    /** 顶部展示游戏召集邀请浮层（同时只保留一个） */
    fun showGameSummonInvite(msg: GameSummonInviteMsg?) {
        // A missing or empty summon id is dropped before the feature flag is checked.
        if (msg == null || msg.summon_id.isNullOrEmpty()) return
        if (!FishingEntryConfig.isEnabled()) return
        val container = findMainContainer() ?: return
        val inRoom = DefaultNavigator.currentFragment() is PublicLiveFragment
        // The hold is taken before the old view is replaced. Only the close callback below returns
        // it through PopupQueue.onDismissed(holdId).
        val holdId = acquirePopupHold()
        // Only one invite view exists at a time, found by tag. It is hidden first, and removed
        // only if it is still a direct child, since hide may already have detached it.
        val oldView = container.findViewWithTag<View>("game_summon_invite")
        if (oldView != null) {
            (oldView as? GameConveneFloatView)?.hide()
            if (oldView.parent == container) {
                container.removeView(oldView)
            }
        }
        val isMining = msg.room?.show_type == DranoLorRoom.SHOW_TYPE_JH_MINING
        // The same popup key is rebuilt in acceptGameSummonInvite, so the expose and click events
        // share it.
        val popupKey = GameConveneDialog.buildRallyKey("rally_top_popup", isMining)
        LiveRoomTracker.trackPopupExpose(popupKey, popupKey)
        val floatView = GameConveneFloatView(container.context)
        floatView.tag = "game_summon_invite"
        val gameType = if (isMining) GameConveneDialog.RallyUiType.MINING else GameConveneDialog.RallyUiType.FISHING
        floatView.bind(
            gameType,
            msg.content ?: "",
            msg.member?.avatar_url,
            { acceptGameSummonInvite(floatView, msg) },
            {
                floatView.hide()
                PopupQueue.onDismissed(holdId)
            },
        )
        floatView.show(container, inRoom)
    }

    /** 占住弹窗队列，并把正在展示的麦位奖励提示收起、排队稍后再展示 */
    fun acquirePopupHold(): Int {
        // The returned id must later be handed to PopupQueue.onDismissed to release the queue
        // slot.
        val holdId = PopupQueue.enqueue()
        holdMicRewardTips()
        return holdId
    }

    /** 收起当前展示中的麦位奖励提示，并把其内容放回弹窗队列 */
    fun holdMicRewardTips() {
        // Without a current FragmentManager nothing is held.
        val fragments = DefaultNavigator.currentFragmentManager()?.fragments ?: return
        for (dialog in fragments.filterIsInstance<MicRewardTopTipDialog>()) {
            if (!dialog.isAdded) continue
            // Dialogs that are not added, or that give no payload, stay as they are. For each one
            // with a payload, the replay is queued before the dialog is dismissed.
            val tipMsg = dialog.summonHoldPayload() ?: continue
            PopupQueue.holdReplay { MicRewardTopTipHelper.showTip(tipMsg) }
            dialog.dismissForSummonHold()
        }
    }

    /** 接受召集：校验召集有效后带 token 进房并自动上麦，进房埋点只上报一次 */
    private fun acceptGameSummonInvite(floatView: GameConveneFloatView, msg: GameSummonInviteMsg) {
        val isMining = msg.room?.show_type == DranoLorRoom.SHOW_TYPE_JH_MINING
        val popupKey = GameConveneDialog.buildRallyKey("rally_top_popup", isMining)
        // The flag makes reportEnter fire once. For example, if navigation throws after
        // reportEnter(true), the exception handler's reportEnter(false) is ignored and the click
        // stays reported as "1".
        var enterReported = false
        fun reportEnter(entered: Boolean) {
            if (enterReported) return
            enterReported = true
            LiveRoomTracker.trackPopupClick(popupKey, popupKey, "enter", if (entered) "1" else "0")
        }

        val summonId = msg.summon_id
        // A missing summon id or a missing current fragment hides the view and reports a failed
        // enter without a network call.
        if (summonId.isNullOrEmpty()) {
            floatView.hide()
            reportEnter(false)
            return
        }
        val fragment = DefaultNavigator.currentFragment()
        if (fragment == null) {
            floatView.hide()
            reportEnter(false)
            return
        }
        // The check runs in the current fragment's lifecycleScope, so it is cancelled if that
        // fragment is destroyed. Any HTTP error hides the view and reports "0".
        fragment.lifecycleScope.launchHttp(httpExceptionHandler = { _, _, _ ->
            floatView.hide()
            reportEnter(false)
        }) {
            val request = GameSummonCheckRequest()
            request.summon_id = summonId
            val result = DranoLorApi.getInstance().checkGameSummon(request)
            // The room id is taken from the first available source: the server room_id if it is
            // positive, then the invite's room id, then 0. For example, a server room_id of 0 with
            // invite room 88 gives 88.
            val roomId = (result?.room_id?.takeIf { it > 0 } ?: msg.room?.id ?: 0L).toInt()
            val token = result?.token
            floatView.hide()
            // Navigation needs both a positive room id and a non-empty token; otherwise the enter
            // is reported as failed.
            if (roomId > 0 && !token.isNullOrEmpty()) {
                reportEnter(true)
                Router.build("/friend/live")
                    .withValue(
                        "live_params",
                        LiveParamsBean().apply {
                            room_id = roomId
                            n_type = 1
                            come_from = "game_summon"
                            enter_type = if (msg.room?.show_type == DranoLorRoom.SHOW_TYPE_JH_MINING) "mining_rally" else "fishing_rally"
                            this.token = token
                            // The server's summon id is preferred; a value that is not numeric
                            // becomes null.
                            auto_invite_id = (result?.summon_id ?: summonId).toLongOrNull()
                            isAutoOnMic = true
                        },
                    )
                    .navigate()
            } else {
                reportEnter(false)
            }
        }
    }

    // endregion

    // region 私有辅助

    /** 当前自己是否为快照中的在场玩家（收竿方或抛竿方） */
    fun isSelfStayPlayer(): Boolean {
        // Returns false when there is no snapshot or no member id.
        val snapshot = FishingSnapshotStore.snapshot ?: return false
        val selfId = currentMemberId() ?: return false
        return selfId == snapshot.reeler_id || selfId == snapshot.caster_id
    }

    /**
     * Unlike isSelfStayPlayer, a missing snapshot yields true here; only an unknown self id or
     * self being the aborter yields false outright.
     */
    private fun shouldShowPeerLeave(abortMemberId: Long?): Boolean {
        val selfId = currentMemberId() ?: return false
        return when (abortMemberId) {
            selfId -> false
            else -> {
                val snapshot = FishingSnapshotStore.snapshot
                if (snapshot != null) selfId == snapshot.reeler_id || selfId == snapshot.caster_id else true
            }
        }
    }

    /**
     * A null room is a no-op. Both local flags are always cleared together.
     */
    private fun resetLocalPlaying(room: DranoLorRoom?) {
        room?.jhFishingPlayingLocal = false
        room?.jhFishingCocosPopupLocal = false
    }

    /**
     * The same prefs keys are written by recordDayAbortCount. If the stored day equals today, the
     * count goes up by one (for example 2 becomes 3); any other stored day restarts it at 1.
     */
    private fun recordAbort() {
        val today = todayDateKey()
        val cnt = if (PrefsHolder.get().getString("jh_fishing_abort_day", "") == today) {
            PrefsHolder.get().getInt("jh_fishing_abort_cnt", 0) + 1
        } else 1
        PrefsHolder.get().putString("jh_fishing_abort_day", today)
        PrefsHolder.get().putInt("jh_fishing_abort_cnt", cnt)
    }

    /**
     * The server count replaces the local one and stamps today's date. A null or non-positive
     * count leaves both stored values untouched.
     */
    private fun recordDayAbortCount(dayAbortCnt: Int?) {
        val cnt = dayAbortCnt ?: return
        if (cnt <= 0) return
        PrefsHolder.get().putString("jh_fishing_abort_day", todayDateKey())
        PrefsHolder.get().putInt("jh_fishing_abort_cnt", cnt)
    }

    private fun showBanDialog(fm: FragmentManager?, banUntilMs: Long) {
        // This repeats the caller's positive-ban check, so a bad FragmentManager or a zero time
        // shows nothing.
        if (fm == null || fm.isDestroyed || fm.isStateSaved || banUntilMs <= 0) return
        // banUntilMs is treated as epoch milliseconds and formatted for display.
        val text = "上一场垂钓游戏你中途退出，限制30分钟不允许参与垂钓（限制将于${formatBanUntil(banUntilMs)}结束）"
        DranoLorRoomCommonDialog.newInstance()
            .setContent(text)
            .setSingleText("确认")
            .show(fm, "JhFishingBanDialog")
    }

    private fun showHostPeerLeaveDialog(fm: FragmentManager?, type: JhFishingHostPeerLeaveDialog.LeaveType) {
        if (fm == null || fm.isDestroyed || fm.isStateSaved) {
            Logger2.log(TAG, "skip stay leave dialog: fm=$fm destroyed=${fm?.isDestroyed} stateSaved=${fm?.isStateSaved}")
            return
        }
        // The tag check keeps a host leave and a peer leave arriving close together from stacking
        // two dialogs.
        if (fm.findFragmentByTag("JhFishingHostPeerLeaveDialog") != null) {
            Logger2.log(TAG, "skip stay leave dialog: already showing")
            return
        }
        Logger2.log(TAG, "show stay leave dialog type=$type")
        JhFishingHostPeerLeaveDialog.newInstance(type)
            .show(fm, "JhFishingHostPeerLeaveDialog")
    }

    /**
     * Returns null when there is no current fragment or activity, or when the container id is not
     * found by name (id 0).
     */
    private fun findMainContainer(): ViewGroup? {
        val frag = DefaultNavigator.currentFragment() ?: return null
        val act = frag.activity ?: return null
        val id = act.resources.getIdentifier("main_activity_container", "id", act.packageName)
        return if (id != 0) act.findViewById(id) else null
    }

    private fun formatBanUntil(ts: Long): String {
        // SimpleDateFormat uses the device's default time zone, so the shown end time is local
        // time.
        val fmt = SimpleDateFormat("yyyy年M月d日 HH:mm", Locale.CHINA)
        return fmt.format(Date(ts))
    }

    /**
     * The day key uses the local time zone, so per-day counters and dedupe roll over at local
     * midnight. The keys are compared as plain strings.
     */
    private fun todayDateKey(): String = SimpleDateFormat("yyyyMMdd", Locale.CHINA).format(Date())

    /**
     * 按进程可用内存上限分档：小于 128MB 返回 3，128~256MB 返回 2，其余返回 1；
     * 拿不到 ActivityManager 时返回 2。
     */
    fun getMemoryLevel(context: Context?): Int {
        // memoryClass is the per-app heap limit in MB. For example, 192 gives 2 and 512 gives 1.
        val manager = context?.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager ?: return 2
        return when (manager.memoryClass) {
            in 0 until 128 -> 3
            in 128 until 256 -> 2
            else -> 1
        }
    }

    /**
     * 拉取最近双钓玩家列表。
     * 功能关闭或接口失败 → 空列表，不抛错。
     */
    suspend fun fetchDoubleRecentPeers(): List<JhFishingDoublePeerItem> {
        // Any non-Success result is logged and turned into an empty list, and so are null items.
        // The feature flag is checked before any request is made.
        if (!FishingEntryConfig.isEnabled()) return emptyList()
        val call = HttpClientManager.create(DranoLorApi::class.java).getJhFishingDoubleRecentPeers()
        val result = call.await()
        val data = (result as? ApiResult.Success<JhFishingDoubleRecentPeers>)?.data
        if (data == null) {
            Logger2.log(TAG, "fetchDoubleRecentPeers failed: $result")
            return emptyList()
        }
        val items = data.items ?: emptyList()
        Logger2.log(TAG, "fetchDoubleRecentPeers size=${items.size}")
        return items
    }

    // endregion

    // region 新版老垂钓副作用

    /** 稀有鱼滚屏弹层挂载到主容器上。 */
    private fun showRareFloatView(container: ViewGroup, data: JhFishingRareFloat, tier: FishingGrade, scene: RoomScene) {
        // Either member may be null if it lacks both nickname and avatar, and a missing silver
        // value is shown as 0.
        val reeler = toMember(data.reeler)
        val caster = toMember(data.caster)
        val silver = data.fish?.silver ?: 0

        // 距顶偏移：房间内留 128dp，其余留 72dp。
        val topMarginPx = if (scene == RoomScene.ROOM) {
            DimenUtils.toPx(128)
        } else {
            DimenUtils.toPx(72)
        }
        FishingLogger.logRareFloat("showRareFloat tier=$tier scene=$scene topMargin=$topMarginPx reeler=${reeler?.nickname} caster=${caster?.nickname} silver=$silver room=${data.room_id} rare_level=${data.rare_level}")
        val floatView = JhFishingRareFloatView(container.context).apply {
            attachParent(container, topMarginPx)
        }
        val floatData = JhFishingRareFloatView.RareFloatViewData().apply {
            this.member1 = reeler
            this.member2 = caster
            this.tier = tier
            this.silver = silver
            // A null or non-positive room id is stored as null.
            this.roomId = data.room_id?.toInt()?.takeIf { it > 0 }
        }
        floatView.bindData(floatData)
        // The view is shown for 9000 ms.
        floatView.show(9000L)
    }

    /** 把 [JhFishingRareFloatUser] 转成 [Member]；昵称和头像都为空时返回 null。 */
    private fun toMember(user: JhFishingRareFloatUser?): Member? {
        if (user == null) return null
        // A user with an id but no nickname and no avatar is dropped.
        if (user.nickname.isNullOrEmpty() && user.avatar.isNullOrEmpty()) return null
        return Member().apply {
            id = user.id
            nickname = user.nickname
            avatar_url = user.avatar
        }
    }

    /**
     * 垂钓房自动弹一元礼物弹窗，最多自动弹 [KEEPSAKE_AUTO_MAX] 次。
     */
    fun openOneYuanGiftAuto(scene: String) {
        // 弹窗自动触发次数
        val count = PrefsHolder.get().getInt(KEEPSAKE_AUTO_COUNT_KEY, 0)
        // The counter goes up before the route is called and is never reset here, so with a
        // maximum of 2 every call after the second is skipped for good.
        if (count >= KEEPSAKE_AUTO_MAX) {
            Logger2.log(TAG, "one_yuan_gift fishing auto skip, count=$count")
            return
        }
        PrefsHolder.get().putInt(KEEPSAKE_AUTO_COUNT_KEY, count + 1)
        // keepsake 弹窗经路由触发。
        Router.build("/keepsake/one_yuan_gift_dialog")
            .withValue("scene", scene)
            .navigate()
    }

    /**
     * 垂钓排行奖励：登录后请求，有奖励则弹 [JhFishingRankRewardDialog]。
     * 每天最多弹一次（按日期去重）。
     */
    fun requestRankReward(fm: FragmentManager?) {
        if (!FishingEntryConfig.isEnabled()) return
        // Only destruction is checked here; the state-saved check is done again in
        // showRankRewardDialog when the response arrives.
        if (fm == null || fm.isDestroyed) return
        if (!MemberSession.isLoggedIn()) return
        val today = todayDateKey()
        // The day is stored only after a non-empty response, so an empty or failed response lets a
        // later call retry the same day.
        if (PrefsHolder.get().getString(JH_RANK_REWARD_DEDUPE_KEY, "") == today) {
            Logger2.log(TAG, "rank_reward skip, already shown $today")
            return
        }
        HttpClientManager.create(DranoLorApi::class.java).getJhFishingRankReward()
            .enqueueResult {
                onSuccess { _, data ->
                    val items = data?.toShowQueue() ?: emptyList()
                    if (items.isEmpty()) {
                        Logger2.log(TAG, "rank_reward empty, skip dialog")
                        return@onSuccess
                    }
                    PrefsHolder.get().putString(JH_RANK_REWARD_DEDUPE_KEY, today)
                    // The captured FragmentManager may have changed by the time the callback runs;
                    // showRankRewardDialog checks it again.
                    showRankRewardDialog(fm, items)
                }
                onError { _, r -> Logger2.log(TAG, "rank_reward error: ${r?.error}") }
                onFailure { _, e -> Logger2.log(TAG, "rank_reward failure: ${e?.message}") }
            }
    }

    /** 逐条弹 [JhFishingRankRewardDialog]，关闭后自动弹下一条。 */
    private fun showRankRewardDialog(fm: FragmentManager, items: List<JhFishingRankRewardEntry>) {
        // Each dismissal recurses with the remaining entries. For example, three entries give
        // three dialogs in order; the chain stops when the list runs out or the FragmentManager
        // can no longer show a dialog.
        if (items.isEmpty() || fm.isDestroyed || fm.isStateSaved) return
        JhFishingRankRewardDialog.newInstance(items.first()).apply {
            onDismissed = { showRankRewardDialog(fm, items.drop(1)) }
        }.show(fm, "JhFishingRankRewardDialog")
    }

    private const val KEEPSAKE_AUTO_COUNT_KEY = "one_yuan_gift_fishing_room_auto_count"
    private const val KEEPSAKE_AUTO_MAX = 2

    /** 垂钓排行奖励弹窗当天去重 key。 */
    private const val JH_RANK_REWARD_DEDUPE_KEY = "jh_fishing_rank_reward_shown_day"

    /** 日志 TAG */
    private const val TAG = "JhFishingRoomHelper"

    /** 滚屏播报展示场景（决定 topMargin 偏移 / 游戏房是否可见） */
    enum class RoomScene { ROOM, MAIN_TABS, NONE }

    /**
     * Main tabs are recognized by the simple class name string "MainFragment", so renaming that
     * class turns the scene into NONE.
     */
    private fun currentPageScene(): RoomScene {
        val fragment = DefaultNavigator.currentFragment() ?: return RoomScene.NONE
        if (fragment is PublicLiveFragment) return RoomScene.ROOM
        if (fragment.javaClass.simpleName == "MainFragment") return RoomScene.MAIN_TABS
        return RoomScene.NONE
    }

    /** 稀有鱼所在房间是否就是当前所在房间。 */
    private fun isInTargetRoom(data: JhFishingRareFloat): Boolean {
        // Both ids are compared as Long. A missing broadcast room id, no current room, or a
        // non-numeric current id gives false.
        val target = data.room_id ?: return false
        val current = DranoLorState.getCurrentRoom()?.id?.toLongOrNull() ?: return false
        return current == target
    }

    /** 当前房是否游戏房（垂钓房不算） */
    private fun isInGameRoom(room: DranoLorRoom?): Boolean {
        // The fishing check comes first, so a fishing room is never treated as a game room even if
        // its mode or game flags match.
        if (room == null) return false
        if (room.isJhFishingRoom()) return false
        val mode = room.mode
        return when {
            mode == DranoLorRoom.ROOM_MODE_FIND_CP -> true
            mode == DranoLorRoom.ROOM_MODE_SYSTEM_GAME -> true
            room.isPlayingGame() -> true
            room.isGameRoom() -> true
            else -> false
        }
    }
    // endregion
    // region 老垂钓 Cocos 音效开关（持久化在本地 KV）

    /** @return true 表示背景音乐开（默认开）。 */
    fun isBgmOn(): Boolean {
        // The migration runs before every read and write of the BGM key, so the key is never read
        // before it has been seeded.
        migrateBgmPref()
        return PrefsHolder.get().getBoolean(SP_KEY_BGM, true)
    }

    /** @return true 表示游戏音（start/stop_sfx）可继续播放。 */
    fun isSfxOn(): Boolean = PrefsHolder.get().getBoolean(SP_KEY_SFX, true)

    /** 切换 BGM；关闭时停止 RTC 音乐，并通知 Cocos。 */
    fun setBgmOn(on: Boolean) {
        migrateBgmPref()
        // The value is stored before the fragment is notified. Turning BGM on does not restart RTC
        // music here.
        PrefsHolder.get().putBoolean(SP_KEY_BGM, on)
        if (!on) {
            val impl = DranoLorState.getRoomManager()?.getRtcService()
            impl?.stopMusic()
        }
        val fragment = findFishingGameFragment()
        // Without a game fragment the preference is still saved; only the notification is lost.
        if (fragment == null) {
            Logger2.log(TAG, "setBgmOn on=$on but fishing fragment null, Cocos 收不到 start/stop_bgm")
        }
        fragment?.notifyFishingBgmToCocos()
    }

    /** 切换游戏音效（start/stop_sfx）。 */
    fun setSfxOn(on: Boolean) {
        PrefsHolder.get().putBoolean(SP_KEY_SFX, on)
        val fragment = findFishingGameFragment()
        if (fragment == null) {
            Logger2.log(TAG, "setGameSfxOn on=$on but fishing fragment null, Cocos 收不到 start/stop_sfx")
        }
        fragment?.notifyFishingGameSfxToCocos()
    }

    /** @return true 表示背景 BGM 允许播放（非垂钓房恒 true）。 */
    fun canPlayBgm(): Boolean {
        val room = DranoLorState.getCurrentRoom()
        // No current room or a non-fishing room always allows playback; the saved toggle applies
        // only inside fishing rooms.
        if (room?.isJhFishingRoom() != true) return true
        return isBgmOn()
    }

    /** @return true 表示游戏音允许播放（非垂钓房恒 true）。 */
    fun canPlaySfx(): Boolean {
        val room = DranoLorState.getCurrentRoom()
        if (room?.isJhFishingRoom() != true) return true
        return isSfxOn()
    }

    /**
     * 优先取预加载的垂钓游戏 Fragment（需已添加），否则到当前 Fragment 的子 Fragment 中按 tag 查找。
     */
    private fun findFishingGameFragment(): CyrerexFishingGameFragment? {
        // A preloaded fragment is returned only if it is added. Otherwise the lookup goes by tag
        // in the current fragment's child fragments, and the result is null if neither is found.
        FishingPreloadManager.getGameFragment()
            ?.takeIf { it.isAdded }
            ?.let { return it }
        val fragment = DefaultNavigator.currentFragment()
            ?.childFragmentManager
            ?.findFragmentByTag("CyrerexFishingGameFragment")
        return fragment as? CyrerexFishingGameFragment
    }

    /** 一次性：旧统一开关 [SP_KEY_SFX] 的值迁移到 BGM key。 */
    private fun migrateBgmPref() {
        // On the first call the SFX value is copied into the BGM key and the migrated flag is set.
        // For example, a user who had SFX off starts with BGM off; later calls return at once.
        if (PrefsHolder.get().getBoolean(SP_KEY_BGM_MIGRATED, false)) return
        val legacyOn = PrefsHolder.get().getBoolean(SP_KEY_SFX, true)
        PrefsHolder.get().putBoolean(SP_KEY_BGM, legacyOn)
        PrefsHolder.get().putBoolean(SP_KEY_BGM_MIGRATED, true)
    }

    private const val SP_KEY_BGM = "PREF_KEY_JH_FISHING_BGM_ON"
    private const val SP_KEY_SFX = "PREF_KEY_JH_FISHING_SFX_ON"
    private const val SP_KEY_BGM_MIGRATED = "jh_fishing_bgm_pref_migrated"
    // endregion
}
