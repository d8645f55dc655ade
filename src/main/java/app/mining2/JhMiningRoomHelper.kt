/*
 * Holds the shared logic for two-player mining rooms in one process-wide object. It shows an IM
 * "double success" notice at most once per key, fetches recent double-play peers over HTTP, and
 * shows a room-closed dialog once per room. It also intercepts exits with confirmation dialogs and
 * counts local aborts per calendar day in prefs. Room state from MiningRoomFacade is checked
 * first, and fields on the room are the fallback. The fields noticeDeduper and lastClosedRoomId
 * are shared by every caller, so repeat calls are suppressed across all screens.
 */
package app.mining2

import androidx.fragment.app.FragmentManager
import app.dranolor.api.DranoLorApi
import com.cydanix.feature.common.bean.bean.dranolor.DranoLorRoom
import com.cydanix.dranolor.dranolor_api.dialog.DranoLorRoomCommonDialog
import com.cydanix.dranolor.dranolor_api.fishing.JhFishingDoublePeerItem
import com.cydanix.dranolor.dranolor_api.fishing.dialog.JhFishingExitWarningDialog
import com.cydanix.dranolor.dranolor_api.mining.JhMiningDoubleImBody
import com.cydanix.dranolor.dranolor_api.mining.dialog.JhMiningDoubleSuccessDialog
import com.cydanix.dranolor.dranolor_api.mining.dialog.JhMiningRoomClosedDialog
import com.daltavia.core.common.kotlin_ext.ApiResult
import com.daltavia.core.common.kotlin_ext.await
import app.env.AppInfo
import logging.Logger2
import app.navigation.DefaultNavigator
import app.auth.HttpClientManager
import prefs.PrefsHolder
import app.prompt.PromptThrottle
import app.session2.MemberSession
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * 双人挖挖乐房间公共逻辑：
 * IM 双排成功弹窗去重、拉取双排推荐、退出拦截、房间关闭提示、挖挖乐状态判断、本地退出次数累计。
 */
object JhMiningRoomHelper {

    private const val TAG = "JhMiningRoomHelper"
    /**
     * Keys of success notices already shown. A key is recorded only after showDialog returns, so a
     * duplicate key or a notice for another member shows nothing.
     */
    private val noticeDeduper = RecentKeySet()

    /**
     * Id of the room whose closed dialog is pending or showing. It is cleared when the dialog's
     * callback runs or when showing fails, so the same room can be prompted again afterwards.
     */
    private var lastClosedRoomId: String? = null

    // ── IM 双排成功弹窗去重 ──

    fun showDoubleSuccessNotice(body: JhMiningDoubleImBody?) {
        val notice = body?.notice() ?: return
        // A null body, a null notice or a notice whose selfId is not the current uid returns
        // before anything is shown.
        if (notice.selfId != MemberSession.uid) return
        if (noticeDeduper.contains(notice.key)) return

        DefaultNavigator.showDialog(
            JhMiningDoubleSuccessDialog.newInstance(body),
            throttle = PromptThrottle(),
        )
        noticeDeduper.add(notice.key)
    }

    // ── 拉取双排推荐 ──

    suspend fun fetchDoubleRecentPeers(): List<JhFishingDoublePeerItem>? {
        // Returns an empty list here, which is distinct from the null returned on failure below.
        if (!AppInfo.isAnyKnownApp) return emptyList()
        val result = HttpClientManager.create(DranoLorApi::class.java)
            .getJhFishingDoubleRecentPeers(32)
            .await()
        // Any ApiResult other than Success leaves peers null and logs a failure.
        val peers = (result as? ApiResult.Success)?.data
        if (peers == null) Logger2.info(TAG, "fetchDoubleRecentPeers failed") else {
            val items = peers.items.orEmpty()
            // Items go back only when the tracker accepts them; otherwise a warning is logged and
            // the method falls through to null.
            if (JhFishingDoublePeerTracker.hasValidPeers(items)) return items
            Logger2.warn(TAG, "fetchDoubleRecentPeers ignored: response is not mining candidates")
        }
        return null
    }

    // ── 房间关闭弹窗 ──

    fun tryShowRoomClosedNotice(
        manager: FragmentManager?,
        room: DranoLorRoom?,
        onClosed: () -> Unit,
    ): Boolean {
        // A destroyed manager, or one with saved state, cannot take a dialog, so the method
        // returns false without prompting.
        if (!AppInfo.isAnyKnownApp || room == null || manager == null ||
            manager.isDestroyed || manager.isStateSaved
        ) return false

        val state = MiningRoomFacade.getRoomState(room.id)
        // 既不是挖挖乐房、也没有房间状态时不提示
        if (!room.isJhMiningRoom() && state == null) return false
        if (!isMiningPlayer(room)) return false
        // 仅非房主的玩家在游戏中或房主已关闭房间时提示，同一房间只提示一次
        if (!room.checkIsOwner(MemberSession.uid) && (isMiningPlaying(room) || state?.terminalReason == "HOST_CLOSED")) {
            // Returns true without a second dialog when this room was already prompted or a dialog
            // with the same tag is attached.
            if (lastClosedRoomId == room.id) return true
            if (manager.findFragmentByTag("JhMiningRoomClosedDialog") != null) return true
            // Set before show, so a reentrant call is suppressed; the catch resets it if show
            // throws.
            lastClosedRoomId = room.id
            return try {
                JhMiningRoomClosedDialog.newInstance { lastClosedRoomId = null; onClosed() }
                    .show(manager, "JhMiningRoomClosedDialog")
                true
            } catch (e: Exception) {
                lastClosedRoomId = null
                Logger2.warn(TAG, "room closed notice failed: ${e.javaClass.simpleName}")
                false
            }
        }
        return false
    }

    // ── mining_state 判断 ──

    /** 房间无终止原因、阶段不为 10，且房间标记为游戏中或状态显示进行中时，视为正在玩。*/
    fun isMiningPlaying(room: DranoLorRoom?): Boolean {
        room ?: return false
        val state = MiningRoomFacade.getRoomState(room.id)
        if (state?.terminalReason != null) return false
        // A phase of 10 counts as not playing even when the room flag says otherwise.
        if (state?.phase == 10) return false
        return room.isJhMiningPlaying() || state?.isInProgress == true
    }

    /** 当前用户是否为挖挖乐玩家。*/
    fun isMiningPlayer(room: DranoLorRoom?): Boolean {
        val selfId = MemberSession.storage.member.member_id
        val state = MiningRoomFacade.getRoomState(room?.id)
        val players = state?.players
        // A non-empty players list alone decides. Only without one does mic_num decide: 2 or 3 is
        // a player, while 1, 0 or no mic info is not.
        if (!players.isNullOrEmpty()) return players.contains(selfId)
        val micNum = room?.getMicStateInfoByMemberId(MemberSession.uid)?.mic_num
        return micNum == 2 || micNum == 3
    }

    // 当前用户是否已上麦（mic_num >= 1）
    private fun hasMicSeat(room: DranoLorRoom?): Boolean =
        (room?.getMicStateInfoByMemberId(MemberSession.uid)?.mic_num ?: 0) >= 1

    // ── 普通退出拦截 ──

    fun interceptExitIfPlaying(
        manager: FragmentManager?,
        room: DranoLorRoom?,
        onConfirmExit: () -> Unit,
    ): Boolean {
        if (!AppInfo.isAnyKnownApp || manager == null ||
            manager.isDestroyed || manager.isStateSaved
        ) return false

        // playing 与 inMic（房主或已上麦）须同时为真才拦截。
        val playing = isMiningPlaying(room)
        val isOwner = room?.checkIsOwner(MemberSession.uid) == true
        val inMic = isOwner || hasMicSeat(room)
        Logger2.info(TAG, "interceptExitIfPlaying playing=$playing inMic=$inMic roomId=${room?.id}")
        // For example, a non-owner with no mic seat gets false even during play, so the caller
        // exits without a dialog.
        if (!(playing && inMic)) return false
        // Only the owner dialog's tag is checked here, so a second call while it is open returns
        // true without opening another.
        if (manager.findFragmentByTag("JhMiningOwnerExitConfirm") != null) return true
        return if (isOwner) {
            DranoLorRoomCommonDialog.newInstance()
                .setTitle("确认退出双人挖挖乐")
                .setContent("退出将关闭房间并结束双方本局游戏，本局收益不发放，确认退出吗？")
                .setLeftText("继续游戏")
                .setRightText("确认退出")
                .setRightListener {
                    // The local playing flag is cleared before the caller's exit callback runs.
                    setJhMiningPlayingLocal(room, false)
                    onConfirmExit()
                }
                .show(manager, "JhMiningOwnerExitConfirm")
            true
        } else {
            JhFishingExitWarningDialog.newInstanceWithDesc(
                "挖挖乐游戏中你退出，予以警告，\n多次退出系统会进行处罚",
                {
                    // An abort is counted only if the user is still a mining player when
                    // confirming.
                    if (isMiningPlayer(room)) bumpLocalDayAbortCnt()
                    setJhMiningPlayingLocal(room, false)
                    onConfirmExit()
                },
            ).show(manager, "JhFishingExitWarningDialog")
            true
        }
    }

    /** 仅在值变化时更新房间的本地挖挖乐游戏中标记并记录日志。*/
    fun setJhMiningPlayingLocal(room: DranoLorRoom?, value: Boolean) {
        room ?: return
        // Unchanged values return early, so nothing is logged.
        if (room.jhMiningPlayingLocal == value) return
        room.jhMiningPlayingLocal = value
        Logger2.info(TAG, "playing -> $value roomId=${room.id} show_type=${room.show_type}")
    }

    // ── 取消累计 ──

    // 按天累计本地退出次数，跨天后从 1 重新计数
    private fun bumpLocalDayAbortCnt() {
        val today = todayDateKey()
        val isSameDay = PrefsHolder.prefs.getString("jh_mining_abort_day", "") == today
        // If the stored day matches today with a count of 2, the new count is 3; any other stored
        // day gives 1.
        val newLocal = if (isSameDay) 1 + PrefsHolder.prefs.getInt("jh_mining_abort_cnt", 0) else 1
        PrefsHolder.prefs.putString("jh_mining_abort_day", today)
        PrefsHolder.prefs.putInt("jh_mining_abort_cnt", newLocal)
        Logger2.info(TAG, "bumpLocalDayAbortCnt day=$today cnt=$newLocal")
    }

    private fun todayDateKey(): String {
        // Yields an eight-digit day key in the device's default time zone, for example 20240105.
        return SimpleDateFormat("yyyyMMdd", Locale.CHINA).format(Date())
    }
}
