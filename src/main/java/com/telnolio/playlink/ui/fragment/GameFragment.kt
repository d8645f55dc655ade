/*
 * Hosts a game in a WebView. It reads launch settings from the arguments Bundle and fetches the
 * game package description. When no local index exists it downloads and extracts the package, then
 * loads it from the extracted folder through an intercepted pseudo-host. Page messages arrive on
 * three JavaScript bridges, are parsed on the bridge thread and posted to the main thread. There
 * they drive the loading overlay, call per-game listeners looked up by gameId in
 * GameCallbackRegistry, and answer through sendMessageToJs with the caller's callbackId. onCreate
 * must run before anything else, because it sets the handler and tracker that reporting and
 * messaging use.
 */
package com.telnolio.playlink.ui.fragment

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.ConsoleMessage
import android.webkit.JavascriptInterface
import android.webkit.MimeTypeMap
import android.webkit.RenderProcessGoneDetail
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedCallback
import androidx.annotation.Keep
import androidx.annotation.RequiresApi
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.telnolio.playlink.R
import com.telnolio.playlink.core.GameStyleConfig
import com.telnolio.playlink.core.PlayLinkConfig
import com.telnolio.playlink.error.GlobalErrorStatus
import com.telnolio.playlink.exceptions.PlayLinkException
import com.telnolio.playlink.models.DownloadStatus
import com.telnolio.playlink.models.GamePackage
import com.telnolio.playlink.ui.fragment.utils.LanguageConverter
import com.telnolio.playlink.utils.AutoLifecycleTimer
import com.telnolio.playlink.utils.LifecycleCountDownTimer
import com.telnolio.playlink.widget.GameLoadingProgressbar
import gameid.GameIdParser
import game.callbacks.FragmentListener
import game.callbacks.GameDataProvider
import game.callbacks.GameEventListener
import game.logging.Logger
import game.event.BaseEvent
import game.event.EventTracker
import tracker.TrackerConfig
import util.AppInfo
import util.DailyRegulationStore
import display.ScreenUtils
import util.TimeUtils
import util.VibrateUtils
import java.io.ByteArrayInputStream
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.net.HttpURLConnection
import java.net.URL
import java.text.SimpleDateFormat
import java.util.Date
import java.util.HashMap
import java.util.Locale
import java.util.NoSuchElementException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.launch
import org.json.JSONException
import org.json.JSONObject
import storage.PlayLinkComponents
import storage.GameCallbackRegistry

/**
 * 游戏容器Fragment
 * 负责WebView管理、游戏加载和生命周期管理
 */
class GameFragment : Fragment() {

    // region 常量定义
    companion object {

        @Keep
        object NativeResponse {
            const val PLAYER_QUIT_TEAM_BACK = "GC_PlayerQuitTeamBack"
            const val PLAYER_JOIN_TEAM_BACK = "GC_PlayerJoinTeamBack"
            const val GET_ROOM_INFO_BACK = "GC_GetRoomInfoBack"
            const val GET_GAMEROUND_INFO_BACK = "GC_GetGameRoundInfoBack"
            const val EXIT_GAME_BACK = "GC_ExitGameBack"
            const val REMATCH_GAME_BACK = "GC_RematchGameBack"
            const val SHOW_RTC_EFFECT = "GC_ShowRTCEffect"

            // 页面事件（原生端 -> H5 事件通知）
            const val GC_PAGE_EVENT = "GC_PageEvent"

            // 获取用户信息回传
            const val GET_USER_INFO_BACK = "GC_GetUserInfoBack"

            // 退出游戏
            const val NATIVE_EXIT_GAME = "GC_ExitGame"

        }
        // endregion

        fun newInstanceWithDefaults(
            gameId: String,
            apiKey: String,
            appId: String,
            language: String,
            gameListUrl: String?,
            navPlayerEnabled: Boolean
        ): GameFragment {
            // Shorthand that passes a null config. The minify, overseas and short-loading flags
            // then default to false, and alignment, list JSON, style and loading text are stored
            // as null.
            return newInstance(
                gameId, apiKey, appId, language, gameListUrl, navPlayerEnabled, null
            )
        }

        // region 工厂方法
        /**
         * 创建GameFragment实例（使用Bundle传递参数）
         */
        fun newInstance(
            gameId: String,
            apiKey: String,
            appId: String,
            language: String,
            gameListUrl: String?,
            navPlayerEnabled: Boolean,
            config: PlayLinkConfig?
        ): GameFragment {

            // Each key written here is read back under the same name in onCreate. Renaming a key
            // on only one side makes onCreate silently get its default value.
            return GameFragment().apply {
                arguments = Bundle().apply {
                    putString("game_id", gameId)
                    putString("api_key", apiKey)
                    putString("app_id", appId)
                    putString("app_language", language)
                    putString("game_list_url", gameListUrl)
                    putBoolean("game_nav_player", navPlayerEnabled)
                    putBoolean("game_show_minify", config?.showMinifyButton ?: false)
                    putBoolean("is_overseas", config?.isOverseas ?: false)
                    // Holds the alignment's name, which setGameLayout matches against "TOP" and
                    // "BOTTOM".
                    putString("game_align", config?.gameAlign?.name)
                    // The list JSON travels as a string and is parsed again in onCreate, where
                    // malformed text becomes null instead of throwing.
                    putString("game_list_json", config?.gameListJson?.toString())
                    putSerializable("game_style_config", config?.gameStyleConfig)
                    putBoolean("short_loading", config?.shortLoading ?: false)
                    putString("loading_text", config?.loadingText)

                }
            }
        }
    }
    // endregion

    // region 依赖注入
    private val sdkComponents by lazy { PlayLinkComponents.getInstance() }
    /**
     * Renames the delegated property's generated getter so it does not collide on the JVM with the
     * getLogger() function declared below.
     */
    @get:JvmName("sdkLogger")
    private val logger by lazy { sdkComponents.logger }
    private val pathResolver by lazy { sdkComponents.pathResolver.value }
    private val downloadManager by lazy { sdkComponents.downloadManager }
    // endregion

    // region UI组件
    private var rootView: View? = null
    /**
     * These views are bound in onCreateView; touching any of them before the first inflation
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var innerLayout: ConstraintLayout
    /**
     * Nullable because it is replaced on each new inflation, dropped when the render process dies
     * and nulled in onDestroy. Code in this class reads it into a local or uses ?. before use.
     */
    internal var webView: WebView? = null
    private lateinit var progressBar: GameLoadingProgressbar
    private lateinit var logoView: ImageView
    private lateinit var shadowLayout: FrameLayout
    private lateinit var hintView: TextView
    private lateinit var loadingView: TextView
    private lateinit var bgView: View
    private lateinit var minifyView: View
    // endregion

    // region 配置参数
    private var gameId: String = ""
    private var appId: String = ""
    private var appLanguage: String = AppInfo.defaultLanguage()
    private var gameListUrl: String? = ""
    private var navPlayerEnabled: Boolean = false
    private var showMinify = false
    private var overseas: Boolean = false
    private var gameAlign: String = ""
    private var gameListJson: JSONObject? = null
    private var styleConfig: GameStyleConfig? = null
    private var shortLoading = false
    private var loadingHint = ""
    // endregion

    // region 辅助属性
    private lateinit var mainHandler: Handler
    /**
     * Page console messages are forwarded to the logger only after PL_CollectLog sets this to a
     * non-empty tag.
     */
    private var logTag: String = ""
    /**
     * Last value passed to setUserVisibleHint; it is only stored and forwarded to the lifecycle
     * listener.
     */
    private var userVisible = false
    /**
     * True between onResume and onPause and passed to the lifecycle listener on each change.
     */
    private var userInteracting = false
    /**
     * Set as the very last step of setupWebView, so loadGameUrl refuses to load into a WebView
     * whose setup did not complete.
     */
    private var webViewConfigured = false
    internal var gamePackage: GamePackage? = null
    /**
     * Becomes true once hideGameView removes the loading overlay. From then on onStart and onStop
     * send show and hide page events, and onCreateView reuses the existing root view.
     */
    private var pageShown = false
    /**
     * 30-second timer armed by loadGameUrl. onPageStarted cancels it, so it reports an error only
     * if the page never starts loading.
     */
    private var gameLoadTimer: LifecycleCountDownTimer? = null
    /**
     * 90-second timer armed by loadGameUrl. Only hideGameView cancels it, so it reports an error
     * unless the game launches, or with short loading the page finishes, in time.
     */
    private var pageLoadTimer: LifecycleCountDownTimer? = null
    /**
     * Measures from loadGameUrl to PL_Launch; reportLoadDuration checks whether it is running
     * before timing a launch.
     */
    private var loadTimer: AutoLifecycleTimer? = null
    /**
     * Started in initGame, so it spans config fetching, any download and loading; it is stopped
     * together with loadTimer in reportLoadDuration.
     */
    private var initTimer: AutoLifecycleTimer? = null
    /**
     * Formats the daily key in saveDailyRegulation. That code is reached only from main-thread
     * posts, which matters because SimpleDateFormat is not thread-safe.
     */
    private val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
    private var tracker: EventTracker? = null
    /**
     * Folder that the downloaded-game pseudo-host maps to. It is set after config resolution and
     * again after extraction; while it is null, every resource request for the game fails.
     */
    private var downloadedGamePath: String? = null
    /**
     * 0 before the first page start, then that start's wall-clock time. It is set to -1 after the
     * first page finishes, so later page loads are neither restarted nor timed.
     */
    private var pageStartTime: Long = 0L
    /**
     * Wall-clock time the first page finished. PL_Launch measures init time from it, then resets
     * it to -1 so the init event is sent only once.
     */
    private var launchStartTime: Long = 0L
    // endregion

    // region Fragment生命周期
    override fun onCreate(savedInstanceState: Bundle?) {
        // Must run before onCreateView. It fills the configuration fields from the arguments and
        // creates the tracker and the main-thread handler that reportError and sendMessageToJs
        // post through. It also installs a back handler tied to this fragment's lifecycle.
        super.onCreate(savedInstanceState)

        // 从参数中获取游戏配置
        arguments?.let { args ->
            gameId = args.getString("game_id", "")
            val apiKey = args.getString("api_key", "")
            appId = args.getString("app_id", "")
            // Bundle.getString with a default also returns that default when the stored value is
            // null. So an absent or null language, alignment, list URL or loading text gets the
            // default.
            appLanguage = args.getString("app_language", AppInfo.defaultLanguage())
            gameListUrl = args.getString("game_list_url", "")
            navPlayerEnabled = args.getBoolean("game_nav_player", false)
            showMinify = args.getBoolean("game_show_minify", false)
            overseas = args.getBoolean("is_overseas", false)
            gameAlign = args.getString("game_align", "")
            // runCatching swallows malformed JSON and leaves gameListJson null, and
            // getGameSettings later receives that null.
            gameListJson = args.getString("game_list_json", null)?.let {
                runCatching { JSONObject(it) }.getOrNull()
            }
            // A missing value, or one of another type, yields null through the safe cast.
            styleConfig = args.getSerializable("game_style_config") as? GameStyleConfig
            shortLoading = args.getBoolean("short_loading", false)
            loadingHint = args.getString("loading_text", "")
        }
        context?.apply {
            val applicationContext = this.applicationContext
            // The tracker stays null if the fragment has no context at this point, and every
            // tracker?.report call is then skipped.
            tracker = EventTracker.getInstance(applicationContext, appId, gameId)
            // Reporting configuration is taken from the game's data provider, so a provider
            // registered after this point is not picked up here.
            TrackerConfig.getInstance(this).reportable = getGameProviderListener()?.toReportable()
        }
        mainHandler = Handler(Looper.getMainLooper())
        fragmentListener?.onFragmentCreate(savedInstanceState)
        (activity as? ComponentActivity)?.apply {
            // While the WebView has history, Back navigates inside the game page. Otherwise the
            // callback disables itself and re-dispatches Back so the next handler runs. It is
            // never re-enabled, so later Back presses bypass the WebView history.
            onBackPressedDispatcher.addCallback(this@GameFragment, object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    if (webView?.canGoBack() == true) {
                        webView?.goBack()
                    } else {
                        isEnabled = false
                        (activity as? ComponentActivity)?.onBackPressedDispatcher?.onBackPressed()
                    }
                }
            })
        }
        // A non-null state means the system is recreating the fragment; this is only reported, and
        // no game state is restored from the Bundle.
        if (savedInstanceState != null) tracker?.report(
            BaseEvent.GameStatusEvent(
                "onCreate",
                "savedInstanceState",
                gameId,
                gamePackage?.versionName ?: ""
            ),
            null,
            null
        )
    }

    /**
     * Builds the overlay views and a fresh WebView, then starts initGame. If the game page was
     * already shown and the old root still exists, that root is returned unchanged so the running
     * game keeps its WebView.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        val existingRoot = rootView
        if (pageShown && existingRoot != null) {
            tracker?.report(
                BaseEvent.GameStatusEvent(
                    "onCreateView", "RootView", gameId, gamePackage?.versionName ?: ""
                ),
                null,
                null
            )
            fragmentListener?.onFragmentCreateView(inflater, container, savedInstanceState)
            return existingRoot
        }

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        val root = inflater.inflate(R.layout.fragment_game, container, false)
        rootView = root

        innerLayout = root.findViewById<ConstraintLayout>(R.id.cl_inner)

        // Without an alignment the container shows at once. With one it shows after one second or
        // when setGameLayout runs, whichever happens first.
        setupInnerLayout(innerLayout)

        shadowLayout = root.findViewById<FrameLayout>(R.id.fl_game_shadow)
        progressBar = root.findViewById<GameLoadingProgressbar>(R.id.game_progress)
        loadingView = root.findViewById<TextView>(R.id.tv_loading)
        hintView = root.findViewById<TextView>(R.id.tv_hint)
        logoView = root.findViewById<ImageView>(R.id.iv_game_logo)
        minifyView = root.findViewById<View>(R.id.iv_game_minify)
        bgView = root.findViewById<View>(R.id.view_bg)

        // Margins from the style config apply only when the background view has ConstraintLayout
        // params; otherwise they are ignored.
        styleConfig?.backgroundMarginRect?.let { r ->
            val layoutParams = bgView.layoutParams
            if (layoutParams is ConstraintLayout.LayoutParams) {
                layoutParams.setMargins(r.left, r.top, r.right, r.bottom)
            }
        }

        // All loading overlays start hidden; showDownloadingState or loadGameUrl later reveals the
        // ones needed for the chosen path.
        shadowLayout.visibility = View.GONE
        progressBar.visibility = View.GONE
        loadingView.visibility = View.GONE
        hintView.visibility = View.GONE

        // 设置加载文本
        loadingView.text = LanguageConverter.values().find { it.language == appLanguage }?.converter
            ?: "Loading..."

        // Any throwable from creating the WebView, configuring it or starting initGame is reported
        // as WEB_VIEW_CREATE. The root view is still returned, but without a working game.
        try {
            // A WebView left over from an earlier view is detached and destroyed before the new
            // one is made, so the fragment holds one instance at a time.
            webView?.apply {
                (parent as? ViewGroup)?.removeView(this)
                destroy()
            }
            webView = null
            // Starts hidden and transparent; loadGameUrl makes it visible when loading begins.
            val wv = WebView(requireContext()).apply {
                layoutParams = ConstraintLayout.LayoutParams(
                    ConstraintLayout.LayoutParams.MATCH_PARENT,
                    ConstraintLayout.LayoutParams.MATCH_PARENT
                )
                visibility = View.GONE
                setBackgroundColor(Color.TRANSPARENT)
                background?.alpha = 0
            }
            webView = wv
            // Index 0 puts the WebView first in drawing order, beneath the logo, progress bar and
            // text overlays.
            innerLayout.addView(webView, 0)

            // 配置WebView
            setupWebView()

            // 初始化游戏
            initGame()
        } catch (e: Throwable) {
            reportError(GlobalErrorStatus.WEB_VIEW_CREATE, e)
        }

        fragmentListener?.onFragmentCreateView(inflater, container, savedInstanceState)
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        fragmentListener?.onFragmentViewCreated(view, savedInstanceState)
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        fragmentListener?.onFragmentViewStateRestored(savedInstanceState)
    }

    /**
     * Once the game has been shown, coming back to the foreground sends {"event":"show_game"} as a
     * GC_PageEvent with callbackId 0.
     */
    override fun onStart() {
        super.onStart()
        if (pageShown) {
            try {
                val json = JSONObject().apply {
                    put("event", "show_game")
                }
                sendMessageToJs(0, NativeResponse.GC_PAGE_EVENT, json.toString())
            } catch (e: Exception) {
                reportError(GlobalErrorStatus.ERROR_SDK_SEND_MESSAGE, e)
            }
        }
        fragmentListener?.onFragmentStart()
    }

    override fun onResume() {
        super.onResume()
        userInteracting = true
        fragmentListener?.onFragmentResume()
        fragmentListener?.onFragmentUserInteractionChanged(userInteracting)
    }

    override fun onPause() {
        super.onPause()
        userInteracting = false
        fragmentListener?.onFragmentPause()
        fragmentListener?.onFragmentUserInteractionChanged(userInteracting)
    }

    /**
     * Mirror of onStart: after the game has been shown, going to the background sends
     * {"event":"hide_game"} with callbackId 0.
     */
    override fun onStop() {
        super.onStop()
        if (pageShown) {
            try {
                val json = JSONObject().apply {
                    put("event", "hide_game")
                }
                sendMessageToJs(0, NativeResponse.GC_PAGE_EVENT, json.toString())
            } catch (e: Exception) {
                reportError(GlobalErrorStatus.ERROR_SDK_SEND_MESSAGE, e)
            }
        }
        fragmentListener?.onFragmentStop()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        fragmentListener?.onFragmentSaveInstanceState(outState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        fragmentListener?.onFragmentDestroyView()
    }

    /**
     * Reports the close event through EventTracker.current rather than the field. The WebView is
     * then stopped, cleared and removed from its parent, and only after that destroyed.
     */
    override fun onDestroy() {

        EventTracker.current?.report(
            BaseEvent.GameCloseEvent(
                gameId, gamePackage?.versionName ?: ""
            ),
            null,
            null
        )

        // 清理WebView
        webView?.apply {
            stopLoading()
            clearHistory()
            clearCache(true)
            (parent as? ViewGroup)?.removeView(this)
            removeAllViews()
            destroy()
        }
        webView = null

        fragmentListener?.onFragmentDestroy()
        super.onDestroy()
    }

    override fun onDetach() {
        super.onDetach()
        fragmentListener?.onFragmentDetach()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        fragmentListener?.onFragmentActivityCreated(savedInstanceState)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        fragmentListener?.onFragmentAttach(context)
    }

    /**
     * The flag is stored in every case, but the listener is told only while the fragment is added.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        userVisible = isVisibleToUser
        if (isAdded) {
            fragmentListener?.onFragmentVisibilityChanged(userVisible)
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
    }
    // endregion

    // region Fragment辅助方法
    private val fragmentListener: FragmentListener?
        get() = GameCallbackRegistry.lifeCycleListeners[this.gameId]

    /**
     * viewLifecycleOwner throws when no view exists, so the fragment itself is the fallback. Work
     * started on that owner then lives until the fragment, not its view, is destroyed.
     */
    private fun getLifecycleOwner(): LifecycleOwner {
        return runCatching { viewLifecycleOwner }.getOrElse { this }
    }
    // endregion

    // region WebView 辅助
    private fun buildQueryString(): String {
        // With gameId g1, appId a1, language en and no native player, this yields
        // ?gameId=g1&appId=a1&language=en&useNativePlayer=false.
        return "?gameId=$gameId&appId=$appId&language=$appLanguage&useNativePlayer=$navPlayerEnabled"
    }


    /**
     * Performs the request itself with HttpURLConnection on the WebView's request thread and wraps
     * the result in a WebResourceResponse. Non-200 replies and exceptions become a small HTML
     * error page instead of null, so the WebView receives that page rather than loading the URL
     * itself.
     */
    private fun proxyRequest(request: WebResourceRequest): WebResourceResponse {
        val url = request.url.toString()

        var connection: HttpURLConnection? = null
        return try {
            val urlConnection = URL(url).openConnection() as HttpURLConnection
            connection = urlConnection
            urlConnection.requestMethod = request.method

            // 设置超时时间
            urlConnection.connectTimeout = 10000
            urlConnection.readTimeout = 10000

            // 复制请求头，Referer和Origin除外
            for ((key, value) in request.requestHeaders) {
                // Header names are compared in lower case, so Referer and Origin are dropped in
                // any spelling. The User-Agent set below replaces any copied one.
                if (key.lowercase() != "referer" && key.lowercase() != "origin") {
                    urlConnection.setRequestProperty(key, value)
                }
            }

            // 设置User-Agent
            urlConnection.setRequestProperty(
                "User-Agent", "Mozilla/5.0 (Linux; Android 10; Generic) " +
                        "AppleWebKit/537.36 (KHTML, like Gecko) Chrome/93.0.4577.82 Mobile Safari/537.36"
            )

            // 执行请求
            urlConnection.connect()
            // responseCode blocks until the status line arrives or the 10-second read timeout
            // expires.
            val statusCode = urlConnection.responseCode

            // Only 200 counts as success; a 206 or 304 reply, for example, takes the error-page
            // branch with that status.
            if (statusCode == HttpURLConnection.HTTP_OK) {
                val inputStream = urlConnection.inputStream
                val contentType = urlConnection.contentType ?: "application/octet-stream"
                // The encoding falls back to UTF-8 when the server sends no Content-Encoding
                // header.
                val encoding = urlConnection.contentEncoding ?: "UTF-8"

                // 构建并返回WebResourceResponse
                val responseHeaders = HashMap<String, String>()

                // 添加CORS头
                responseHeaders["Access-Control-Allow-Origin"] = "*"
                // Together with the wildcard origin set just above, these headers let page scripts
                // read the proxied body.
                responseHeaders["Access-Control-Allow-Methods"] = "GET, POST, OPTIONS"
                responseHeaders["Access-Control-Allow-Headers"] = "Content-Type, Authorization"

                // The connection is not closed here because the WebView reads the body from
                // inputStream after this method returns.
                WebResourceResponse(
                    contentType, encoding, statusCode, "OK", responseHeaders, inputStream
                )
            } else {
                getLogger().w(
                    "GameFragment", "代理请求失败: $url, 状态码: $statusCode"
                )
                // On a failed status the error stream is closed and the connection released before
                // the replacement page is built.
                urlConnection.errorStream?.close()
                urlConnection.disconnect()
                buildErrorPage("代理请求失败", statusCode)
            }
        } catch (e: Exception) {
            // Exceptions such as a timeout are logged, reported and answered with a 500 page that
            // carries the exception message.
            getLogger().e("GameFragment", "代理请求异常: $url", e)
            connection?.disconnect()
            reportError(GlobalErrorStatus.ERROR_SDK_LOAD_PROXY, e)
            buildErrorPage(e.message ?: "未知错误", HttpURLConnection.HTTP_INTERNAL_ERROR)
        }
    }

    /**
     * Serves a file under downloadedGamePath for the downloaded-game pseudo-host. A null result
     * lets interceptResponse offer the request to the provider, and every miss is also reported as
     * an error.
     */
    private fun proxyDownloadedResource(path: String): WebResourceResponse? {
        return try {
            logger.i(
                "GameFragment", "请求下载资源: $path, downloadedGamePath: $downloadedGamePath"
            )
            if (downloadedGamePath == null) {
                logger.w("GameFragment", "下载游戏路径为空")
                reportError(
                    GlobalErrorStatus.ERROR_SDK_UNKNOWN, PlayLinkException("下载游戏路径为空")
                )
                return null
            }

            val file = File(downloadedGamePath, path)
            // Containment is checked on canonical paths before the file is opened, so a request
            // path that climbs out with .. is treated as missing.
            if (isInsideDirectory(File(downloadedGamePath!!), file) && file.exists() && file.isFile) {
                logger.i("GameFragment", "成功加载下载资源: $path")
                WebResourceResponse(
                    getMimeType(path), "UTF-8", file.inputStream()
                )
            } else {
                reportError(
                    GlobalErrorStatus.ERROR_SDK_LOAD_RESOURCE,
                    PlayLinkException("加载下载资源失败: $path")
                )
                logger.w(
                    "GameFragment", "下载资源不存在: $path, 尝试查找的文件路径: ${file.absolutePath}"
                )
                null
            }
        } catch (e: IOException) {
            // IOException can come from resolving canonical paths or from opening the stream; any
            // other exception is reported the same way without a log line, and both return null.
            reportError(GlobalErrorStatus.ERROR_SDK_LOAD_RESOURCE, e)
            logger.e("GameFragment", "加载下载资源失败: $path", e)
            null
        } catch (e: Exception) {
            reportError(GlobalErrorStatus.ERROR_SDK_LOAD_RESOURCE, e)
            null
        }
    }

    /**
     * Resolves both paths canonically and checks that the target starts with the base plus a
     * separator. For base /data/g1, the request ../g2/a.js resolves to /data/g2/a.js and fails.
     * /data/g1x/a.js also fails, because the prefix is /data/g1/ and not /data/g1.
     */
    private fun isInsideDirectory(baseDir: File, file: File): Boolean {
        val basePath = baseDir.canonicalFile.path
        val targetPath = file.canonicalFile.path
        val prefix = if (basePath.endsWith(File.separator)) basePath else basePath + File.separator
        return targetPath.startsWith(prefix)
    }

    /**
     * Serves files packaged in the app's assets for the assets-game pseudo-host. A missing asset
     * is only logged, not reported, and returns null.
     */
    private fun loadAssetResource(path: String): WebResourceResponse? {
        return try {
            logger.i("GameFragment", "尝试加载assets资源: $path")
            val inputStream: InputStream = requireContext().assets.open(path)
            val mimeType = getMimeType(path)
            logger.i(
                "GameFragment", "成功加载assets资源: $path, MIME类型: $mimeType"
            )
            WebResourceResponse(
                mimeType, "UTF-8", inputStream
            )
        } catch (e: IOException) {
            logger.e("GameFragment", "加载assets资源失败: $path", e)
            null
        }
    }

    /**
     * Called for every page start, not just the first. It cancels the 30-second start timer and
     * records the start time only while pageStartTime is not -1.
     */
    private fun onPageStarted(url: String?) {
        logger.i("GameFragment", "页面开始加载: $url")
        gameLoadTimer?.cancel()
        gameLoadTimer = null
        if (pageStartTime >= 0) {
            pageStartTime = System.currentTimeMillis()
        }
        tracker?.report(
            BaseEvent.PageStartEvent(
                url.toString(),
                gameId, gamePackage?.versionName ?: "",
            )
        )
    }

    /**
     * Configures the WebView once per instance. It sets clients that route requests and page
     * callbacks back into this fragment, settings for local game files and media, and the three
     * JavaScript bridges. Returns without doing anything when no WebView exists.
     */
    @SuppressLint("SetJavaScriptEnabled")
    private fun setupWebView() {
        val webView = this.webView ?: return
        // This switch applies to every WebView in the process, not just this one.
        WebView.setWebContentsDebuggingEnabled(
            PlayLinkComponents.getInstance().debugEnabled
        )
        webView.webViewClient = object : WebViewClient() {
            // Last step of every intercept path. A non-null response from this fragment wins;
            // otherwise the game provider may supply one through its proxy, and null lets the
            // WebView load the URL itself.
            private fun interceptResponse(
                request: WebResourceRequest?, response: WebResourceResponse?
            ): WebResourceResponse? {
                return response ?: run {
                    if (getGameProviderListener()?.shouldInterceptRequest(request) == true) {
                        getGameProviderListener()?.getResponseByProxy(request)
                    } else {
                        null
                    }
                }
            }

            // With short loading the overlay goes away as soon as the page finishes; otherwise it
            // stays until the page sends PL_Launch.
            override fun onPageFinished(view: WebView, url: String?) {
                super.onPageFinished(view, url)
                if (shortLoading) {
                    this@GameFragment.hideGameView()
                }
                this@GameFragment.onPageLoadFinished(url)
            }

            override fun onPageStarted(
                view: WebView, url: String?, favicon: Bitmap?
            ) {
                super.onPageStarted(view, url, favicon)
                this@GameFragment.onPageStarted(url)
            }

            // Passes the error callback to onLoadError, which logs it and reports it as a
            // container load error.
            override fun onReceivedError(
                view: WebView, errorCode: Int, description: String?, failingUrl: String?
            ) {
                super.onReceivedError(view, errorCode, description, failingUrl)
                this@GameFragment.onLoadError(
                    errorCode, description, failingUrl
                )
            }

            // Returning true keeps the app process alive after the renderer exits. The dead
            // WebView cannot be reused, so it is detached, destroyed and forgotten. Needs API 26
            // because the detail methods exist only from there.
            @RequiresApi(Build.VERSION_CODES.O)
            override fun onRenderProcessGone(
                view: WebView?, detail: RenderProcessGoneDetail?
            ): Boolean {
                if (view == null) return false
                // The crash flag and priority are read before the WebView is destroyed and go into
                // the error message.
                val didCrash = detail?.didCrash()
                val priority = detail?.rendererPriorityAtExit()
                // 先清理引用
                if (this@GameFragment.webView === view) {
                    // Clearing the field first makes sendMessageToJs, runScript and loadGameUrl
                    // see no WebView instead of calling the destroyed one.
                    this@GameFragment.webView = null
                }
                (view.parent as? ViewGroup)?.removeView(view)
                view.destroy()
                // 上报与处理
                try {
                    // Each report is wrapped so that a failing tracker or listener cannot throw
                    // out of the WebView callback.
                    tracker?.report(
                        BaseEvent.GameStatusEvent(
                            "WebviewRenderGone",
                            "didCrash:${detail?.didCrash()} priority:${detail?.rendererPriorityAtExit()}",
                            this@GameFragment.gameId,
                            gamePackage?.versionName ?: ""
                        )
                    )
                } catch (e: Throwable) {
                }
                try {
                    reportError(
                        GlobalErrorStatus.ERROR_SDK_CONTAINER_LOAD_ERROR,
                        PlayLinkException("WebView renderer exited: didCrash=${didCrash} priority=${priority}")
                    )
                } catch (e: Throwable) {
                }
                return true // 返回 true 表示我们已处理
            }

            // Runs on a WebView background thread for every resource the page requests. Routes are
            // checked in order: favicon, downloaded-game files, asset files, storage proxy, then
            // default.
            override fun shouldInterceptRequest(
                view: WebView, request: WebResourceRequest?
            ): WebResourceResponse? {
                // A request without a URL skips all routing and goes straight to default handling.
                val url = request?.url ?: return interceptResponse(
                    request, super.shouldInterceptRequest(
                        view, request
                    )
                )
                logger.i("GameFragment", "拦截请求: $url")

                // favicon请求走默认处理
                if (url.path?.endsWith("/favicon.ico") == true) {
                    return interceptResponse(
                        request, super.shouldInterceptRequest(view, request)
                    )
                }

                // 处理游戏本地资源请求
                if (url.host == "downloaded-game") {
                    // The leading slash is removed so the path is relative to downloadedGamePath:
                    // /web-mobile/index.html reads <downloadedGamePath>/web-mobile/index.html. A
                    // null path falls through to the next checks.
                    url.path?.removePrefix("/")?.let {
                        return interceptResponse(request, proxyDownloadedResource(it))
                    }
                }

                // 处理assets资源请求
                if (url.host == "assets-game") {
                    // Same path handling as above, but the file is read from the app's assets.
                    url.path?.removePrefix("/")?.let {
                        return interceptResponse(request, loadAssetResource(it))
                    }
                }

                // 处理OSS资源
                if (url.host?.contains("oss-ap-southeast") == true || url.toString()
                        .contains("agent-storage.oss-ap")
                ) {
                    // Requests whose host or URL contains these storage markers are fetched by
                    // proxyRequest, and its answer is returned directly without going through
                    // interceptResponse.
                    logger.i("GameFragment", "代理OSS请求: $url")
                    return proxyRequest(request)
                }
                return interceptResponse(request, super.shouldInterceptRequest(view, request))
            }

            // Returning false lets the WebView follow every navigation itself.
            override fun shouldOverrideUrlLoading(
                view: WebView, request: WebResourceRequest
            ): Boolean {
                return false
            }
        }
        webView.webChromeClient = object : WebChromeClient() {

            override fun onConsoleMessage(consoleMessage: ConsoleMessage?): Boolean {
                // After forwarding, the superclass result is returned, so default console handling
                // is unchanged.
                if (logTag.isNotEmpty() && consoleMessage != null) {
                    logger.log(logTag, consoleMessage.message())
                }
                return super.onConsoleMessage(consoleMessage)
            }

            override fun onProgressChanged(view: WebView, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
            }

            override fun onReceivedTitle(view: WebView, title: String?) {
                super.onReceivedTitle(view, title)
                title?.let {
                    this@GameFragment.onPageTitleChanged(it)
                }
            }
        }

        // The user agent gets the app id, app version and an SDK marker appended after the
        // WebView's default string.
        val webSettings = webView.settings
        // JavaScript is required by the game and by the bridges added below.
        webSettings.javaScriptEnabled = true
        webSettings.defaultTextEncodingName = "UTF-8"

        // 设置UserAgent以标识应用
        webSettings.userAgentString =
            "${webSettings.userAgentString} App/$appId/${AppInfo.getVersion(webView.context)} PlayLink/1.3.5.9"

        // 允许访问本地内容
        webSettings.allowFileAccess = true
        // These file and content access flags let pages loaded from local paths read other local
        // resources.
        webSettings.allowFileAccessFromFileURLs = true
        webSettings.allowUniversalAccessFromFileURLs = true
        webSettings.domStorageEnabled = true

        webSettings.useWideViewPort = true
        webSettings.setSupportZoom(true)
        webSettings.loadWithOverviewMode = true
        webSettings.allowContentAccess = true
        // Caching is off, so each launch fetches resources again through the interceptors.
        webSettings.cacheMode = WebSettings.LOAD_NO_CACHE // 不使用缓存
        webSettings.databaseEnabled = true
        // Database storage goes into the app's internal files directory; requireContext throws if
        // the fragment is not attached.
        webSettings.databasePath = requireContext().filesDir.absolutePath

        webSettings.mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
        // Lets game audio and video start without a tap.
        webSettings.mediaPlaybackRequiresUserGesture = false

        // 添加JavaScript接口
        val bridge = WebCallbackGameStateBridge()
        // The page calls window.GameState, window.GameEvent and window.GameError, each through
        // postMessage(jsonString). Every bridge is a new inner instance bound to this fragment.
        webView.addJavascriptInterface(bridge, "GameState")
        webView.addJavascriptInterface(
            WebCallbackGameEventBridge(), "GameEvent"
        )
        webView.addJavascriptInterface(
            WebCallbackGameErrorBridge(), "GameError"
        )
        webViewConfigured = true // 标记WebView已配置
    }

    private fun onPageTitleChanged(title: String?) {
        getLogger().i("GameFragment", "页面标题: $title")
    }
    // endregion

    // region Loading UI
    private fun updateHintVisibility() {
        // Shows the configured loading text under the progress indicator; an empty text keeps the
        // hint hidden.
        if (loadingHint.isNotEmpty()) {
            hintView.visibility = View.VISIBLE
            hintView.text = loadingHint
        } else {
            hintView.visibility = View.GONE
        }
    }

    private fun getLogger(): Logger {
        return logger
    }

    /**
     * Reports how long loading took. Both timers are stopped, and their elapsed milliseconds go
     * through TimeUtils.toSeconds into a GameLaunchEvent. If loadTimer is not running, for example
     * when PL_Launch arrives before loadGameUrl started it, the method only warns.
     */
    private fun reportLoadDuration() {
        if (loadTimer?.isRunning() != true) {
            getLogger().w("GameFragment", "游戏加载开始时间未记录")
            return
        }
        loadTimer?.stop()
        initTimer?.stop()
        val initElapsed = initTimer?.getElapsedTime() ?: 0L
        val loadElapsed = loadTimer?.getElapsedTime() ?: 0L
        getLogger().i(
            "GameFragment", "游戏加载时间: $loadElapsed ms"
        )
        // 上报加载时长事件
        context?.let { ctx ->
            EventTracker.getInstance(
                ctx.applicationContext, appId, gameId
            ).report(
                BaseEvent.GameLaunchEvent(
                    TimeUtils.toSeconds(loadElapsed),
                    TimeUtils.toSeconds(initElapsed),
                    this.gameId,
                    gamePackage?.versionName ?: "",
                    appId
                ),
                callback = { result ->
                    result.onSuccess { uploaded ->
                        if (uploaded) {
                            getLogger().i("TrackerUploader", "Load event uploaded successfully")
                        } else {
                            getLogger().i("TrackerUploader", "Load event filtered by sampling")
                        }
                    }.onFailure { e ->
                        getLogger().e("TrackerUploader", "Load event upload failed", e)
                    }
                }
            )
        }
    }

    /**
     * Records the page-finish event. For the first page, a start at T and a finish at T+2500 ms
     * passes toSeconds(2500) and stores T+2500 as the launch start. Later pages report 0 because
     * pageStartTime is already -1.
     */
    private fun onPageLoadFinished(url: String?) {
        getLogger().i(
            "GameFragment", "页面加载完成: $url"
        )
        val elapsed = if (pageStartTime >= 0) {
            launchStartTime = System.currentTimeMillis()
            TimeUtils.toSeconds(launchStartTime - pageStartTime)
        } else {
            0
        }
        tracker?.report(
            BaseEvent.PageFinishEvent(
                url.toString(),
                elapsed,
                gameId, gamePackage?.versionName ?: ""
            )
        )
        pageStartTime = -1
    }

    /**
     * Shows the package logo, or the default drawable when the URL is empty. Glide bound to the
     * fragment ends the request with the fragment's lifecycle.
     */
    private fun updateGameLogo() {
        val logoUrl = gamePackage?.gameLogo
        if (logoUrl.isNullOrEmpty()) {
            logoView.setImageResource(R.drawable.ic_game_default)
        } else {
            Glide.with(this).load(gamePackage?.gameLogo).placeholder(R.drawable.ic_game_default)
                .error(R.drawable.ic_game_default).into(logoView)
        }
    }
    // endregion

    // region Game Lifecycle
    private fun initGame() {
        // initTimer starts before the gameId check, so it also runs when initialization stops
        // early.
        initTimer = AutoLifecycleTimer(getLifecycleOwner(), 1000L, null)
        initTimer?.start()
        if (gameId.isEmpty()) {
            getLogger().w("GameFragment", "GameId为空，无法初始化游戏，进入之前已经校验")
            reportError(
                GlobalErrorStatus.ERROR_SDK_UNKNOWN,
                PlayLinkException("GameId为空，无法初始化游戏，进入之前已经校验")
            )
            return
        }
        // The coroutine runs in the scope of getLifecycleOwner(), so destroying that owner cancels
        // the config fetch and the download collection inside downloadAndInstallGame.
        getLifecycleOwner().lifecycleScope.launch {
            try {
                // A gameId the parser rejects stops initialization with an init-parameter error.
                val parsedGameId = GameIdParser.parse(gameId)
                if (parsedGameId == null) {
                    reportError(
                        GlobalErrorStatus.ERROR_SDK_INIT_PARAM, PlayLinkException("gameId参数错误")
                    )
                    return@launch
                }
                // Resolves the package description from the inline list JSON or the list URL; a
                // null list URL is passed as an empty string.
                val result = getGameSettings(
                    parsedGameId,
                    gameListJson,
                    gameListUrl.orEmpty(),
                    overseas
                )
                // Order matters: gamePackage must be set before the directory path, logo and
                // installation check, because all three read it.
                result.onSuccess { gp ->
                    setGamePackage(gp)
                    setGameLayout(gp, innerLayout)
                    getLogger().i(
                        "GameFragment",
                        "Game name: ${gp.name}, Download URL: ${gp.downloadUrl}"
                    )

                    // The path is set before any download so that an installed game can load at
                    // once; downloadAndInstallGame sets it again after extraction.
                    downloadedGamePath = pathResolver.getGameDirectoryPath(gamePackage!!)
                    updateGameLogo()

                    val installed = checkInstalled()
                    // The listener receives true when a download is needed.
                    getGameEventListener()?.onGameChecked(!installed)
                    if (!installed) {
                        showDownloadingState()
                        logger.i(
                            "GameFragment",
                            "游戏未安装，开始下载"
                        )
                        downloadAndInstallGame()
                    } else {
                        logger.i(
                            "GameFragment",
                            "游戏已安装，直接加载"
                        )
                        loadGameUrl()
                    }
                }
                // NoSuchElementException maps to the unknown-game error; any other failure counts
                // as a config load error.
                result.onFailure { e ->
                    reportError(
                        if (e is NoSuchElementException) GlobalErrorStatus.ERROR_LOAD_GAMEID
                        else GlobalErrorStatus.ERROR_LOAD_CONFIG,
                        e
                    )
                    getLogger().w("GameFragment", "Failed to get game info: ${e.message}")
                }
            } catch (e: CancellationException) {
                // Coroutine cancellation is caught before the generic handler, so it is only
                // logged and not reported as an error.
                getLogger().e("GameFragment", "正常取消", e)
            } catch (e: Exception) {
                getLogger().e("GameFragment", "初始化游戏失败", e)
                reportError(GlobalErrorStatus.ERROR_SDK_UNKNOWN, e)
            }
        }
    }

    /**
     * Starts loading the extracted game. It checks the WebView exists and is configured, starts
     * loadTimer, and switches the overlay to its loading state. It then loads the pseudo-host URL
     * and arms the 30-second start timer and the 90-second launch timer.
     */
    private fun loadGameUrl() {
        val wv = webView
        if (wv == null) {
            getLogger().w("GameFragment", "WebView未初始化")
            reportError(GlobalErrorStatus.ERROR_SDK_UNKNOWN, PlayLinkException("WebView未初始化"))
            return
        }
        if (!webViewConfigured) {
            getLogger().w("GameFragment", "WebView未配置")
            reportError(GlobalErrorStatus.ERROR_SDK_UNKNOWN, PlayLinkException("WebView未配置"))
            return
        }
        loadTimer = AutoLifecycleTimer(getLifecycleOwner())
        loadTimer!!.start()
        getLogger().i(
            "GameFragment", "记录游戏加载开始时间: ${System.currentTimeMillis()}"
        )
        getGameEventListener()?.onGameStartLaunch()
        shadowLayout.visibility = View.VISIBLE

        // Resource 0 removes the shadow drawable used during download while the layer stays
        // visible.
        shadowLayout.setBackgroundResource(0)

        progressBar.visibility = View.GONE
        loadingView.visibility = View.VISIBLE
        updateHintVisibility()
        wv.visibility = View.VISIBLE

        // downloaded-game is not a real host. shouldInterceptRequest serves this URL from
        // downloadedGamePath/web-mobile/index.html, and the query string carries the launch
        // parameters to the page.
        val finalUrl = "http://downloaded-game/web-mobile/index.html${buildQueryString()}"
        // 上报 web load 事件
        tracker?.report(
            BaseEvent.StartLoadEvent(
                finalUrl,
                downloadedGamePath ?: "",
                isWebViewAttached(wv),
                gameId, gamePackage?.versionName ?: ""
            )
        )
        wv.loadUrl(finalUrl)
        getLogger().i(
            "GameFragment", "加载游戏: $finalUrl, 实际路径: $downloadedGamePath"
        )
        // Both timers are created after loadUrl and pass their expiry value to onGameLoadError.
        gameLoadTimer = LifecycleCountDownTimer(
            getLifecycleOwner().lifecycle,
            30 * 1000L,
        ) {
            onGameLoadError(it)
        }
        pageLoadTimer = LifecycleCountDownTimer(
            getLifecycleOwner().lifecycle,
            90 * 1000L,
        ) {
            onGameLoadError(it)
        }
    }
    // endregion

    // region 游戏状态管理
    private fun saveDailyRegulation(accountData: String) {
        // Stores the user identifier sent with log messages once per day and reports a
        // RegisterUser event when it changes; empty values are ignored.
        if (accountData.isEmpty()) return
        // The key is REGU_ plus today's date as yyyy-MM-dd. A new key starts each day, so the
        // first identifier of each day is always reported.
        val todayKey = "REGU_" + dateFormat.format(Date())
        val saved = DailyRegulationStore.load(todayKey)
        // Repeating the stored value on the same day does nothing, so repeated log messages send
        // no duplicate events.
        if (accountData == saved) {
            return
        }
        DailyRegulationStore.save(
            todayKey, accountData
        )
        // 上报保存日常序列事件
        EventTracker.getDefault()?.report(
            BaseEvent.RegisterUser(
                accountData,
                gameId, gamePackage?.versionName ?: ""
            )
        )
    }

    /**
     * Removes the loading overlay once the game is running, stops both load timers and marks the
     * page shown. It can run twice, on page finish with short loading and on PL_Launch, and every
     * step tolerates a repeat.
     */
    private fun hideGameView() {
        shadowLayout.visibility = View.GONE
        logoView.visibility = View.GONE
        hintView.visibility = View.GONE
        bgView.visibility = View.GONE

        // The minify button appears only when the config asks for it, and a click toggles the
        // WebView's visibility. Otherwise the button is hidden and its listener removed.
        minifyView.apply {
            if (showMinify) {
                this.visibility = View.VISIBLE
                setOnClickListener { this@GameFragment.toggleWebView() }
            } else {
                this.visibility = View.GONE
                setOnClickListener(null)
            }
        }
        pageLoadTimer?.cancel()
        pageLoadTimer = null
        gameLoadTimer?.cancel()
        gameLoadTimer = null
        pageShown = true
    }
    // endregion

    // region JavaScript通信
    private fun toggleWebView() {
        webView?.apply {
            visibility = if (visibility == View.GONE) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }
    }

    /**
     * Sends one message to the page's nativeWebBridge.onNativeMsg. Callers may be on any thread:
     * the script is built here but evaluated on the main thread through mainHandler. Without a
     * WebView the message is dropped with a debug log.
     */
    internal fun sendMessageToJs(callbackId: Int, type: String, data: String?) {
        val wv = webView
        if (wv == null) {
            getLogger().d("GameFragment", "WebView未初始化，无法发送消息")
            return
        }

        // JSONObject.quote turns data into a JavaScript string literal, so {"result":true} arrives
        // as a string the page must parse, and null arrives as an empty string. The existence
        // checks make the call do nothing when the page has no bridge yet.
        val script = """
            window.nativeWebBridge && window.nativeWebBridge.onNativeMsg && window.nativeWebBridge.onNativeMsg({
                type: '$type',
                data: ${JSONObject.quote(data)},
                callbackId: $callbackId
            });
        """.trimIndent()
        getLogger().i(
            "GameFragment", "发送消息到JS: $type"
        )
        // 在主线程执行WebView操作
        mainHandler.post {
            // Uses the WebView captured above, even if the field changes before this runs.
            wv.evaluateJavascript(script, null)
        }
    }
    // endregion

    // region 游戏事件处理
    private fun onGameLoadError(errorMsg: String) {
        // Handles both page-reported load errors and the two load timeouts; the message becomes
        // the exception text.
        getLogger().w("GameFragment", "游戏加载错误: $errorMsg")
        reportError(GlobalErrorStatus.ERROR_GAME_LOAD, PlayLinkException(errorMsg))
    }

    private fun openPlayerInfoOf(userId: String) {
        getLogger().i("GameFragment", "打开玩家信息: $userId")
        getGameEventListener()?.onOpenPlayerInfo(userId)
    }

    private fun onLoadError(
        errorCode: Int, description: String?, failingUrl: String?
    ) {
        getLogger().w(
            "GameFragment",
            "加载错误: $description ($errorCode), URL: $failingUrl"
        )
        reportError(
            GlobalErrorStatus.ERROR_SDK_CONTAINER_LOAD_ERROR,
            PlayLinkException("加载错误: $description ($errorCode), URL: $failingUrl")
        )

    }
    // endregion

    // region JavaScript消息处理
    // region 消息处理逻辑
    private fun requestRoomInfo(callbackId: Int) {
        // Answers PL_GetRoomInfo with the provider's room map; the room id and provider checks
        // below only log. A null map sends no reply to the page, but the event listener is still
        // notified.
        getLogger().i("GameFragment", "请求房间信息, 回调ID: $callbackId")
        val roomInfo = getGameProviderListener()?.getRoomInfo()
        val roomId = (roomInfo?.get("id") as? String) ?: ""

        val listener = getGameProviderListener()
        if (listener == null) {
            getLogger().w("GameFragment", "GameProviderListener未设置，无法获取房间信息")
        }
        if (roomId.isEmpty()) {
            getLogger().w("GameFragment", "房间ID为空，无法获取房间信息")
        }

        roomInfo?.let { response ->
            try {
                val jsonObject = JSONObject()
                // Entries with null values are left out of the JSON.
                response.forEach { (key, value) ->
                    if (value != null) {
                        jsonObject.put(key, value)
                    }
                }
                sendMessageToJs(callbackId, NativeResponse.GET_ROOM_INFO_BACK, jsonObject.toString())
            } catch (e: JSONException) {
                getLogger().e("GameFragment", "创建房间信息JSON时出错", e)
                reportError(GlobalErrorStatus.ERROR_SDK_SEND_MESSAGE, e)
            }
        }
        getGameEventListener()?.onGetRoomInfo(callbackId)
    }

    private fun requestUserInfo(callbackId: Int) {
        // Answers PL_GetUserInfo with the provider's user map for the current package; unlike room
        // info, null values are sent as empty strings. A null map goes straight to the error
        // listener with code -1 and creates no tracker event.
        logger.i("GameFragment", "请求用户信息, 回调ID: $callbackId")
        val listener = getGameProviderListener()
        val userInfo = listener?.getUserInfo(gamePackage)
        if (userInfo != null) {
            try {
                val jsonObject = JSONObject()
                userInfo.forEach { (key, value) ->
                    jsonObject.put(key, value ?: "")
                }
                sendMessageToJs(
                    callbackId, NativeResponse.GET_USER_INFO_BACK, jsonObject.toString()
                )
            } catch (e: JSONException) {
                getLogger().e("GameFragment", "创建用户信息JSON时出错", e)
                reportError(GlobalErrorStatus.ERROR_SDK_SEND_MESSAGE, e)
            }
        } else {
            getLogger().w("GameFragment", "用户信息为空")
            GameCallbackRegistry.errorListeners[gameId]?.onGameError(
                -1, "用户信息为空", PlayLinkException("用户信息为空")
            )
        }
        getGameEventListener()?.onGetUserInfo(callbackId)
    }

    private fun requestRematch(callbackId: Int) {
        // Rematch, join, quit and exit always answer {"result":true} before notifying the
        // listener, so the page's callback fires whatever the host then decides.
        logger.i("GameFragment", "重新比赛, 回调ID: $callbackId")
        try {
            val jsonObject = JSONObject().apply {
                put("result", true)
            }
            sendMessageToJs(
                callbackId, NativeResponse.REMATCH_GAME_BACK, jsonObject.toString()
            )
        } catch (e: JSONException) {
            getLogger().e("GameFragment", "创建重新比赛响应JSON时出错", e)
            reportError(GlobalErrorStatus.ERROR_SDK_SEND_MESSAGE, e)
        }
        getGameEventListener()?.onRematchGame(callbackId)
    }

    /**
     * Listeners are looked up by gameId on every call, so a registration change takes effect at
     * once; null means nothing is registered.
     */
    private fun getGameEventListener(): GameEventListener? {
        return GameCallbackRegistry.eventListeners[this.gameId]
    }

    private fun getGameProviderListener(): GameDataProvider? {
        return GameCallbackRegistry.providers[this.gameId]
    }

    private fun handlePlayerQuitTeam(userId: String, callbackId: Int) {
        logger.i(
            "GameFragment", "玩家退出团队: $userId, 回调ID: $callbackId"
        )
        try {
            val jsonObject = JSONObject().apply {
                put("result", true)
            }
            sendMessageToJs(
                callbackId, NativeResponse.PLAYER_QUIT_TEAM_BACK, jsonObject.toString()
            )
        } catch (e: JSONException) {
            getLogger().e("GameFragment", "创建玩家退出团队响应JSON时出错", e)
            reportError(GlobalErrorStatus.ERROR_SDK_SEND_MESSAGE, e)
        }
        getGameEventListener()?.onPlayerQuitTeam(userId, callbackId)
    }

    private fun requestGameRoundInfo(callbackId: Int) {
        // Works like room info, except that a null map produces neither a reply nor a listener
        // callback.
        logger.i("GameFragment", "请求游戏对局信息, 回调ID: $callbackId")
        val gameRoundInfo = getGameProviderListener()?.getGameRoundInfo()
        if (gameRoundInfo != null) {
            try {
                val jsonObject = JSONObject()
                gameRoundInfo.forEach { (key, value) ->
                    if (value != null) {
                        jsonObject.put(key, value)
                    }
                }
                sendMessageToJs(
                    callbackId, NativeResponse.GET_GAMEROUND_INFO_BACK, jsonObject.toString()
                )
            } catch (e: JSONException) {
                getLogger().e("GameFragment", "创建GameRoundInfo JSON时出错", e)
                reportError(GlobalErrorStatus.ERROR_SDK_SEND_MESSAGE, e)
            }
        }
    }

    private fun handlePlayerJoinTeam(userId: String, callbackId: Int) {
        getLogger().i(
            "GameFragment", "玩家加入团队: $userId, 回调ID: $callbackId"
        )
        try {
            val jsonObject = JSONObject().apply {
                put("result", true)
            }
            sendMessageToJs(
                callbackId, NativeResponse.PLAYER_JOIN_TEAM_BACK, jsonObject.toString()
            )
        } catch (e: JSONException) {
            getLogger().e("GameFragment", "创建玩家加入团队响应JSON时出错", e)
            reportError(GlobalErrorStatus.ERROR_SDK_SEND_MESSAGE, e)
        }
        getGameEventListener()?.onPlayerJoinTeam(userId, callbackId)
    }
    // endregion
    // endregion

    // region 辅助功能和工具方法
    fun runScript(
        script: String, callback: ValueCallback<String?>?
    ) {
        // Evaluates script in the page with an optional result callback. It must be called on the
        // main thread, like any WebView call, and does nothing without a WebView.
        webView?.let {
            it.evaluateJavascript(
                script, callback
            )
        }
    }

    /**
     * Checks that the WebView has a parent, a handler and a window. If any check fails, a
     * WebviewUnsafe status with all three flags is reported; the result also goes into the
     * StartLoadEvent.
     */
    private fun isWebViewAttached(wv: WebView): Boolean {
        val isAttached =
            wv.parent != null && wv.handler != null && wv.isAttachedToWindow
        if (!isAttached) {
            tracker?.report(
                BaseEvent.GameStatusEvent(
                    "WebviewUnsafe",
                    "WebView parent:${(wv.parent != null)} handler:${(wv.handler != null)} attached:${(wv.isAttachedToWindow)}",
                    gameId, gamePackage?.versionName ?: ""
                )
            )
        }
        return isAttached
    }

    /**
     * A package counts as installed when the path resolver finds its index file; without a package
     * the game counts as not installed.
     */
    private suspend fun checkInstalled(): Boolean {
        val pkg = gamePackage ?: return false
        return pathResolver.getIndexPath(pkg) != null
    }
    // endregion

    // region 布局内联辅助
    private fun setupInnerLayout(innerLayout: ConstraintLayout) {
        if (gameAlign.isEmpty()) {
            innerLayout.visibility = View.VISIBLE
        } else {
            // 延迟显示
            Handler(Looper.getMainLooper()).postDelayed({
                innerLayout.visibility = View.VISIBLE
            }, 1000)
        }
    }
    // endregion

    // region Error Page Builder
    private fun buildErrorPage(message: String, statusCode: Int): WebResourceResponse {
        // Builds an in-memory HTML page whose status and reason phrase are the given code and
        // message; the message is also the body text.
        val html = "<html><body><h1>Error $statusCode</h1><p>$message</p></body></html>"
        val inputStream: InputStream = ByteArrayInputStream(html.toByteArray())
        val responseHeaders = HashMap<String, String>()
        return WebResourceResponse(
            "text/html", "UTF-8", statusCode, message, responseHeaders, inputStream
        )
    }
    // endregion

    // region JS Bridges
    @Keep
    inner class WebCallbackGameStateBridge {
        /**
         * Runs on the WebView's JavaScript bridge thread. The JSON is parsed there, and unreadable
         * JSON is reported as a parse error; the handling itself is posted to the main thread.
         */
        @JavascriptInterface
        fun postMessage(json: String) {
            getLogger().i("GameFragment", "GameState.postMessage: $json")
            try {
                val jsonObject = JSONObject(json)
                val type = jsonObject.optString("type", "")
                val dataString = jsonObject.optJSONObject("data")
                mainHandler.post {
                    // The raw JSON string is passed on whole, so PL_Loaderror reports it verbatim.
                    dispatchStateMessage(type, json)
                }
            } catch (e: Exception) {
                getLogger().e("GameFragment", "解析GameState消息失败", e)
                this@GameFragment.reportError(GlobalErrorStatus.ERROR_SDK_PARSE_MESSAGE, e)
            }
        }

        /**
         * Handles game lifecycle messages and ignores unknown types; only PL_Launch ends loading.
         */
        private fun dispatchStateMessage(type: String?, message: String) {
            when (type) {
                "PL_Loading" -> {
                    getLogger().i("GameFragment", "游戏加载中...")
                    tracker?.report(
                        BaseEvent.GameLoadingEvent(
                            this@GameFragment.gameId, gamePackage?.versionName ?: ""
                        ),
                        null,
                        null
                    )
                    getGameEventListener()?.onGameLoading()
                }

                "PL_Loaderror" -> {
                    onGameLoadError(message)
                }

                "PL_Launch" -> {
                    // Hides the overlay and notifies the listener. It then reports init time
                    // measured from the first page finish, only once because of the
                    // launchStartTime > 0 guard, and finally the total load duration.
                    getLogger().i("GameFragment", "游戏启动")
                    hideGameView()
                    getGameEventListener()?.onGameLaunch()
                    if (launchStartTime > 0) {
                        tracker?.apply {
                            val durationSec =
                                TimeUtils.toSeconds(System.currentTimeMillis() - launchStartTime)
                            report(
                                BaseEvent.GameInitEvent(
                                    durationSec, gameId, gamePackage?.versionName ?: ""
                                ),
                                null,
                                null
                            )
                        }
                        launchStartTime = -1
                    }
                    reportLoadDuration()
                }

                "PL_Loaded" -> {
                    getLogger().i("GameFragment", "游戏加载完成")
                    getGameEventListener()?.onGameLoaded()
                }

                "PL_Prepare" -> {
                    getLogger().i("GameFragment", "游戏准备")
                    getGameEventListener()?.onGamePrepare()
                }

                "PL_Gaming" -> {
                    getLogger().i("GameFragment", "游戏进行")
                    getGameEventListener()?.onGamePlaying()
                }

                "PL_End" -> {
                    getLogger().i("GameFragment", "游戏结束")
                    getGameEventListener()?.onGameEnd()
                }
            }
        }
    }

    @Keep
    inner class WebCallbackGameEventBridge {
        /**
         * Same threading as the state bridge. In addition, the registered listener sees the raw
         * JSON first, still on the bridge thread, and can consume it by returning true.
         */
        @JavascriptInterface
        fun postMessage(json: String) {
            getLogger().i("GameFragment", "GameEvent.postMessage: $json")
            // 事件拦截钩子，拦截后不走常规处理
            val intercepted = getGameEventListener()?.onInterceptEvent(json) ?: false
            if (intercepted) return
            try {
                val jsonObject = JSONObject(json)
                val type = jsonObject.optString("type", "")
                val data = jsonObject.optJSONObject("data")
                // Messages without a callbackId use 0.
                val callbackId = jsonObject.optInt("callbackId", 0)
                this@GameFragment.mainHandler.post {
                    dispatchEventMessage(type, callbackId, data)
                }
            } catch (e: Exception) {
                getLogger().e("GameFragment", "解析GameEvent消息失败", e)
                this@GameFragment.reportError(GlobalErrorStatus.ERROR_SDK_PARSE_MESSAGE, e)
            }
        }

        /**
         * Routes page requests by type and ignores unknown types; the request handlers reply
         * through sendMessageToJs with the incoming callbackId.
         */
        private fun dispatchEventMessage(type: String?, callbackId: Int, data: JSONObject?) {
            when (type) {
                "PL_GetRoomInfo" -> requestRoomInfo(callbackId)
                "PL_GetUserInfo" -> requestUserInfo(callbackId)
                "PL_GetGameRoundInfo" -> requestGameRoundInfo(callbackId)
                "PL_ExitGame" -> exitGame(callbackId)
                "PL_RematchGame" -> requestRematch(callbackId)
                "PL_OpenPlayerInfo" -> {
                    // The user id comes from data.userId, else from data.member.id; if neither is
                    // set, an empty id is passed.
                    val userId1 = data?.optString("userId", "")
                    val userId = if (userId1.isNullOrBlank()) {
                        data?.optJSONObject("member")?.optString("id", "")?.takeIf { it.isNotBlank() }
                    } else {
                        userId1
                    }
                    openPlayerInfoOf(userId ?: "")
                }

                "PL_PlayerJoinTeam" -> {
                    // Join and quit take data.userId and fall back to data.id.
                    val userId1 = data?.optString("userId", "")
                    val userId = if (userId1.isNullOrBlank()) {
                        data?.optString("id", "")?.takeIf { it.isNotBlank() }
                    } else {
                        userId1
                    }
                    handlePlayerJoinTeam(userId ?: "", callbackId)
                }

                "PL_PlayerQuitTeam" -> {
                    val userId1 = data?.optString("userId", "")
                    val userId = if (userId1.isNullOrBlank()) {
                        data?.optString("id", "")?.takeIf { it.isNotBlank() }
                    } else {
                        userId1
                    }
                    handlePlayerQuitTeam(userId ?: "", callbackId)
                }

                "PL_Log" -> {
                    // A log entry is written only when the message is non-empty; the user id is
                    // then stored as the day's registration value.
                    val userId = data?.optString("userId", "") ?: ""
                    val tag = data?.optString("tag", "") ?: ""
                    val logMessage = data?.optString("message", "") ?: ""
                    if (logMessage.isNotEmpty()) {
                        getLogger().log(tag, logMessage)
                        saveDailyRegulation(userId)
                    }
                }

                "PL_CollectLog" -> {
                    // Sets the tag under which page console output is forwarded from now on.
                    val userId = data?.optString("userId", "") ?: ""
                    val tag = data?.optString("tag", "") ?: ""
                    if (tag.isNotEmpty()) {
                        logTag = tag
                        saveDailyRegulation(userId)
                    }
                }

                "PL_GameStage" -> {
                    // The stage name and data are passed as strings, and missing fields become
                    // empty.
                    val event = data?.optString("event", "") ?: ""
                    val eventData = data?.optString("eventData", "")
                    notifyGameStage(event, eventData ?: "")
                }

                "PL_NativeEvent" -> {
                    // Only objects that carry an event field are converted to a map and tracked.
                    if (data != null && data.has("event")) {
                        TimeUtils.toMap(data)?.let { map ->
                            tracker?.report(
                                BaseEvent.GameEvent(
                                    map, this@GameFragment.gameId, gamePackage?.versionName ?: ""
                                )
                            )
                        }
                    }
                }

                "PL_PlayMusic", "PL_StopMusic" -> {
                    // The audio path is the package directory plus web-mobile/ plus the page's
                    // url. loop is true only for the exact string "true", and the last argument
                    // tells play from stop. Nothing happens before a package is known.
                    val url = data?.optString("url", "") ?: ""
                    val loop = data?.optString("loop", "") ?: ""
                    gamePackage?.let { gp ->
                        val musicPath = pathResolver.getGameDirectoryPath(gp) + "/web-mobile/" + url
                        getGameEventListener()?.onPlayMusic(
                            musicPath, loop == "true", type == "PL_PlayMusic"
                        )
                    }
                }

                "PL_PlayEffect", "PL_StopEffect" -> {
                    val url = data?.optString("url", "") ?: ""
                    val loop = data?.optString("loop", "") ?: ""
                    gamePackage?.let { gp ->
                        val effectPath = pathResolver.getGameDirectoryPath(gp) + "/web-mobile/" + url
                        getGameEventListener()?.onPlayEffect(
                            effectPath, loop == "true", type == "PL_PlayEffect"
                        )
                    }
                }

                "PL_Vibrate" -> {
                    // Duration and amplitude arrive as strings. Missing or non-numeric values
                    // become 200 ms and amplitude 1, so "abc" gives 200.
                    val duration = data?.optString("duration", "") ?: ""
                    val amplitude = data?.optString("amplitude", "") ?: ""
                    context?.let { ctx ->
                        VibrateUtils.vibrate(
                            ctx, duration.toLongOrNull() ?: 200L, amplitude.toIntOrNull() ?: 1
                        )
                    }
                }
            }
        }
    }

    @Keep
    inner class WebCallbackGameErrorBridge {
        /**
         * Only PL_PlayerJoinTeamError with a data object is handled; every other error type is
         * parsed and then ignored.
         */
        @JavascriptInterface
        fun postMessage(json: String) {
            getLogger().i("GameFragment", "GameError.postMessage: $json")
            try {
                val jsonObject = JSONObject(json)
                val type = jsonObject.optString("type", "")
                val data = jsonObject.optJSONObject("data")
                this@GameFragment.mainHandler.post {
                    if (type == "PL_PlayerJoinTeamError" && data != null) {
                        val id = data.optString("id", "")
                        val code = data.optInt("code", 0)
                        val error = data.optString("error", "")
                        // The nested data object, if present, is forwarded as a JSON string.
                        val detail = data.optJSONObject("data")?.toString()
                        onPlayerJoinTeamError(id, code, error, detail)
                    }
                }
            } catch (e: Exception) {
                getLogger().e("GameFragment", "解析GameError消息失败", e)
                this@GameFragment.reportError(GlobalErrorStatus.ERROR_SDK_PARSE_MESSAGE, e)
            }
        }
    }
    // endregion

    private fun setGamePackage(gamePackage: GamePackage?) {
        this.gamePackage = gamePackage
    }

    /**
     * Always shows the container. When an alignment and a game size exist and the container sits
     * in a RelativeLayout, it also adds the alignment rule and sets the height.
     */
    private fun setGameLayout(gamePackage: GamePackage?, innerLayout: ConstraintLayout) {
        innerLayout.visibility = View.VISIBLE
        if (gameAlign.isNotEmpty() && gamePackage != null) {
            val gameSize = gamePackage.gameSize
            if (gameSize != null) {
                val layoutParams =
                    innerLayout.layoutParams as? RelativeLayout.LayoutParams
                if (layoutParams != null) {
                    // Any alignment other than TOP or BOTTOM centers the container.
                    val alignRule = when (gameAlign) {
                        "TOP" -> RelativeLayout.ALIGN_PARENT_TOP
                        "BOTTOM" -> RelativeLayout.ALIGN_PARENT_BOTTOM
                        else -> RelativeLayout.CENTER_IN_PARENT
                    }
                    layoutParams.addRule(alignRule, RelativeLayout.TRUE)
                    context?.let {
                        // Height sources are tried in order: explicit pixels, then dp, then the
                        // width-to-height ratio. If none is positive, the height stays unchanged.
                        if (gameSize.heightPx > 0) {
                            layoutParams.height = gameSize.heightPx
                        } else if (gameSize.heightDp > 0) {
                            // Dp are scaled by display density and truncated, so 300 dp at density
                            // 2.75 gives 825 px. The cast requires the fragment's context to be an
                            // Activity.
                            val heightDp = gameSize.heightDp.toFloat()
                            val density = DisplayMetrics()
                            (requireContext() as Activity).windowManager.defaultDisplay.getMetrics(
                                density
                            )
                            val heightPx = (heightDp * density.density).toInt()
                            layoutParams.height = heightPx
                        } else if (gameSize.height > 0 && gameSize.width > 0) {
                            // The ratio keeps the full screen width: a 1080x1920 game on a 720 px
                            // wide screen gets 1920 * 720 / 1080 = 1280 px, computed in integers.
                            val screenWidth = ScreenUtils.getScreenWidth(requireContext())
                            layoutParams.height = gameSize.height * screenWidth / gameSize.width
                        }
                    }
                    innerLayout.layoutParams = layoutParams
                }
            }
        }
    }

    /**
     * Download overlay: shadow with its drawable, progress bar, loading text in the app language
     * with Loading... as fallback, the optional hint, and the background.
     */
    private fun showDownloadingState() {
        shadowLayout.apply {
            visibility = View.VISIBLE
            setBackgroundResource(R.drawable.bg_game_shadow)
        }
        progressBar.visibility = View.VISIBLE
        loadingView.visibility = View.VISIBLE
        updateHintVisibility()
        bgView.visibility = View.VISIBLE

        // 设置语言文本
        loadingView.text =
            LanguageConverter.values().find { it.language == appLanguage }?.converter ?: "Loading..."
    }

    /**
     * Collects the download flow inside initGame's coroutine and passes each status to
     * handleDownloadStatus; when extraction completes, it sets the game path and starts loading.
     * Errors go straight to the error listener with code -1 and no tracker event.
     */
    private suspend fun downloadAndInstallGame() {
        val pkg = gamePackage ?: return
        try {
            downloadManager.download(pkg).collect { status ->
                handleDownloadStatus(status)
                if (status.state == DownloadStatus.State.EXTRACT_COMPLETED) {
                    downloadedGamePath = pathResolver.getGameDirectoryPath(pkg)
                    loadGameUrl()
                }
            }
        } catch (e: CancellationException) {
            getLogger().i("GameFragment", "正常取消")
        } catch (e: Exception) {
            getLogger().e("GameFragment", "未知异常", e)
            GameCallbackRegistry.errorListeners[gameId]?.onGameError(
                -1, "未知异常: ${e.message}", PlayLinkException("未知异常: ${e.message}", e)
            )
        }
    }

    /**
     * Every status goes to the registered download listener first, then updates the UI or is
     * reported according to its state; other states are ignored.
     */
    private fun handleDownloadStatus(status: DownloadStatus) {
        GameCallbackRegistry.downloadListeners[gameId]?.onDownloadStatusChanged(status)

        when (status.state) {
            DownloadStatus.State.DOWNLOADING, DownloadStatus.State.EXTRACTING -> {
                progressBar.apply {
                    // combinedProgress is scaled to a percentage and truncated, so 0.375 gives 37.
                    setProgress((status.combinedProgress * 100).toInt())
                }
            }

            DownloadStatus.State.DOWNLOAD_COMPLETED -> {
                // Download time is measured from the status's own start timestamp. The event also
                // records whether this was an update and whether a patch baseline directory was
                // used.
                val elapsed = System.currentTimeMillis() - status.downloadStartTime
                context?.let { ctx ->
                    EventTracker.getInstance(
                        ctx.applicationContext, appId, gameId
                    ).report(
                        BaseEvent.GameDownloadEvent(
                            status.isUpdate,
                            status.patchBaseLineDir != null,
                            TimeUtils.toSeconds(elapsed),
                            gameId, gamePackage?.versionName ?: "",
                            appId,
                        ),
                        callback = { result ->
                            result.onSuccess { uploaded ->
                                if (uploaded) {
                                    getLogger().i("TrackerUploader", "Event uploaded successfully")
                                } else {
                                    getLogger().i("TrackerUploader", "Event filtered by sampling")
                                }
                            }.onFailure { e ->
                                getLogger().e("TrackerUploader", "Event upload failed", e)
                            }
                        }
                    )
                }
            }

            // Hides the progress bar and shadow drawable; loadGameUrl, called right after by
            // downloadAndInstallGame, shows the loading text.
            DownloadStatus.State.EXTRACT_COMPLETED -> {
                progressBar.visibility = View.GONE
                shadowLayout.setBackgroundResource(0)
            }

            // A failure without an exception is reported with a generic one; cancellation below is
            // reported as a download failure too.
            DownloadStatus.State.FAILED -> {
                getLogger().w("GameFragment", "下载失败: ${status.exception?.message}")
                reportError(
                    GlobalErrorStatus.ERROR_DOWNLOAD_FAIL,
                    status.exception ?: PlayLinkException("下载失败")
                )
            }

            DownloadStatus.State.CANCELLED -> {
                getLogger().i("GameFragment", "下载已取消")
                reportError(
                    GlobalErrorStatus.ERROR_DOWNLOAD_FAIL, PlayLinkException("下载已取消")
                )
            }

            DownloadStatus.State.EXTRACT_FAILED -> {
                reportError(
                    GlobalErrorStatus.ERROR_UNZIP_FAIL,
                    status.exception ?: PlayLinkException("解压失败")
                )
            }

            else -> {}
        }
    }

    /**
     * Maps the text after the last dot to a MIME type; a path without a dot gives an empty
     * extension. The table is case-sensitive, so logo.PNG falls through to the platform
     * MimeTypeMap, and anything still unknown becomes application/octet-stream.
     */
    private fun getMimeType(path: String): String {
        return when (val extension = path.substringAfterLast(".", "")) {
            // 图片类
            "jpg", "jpeg" -> "image/jpeg"
            "png" -> "image/png"
            "gif" -> "image/gif"
            "webp" -> "image/webp"
            "svg" -> "image/svg+xml"
            "ico" -> "image/x-icon"

            // 文本类
            "html" -> "text/html"
            "css" -> "text/css"
            "js" -> "application/javascript"

            // 音频视频
            "mp4" -> "video/mp4"
            "mp3" -> "audio/mp3"
            "wav" -> "audio/wav"
            "ogg" -> "audio/ogg"
            "webm" -> "video/webm"

            // 字体
            "woff" -> "font/woff"
            "woff2" -> "font/woff2"
            "ttf" -> "font/ttf"
            "otf" -> "font/otf"

            "zip" -> "application/zip"

            // 应用特定
            "json" -> "application/json"
            "xml" -> "application/xml"
            "wasm" -> "application/wasm"

            // 纯文本
            "txt" -> "text/plain"

            // 二进制
            "bin" -> "application/octet-stream"

            // 其他压缩
            "gz" -> "application/gzip"

            // 默认：尝试系统标准映射
            else -> MimeTypeMap.getSingleton()
                .getMimeTypeFromExtension(path.substringAfterLast(".", "")) ?: "application/octet-stream"
        }
    }


    private fun notifyGameStage(
        stage: String, state: String
    ) {
        getGameEventListener()?.onGameStage(
            stage, state
        )
    }

    /**
     * Can be called from any thread. The error listener call is posted to the main thread, while
     * the tracking event is sent on the calling thread and only when the fragment still has a
     * context.
     */
    private fun reportError(status: GlobalErrorStatus, e: Throwable) {
        mainHandler.post {
            notifyGameError(
                this, status, e
            )
        }
        // 上报错误事件
        context?.apply {
            val applicationContext = this.applicationContext
            val tracker = EventTracker.getInstance(applicationContext, this@GameFragment.appId, gameId)
            tracker.report(
                BaseEvent.GameErrorEvent(
                    status.code, status.message, e, gameId, gamePackage?.versionName ?: ""
                ),
                null,
                null
            )
        }
    }

    /**
     * The listener receives a PlayLinkException wrapping the cause; its message is the cause's
     * message, or the status message when that is null.
     */
    private fun notifyGameError(
        fragment: GameFragment, status: GlobalErrorStatus, e: Throwable
    ) {
        GameCallbackRegistry.errorListeners[fragment.gameId]?.onGameError(
            status.code, status.message, PlayLinkException(e.message ?: status.message, e)
        )
    }

    /**
     * Answers PL_ExitGame, notifies the listener, then removes this fragment.
     * commitAllowingStateLoss allows the removal even after state was saved, where commit would
     * throw.
     */
    private fun exitGame(callbackId: Int) {
        logger.i(
            "GameFragment", "退出游戏, 回调ID: $callbackId"
        )
        try {
            val jsonObject = JSONObject().apply {
                put("result", true)
            }
            sendMessageToJs(
                callbackId, NativeResponse.EXIT_GAME_BACK, jsonObject.toString()
            )
        } catch (e: JSONException) {
            getLogger().e("GameFragment", "创建退出游戏响应JSON时出错", e)
            reportError(GlobalErrorStatus.ERROR_SDK_SEND_MESSAGE, e)
        }
        getGameEventListener()?.onExitGame(callbackId)
        try {
            parentFragmentManager.beginTransaction().remove(this@GameFragment).commitAllowingStateLoss()
        } catch (e: Exception) {
            e.printStackTrace()
            logger.clear()
        }
    }

    /**
     * Join-team failures from the page go to both the event listener and the error listener, with
     * the page's own code.
     */
    private fun onPlayerJoinTeamError(
        memberId: String, code: Int, error: String, data: String?
    ) {
        getLogger().w(
            "GameFragment",
            "玩家加入团队错误: 用户ID=$memberId, 错误码=$code, 错误=$error, 详情=$data"
        )
        getGameEventListener()?.onPlayerJoinTeamError(
            memberId, code, error, data
        )
        GameCallbackRegistry.errorListeners[gameId]?.onGameError(
            code, "玩家加入团队错误: $error", PlayLinkException("玩家加入团队错误: $error")
        )
    }
}
