/*
 * Drives the mining web game's room loading on top of the shared web-game attach view model: it
 * decides whether to reuse a preloaded game fragment, tracks each room load attempt in a state
 * flow, and forwards room events to the current fragment. For the current room token, a load first
 * waits with an empty attempt id, then waits again under a newly issued attempt id once the
 * session protocol is ready. It ends as done or as an error when the game reports back or a
 * timeout fires. Delayed jobs guard the waiting stages, and each job and callback checks the token
 * and attempt id first, so stale results are dropped.
 */
package com.cydanix.dranolor.dranolor_api.mining

import android.view.ViewGroup
import androidx.lifecycle.viewModelScope
import com.cydanix.feature.common.bean.bean.dranolor.DranoLorRoom
import com.cydanix.dranolor.dranolor_api.DranolorApiConstants
import com.cydanix.dranolor.dranolor_api.bean.PublicLiveChatMsgBean
import com.cydanix.dranolor.dranolor_api.jhgame.JhWebGameAttachViewModel
import com.cydanix.dranolor.dranolor_api.jhgame.preload.JhWebGamePreloadHost
import java.util.ArrayList
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import dranolor.state.DranoLorState
import logging.Logger2
import app.mining.preload.CyrerexMiningPreloader
import app.mining2.JhMiningGameConfig
import com.mltech.cyrerex.R
import app.mining2.JhMiningRoomHelper
import org.json.JSONObject
import app.dranolor.bosom.GameLoadReporter
import app.dranolor.bosom.JhWebGameProgress

class JhMiningGameViewModel : JhWebGameAttachViewModel<CyrerexMiningGameFragment>() {

    override val fragmentTag: String = "CyrerexMiningGameFragment"
    val gameType: Int = DranolorApiConstants.miningGameType
    override val containerId: Int = R.id.mining_game_container
    override val logTag: String
        get() = "JhMiningGameViewModel"
    override val gameLoadReporter: GameLoadReporter = JhMiningGameConfig.tag
    override val preloadHost: JhWebGamePreloadHost<CyrerexMiningGameFragment>
        get() = CyrerexMiningPreloader.host

    /**
     * One room load attempt. An empty attemptId with waiting set means the engine is starting and
     * no session request has been issued yet. The default instance, with a null token, means no
     * load is tracked.
     */
    data class RoomLoadState(
        val token: RoomTokenManager.RoomToken? = null,
        val attemptId: String = "0",
        val waiting: Boolean = false,
        val error: Boolean = false,
        val isResume: Boolean = false,
    ) {
        override fun toString(): String {
            return "RoomLoad(token=$token, attemptId=$attemptId, " +
                    "waiting=$waiting, error=$error, isResume=$isResume)"
        }
    }

    val roomLoadState = MutableStateFlow(RoomLoadState())

    /**
     * Caches the preload decision per room token, so selectPreload only re-evaluates the fragment
     * when the token changes.
     */
    private var preloadToken: RoomTokenManager.RoomToken? = null
    private var preloadSelected = false
    /**
     * Reading this property runs selectPreload, which resets the load state whenever the room
     * token has changed.
     */
    val hasSelectedPreload: Boolean
        get() = selectPreload()
    override fun isPreloadEnabled(): Boolean = selectPreload()

    /**
     * Returns false when there is no current token. For a cached token it still re-checks memory
     * on every call, so a drop in memory turns preloading off. Example: memory is sufficient and a
     * preloaded fragment has loaded but lacks the session protocol. Then selected = true && (false
     * || false) = false, and the reason is "protocol_unavailable".
     */
    fun selectPreload(): Boolean {
        val token = RoomTokenManager.findCurrentToken() ?: return false
        if (token == preloadToken) return preloadSelected && CyrerexMiningPreloader.isMemorySufficient()
        val preloader = CyrerexMiningPreloader
        val fragment = preloader.getFragment()
        preloadToken = token
        val allowPreload = preloader.isMemorySufficient()
        val loaded = fragment?.hasFinishedGameLoading() == true
        val hasProtocol = fragment?.hasRoomSessionProtocol() == true
        preloadSelected = allowPreload && (!loaded || hasProtocol)
        val reason = when {
            !allowPreload -> "switch_off"
            fragment == null -> "create_reusable_host"
            fragment.hasLoadFailed() -> "rebuild_failed_host"
            !loaded -> "attach_loading_host"
            !hasProtocol -> "protocol_unavailable"
            else -> "preload_ready"
        }
        Logger2.log(
            logTag,
            "preload selection reason=$reason selected=$preloadSelected switchOn=$allowPreload " +
                    "fragment=${fragment?.hashCode()} launched=$loaded protocol=$hasProtocol " +
                    "added=${fragment?.isAdded} viewPresent=${fragment?.view != null} " +
                    "epoch=${token.roomEpoch} ${preloader.describeState()}"
        )
        // A new token invalidates the protocol flag and any attempt from the previous room.
        protocolReady = false
        roomLoadState.value = RoomLoadState()
        return preloadSelected && CyrerexMiningPreloader.isMemorySufficient()
    }

    fun beginRoomLoad() {
        val token = RoomTokenManager.findCurrentToken() ?: return
        // The same token is already tracked, so an attempt in flight is not restarted.
        if (roomLoadState.value.token == token) return
        engineLaunchJob?.cancel()
        launchedToken = null
        roomLoadState.value = RoomLoadState(token = token, attemptId = "", waiting = true)
    }

    private var protocolReady = false
    private var prepareSessionJob: Job? = null
    private var engineLaunchJob: Job? = null
    private var launchedToken: RoomTokenManager.RoomToken? = null

    /**
     * Runs only once per token, and only while waiting without an attempt id. If the session
     * protocol is still not ready after 3 seconds, a preloaded host falls back to a fresh launch
     * in the container. Otherwise the waiting flag is just cleared.
     */
    fun onEngineLaunched() {
        val state = roomLoadState.value
        val token = state.token ?: return
        if (!state.waiting || state.attemptId.isNotEmpty() || launchedToken == token) return
        launchedToken = token
        engineLaunchJob?.cancel()
        engineLaunchJob = viewModelScope.launch {
            delay(3000)
            val current = roomLoadState.value
            // Skips the fallback if the room changed, an attempt was issued, or the protocol
            // arrived during the delay.
            if (!RoomTokenManager.isCurrent(token) || current.token != token ||
                !current.waiting || current.attemptId.isNotEmpty() || protocolReady
            ) return@launch
            if (preloadSelected) {
                val container = findGameContainer()
                if (container != null) {
                    launchGameInContainer(container)
                } else {
                    reportLoadError("游戏容器不可用，请重试")
                }
            } else {
                roomLoadState.value = RoomLoadState(token = token, attemptId = "")
            }
        }
    }

    /**
     * Needs protocolReady. It does nothing while the same token already has an issued attempt id,
     * so callers that want a new attempt reset the state first.
     */
    fun prepareRoomSession(isResume: Boolean = false) {
        val token = RoomTokenManager.findCurrentToken() ?: return
        val state = roomLoadState.value
        if (!protocolReady || (token == state.token && state.attemptId.isNotEmpty())) return
        val attemptId = RoomTokenManager.nextRequestId()
        roomLoadState.value = RoomLoadState(token = token, attemptId = attemptId, waiting = true, isResume = isResume)
        prepareSessionJob?.cancel()
        // Mark the attempt as failed if it is still pending after the timeout
        prepareSessionJob = viewModelScope.launch {
            delay(15_000)
            // Compares the whole state, so any completion, new attempt or reset within 15 seconds
            // leaves the result unchanged.
            if (RoomTokenManager.isCurrent(token) &&
                roomLoadState.value == RoomLoadState(
                    token = token,
                    attemptId = attemptId,
                    waiting = true,
                    isResume = isResume,
                )
            ) roomLoadState.value = RoomLoadState(
                token = token,
                attemptId = attemptId,
                error = true,
                isResume = isResume,
            )
        }
    }

    /**
     * Re-requests the session only after a finished, error-free attempt for the current token. The
     * state is cleared first so that prepareRoomSession's same-token guard lets the new attempt
     * through.
     */
    fun tryResumeRoomSession() {
        val state = roomLoadState.value
        if (protocolReady && !state.waiting && !state.error &&
            state.token == RoomTokenManager.findCurrentToken() && state.attemptId.isNotEmpty()
        ) {
            roomLoadState.value = RoomLoadState()
            prepareRoomSession(isResume = true)
        }
    }

    /**
     * Cancels the engine fallback timer, since the protocol arrived in time.
     */
    fun onRoomSessionProtocolReady() {
        val fragment = currentGameFragment() ?: return
        if (!fragment.hasRoomSessionProtocol()) return
        protocolReady = true
        engineLaunchJob?.cancel()
        prepareRoomSession()
    }

    fun getAttemptId() = roomLoadState.value.attemptId
    /**
     * Accepts a result only if room id, epoch and attempt id all match the waiting attempt, and
     * returns false otherwise. On success the 15-second timeout is cancelled and isResume is kept.
     */
    fun completeRoomLoad(
        roomId: String,
        epoch: String,
        attemptId: String,
        success: Boolean,
    ): Boolean {
        val token = RoomTokenManager.findCurrentToken() ?: return false
        if (token.roomId != roomId || token.roomEpoch != epoch ||
            roomLoadState.value.token != token ||
            roomLoadState.value.attemptId != attemptId || !roomLoadState.value.waiting
        ) return false
        prepareSessionJob?.cancel()
        roomLoadState.value = RoomLoadState(
            token = token,
            attemptId = attemptId,
            error = !success,
            isResume = roomLoadState.value.isResume,
        )
        return true
    }

    /**
     * Stops any running preload before creating a fresh fragment bound to this view model.
     */
    override fun createGameFragment(roomId: String): CyrerexMiningGameFragment {
        val preloader = CyrerexMiningPreloader
        if (preloader.isPreloaded()) preloader.stopPreload()
        return CyrerexMiningGameFragment.createFragment(roomId).apply { bindViewModel(this@JhMiningGameViewModel) }
    }

    /**
     * Tells the game it left the room and clears the local playing flag for the current room.
     */
    override fun onFragmentDetached(fragment: CyrerexMiningGameFragment) {
        fragment.notifyMiningLeaveRoomToCocos("showGame.recreate")
        JhMiningRoomHelper.setJhMiningPlayingLocal(DranoLorState.currentRoom, false)
    }

    fun onMiningPageResumed() {
        val fragment = currentGameFragment() ?: return
        // Only resumes once the fragment is attached, fully loaded and bound to the game engine.
        if (fragment.isAdded && fragment.hasFinishedGameLoading() && fragment.hasBoundGameEngine()) {
            tryResumeRoomSession()
            fragment.notifyMiningPageResumed()
        }
    }

    fun onMiningPageHidden() {
        // This and the following forwarders are no-ops when no game fragment is current.
        currentGameFragment()?.notifyMiningPageHidden()
    }

    fun onGameSummonState(summonId: String?, state: String, startTime: Long, expireTime: Long) {
        currentGameFragment()?.pushGameSummonState(summonId, state, startTime, expireTime)
    }

    fun onMicRelationChanged() {
        currentGameFragment()?.notifyMicRelationChanged()
    }

    fun onTicketBalanceChanged(packageInfoJson: String?) {
        currentGameFragment()?.notifyTicketBalanceChanged(packageInfoJson)
    }

    fun onFindGuestState(state: JSONObject) {
        currentGameFragment()?.pushFindGuestState(state)
    }

    fun onMiningRoomTopSync(room: DranoLorRoom?) {
        currentGameFragment()?.pushMiningRoomTopSync(room)
    }

    fun onUserSpeakChanged(speakIds: ArrayList<String>) {
        val fragment = currentGameFragment() ?: return
        // Speaker updates also require an attached fragment with a bound engine.
        if (fragment.isAdded && fragment.hasBoundGameEngine()) fragment.notifyUserSpeakChanged(speakIds)
    }

    fun onRoomChatMessage(message: PublicLiveChatMsgBean) {
        currentGameFragment()?.pushRoomChatMessage(message)
    }

    fun refreshRoomChat() {
        currentGameFragment()?.refreshRoomChat()
    }

    fun clearRoomChat() {
        currentGameFragment()?.clearRoomChat()
    }

    fun onRoomSideEntries(payload: JSONObject) {
        currentGameFragment()?.pushRoomSideEntries(payload)
    }

    /**
     * Records the current token with preloadSelected false, so selectPreload keeps returning false
     * for this room. It then clears every pending job and state, which lets beginRoomLoad start
     * tracking the token again.
     */
    fun launchGameInContainer(gameContainer: ViewGroup) {
        val token = RoomTokenManager.findCurrentToken() ?: return
        preloadToken = token
        preloadSelected = false
        protocolReady = false
        prepareSessionJob?.cancel()
        engineLaunchJob?.cancel()
        launchedToken = null
        roomLoadState.value = RoomLoadState()
        updateGameProgress(JhWebGameProgress().progress)
        beginRoomLoad()
        showGame(gameContainer = gameContainer, retry = true)
    }

    /**
     * Clears the state so prepareRoomSession issues a new attempt id, keeping the previous
     * isResume flag, then re-runs the page-resume checks.
     */
    fun resumeRoomLoad() {
        val isResume = roomLoadState.value.isResume
        roomLoadState.value = RoomLoadState()
        prepareRoomSession(isResume = isResume)
        onMiningPageResumed()
    }
}
