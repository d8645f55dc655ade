/*
 * Hosts a live-room web game on TTWebGameFragment. It resolves the game list JSON from remote
 * version config or from a preset bundle, drives the engine load callbacks, and reports load
 * timing and failures to APM through the subclass-supplied spec. Once loaded, it relays room state
 * to the game as leave and reenter events, audio toggles, and chat and room UI payloads, each
 * gated by canDeliverRoomUi or the loading flags. A fragment counts as a preload host by its tag
 * or by a "0" room id, and such hosts report launch, failure and destruction back to
 * preloadHost(). Timing stamps build up over one load cycle and only reportLoadError clears them.
 */
package com.cydanix.dranolor.dranolor_api.jhgame

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.core.cocos.game_engine_misanix.ui.TTWebGameFragment
import com.telnolio.playlink.error.GlobalErrorStatus
import com.telnolio.playlink.exceptions.PlayLinkException
import com.telnolio.playlink.models.DownloadStatus
import com.cydanix.feature.common.bean.bean.dranolor.DranoLorRoom
import com.cydanix.feature.config.bean.AppConfiguration
import com.cydanix.feature.config.bean.JhGameVersionConfig
import com.cydanix.feature.config.bean.JhGameVersionItem
import com.cydanix.dranolor.dranolor_api.bean.PublicLiveChatMsgBean
import com.cydanix.dranolor.dranolor_api.jhgame.preload.JhWebGamePreloadHost
import com.daltavia.base.common.utils.NetworkUtils
import app.dranolor.bosom.CocosCommonBridge
import app.dranolor.bosom.JhLiveWebGameSpec
import app.dranolor.bosom.VisibilityRule
import restaurant.JhRestaurantChatUpsert
import app.liveroom.GameVersionResolver
import app.service.ServiceManager
import app.gameengine.GameEngineRegistry
import gameservice.GameViewModelProvider
import app.env.AppInfo
import cyvanex.ConfigManager
import dranolor.state.DranoLorState
import app.util.isNullString
import task.TaskRunner
import logging.Logger2
import logging.xlog.Logger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import org.json.JSONObject

/**
 * Subclasses supply the spec, the audio preferences, audio-room matching and the preload host.
 * spec is a getter with no backing field, so every read calls liveGameSpec() again.
 */
abstract class JhLiveWebGameFragment : TTWebGameFragment() {

    /**
     * Set once leave_room reaches the game, and cleared by reenter or logout teardown. While it is
     * true, further leave notices are dropped, and it is also an input to canDeliverRoomUi.
     */
    var leaveRoomNotified = false
    /**
     * Raised by a delivered leave or by markReenterPending, and cleared only when a reenter event
     * is delivered or on logout teardown.
     */
    var pendingReenterAfterLeave = false
    /**
     * True when a preload host finished launching while not shown in a live room; cleared on
     * reenter delivery and on logout teardown.
     */
    var preloadCacheReadyBeforeLiveRoom = false
    /**
     * Becomes true in onGameLaunch and false only in tearDownForLogout; it gates reenter, audio on
     * display, and surface refresh.
     */
    private var isGameLoadingFinished = false
    var isDisplayingInLiveRoom = false
    /**
     * Status name from the bundle awaitReady call, kept only for the load-complete APM report;
     * resetLoadTiming clears it.
     */
    private var bundleInstallResultForApm: String? = null
    /**
     * Set by reportLoadError and cleared on the next successful launch; isPreloadLoadInProgress
     * reads it.
     */
    private var hasLoadFailedFlag = false
    /**
     * Changed only through setRoomChatForwarding; it gates clearRoomChat and refreshRoomChat.
     */
    var usesNativeRoomChat = false
        private set

    private val spec: JhLiveWebGameSpec
        get() = liveGameSpec()

    internal val logTag: String
        get() = spec.logTag

    /**
     * Each argument is a lambda, so the spec, engine binding, scope and context are read when the
     * bridge uses them, not while this field initializer runs before a subclass can answer
     * liveGameSpec().
     */
    private val commonBridge = CocosCommonBridge(
        { logTag },
        { spec.authRefreshScene },
        { spec.apm },
        { spec.slsEvent },
        { isAdded && isGameEngineBound() },
        { type, payload -> sendCustomEventToGameEngine(type, payload) },
        { lifecycleScope },
        { context?.applicationContext },
        { name, params -> spec.apm.trackEvent(name, params) },
        { this },
        { spec.eventPrefix },
        { spec.bundleState.spec.name },
    )

    /**
     * Open so subclasses can intercept log payloads; onInterceptEvent routes the bridge's log
     * callback through here.
     */
    open fun handleCocosXlog(payload: JSONObject?) {
        commonBridge.handleCocosXlog(payload)
    }

    /** 当前这条加载链路中是否已触发过下载动作，供 APM 数据维度对齐 */
    internal var hasDownloadedDuringLoad = false

    // ===== 加载耗时埋点：时间戳集中存储，单次回流输出，不打扰主流程 =====

    /**
     * 记录加载耗时阶段打点，不影响游戏加载主流程
     */
    internal fun markLoadStage(stage: LoadStage) {
        // Each stage keeps its first timestamp except GAME_START_LAUNCH, which is rewritten when
        // its stamp predates DOWNLOAD_PROGRESS_1. For example, a start at 1200, download done at
        // 3000 and a start again at 3100 leaves 3100, so the launch measured is the one after the
        // download.
        val now = System.currentTimeMillis()
        when (stage) {
            LoadStage.FRAGMENT_CREATE -> if (tFragmentCreateMs <= 0L) tFragmentCreateMs = now
            LoadStage.DOWNLOAD_PROGRESS_0 -> if (tDownloadProgress0Ms <= 0L) tDownloadProgress0Ms = now
            LoadStage.DOWNLOAD_PROGRESS_1 -> if (tDownloadProgress1Ms <= 0L) tDownloadProgress1Ms = now
            LoadStage.GAME_START_LAUNCH -> {
                // Back-fills the create stamp when a launch starts without onCreateView having
                // recorded it, so createToStartLaunch and duration do not come out as -1.
                if (tFragmentCreateMs <= 0L) tFragmentCreateMs = now
                val neededGuard = tGameStartLaunchMs <= 0L || (tDownloadProgress1Ms > 0L && tGameStartLaunchMs < tDownloadProgress1Ms)
                if (neededGuard) tGameStartLaunchMs = now
            }
            LoadStage.GAME_LOADING -> if (tGameLoadingMs <= 0L) tGameLoadingMs = now
            LoadStage.GAME_LOADED -> if (tGameLoadedMs <= 0L) tGameLoadedMs = now
            LoadStage.GAME_LAUNCH -> if (tGameLaunchMs <= 0L) tGameLaunchMs = now
        }
    }

    internal enum class LoadStage {
        FRAGMENT_CREATE,
        DOWNLOAD_PROGRESS_0,
        DOWNLOAD_PROGRESS_1,
        GAME_START_LAUNCH,
        GAME_LOADING,
        GAME_LOADED,
        GAME_LAUNCH
    }

    /**
     * Epoch-millisecond stamps where 0 means not yet reached; stageDurationMs turns any pair with
     * a missing stamp into -1.
     */
    private var tFragmentCreateMs = 0L
    private var tDownloadProgress0Ms = 0L
    private var tDownloadProgress1Ms = 0L
    private var tGameStartLaunchMs = 0L
    private var tGameLoadingMs = 0L
    private var tGameLoadedMs = 0L
    private var tGameLaunchMs = 0L
    private var tAwaitReadyDoneMs = 0L
    /**
     * -1 means awaitReady was not measured in this cycle.
     */
    private var awaitReadyCostMs: Long = -1L
    /**
     * Guards logLoadTimingIfNeeded. Only resetLoadTiming clears it, so a later launch with no
     * failure in between reports nothing new.
     */
    private var hasReportedLoadTiming = false

    // 最近一次解析出的下载地址与游戏版本，用于失败上报
    internal var lastResolvedDownloadUrl: String? = null

    /**
     * Version label used in failure APM, taken from the remote config or from the preset bundle.
     */
    private var lastResolvedGameVersion: String? = null

    /**
     * 远配链路：同步构造 SDK 可消费的最终 gameList JSON。
     * 同时写入 `lastResolvedDownloadUrl` / `lastResolvedGameVersion`，处于重试中时打印重试日志。
     */
    internal fun buildRemoteGameListJson(config: JhGameVersionConfig?): JSONObject? {
        // The resolved item only fills the failure-report fields; the returned JSON comes from a
        // separate resolveGameJson call on the same config.
        val resolved: JhGameVersionItem? = GameVersionResolver.findMatchingItem(config, spec.bundleId)
        lastResolvedDownloadUrl = resolved?.downloadUrl
        // Joins whichever parts exist. versionName "1.2" with versionCode 45 gives "1.2_45", only
        // versionName gives "1.2", and neither gives a blank string and so null.
        val versionName = listOfNotNull(resolved?.versionName, resolved?.versionCode).joinToString("_")
        lastResolvedGameVersion = if (!versionName.isBlank()) versionName else null
        // A retry count above zero marks a retried download; the log shows the host the retry
        // helper maps the URL to.
        val retryIndex = spec.retryHelper.getRetryCount()
        if (retryIndex > 0) {
            Logger2.info(logTag, "download retryIndex=$retryIndex host=${spec.retryHelper.resolveUrl(lastResolvedDownloadUrl)}")
        }
        return GameVersionResolver.resolveGameJson(config, spec.bundleId)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Preload hosts capture the session current at creation, so isPreloadSessionValid can
        // later tell a stale child from the live one.
        if (isPreloadHostFragment) {
            preloadSessionAtCreate = preloadHost().currentPreloadSession()
            preloadHost().prepareForNewChildFragment()
            Logger2.info(logTag, "Fragment onCreate hash=${hashCode()} preloadSession=$preloadSessionAtCreate")
        }
        // The view model comes from the engine registry; a missing provider leaves it null.
        val viewModelProvider = GameEngineRegistry.findEngine(GameViewModelProvider::class.java)
        setViewModel(viewModelProvider?.viewModel)
        // The subscription happens in onCreate, before any view exists; the base implementation
        // does nothing.
        subscribeGameWssMessages()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // First timing stamp of a cycle; later calls in the same cycle keep the original value.
        markLoadStage(LoadStage.FRAGMENT_CREATE)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun shouldCreateGameEngine(gameListJson: JSONObject?): Boolean {
        // A null list means provideGameListJsonObject already reported the failure, so no engine
        // is created.
        return gameListJson != null
    }

    override suspend fun provideGameListJsonObject(): JSONObject? {
        // Takes the application context from the fragment or the activity; it can still be null
        // when detached.
        val appContext: Context? = context?.applicationContext ?: activity?.applicationContext
        // The offline check runs only for remote update, where a download may be needed. A null
        // context skips the check rather than failing here.
        if (isRemoteUpdateOn() && appContext != null && !NetworkUtils.isNetworkAvailable(appContext)) {
            val reason = "网络不可用，游戏包下载取消"
            reportLoadError(
                reason = reason,
                errorCode = GlobalErrorStatus.ERROR_DOWNLOAD_FAIL.code
            )
            return null
        }
        val awaitReadyStartMs = System.currentTimeMillis()
        // Waits for the preset bundle install; its cost and status feed the load-complete APM
        // report.
        val installResult = spec.bundleState.awaitReady(fastIfTargetReady = true, context = appContext)
        awaitReadyCostMs = maxOf(System.currentTimeMillis() - awaitReadyStartMs, 0L)
        tAwaitReadyDoneMs = System.currentTimeMillis()
        bundleInstallResultForApm = installResult.statusName
        Logger2.info(logTag, "bundle install result=${installResult.statusName} awaitReady=${awaitReadyCostMs}ms")
        // The install-failure reason contains the preset-bundle marker that
        // isNonRetryableLoadFailure matches, so this failure is never retried.
        if (installResult is JhPlayLinkBundleInstallState.InstallStatus.Failed) {
            val reason = "预置包解压失败"
            reportLoadError(reason = reason)
            return null
        }
        val remoteUpdateOn = isRemoteUpdateOn()
        if (remoteUpdateOn) {
            // Tries the cached config first, and fetches config off the main thread only when the
            // cache yields no list.
            resolveRemoteGameListJson()?.let { return it }
            // Null covers both a fetch running past 9000 ms and a config with no matching list;
            // both report the same retryable failure.
            val fetched = withTimeoutOrNull(9_000L) {
                withContext(Dispatchers.IO) {
                    buildRemoteGameListJson(ConfigManager.getConfig("jh_game_version_config_v3")?.jh_game_version_config_v3)
                }
            }
            if (fetched == null) {
                val reason = "游戏版本配置读取失败(jh_game_version_config_v3)"
                reportLoadError(reason = reason)
                return null
            }
            Logger2.info(logTag, "gameList from getConfigAsync")
            return fetched
        } else {
            // The local branch needs a context to check or extract the bundle.
            if (appContext == null) {
                reportLoadError(reason = "预置包校验失败: context null")
                return null
            }
            val targetReady = spec.bundleState.ensureTargetPackageReady(appContext) // extracts the preset bundle when it is missing
            if (!targetReady) {
                reportLoadError(reason = "预置包目标路径缺失且强制解压失败")
                return null
            }
            Logger2.info(logTag, "gameList from local bundle, auto_update=false")
            // 本地预置包分支：版本号取预置包的 versionName_versionCode，download_url 置空
            lastResolvedGameVersion = "${spec.bundleState.spec.versionName}_${spec.bundleState.spec.versionCode}"
            lastResolvedDownloadUrl = null
            return spec.bundleState.getGameMetaJson()
        }
    }

    /**
     * The game_id argument wins, with the spec's id as the fallback.
     */
    fun liveGameId(): String = arguments?.getString("game_id") ?: spec.gameId

    /**
     * Payload for leave and reenter events; the base sends an empty object.
     */
    open fun roomEventInfo(): JSONObject {
        return JSONObject()
    }

    private fun deliverLeaveRoomEvent(caller: String) {
        // Audio stops even when the event cannot be sent.
        stopGameAudioPlayback()
        // Unbound or detached fragments return without marking, so a later call can still deliver
        // the leave.
        if (!isAdded || !isGameEngineBound()) return
        if (leaveRoomNotified) return
        sendEventToGameEngine(spec.leaveRoomEvent, roomEventInfo())
        leaveRoomNotified = true
        pendingReenterAfterLeave = true
        Logger2.info(logTag, "SENT leave_room caller=$caller roomId=${currentRoomId()} hash=${hashCode()}")
    }

    open fun notifyLeaveRoomToCocos(caller: String = "unknown") {
        if (leaveRoomNotified) {
            return
        }
        // A fragment that is not shown in a live room and has no real room id has nothing to
        // leave, so nothing is sent.
        if (!isDisplayingInLiveRoom && (currentRoomId().isNullString() || currentRoomId() == "0")) {
            return
        }
        deliverLeaveRoomEvent(caller)
    }

    fun notifyDisplayingInLiveRoom(isDisplayingInLiveRoom: Boolean) {
        Logger2.info(logTag, "notifyDisplayingInLiveRoom displaying=$isDisplayingInLiveRoom hash=${hashCode()} loadingFinished=$isGameLoadingFinished")
        // The old value is kept for the subclass change callback.
        val wasDisplayingInLiveRoom = this.isDisplayingInLiveRoom
        this.isDisplayingInLiveRoom = isDisplayingInLiveRoom
        if (!isDisplayingInLiveRoom) {
            stopGameAudioPlayback()
        }
        // Showing an already loaded game completes progress, reports the room show and resends
        // audio state. A game that has not loaded does this later in onGameLaunch.
        if (isDisplayingInLiveRoom && isGameLoadingFinished) {
            attachViewModel?.updateGameProgress(100, true)
            reportRoomShowIfNeeded()
            notifyAudioToCocos()
        }
        onDisplayingInLiveRoomChanged(isDisplayingInLiveRoom, wasDisplayingInLiveRoom)
    }

    /**
     * Resets all leave-related flags after the send, so a later leave can be delivered again, then
     * resends audio state.
     */
    private fun deliverReenterRoomEvent(caller: String) {
        if (!isAdded || !isGameEngineBound()) return
        sendEventToGameEngine(spec.reenterRoomEvent, roomEventInfo())
        leaveRoomNotified = false
        pendingReenterAfterLeave = false
        preloadCacheReadyBeforeLiveRoom = false
        Logger2.info(logTag, "SENT reenter_room caller=$caller roomId=${currentRoomId()} hash=${hashCode()}")
        notifyAudioToCocos()
    }

    private fun shouldSendReenterRoom(): Boolean = hasFinishedGameLoading()

    fun notifyReenterRoomToCocos(caller: String = "unknown") {
        // Only preload hosts take reenter events, and only after loading finished and with a real
        // room id.
        if (!isPreloadHostFragment) return
        if (!isGameLoadingFinished) return
        if (!shouldSendReenterRoom()) return
        if (currentRoomId().isNullString() || currentRoomId() == "0") {
            Logger2.info(logTag, "reenter SKIP invalid roomId caller=$caller")
            return
        }
        deliverReenterRoomEvent(caller)
    }

    open fun markReenterPending(caller: String) {
        // Before loading finishes there is nothing to reenter, because onGameLaunch handles the
        // first display.
        if (!hasFinishedGameLoading()) return
        if (pendingReenterAfterLeave) return
        pendingReenterAfterLeave = true
        Logger2.info(logTag, "reenter pending caller=$caller roomId=${currentRoomId()} hash=${hashCode()}")
    }

    override fun onGameLoading() {
        super.onGameLoading()
        markLoadStage(LoadStage.GAME_LOADING)
    }

    override fun onGameLoaded() {
        super.onGameLoaded()
        markLoadStage(LoadStage.GAME_LOADED)
    }

    override fun onGameStartLaunch() {
        super.onGameStartLaunch()
        // Same condition markLoadStage applies: the stamp is skipped when a start already exists
        // after the download finished.
        val noStartInDownloadMode = tGameStartLaunchMs <= 0L ||
                (tDownloadProgress1Ms > 0L && tGameStartLaunchMs < tDownloadProgress1Ms)
        if (noStartInDownloadMode) {
            markLoadStage(LoadStage.GAME_START_LAUNCH)
        }
    }

    override fun onGameLaunch() {
        super.onGameLaunch()
        // A successful launch clears the failure flag and the retry count before timing is stamped
        // and reported.
        hasLoadFailedFlag = false
        isGameLoadingFinished = true
        spec.retryHelper.reset()
        markLoadStage(LoadStage.GAME_LAUNCH)
        logLoadTimingIfNeeded()
        if (isPreloadHostFragment) preloadHost().onPreloadGameLaunched()
        attachViewModel?.updateGameProgress(100, true)
        // Non-host fragments always report the room show; preload hosts report it only while
        // displayed.
        if (isDisplayingInLiveRoom || !isPreloadHostFragment) {
            reportRoomShowIfNeeded()
        }
        // A hidden preload host only marks the cache ready. Otherwise a reenter is attempted,
        // which returns at once for non-host fragments, and audio state is sent.
        if (!isDisplayingInLiveRoom && isPreloadHostFragment) {
            preloadCacheReadyBeforeLiveRoom = true
            Logger2.info(logTag, "onGameLaunch preload cache ready hash=${hashCode()}")
        } else {
            notifyReenterRoomToCocos("onGameLaunch displaying")
            notifyAudioToCocos()
        }
        onGameLaunchedExtra()
    }

    /**
     * 子类在父类完成 onGameLaunch 主流程后的扩展位，默认空实现。
     */
    open fun onGameLaunchedExtra() {}

    override fun onGameStage(event: String, eventData: String) {
        super.onGameStage(event, eventData)
        Logger2.info(logTag, "onGameStage: event=$event, data=$eventData")
        // Native UI visibility changes are posted to the main thread; other stage events are only
        // logged.
        if (event == GAME_STAGE_EVENT_HIDE_NATIVE_UI) {
            TaskRunner.runOnMain {
                attachViewModel?.updateNativeUiVisible(false, "stage:hide_native_ui")
            }
        } else if (event == GAME_STAGE_EVENT_SHOW_NATIVE_UI) {
            TaskRunner.runOnMain {
                attachViewModel?.updateNativeUiVisible(true, "stage:show_native_ui")
            }
        }
    }

    override fun onDownloadStatusChanged(status: DownloadStatus) {
        super.onDownloadStatusChanged(status)
        TaskRunner.runOnMain {
            Logger2.info(logTag, "download status=$status")
            // Handling of the status is handed to DownloadStatusAction with this fragment, on the
            // main thread.
            DownloadStatusAction(status, this@JhLiveWebGameFragment).invoke()
        }
    }

    override fun onExitGame(callbackId: Int) {
        super.onExitGame(callbackId)
        TaskRunner.runOnMain {
            attachViewModel?.removeGame()
        }
    }

    override fun onGameError(code: Int, message: String, exception: PlayLinkException) {
        super.onGameError(code, message, exception)
        // The errorStage text leads, and empty or duplicate messages are dropped. For example,
        // message "timeout" with exception message "timeout" gives "timeout", and the code is
        // appended as well as passed on for the retry check.
        val stage = errorStage(code)
        val detail = listOf(message, exception.message).filter { !it.isNullOrBlank() }.distinct().joinToString("; ")
        reportLoadError(
            reason = "$stage: $detail (code=$code)",
            errorCode = code
        )
    }

    override fun onInterceptEvent(eventJson: String): Boolean {
        // Logging is moved off the calling thread.
        TaskRunner.runAsync {
            Logger2.info(logTag, "onInterceptEvent: json=$eventJson")
        }

        try {
            val json = JSONObject(eventJson)
            // The common bridge gets the first claim, then the subclass. Unclaimed or unparsable
            // events fall through to the base handler.
            if (commonBridge.dispatchEvent(json) { handleCocosXlog(it) }) return true
            if (onInterceptGameEvent(json)) return true
        } catch (e: Exception) {
            Logger2.error(logTag, "onInterceptEvent parse error: ${e.message}")
        }
        return super.onInterceptEvent(eventJson)
    }

    open fun onInterceptGameEvent(json: JSONObject): Boolean = false

    internal open fun onJoinRoomReplied(code: Int, msg: String, snapshot: JSONObject?) {}

    fun sendWssToCocos(payload: String?) {
        // Blank payloads are dropped.
        if (payload.isNullOrBlank()) return
        sendCustomEventToGameEngine(EVENT_WEB_SOCKET_MESSAGE_TRANS, payload)
    }

    /**
     * 订阅游戏协议 WSS 推流。
     *
     * 基类默认不订阅，由子类覆写。
     */
    open fun subscribeGameWssMessages() {}

    override fun onDestroy() {
        // Leaves the preload host's bookkeeping before the subclass cleanup and the base teardown
        // run.
        if (isPreloadHostFragment) {
            preloadHost().detachChildFragment(hashCode())
        }
        onGameFragmentDestroy()
        super.onDestroy()
    }

    open fun onGameFragmentDestroy() {}

    // ===== 预加载（preloads 槽位） =====

    /**
     * 预加载会话号。预加载宿主 fragment onCreate 时取值，用于校验是否仍属于当前有效 session。
     */
    private var preloadSessionAtCreate: Long = INVALID_PRELOAD_SESSION

    companion object {
        /**
         * Marks a fragment that has not captured a preload session; such a host is never
         * session-valid.
         */
        private const val INVALID_PRELOAD_SESSION = -1L

        /** A live game fragment's arguments: its game, its room ("0" for a preload host) and its fragment tag. */
        fun putGameArgs(args: Bundle, gameId: String, roomId: String, isPreload: Boolean, tag: String, preloadTag: String) {
            // Uses the KEY_ constants for the game and room ids and forces room "0" for preloads,
            // which makes isPreloadHostFragment true.
            args.putString(KEY_GAME_ID, gameId)
            args.putString(KEY_ROOM_ID, if (isPreload) "0" else roomId)
            args.putString("tag", if (isPreload) preloadTag else tag)
        }
        const val EVENT_JH_JUMP_ROUTE = "jh_garden_jump_route"
        const val EVENT_WEB_SOCKET_MESSAGE_TRANS = "WebSocketMessageTrans"
        const val EVENT_ANDROID_BACK = "MyGarden_AndroidBack"
        const val EVENT_ANDROID_BACK_RESULT = "MyGarden_AndroidBackResult"
        const val BUSINESS_EVENT_TYPE = "MyGarden_Business_Event"
        const val GAME_STAGE_EVENT_HIDE_NATIVE_UI = "hide_native_ui"
        const val GAME_STAGE_EVENT_SHOW_NATIVE_UI = "show_native_ui"

        /**
         * 写入启动参数。
         *
         * @param fragmentTag 房间区槽位使用的 tag
         * @param preloadFragmentTag 预加载槽位使用的 tag
         */
        fun putLaunchArgs(
            bundle: Bundle,
            gameId: String,
            roomId: String,
            isPreloadSlot: Boolean,
            fragmentTag: String,
            preloadFragmentTag: String,
        ) {
            // Unlike putGameArgs, the room id is written as given, and a preload slot also enables
            // the cached load state.
            bundle.putString("tag", if (isPreloadSlot) preloadFragmentTag else fragmentTag)
            bundle.putString("game_id", gameId)
            bundle.putString("room_id", roomId)
            bundle.putBoolean("enable_cache_load_state", isPreloadSlot)
        }
    }

    /**
     * preloadHostFragment：tag 为预加载 tag，或当前 / 启动参数中的 roomId 为 "0"（占位 roomId）。
     */
    val isPreloadHostFragment: Boolean
        get() = tag == spec.preloadFragmentTag || currentRoomId() == "0" || arguments?.getString("room_id") == "0"

    fun isPreloadSessionValid(): Boolean {
        // Non-host fragments have no session and always count as valid.
        if (!isPreloadHostFragment) return true
        val session = preloadSessionAtCreate
        if (session == INVALID_PRELOAD_SESSION) return false
        // Returns false when the host started a newer session after this fragment was created.
        return session == preloadHost().currentPreloadSession()
    }

    fun hasLoadFailed(): Boolean = hasLoadFailedFlag

    fun hasBoundGameEngine(): Boolean = isGameEngineBound()

    fun hasFinishedGameLoading(): Boolean = isGameLoadingFinished

    fun needsGameEngineInit(): Boolean = !isGameEngineBound()

    fun ensurePreloadGameEngineStarted() {
        // An already loaded, detached or bound fragment needs no start.
        if (isGameLoadingFinished || !isAdded || isGameEngineBound()) {
            return
        }
        // The conditions are checked again inside because a posted run happens later, when the
        // state may have changed.
        val doInit = {
            if (
                !isGameLoadingFinished &&
                isAdded &&
                !isGameEngineBound()
            ) {
                initGame()
            }
        }
        // 有 view 时投递到下一次消息循环再初始化，否则直接初始化
        view?.post { doInit() } ?: doInit()
    }

    /**
     * 宿主迁移专用：仅在游戏已完成加载时刷新游戏引擎画面。
     */
    fun refreshGameEngineSurfaceAfterReparentForHost() {
        if (!hasFinishedGameLoading()) return
        refreshGameEngineSurfaceAfterReparent()
    }

    fun notifyMicRelationChanged() {
        if (!canDeliverRoomUi()) return
        sendCustomEventToGameEngine("GC_MicRelationChanged", "{}")
    }

    fun notifyTicketBalanceChanged(roomId: String?) {
        // Sent only for the bound room after loading; the payload is {"roomId": id, "asset":
        // "entry_ticket"}.
        if (!roomId.isNullOrBlank() && currentRoomId() == roomId && hasFinishedGameLoading() && canDeliverRoomUi()) {
            val payload = JSONObject().apply {
                put("roomId", roomId)
                put("asset", "entry_ticket")
            }
            sendCustomEventToGameEngine("GC_AssetsChange", payload.toString())
        }
    }

    /**
     * The leave is sent first, while leaveRoomNotified can still be false. Audio then stops and
     * the flags reset, so a fresh login goes through loading and reenter again.
     */
    fun tearDownForLogout() {
        if (!isPreloadHostFragment) return
        notifyLeaveRoomToCocos("tearDownForLogout")
        notifyDisplayingInLiveRoom(false)
        leaveRoomNotified = false
        pendingReenterAfterLeave = false
        preloadCacheReadyBeforeLiveRoom = false
        isGameLoadingFinished = false
    }

    open fun updateRoomIdForLiveRoom(newRoomId: String) {
        // An unchanged id is ignored, so updateRoomId runs only on a real change.
        if (newRoomId != currentRoomId()) {
            updateRoomId(newRoomId)
        }
    }

    abstract fun liveGameSpec(): JhLiveWebGameSpec

    abstract fun isBgmOn(): Boolean

    abstract fun isGameSfxOn(): Boolean

    abstract fun matchesAudioRoom(room: DranoLorRoom): Boolean

    abstract fun preloadHost(): JhWebGamePreloadHost<out JhLiveWebGameFragment>

    internal fun boundRoomId() = currentRoomId()

    fun clearRoomChat() {
        if (usesNativeRoomChat) {
            commonBridge.sendChatClear()
        }
    }

    fun pushRoomSideEntries(payload: JSONObject) {
        if (!canDeliverRoomUi()) return
        sendCustomEventToGameEngine("GC_RoomSideEntries", payload.toString())
    }

    fun pushRoomChatMessage(bean: PublicLiveChatMsgBean) {
        if (canDeliverRoomUi()) {
            commonBridge.sendRoomChatMessage(bean)
        }
    }

    fun pushRoomTopSync(room: DranoLorRoom?) {
        commonBridge.sendRoomTopSync(room)
    }

    /**
     * Needs both native chat forwarding and a deliverable UI.
     */
    fun refreshRoomChat() {
        if (!usesNativeRoomChat || !canDeliverRoomUi()) return
        commonBridge.sendChatBatch()
    }

    /**
     * Unlike refreshRoomChat, it does not check usesNativeRoomChat, and it also pushes room info.
     */
    fun refreshRoomChatAfterReady() {
        if (!canDeliverRoomUi()) return
        commonBridge.sendChatBatch()
        commonBridge.sendRoomInfo()
    }

    fun notifyRoomShowVisible() {
        if (isGameLoadingFinished) {
            attachViewModel?.updateGameProgress(100, true)
        }
        reportRoomShowIfNeeded()
    }

    internal fun setRoomChatForwarding(enabled: Boolean) {
        // Enabling sends the chat source, the current batch and the room info at once. Disabling
        // only clears the flag and sends nothing to the game.
        usesNativeRoomChat = enabled
        if (!enabled) {
            return
        }
        commonBridge.sendChatSource()
        commonBridge.sendChatBatch()
        commonBridge.sendRoomInfo()
    }

    fun pushChatUpsert(chatUpsert: JhRestaurantChatUpsert) {
        commonBridge.sendChatUpsert(chatUpsert)
    }

    fun pushKeyboardInset(height: Int, visible: Int = 0) {
        commonBridge.sendKeyboardInset(height, visible)
    }

    fun replyOpenInput(requestId: String, visible: Int, area: String?, text: String?, isHighlight: Boolean) {
        commonBridge.sendOpenInputBack(requestId, visible, area, text, isHighlight)
    }

    /** 默认不处理，返回 false */
    internal open fun openFishSearchInput(requestId: String, preferEmoji: Boolean): Boolean = false

    /** 展示状态变化回调，默认空实现 */
    open fun onDisplayingInLiveRoomChanged(isDisplayingInLiveRoom: Boolean, wasDisplayingInLiveRoom: Boolean) = Unit

    fun onReattachedToLiveRoom() {
        Logger2.info(logTag, "onReattachedToLiveRoom hash=${hashCode()} loadingFinished=$isGameLoadingFinished")
        // The surface is refreshed only after loading; the subclass hook runs either way.
        if (isGameLoadingFinished) {
            attachViewModel?.updateGameProgress(100, true)
            reportRoomShowIfNeeded()
            refreshGameEngineSurfaceAfterReparent()
        }
        onReattachedToLiveRoomExtra()
    }

    open fun onReattachedToLiveRoomExtra() {}

    /**
     * Inputs to the shared visibility rule. Room chat, side entries, mic and ticket updates, and
     * audio all depend on it.
     */
    internal fun canDeliverRoomUi(): Boolean = VisibilityRule.isVisible(
        isAdded,
        leaveRoomNotified,
        isGameEngineBound(),
        isPreloadHostFragment,
        isDisplayingInLiveRoom,
        isVisible
    )

    /**
     * 房间麦位等强相关 UI 的开关，与 [canDeliverRoomUi] 一致。
     */
    internal fun canOpenMicRelationUi(): Boolean = canDeliverRoomUi()

    // ===== 宿主 VM =====

    /** 宿主持有的 VM（为空表示该宿主不支持）。 */
    var attachViewModel: JhWebGameAttachViewModel<*>? = null
        private set

    open fun bindAttachViewModel(vm: JhWebGameAttachViewModel<*>?) { attachViewModel = vm }

    /**
     * Preload hosts put the global current room into room_id, skipping a blank id or "0".
     */
    override fun getRoomInfo(): HashMap<String, Any> = super.getRoomInfo().apply {
        if (isPreloadHostFragment) {
            val room = DranoLorState.getCurrentRoom()
            val currentRoom = room?.id
            if (!currentRoom.isNullOrBlank() && currentRoom != "0") {
                put("room_id", currentRoom)
            }
        }
    }

    override fun getGameRoundInfo(): HashMap<String, Any> {
        if (isPreloadHostFragment) {
            val id = DranoLorState.getCurrentRoom()?.id
            // Falls back to "0": a current room "123" gives gameround_id "123", and no room gives
            // "0".
            val v = if (id.isNullOrBlank() || id == "0") "0" else id
            return hashMapOf<String, Any>("gameround_id" to v)
        }
        return super.getGameRoundInfo()
    }

    fun refreshGameEngineSurfaceAfterReparent() {
        TaskRunner.runOnMain {
            // Refreshes now and once more from the view's message queue, after work already queued
            // when reparenting. With no view, only the first refresh happens.
            refreshGameEngineSurface(true)
            view?.post {
                refreshGameEngineSurface(true)
            }
        }
    }

    fun notifyAudioToCocos() {

        notifyBgmToCocos()

        notifySfxToCocos()

    }

    fun notifyBgmToCocos() {
        // Both audio events are skipped unless audio is allowed; otherwise the start or stop event
        // follows the subclass preference.
        if (!isGameAudioPlaybackAllowed()) return
        val event = if (isBgmOn()) spec.startBgmEvent else spec.stopBgmEvent
        sendEventToGameEngine(event)
        Logger2.info(logTag, "SENT bgm event=$event roomId=${currentRoomId()} hash=${hashCode()}")
    }

    fun notifySfxToCocos() {
        if (!isGameAudioPlaybackAllowed()) return
        val event = if (isGameSfxOn()) spec.startSfxEvent else spec.stopSfxEvent
        sendEventToGameEngine(event)
        Logger2.info(logTag, "SENT sfx event=$event roomId=${currentRoomId()} hash=${hashCode()}")

    }

    override fun isGameAudioPlaybackAllowed(): Boolean {
        // No current room means no audio. The room must also be this fragment's room and match the
        // subclass audio rule.
        val room = DranoLorState.getCurrentRoom() ?: return false
        return canDeliverRoomUi() && room.id == currentRoomId() && matchesAudioRoom(room)
    }

    /**
     * True only while an engine is bound and loading has neither finished nor failed.
     */
    fun isPreloadLoadInProgress(): Boolean = !hasLoadFailedFlag && !isGameLoadingFinished && isGameEngineBound()

    fun reportRoomShowIfNeeded() {
        attachViewModel?.reportRoomShow(liveGameId())
    }

    /**
     * 加载失败收尾：记录日志与 APM、重置耗时打点，并在主线程通知宿主恢复 UI，按是否可重试分流。
     *
     * @param reason 失败原因
     * @param errorCode PlayLink 原错误码，本地生成的失败为 null
     */
    fun reportLoadError(reason: String, errorCode: Int? = null) {
        // The flag and logs come first. The timing reset lets the next attempt measure from
        // scratch and report once more.
        hasLoadFailedFlag = true
        Logger2.error(logTag, "load fail: $reason code=$errorCode")
        val logger = ServiceManager.getService(Logger::class.java)
        logger?.e(logTag, "加载失败: $reason code=$errorCode")
        trackLoadErrorApm(reason, errorCode, "game")
        resetLoadTiming()
        TaskRunner.runOnMain {
            attachViewModel?.updateNativeUiVisible(true, "loadError")
            attachViewModel?.reportLoadError(reason)
            // Preload hosts hand the retry to the host along with the retryable verdict; other
            // fragments reopen the child only when the failure is retryable.
            val isRetryable = !isNonRetryableLoadFailure(reason, errorCode)
            if (isPreloadHostFragment) {
                preloadHost().handleChildLoadError(this, reason, attachViewModel, isRetryable)
            } else if (isRetryable) {
                attachViewModel?.reopenChildFmAfterLoadFail()
            } else {
                Logger2.info(logTag, "skip childFm reopen for non-retryable fail: $reason")
            }
        }
    }

    internal fun trackLoadErrorApm(reason: String, errorCode: Int?, source: String) {
        val appContext: Context? = context?.applicationContext ?: activity?.applicationContext
        spec.apm.reportLoadError(
            liveGameId(),
            reason,
            errorCode,
            source,
            isPreloadHostFragment,
            AppInfo.getAppVersion(),
            lastResolvedGameVersion,
            NetworkUtils.getNetworkTypeName(appContext).let {
                // Falls back to the network type enum name when the type name is blank.
                if (it.isBlank()) NetworkUtils.getNetworkType(appContext).name else it
            },
            spec.retryHelper.resolveUrl(lastResolvedDownloadUrl),
            spec.retryHelper.getRetryCount()
        )
    }

    /**
     * 判断加载失败是否不可重试：渲染进程退出、预置包问题、网络不可用，
     * 以及已重试过至少一次的下载失败。
     */
    private fun isNonRetryableLoadFailure(reason: String, errorCode: Int?): Boolean = when {
        // The substring checks match reasons built in this class. The offline reason and all three
        // preset-bundle reasons are final, while the version-config read failure is not.
        reason.contains("WebView renderer exited") -> true
        reason.contains("预置包") -> true
        reason.contains("网络不可用") -> true
        // A download failure is retryable once: with a retry count of 0 the verdict is false, and
        // with 1 or more it is true.
        errorCode == GlobalErrorStatus.ERROR_DOWNLOAD_FAIL.code ||
            reason.contains("下载失败") || reason.contains("Download failed") -> spec.retryHelper.getRetryCount() >= 1
        else -> false
    }

    /** 将 PlayLink 错误码映射为失败阶段描述 */
    private fun errorStage(code: Int): String = when (code) {
        // Used as the leading text of onGameError reasons; the download text contains the
        // substring isNonRetryableLoadFailure looks for.
        GlobalErrorStatus.ERROR_LOAD_CONFIG.code -> "游戏配置获取失败"
        GlobalErrorStatus.ERROR_LOAD_GAMEID.code -> "游戏ID不存在"

        GlobalErrorStatus.ERROR_DOWNLOAD_FAIL.code -> "游戏包下载失败"

        GlobalErrorStatus.ERROR_UNZIP_FAIL.code -> "游戏包解压失败"

        GlobalErrorStatus.ERROR_SDK_CONTAINER_LOAD_ERROR.code -> "WebView加载失败"

        GlobalErrorStatus.ERROR_SDK_LOAD_RESOURCE.code -> "加载本地资源失败"

        GlobalErrorStatus.ERROR_SDK_INIT_PARAM.code -> "引擎初始化失败"

        GlobalErrorStatus.ERROR_GAME_LOAD.code -> "游戏加载失败"

        else -> "游戏加载失败"
    }

    private fun isRemoteUpdateOn(): Boolean {
        // Reads the active cached config; whether this bundle needs an update decides between
        // remote and local loading.
        val config: AppConfiguration? = ConfigManager.getActiveConfig().get()
        return GameVersionResolver.isUpdateRequired(
            config = config?.jh_game_version_config_v3,
            bundleId = spec.bundleId
        )
    }

    /** 从本地已缓存的配置中构造远配 gameList */
    private fun resolveRemoteGameListJson(): JSONObject? {
        val config: AppConfiguration? = ConfigManager.getActiveConfig().get()
        // A null result sends provideGameListJsonObject on to the timed config fetch.
        return buildRemoteGameListJson(config?.jh_game_version_config_v3)?.also {
            Logger2.info(logTag, "gameList from getConfig local")
        }
    }

    /**
     * 加载耗时上报，每个加载周期只上报一次；后台期间的加载不上报 APM，仅打印日志。
     */
    private fun logLoadTimingIfNeeded() {
        // Reports once per cycle until resetLoadTiming re-arms it.
        if (hasReportedLoadTiming) return
        hasReportedLoadTiming = true
        val hasDownloadProgress = tDownloadProgress0Ms > 0L || tDownloadProgress1Ms > 0L
        // When discardLoadTimingByBackground is set, only the log line is written.
        val skipApm = discardLoadTimingByBackground
        if (!skipApm) {
            spec.apm.reportLoadComplete(
                gameId = liveGameId(),
                isDownloaded = hasDownloadedDuringLoad,
                hasDownload = hasDownloadProgress,
                isPreload = isPreloadHostFragment,
                createToDownload0 = stageDurationMs(tFragmentCreateMs, tDownloadProgress0Ms),
                download0ToDownload1 = stageDurationMs(tDownloadProgress0Ms, tDownloadProgress1Ms),
                download1ToStartLaunch = stageDurationMs(tDownloadProgress1Ms, tGameStartLaunchMs),
                createToStartLaunch = stageDurationMs(tFragmentCreateMs, tGameStartLaunchMs),
                startToLoading = stageDurationMs(tGameStartLaunchMs, tGameLoadingMs),
                loadingToLoaded = stageDurationMs(tGameLoadingMs, tGameLoadedMs),
                loadedToLaunch = stageDurationMs(tGameLoadedMs, tGameLaunchMs),
                startLaunchToLaunched = stageDurationMs(tGameStartLaunchMs, tGameLaunchMs),
                duration = stageDurationMs(tFragmentCreateMs, tGameLaunchMs),
                awaitReadyMs = awaitReadyCostMs,
                bundleInstallResult = bundleInstallResultForApm,
                createToAwaitReady = stageDurationMs(tFragmentCreateMs, tAwaitReadyDoneMs),
            )
        }
        // The log line is written off the calling thread, whether or not APM was skipped.
        TaskRunner.runAsync {
            Logger2.info(
                logTag,
                "loadTiming skipApm=$skipApm isPreload=$isPreloadHostFragment awaitReady=${awaitReadyCostMs}ms bundle=$bundleInstallResultForApm total=${stageDurationMs(tFragmentCreateMs, tGameLaunchMs)}ms"
            )
        }
    }

    private fun stageDurationMs(startMs: Long, endMs: Long): Long {
        // Start 1000 and end 1850 give 850; a start of 0 or an end before the start gives -1.
        return if (startMs > 0L && endMs >= startMs) endMs - startMs else -1L
    }

    private fun resetLoadTiming() {
        tFragmentCreateMs = 0L
        tDownloadProgress0Ms = 0L
        tDownloadProgress1Ms = 0L
        tGameStartLaunchMs = 0L
        tGameLoadingMs = 0L
        tGameLoadedMs = 0L
        tGameLaunchMs = 0L
        tAwaitReadyDoneMs = 0L
        // Restores the not-measured marker.
        awaitReadyCostMs = -1L
        bundleInstallResultForApm = null
        // Clearing these re-arms the once-per-cycle report and the download and background
        // markers.
        hasReportedLoadTiming = false
        hasDownloadedDuringLoad = false
        discardLoadTimingByBackground = false
    }

}
