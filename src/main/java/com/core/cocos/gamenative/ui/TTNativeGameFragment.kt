/*
 * Hosts a native Cocos game inside an Android fragment and drives its loading, reuse and teardown
 * through the shared TTGameLoader and TTGameBridge singletons. onCreate reads the game, room,
 * scene and cache settings from the arguments and registers this fragment on the bridge.
 * onCreateView builds or reuses the root view and then calls ensureNativeGameLoaded, which waits
 * for a measurable container, reloads, reattaches or starts a fresh load. Bridge callbacks flow
 * back into the fragment: onGameLaunch reports load timing and marks the game launched, which
 * enables visibility notifications and outbound events. In cache mode the game outlives the view
 * and is unloaded in onDestroy; otherwise onDestroyView unloads it.
 */
package com.core.cocos.gamenative.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import com.core.cocos.gamelib.CocosSDKFragment
import com.core.cocos.gamelib.TTGameBridge
import com.core.cocos.gamelib.TTGameConfig
import com.core.cocos.gamelib.TTGameLoader
import com.core.cocos.gamelib.bridge.IGameErrorListener
import com.core.cocos.gamelib.bridge.IGameEventListener
import com.core.cocos.gamelib.bridge.IGameProvider
import com.core.cocos.gamelib.interfaces.IGameFatalErrorListener
import com.core.cocos.gamelib.interfaces.IGameLoadProcess
import com.daltavia.core.uikit.containers.BaseFragment
import app.elnevex.GameActionTracker
import task.TaskRunner
import app.domain2.DomainWhitelist
import app.kit.AppRestarter
import logging.Logger2
import app.httpdns.DnsManager
import app.auth.HttpClientManager
import app.env.AppInfo
import app.session2.MemberSession
import org.json.JSONObject

/**
 * Open so that a subclass can supply its own layout through createGameRootView and
 * resolveGameContainer, and can react to loader stages through the onEngine* hooks.
 */
open class TTNativeGameFragment : BaseFragment(true), IGameProvider, IGameEventListener,
    IGameErrorListener {
    /**
     * Saved in onSaveInstanceState and restored in onCreate, so the container keeps one view id
     * across recreation; a new id is generated only when no saved id is available.
     */
    private var gameContainerId = View.NO_ID
    @Volatile var isGameLaunched = false
    /**
     * When this is true at the time onGameLaunch fires, the gameLaunched tracking event is
     * skipped; onGameStartLaunch and resetLoadTiming clear it.
     */
    var discardLoadTimingByBackground = false

    /** 等待游戏容器可测量后再加载 */
    private var loadDeferredWaitingLayout = false
    /** 加载时游戏容器宽或高为 0，容器可测量后需重新加载 */
    private var loadedWhileContainerSizeZero = false
    /**
     * Remembers the firstLoad argument of a deferred load, so the layout listener and
     * refreshNativeGameSurfaceIfNeeded pass the same value back into ensureNativeGameLoaded.
     */
    private var deferLayoutLoadFirstLoad = false
    /**
     * Keeps at most one global layout listener registered at a time; it is cleared when the
     * listener fires and in onDestroyView.
     */
    private var layoutLoadListenerAttached = false
    /**
     * Every access goes through getInstance, so all fragments share the same bridge.
     */
    val bridge: TTGameBridge get() = TTGameBridge.getInstance()
    private var rootView: FrameLayout? = null
    private var gameContainer: FrameLayout? = null
    /**
     * Set by loadNativeGame and cleared by markGameLaunched, onGameError, unloadNativeGame and
     * both destroy callbacks.
     */
    @Volatile var nativeGameLoadInFlight = false  // 原生游戏 load 未完成时，避免重复加载

    /**
     * A value of 0 means no timing cycle is running.
     */
    private var gameLoadStartTimeMs: Long = 0L
    private var hasReportedLoadComplete = false

    var mGameId: String? = null

    var mRoomId: String? = null

    var mSceneId: String = DEFAULT_SCENE_ID

    /**
     * Restore a same-type native child fragment from cached view state instead of forcing a reload.
     */
    var mEnableCacheLoadState: Boolean = false

    /**
     * Starts the clock only when no cycle is running, so a second load before launch keeps the
     * first start time. For example, a start at 1000 ms and onGameLaunch at 3500 ms report a
     * duration of 2500.
     */
    open fun onGameStartLaunch() {
        if (gameLoadStartTimeMs <= 0L) {
            gameLoadStartTimeMs = System.currentTimeMillis()
            hasReportedLoadComplete = false
            discardLoadTimingByBackground = false

            GameActionTracker.instance.apmCommonGameAction("tt_native", mGameId, "gameStartLaunch")
        }
    }

    /**
     * Only the first onGameLaunch in a timing cycle reports; the flag stays set until
     * onGameStartLaunch or resetLoadTiming clears it.
     */
    private fun reportLoadCompleteIfNeeded() {
        if (hasReportedLoadComplete) return
        hasReportedLoadComplete = true
        val discardLoadTiming = discardLoadTimingByBackground

        // If no start time was recorded, the duration falls back to 0 and only a warning is
        // logged.
        val duration = if (gameLoadStartTimeMs > 0) {
            System.currentTimeMillis() - gameLoadStartTimeMs
        } else {
            TaskRunner.execute { Logger2.w(TAG, "reportLoadCompleteIfNeeded: gameLoadStartTimeMs not set, duration=0") }
            0L
        }

        if (!discardLoadTiming) {
            GameActionTracker.instance.apmCommonGameAction("tt_native", mGameId, "gameLaunched") {
                put("duration", duration.toString())
                put("is_downloaded", "false")
            }
        }

        // Clearing the start time lets the next loadNativeGame open a fresh timing cycle.
        gameLoadStartTimeMs = 0L
    }

    /**
     * Used by onGameError so that a failed load leaves no stale start time or report flag behind.
     */
    private fun resetLoadTiming() {
        gameLoadStartTimeMs = 0L
        hasReportedLoadComplete = false
        discardLoadTimingByBackground = false
    }

    companion object {
        private const val TAG = "TTNativeGameFragment"
        private const val KEY_CONTAINER_ID = "tt_native_game_container_id"
        private const val COCOS_FRAGMENT_TAG = "tt_game_cocos_fragment"
        /**
         * A single shared listener, installed on the loader in every onCreate; it restarts the
         * whole application when the loader reports a fatal native error.
         */
        private val nativeFatalErrorListener = IGameFatalErrorListener { message ->
            Logger2.e(TAG, "native runtime requires process restart: $message")
            AppRestarter.restartApplication(AppInfo.requireContext())
        }

        const val KEY_GAME_ID = "game_id"
        const val KEY_ROOM_ID = "room_id"
        const val KEY_SCENE_ID = "scene_id"
        const val KEY_ENABLE_CACHE_LOAD = "enable_cache_load_state"
        const val DEFAULT_SCENE_ID = "main"
        const val DEFAULT_ROOM_ID = "10000"
    }

    /**
     * Routes the bridge's data requests (user, room and round info), game events and errors to
     * this fragment.
     */
    private fun setupBridge() {
        bridge.setProvider(this)
        bridge.setEventListener(this)
        bridge.setErrorListener(this)
    }

    /**
     * The default root is a full-size FrameLayout; because resolveGameContainer returns the root,
     * the root itself hosts the game.
     */
    open fun createGameRootView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): FrameLayout {
        return FrameLayout(inflater.context).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        }
    }

    open fun resolveGameContainer(root: FrameLayout): FrameLayout {
        return root
    }

    /**
     * Turns a NullPointerException from an override that cannot find its container into null,
     * which onCreateView treats as a stale cached root and rebuilds.
     */
    open fun resolveGameContainerOrNull(root: FrameLayout): FrameLayout? {
        return try {
            resolveGameContainer(root)
        } catch (e: NullPointerException) {
            null
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        TTGameLoader.getInstance().setFatalErrorListener(nativeFatalErrorListener)
        super.onCreate(savedInstanceState)
        // When there is no saved state, a new id is generated; otherwise the saved id is reused
        // unless it equals NO_ID.
        gameContainerId = savedInstanceState?.getInt(KEY_CONTAINER_ID)
            ?.takeIf { it != View.NO_ID }
            ?: View.generateViewId()
        mGameId = arguments?.getString(KEY_GAME_ID)
        mRoomId = arguments?.getString(KEY_ROOM_ID)
        mSceneId = arguments?.getString(KEY_SCENE_ID) ?: DEFAULT_SCENE_ID
        // The cache mode flag defaults to false when there are no arguments or the key is missing.
        mEnableCacheLoadState = arguments?.getBoolean(KEY_ENABLE_CACHE_LOAD, false) ?: false
        setupBridge()
        Logger2.d(TAG, "onCreate gameId=$mGameId roomId=$mRoomId")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // isFirstLoad is true only when the root view is built during this call.
        var isFirstLoad = false
        // In cache mode rootView can survive onDestroyView while the Cocos child still holds its
        // view, so this call may reuse it.
        if (rootView == null) {
            rootView = createGameRootView(inflater, container, savedInstanceState)
            isFirstLoad = true
        }

        gameContainer = resolveGameContainerOrNull(rootView!!)
        // A cached root whose container cannot be resolved is discarded and built again, which
        // also counts as a first load.
        if (gameContainer == null) {
            Logger2.w(TAG, "cached rootView invalid, recreating")
            rootView = createGameRootView(inflater, container, savedInstanceState)
            isFirstLoad = true
            gameContainer = resolveGameContainerOrNull(rootView!!)
        }
        // Assigns the stable id only when the layout gave the container none.
        if (gameContainer?.id == View.NO_ID) {
            gameContainer?.id = gameContainerId
        }

        // 缓存优先：同类型 fragment 切换时直接复用原生游戏，避免重复加载
        if (!mEnableCacheLoadState || needsNativeGameReload()) {
            // With cache mode off this runs on every view creation; with cache mode on it runs
            // only when the Cocos child view is missing, destroyed, detached or parented
            // elsewhere.
            ensureNativeGameLoaded(isFirstLoad)
        }

        return rootView!!
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Logger2.i(TAG, "onViewCreated")
    }

    /**
     * Records the deferral even when a listener is already attached, because the listener reads
     * deferLayoutLoadFirstLoad only when it fires.
     */
    private fun deferLoadUntilContainerLaidOut(firstLoad: Boolean) {
        val container = gameContainer ?: return
        deferLayoutLoadFirstLoad = firstLoad
        loadDeferredWaitingLayout = true
        if (layoutLoadListenerAttached) return
        layoutLoadListenerAttached = true
        container.viewTreeObserver.addOnGlobalLayoutListener(
            object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    // Layout passes that leave the container detached or zero-sized keep the
                    // listener registered.
                    if (!isGameContainerMeasurable()) return
                    // The listener is removed before loading so that it runs at most once per
                    // deferral.
                    container.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    layoutLoadListenerAttached = false
                    loadDeferredWaitingLayout = false
                    ensureNativeGameLoaded(deferLayoutLoadFirstLoad)
                }
            }
        )
    }

    override fun onResume() {
        super.onResume()

        Logger2.i(TAG, "onResume")
        // This is forwarded to the bridge only when the game has launched; otherwise
        // markGameLaunched sends the visible signal on launch if the fragment is resumed.
        notifyPageVisible(true)
    }

    private fun ensureNativeGameLoaded(firstLoad: Boolean) {
        // The checks run in order: a load in flight, an unmeasurable container that defers, a
        // stale zero-size load, then a reattach or a fresh load.
        if (nativeGameLoadInFlight) return

        // A null container is not deferred; the call falls through, and loadNativeGame returns
        // early.
        if (gameContainer != null && !isGameContainerMeasurable()) {
            deferLoadUntilContainerLaidOut(firstLoad)
            return
        }

        // 曾在 0×0 容器上 load 过时，需先卸载再重新加载
        if (loadedWhileContainerSizeZero && isGameLaunched) {
            // For example, if the container was 0×0 when loadNativeGame ran and the game then
            // launched, it is unloaded here and loaded again now that the container has a size.
            isGameLaunched = false
            nativeGameLoadInFlight = false
            unloadNativeGame()
        }

        if (isGameLaunched) {
            // The game is launched but its Cocos view is not attached under this container, so
            // loadGame is called again without touching the launch flag or timing.
            if (!isCocosGameDisplayReady()) {
                reattachNativeGameView()
            }
        } else {
            loadNativeGame()
        }
    }

    fun notifyPageVisible(show: Boolean) {
        if (!isGameLaunched) {
            Logger2.d(TAG, "notifyPageVisible skipped (game not launched): show=$show")
            return
        }
        bridge.notifyPageVisible(show)
    }

    /**
     * Safe to call repeatedly. If the launch lands while the fragment is not resumed, onResume
     * sends the visible signal later.
     */
    fun markGameLaunched() {
        if (isGameLaunched) return
        isGameLaunched = true
        nativeGameLoadInFlight = false
        Logger2.i(TAG, "markGameLaunched")
        if (isResumed) bridge.notifyPageVisible(true)
    }

    open fun onEngineLoadSuccess(arg: String?) {}

    open fun onEngineLoadFailed(arg: String?) {}

    open fun onEngineDownloadFailed(arg: String?) {}

    /**
     * Clearing the launch flag makes the next ensureNativeGameLoaded start a fresh load and makes
     * the send methods skip until then.
     */
    open fun onEngineGameEnd(arg: String?) {
        isGameLaunched = false
    }

    open fun onEngineLaunchSuccess(arg: String?) {}

    open fun onEngineLaunchFailed(arg: String?) {}

    /**
     * Returns without any side effect when the runtime is broken, a load is in flight or there is
     * no container.
     */
    open fun loadNativeGame() {
        if (TTGameLoader.getInstance().isNativeRuntimeBroken()) return
        if (nativeGameLoadInFlight) return
        val container = gameContainer ?: return
        loadDeferredWaitingLayout = false
        // Records whether the load happens on a zero-size container; ensureNativeGameLoaded and
        // refreshNativeGameSurfaceIfNeeded use this to force a reload later.
        loadedWhileContainerSizeZero = container.width == 0 || container.height == 0
        Logger2.i(TAG, "loadNativeGame:: gameId=$mGameId,container=$gameContainer")
        if (mGameId.isNullOrBlank()) {
            Logger2.e(TAG, "loadNativeGame: gameId is empty")
            return
        }
        // The launch flag is cleared so that visibility and event calls are dropped until
        // onGameLaunch.
        isGameLaunched = false
        nativeGameLoadInFlight = true
        onGameStartLaunch()
        // A fresh configuration with debug turned off is installed before each load.
        val config = TTGameConfig()
        config.setDebug(false)
        TTGameLoader.getInstance().setConfig(config)
        TTGameLoader.getInstance().loadGame(
            this,
            container,
            loadProcess,
            null
        )
    }

    /**
     * Reuses the loader to put an already launched game back into the container; flags and timing
     * are left unchanged.
     */
    private fun reattachNativeGameView() {
        if (TTGameLoader.getInstance().isNativeRuntimeBroken()) return
        val container = gameContainer ?: return
        Logger2.i(TAG, "reattachNativeGameView:: gameId=$mGameId,container=$gameContainer")
        TTGameLoader.getInstance().loadGame(this, container, loadProcess, null)
    }

    /**
     * Logs each loader stage and forwards it to the matching open onEngine* hook.
     */
    private val loadProcess: IGameLoadProcess =
        object : IGameLoadProcess {
            override fun onGameLoadSuccess(arg: String?) {
                Logger2.i(TAG, "onGameLoadSuccess arg=$arg")
                onEngineLoadSuccess(arg)
            }

            override fun onGameLoadFailed(arg: String?) {
                Logger2.e(TAG, "onGameLoadFailed arg=$arg")
                onEngineLoadFailed(arg)
            }

            override fun onGameDownloadFailed(arg: String?) {
                Logger2.e(TAG, "onGameDownloadFailed arg=$arg")
                onEngineDownloadFailed(arg)
            }

            override fun onGameEnd(arg: String?) {
                Logger2.i(TAG, "onGameEnd arg=$arg")
                onEngineGameEnd(arg)
            }

            override fun onGameLaunchSuccess(arg: String?) {
                Logger2.i(TAG, "onGameLaunchSuccess arg=$arg")
                onEngineLaunchSuccess(arg)
            }

            override fun onGameLaunchFailed(arg: String?) {
                Logger2.e(TAG, "onGameLaunchFailed arg=$arg")
                onEngineLaunchFailed(arg)
            }
        }

    /**
     * The flags are cleared even when the fragment is no longer added, but the loader is called
     * only while it is added; a throwable from unloadGame is printed and not rethrown.
     */
    open fun unloadNativeGame() {
        Logger2.i(TAG, "unloadNativeGame")
        isGameLaunched = false
        nativeGameLoadInFlight = false
        if (!isAdded) {
            return
        }
        try {
            TTGameLoader.getInstance().unloadGame(this)
        } catch (t: Throwable) {
            t.printStackTrace()
        }
    }

    /**
     * Per-view deferral and zero-size state is always reset here, because the next view starts
     * from a new container.
     */
    override fun onDestroyView() {
        Logger2.i(TAG, "onDestroyView")
        nativeGameLoadInFlight = false
        layoutLoadListenerAttached = false
        loadDeferredWaitingLayout = false
        loadedWhileContainerSizeZero = false
        // Without cache mode the game is unloaded along with the views. With cache mode the views
        // are dropped only when the Cocos child no longer holds a view; otherwise they are kept
        // for reuse by onCreateView.
        if (!mEnableCacheLoadState) {
            isGameLaunched = false
            unloadNativeGame()
            gameContainer = null
            rootView = null
        } else if (!isCocosSurfacePresent()) {
            rootView = null
            gameContainer = null
        }
        super.onDestroyView()
    }

    override fun onDestroy() {
        Logger2.i(TAG, "onDestroy")
        nativeGameLoadInFlight = false
        // In cache mode the game outlives its views, so this is where it is unloaded.
        if (mEnableCacheLoadState) {
            isGameLaunched = false
            unloadNativeGame()
            gameContainer = null
            rootView = null
        }
        super.onDestroy()
    }

    /**
     * 缓存模式下，外部可调用以触发延迟的加载或重新绑定 Cocos surface。
     */
    fun refreshNativeGameSurfaceIfNeeded() {
        // This has no effect unless cache mode is on, and it waits while a load is running.
        if (!mEnableCacheLoadState || nativeGameLoadInFlight) return
        // A game loaded into a zero-size container is unloaded and cleared as not launched, so
        // ensureNativeGameLoaded takes the load path once the container has a size.
        if (loadedWhileContainerSizeZero && isGameLaunched && isGameContainerMeasurable()) {
            isGameLaunched = false
            nativeGameLoadInFlight = false
            unloadNativeGame()
            ensureNativeGameLoaded(false)
            return
        }
        // A launched game that is already displayed needs no work.
        if (isGameLaunched) {
            if (!isCocosGameDisplayReady()) ensureNativeGameLoaded(false)
            return
        }
        // Finishes a pending deferred load: it loads now if the container has a size, or re-arms
        // the layout listener otherwise.
        if (loadDeferredWaitingLayout) {
            if (!isGameContainerMeasurable()) {
                deferLoadUntilContainerLaidOut(deferLayoutLoadFirstLoad)
            } else {
                ensureNativeGameLoaded(deferLayoutLoadFirstLoad)
            }
        }
    }

    /** Cocos 子 fragment 是否仍存在且持有 view。 */
    private fun isCocosSurfacePresent(): Boolean {
        // A child that exists but is a destroyed CocosSDKFragment counts as absent.
        val f = childFragmentManager.findFragmentByTag(COCOS_FRAGMENT_TAG) ?: return false
        if (f is CocosSDKFragment && f.mDestroyed) {
            return false
        }
        return f.view != null
    }

    /**
     * Needs a container that is attached to a window and has a positive width and height.
     */
    private fun isGameContainerMeasurable(): Boolean {
        val container = gameContainer ?: return false
        return container.isAttachedToWindow &&
            container.width > 0 &&
            container.height > 0
    }

    private fun isCocosGameDisplayReady(): Boolean {
        val container = gameContainer ?: return false
        val cocos = childFragmentManager.findFragmentByTag(COCOS_FRAGMENT_TAG) ?: return false
        if (cocos is CocosSDKFragment && cocos.mDestroyed) {
            return false
        }
        val cocosView = cocos.view ?: return false
        // This is a reference comparison: the Cocos view must be a direct child of this exact
        // container.
        if (cocosView.parent !== container) {
            return false
        }
        return container.isAttachedToWindow && cocosView.isAttachedToWindow
    }

    fun needsNativeGameReload(): Boolean {
        // Always false when cache mode is off.
        return mEnableCacheLoadState && !isCocosGameDisplayReady()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putInt(KEY_CONTAINER_ID, gameContainerId)
        super.onSaveInstanceState(outState)
    }

    override fun getRoomInfo(): HashMap<String, Any?> {
        // The room id is sent under the room_id key, with an empty string when it is null.
        return hashMapOf(KEY_ROOM_ID to mRoomId.orEmpty())
    }

    override fun getGameRoundInfo(): HashMap<String, Any?> {
        // The room id doubles as the game round id.
        return hashMapOf("gameround_id" to mRoomId.orEmpty())
    }

    override fun getUserInfo(): HashMap<String, Any?> {
        val member = MemberSession.current().requireMember()
        return HashMap<String , Any?>().apply {
            put("api_key", AppInfo.appNameOverride.orEmpty())
            put("uid", member.id ?: "")
            put("member_id", member.member_id ?: "")
            put("nickname", member.nickname ?: "")
            put("sex", member.sex)
            // The avatar uses avatar_url first, then avatar, then an empty string; a blank
            // resolved URL is sent as "-".
            val avatarUrl = member.avatar_url
                ?: member.avatar
                ?: ""
            val avatar = DomainWhitelist.resolveImageUrl(avatarUrl)
            put("avatar", if (avatar.isBlank()) "-" else avatar)
            put("codetag", AppInfo.versionName.orEmpty())
            put("access_token", HttpClientManager.getAccessToken())

            // A trailing slash is removed from the server URL before it is resolved.
            val baseUrl: String = DnsManager.config.apiConfig.serverUrl.removeSuffix("/")
            put("base_url", DomainWhitelist.resolveApiUrl(baseUrl))
        }
    }

    /**
     * Clearing the in-flight flag and the timing lets a later ensureNativeGameLoaded try again;
     * isGameLaunched is left unchanged.
     */
    override fun onGameError(code: Int, description: String, exception: Throwable?) {
        Logger2.e(TAG, "onGameError code=$code desc=$description e=${exception?.message}")
        nativeGameLoadInFlight = false
        resetLoadTiming()
    }

    override fun onGamePrepare() {
        Logger2.i(TAG, "onGamePrepare")
    }

    override fun onGameLoading() {
        Logger2.i(TAG, "onGameLoading")
    }

    override fun onGameLoaded() {
        Logger2.i(TAG, "onGameLoaded")
    }

    override fun onGameLaunch() {
        Logger2.i(TAG, "onGameLaunch")
        // Load timing is reported before the game is marked launched.
        reportLoadCompleteIfNeeded()
        markGameLaunched()
    }

    override fun onGamePlaying() {
        Logger2.i(TAG, "onGamePlaying")
    }

    override fun onGameEnd() {
        Logger2.i(TAG, "onGameEnd")
    }

    override fun onExitGame(callbackId: Int) {
        Logger2.i(TAG, "onExitGame")
        // The fragment removes itself; commitAllowingStateLoss lets the removal go through even
        // after the state has been saved.
        activity?.supportFragmentManager?.beginTransaction()?.remove(this)?.commitAllowingStateLoss()
    }

    // The provider has already answered the info requests; the native host has no teams,
    // rematches or player cards, so these are only logged.
    override fun onGetUserInfo(callbackId: Int) { Logger2.d(TAG, "onGetUserInfo cb=$callbackId") }

    override fun onGetRoomInfo(callbackId: Int) { Logger2.d(TAG, "onGetRoomInfo cb=$callbackId") }

    override fun onPlayerJoinTeam(userId: String?, callbackId: Int) { Logger2.d(TAG, "onPlayerJoinTeam user=$userId") }

    override fun onPlayerQuitTeam(userId: String?, callbackId: Int) { Logger2.d(TAG, "onPlayerQuitTeam user=$userId") }

    override fun onRematchGame(callbackId: Int) { Logger2.d(TAG, "onRematchGame cb=$callbackId") }

    override fun onOpenPlayerInfo(userId: String?) { Logger2.d(TAG, "onOpenPlayerInfo user=$userId") }

    override fun onPlayerJoinTeamError(userId: String?, code: Int, errorMsg: String?, dataJson: String?) {
        Logger2.e(TAG, "onPlayerJoinTeamError user=$userId code=$code msg=$errorMsg")
    }

    override fun onInterceptEvent(json: String): Boolean {
        return false
    }

    override fun onPlayMusic(url: String, loop: Boolean, preload: Boolean) {
        Logger2.d(TAG, "onPlayMusic url=$url loop=$loop play=$preload")
    }

    override fun onPlayEffect(url: String, loop: Boolean, preload: Boolean) {
        Logger2.d(TAG, "onPlayEffect url=$url loop=$loop play=$preload")
    }

    override fun onGameStage(event: String, eventData: String) {
        Logger2.d(TAG, "onGameStage event=$event data=$eventData")
        // Every stage event is forwarded to the tracker together with its raw event name and data.
        GameActionTracker.instance.apmCommonGameAction("tt_native", mGameId, "gameStage") {
            put("event", event)
            put("eventData", eventData)
        }
    }

    /**
     * The parameters default to an empty JSON object and are sent as a serialized string.
     */
    fun sendEventToGameEngine(eventName: String, paramObject: JSONObject = JSONObject()) {
        if (!isGameLaunched) {
            Logger2.w(TAG, "sendEvent skipped (game not launched): event=$eventName")
            return
        }
        bridge.sendGcEvent(eventName, paramObject.toString())
        Logger2.d(TAG, "sendEventToGameEngine event=$eventName")
    }

    fun sendCustomEventToGameEngine(type: String, eventData: String?) {
        if (!isGameLaunched) {
            Logger2.w(TAG, "sendCustomEvent skipped (game not launched): type=$type")
            return
        }
        bridge.sendCustomEvent(type, eventData)
        // Only the length of the data is logged, not its content; null data logs a length of 0.
        Logger2.d(
            TAG,
            "sendCustomEventToGameEngine type=$type dataLength=${eventData?.length ?: 0}"
        )
    }
}
