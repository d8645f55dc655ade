/*
 * Moves one game fragment through IDLE, LOADING, READY, BROKEN and RELEASING. startPreload creates
 * the fragment inside a container added at index 0 of the activity content. The fragment reports
 * back through onPreloadGameLaunched, detachChildFragment and handleChildLoadError. The room side
 * attaches either directly with tryAttach or later through the scheduler, which calls
 * runScheduledAttach. releaseFragment is the one teardown path: it bumps session so holders of an
 * older value can tell the fragment changed. The delayed reopen and scheduled attaches run on the
 * main looper through mainHandler.
 */
package com.cydanix.dranolor.dranolor_api.jhgame.preload

import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import app.dranolor.bosom.RetryHelper
import com.cydanix.dranolor.dranolor_api.jhgame.JhLiveWebGameFragment
import com.cydanix.dranolor.dranolor_api.jhgame.JhWebGameAttachViewModel
import logging.Logger2
import java.lang.ref.WeakReference

/**
 * Keeps one web game fragment loading in the background of the main activity, in a hidden
 * container (id [GamePreloadConfig.preloadContainerId]) parked in the activity's content view.
 * Entering the room moves that container into the room's game container ([tryAttach]); leaving
 * parks it again ([detachPreloaded]), so the game is not loaded twice.
 */
class JhWebGamePreloadHost<T : JhLiveWebGameFragment>(private val config: GamePreloadConfig<T>) {

    /** The retry budget of the game's child fragment, shared with the game's spec. */
    inner class ChildHolder {
        /**
         * Returns the config's single helper, so the retry count carries over across rebuilt
         * fragments until resetPreload clears it.
         */
        fun retry(): RetryHelper = config.retryHelper
    }

    /**
     * RELEASING lasts only while releaseFragment runs, since that method ends in IDLE on the same
     * call.
     */
    private enum class State { IDLE, LOADING, READY, BROKEN, RELEASING }

    private val logTag = config.logTag
    private val mainHandler = Handler(Looper.getMainLooper())
    private val holder = ChildHolder()
    /**
     * The scheduler calls runScheduledAttach whenever a queued attach is due.
     */
    private val scheduler = GameAttachScheduler<T>(logTag, mainHandler) { runScheduledAttach() }
    /**
     * Held weakly so the host does not keep an activity alive. A cleared reference makes
     * createPreloadFragment and parkContainer return without doing anything.
     */
    private var activityRef: WeakReference<FragmentActivity>? = null
    /**
     * Created lazily by ensureContainer. It moves between the activity content and a room's game
     * container and keeps the same view id.
     */
    private var container: FrameLayout? = null
    private var fragment: T? = null
    private var state = State.IDLE
    /**
     * Incremented on every release that has something to release.
     */
    private var session = 0L
    private var inLiveRoom = false
    private var source = ""

    /**
     * A fragment that is still LOADING does not count. Only onPreloadGameLaunched sets READY.
     */
    val isPreloaded: Boolean get() = state == State.READY && fragment != null

    val isLoading: Boolean get() = state == State.LOADING

    fun isEnabled(): Boolean = config.isPreloadSwitchOn()

    fun isPreloadReady(): Boolean = isPreloaded

    fun isBroken(): Boolean = state == State.BROKEN

    fun isReleasing(): Boolean = state == State.RELEASING

    fun isInLiveRoom(): Boolean = inLiveRoom

    fun currentFragment(): T? = fragment

    fun getFragment(): T? = fragment

    fun getPreloadedFragment(): T? = if (isPreloaded) fragment else null

    fun currentPreloadSession(): Long = session

    fun childHolder(): ChildHolder = holder

    fun setSource(source: String) {
        this.source = source
    }

    // ===== activity lifecycle =====

    fun attachActivity(activity: FragmentActivity) {
        // Calling again with the same activity does nothing. A new activity drops the container
        // reference, so the next create builds a container in that activity's content.
        if (activityRef?.get() === activity) return
        activityRef = WeakReference(activity)
        container = null
    }

    fun detachActivity(activity: FragmentActivity) {
        // Only the recorded activity can tear down the host, so a stale activity's destroy
        // callback is ignored.
        if (activityRef?.get() !== activity) return
        releaseFragment("detach_activity")
        (container?.parent as? ViewGroup)?.removeView(container)
        container = null
        activityRef = null
    }

    /** Back in the foreground: starts the preload when the config asks for it and no game is held. */
    fun onActivityStarted(activity: FragmentActivity) {
        attachActivity(activity)
        if (config.requestPreloadOnResumeIfNoHost && fragment == null) startPreload()
    }

    fun onActivityStopped(activity: FragmentActivity) {
        // Only clears queued attaches. The fragment and its state stay as they are.
        if (activityRef?.get() === activity) scheduler.cancelScheduled()
    }

    fun onActivityDestroyed(activity: FragmentActivity) = detachActivity(activity)

    fun resumeOn(activity: FragmentActivity) = onActivityStarted(activity)

    fun showIn(activity: FragmentActivity) = onActivityStarted(activity)

    fun pauseOn(activity: FragmentActivity) = onActivityStopped(activity)

    fun destroyOn(activity: FragmentActivity) = detachActivity(activity)

    // ===== preload =====

    fun preloadFromSource(source: String) {
        this.source = source
        startPreload()
    }

    /** The start gate (e.g. the garden gate) let [source] through: the preload may start now. */
    fun releaseBySource(source: String) = preloadFromSource(source)

    fun startPreload() {
        // Keeps to one fragment at a time and also refuses while a release is in progress.
        if (fragment != null || state == State.RELEASING) return
        if (!isEnabled() || !config.extraCanStartPreload()) return
        // A deferred source creates nothing now. releaseBySource later calls startPreload again,
        // which asks the gate once more.
        if (!config.passOrDeferStart(source)) {
            Logger2.i(logTag, "startPreload deferred source=$source")
            return
        }
        createPreloadFragment()
    }

    fun stopPreload() = releaseFragment("stop")

    fun cancelPreload() = releaseFragment("cancel")

    fun resetPreload() {
        releaseFragment("reset")
        // Clearing the retry count lets a later load failure reopen the game again.
        config.retryHelper.reset()
    }

    /** Preload is off for this room: the game runs as the room's own child fragment, so nothing is held here. */
    fun resetHost() {
        // When IDLE with no fragment, this skips even the scheduler reset that releaseFragment
        // would do.
        if (fragment != null || state != State.IDLE) releaseFragment("reset_host")
    }

    fun prepareRecreate() {
        // Clears the scheduler but keeps the fragment and the container.
        scheduler.reset()
    }

    fun requestRebuild() {
        Logger2.i(logTag, "requestRebuild state=$state")
        releaseFragment("rebuild")
        startPreload()
    }

    private fun createPreloadFragment() {
        val activity = activityRef?.get() ?: return
        val fm = activity.supportFragmentManager
        // Returns without changing state when no commit is possible, so a later startPreload can
        // try again.
        if (activity.isFinishing || fm.isStateSaved || fm.isDestroyed) return
        config.ensureInitializedExtra()
        val box = ensureContainer(activity) ?: return
        val created = config.createFragment()
        // The fragment and LOADING are set before the commit, so a startPreload re-entered during
        // the transaction sees a fragment and stops.
        fragment = created
        state = State.LOADING
        fm.beginTransaction().replace(box.id, created, config.fragmentTag).commitAllowingStateLoss()
        Logger2.i(logTag, "startPreload source=$source hash=${created.hashCode()}")
    }

    private fun ensureContainer(activity: FragmentActivity): FrameLayout? {
        container?.let { return it }
        val content = activity.findViewById<ViewGroup>(android.R.id.content) ?: return null
        val box = FrameLayout(activity).apply {
            id = config.preloadContainerId
            visibility = View.INVISIBLE
        }
        // Index 0 puts the box beneath the activity's other content. INVISIBLE, unlike GONE, still
        // measures and lays it out.
        content.addView(box, 0, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        container = box
        return box
    }

    private fun parkContainer() {
        val box = container ?: return
        val content = activityRef?.get()?.findViewById<ViewGroup>(android.R.id.content) ?: return
        // Already parked: nothing to move.
        if (box.parent === content) return
        (box.parent as? ViewGroup)?.removeView(box)
        // Hidden again because tryAttach made it VISIBLE.
        box.visibility = View.INVISIBLE
        content.addView(box, 0, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
    }

    private fun releaseFragment(reason: String) {
        val f = fragment
        // Queued attaches are dropped even when there is nothing to release.
        scheduler.reset()
        if (f == null && state == State.IDLE) return
        state = State.RELEASING
        Logger2.i(logTag, "release reason=$reason hash=${f?.hashCode()}")
        // The fragment is cleared before the teardown, so its late detachChildFragment or
        // handleChildLoadError calls fail their identity checks and are ignored.
        fragment = null
        session++
        if (f != null) {
            f.tearDownForLogout()
            // The remove transaction runs only while the fragment is still added and its manager
            // is not destroyed.
            if (f.isAdded && !f.parentFragmentManager.isDestroyed) {
                f.parentFragmentManager.beginTransaction().remove(f).commitAllowingStateLoss()
            }
        }
        inLiveRoom = false
        parkContainer()
        state = State.IDLE
    }

    // ===== callbacks from the preloaded fragment =====

    /** A new preload fragment is being created: it starts a fresh load. */
    fun prepareForNewChildFragment() {
        // A release in progress keeps priority over a fresh load.
        if (state != State.RELEASING) state = State.LOADING
    }

    fun onPreloadGameLaunched() {
        state = State.READY
        config.onGameLaunched()
        // READY lets canAttachSync pass, and a pending scheduled attach can run now.
        scheduler.scheduleIfAlive()
    }

    fun detachChildFragment(hash: Int) {
        // The hash check ignores detaches from a fragment the host has already replaced.
        if (fragment?.hashCode() != hash) return
        fragment = null
        inLiveRoom = false
        if (state != State.RELEASING) state = State.IDLE
    }

    /**
     * The preloaded game failed to load. A retryable failure rebuilds it once after
     * [GamePreloadConfig.downloadFailReopenDelayMs]; an attached room then gets it again.
     */
    fun handleChildLoadError(
        failed: JhLiveWebGameFragment,
        reason: String,
        viewModel: JhWebGameAttachViewModel<*>?,
        isRetryable: Boolean
    ) {
        // Failures from a fragment that is no longer current are ignored.
        if (failed !== fragment) return
        state = State.BROKEN
        val retry = holder.retry()
        // With MAX_REOPEN = 1, the first retryable failure (count 0) reopens the game and raises
        // the count to 1. The next failure (count 1) only reports the error.
        if (!isRetryable || retry.getRetryCount() >= MAX_REOPEN) {
            Logger2.w(logTag, "preload load fail, no reopen: $reason retry=${retry.getRetryCount()}")
            viewModel?.reportLoadError(reason)
            return
        }
        retry.increment()
        // Captured now because releaseFragment clears inLiveRoom before the reattach check runs.
        val wasInRoom = inLiveRoom
        mainHandler.postDelayed({
            // Skipped if the host was released, relaunched or rebuilt during the delay, which
            // means state is no longer BROKEN.
            if (state != State.BROKEN) return@postDelayed
            releaseFragment("reopen_after_fail")
            startPreload()
            if (wasInRoom) {
                config.sendReattachRequest()
                viewModel?.showGame(retry = true)
            }
        }, config.downloadFailReopenDelayMs)
    }

    // ===== attach to the live room =====

    fun canAttach(): Boolean {
        val f = fragment ?: return false
        // Also requires the fragment to be added, which a freshly committed replace may not yet
        // be.
        return isEnabled() && container != null && f.isAdded && state != State.BROKEN && state != State.RELEASING
    }

    /**
     * Unlike canAttach, this also requires the game to have launched.
     */
    fun canAttachSync(): Boolean = canAttach() && isPreloaded

    fun canScheduleAttach(): Boolean = isEnabled() && activityRef?.get() != null && state != State.RELEASING

    fun isInContainer(gameContainer: ViewGroup): Boolean = container != null && container?.parent === gameContainer

    fun tryAttach(gameContainer: ViewGroup, roomId: String, viewModel: JhWebGameAttachViewModel<*>): Boolean {
        if (!canAttach()) return false
        val f = fragment ?: return false
        val box = container ?: return false
        // Moves the box only when it is not already in this room's container.
        if (box.parent !== gameContainer) {
            (box.parent as? ViewGroup)?.removeView(box)
            gameContainer.addView(box, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        }
        box.visibility = View.VISIBLE
        // The config hook runs first, then the room's view model and id are bound before the
        // fragment is told it is on screen.
        config.onEnsureContainerMoved(f)
        f.bindAttachViewModel(viewModel)
        f.updateRoomIdForLiveRoom(roomId)
        f.notifyDisplayingInLiveRoom(true)
        inLiveRoom = true
        Logger2.i(logTag, "attached hash=${f.hashCode()} roomId=$roomId")
        return true
    }

    fun scheduleAttach(
        gameContainer: ViewGroup,
        roomId: String,
        gameLoaderProvider: JhWebGameAttachViewModel<*>,
        onContextRebuilt: () -> Unit,
        onAttached: (T) -> Unit
    ) {
        // Starts a load first, so the scheduler has a fragment to wait for.
        if (fragment == null) startPreload()
        scheduler.scheduleEnsureAndAttach(gameContainer, roomId, gameLoaderProvider, onContextRebuilt, onAttached)
    }

    private fun runScheduledAttach() {
        // Nothing queued means there is nothing to attach.
        val pending = scheduler.pendingSnapshot() ?: return
        if (fragment == null) startPreload()
        if (tryAttach(pending.gameContainer, pending.roomId, pending.viewModel)) {
            // Runs only after a successful attach. The pending entry is then completed with the
            // current fragment.
            pending.removeStaleChildFm()
            scheduler.completePending(fragment)
        } else {
            // The reason is passed to the scheduler with the retry.
            scheduler.scheduleRetry(if (fragment == null) "no_host" else "not_attachable state=$state")
        }
    }

    /** Leaving the room: the game goes back to its parked container and keeps running there. */
    fun detachPreloaded() {
        val f = fragment
        // The fragment keeps its state here, so a later tryAttach can show it again without
        // reloading.
        parkContainer()
        inLiveRoom = false
        if (f != null) {
            f.notifyDisplayingInLiveRoom(false)
            f.bindAttachViewModel(null)
            config.onParkHost(f)
        }
    }

    fun removeGame(reason: String) {
        scheduler.reset()
        // Tells the game to leave the room but keeps the fragment and its container.
        fragment?.notifyLeaveRoomToCocos(reason)
    }

    companion object {
        /**
         * The number of automatic reopens allowed before resetPreload clears the count.
         */
        private const val MAX_REOPEN = 1
    }
}
