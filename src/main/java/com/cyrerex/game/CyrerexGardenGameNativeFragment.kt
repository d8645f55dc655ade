/*
 * Hosts a native Cocos garden game and bridges it to the app. It drives a full-screen loading view
 * and an activity-scoped loading ViewModel from the game's lifecycle hooks. beginLoad shows an
 * open-ended spinner, and onGameStartLaunch starts a fake progress loop and a load timeout.
 * onGameLoaded animates progress to 100, and onGameLaunch reports stage timings, hides the loading
 * view and sends the ready events. Errors and timeouts show a retry view that reloads the game or,
 * after repeated retries, restarts the app. Back presses are forwarded to Cocos with a short
 * fallback timer, and bus subscriptions started in onCreate forward app events to the engine.
 */
package com.cyrerex.game

import app.analytics2.EventReporter
import app.analytics2.GameLoadTracker
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import cyvanex.ConfigManager
import com.core.cocos.gamenative.ui.TTNativeGameFragment
import com.quararo.game.game_common.view.FullScreenGardenGameLoadingView
import com.cydanix.feature.config.bean.AppConfiguration
import com.cydanix.feature.config.bean.JhGardenNativeConfig
import com.cydanix.feature.echo.echo_api.garden.CyrerexGardenLoadingViewModel
import com.daltavia.core.common.kotlin_ext.safeLaunch
import app.env.AppInfo
import eventbus.AppEventBus
import app.eventbus.FlowEventBus
import events.GardenCashSuccessEvent
import events.GardenOpenBuildingEvent
import events.GardenWssBizDataMessage
import app.model.OpenFlagBean
import events.LoadFinishedEvent
import app.model.TabIndexBean
import app.model.VisibleEvent
import app.httpdns.DnsManager
import app.jump.JumpHelper
import app.kit.AppRestarter
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import live.LiveFloatEvent
import garden.bundle.ProgressMode
import logging.Logger2
import org.json.JSONObject
import app.garden.GardenPlaymateBridge
import resources.R
import router.Router
import app.session2.MemberSession
import task.TaskRunner

class CyrerexGardenGameNativeFragment : TTNativeGameFragment() {


    /**
     * Last value rendered to the loading UI; -1 means no numeric progress yet (spinner), otherwise
     * 0..100. The fake progress loop and the timeout check both read it.
     */
    internal var loadingProgress: Int = -1

    // Activity 作用域的 CyrerexGardenLoadingViewModel
    private val loadingViewModel: CyrerexGardenLoadingViewModel by lazy(LazyThreadSafetyMode.NONE) {
        // Keyed on the activity, so any other screen that fetches this ViewModel from the same
        // activity sees these progress events; it needs the fragment to be attached when first
        // read.
        ViewModelProvider(requireActivity())[CyrerexGardenLoadingViewModel::class.java]
    }

    /**
     * Each stage maps to one t*Ms field below, which markLoadStage fills on the first call only.
     */
    enum class LoadStage {
        FRAGMENT_CREATE,
        GAME_START_LAUNCH,
        GAME_LOADING,
        GAME_LOADED,
        GAME_LAUNCH
    }

    /** 记录逻辑 **/
    private var loadSessionStarted = false
    private var hasReportedLoadTiming = false
    private var hasNotifiedTabLoadFinished = false
    private var hasNotifiedGameReady = false
    /**
     * Epoch millis per stage; 0 means not recorded in the current round.
     */
    private var tFragmentCreateMs = 0L
    private var tGameStartLaunchMs = 0L
    private var tGameLoadingMs = 0L
    private var tGameLoadedMs = 0L
    private var tGameLaunchMs = 0L

    /**
     * Counts retry clicks on the error view and is never reset here, so retries add up over the
     * fragment's whole life.
     */
    private var reloadClickCount = 0

    private var targetShowEncryptedUserId: String? = null
    private var targetShowMemberId: String? = null
    /**
     * Read from arguments in onCreate and consumed once by onNativeGameReady.
     */
    private var pendingAutoOpenButler = false
    /**
     * Mirrors the latest LiveFloatEvent; while true, BGM is kept stopped.
     */
    internal var liveFloatShowing = false
    /**
     * Set on the first pause, so onResume sends the visible event only after a pause and not on
     * the first resume.
     */
    private var gardenVisibleArmed = false

    // 加载进度计算逻辑代码
    private var fakeProgressJob: Job? = null
    private var smoothProgressJob: Job? = null

    // 加载超时
    private var loadTimeoutJob: Job? = null

    // 加载页
    private var loadingView: FullScreenGardenGameLoadingView? = null
    // 原生侧 Android 返回键拦截 代码
    private var androidBackPressedCallback: OnBackPressedCallback? = null
    /**
     * Non-null while a back press is waiting for Cocos to answer; further presses are ignored
     * until it clears.
     */
    internal var pendingAndroidBackCallback: ((Boolean) -> Unit)? = null
    private var androidBackTimeoutRunnable: Runnable? = null

    /**
     * Timing is zeroed first so the FRAGMENT_CREATE stamp lands on a fresh round; keepTiming =
     * true then only stops the jobs and sets progress to -1, without a second timing reset.
     */
    private fun beginLoad() {
        resetLoadTiming()
        resetLoadingProgressInternal(keepTiming = true)
        hasNotifiedTabLoadFinished = false
        markLoadStage(LoadStage.FRAGMENT_CREATE)
        showLoading(-1)
    }
    /**
     * The callback is removed only if the view still exists, but the reference is dropped either
     * way.
     */
    internal fun clearAndroidBackTimeout() {
        androidBackTimeoutRunnable?.let { view?.removeCallbacks(it) }
        androidBackTimeoutRunnable = null
    }
    private fun clearGameLoadTimeout() {
        loadTimeoutJob?.cancel()
        loadTimeoutJob = null
    }
    /**
     * Disabling this callback makes the dispatcher skip it and reach the next handler; without
     * that, onBackPressed would re-enter handleOnBackPressed and loop. It is re-enabled right
     * after.
     */
    internal fun dispatchDefaultBackPressed() {
        val callback = androidBackPressedCallback ?: return
        callback.isEnabled = false
        requireActivity().onBackPressedDispatcher.onBackPressed()
        callback.isEnabled = true
    }
    private fun dispatchLoadingEvent(mode: ProgressMode) {
        loadingViewModel.dispatch(mode)
    }

    /**
     * key and value are null when data is null; they are passed on unchanged.
     */
    private fun handleApmStatisticsEvent(data: JSONObject?) {
        val key = data?.optString("key")
        val value = data?.optJSONObject("value")
        // 只有 fragment 处于前台且当前是花园 tab 时才上报 APM 打点
        val isGardenTab = Router.getState("/is/current/jh_garden/tab") as? Boolean == true
        if (isResumed && isGardenTab) {
            GameLoadTracker.trackApm(key, value)
        } else {
            TaskRunner.runOnMain {
                Logger2.d(
                    TAG,
                    "handleApmStatisticsEvent: skip, isResumed=$isResumed, isGardenTab=$isGardenTab, key=$key"
                )
            }
        }
    }
    /**
     * Unknown event names do nothing here, while onInterceptEvent still reports the event as
     * handled.
     */
    private fun handleBusinessEvent(data: JSONObject) {
        when (data.optString("event")) {
            "jh_garden_change_full_screen" -> AppEventBus.post(OpenFlagBean(data.optBoolean("is_open", false)))
            "jh_garden_jump_route" -> handleCocosJumpRoute(data.optString("jump_route"))
            "jh_garden_add_playmate" -> GardenPlaymateBridge.handleCocosAddPlaymate(data) { playmateId ->
                sendCustomEventToGameEngine("GC_Event", GardenPlaymateBridge.buildAddPlaymateEvent(playmateId))
            }
        }
    }
    private fun handleCocosJumpRoute(route: String) {
        TaskRunner.runOnMain {
            Logger2.d(TAG, "Cocos jumpRoute, route=$route")
        }
        when (route) {
            // 切换到“我的” tab
            "tab_mine" -> {
                AppEventBus.post(TabIndexBean(4))
            }
            else -> {
                JumpHelper.jump(route)
            }
        }
    }
    // 接收 Cocos 上报的 dataStatistics 数据并打点
    private fun handleDataStatisticsEvent(data: JSONObject?) {
        EventReporter.trackEvent(data?.optString("key"), data?.optJSONObject("value"))
    }
    private fun handleRefreshAuthEvent() {
        // The reply always carries success "true"; auth is whatever resolveAsync hands to the
        // callback.
        DnsManager.resolveAsync("my_garden") { auth ->
            val authInfo = JSONObject().apply {
                put("success", "true")
                put("auth", auth)
            }
            sendCustomEventToGameEngine("MyGarden_AuthRefreshBack", authInfo.toString())
        }
    }
    private fun hideGameLoadingLocal() {
        loadingView?.hide()
    }
    /**
     * Cancels the timeout first so it cannot show an error after launch. keepTiming = false wipes
     * the stage stamps, so onGameLaunch must log timing before calling this.
     */
    private fun hideLoading() {
        clearGameLoadTimeout()
        dispatchLoadingEvent(ProgressMode.Hide)
        resetLoadingProgressInternal(keepTiming = false)
        hideGameLoadingLocal()
    }
    /**
     * Runs once per timing round. Example: create 1000, start 1200, launch 3000 and no loading
     * stamps gives fragmentToCreate 200, startToLaunch 1800, fragmentToLaunch 2000, and -1 for the
     * three stages that touch the missing stamps.
     */
    private fun logLoadTimingIfNeeded() {
        if (hasReportedLoadTiming) return
        hasReportedLoadTiming = true
        val fragmentToCreateMs = stageDurationMs(tFragmentCreateMs, tGameStartLaunchMs)
        val startToLoadingMs = stageDurationMs(tGameStartLaunchMs, tGameLoadingMs)
        val loadingToLoadedMs = stageDurationMs(tGameLoadingMs, tGameLoadedMs)
        val loadedToLaunchMs = stageDurationMs(tGameLoadedMs, tGameLaunchMs)
        val startToLaunchMs = stageDurationMs(tGameStartLaunchMs, tGameLaunchMs)
        val fragmentToLaunchMs = stageDurationMs(tFragmentCreateMs, tGameLaunchMs)
        // Set in onPause and cleared in resetLoadTiming. If the app was paused during the round,
        // only the tracker call is skipped; the debug log below still prints.
        val shouldReport = !discardLoadTimingByBackground
        if (shouldReport) {
            GameLoadTracker.trackLoadComplete(
                mGameId,
                false,
                false,
                -1L,
                -1L,
                -1L,
                fragmentToCreateMs,
                startToLoadingMs,
                loadingToLoadedMs,
                loadedToLaunchMs,
                startToLaunchMs,
                fragmentToLaunchMs,
                "native"
            )
        }
        // 各阶段耗时（毫秒），-1 表示未采集
        TaskRunner.runOnMain {
            Logger2.d(
                TAG,
                "loadTiming: fragmentToCreate=$fragmentToCreateMs, startToLoading=$startToLoadingMs, " +
                    "loadingToLoaded=$loadingToLoadedMs, loadedToLaunch=$loadedToLaunchMs, " +
                    "startToLaunch=$startToLaunchMs, fragmentToLaunch=$fragmentToLaunchMs"
            )
        }
    }
    /**
     * Each stamp is written only when still 0, so repeat callbacks keep the first time.
     * GAME_START_LAUNCH also backfills the create stamp when beginLoad did not run, which makes
     * fragmentToCreate 0.
     */
    private fun markLoadStage(stage: LoadStage) {
        val now = System.currentTimeMillis()
        when (stage) {
            LoadStage.FRAGMENT_CREATE -> {
                if (tFragmentCreateMs <= 0L) tFragmentCreateMs = now
            }
            LoadStage.GAME_START_LAUNCH -> {
                if (tFragmentCreateMs <= 0L) tFragmentCreateMs = now
                if (tGameStartLaunchMs <= 0L) tGameStartLaunchMs = now
            }
            LoadStage.GAME_LOADING -> {
                if (tGameLoadingMs <= 0L) tGameLoadingMs = now
            }
            LoadStage.GAME_LOADED -> {
                if (tGameLoadedMs <= 0L) tGameLoadedMs = now
            }
            LoadStage.GAME_LAUNCH -> {
                if (tGameLaunchMs <= 0L) tGameLaunchMs = now
            }
        }
    }
    // 通知 tab 加载结果（仅花园 1 号游戏，且只通知一次）
    private fun notifyTabLoadFinishedIfNeeded(success: Boolean, error: String) {
        // Non-garden-1 games never post LoadFinishedEvent, and success and failure share the
        // one-shot flag, so whichever comes first wins.
        if (mGameId != GAME_ID_GARDEN_1) return
        if (hasNotifiedTabLoadFinished) return
        hasNotifiedTabLoadFinished = true
        FlowEventBus.tryPost(LoadFinishedEvent(success, error))
        TaskRunner.runOnMain {
            Logger2.d(TAG, "notifyTabLoadFinished: success=$success, error=$error")
        }
    }

    /**
     * One-shot per view: the flag is cleared in onDestroyView, so a recreated view sends these
     * events again.
     */
    private fun onNativeGameReady() {
        if (hasNotifiedGameReady) return
        // 游戏未启动时不通知 Cocos
        if (!isGameLaunched) {
            Logger2.w(TAG, "onNativeGameReady skipped: game not launched yet")
            return
        }
        hasNotifiedGameReady = true
        sendEventToGameEngine(EVENT_PROFILE_UPDATED)
        // BGM starts only when no live float is showing and the view is actually shown; every
        // other case sends stop.
        if (!liveFloatShowing) {
            if (view?.isShown == true) {
                sendEventToGameEngine(EVENT_GARDEN_START_BGM)
            } else {
                sendEventToGameEngine(EVENT_GARDEN_STOP_BGM)
            }
        } else {
            sendEventToGameEngine(EVENT_GARDEN_STOP_BGM)
        }
        // Cocos 已就绪，消费待处理的自动打开管家事件
        if (pendingAutoOpenButler) {
            pendingAutoOpenButler = false
            sendEventToGameEngine(EVENT_OPEN_BUTLER)
        }
        // The second argument is true only for the garden 1 game.
        EventReporter.trackPageView("cyrerex_garden_load_success", mGameId == GAME_ID_GARDEN_1)
    }

    /**
     * The start stamp is marked only if missing, but the fake progress loop and the timeout are
     * re-armed on every call.
     */
    private fun onNativeLoadStartLaunch() {
        if (tGameStartLaunchMs <= 0L) {
            markLoadStage(LoadStage.GAME_START_LAUNCH)
        }
        // 开始本地假进度
        startFakeProgressIfNeeded()
        // 此处启动花游戏加载超时兜底
        scheduleGameLoadTimeout()
    }

    /**
     * Updates the shared ViewModel and the local view together, so both always show the same
     * value.
     */
    internal fun renderLoadingProgress(progress: Int) {
        loadingProgress = progress
        dispatchLoadingEvent(ProgressMode.Show(progress))
        showGameLoadingLocal(progress)
    }

    private fun resetLoadTiming() {
        tFragmentCreateMs = 0L
        tGameStartLaunchMs = 0L
        tGameLoadingMs = 0L
        tGameLoadedMs = 0L
        tGameLaunchMs = 0L
        hasReportedLoadTiming = false
        // 切后台丢弃标记与本轮加载计时同生命周期，一起重置
        discardLoadTimingByBackground = false
    }
    /**
     * Always stops both progress jobs. Timing is kept only when the caller is about to start or
     * continue the same round.
     */
    private fun resetLoadingProgressInternal(keepTiming: Boolean) {
        stopLoadingProgress()
        loadingProgress = -1
        if (!keepTiming) {
            resetLoadTiming()
        }
    }
    /**
     * A result arriving after the timeout finds no pending callback and is dropped. The timeout is
     * cleared before the callback runs, so the two paths cannot both fire.
     */
    private fun resolveAndroidBackResult(handled: Boolean) {
        val callback = pendingAndroidBackCallback ?: return
        clearAndroidBackTimeout()
        pendingAndroidBackCallback = null
        callback(handled)
    }
    /**
     * A missing, zero or negative config value falls back to 5000 ms.
     */
    private fun resolveGameLoadTimeoutMs(): Long {
        val configured = resolveNativeConfig()?.game_load_timeout_ms ?: 0L
        return if (configured > 0) configured else DEFAULT_GAME_LOAD_TIMEOUT_MS
    }

    /**
     * Returns null when the live module config is not an AppConfiguration, which sends both
     * resolvers to their defaults.
     */
    private fun resolveNativeConfig(): JhGardenNativeConfig? {
        val config = ConfigManager.moduleConfigLive.get() as? AppConfiguration
        return config?.jh_garden_native_config
    }
    /**
     * A missing or non-positive config value falls back to 3.
     */
    private fun resolveReloadRestartThreshold(): Int {
        val configured = resolveNativeConfig()?.reload_restart_threshold ?: 0
        return if (configured > 0) configured else DEFAULT_RELOAD_RESTART_THRESHOLD
    }
    /**
     * The identity check stops a runnable from an earlier press from resolving a newer one; on
     * expiry, callback(false) falls through to the default back. If view is null, nothing is
     * posted and the press stays pending until Cocos answers or the view is destroyed.
     */
    private fun scheduleAndroidBackTimeout(callback: (Boolean) -> Unit) {
        clearAndroidBackTimeout()
        val timeoutRunnable = Runnable {
            if (pendingAndroidBackCallback === callback) {
                pendingAndroidBackCallback = null
                callback(false)
            }
        }
        androidBackTimeoutRunnable = timeoutRunnable
        view?.postDelayed(timeoutRunnable, ANDROID_BACK_RESULT_TIMEOUT_MS)
    }

    /**
     * Rescheduling replaces any earlier timer. hideLoading, onGameError, showGameError and
     * onDestroyView cancel it.
     */
    private fun scheduleGameLoadTimeout() {
        clearGameLoadTimeout()
        val timeoutMs = resolveGameLoadTimeoutMs()
        // 使用 Fragment 生命周期作用域
        loadTimeoutJob = lifecycleScope.safeLaunch {
            delay(timeoutMs)
            // 超时仍未加载完成：停止假进度并显示错误页
            if (loadingProgress < 100) {
                Logger2.e(TAG, "Native game load timeout after ${timeoutMs}ms, progress=$loadingProgress%")
                GameLoadTracker.trackLoadError(mGameId, "load timeout", -1, "game", "native")
                dispatchLoadingEvent(ProgressMode.Hide)
                // keepTiming = false also resets the stage stamps, so the next round times from
                // zero.
                resetLoadingProgressInternal(keepTiming = false)
                // The timed-out round is no longer in flight: the next view begins a new one.
                loadSessionStarted = false
                // 通知 tab 加载失败
                notifyTabLoadFinishedIfNeeded(false, "error:timeout,code=UDSR-99")
                showGameError("error:timeout,code=UDSR-99")
            }
        }
    }
    /**
     * Missing ids are sent as empty strings, so the payload always has both keys.
     */
    private fun sendTargetShowEncryptedUserIdBack() {
        val payload = JSONObject().apply {
            put("encrypted_user_id", targetShowEncryptedUserId ?: "")
            put("member_id", targetShowMemberId ?: "")
        }
        val data = payload.toString()
        TaskRunner.runOnMain {
            Logger2.d(TAG, "sendTargetShowEncryptedUserIdBack: $data")
        }
        sendCustomEventToGameEngine(EVENT_BACK_GET_TARGET_SHOW_ENCRYPTED_USER_ID, data)
    }

    // 拦截 Android 返回键，走花 Cocos 自己的业务逻辑
    private fun setupAndroidBackHandler() {
        androidBackPressedCallback?.remove()
        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (!isGameLaunched) {
                    dispatchDefaultBackPressed()
                    return
                }
                if (pendingAndroidBackCallback != null) {
                    return
                }
                // Cocos 未处理返回键时走系统默认返回
                val boundCallback: (Boolean) -> Unit = { handled ->
                    if (!handled) {
                        dispatchDefaultBackPressed()
                    }
                }
                pendingAndroidBackCallback = boundCallback
                scheduleAndroidBackTimeout(boundCallback)
                sendCustomEventToGameEngine("MyGarden_AndroidBack", "{}")
            }
        }
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, callback)
        androidBackPressedCallback = callback
    }
    /**
     * forceReload, or caching turned off, always returns true without touching the flag. Otherwise
     * only the first call of a session returns true and sets it.
     */
    private fun shouldBeginLoadSession(forceReload: Boolean = false): Boolean {
        if (forceReload || !mEnableCacheLoadState) return true
        if (loadSessionStarted) return false
        loadSessionStarted = true
        return true
    }
    /**
     * With the default threshold of 3, the first two retry clicks force a new session and call
     * loadNativeGame; the third restarts the application.
     */
    private fun showGameError(message: String?) {
        clearGameLoadTimeout()
        notifyTabLoadFinishedIfNeeded(
            success = false,
            error = message ?: "error",
        )
        loadingView?.error(
            message,
            {
                reloadClickCount += 1
                GameLoadTracker.trackReload()
                if (reloadClickCount >= resolveReloadRestartThreshold()) {
                    // 多次重试仍失败时重启应用
                    AppRestarter.restartApplication(AppInfo.requireContext())
                } else {
                    // forceReload = true means this always returns true, so beginLoad resets
                    // timing and shows the spinner before loading again.
                    if (shouldBeginLoadSession(true)) {
                        beginLoad()
                    }
                    loadNativeGame()
                }
            }
        )
        loadingView?.visibility = View.VISIBLE
    }
    private fun showGameLoadingLocal(progress: Int) {
        loadingView?.show(progress)
        loadingView?.visibility = View.VISIBLE
    }
    /**
     * Negative values bypass updateLoadingProgress, which would clamp them to 0, and render the
     * spinner state -1 directly.
     */
    private fun showLoading(progress: Int) {
        if (progress < 0) {
            dispatchLoadingEvent(ProgressMode.Show(-1))
            showGameLoadingLocal(-1)
            return
        }
        updateLoadingProgress(progress)
    }
    // 内部工具方法
    private fun stageDurationMs(startMs: Long, endMs: Long): Long {
        // Returns -1 when the start was never recorded or the end is missing or earlier than the
        // start.
        return if (startMs > 0L && endMs >= startMs) endMs - startMs else -1L
    }
    /**
     * Both the start-launch and loading hooks call this, and the isActive guard keeps it to a
     * single loop. Ticks add 1 every 20 ms below 50, every 40 ms below 80, and every 80 ms up to
     * the cap of 90, about 3 s from 0. Each +1 renders immediately through updateLoadingProgress.
     */
    private fun startFakeProgressIfNeeded() {
        if (fakeProgressJob?.isActive == true) return
        // From -1, updateLoadingProgress(0) renders 0 right away (step 0), giving the loop a
        // numeric base.
        if (loadingProgress < 0) updateLoadingProgress(0)
        fakeProgressJob = lifecycleScope.safeLaunch {
            while (loadingProgress < FAKE_PROGRESS_CAP) {
                val delayMs = when {
                    loadingProgress < 50 -> FAKE_PROGRESS_DELAY_FAST_MS
                    loadingProgress < 80 -> FAKE_PROGRESS_DELAY_MID_MS
                    else -> FAKE_PROGRESS_DELAY_SLOW_MS
                }
                delay(delayMs)
                updateLoadingProgress(loadingProgress + 1)
            }
        }
    }
    private fun stopFakeProgress() {
        fakeProgressJob?.cancel()
        fakeProgressJob = null
    }
    private fun stopLoadingProgress() {
        stopFakeProgress()
        smoothProgressJob?.cancel()
        smoothProgressJob = null
    }
    /**
     * All subscribe* collectors run in the fragment's lifecycleScope from onCreate, so they
     * outlive view recreation and stop with the fragment.
     */
    private fun subscribeGardenCashSuccess() {
        lifecycleScope.safeLaunch {
            FlowEventBus.subscribe(GardenCashSuccessEvent::class).collect {
                sendEventToGameEngine(EVENT_PROFILE_UPDATED)
            }
        }
    }
    // 通知 Cocos 打开建筑交换面板
    private fun subscribeGardenOpenBuilding() {
        lifecycleScope.safeLaunch {
            FlowEventBus.subscribe(GardenOpenBuildingEvent::class).collect { event ->
                val payload = JSONObject().apply {
                    put("noble_id", event.nobleId)
                }
                sendCustomEventToGameEngine(
                    EVENT_OPEN_BUILDING_EXCHANGE,
                    payload.toString(),
                )
            }
        }
    }
    private fun subscribeGardenTabVisible() {
        lifecycleScope.safeLaunch {
            FlowEventBus.subscribe(VisibleEvent::class).collect {
                if (it.visible) sendEventToGameEngine(EVENT_GARDEN_TAB_VISIBLE)
            }
        }
    }
    /**
     * Each type gets its own collector and is forwarded under that same type name, with the
     * message data and seq wrapped in JSON.
     */
    private fun subscribeGardenWssMessages() {
        val wssTypes = listOf(
            "JH_GARDEN_TASK_PROGRESS",
            "GARDEN_GET_RED_PACKET",
            "JH_GARDEN_BUTLER_HOSTED",
            "PAID_BUILD_RELATION_APPLYING",
            "MemberFollow",
            "ROOM_RELATION_BIND",
        )
        wssTypes.forEach { type ->
            lifecycleScope.safeLaunch {
                FlowEventBus.subscribe<GardenWssBizDataMessage>(type).collect { message ->
                    sendCustomEventToGameEngine(
                        type,
                        JSONObject().apply {
                            put("biz_data", message.data)
                            put("seq", message.seq)
                        }.toString(),
                    )
                }
            }
        }
    }
    /**
     * Repeats of the current state are ignored. Showing the float always stops BGM; hiding it
     * restarts BGM only if the fragment is resumed and its view is shown.
     */
    private fun subscribeLiveRoomFloatChanged() {
        lifecycleScope.safeLaunch {
            FlowEventBus.subscribe(LiveFloatEvent::class).collect { event ->
                if (liveFloatShowing == event.isShowing) {
                    return@collect
                }
                liveFloatShowing = event.isShowing
                if (event.isShowing) {
                    sendEventToGameEngine(EVENT_GARDEN_STOP_BGM)
                    return@collect
                }
                if (isResumed && view?.isShown == true) {
                    sendEventToGameEngine(EVENT_GARDEN_START_BGM)
                } else {
                    sendEventToGameEngine(EVENT_GARDEN_STOP_BGM)
                }
            }
        }
    }
    /**
     * Progress never moves backwards: targets at or below the current value are ignored. A
     * one-step move renders at once, and a larger jump is animated from the last rendered value.
     */
    private fun updateLoadingProgress(progress: Int) {
        val target = progress.coerceIn(0, 100)
        val current = loadingProgress
        if (target <= current) {
            return
        }
        val start = current.coerceAtLeast(0)
        val step = target - start
        if (step <= 1) {
            smoothProgressJob?.cancel()
            smoothProgressJob = null
            renderLoadingProgress(target)
            return
        }
        // Example: from 40 to 100, step 60, min(300, 180) = 180 ms at 3 ms per value; from 88 to
        // 90, step 2, 10 ms at 5 ms per value.
        val desiredDurationMs = (SMOOTH_PROGRESS_UNIT_MS * step)
            .coerceAtMost(SMOOTH_PROGRESS_MAX_MS)
        val stepDelayMs = (desiredDurationMs / step).coerceAtLeast(1L)
        // A new call cancels the running animation; it resumes from whatever value was rendered
        // last.
        smoothProgressJob?.cancel()
        smoothProgressJob = lifecycleScope.safeLaunch {
            for (value in (start + 1)..target) {
                delay(stepDelayMs)
                renderLoadingProgress(value)
            }
        }
    }

    /** Fragment生命周期 **/
    override fun createGameRootView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): FrameLayout {
        val layout = inflater.inflate(R.layout.fragment_garden_game, container, false) as FrameLayout
        // Captured here and looked up again in onCreateView; both must find the same id in the
        // layout.
        loadingView = layout.findViewById(R.id.garden_game_loading_view)
        return layout
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        targetShowEncryptedUserId = arguments?.getString(KEY_TARGET_SHOW_ENCRYPTED_USER_ID)
        targetShowMemberId = arguments?.getString(KEY_TARGET_SHOW_MEMBER_ID)
        // 读取自动打开管家标记
        pendingAutoOpenButler = arguments?.getBoolean(KEY_AUTO_OPEN_BUTLER, false) ?: false
        subscribeGardenWssMessages()
        subscribeGardenCashSuccess()
        subscribeGardenOpenBuilding()
        subscribeGardenTabVisible()
        subscribeLiveRoomFloatChanged()
        // Read after subscribing, to seed the state before any LiveFloatEvent arrives.
        liveFloatShowing = (Router.getState("/friend/live/minimize") as? Boolean == true)
    }
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        loadingView = view.findViewById(R.id.garden_game_loading_view)
        val needsReload = needsNativeGameReload()
        // An already launched game keeps its state. needsReload forces a new round even when a
        // cached session has started.
        if (!isGameLaunched && shouldBeginLoadSession(forceReload = needsReload)) {
            beginLoad()
        }
        return view
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // 原生侧 Android 返回键拦截
        setupAndroidBackHandler()
    }
    /**
     * A pending back press is dropped without being invoked. The session flag is cleared only when
     * the game never launched, so the next view restarts the load while a launched game keeps its
     * session.
     */
    override fun onDestroyView() {
        clearAndroidBackTimeout()
        clearGameLoadTimeout()
        pendingAndroidBackCallback = null
        androidBackPressedCallback?.remove()
        androidBackPressedCallback = null
        stopLoadingProgress()
        loadingView = null
        // 开启缓存加载状态时，游戏未启动才重置加载会话标记
        if (mEnableCacheLoadState && !isGameLaunched) {
            loadSessionStarted = false
        }
        hasNotifiedGameReady = false
        super.onDestroyView()
        TaskRunner.runOnMain {
            Logger2.d(TAG, "onDestroyView")
        }
    }
    override fun onDestroy() {
        super.onDestroy()
        TaskRunner.runOnMain {
            Logger2.d(TAG, "onDestroy")
        }
    }
    override fun resolveGameContainer(root: FrameLayout): FrameLayout {
        // Falls back to the first child if it is a FrameLayout, otherwise to the root itself.
        return root.findViewById<FrameLayout>(R.id.game_container)
            ?: (root.getChildAt(0) as? FrameLayout ?: root)
    }

    override fun getUserInfo(): HashMap<String, Any?> {
        val map = super.getUserInfo()
        // This reads activeConfig, while resolveNativeConfig reads moduleConfigLive.
        val config = ConfigManager.activeConfig.get() as? AppConfiguration
        val apm = config?.jh_garden_apm_config
        // Defaults when the APM config is absent: jank off, 50 ms threshold, 60000 ms report
        // interval, 0.1 sample rate.
        map["jank_enabled"] = apm?.jank_enabled == true
        map["jank_threshold_ms"] = apm?.jank_threshold_ms ?: 50L
        map["jank_report_interval_ms"] = apm?.jank_report_interval_ms ?: 60000L
        map["jank_sample_rate"] = apm?.jank_sample_rate ?: 0.1f
        return map
    }

    override fun onGameStartLaunch() {
        super.onGameStartLaunch()
        TaskRunner.runOnMain {
            Logger2.d(TAG, "onGameStartLaunch")
        }
        onNativeLoadStartLaunch()
    }
    override fun onGameLoading() {
        super.onGameLoading()
        TaskRunner.runOnMain {
            Logger2.d(TAG, "onGameLoading")
        }
        // The fake loop is also started here in case the start-launch hook did not start it.
        markLoadStage(LoadStage.GAME_LOADING)
        startFakeProgressIfNeeded()
    }
    override fun onGameLoaded() {
        super.onGameLoaded()
        TaskRunner.runOnMain {
            Logger2.d(TAG, "onGameLoaded")
        }
        markLoadStage(LoadStage.GAME_LOADED)
        // The fake loop is stopped before the jump to 100, so it cannot overwrite the animation.
        stopFakeProgress()
        updateLoadingProgress(100)
    }
    override fun onGameLaunch() {
        super.onGameLaunch()
        TaskRunner.runOnMain {
            Logger2.d(TAG, "onGameLaunch")
        }
        // Order matters: the launch stamp and timing report come before hideLoading, which resets
        // the timing, and hideLoading also cancels the timeout.
        markLoadStage(LoadStage.GAME_LAUNCH)
        logLoadTimingIfNeeded()
        hideLoading()
        onNativeGameReady()
        notifyTabLoadFinishedIfNeeded(success = true, error = "launch")
    }
    override fun onGameError(code: Int, description: String, e: Throwable?) {
        super.onGameError(code, description, e)
        clearGameLoadTimeout()
        // The error is tracked before the progress state is reset. showGameError then notifies the
        // tab of failure and shows the retry view.
        GameLoadTracker.trackLoadError(
            mGameId,
            description,
            code,
            "game",
            "native",
            e,
        )
        dispatchLoadingEvent(ProgressMode.Hide)
        resetLoadingProgressInternal(keepTiming = false)
        showGameError("error:$description,code=$code")
    }
    // 拦截 Cocos 事件并分发到各业务处理
    override fun onInterceptEvent(json: String): Boolean {
        TaskRunner.runOnMain {
            Logger2.d(TAG, "onInterceptEvent: $json")
        }
        return try {
            val eventJson = JSONObject(json)
            val eventType = eventJson.optString("type")
            val eventData = eventJson.optJSONObject("data")

            when (eventType) {
                "jh_garden_dataStatics" -> {
                    handleDataStatisticsEvent(eventData)
                    true
                }
                "jh_garden_apmStatics" -> {
                    handleApmStatisticsEvent(eventData)
                    true
                }
                "MyGarden_Business_Event" -> {
                    handleBusinessEvent(eventData ?: JSONObject())
                    true
                }
                EVENT_GET_TARGET_SHOW_ENCRYPTED_USER_ID -> {
                    sendTargetShowEncryptedUserIdBack()
                    true
                }
                // Cocos 返回是否已处理返回键
                "MyGarden_AndroidBackResult" -> {
                    // A missing data object or handled flag counts as not handled, which triggers
                    // the default back.
                    resolveAndroidBackResult(eventData?.optBoolean("handled", false) == true)
                    true
                }
                "MyGarden_AuthRefresh" -> {
                    handleRefreshAuthEvent()
                    true
                }
                else -> {
                    super.onInterceptEvent(json)
                }
            }
        } catch (e: Exception) {
            Logger2.e(TAG, "onInterceptEvent parse error: ${e.message}")
            false
        }
    }

    /** TT 的生命周期 **/
    // 进入后台后丢弃本轮加载计时
    override fun onPause() {
        // Arms the visible event for the next resume and marks the current load round as not to be
        // reported.
        gardenVisibleArmed = true
        sendEventToGameEngine(EVENT_GARDEN_INVISIBLE)
        sendEventToGameEngine(EVENT_GARDEN_STOP_BGM)
        discardLoadTimingByBackground = true
        super.onPause()
    }
    override fun onResume() {
        super.onResume()
        // Sent on every resume, including the first one.
        sendEventToGameEngine(EVENT_PROFILE_UPDATED)
        if (gardenVisibleArmed) {
            sendEventToGameEngine(EVENT_GARDEN_VISIBLE)
        }
        if (!liveFloatShowing && view?.isShown == true) {
            sendEventToGameEngine(EVENT_GARDEN_START_BGM)
        }
    }

    companion object {
        private const val TAG = "CyrerexGardenGameNativeFragment"
        // 花园游戏 id
        const val GAME_ID_GARDEN_1 = "900002000001"
        const val GAME_ID_GARDEN_2 = "900002000002"
        const val EVENT_GET_TARGET_SHOW_ENCRYPTED_USER_ID = "PL_GetTargetShowEncryptedUserId"
        const val EVENT_BACK_GET_TARGET_SHOW_ENCRYPTED_USER_ID = "GC_GetTargetShowEncryptedUserIdBack"
        const val EVENT_GARDEN_INVISIBLE = "MyGarden_Native2Cocos_GardenInvisible"
        const val EVENT_GARDEN_START_BGM = "MyGarden_Native2Cocos_GardenStartBgm"
        const val EVENT_GARDEN_STOP_BGM = "MyGarden_Native2Cocos_GardenStopBgm"
        const val EVENT_GARDEN_TAB_VISIBLE = "MyGarden_Native2Cocos_GardenTabVisible"
        const val EVENT_GARDEN_VISIBLE = "MyGarden_Native2Cocos_GardenVisible"
        const val EVENT_OPEN_BUILDING_EXCHANGE = "MyGarden_Native2Cocos_OpenBuilding"
        const val EVENT_OPEN_BUTLER = "MyGarden_Native2Cocos_OpenButler"
        const val EVENT_PROFILE_UPDATED = "MyGarden_Native2Cocos_ProfileUpdated"
        const val KEY_AUTO_OPEN_BUTLER = "key_auto_open_butler"
        const val KEY_TARGET_SHOW_ENCRYPTED_USER_ID = "key_target_show_encrypted_user_id"
        const val KEY_TARGET_SHOW_MEMBER_ID = "key_target_show_member_id"
        /**
         * The default timeout and restart threshold apply when the native config gives no positive
         * value.
         */
        private const val DEFAULT_GAME_LOAD_TIMEOUT_MS = 5_000L
        private const val DEFAULT_RELOAD_RESTART_THRESHOLD = 3
        /**
         * The fake loop stops at this cap; only onGameLoaded moves progress past it.
         */
        private const val FAKE_PROGRESS_CAP = 90
        private const val FAKE_PROGRESS_DELAY_FAST_MS = 20L
        private const val FAKE_PROGRESS_DELAY_MID_MS = 40L
        private const val FAKE_PROGRESS_DELAY_SLOW_MS = 80L
        private const val SMOOTH_PROGRESS_UNIT_MS = 5L
        private const val SMOOTH_PROGRESS_MAX_MS = 180L
        private const val ANDROID_BACK_RESULT_TIMEOUT_MS = 300L


        /**
         * targetShowEncryptedUserId defaults to the current member uid, read when create is
         * called. The plain string keys such as game_id are not read in this class.
         */
        fun create(
            gameId: String = GAME_ID_GARDEN_1,
            enableCacheLoadState: Boolean = true,
            targetShowEncryptedUserId: String? = MemberSession.getUid(),
            targetShowMemberId: String? = null,
            autoOpenButler: Boolean = false
        ): CyrerexGardenGameNativeFragment {
            return CyrerexGardenGameNativeFragment().apply {
                arguments = Bundle().apply {
                    putString("game_id", gameId)
                    putString("room_id", "10000")
                    putString("scene_id", "main")
                    putBoolean("enable_cache_load_state", enableCacheLoadState)
                    putString(KEY_TARGET_SHOW_ENCRYPTED_USER_ID, targetShowEncryptedUserId)
                    putString(KEY_TARGET_SHOW_MEMBER_ID, targetShowMemberId)
                    // 自动打开管家
                    putBoolean(KEY_AUTO_OPEN_BUTLER, autoOpenButler)
                }
            }
        }
    }
}
