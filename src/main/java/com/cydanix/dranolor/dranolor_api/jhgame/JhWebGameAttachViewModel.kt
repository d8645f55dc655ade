/*
 * Attaches a room's web game fragment to a host fragment's container and detaches it again, using
 * one of two paths chosen by isPreloadEnabled(). The child path creates the fragment through the
 * host's childFragmentManager, and the preload path hands attachment to preloadHost. showGame,
 * removeGame and the attachingFlow collector apply changes under stateMutex, and appliedAttach
 * keeps one state from being applied twice. Load progress reaches observers through progressFlow;
 * a watchdog restarted by each loading update either recreates the child fragment once or reports
 * a timeout. bindHost or bindGameContainer must run before showing, or the container lookup fails
 * and the show is skipped.
 */
package com.cydanix.dranolor.dranolor_api.jhgame

import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import logging.Logger2
import com.cydanix.dranolor.dranolor_api.jhgame.preload.JhWebGamePreloadHost
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import dranolor.state.DranoLorState
import app.service.ServiceManager
import app.dranolor.bosom.GameLoadReporter
import app.dranolor.bosom.JhWebGameProgress
import logging.xlog.Logger

/**
 * 同房间 Web 游戏挂载/生命周期通用逻辑。
 */
abstract class JhWebGameAttachViewModel<T : JhLiveWebGameFragment> : ViewModel() {

    companion object {
        /**
         * Milliseconds the watchdog waits after the latest non-visible progress update before it
         * treats the load as stalled.
         */
        private const val LOAD_WATCHDOG_MS = 30_000L
    }

    /**
     * Result of attachViaPreload: Done means attached, Abort stops without any fallback, and
     * NeedEnsure makes the caller go on to scheduling a host.
     */
    enum class AttachResult {
        Done,
        Abort,
        NeedEnsure
    }

    /** 日志 TAG */
    protected abstract val logTag: String

    /** 游戏容器 View 的 ID */
    protected abstract val containerId: Int

    /** 子 Fragment tag */
    protected abstract val fragmentTag: String

    /** 预加载宿主 */
    protected abstract val preloadHost: JhWebGamePreloadHost<T>

    /** 游戏加载上报器 */
    protected abstract val gameLoadReporter: GameLoadReporter

    /**
     * Set by bindHost; supplies childFragmentManager and the fallback view lookup for the
     * container.
     */
    private var hostFragment: Fragment? = null
    /**
     * Cached container; once set, findGameContainer returns it without searching the host view.
     */
    private var boundContainer: ViewGroup? = null

    /**
     * Requested attach state. It is written only under stateMutex, together with appliedAttach.
     */
    private val attachingFlow = MutableStateFlow(false)
    private var isSyncing = false
    /**
     * Last attach state actually applied; null until the first show or remove. The collector skips
     * values equal to it.
     */
    private var appliedAttach: Boolean? = null
    /**
     * Fragment currently shown in either mode. It is cleared on remove, on dropping a stale child,
     * and in onCleared.
     */
    var attachedFragment: T? = null
    /**
     * Fragment this view model created in child mode, used when the tag lookup in the
     * FragmentManager finds nothing.
     */
    private var childFragment: T? = null
    private val stateMutex = Mutex()

    private val progressState = MutableStateFlow(JhWebGameProgress())
    /**
     * Exposes the mutable flow itself, so code outside can also write progress values.
     */
    val progressFlow: MutableStateFlow<JhWebGameProgress> = progressState

    private val nativeUiVisible = MutableStateFlow(true)
    val nativeUiVisibleFlow: StateFlow<Boolean> = nativeUiVisible

    /**
     * True once the single child-mode recreate has been used. It is cleared when the game becomes
     * visible or is removed.
     */
    private var skipRetry = false
    /**
     * Zero means no load is being timed; markLoadStart sets it only from zero.
     */
    private var loadStartMillis = 0L
    private var roomShowReported = false
    private var preloadHit = false
    private var missType: String? = null
    /**
     * At most one watchdog runs; arming cancels the previous job first.
     */
    private var watchdogJob: Job? = null

    abstract fun createGameFragment(roomId: String): T

    protected open fun isPreloadEnabled(): Boolean = preloadHost.isEnabled()

    protected open fun onFragmentDetached(fragment: T) { /* 子类可覆写 */
    }

    /**
     * Applies attach-state changes not already applied by showGame/removeGame. Those callers set
     * appliedAttach inside the same lock, so the later emission sees appliedAttach equal to the
     * value and does nothing.
     */
    init {
        viewModelScope.launch {
            attachingFlow
                .collect { isAttached ->
                    if (isSyncing) return@collect
                    stateMutex.withLock {
                        // Checked again under the lock: the flow may have changed while waiting,
                        // and a stale value must not be applied.
                        if (isAttached != attachingFlow.value || appliedAttach == isAttached) return@withLock
                        appliedAttach = isAttached
                        if (isAttached) showGameInternalLocked() else removeGameInternal()
                    }
                }
        }
    }

    fun bindHost(fragment: Fragment?, gameContainer: ViewGroup? = null) {
        hostFragment = fragment
        if (gameContainer != null) bindGameContainer(gameContainer)
    }

    fun bindGameContainer(container: ViewGroup?) {
        // Rebinding the same instance is ignored, so the log line appears only on a real change.
        if (container == null || boundContainer === container) return
        boundContainer = container
        Logger2.i(logTag, "bindGameContainer w=${container.width} h=${container.height}")
    }

    fun showGame(
        gameContainer: ViewGroup? = null,
        immediate: Boolean = false,
        retry: Boolean = false
    ) {
        if (gameContainer != null) {
            bindGameContainer(gameContainer)
        }
        val host = preloadHost
        // Synchronous path: blocks the calling thread on the mutex so the preloaded host is
        // attached before showGame returns. The retry flag is not used here.
        if (immediate && isPreloadEnabled() && host.canAttachSync()) {
            Logger2.i(logTag, "showGame: sync attach preloaded host")
            runBlocking {
                stateMutex.withLock {
                    isSyncing = true
                    try {
                        if (!attachingFlow.value) attachingFlow.value = true
                        // Marked applied before showing so the collector's later emission of true
                        // is skipped.
                        appliedAttach = true
                        showGameInternalLocked(false)
                    } finally {
                        isSyncing = false
                    }
                }
            }
            return
        }
        // Asynchronous path. The show runs even if attaching was already true, so a repeated call
        // (for example with retry = true) goes through the show logic again.
        viewModelScope.launch {
            stateMutex.withLock {
                if (!attachingFlow.value) {
                    isSyncing = true
                    try {
                        attachingFlow.value = true
                        appliedAttach = true
                    } finally {
                        isSyncing = false
                    }
                }
                showGameInternalLocked(retry)
            }
        }
    }

    /**
     * Both branches tear the game down. When the flag was set, it is cleared first so the
     * collector does not remove a second time.
     */
    fun removeGame() {
        viewModelScope.launch {
            stateMutex.withLock {
                if (!attachingFlow.value) {
                    removeGameInternal()
                } else {
                    isSyncing = true
                    try {
                        attachingFlow.value = false
                        appliedAttach = false
                    } finally {
                        isSyncing = false
                    }
                    removeGameInternal()
                }
            }
        }
    }

    fun cancelWatchdog() {
        watchdogJob?.cancel()
        watchdogJob = null
    }

    /**
     * Records only the first call per load cycle. For example, show at t=1000 and again at t=1200
     * keeps 1000 until resetLoadTiming sets zero.
     */
    fun markLoadStart() {
        if (loadStartMillis > 0L) return
        loadStartMillis = System.currentTimeMillis()
        val host = preloadHost
        // A hit needs preload enabled and the host already loaded. Otherwise computeMissType
        // classifies the miss and may request a rebuild.
        preloadHit = isPreloadEnabled() && host.isPreloadReady()
        missType = if (preloadHit) null else computeMissType()
        roomShowReported = false
    }

    /** 通知当前游戏 Fragment 发送 leave_room */
    protected fun notifyLeaveRoom(caller: String) {
        currentGameFragment()?.notifyLeaveRoomToCocos(caller)
    }

    /**
     * A visible update means the game launched, so the watchdog stops. Any other update restarts
     * the 30 s countdown, so the timeout counts from the latest progress report.
     */
    fun updateGameProgress(progress: Int, visible: Boolean = false) {
        if (visible) skipRetry = false
        if (visible) cancelWatchdog() else armLoadWatchdog()
        viewModelScope.launch {
            progressState.emit(JhWebGameProgress(progress = progress, launched = visible))
        }
    }

    fun updateNativeUiVisible(visible: Boolean, reason: String) {
        // Read only for the log; the emit happens later on viewModelScope.
        val old = nativeUiVisible.value
        Logger2.i(logTag, "nativeUi reason=$reason $old->$visible")
        viewModelScope.launch {
            nativeUiVisible.emit(visible)
        }
    }

    /**
     * Drops view and fragment references so the cleared view model holds no UI objects.
     */
    override fun onCleared() {
        super.onCleared()
        cancelWatchdog()
        hostFragment = null
        attachedFragment = null
        childFragment = null
        boundContainer = null
    }

    private fun armLoadWatchdog() {
        watchdogJob?.cancel()
        watchdogJob = viewModelScope.launch {
            delay(LOAD_WATCHDOG_MS)
            val snap = progressState.value
            // Nothing to do if the game launched or an error was already reported during the wait.
            if (snap.launched || !snap.errorMessage.isNullOrBlank()) return@launch
            Logger2.w(logTag, "load watchdog timeout, progress=${snap.progress}")
            ServiceManager
                .getService(Logger::class.java)
                ?.e(logTag, "加载超时看门狗触发 progress=${snap.progress}")
            // Child mode with the retry unused gets one recreate. Preload mode, or a second
            // timeout, shows the error message.
            if (!isPreloadEnabled() && !skipRetry) {
                reopenChildFmAfterLoadFail()
            } else {
                reportLoadError("加载超时，请退出重进")
            }
        }
    }

    /**
     * 加载失败：非 preload 模式下仅重建一次子 Fragment，稍后重新 show。
     */
    fun reopenChildFmAfterLoadFail() {
        // The decision is made under the lock, but the 800 ms wait runs outside it, so removeGame
        // can take the lock in between.
        viewModelScope.launch {
            val shouldRecreate: Boolean
            stateMutex.withLock {
                if (isPreloadEnabled()) {
                    shouldRecreate = false
                } else if (!skipRetry) {
                    skipRetry = true
                    preloadHost.prepareRecreate()
                    // The count kept by the preload host's child holder is logged below and reset
                    // in removeGameInternal.
                    preloadHost.childHolder().retry().increment()
                    shouldRecreate = true
                    Logger2.i(logTag, "reopenChildFmAfterLoadFail: recreate child fragment retry=${preloadHost.childHolder().retry().getRetryCount()}")
                } else {
                    shouldRecreate = false
                    Logger2.i(logTag, "reopenChildFmAfterLoadFail: already consumed")
                }
            }
            if (!shouldRecreate) return@launch
            updateNativeUiVisible(true, "reopenAfterLoadFail")
            // Progress -1 with visible false also restarts the watchdog for the recreated
            // fragment. Because skipRetry is now true, a second timeout reports an error.
            updateGameProgress(-1, false)
            delay(800)
            stateMutex.withLock {
                // Re-shows only if attach is still requested; a removeGame during the delay
                // cancels the recreate.
                if (attachingFlow.value) showGameViaChildFm(retry = true)
            }
        }
    }

    fun reportLoadError(reason: String) {
        Logger2.w(logTag, "load fail: $reason")
        // The watchdog is stopped so it cannot overwrite the error with a retry or a second error.
        cancelWatchdog()
        viewModelScope.launch {
            // Progress -1 with an error message is the state the watchdog treats as already
            // failed.
            progressState.emit(JhWebGameProgress(progress = -1, launched = false, errorMessage = reason))
        }
    }

    fun reportRoomShow(gameId: String?) {
        // Reports at most once per load cycle, and only after markLoadStart ran.
        if (roomShowReported) return
        if (loadStartMillis <= 0L) return
        roomShowReported = true
        // Example: load started at 10 000 ms and room shown at 12 500 ms gives 2 500 ms. A
        // negative value, from the clock moving back, becomes 0.
        val durationMs = (System.currentTimeMillis() - loadStartMillis).coerceAtLeast(0L)
        gameLoadReporter.reportRoomShow(
            gameId,
            durationMs,
            preloadHit,
            missType
        )
        Logger2.i(
            logTag,
            "roomShow duration=${durationMs}ms preloadHit=$preloadHit missType=$missType gameId=$gameId"
        )
    }

    /**
     * Puts timing back to the not-started state so the next show starts a new measurement.
     */
    protected fun resetLoadTiming() {
        loadStartMillis = 0L
        roomShowReported = false
        preloadHit = false
        missType = null
    }

    /**
     * Expects stateMutex to be held. Timing starts before either path, so preloadHit reflects the
     * host state before attaching.
     */
    private fun showGameInternalLocked(retry: Boolean = false) {
        markLoadStart()
        if (!isPreloadEnabled()) {
            showGameViaChildFm(retry)
        } else {
            showGameViaPreload()
        }
    }

    private fun removeGameInternal() {
        // A fresh attach gets its one child-mode retry again.
        skipRetry = false
        preloadHost.childHolder().retry().reset()
        resetLoadTiming()
        cancelWatchdog()
        updateNativeUiVisible(true, "removeGameInternal")
        if (!isPreloadEnabled()) {
            removeGameViaChildFm()
        } else {
            // In preload mode a leftover child-mode fragment with the same tag would sit in the
            // container, so it is removed too.
            removeStaleChildFmFragment()
            preloadHost.removeGame(reason = "remove_game")
            // The preloaded host is detached only while in the live room; otherwise only the log
            // line is written.
            if (preloadHost.isInLiveRoom()) {
                preloadHost.detachPreloaded()
                Logger2.i(logTag, "removeGameInternal: detached preloaded host")
            } else {
                Logger2.i(logTag, "removeGameInternal: host not in live room")
            }
            attachedFragment = null
            progressState.value = JhWebGameProgress()
        }
    }

    private fun showGameViaChildFm(retry: Boolean) {
        // Resets the preload host before taking the child path.
        preloadHost.resetHost()
        val fm = hostFragment?.childFragmentManager ?: run {
            Logger2.i(logTag, "showGameViaChildFm: childFragmentManager null")
            return
        }
        if (findGameContainer() == null) {
            Logger2.i(logTag, "showGameViaChildFm: gameContainer not found")
            return
        }
        val roomId = DranoLorState.getCurrentRoom()?.id
        if (roomId.isNullOrBlank()) {
            Logger2.i(logTag, "showGameViaChildFm: roomId is null")
            return
        }
        // The FragmentManager's tagged fragment comes first; childFragment covers a fragment whose
        // transaction has not yet been committed.
        val existing = fm.findFragmentByTag(fragmentTag) as? T ?: childFragment
        // Reuse needs no forced retry, an existing view, and no load failure. Any of these failing
        // drops the old fragment and creates a new one.
        val canReuse = !retry &&
            (existing == null || existing.view != null) &&
            (existing == null || !existing.hasLoadFailed())
        if (existing != null && !canReuse) {
            Logger2.i(
                logTag,
                "showGameViaChildFm: drop hash=${existing.hashCode()} force=$retry " +
                    "viewMissing=${existing.view == null} loadFailed=${existing.hasLoadFailed()} " +
                    "added=${existing.isAdded} launched=${existing.hasFinishedGameLoading()}"
            )
            // Subclass hook runs before removal, while the fragment is still attached.
            onFragmentDetached(existing)
            fm.beginTransaction()
                .remove(existing)
                .commitAllowingStateLoss()
            childFragment = null
            attachedFragment = null
        } else if (existing != null) {
            attachedFragment = existing
            // A reused fragment that already finished reports 100 and visible, which stops the
            // watchdog. One that still needs the engine is started instead.
            when {
                existing.hasFinishedGameLoading() -> updateGameProgress(100, true)
                existing.needsGameEngineInit() -> existing.ensurePreloadGameEngineStarted()
            }
            Logger2.i(logTag, "showGameViaChildFm: already attached hash=${existing.hashCode()}")
            return
        }
        // Progress -1 starts the watchdog for the new fragment before it is created.
        updateGameProgress(-1, false)
        val fragment = createGameFragment(roomId)
        // Gives the fragment this view model so it can report progress, errors and room show.
        fragment.bindAttachViewModel(this)
        attachedFragment = fragment
        childFragment = fragment
        // replace clears whatever sits in the container under this view model's container ID.
        fm.beginTransaction()
            .replace(containerId, fragment, fragmentTag)
            .commitAllowingStateLoss()
        Logger2.i(logTag, "showGameViaChildFm: created hash=${fragment.hashCode()} roomId=$roomId")
    }

    private fun showGameViaPreload() {
        val container = findGameContainer() ?: run {
            Logger2.i(logTag, "showGameViaPreload: gameContainer not found")
            return
        }
        val roomId = DranoLorState.getCurrentRoom()?.id
        // Reuse is tried before the room check, so a host already in this container is kept even
        // without a room id.
        if (tryReuseAttached(container, roomId)) return
        if (roomId.isNullOrBlank()) {
            Logger2.i(logTag, "showGameViaPreload: roomId is null")
            return
        }
        // When the host already finished preloading, the loading state is skipped; otherwise
        // progress -1 starts the watchdog.
        val alreadyLaunched = preloadHost.isPreloadReady()
        if (!alreadyLaunched) {
            updateGameProgress(progress = -1)
        }
        removeStaleChildFmFragment()
        // Done and Abort end here. NeedEnsure falls through to an immediate attach if the host can
        // be scheduled, otherwise to a deferred attach.
        when (attachViaPreload(container, roomId, alreadyLaunched)) {
            AttachResult.Done, AttachResult.Abort -> return
            AttachResult.NeedEnsure -> Unit
        }
        if (showGameViaPreloadNoHost(container, roomId)) return
        showGameViaPreloadDeferred(container, roomId)
    }

    /**
     * Succeeds only when the host is already in this container with a non-failed fragment. The
     * fragment then gets the room id and a re-enter notice, plus a visible notice if loading
     * finished.
     */
    private fun tryReuseAttached(gameContainer: ViewGroup, roomId: String?): Boolean {
        val host = preloadHost
        if (!host.isInContainer(gameContainer)) return false
        val fragment = host.currentFragment() ?: return false
        if (fragment.hasLoadFailed()) return false
        attachedFragment = fragment
        if (!roomId.isNullOrBlank()) fragment.updateRoomIdForLiveRoom(roomId)
        fragment.notifyReenterRoomToCocos("showGame alreadyInContainer")
        if (fragment.hasFinishedGameLoading()) fragment.notifyRoomShowVisible()
        return true
    }

    /**
     * The first try requires canAttach. If that fails but the fragment is mid-load, it attaches
     * without that check. Failure there aborts, and no mid-load means NeedEnsure.
     */
    private fun attachViaPreload(
        gameContainer: ViewGroup,
        roomId: String,
        alreadyLaunched: Boolean
    ): AttachResult {
        val host = preloadHost
        if (attachPreloadedHost(gameContainer, roomId, requireCanAttach = true)) {
            if (host.isPreloadReady()) updateGameProgress(progress = 100, visible = true)
            Logger2.i(logTag, "showGameViaPreload: attached fragment=${attachedFragment?.hashCode()} launched=$alreadyLaunched")
            return AttachResult.Done
        }
        val fragment = host.currentFragment()
        val midLoad = fragment?.isPreloadLoadInProgress() == true
        if (!midLoad) return AttachResult.NeedEnsure
        return if (attachPreloadedHost(gameContainer, roomId, requireCanAttach = false)) {
            AttachResult.Done
        } else {
            AttachResult.Abort
        }
    }

    /**
     * False means the caller falls back to showGameViaPreloadDeferred.
     */
    private fun showGameViaPreloadNoHost(gameContainer: ViewGroup, roomId: String): Boolean {
        Logger2.i(logTag, "showGameViaPreload: no preload, ensure/schedule host")
        val host = preloadHost
        if (!host.canScheduleAttach()) return false
        return attachPreloadedHost(gameContainer, roomId, requireCanAttach = true)
    }

    private fun attachPreloadedHost(
        gameContainer: ViewGroup,
        roomId: String,
        requireCanAttach: Boolean
    ): Boolean {
        val host = preloadHost
        if (requireCanAttach && !host.canAttach()) return false
        // Passes this as the game loader provider; on success the host's current fragment becomes
        // attachedFragment.
        if (!host.tryAttach(gameContainer, roomId, this)) return false
        attachedFragment = host.currentFragment()
        removeStaleChildFmFragment()
        return true
    }

    /**
     * Attachment happens later in onAttached. A context rebuild first clears any child-mode
     * fragment that would block the container.
     */
    private fun showGameViaPreloadDeferred(gameContainer: ViewGroup, roomId: String) {
        preloadHost.scheduleAttach(
            gameContainer = gameContainer,
            roomId = roomId,
            gameLoaderProvider = this,
            onContextRebuilt = { removeStaleChildFmFragment() },
            onAttached = { fragment ->
                attachedFragment = fragment
                Logger2.i(logTag, "showGameViaPreload: deferred attached hash=${fragment.hashCode()}")
            }
        )
    }

    /**
     * In preload mode the host's fragment wins. Otherwise the order is attachedFragment, then the
     * tagged child fragment, then childFragment.
     */
    fun currentGameFragment(): T? {
        if (isPreloadEnabled()) {
            preloadHost.currentFragment()?.let { return it }
        }
        return attachedFragment
            ?: (hostFragment?.childFragmentManager?.findFragmentByTag(fragmentTag) as? T)
            ?: childFragment
    }

    /**
     * Branch order matters: a disabled switch is checked first, then a broken or releasing host,
     * which also requests a rebuild as a side effect, then two mid-load cases, then no_host.
     */
    private fun computeMissType(): String {
        val host = preloadHost
        return when {
            !isPreloadEnabled() -> "switch_off"
            host.isBroken() || host.isReleasing() -> {
                host.requestRebuild()
                "fail_rebuild"
            }
            host.currentFragment()?.isPreloadLoadInProgress() == true -> "mid_load"
            // A fragment that has neither finished nor failed counts as mid-load, even if its
            // in-progress flag is not set.
            host.currentFragment()?.let {
                !it.hasFinishedGameLoading() && !it.hasLoadFailed()
            } == true -> "mid_load"
            else -> "no_host"
        }
    }

    protected fun findGameContainer(): ViewGroup? {
        boundContainer?.let { return it }
        // Found containers are cached, so later calls skip the view lookup.
        val container = hostFragment?.view?.findViewById<ViewGroup>(containerId)
        if (container != null) boundContainer = container
        return container
    }

    private fun removeGameViaChildFm() {
        val fm = hostFragment?.childFragmentManager
        val fragment = fm?.findFragmentByTag(fragmentTag) ?: childFragment
        (fragment as? T)?.let { onFragmentDetached(it) }
        if (fm != null && fragment != null) {
            fm.beginTransaction()
                .remove(fragment)
                .commitAllowingStateLoss()
            Logger2.i(logTag, "removeGameViaChildFm: removed hash=${fragment.hashCode()}")
        }
        childFragment = null
        attachedFragment = null
        // Progress is reset directly rather than emitted, so observers see the default state at
        // once.
        progressState.value = JhWebGameProgress()
    }

    private fun removeStaleChildFmFragment() {
        val fm = hostFragment?.childFragmentManager ?: return
        // Falls back to childFragment when the tag is not found. attachedFragment is left
        // unchanged, since in preload mode it points at the host's fragment.
        val stale = fm.findFragmentByTag(fragmentTag) ?: childFragment ?: return
        fm.beginTransaction()
            .remove(stale)
            .commitAllowingStateLoss()
        childFragment = null
        Logger2.i(logTag, "removeStaleChildFmFragment: removed=${stale.hashCode()}")
    }
}
