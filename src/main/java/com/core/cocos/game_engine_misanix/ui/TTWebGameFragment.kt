/*
 * Embeds a PlayLink game engine in a fragment and bridges it to the host app's view model, the WSS
 * socket, routing and analytics. onCreateView calls initGame, which fetches the game list on a
 * coroutine, builds a PlayLinkConfig with this fragment as every listener, creates the engine and
 * waits for RESUMED before loadGame. Game messages come back through the engine callbacks and
 * onInterceptEvent; audio requests go to the view model, and the fragment tracks which effects and
 * music it started. Every outbound send first checks that the lateinit gameEngine is bound.
 * Load-time fields are shared by onGameStartLaunch, the download callbacks, onGameLaunch, onPause
 * and onGameError.
 */
package com.core.cocos.game_engine_misanix.ui

import analytics.AnalyticsService
import event.AnalyticsEvent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.FrameLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withStateAtLeast
import cyvanex.ConfigManager
import app.env.AppInfo
import app.config2.ChannelConfig
import com.quararo.game.game_engine_common.bean.ttgame.CocosGameInfo
import com.quararo.game.game_engine_common.bean.ttgame.CommonGameButtonClickBean
import com.quararo.game.game_engine_common.bean.ttgame.GamePageLayoutBean
import com.quararo.game.game_engine_common.bean.ttgame.GameSensorBean
import com.quararo.game.game_engine_common.bean.ttgame.GameStageBean
import com.quararo.game.game_engine_misanix.databinding.FragmentTtWebGameBinding
import com.telnolio.playlink.core.GameEngine
import com.telnolio.playlink.core.PlayLinkConfig
import com.telnolio.playlink.exceptions.PlayLinkException
import com.telnolio.playlink.models.DownloadStatus
import com.telnolio.playlink.models.GamePackage
import com.cydanix.feature.config.bean.AppConfiguration
import com.daltavia.core.uikit.containers.BaseFragment
import com.daltavia.core.wss.bean.WssC2SGameMessage
import wssclient.WssConnectListener
import com.daltavia.core.wss.bean.WssResponseMessage
import app.httpdns.DnsManager
import app.domain2.DomainWhitelist
import com.mltech.cyrerex.R
import wss.client.WssClient
import app.eventbus.EventBus
import gameevent.GameStatusEvent
import gameevent.OpenPlayerInfoEvent
import app.auth.HttpClientManager
import app.elnevex.DranoLorRoomRepository
import app.elnevex.GameActionTracker
import game.logging.Logger
import observer.ObserverBase
import okhttp3.Response
import okio.ByteString.Companion.decodeHex
import okio.ByteString.Companion.toByteString
import org.json.JSONException
import org.json.JSONObject
import game.callbacks.DownloadStatusListener
import game.callbacks.FragmentListener
import game.callbacks.GameDataProvider
import game.callbacks.GameErrorListener
import game.callbacks.GameEventListener
import profiler.GameProfiler
import app.provider.DranoLorProviderHolder
import router.Router
import app.analytics3.AnalysisSdk
import app.session2.MemberSession
import strings.StringUtils
import utils.IdConverter
import app.kit.JsonUtils
import viewmodel.WebCenterActionSource
import web.center.action.MisaNixActionCommonClick
import web.center.action.MisaNixActionJoinTeam
import web.center.action.MisaNixActionPageLayoutChange
import web.center.action.MisaNixActionPlayMusic
import web.center.action.MisaNixActionPlayMusicEffect
import app.misanix.gamelist.GameListFetcher
import app.misanix.gamelist.TTWebGameLogger
import java.io.File
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Implements the provider, event, download, error and lifecycle listener interfaces so that
 * initGame can pass this same instance into each listener slot of PlayLinkConfig.
 */
open class TTWebGameFragment : BaseFragment(true), GameDataProvider, GameEventListener, DownloadStatusListener,
    GameErrorListener, FragmentListener {

    /**
     * Filled from arguments in onCreate; newInstance always writes "tag" as TAG, but the value is
     * only stored here.
     */
    private var mTag: String? = null
    /**
     * Sent to the engine as gameround_id and room_id; updateRoomId can change it after creation.
     */
    private var mRoomId: String? = null
    private var mGameId: String? = null

    /**
     * Receives audio, team, page-layout and click actions; set from outside through setViewModel,
     * and while null those actions are dropped without error.
     */
    private var viewModel: WebCenterActionSource? = null
    /**
     * When true, onCreateView starts the engine only the first time the binding is inflated, not
     * each time the view is recreated.
     */
    private var mEnableCacheLoadState: Boolean = false

    /**
     * Kept across view recreation: onCreateView inflates only while this is null, so a later call
     * returns the same root and keeps the engine's host view.
     */
    private var mBinding: FragmentTtWebGameBinding? = null
    private var mMainHandler: Handler = Handler(Looper.getMainLooper())

    // 用于跟踪当前播放音乐的页面实例
    private val gameAudioOwner = Any()

    // 游戏加载耗时与下载标记（由游戏引擎回调驱动）
    private var gameLoadStartTimeMs: Long = 0L
    /**
     * Set by DOWNLOADING, EXTRACTING or EXTRACT_COMPLETED download states and reported as
     * "downloaded" with the load duration.
     */
    private var hasDownloadedDuringLoad: Boolean = false
    /**
     * Makes reportLoadCompleteIfNeeded fire once per load; cleared by onGameStartLaunch when a new
     * timing starts and by resetLoadTiming.
     */
    private var hasReportedLoadComplete: Boolean = false
    /**
     * Set by onPause so that a load that spanned the background is timed but not tracked; public
     * so a host can also set it.
     */
    var discardLoadTimingByBackground: Boolean = false

    // 音效和音乐缓存变量
    private var playingGameMusicUrl: String? = null
    /**
     * Insertion-ordered set of effect paths this page started; removing on stop lets
     * stopGameAudioPlayback stop only what is still marked as playing.
     */
    private val playingGameEffectUrls = linkedSetOf<String>()

    // 控制初始化过程，避免多次触发
    private val gameInitStarted = AtomicBoolean(false)

    /**
     * Bound only inside the initGame coroutine when a Context exists; every caller checks
     * isInitialized first, because reading an unbound lateinit throws.
     */
    private lateinit var gameEngine: GameEngine

    /**
     * Constants and the music owner here are static, so playingMusicOwner is shared by every
     * fragment instance in the process.
     */
    companion object {

        const val TAG = "TTWebGameFragment"
        const val KEY_ROOM_ID = "room_id"
        const val KEY_GAME_ID = "game_id"
        const val KEY_ENABLE_CACHE_LOAD = "enable_cache_load_state"

        private const val PLAY_EFFECT = "PL_PlayEffect"
        private const val PLAY_MUSIC = "PL_PlayMusic"
        private const val STOP_EFFECT = "PL_StopEffect"
        private const val STOP_MUSIC = "PL_StopMusic"

        // PlayLink 音量范围：[0, 100]，默认 100
        private const val DEFAULT_AUDIO_VOLUME = 100
        /**
         * Lower bound for clamping incoming volumes, also used as the volume of stop requests.
         */
        private const val MIN_AUDIO_VOLUME = 0
        private const val MAX_AUDIO_VOLUME = 100

        // 已下载游戏资源的虚拟地址前缀，对应本地 web-mobile 目录
        private const val DOWNLOADED_GAME_URL_PREFIX = "http://downloaded-game/web-mobile/"

        // 强制页面可见并恢复 Cocos 游戏循环，触发一帧重绘
        private const val JS_FORCE_COCOS_REDRAW =
            "(function(){try{try{Object.defineProperty(document,'hidden',{configurable:true,get:function(){return false}});Object.defineProperty(document,'visibilityState',{configurable:true,get:function(){return 'visible'}})}catch(_e){}document.dispatchEvent(new Event('visibilitychange'));if(typeof cc==='undefined')return;if(cc.game){cc.game.resume&&cc.game.resume();if(cc.game._paused)cc.game._paused=false;}if(cc.director){cc.director.resume&&cc.director.resume();cc.director.root&&cc.director.root.frameMove&&cc.director.root.frameMove(0)}}catch(e){}})();"

        // 所有页面共享：当前持有音乐播放的页面
        private var playingMusicOwner: Any? = null

        /**
         * Top-level event types that onInterceptEvent treats as audio, handles itself and consumes
         * by returning true.
         */
        private val AUDIO_EVENT_TYPES = setOf(
            PLAY_EFFECT,
            PLAY_MUSIC,
            STOP_EFFECT,
            STOP_MUSIC
        )

        /**
         * Builds a fragment whose arguments carry the game id, room id and cache flag; onCreate
         * reads them back under the same keys.
         */
        fun newInstance(
            gameId: String,
            roomId: String,
            enableCacheLoadState: Boolean = false
        ): TTWebGameFragment {
            val args = Bundle().apply {
                putString("tag", TAG)
                putString(KEY_GAME_ID, gameId)
                putString(KEY_ROOM_ID, roomId)
                putBoolean(KEY_ENABLE_CACHE_LOAD, enableCacheLoadState)
            }
            return TTWebGameFragment().apply {
                arguments = args
            }
        }
    }

    /**
     * Per-instance log prefix; the escaped dollar makes it read, for example,
     * "$TTWebGameFragment_12345678", so logs from two fragments can be told apart.
     */
    private val hashCodeTag: String
        get() = "${'$'}TTWebGameFragment_${hashCode()}"

    // 根据宿主包名确定 PlayLink 的 appId
    private val appId: String
        get() {
            // Picks the PlayLink appId by comparing the host package name with the ChannelConfig
            // names in order; a null context or an unknown package falls to the else branch.
            val packageName = context?.packageName
            return when (packageName) {
                ChannelConfig.getPackageNames().tie -> "10"
                ChannelConfig.getPackageNames().topTop -> "11"
                ChannelConfig.getPackageNames().foru -> "15"
                ChannelConfig.getPackageNames().cyrerex -> "20"
                ChannelConfig.getPackageNames().maida -> "21"
                ChannelConfig.getPackageNames().tianpei -> "10"
                ChannelConfig.getPackageNames().dengban -> "10"
                else -> "10"
            }
        }

    /**
     * Copies arguments into fields before any view exists, so initGame, called later from
     * onCreateView, sees the game and room ids.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mTag = arguments?.getString("tag")
        mRoomId = arguments?.getString(KEY_ROOM_ID)
        mGameId = arguments?.getString(KEY_GAME_ID)
        mEnableCacheLoadState = arguments?.getBoolean(KEY_ENABLE_CACHE_LOAD, false) ?: false

        Logger.i(TAG, "${hashCodeTag} onCreate")
    }

    /**
     * Inflates the binding once and starts the engine; initGame has its own guards, so the
     * repeated call in the non-cache branch returns early once an engine is bound or starting.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        var needCreateGame = false
        if (mBinding == null) {
            mBinding = FragmentTtWebGameBinding.inflate(inflater, container, false)
            needCreateGame = true
        }
        // The cache flag decides only whether a recreated view calls initGame again, not whether
        // the first view does.
        if (mEnableCacheLoadState) {
            // 开启缓存加载状态时，仅在首次创建视图时初始化
            if (needCreateGame) {
                initGame()
            }
        } else {
            initGame()
        }

        return mBinding?.root
    }

    /**
     * Hook checked after the game list fetch; a subclass returns false to stop engine creation,
     * and initGame then clears the start flag so a later call can try again.
     */
    open fun shouldCreateGameEngine(gameListJson: JSONObject?): Boolean {
        return true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    /**
     * Each time the page returns to the foreground, runs the surface refresh sequence (now, after
     * one post and after 120 ms), but only once an engine exists.
     */
    override fun onResume() {
        super.onResume()
        if (::gameEngine.isInitialized) {
            scheduleRefreshGameEngineSurface(rebuild = false)
        }
    }

    /**
     * Pausing during a load marks that load's timing as discarded; reportLoadCompleteIfNeeded then
     * skips the tracker call but still clears the timing fields.
     */
    override fun onPause() {
        super.onPause()
        // 进入后台后丢弃本轮加载耗时统计
        discardLoadTimingByBackground = true
    }

    /**
     * Stops this page's audio before super.onDestroy, while viewModel is still set, then detaches
     * the WSS observer that initGame may have registered.
     */
    override fun onDestroy() {
        stopGameAudioPlayback()

        super.onDestroy()

        TTWebGameLogger.log("${hashCodeTag} onDestroy", true)
        WssClient.unregisterObserver(gameWssObserver)
    }

    /** 子类可覆写以禁止播放游戏音频。 */
    open fun isGameAudioPlaybackAllowed(): Boolean = true

    /**
     * 停止本页面仍在播放的游戏音效和音乐。
     */
    fun stopGameAudioPlayback() {
        // Iterates over a copy because sendPlayEffect removes each path from playingGameEffectUrls
        // during the loop.
        playingGameEffectUrls.toList().forEach { effectUrl ->
            sendPlayEffect(effectUrl, isLoop = false, isPlay = false, volume = MIN_AUDIO_VOLUME)
        }
        playingGameMusicUrl?.let { gameMusicUrl ->
            sendPlayMusic(
                gameMusicUrl = gameMusicUrl,
                isLoop = false,
                isPlay = false,
                volume = MIN_AUDIO_VOLUME
            )
        }
    }

    /**
     * Records or clears the path in playingGameEffectUrls, then sends one effect action whose id
     * is the path's hashCode and whose loop field is -1 for looping and 0 otherwise.
     */
    private fun sendPlayEffect(
        gameMusicUrl: String,
        isLoop: Boolean,
        isPlay: Boolean,
        volume: Int,
        audioType: String? = null
    ) {
        // Blocks only start requests when the subclass forbids audio; stop requests still pass so
        // anything already playing can be turned off.
        if (isPlay && !isGameAudioPlaybackAllowed()) return
        if (isPlay) {
            playingGameEffectUrls.add(gameMusicUrl)
        } else {
            playingGameEffectUrls.remove(gameMusicUrl)
        }
        // The same path gives the same hashCode, so a stop for a path matches the start that used
        // it.
        viewModel?.sendPlayEffect(
            MisaNixActionPlayMusicEffect(
                isPlay,
                gameMusicUrl.hashCode(),
                gameMusicUrl,
                if (isLoop) -1 else 0,
                false,
                volume,
                audioType
            )
        )
    }

    /**
     * Tracks the music path and the shared owner, then sends a music action whose count is -1 when
     * looping and 1 otherwise.
     */
    private fun sendPlayMusic(
        gameMusicUrl: String,
        isLoop: Boolean,
        isPlay: Boolean,
        volume: Int
    ) {
        // As with effects, only start requests are blocked when audio playback is disallowed.
        if (isPlay && !isGameAudioPlaybackAllowed()) return
        if (isPlay) {
            // Claims the process-wide music owner, so a later stop from another fragment is not
            // forwarded and cannot cut this page's music.
            playingMusicOwner = gameAudioOwner
            playingGameMusicUrl = gameMusicUrl
        } else {
            playingGameMusicUrl = null
            // Example: page A starts music, then page B starts its own and takes the owner; A's
            // stop then clears A's URL and returns without sending, leaving B's music playing.
            if (playingMusicOwner !== gameAudioOwner) return
            playingMusicOwner = null
        }
        viewModel?.sendPlayMusic(
            MisaNixActionPlayMusic(
                isPlay,
                gameMusicUrl,
                isLoop,
                if (isLoop) -1 else 1,
                volume
            )
        )
    }

    // 游戏引擎回调接口实现
    override fun onGameLoading() {
        // Each lifecycle callback logs, passes a status text to updateStatus (which only logs it)
        // and some post a GameStatusEvent on the EventBus.
        Logger.d(TAG, "onGameLoading ::")
        updateStatus("\u52a0\u8f7d\u4e2d...")
        EventBus.post(GameStatusEvent("loading"))
    }

    override fun onGamePrepare() {
        Logger.d(TAG, "onGamePrepare ::")
        updateStatus("\u6e38\u620f\u5f00\u59cb")
        EventBus.post(GameStatusEvent("preparing"))
    }

    override fun onGamePlaying() {
        Logger.d(TAG, "onGamePlaying ::")
        EventBus.post(GameStatusEvent("playing"))
    }

    override fun onGameEnd() {
        Logger.d(TAG, "onGameEnd ::")
        updateStatus("\u6e38\u620f\u7ed3\u675f")
    }

    override fun onGameLaunch() {
        Logger.d(TAG, "onGameLaunch ::")
        updateStatus("\u542f\u52a8\u4e2d...")
        mBinding?.tvGameAdvice?.visibility = View.GONE
        mBinding?.tvCopyRight?.visibility = View.GONE
        Logger.d(TAG, "initGame:: onGameLaunch")
        reportLoadCompleteIfNeeded()
    }

    /**
     * Maps each download state to a status text; progress is a fraction, so 0.42 shows as 42%. Any
     * of the three work states marks the load as one that downloaded.
     */
    override fun onDownloadStatusChanged(status: DownloadStatus) {
        when (status.state) {
            DownloadStatus.State.PENDING -> updateStatus("准备下载...")
            DownloadStatus.State.CONNECTING -> updateStatus("正在连接服务器...")
            DownloadStatus.State.DOWNLOADING -> {
                hasDownloadedDuringLoad = true
                updateStatus("下载中: ${(status.progress * 100).toInt()}%, 速度: ${status.speedText}")
            }
            DownloadStatus.State.EXTRACTING -> {
                hasDownloadedDuringLoad = true
                updateStatus("解压中: ${(status.progress * 100).toInt()}%")
            }
            DownloadStatus.State.EXTRACT_COMPLETED -> {
                hasDownloadedDuringLoad = true
                updateStatus("安装完成")
            }
            DownloadStatus.State.FAILED -> {
                val message = status.exception?.message ?: "未知错误"
                updateStatus("下载失败: $message")
            }
            else -> updateStatus("下载异常: ${status.state}")
        }
    }

    /** 加载完成后上报一次加载耗时与是否经历下载。 */
    private fun reportLoadCompleteIfNeeded() {
        // Guarded by the flag so that repeated launch callbacks report one duration per load.
        if (hasReportedLoadComplete) return
        hasReportedLoadComplete = true
        val discard = discardLoadTimingByBackground
        // Example: start time 1000 and launch at 3500 report duration 2500; if onGameStartLaunch
        // never set a start time, 0 is reported and a profiler note is logged.
        val cost = if (gameLoadStartTimeMs > 0L) {
            System.currentTimeMillis() - gameLoadStartTimeMs
        } else {
            GameProfiler.log { "reportLoadCompleteIfNeeded: load start time missing" }
            0L
        }
        val downloaded = hasDownloadedDuringLoad
        if (!discard) {
            GameActionTracker.track("web_center", mGameId, "gameLaunched") { params ->
                params["duration"] = cost
                params["downloaded"] = downloaded
            }
        }
        gameLoadStartTimeMs = 0L
        hasDownloadedDuringLoad = false
    }

    /**
     * Clears all four timing fields so that the next onGameStartLaunch starts a fresh measurement;
     * called after an engine error.
     */
    private fun resetLoadTiming() {
        gameLoadStartTimeMs = 0L
        hasDownloadedDuringLoad = false
        hasReportedLoadComplete = false
        discardLoadTimingByBackground = false
    }

    /**
     * Depth-first search of the view tree that returns the first WebView found, or null if the
     * tree holds none.
     */
    private fun findWebView(root: View): WebView? {
        if (root is WebView) return root
        if (root is ViewGroup) {
            for (i in 0 until root.childCount) {
                val webView = findWebView(root.getChildAt(i))
                if (webView != null) return webView
            }
        }
        return null
    }

    /**
     * 恢复 WebView 渲染，重置尺寸并强制 Cocos 重绘。
     */
    fun refreshGameEngineSurface(rebuild: Boolean = false) {
        // Needs both a bound engine and a live view; otherwise it returns and does nothing.
        if (!::gameEngine.isInitialized) return
        val rootView = view ?: return

        // Requests layout on the fragment root and its parent so the engine host is measured again
        // before the WebView is touched.
        rootView.requestLayout()
        (rootView.parent as? View)?.requestLayout()

        val webView = findWebView(rootView)
        if (webView == null) {
            Logger.w(TAG, "${hashCodeTag} refreshGameEngineSurface: WebView not found")
            return
        }

        // Resumes the WebView and its JavaScript timers; runCatching keeps a failure here from
        // stopping the layout and redraw steps below.
        runCatching {
            webView.onResume()
            webView.resumeTimers()
        }

        // Forces the WebView to fill its parent, creating MATCH_PARENT params if it has none yet.
        val params = webView.layoutParams ?: ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        params.width = ViewGroup.LayoutParams.MATCH_PARENT
        params.height = ViewGroup.LayoutParams.MATCH_PARENT
        webView.layoutParams = params

        // For a rebuild, the WebView is hidden here and shown again in the post below, so the
        // visibility change forces a fresh layout and draw.
        if (rebuild && webView.visibility == View.VISIBLE) {
            webView.visibility = View.INVISIBLE
        }

        // Deferred to the next frame so the new layout params are applied before the view is
        // shown, invalidated and sent the Cocos redraw script.
        webView.post {
            webView.visibility = View.VISIBLE
            webView.requestLayout()
            webView.invalidate()
            webView.evaluateJavascript(JS_FORCE_COCOS_REDRAW, null)
            Logger.d(TAG, "${hashCodeTag} refreshGameEngineSurface done rebuild=$rebuild")
        }
    }

    /**
     * 立即刷新一次游戏画面，并在 post 与延迟后再补偿刷新。
     */
    fun scheduleRefreshGameEngineSurface(rebuild: Boolean = false) {
        // Runs the refresh now, again after the view's next post, then once after 120 ms; a
        // rebuild instead adds runs at 120 and 350 ms.
        if (!::gameEngine.isInitialized) return
        refreshGameEngineSurface(rebuild = rebuild)
        // The immediate refresh above needs no view check of its own, but the posts below need a
        // view to post on.
        val rootView = view ?: return
        rootView.post { refreshGameEngineSurface(rebuild = rebuild) }
        // Delayed runs recheck isAdded and the engine, because the fragment may be detached before
        // the delay ends.
        if (!rebuild) {
            rootView.postDelayed({
                if (isAdded && ::gameEngine.isInitialized) {
                    refreshGameEngineSurface(rebuild = false)
                }
            }, 120)
            return
        }
        // rebuild 时追加两次延迟刷新
        rootView.postDelayed({
            if (isAdded && ::gameEngine.isInitialized) {
                refreshGameEngineSurface(rebuild = rebuild)
            }
        }, 120)
        rootView.postDelayed({
            if (isAdded && ::gameEngine.isInitialized) {
                refreshGameEngineSurface(rebuild = rebuild)
            }
        }, 350)
    }

    /**
     * Only logs a status; load timing is closed by onGameLaunch instead.
     */
    override fun onGameLoaded() {
        Logger.d(TAG, "onGameLoaded ::")
        updateStatus("\u52a0\u8f7d\u5b8c\u6210")
    }

    /**
     * These lifecycle callbacks only log with the instance prefix; create and destroy pass true to
     * TTWebGameLogger.log, pause and resume do not.
     */
    override fun onFragmentCreate(bundle: Bundle?) {
        super.onFragmentCreate(bundle)
        TTWebGameLogger.log("${hashCodeTag} onFragmentCreate", true)
    }

    override fun onFragmentDestroy() {
        super.onFragmentDestroy()
        TTWebGameLogger.log("${hashCodeTag} onFragmentDestroy", true)
    }

    override fun onFragmentPause() {
        TTWebGameLogger.log("${hashCodeTag} onFragmentPause")
    }

    override fun onFragmentResume() {
        TTWebGameLogger.log("${hashCodeTag} onFragmentResume")
    }

    /**
     * Logs the code, description and exception, then drops the load timing so the failed attempt
     * is never reported as a launch.
     */
    override fun onGameError(errorCode: Int, description: String, exception: PlayLinkException) {
        updateStatus("\u9519\u8bef: $description")
        TTWebGameLogger.log("${hashCodeTag} onGameError errorCode: $errorCode, description: $description, exception: $exception", true)
        // 异常时清理计时状态
        resetLoadTiming()
    }

    /**
     * 游戏开始启动：仅在尚未计时时记录加载起点并上报。
     */
    override fun onGameStartLaunch() {
        Logger.d(TAG, "onGameStartLaunch ::")
        // Only the first start callback of a load sets the start time; a repeated one keeps it,
        // since the value stays above zero until the report or a reset clears it.
        if (gameLoadStartTimeMs <= 0L) {
            gameLoadStartTimeMs = System.currentTimeMillis()
            hasReportedLoadComplete = false
            discardLoadTimingByBackground = false
            GameActionTracker.track("web_center", mGameId, "gameStartLaunch")
        }
    }

    // 记录游戏阶段回调
    override fun onGameStage(event: String, eventData: String) {
        TTWebGameLogger.logTagged("===GameState", "$event and $eventData")
    }

    /**
     * Parses each raw engine event: audio types are handled and consumed, older-style events name
     * a sub-type in data.type and are dispatched on the main thread, and non-audio events are then
     * handed to super.
     */
    override fun onInterceptEvent(json: String): Boolean {
        try {
            val event = JSONObject(json)
            val type = event.optString("type")
            val isAudioEvent = AUDIO_EVENT_TYPES.contains(type)

            // Audio events return true here and never reach super.onInterceptEvent.
            if (isAudioEvent) {
                handleAudioEvent(type, event.optJSONObject("data"))
                return true
            }

            // 兼容旧版游戏事件：data.type 为子事件类型
            val subtype = event.optJSONObject("data")?.optString("type", "") ?: ""
            // An event with no data object or an empty data.type skips dispatch; the payload for
            // most sub-types is the nested data.data object.
            if (subtype.isNotEmpty()) {
                // The dispatch runs on the main looper because the handlers touch views, the view
                // model and routing; the try below does not cover errors thrown inside the posted
                // block.
                mMainHandler.post {
                    when (subtype) {
                        "sendToServe" -> gj_sendToServe(
                            event.optJSONObject("data")?.optJSONObject("data")?.optString("msg")
                        )

                        "navigate" -> {
                        }

                        "cocosButtonClick" -> gj_cocosButtonClick(
                            event.optJSONObject("data")?.optJSONObject("data").toString()
                        )

                        "gameStage" -> gj_gameState(
                            event.optJSONObject("data")?.optJSONObject("data").toString()
                        )

                        "pageLayout" -> gj_pageLayout(
                            event.optJSONObject("data")?.optJSONObject("data").toString()
                        )

                        "doStatistics" -> gj_doStatistics(
                            event.optJSONObject("data")?.optJSONObject("data").toString()
                        )

                        "getLivingRoomInfo" -> gj_getLiveRoomInfo()

                        "getUserInfo" -> gj_getUserInfo()
                    }
                }
            }
        } catch (e: Exception) {
            Logger.e(
                TAG,
                "解析old GameEvent消息失败 + ${e.message}"
            )
        }

        // Reached for every event that is not audio, including old-style events whose dispatch was
        // just posted.
        return super.onInterceptEvent(json)
    }

    /**
     * Reads url, loop, audioType and volume from the payload, then on the main thread turns the
     * url into a local or remote path and starts or stops the matching effect or music.
     */
    private fun handleAudioEvent(type: String, data: JSONObject?) {
        val isPlaying = type == PLAY_EFFECT || type == PLAY_MUSIC
        val rawUrl = data?.optString("url") ?: ""
        val gameUrl = rawUrl
        // Looping needs the string "true"; any other value or a missing field means no loop.
        val isLoop = data?.optString("loop") == "true"
        val audioType = data?.optString("audioType")?.lowercase()
        // 音量取值限制在 [0, 100]
        val volume = data?.optInt("volume", DEFAULT_AUDIO_VOLUME)?.coerceIn(MIN_AUDIO_VOLUME, MAX_AUDIO_VOLUME)
            ?: DEFAULT_AUDIO_VOLUME

        // Missing data gives an empty url; an effect with an empty path is skipped, while a music
        // stop still runs with it.
        mMainHandler.post {
            when (type) {
                PLAY_EFFECT, STOP_EFFECT -> {
                    val mediaPath = resolvePlayLinkMediaPath(gameUrl)
                    if (mediaPath.isNotEmpty()) {
                        Logger.d(
                            TAG, "handleAudioEvent $type volume=$volume loop=$isLoop path=$mediaPath url=$gameUrl"
                        )
                        sendPlayEffect(mediaPath, isLoop, isPlaying, volume, audioType)
                    } else {
                        Logger.e(TAG, "handleAudioEvent $type path empty, skip. url=$gameUrl")
                    }
                }
                PLAY_MUSIC, STOP_MUSIC -> {
                    val mediaPath = resolvePlayLinkMediaPath(gameUrl)
                    // A music stop is still sent when the path is empty, so the stored music URL
                    // and the owner are cleared even for a URL that cannot be resolved.
                    if (isPlaying && mediaPath.isEmpty()) {
                        Logger.e(TAG, "handleAudioEvent $type path empty, skip. url=$gameUrl")
                    } else {
                        sendPlayMusic(mediaPath, isLoop, isPlaying, volume)
                    }
                }
            }
        }
    }

    private fun resolvePlayLinkMediaPath(rawUrl: String): String {
        if (rawUrl.isBlank()) return ""
        if (rawUrl.startsWith("https://")) return rawUrl
        if (rawUrl.startsWith("http://") && !rawUrl.startsWith(DOWNLOADED_GAME_URL_PREFIX)) return rawUrl
        if (rawUrl.startsWith("file://")) return rawUrl
        if (rawUrl.startsWith("/")) return rawUrl

        val relativePath = if (rawUrl.startsWith(DOWNLOADED_GAME_URL_PREFIX)) {
            rawUrl.substring(DOWNLOADED_GAME_URL_PREFIX.length)
        } else {
            rawUrl
        }

        // Reads the game package from the bound engine; with no package, or with no context below,
        // the result is empty and the caller skips or logs.
        val packageInfo = gameEngine.getGamePackage() ?: return ""

        val context = context ?: return ""
        // From API 23 (M) up, internal filesDir is used; older devices use external files only
        // while storage is mounted.
        val storageRoot = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            context.filesDir
        } else {
            val mediaState = Environment.getExternalStorageState()
            if (Environment.MEDIA_MOUNTED == mediaState) {
                context.getExternalFilesDir(null)
            } else {
                context.filesDir
            }
        }
        // Example: gameId 7, versionPath 3 and versionCode 12 give
        // "<root>/playlink/games/7/v3_12/web-mobile/sound/a.mp3".
        val versionPath = File(storageRoot, "playlink").toString() +
            "/games/${packageInfo.gameId}/v${packageInfo.versionPath}" +
            "_${packageInfo.versionCode}"
        return "$versionPath/web-mobile/$relativePath"
    }

    /**
     * Starts engine creation once: it returns early if an engine is bound or if the atomic flag
     * shows a start already under way, then does the rest on lifecycleScope.
     */
    fun initGame() {
        // 避免重复初始化：一旦引擎已绑定，直接跳过
        if (::gameEngine.isInitialized) {
            Logger.d(
                TAG,
                "${hashCodeTag} initGame skip, engine already bound"
            )
            return
        }
        // 如果已经在初始化流程中，也直接跳过
        if (!gameInitStarted.compareAndSet(false, true)) {
            Logger.d(TAG, "${hashCodeTag} initGame skip, already starting")
            return
        }

        // 开始初始化游戏引擎
        val startTime = System.currentTimeMillis()
        // Logs only whether an API key exists, masked as "***", never the key itself.
        val apiKeyState = if (AppInfo.getApiKey().isNullOrEmpty()) "empty" else "***"
        Logger.d(
            TAG,
            "mGameId:$mGameId , appId:$appId , apiKey = $apiKeyState , isTestEnv:${AppInfo.isTestEnv()}",
        )

        // 在协程中异步准备游戏列表，准备完成后再初始化 PlayLink
        lifecycleScope.launch {
            val fetchStart = System.currentTimeMillis()
            // A failed fetch logs the error and goes on with a null list instead of cancelling the
            // start.
            val gameListJson = try {
                provideGameListJsonObject()
            } catch (e: Throwable) {
                Logger.e(TAG, "provideGameListJsonObject error:${e.message}")
                null
            }
            val fetchCost = System.currentTimeMillis() - fetchStart
            GameProfiler.log { "provideGameListJsonObject cost:$fetchCost, hasGameList:${gameListJson != null}" }
            // Clearing the start flag on abort lets a later initGame call try again.
            if (!shouldCreateGameEngine(gameListJson)) {
                Logger.e(TAG, "${hashCodeTag} initGame abort, shouldCreateGameEngine=false")
                resetGameInitStarted()
                return@launch
            }

            // These two game ids run on the host network, and the same ids register the WSS bridge
            // further down.
            val isHostNetworkGame = mGameId == "100001000001" || mGameId == "100001000002"
            // Passes this fragment as the provider, error, download, event and lifecycle listener,
            // so all engine callbacks land on this instance.
            val config = PlayLinkConfig(
                appId = appId,
                apiKey = AppInfo.getApiKey() ?: "",
                gameId = mGameId ?: "",
                isTestEnv = AppInfo.isTestEnv(),
                language = "zh",
                gameProviderListener = this@TTWebGameFragment,
                gameErrorEventListener = this@TTWebGameFragment,
                gameDownloadListener = this@TTWebGameFragment,
                gameEventListener = this@TTWebGameFragment,
                gameLifeCycleListener = this@TTWebGameFragment,
                gameListJson = gameListJson,
                enableCache = true,
                useHostNetwork = isHostNetworkGame
            )
            // 创建游戏引擎（绑定到当前 Fragment）
            val ctx = context
            // With no context the engine is not created, and the isInitialized check below then
            // skips loading.
            if (ctx != null) {
                GameProfiler.log { "PlayLinkConfig prepared: ${System.identityHashCode(config)}" }
                gameEngine = GameEngine.create(
                    ctx,
                    this@TTWebGameFragment,
                    R.id.game_engine_host,
                    config
                )
            }
            initMessageListener()
            GameProfiler.log { "initGame cost:${System.currentTimeMillis() - startTime}" }

            // gameId 非空且引擎已创建时，在 RESUMED 状态下加载游戏
            if (!StringUtils.isEmpty(mGameId) && ::gameEngine.isInitialized) {
                // Suspends until the fragment is at least RESUMED and rechecks isAdded, so
                // loadGame runs on a visible, attached page.
                lifecycle.withStateAtLeast(Lifecycle.State.RESUMED) {
                    if (isAdded) loadGame()
                }
            }

            // For the two host-network games, socket frames and connection changes are forwarded
            // to the game, and an initial game-info event is sent with downloading set to false.
            if (mGameId == "100001000001" || mGameId == "100001000002") {
                WssClient.registerObserver(gameWssObserver, gameConnectListener)
                gj_sendJsonToGameEngine(
                    "onGameInfo",
                    CocosGameInfo().apply {
                        gameID = mGameId
                        this.downloading = false
                    }.toString()
                )
            }
        }
    }

    /**
     * Builds the user map the engine requests from the current member; null string fields become
     * "" so the map holds no null values.
     */
    override fun getUserInfo(
        gamePackage: GamePackage?
    ): HashMap<String, Any> {
        val getUserInfoStart = System.currentTimeMillis()
        val mMember = MemberSession.getInstance().getMember()
        Logger.d(TAG, "getUserInfo::memberInfo=${mMember}")
        val userInfoMap = hashMapOf<String, Any>()

        // 基础业务字段（必须字段）
        userInfoMap["api_key"] = AppInfo.getApiKey() ?: ""
        userInfoMap["uid"] = mMember.id ?: ""
        userInfoMap["member_id"] = mMember.member_id ?: ""
        userInfoMap["nickname"] = mMember.nickname ?: ""
        userInfoMap["sex"] = mMember.sex
        // avatar_url is preferred, then avatar, then ""; after the domain rewrite a null or blank
        // result is sent as "-".
        val avatarRaw = mMember.avatar_url ?: mMember.avatar ?: ""
        Logger.d(TAG, "getUserInfo::memberInfo.avatar_url=${mMember.avatar_url},memberInfo?.avatar=${mMember.avatar},avatarUrl=${avatarRaw}")
        val avatarAfterNewReplace = DomainWhitelist.replaceNewResDomainIfNeed(avatarRaw)
        Logger.d(TAG, "getUserInfo::after replaceNewResDomainIfNeed, avatarUrl=${avatarAfterNewReplace}")
        // 头像为空时使用占位 "-"
        userInfoMap["avatar"] = if (avatarAfterNewReplace.isNullOrBlank()) "-" else avatarAfterNewReplace
        userInfoMap["codetag"] = AppInfo.versionName ?: ""
        userInfoMap["access_token"] = HttpClientManager.getAccessToken()
        val baseUrl = DnsManager.config.apiConfig.serverUrl.removeSuffix("/")
        userInfoMap["base_url"] = DomainWhitelist.normalizeDomain(baseUrl)

        val getUserInfoEnd = System.currentTimeMillis()
        Logger.d(TAG, "initGame:: getUserInfo cost::${getUserInfoEnd - getUserInfoStart}")

        return userInfoMap
    }

    /**
     * Puts the current room id, or "" when unset, under gameround_id.
     */
    override fun getGameRoundInfo(): HashMap<String, Any> {
        val gameRoundInfoMap = hashMapOf<String, Any>()
        gameRoundInfoMap.put("gameround_id", mRoomId ?: "")

        return gameRoundInfoMap
    }

    override fun getRoomInfo(): HashMap<String, Any> {
        val roomInfoMap = hashMapOf<String, Any>()

        // 基础业务字段
        roomInfoMap["room_id"] = mRoomId ?: ""
        // The mode comes from the web_center live room, or "" when there is none.
        roomInfoMap["mode"] = DranoLorRoomRepository.getLiveRoom("web_center")?.mode ?: ""

        return roomInfoMap
    }

    /**
     * Engine-driven audio callbacks always use the default volume of 100 and the same owner
     * tracking as intercepted audio events.
     */
    override fun onPlayMusic(url: String, isLoop: Boolean, isPlay: Boolean) {
        sendPlayMusic(url, isLoop, isPlay, DEFAULT_AUDIO_VOLUME)
    }

    override fun onPlayEffect(url: String, isLoop: Boolean, isPlay: Boolean) {
        sendPlayEffect(url, isLoop, isPlay, DEFAULT_AUDIO_VOLUME)
    }

    /**
     * Sends a join action to the view model after the parent handling; onPlayerQuitTeam below
     * sends the same action with false.
     */
    override fun onPlayerJoinTeam(userId: String, callbackId: Int) {
        super.onPlayerJoinTeam(userId, callbackId)
        viewModel?.sendTeamAction(
            MisaNixActionJoinTeam(userId, true)
        )
    }

    /**
     * For status 10015 only, opens an auth page; scene and source default to RPBioOnly and 2, and
     * details JSON replaces them if it parses.
     */
    override fun onPlayerJoinTeamError(userId: String, status: Int, error: String, details: String?) {
        super.onPlayerJoinTeamError(userId, status, error, details)
        if (status == 10015) {
            // 默认认证场景与来源，可被 details 中的值覆盖
            var scene = "RPBioOnly"
            var source = 2
            // A details string that does not parse is logged, and the defaults stay.
            if (!StringUtils.isEmpty(details)) {
                try {
                    val detailsJson = JSONObject(details)
                    scene = detailsJson.optString("scene")
                    source = detailsJson.optInt("source")
                } catch (e: Exception) {
                    Logger.d(TAG, "onPlayerJoinTeamError details parse error:$details")
                }
            }
            // A two_factor scene opens the auth URL with the error encoded; every other scene
            // opens the auth dialog route with error, scene and source params.
            if (scene == "two_factor") {
                Router.openUrl("/game/auth/only?scene=$scene&source=$source&error=${Uri.encode(error)}")
            } else {
                Router.build("/new/auth/dialog")
                    .withParam("error", error)
                    .withParam("scene", scene)
                    .withParam("source", source)
                    .navigate()
            }
        }
    }

    override fun onPlayerQuitTeam(userId: String, callbackId: Int) {
        super.onPlayerQuitTeam(userId, callbackId)
        viewModel?.sendTeamAction(
            MisaNixActionJoinTeam(userId, false)
        )
    }

    /**
     * Posts OpenPlayerInfoEvent only for a non-empty user id.
     */
    override fun onOpenPlayerInfo(userId: String) {
        super.onOpenPlayerInfo(userId)
        if (!StringUtils.isEmpty(userId)) {
            EventBus.post(OpenPlayerInfoEvent(userId))
        }
    }

    override fun onExitGame(callbackId: Int) {
        super.onExitGame(callbackId)
        Logger.d(TAG, "onExitGame ::")
        updateStatus("退出游戏...")
    }

    /**
     * Status changes are only logged here; no view is updated.
     */
    private fun updateStatus(message: String) {
        TTWebGameLogger.log("${hashCodeTag} updateStatus message:$message", true)
    }

    /**
     * 发送自定义事件给游戏引擎
     * @param type 事件类型
     * @param data 事件数据
     */
    fun sendCustomEventToGameEngine(type: String, data: String?) {
        // With no engine the event is dropped; the log line records the engine flag and the data
        // length, 0 for null.
        val hasEngine = ::gameEngine.isInitialized
        if (hasEngine) {
            gameEngine.sendCustomEvent(type, data)
        }

        TTWebGameLogger.log(
            "${hashCodeTag} $hasEngine sendCustomEventToGameEngine: type=$type, dataLength=${data?.length ?: 0}"
        )
    }

    /**
     * 以 GC_Event 形式发送事件给游戏引擎
     * @param eventName 事件名
     * @param paramObject 事件参数
     */
    fun sendEventToGameEngine(eventName: String, paramObject: JSONObject = JSONObject()) {
        val hasEngine = ::gameEngine.isInitialized
        if (hasEngine) {
            // Wraps the name and params as {"event": name, "info": params} and sends it under the
            // GC_Event type.
            val data = JSONObject().apply {
                put("event", eventName)
                put("info", paramObject)
            }
            gameEngine.sendCustomEvent("GC_Event", data.toString())
        }
        TTWebGameLogger.log(
            "${hashCodeTag}  $hasEngine sendMessageToGameEngine: $eventName} $paramObject",
        )
    }

    /**
     * 通知用户说话状态变化
     * @param speakerIds 正在说话的用户ID列表
     */
    fun notifyUserSpeakChanged(speakerIds: List<String>) {
        val hasEngine = ::gameEngine.isInitialized
        if (hasEngine) {
            // 为每个用户发送特效事件
            speakerIds.forEach { userId ->
                val memberId = IdConverter.convertId(userId, IdConverter.IdType.MEMBER)
                // Each speaker id is turned into a member id; a null or non-numeric result becomes
                // 0, so for example "abc" sends userId "0".
                val numericId = memberId?.toIntOrNull() ?: 0
                sendShowRtcEffect(numericId.toString())
            }
        }
        TTWebGameLogger.log(
            "${hashCodeTag}  $hasEngine notifyUserSpeakChanged ::",
        )
    }

    /**
     * 获取当前房间ID
     * @return 房间ID
     */
    fun currentRoomId(): String? {
        // Gives the room id, which updateRoomId may have changed since creation.
        return mRoomId
    }

    fun isGameEngineBound(): Boolean = ::gameEngine.isInitialized

    /** 更新房间ID并同步到 arguments。 */
    fun updateRoomId(roomId: String) {
        // Writing the id back into arguments keeps it under KEY_ROOM_ID, where onCreate reads it
        // if the fragment is created again.
        mRoomId = roomId
        arguments?.putString(KEY_ROOM_ID, roomId)
    }

    /**
     * Without a view model, audio, team, layout and click actions are not sent.
     */
    fun setViewModel(mViewModel: WebCenterActionSource?) {
        viewModel = mViewModel
    }

    /** 自定义覆盖层容器。 */
    val customOverlayContainer: FrameLayout? get() = mBinding?.customOverlayContainer

    /**
     * 游戏相关交互的 push 消息
     */
    private val gameWssObserver = object : ObserverBase<WssResponseMessage>() {
        // Only byte-array payloads are forwarded; each frame is sent to the game as a hex string
        // under onRecvFrame.
        override fun onEvent(t: WssResponseMessage) {
            val bytes = t.data as? ByteArray ?: return
            gj_sendJsonToGameEngine("onRecvFrame", bytes.toByteString(0, bytes.size).hex())
        }
    }

    /**
     * Tells the game about socket state: a connect sends onWssconnect, while a close or a failure
     * sends onWssDisconnect with an empty payload.
     */
    private val gameConnectListener = object : WssConnectListener() {
        override fun onConnected() {
            gj_sendJsonToGameEngine("onWssconnect", "")
        }

        override fun onClosing(code: Int) {
        }

        override fun onClosed(code: Int, reason: String) {
            gj_sendJsonToGameEngine("onWssDisconnect", "")
        }

        override fun onFailure(response: Response?, throwable: Throwable) {
            gj_sendJsonToGameEngine("onWssDisconnect", "")
        }
    }

    private fun initMessageListener() {

    }

    internal fun loadGame() {
        updateStatus("准备加载游戏...")
        gameEngine.loadGame(false)

        mBinding?.tvGameAdvice?.visibility = View.GONE
        mBinding?.tvCopyRight?.visibility = View.GONE
        // The config value is cast to a nullable AppConfiguration, so a missing config or section
        // leaves empty text.
        mBinding?.tvGameAdvice?.text = (ConfigManager.getModuleConfigLive().get() as AppConfiguration?)?.web_game_cfg?.game_advice_desc ?: ""
        mBinding?.tvCopyRight?.text = (ConfigManager.getModuleConfigLive().get() as AppConfiguration?)?.web_game_cfg?.copy_right_desc ?: ""
    }

    /**
     * Provide game list JSONObject to GameEngine.
     */
    open suspend fun provideGameListJsonObject(): JSONObject? = withContext(Dispatchers.IO) {

        // Runs on the IO dispatcher; a null fetch result gives null, otherwise the list is wrapped
        // as {"gameList": list}.
        return@withContext GameListFetcher.fetchGameList()?.let {
            JSONObject().put("gameList", it)
        }
    }

    /**
     * Sends a raw event name and payload only when the engine is bound; otherwise it is dropped
     * without logging.
     */
    private fun gj_sendJsonToGameEngine(eventName: String, jsonString: String) {
        if (::gameEngine.isInitialized) {
            gameEngine.sendCustomEvent(eventName, jsonString)
        }
    }

    private fun sendMsgToGameEngine(message: WssResponseMessage) {
        val hasEngine = ::gameEngine.isInitialized
        // Byte payloads are decoded as text with the platform default charset; any other payload
        // is serialized with JsonUtils.
        val msgStr = if (message.data is ByteArray) String(message.data as ByteArray) else JsonUtils.toJson(message.data)
        if (hasEngine) {
            gameEngine.sendCustomEvent("GC_IMPush", msgStr)
        }

        TTWebGameLogger.log(
            "${hashCodeTag} $hasEngine sendMessageToGameEngine: $msgStr",
        )
    }

    /** 获取用户信息（JSON 字符串）并回传给游戏 */
    fun gj_getUserInfo() {
        // Passes on the provider's web_center user JSON, or "" when no provider is set.
        val userInfoStr = DranoLorProviderHolder.dranoLorProvider?.getUserInfo("web_center") ?: ""
        gj_sendJsonToGameEngine("onUserInfo", userInfoStr)
    }

    /** 获取房间信息（JSON 字符串）并回传给游戏 */
    fun gj_getLiveRoomInfo() {
        // Serializes the provider's web_center room info, or sends "" when there is no provider or
        // no room.
        val roomInfo = DranoLorProviderHolder.dranoLorProvider?.getLiveRoomInfo("web_center")?.let { JsonUtils.toJson(it) } ?: ""
        gj_sendJsonToGameEngine("onLivingRoomInfo", roomInfo)
    }

    // 游戏侧经 WSS 向服务端发送消息（16进制字符串）
    fun gj_sendToServe(msg: String?) {
        // The game sends its frame as a hex string, which decodeHex turns into bytes for the
        // socket message.
        val wssMessage = WssC2SGameMessage().apply {
            this.byteStringData = msg?.decodeHex()
        }
        WssClient.sendC2SGameMessage(wssMessage)
    }

    /**
     * Parses the click JSON into a bean and passes it to the view model; a parse error only prints
     * a stack trace.
     */
    fun gj_cocosButtonClick(data: String?) {
        try {
            Logger.d(TAG, "cocos call cocosButtonClick::p0::$data")
            val commonClick = JsonUtils.fromJson(data, CommonGameButtonClickBean::class.java)
            handleCommonClickAction(commonClick)

        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Parses the stage JSON and hands it to handleGameStageChange, which acts on the stage and
     * then tracks it.
     */
    fun gj_gameState(data: String?) {
        try {
            Logger.d(TAG, "cocos call gameStage::p0::$data")
            val stageBean = JsonUtils.fromJson(data, GameStageBean::class.java)
            handleGameStageChange(stageBean)

        } catch (e: Exception) {
            e.printStackTrace()
            Logger.e(TAG, "playerQuitGame:${e.message}")
        }

    }

    /**
     * Parses the layout JSON and passes its type, with the game id, to the view model.
     */
    fun gj_pageLayout(data: String?) {
        try {
            Logger.d(TAG, "cocos call pageLayout::p0::$data")
            val gamePageLayout = JsonUtils.fromJson(data, GamePageLayoutBean::class.java)
            handleGamePageLayoutChange(gamePageLayout)

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Turns the game's event name and params map into an analytics event; when the service is not
     * available nothing is tracked.
     */
    fun gj_doStatistics(data: String?) {
        try {
            Logger.d(TAG, "cocos call doStatistics::json::$data")
            val sensorsBean = JsonUtils.fromJson(data, GameSensorBean::class.java)
            val analyticsService = AnalysisSdk.getService(AnalyticsService::class.java)
            // A null bean gives an event with a null name and no params.
            analyticsService?.track(AnalyticsEvent(sensorsBean?.event).apply {
                sensorsBean?.params?.forEach {
                    put(it.key, it.value)
                }
            })
        } catch (e: Exception) {
            e.printStackTrace()
            Logger.e(TAG, "gameSensors:${e.message}")
        }
    }

    /**
     * Handles stages reported by the game: PL_Launch hides the overlay texts, join and quit send
     * team actions, and a join error with code 10015 opens auth; every stage, including null, is
     * then tracked.
     */
    private fun handleGameStageChange(stageBean: GameStageBean?) {
        when (stageBean?.stage) {
            "PL_Launch" -> {
                mBinding?.tvGameAdvice?.visibility = View.GONE
                mBinding?.tvCopyRight?.visibility = View.GONE
            }

            "start", "end", "kill", "matchResult" -> {
            }

            "playerJoin" -> {
                viewModel?.sendTeamAction(
                    MisaNixActionJoinTeam(
                        stageBean.data?.id ?: "",
                        true,
                    )
                )
            }

            "playerQuit" -> {
                viewModel?.sendTeamAction(
                    MisaNixActionJoinTeam(
                        stageBean.data?.id ?: "",
                        false,
                    )
                )
            }
            "playerJoinError" -> {
                val data = stageBean.data
                // Mirrors onPlayerJoinTeamError: a two_factor scene opens the auth URL with source
                // defaulting to 0, other scenes open the dialog route.
                if (data != null && data.code == 10015) {
                    if (data.data?.scene == "two_factor") {
                        Router.openUrl("/game/auth/only?scene=${data.data?.scene}&source=${data.data?.source ?: 0}&error=${Uri.encode(data.error.orEmpty())}")
                    } else {
                        Router.build("/new/auth/dialog")
                            .withParam("error", data.error)
                            .withParam("scene", data.data?.scene)
                            .withParam("source", data.data?.source)
                            .navigate()
                    }

                }
            }
        }
        // Runs after the when for every stage, so handled and unhandled stages alike are tracked,
        // with "" for a null stage.
        GameActionTracker.track("web_center", mGameId, "gameStage") { params ->
            params["stage"] = stageBean?.stage ?: ""
        }
    }

    /**
     * Sends the layout type, which may be null, together with the current game id.
     */
    private fun handleGamePageLayoutChange(pageLayout: GamePageLayoutBean?) {
        Logger.d(TAG, "handleGamePageLayoutChange::: type::${pageLayout?.type}")
        viewModel?.sendPageLayout(
            MisaNixActionPageLayoutChange(
                pageLayout?.type,
                mGameId,
            )
        )
    }

    /**
     * A null bean, as from parsing an empty payload, sends nothing.
     */
    private fun handleCommonClickAction(commonClick: CommonGameButtonClickBean?) {
        if (commonClick != null) {
            viewModel?.sendCommonClick(
                MisaNixActionCommonClick(commonClick)
            )
        }
    }

    /**
     * Sends {"userId": id} as a GC_ShowRTCEffect event; a JSON error is logged and that speaker is
     * skipped.
     */
    private fun sendShowRtcEffect(memberId: String) {
        try {
            // 构建特效事件数据
            val effectData = JSONObject().apply {
                put("userId", memberId)
            }
            gameEngine.sendCustomEvent("GC_ShowRTCEffect", effectData.toString())
        } catch (e: JSONException) {
            Logger.e(TAG, "发送显示RTC音浪特效失败 ${e.message}")
        }
    }

    /**
     * Clears the start flag so that initGame can begin again.
     */
    fun resetGameInitStarted() {
        gameInitStarted.set(false)
    }
}
