/*
 * Hosts the garden web game and drives its full-screen loading overlay, its load-timing metrics
 * and the two-way event traffic with the game engine. Download status callbacks and the engine's
 * start-launch, loading, loaded and launch callbacks feed updateLoadingProgress. That method
 * animates a single loadingProgress value onto the overlay and, when isDispatchEvent is set, onto
 * an activity-scoped CyrerexGardenLoadingViewModel. A fake-progress coroutine fills the bar while
 * no real download progress has arrived. The same callbacks stamp stage timestamps through
 * markLoadStage; logLoadTimingIfNeeded reports them once at launch, before hideGameLoading resets
 * everything. Bus subscriptions started in onCreate, plus onInterceptEvent, carry messages between
 * native code and the engine, while pause and resume forward visibility and background-music
 * events.
 */
package com.cyrerex.game

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.httpdns.DnsManager
import com.core.cocos.game_engine_misanix.ui.TTWebGameFragment
import com.quararo.game.game_common.view.FullScreenGardenGameLoadingView
import com.telnolio.playlink.exceptions.PlayLinkException
import com.telnolio.playlink.models.DownloadStatus
import com.telnolio.playlink.models.GamePackage
import com.cydanix.feature.config.bean.AppConfiguration
import com.cydanix.feature.echo.echo_api.garden.CyrerexGardenLoadingViewModel
import com.daltavia.core.common.kotlin_ext.launchCoroutine
import cyvanex.ConfigManager
import app.eventbus.EventBus
import app.eventbus.FlowEventBus
import events.GardenCashSuccessEvent
import events.GardenOpenBuildingEvent
import events.LoadFinishedEvent
import app.model.OpenFlagBean
import app.model.TabIndexBean
import app.model.VisibleEvent
import java.util.HashMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext
import live.LiveFloatEvent
import garden.bundle.ProgressMode
import logging.Logger2
import app.session2.MemberSession
import app.jump.JumpHelper
import org.json.JSONObject
import app.garden.GardenPlaymateBridge
import router.Router
import garden.RunFlag
import task.TaskRunner
import app.analytics2.EventReporter
import app.analytics2.GameLoadTracker

class CyrerexGardenGameWebFragment : TTWebGameFragment() {

    companion object {
        private const val TAG = "CyrerexGardenGameWebFragment"
        /**
         * The MyGarden_Native2Cocos_ names are sent to the engine through sendEventToGameEngine
         * from launch, pause, resume and the bus collectors.
         */
        const val EVENT_GARDEN_TAB_VISIBLE = "MyGarden_Native2Cocos_GardenTabVisible"
        const val EVENT_GARDEN_VISIBLE = "MyGarden_Native2Cocos_GardenVisible"
        const val EVENT_GARDEN_INVISIBLE = "MyGarden_Native2Cocos_GardenInvisible"
        const val EVENT_GARDEN_START_BGM = "MyGarden_Native2Cocos_GardenStartBgm"
        const val EVENT_GARDEN_STOP_BGM = "MyGarden_Native2Cocos_GardenStopBgm"
        const val EVENT_PROFILE_UPDATED = "MyGarden_Native2Cocos_ProfileUpdated" // 个人信息更新
        const val EVENT_OPEN_BUTLER = "MyGarden_Native2Cocos_OpenButler" // 打开金管家
        const val EVENT_OPEN_BUILDING_EXCHANGE = "MyGarden_Native2Cocos_OpenBuilding" // 打开建造兑换弹窗
        /**
         * The engine sends this request, onInterceptEvent catches it, and
         * sendTargetShowEncryptedUserIdBack answers with the GC_ event below.
         */
        const val EVENT_GET_TARGET_SHOW_ENCRYPTED_USER_ID = "PL_GetTargetShowEncryptedUserId"
        const val EVENT_BACK_GET_TARGET_SHOW_ENCRYPTED_USER_ID = "GC_GetTargetShowEncryptedUserIdBack"
        private const val KEY_IS_DISPATCH_EVENT = "key_is_dispatch_event"
        const val KEY_TARGET_SHOW_ENCRYPTED_USER_ID = "key_target_show_encrypted_user_id"
        const val KEY_TARGET_SHOW_MEMBER_ID = "key_target_show_member_id"
        const val KEY_AUTO_OPEN_BUTLER = "key_auto_open_butler"
        /**
         * Only GAME_ID_GARDEN_1 posts the tab LoadFinishedEvent, and only it is passed as true in
         * the load-success page view.
         */
        const val GAME_ID_GARDEN_1 = "900002000001"
        const val GAME_ID_GARDEN_2 = "900002000002"

        /**
         * Fake progress stops at FAKE_PROGRESS_CAP. Starting from 0 it takes 50 steps at 20 ms, 30
         * steps at 40 ms and 10 steps at 80 ms, which is about 3 s to reach 90. The smooth
         * animation spends SMOOTH_PROGRESS_UNIT_MS per point, capped at SMOOTH_PROGRESS_MAX_MS in
         * total.
         */
        private const val FAKE_PROGRESS_CAP = 90
        private const val SMOOTH_PROGRESS_UNIT_MS = 5L
        private const val SMOOTH_PROGRESS_MAX_MS = 180L
        private const val FAKE_PROGRESS_DELAY_FAST_MS = 20L
        private const val FAKE_PROGRESS_DELAY_MID_MS = 40L
        private const val FAKE_PROGRESS_DELAY_SLOW_MS = 80L

        /**
         * 下载阶段进度映射系数：
         * - 下载进度 0~100 映射到 0~80
         * - 留 20% 给加载后阶段
         */
        private const val DOWNLOAD_PROGRESS_RATE = 0.8

        /**
         * 加载阶段耗时（每阶段 duration，单位 ms）：
         * A. tFragmentCreateMs -> tDownloadProgress0Ms      (Fragment 创建 -> 下载开始)
         * B. tDownloadProgress0Ms -> tDownloadProgress1Ms   (下载开始 -> 下载完成)
         * C. tDownloadProgress1Ms -> tGameStartLaunchMs     (下载完成 -> 开始启动 CocosGame)
         * F. tFragmentCreateMs -> tGameStartLaunchMs        (Fragment 创建 -> 开始启动 CocosGame)
         * D. tGameStartLaunchMs -> tGameLoadingMs           (CocosGame 开始启动 -> 开始加载)
         * E. tGameLoadingMs -> tGameLoadedMs                (开始加载 -> 加载完成)
         * G. tGameLoadedMs -> tGameLaunchMs                 (加载完成 -> 启动回调)
         * M. tGameStartLaunchMs -> tGameLaunchMs            (CocosGame 开始启动 -> 启动回调)
         * H. tFragmentCreateMs -> tGameLaunchMs             (Fragment 创建 -> 启动回调)
         */

        fun newInstance(
            gameId: String,
            enableCacheLoadState: Boolean = true,
            isDispatchEvent: Boolean = true,
            targetShowEncryptedUserId: String? = MemberSession.getEncryptedUserId(),
            targetShowMemberId: String? = null,
            autoOpenButler: Boolean = false
        ): CyrerexGardenGameWebFragment {
            // The targetShowEncryptedUserId default is evaluated on each call, so it takes the
            // current session's id. getGameId reads game_id back, and onCreate reads the KEY_
            // entries.
            val fragment = CyrerexGardenGameWebFragment()
            val bundle = Bundle()
            bundle.putString("tag", TAG)
            bundle.putString("game_id", gameId)
            bundle.putString("room_id", "10000")
            bundle.putBoolean("enable_cache_load_state", enableCacheLoadState)
            bundle.putBoolean(KEY_IS_DISPATCH_EVENT, isDispatchEvent)
            bundle.putString(KEY_TARGET_SHOW_ENCRYPTED_USER_ID, targetShowEncryptedUserId)
            bundle.putString(KEY_TARGET_SHOW_MEMBER_ID, targetShowMemberId)
            bundle.putBoolean(KEY_AUTO_OPEN_BUTLER, autoOpenButler)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * The view model is activity-scoped, so other fragments of the same activity see the same
     * progress mode. With LazyThreadSafetyMode.NONE the first access must come from a single
     * thread. Because requireActivity throws when the fragment is detached, that first access must
     * also come after attachment.
     */
    private val loadingViewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(requireActivity()).get(CyrerexGardenLoadingViewModel::class.java)
    }

    /**
     * Limits the repeated showGameLoading(-1) in onViewCreated to the first view creation.
     */
    private var isFirstLoad = true
    /**
     * Copied from arguments in onCreate. When false, the loading state stays off the shared view
     * model while the overlay still updates.
     */
    private var isDispatchEvent: Boolean = true
    private var targetShowEncryptedUserId: String? = null
    private var targetShowMemberId: String? = null
    /**
     * Consumed by the first onGameLaunch, which then opens the butler once.
     */
    private var pendingAutoOpenButler: Boolean = false

    // 虚拟进度相关变量
    internal var loadingProgress = -1
    private var fakeProgressJob: Job? = null
    private var smoothProgressJob: Job? = null
    /**
     * Set when real DOWNLOADING, EXTRACTING or EXTRACT_COMPLETED status arrives. From then on it
     * blocks fake progress for the rest of the load. resetLoadingProgress clears it.
     */
    private var hasDownloadedDuringLoad = false

    /**
     * Checkpoints stamped by markLoadStage, listed in the order they normally occur.
     */
    enum class LoadStage {
        FRAGMENT_CREATE,
        DOWNLOAD_PROGRESS_0,
        DOWNLOAD_PROGRESS_1,
        GAME_START_LAUNCH,
        GAME_LOADING,
        GAME_LOADED,
        GAME_LAUNCH
    }

    /**
     * Epoch-millisecond timestamps, one per LoadStage; 0 means the stage has not been reached in
     * this load.
     */
    private var tFragmentCreateMs = 0L
    private var tDownloadProgress0Ms = 0L
    private var tDownloadProgress1Ms = 0L
    private var tGameStartLaunchMs = 0L
    private var tGameLoadingMs = 0L
    private var tGameLoadedMs = 0L
    private var tGameLaunchMs = 0L
    /**
     * Makes logLoadTimingIfNeeded report once per load; resetLoadTiming clears it.
     */
    private var hasReportedLoadTiming = false
    /**
     * Allows at most one LoadFinishedEvent per load attempt; the retry callback in showGameError
     * clears it.
     */
    private var hasNotifiedTabLoadFinished = false
    /**
     * Becomes true on the first onFragmentPause and is never cleared, so every resume after a
     * pause announces visibility to the engine.
     */
    private var gardenVisibleArmed = false
    /**
     * Tracks whether the minimized live-room float is showing. While it is true, launch and resume
     * never start background music.
     */
    internal var liveFloatShowing = false
    /**
     * Created on first use by ensureLoadingView and dropped in onDestroyView, so the next
     * ensureLoadingView builds a new overlay.
     */
    private var loadingView: FullScreenGardenGameLoadingView? = null


    private fun getGameId(): String? {
        return arguments?.getString("game_id")
    }

    private fun dispatchLoadingEvent(stage: ProgressMode) {
        TaskRunner.post { Logger2.d(TAG, "dispatchLoadingEvent: stage=$stage") }
        if (isDispatchEvent) {
            loadingViewModel.setProgressMode(stage)
        }
    }

    /**
     * Arguments are read before anything else uses them. The bus subscriptions then start in
     * lifecycleScope, so they live with the fragment rather than with its view. showGameLoading
     * does nothing if customOverlayContainer is still null at this point.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isDispatchEvent = arguments?.getBoolean(KEY_IS_DISPATCH_EVENT, true) ?: true
        targetShowEncryptedUserId = arguments?.getString(KEY_TARGET_SHOW_ENCRYPTED_USER_ID)
        targetShowMemberId = arguments?.getString(KEY_TARGET_SHOW_MEMBER_ID)
        pendingAutoOpenButler = arguments?.getBoolean(KEY_AUTO_OPEN_BUTLER, false) ?: false
        showGameLoading(-1)
        subscribeGardenWssMessages()
        subscribeGardenCashSuccess()
        subscribeGardenOpenBuilding()
        subscribeGardenTabVisible()
        subscribeLiveRoomFloatChanged()
        // Takes its initial value from the router; LiveFloatCollector updates it on each
        // LiveFloatEvent.
        liveFloatShowing = (Router.get("/friend/live/minimize") as? Boolean) == true
        TaskRunner.post { Logger2.d(TAG, "onCreate: gameId=${arguments?.getString("game_id")}") }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The first stamp wins, so a recreated view keeps the original create time until
        // resetLoadTiming runs.
        markLoadStage(LoadStage.FRAGMENT_CREATE)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        TaskRunner.post { Logger2.d(TAG, "onViewCreated") }
        // Shows the overlay again on the first view creation only, which covers the case where the
        // onCreate call found no container.
        if (isFirstLoad) {
            isFirstLoad = false
            showGameLoading(-1)
        }
    }

    override fun onDownloadStatusChanged(status: DownloadStatus) {
        super.onDownloadStatusChanged(status)
        TaskRunner.post {
            Logger2.d(
                TAG,
                "onDownloadStatusChanged: state=${status.state}, combinedProgress=${status.combinedProgress}, error=${status.exception?.message}"
            )
        }
        // DOWNLOADING example: combinedProgress 0.57 becomes 57, which maps to 45 (57 × 0.8 =
        // 45.6, truncated). A value of 1.0 gives 80, leaving 80..100 to onGameLoaded.
        when (status.state) {
            // Before any bytes arrive, fake progress fills the bar, unless a real download was
            // already seen in this load.
            DownloadStatus.State.PENDING,
            DownloadStatus.State.CONNECTING -> {
                // 模拟进度条
                startFakeProgressIfNeeded()
            }
            DownloadStatus.State.DOWNLOADING,
            DownloadStatus.State.EXTRACTING -> {
                // Marking a real download stops fake progress and keeps it from restarting. The
                // first call stamps the download start, and combinedProgress at or above 1.0
                // stamps completion.
                hasDownloadedDuringLoad = true
                markLoadStage(LoadStage.DOWNLOAD_PROGRESS_0)
                if (status.combinedProgress >= 1.0f) {
                    markLoadStage(LoadStage.DOWNLOAD_PROGRESS_1)
                }
                // Once the fake coroutine stops, the mapped real value takes over. While that
                // value is below what fake progress already showed, updateLoadingProgress ignores
                // it, so the bar holds instead of going back.
                stopFakeProgress()
                updateLoadingProgress(mapDownloadProgress((status.combinedProgress * 100).toInt().coerceIn(0, 100)))
            }
            // Stamps both download checkpoints, each keeping its first value if already set, and
            // moves the bar to 80.
            DownloadStatus.State.EXTRACT_COMPLETED -> {
                hasDownloadedDuringLoad = true
                markLoadStage(LoadStage.DOWNLOAD_PROGRESS_0)
                markLoadStage(LoadStage.DOWNLOAD_PROGRESS_1)
                stopFakeProgress()
                updateLoadingProgress(mapDownloadProgress(100))
            }

            // Hides the view-model loading state and switches the overlay to an error with retry;
            // showGameError also resets progress and timing.
            DownloadStatus.State.FAILED -> {
                GameLoadTracker.trackLoadError(getGameId(), status.exception?.message, source = "download", engineType = "web")
                dispatchLoadingEvent(ProgressMode.Hide)
                showGameError(status.exception?.message)
            }

            else -> {
            }
        }

    }

    /**
     * Does nothing while customOverlayContainer is null. Otherwise it makes the container visible
     * and shows the overlay, creating it on first use. A progress of -1 is passed before any value
     * exists.
     */
    private fun showGameLoading(progress: Int) {
        TaskRunner.post {
            Logger2.d(TAG, "showGameLoading: progress=$progress, customOverlayContainer=${customOverlayContainer}")
        }
        val container = customOverlayContainer ?: return
        val loadingOverlay = ensureLoadingView(container)
        container.visibility = View.VISIBLE
        loadingOverlay.show(progress)
    }

    /**
     * The first call clears whatever the container holds and adds the overlay to fill it. Later
     * calls reuse the stored view until onDestroyView clears it.
     */
    private fun ensureLoadingView(container: FrameLayout): FullScreenGardenGameLoadingView {
        val existingView = loadingView
        if (existingView != null) {
            return existingView
        }
        val view = FullScreenGardenGameLoadingView(container.context)
        container.removeAllViews()
        container.addView(
            view,
            FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        )
        loadingView = view
        return view
    }

    /**
     * This also resets progress and all timestamps, so a caller that needs the timing, such as
     * onGameLaunch, must report it first.
     */
    private fun hideGameLoading() {
        resetLoadingProgress()
        customOverlayContainer?.visibility = View.GONE
        loadingView?.hide()
    }

    private fun subscribeGardenWssMessages() {
        // 订阅所有 WSS 事件，带 event 的转发给游戏引擎
        val gardenWssEvents = listOf(
            "JH_GARDEN_TASK_PROGRESS",
            "GARDEN_GET_RED_PACKET",
            "JH_GARDEN_BUTLER_HOSTED",
            "PAID_BUILD_RELATION_APPLYING",
            "MemberFollow",
            "ROOM_RELATION_BIND",
        )
        gardenWssEvents.forEach { type ->
            lifecycleScope.launchCoroutine {
                subscribeWssMessages(type)
            }
        }
    }

    private suspend fun subscribeWssMessages(type: String) {
        TaskRunner.post { Logger2.d(TAG, "LoadGardenWss： fragment:WSS:事件订阅${type}") }
    }

    /**
     * The collectors below run on the bus coroutines started in onCreate and turn native events
     * into engine events.
     */
    private inner class CashSuccessCollector : FlowCollector<GardenCashSuccessEvent> {
        override suspend fun emit(value: GardenCashSuccessEvent) {
            TaskRunner.post { Logger2.d(TAG, "PI:事件收红: ${value.openSysInfoBean}") }
            val data = value.openSysInfoBean
            sendCustomEventToGameEngine("PlayLink_GardenCashSuccess", data)
        }
    }

    /**
     * The event's contents are not used; any GardenOpenBuildingEvent opens the building exchange
     * dialog in the engine.
     */
    private inner class OpenBuildingCollector : FlowCollector<GardenOpenBuildingEvent> {
        override suspend fun emit(value: GardenOpenBuildingEvent) {
            TaskRunner.post { Logger2.d(TAG, "PI:事件收-空: ${value}") }
            sendEventToGameEngine(EVENT_OPEN_BUILDING_EXCHANGE)
        }
    }

    /**
     * Only events with isWithin false reach the engine: visible sends the visible event, and
     * anything else sends invisible. Events with isWithin true are ignored.
     */
    private inner class GardenVisibilityCollector : FlowCollector<VisibleEvent> {
        override suspend fun emit(value: VisibleEvent) {
            TaskRunner.post {
                Logger2.d(TAG, "Garden:可见性变化事件: isVisible=${value.isVisible}, within=${value.isWithin}")
            }
            if (value.isVisible && !value.isWithin) {
                sendEventToGameEngine(EVENT_GARDEN_VISIBLE)
            } else if (!value.isWithin) {
                sendEventToGameEngine(EVENT_GARDEN_INVISIBLE)
            }
        }
    }

    /**
     * Both progress coroutines run in the fragment's lifecycleScope, which outlives the view, so
     * they are cancelled here. loadingView is dropped so that a new view builds its own overlay.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        TaskRunner.post { Logger2.d(TAG, "onDestroyView") }
        stopLoadingProgress()
        loadingView = null
    }

    /**
     * 启动虚拟进度条（如果需要）
     *
     * 逻辑说明：
     * 1. 加载过程中已有真实下载进度时不启动
     * 2. 虚拟进度协程已在运行时不重复启动
     * 3. 从 0% 开始模拟，50% 前快速增长，之后逐步放缓，最高到 90%
     * 4. 当真实下载开始后，会停止虚拟进度
     */
    private fun startFakeProgressIfNeeded() {
        TaskRunner.post { Logger2.d(TAG, "fakeProgress:startFakeProgressIfNeeded::hasDownloadedDuringLoad=$hasDownloadedDuringLoad") }
        if (hasDownloadedDuringLoad) return
        if (fakeProgressJob?.isActive == true) return
        // When starting from -1 the bar is first shown at 0, so the loop's first step lands on 1.
        if (loadingProgress < 0) {
            updateLoadingProgress(0)
        }
        fakeProgressJob = lifecycleScope.launchCoroutine {
            // Each pass re-reads loadingProgress, so if something else raised it the loop carries
            // on from there. The download flag is checked after every delay, so a download seen
            // during the wait ends the loop without one more step.
            while (loadingProgress < FAKE_PROGRESS_CAP) {
                val delayTime = when {
                    loadingProgress < 50 -> FAKE_PROGRESS_DELAY_FAST_MS
                    loadingProgress < 80 -> FAKE_PROGRESS_DELAY_MID_MS
                    else -> FAKE_PROGRESS_DELAY_SLOW_MS
                }
                delay(delayTime)
                if (hasDownloadedDuringLoad) break
                // A +1 step has a delta of 1, so updateLoadingProgress renders it at once and
                // cancels any smooth animation in flight.
                updateLoadingProgress(loadingProgress + 1)
            }
        }
    }

    /**
     * 停止虚拟进度条
     *
     * 逻辑说明：
     * 1. 立即取消正在运行的虚拟进度协程
     * 2. 清空协程引用
     */
    private fun stopFakeProgress() {
        TaskRunner.post { Logger2.d(TAG, "fakeProgress:stopFakeProgress") }
        fakeProgressJob?.cancel()
        fakeProgressJob = null
    }

    /**
     * Cancels both the fake and the smooth coroutine; loadingProgress keeps its current value.
     */
    private fun stopLoadingProgress() {
        TaskRunner.post { Logger2.d(TAG, "fakeProgress:stopLoadingProgress") }
        stopFakeProgress()
        smoothProgressJob?.cancel()
        smoothProgressJob = null
    }

    /**
     * Uses the same re-stamp test as markLoadStage's GAME_START_LAUNCH branch. Fake progress
     * restarts here only when no real download was seen in this load.
     */
    override fun onGameStartLaunch() {
        super.onGameStartLaunch()
        if (tGameStartLaunchMs <= 0L || (tDownloadProgress1Ms > 0L && tGameStartLaunchMs < tDownloadProgress1Ms)) {
            markLoadStage(LoadStage.GAME_START_LAUNCH)
        }
        startFakeProgressIfNeeded()
        TaskRunner.post { Logger2.d(TAG, "onGameStartLaunch") }
    }

    override fun onGameLoading() {
        super.onGameLoading()
        TaskRunner.post { Logger2.d(TAG, "onGameLoading") }
        markLoadStage(LoadStage.GAME_LOADING)
        startFakeProgressIfNeeded()
    }

    override fun onGameLoaded() {
        super.onGameLoaded()
        TaskRunner.post { Logger2.d(TAG, "onGameLoaded") }
        markLoadStage(LoadStage.GAME_LOADED)
        // 真实加载结束，停止虚拟进度，直接用真实进度驱动平滑动画到满格
        stopFakeProgress()
        // From the fake cap of 90 this animates 10 steps, min(5×10, 180)/10 = 5 ms each. After a
        // download it starts from 80 and takes 20 steps at 5 ms each.
        updateLoadingProgress(100)
    }

    /**
     * Timing is reported before hideGameLoading because hideGameLoading resets every timestamp.
     * Music starts only when no live float is showing and the view is on screen; otherwise it is
     * stopped.
     */
    override fun onGameLaunch() {
        super.onGameLaunch()
        TaskRunner.post { Logger2.d(TAG, "onGameLaunch") }
        markLoadStage(LoadStage.GAME_LAUNCH)
        logLoadTimingIfNeeded()
        dispatchLoadingEvent(ProgressMode.Hide)
        hideGameLoading()
        RunFlag.stop()
        sendEventToGameEngine(EVENT_PROFILE_UPDATED)
        if (!liveFloatShowing) {
            if (view?.isShown == true) {
                sendEventToGameEngine(EVENT_GARDEN_START_BGM)
            } else {
                sendEventToGameEngine(EVENT_GARDEN_STOP_BGM)
            }
        } else {
            sendEventToGameEngine(EVENT_GARDEN_STOP_BGM)
        }
        // The butler opens only on the first launch after creation; a later launch after a retry
        // finds the flag already cleared.
        if (pendingAutoOpenButler) {
            pendingAutoOpenButler = false
            sendEventToGameEngine(EVENT_OPEN_BUTLER)
        }
        EventReporter.trackPageView("cyrerex_garden_load_success", getGameId() == GAME_ID_GARDEN_1)
        notifyTabLoadFinishedIfNeeded(true, "launch")
    }

    /**
     * Tracks the failure with the game source, hides the shared loading state and shows the retry
     * overlay with the description and code.
     */
    override fun onGameError(errorCode: Int, description: String, exception: PlayLinkException) {
        super.onGameError(errorCode, description, exception)
        TaskRunner.post { Logger2.d(TAG, "onGameError: code=$errorCode, description=$description") }
        GameLoadTracker.trackLoadError(getGameId(), description, errorCode, "game", "web")
        dispatchLoadingEvent(ProgressMode.Hide)
        showGameError("error:$description,code=$errorCode")
    }

    /**
     * Any pause marks the current load's timing as unusable, and only resetLoadTiming clears the
     * flag. A load that spans a pause therefore logs its timing but never calls trackLoadComplete.
     */
    override fun onPause() {
        super.onPause()
        discardLoadTimingByBackground = true
    }

    /**
     * Always tells the engine the garden is hidden and stops the music. It also arms the visible
     * event for later resumes.
     */
    override fun onFragmentPause() {
        super.onFragmentPause()
        gardenVisibleArmed = true
        sendEventToGameEngine(EVENT_GARDEN_INVISIBLE)
        sendEventToGameEngine(EVENT_GARDEN_STOP_BGM)
    }

    /**
     * The profile refresh is sent on every resume, and the visible event only after an earlier
     * pause. Music may be started here, but no stop is ever sent from this method.
     */
    override fun onFragmentResume() {
        super.onFragmentResume()
        sendEventToGameEngine(EVENT_PROFILE_UPDATED)
        if (gardenVisibleArmed) {
            sendEventToGameEngine(EVENT_GARDEN_VISIBLE)
        }
        if (!liveFloatShowing) {
            if (view?.isShown == true) {
                sendEventToGameEngine(EVENT_GARDEN_START_BGM)
            }
        }

    }

    override suspend fun provideGameListJsonObject(): JSONObject? {
        return withContext(Dispatchers.IO) {
            TaskRunner.post { Logger2.d(TAG, "provideGameListJsonObject.") }
            provideGameListJsonObjectCoroutine()
        }
    }

    /**
     * Returns true, consuming the event, for data statistics, APM statistics and the target-id
     * request. Business and auth-refresh events are handled and still passed to super. If the JSON
     * is invalid, or a business event has no data object, the exception is caught and printed and
     * the event goes to super.
     */
    override fun onInterceptEvent(json: String): Boolean {
        TaskRunner.post { Logger2.d(TAG, "onInterceptEvent:${json}") }
        try {
            val jsonObject = JSONObject(json)
            val eventType = jsonObject.optString("type")
            val message = jsonObject.optJSONObject("data")
            when (eventType) {
                "jh_garden_dataStatics" -> {
                    handleDataStatisticsEvent(message)
                    return true
                }

                "jh_garden_apmStatics" -> {
                    handleApmStatisticsEvent(message)
                    return true
                }

                "MyGarden_Business_Event" -> {
                    handleBusinessEvent(message!!)
                }

                EVENT_GET_TARGET_SHOW_ENCRYPTED_USER_ID -> {
                    sendTargetShowEncryptedUserIdBack()
                    return true
                }

                "MyGarden_AuthRefresh" -> {
                    handleRefreshAuthEvent(message)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return super.onInterceptEvent(json)
    }

    /**
     * key and value may be null when the data object is missing; they are passed to EventReporter
     * as they are.
     */
    private fun handleDataStatisticsEvent(message: JSONObject?) {
        val eventName = message?.optString("key")
        val eventArgs = message?.optJSONObject("value")
        TaskRunner.post {
            Logger2.d(TAG, "handleDataStatisticsEvent.eventName:${eventName},value:${eventArgs}")
        }
        EventReporter.trackEvent(eventName, eventArgs)
    }

    /**
     * APM samples are dropped unless the fragment is resumed and the router reports the garden tab
     * as current, so samples taken while the tab is hidden are not tracked.
     */
    private fun handleApmStatisticsEvent(message: JSONObject?) {
        val key = message?.optString("key")
        val value = message?.optJSONObject("value")
        val isGardenTab = (Router.get("/is/current/jh_garden/tab") as? Boolean) == true
        if (!isResumed || !isGardenTab) {
            TaskRunner.post {
                Logger2.d(TAG, "handleApmStatisticsEvent: skip, isResumed=$isResumed, isGardenTab=$isGardenTab, key=$key")
            }
            return
        }
        TaskRunner.post {
            Logger2.d(TAG, "handleApmStatisticsEvent.eventName:${key},value:${value}")
        }
        GameLoadTracker.trackApm(key, value)
    }

    /**
     * Unknown event names are ignored. For add-playmate, the bridge passes a playmate id to the
     * callback, which wraps it and sends it back as GC_Event.
     */
    private fun handleBusinessEvent(message: JSONObject) {
        val eventName = message.optString("event")
        when (eventName) {
            "jh_garden_change_full_screen" -> {
                val isOpen = message.optBoolean("is_open", false)
                handleCocosChangeFullScreen(isOpen)
            }
            "jh_garden_jump_route" -> {
                val route = message.optString("jump_route")
                handleCocosJumpRoute(route)
            }

            "jh_garden_add_playmate" -> {
                GardenPlaymateBridge.handleCocosAddPlaymate(message) { playmateId ->
                    val payloadJson = GardenPlaymateBridge.buildAddPlaymateEvent(playmateId)
                    sendCustomEventToGameEngine("GC_Event", payloadJson)
                }
            }
        }
    }

    private fun handleCocosChangeFullScreen(isOpen: Boolean) {
        TaskRunner.post {
            Logger2.d(TAG, "handleCocosChangeFullScreen.isOpen:${isOpen}")
        }
        EventBus.post(OpenFlagBean(isOpen))
    }

    /**
     * tab_mine switches the main tab; every other route value goes to JumpHelper.jump as it is.
     */
    private fun handleCocosJumpRoute(route: String) {
        TaskRunner.post {
            Logger2.d(TAG, "handleCocosJumpRoute.jumpRoute:${route}")
        }

        // 4 为「我的」tab
        if (route == "tab_mine") {
            EventBus.post(TabIndexBean(4))
        } else {
            JumpHelper.jump(route)
        }
    }

    /**
     * The resolution runs asynchronously. The reply always sets success to the string true and
     * carries whatever auth value the resolver returned.
     */
    private fun handleRefreshAuthEvent(t: JSONObject?) {
        DnsManager.resolveAsync("my_garden") { auth ->
            val jsonObject = JSONObject()
            jsonObject.put("success", "true")
            jsonObject.put("auth", auth)
            sendCustomEventToGameEngine("MyGarden_AuthRefreshBack", jsonObject.toString())
        }

    }

    /**
     * Null ids are sent as empty strings, so both keys are always present in the payload.
     */
    private fun sendTargetShowEncryptedUserIdBack() {
        val payload = JSONObject().apply {
            put("encrypted_user_id", targetShowEncryptedUserId ?: "")
            put("member_id", targetShowMemberId ?: "")
        }.toString()
        TaskRunner.post {
            Logger2.d(TAG, "sendTargetShowEncryptedUserIdBack.payload:$payload")
        }
        sendCustomEventToGameEngine(EVENT_BACK_GET_TARGET_SHOW_ENCRYPTED_USER_ID, payload)
    }

    /**
     * Resets progress first, then reports a failed tab load at most once, with the reason
     * defaulting to error. Without a container no error overlay is shown. The retry callback
     * clears the notified flag, so the next attempt can report again, then calls initGame.
     */
    private fun showGameError(msg: String?) {
        resetLoadingProgress()
        notifyTabLoadFinishedIfNeeded(false, msg ?: "error")
        val container = customOverlayContainer ?: return
        val loadingOverlay = ensureLoadingView(container)
        loadingOverlay.error(msg) {
            GameLoadTracker.trackReload()
            hasNotifiedTabLoadFinished = false
            initGame()
        }
    }

    /**
     * Only GAME_ID_GARDEN_1 posts LoadFinishedEvent, and only once until the flag is cleared. Both
     * the launch path and the error path come through here.
     */
    private fun notifyTabLoadFinishedIfNeeded(success: Boolean, reason: String?) {
        if (getGameId() != GAME_ID_GARDEN_1) return
        if (hasNotifiedTabLoadFinished) return
        hasNotifiedTabLoadFinished = true
        FlowEventBus.tryPost(LoadFinishedEvent(success, reason))
        TaskRunner.post {
            Logger2.d(TAG, "notifyTabLoadFinishedIfNeeded: gameId=${getGameId()}, success=$success, reason=$reason")
        }
    }

    /**
     * Null or blank payloads are dropped; all others go to the engine unchanged as
     * WebSocketMessageTrans.
     */
    internal fun sendWssMessageToCocos(eventBean: String?) {
        if (eventBean.isNullOrBlank()) return
        TaskRunner.post {
            Logger2.d(TAG, "WSS:发送: 触发事件:${eventBean}")
        }
        sendCustomEventToGameEngine("WebSocketMessageTrans", eventBean)

    }

    /**
     * The one place that stores a displayed value: it sets loadingProgress, pushes it to the
     * shared view model when dispatching is on, and shows it on the overlay. The smooth animation
     * calls it once per point.
     */
    internal fun renderLoadingProgress(progress: Int) {
        loadingProgress = progress
        dispatchLoadingEvent(ProgressMode.Show(loadingProgress))
        showGameLoading(loadingProgress)
    }

    /**
     * Truncates after scaling, so 99 gives 79 and 100 gives 80.
     */
    private fun mapDownloadProgress(progress: Int): Int {
        return (progress * DOWNLOAD_PROGRESS_RATE).toInt().coerceIn(0, 100)
    }

    /**
     * Returns the state to that of a fresh load. Both coroutines stop, loadingProgress goes back
     * to -1, the download flag is cleared, and all timing is reset, including the
     * background-discard flag.
     */
    private fun resetLoadingProgress() {
        stopLoadingProgress()
        loadingProgress = -1
        hasDownloadedDuringLoad = false
        resetLoadTiming()
    }

    /**
     * Each subscription collects for as long as lifecycleScope lives; the ones below follow the
     * same pattern.
     */
    private fun subscribeLiveRoomFloatChanged() {
        lifecycleScope.launchCoroutine {
            FlowEventBus.subscribe(LiveFloatEvent::class)
                .collect(LiveFloatCollector())
        }
    }

    private fun subscribeGardenCashSuccess() {
        lifecycleScope.launchCoroutine {
            FlowEventBus.subscribe(GardenCashSuccessEvent::class)
                .collect(CashSuccessCollector())
        }
    }

    private fun subscribeGardenOpenBuilding() {
        lifecycleScope.launchCoroutine {
            FlowEventBus.subscribe(GardenOpenBuildingEvent::class)
                .collect(OpenBuildingCollector())
        }
    }

    private fun subscribeGardenTabVisible() {
        lifecycleScope.launchCoroutine {
            FlowEventBus.subscribe(VisibleEvent::class)
                .collect(GardenVisibilityCollector())
        }
    }

    /**
     * Values are clamped to 0..100, and anything not above the value already rendered is ignored,
     * so progress only rises. The comparison uses the last rendered value, not the target of an
     * animation still running.
     */
    private fun updateLoadingProgress(progress: Int) {
        TaskRunner.post { Logger2.d(TAG, "updateLoadingProgress: progress=$progress") }
        val targetProgress = progress.coerceIn(0, 100)
        if (targetProgress <= loadingProgress) return
        val startProgress = loadingProgress.coerceAtLeast(0)
        val delta = targetProgress - startProgress
        // A one-point step renders immediately and cancels any running animation.
        if (delta <= 1) {
            smoothProgressJob?.cancel()
            smoothProgressJob = null
            renderLoadingProgress(targetProgress)
            return
        }

        // Spreads the jump over at most 180 ms. From -1 to 80 the animation starts at 0 with a
        // delta of 80, so min(400, 180)/80 = 2 ms per point. From 10 to 30 it is 100/20 = 5 ms per
        // point. Integer division keeps the total at or under the cap.
        val stepDelay = (SMOOTH_PROGRESS_UNIT_MS * delta)
            .coerceAtMost(SMOOTH_PROGRESS_MAX_MS) / delta
        // The previous animation is cancelled, and the new one continues from whatever value it
        // had reached.
        smoothProgressJob?.cancel()
        smoothProgressJob = lifecycleScope.launchCoroutine {
            for (value in (startProgress + 1)..targetProgress) {
                renderLoadingProgress(value)
                delay(stepDelay.coerceAtLeast(1L))
            }
        }
    }

    /**
     * Adds jank-monitoring settings from the active config to the base user info. When the config
     * or its APM section is missing, it falls back to disabled, a 50 ms threshold, a 60000 ms
     * interval and a 0.1 sample rate.
     */
    override fun getUserInfo(item: GamePackage?): HashMap<String, Any> {
        val userInfo = super.getUserInfo(item)

        val config = ConfigManager.getActiveConfig().get() as AppConfiguration?
        val apmCfg = config?.jh_garden_apm_config
        userInfo["jank_enabled"] = apmCfg?.jank_enabled ?: false
        userInfo["jank_threshold_ms"] = apmCfg?.jank_threshold_ms ?: 50L
        userInfo["jank_report_interval_ms"] = apmCfg?.jank_report_interval_ms ?: 60000L
        userInfo["jank_sample_rate"] = apmCfg?.jank_sample_rate ?: 0.1f
        return userInfo

    }

    /**
     * Keeps liveFloatShowing current. This only affects later music decisions at launch and
     * resume, not music already playing.
     */
    private inner class LiveFloatCollector : FlowCollector<LiveFloatEvent> {
        override suspend fun emit(event: LiveFloatEvent) {
            TaskRunner.post {
                Logger2.d(TAG, "live_float: changed, isShowing=${event.isShowing}")
            }
            liveFloatShowing = event.isShowing
        }
    }

    /**
     * Every stage keeps its first timestamp except GAME_START_LAUNCH, which is re-stamped when the
     * stored value predates download completion. For example, launch at 1000, download done at
     * 1500 and a second launch at 1600 give 1600. That branch also fills a create time that a
     * reset set back to 0.
     */
    private fun markLoadStage(stage: LoadStage) {
        val now = System.currentTimeMillis()
        when (stage) {
            LoadStage.FRAGMENT_CREATE -> if (tFragmentCreateMs <= 0L) tFragmentCreateMs = now
            LoadStage.DOWNLOAD_PROGRESS_0 -> if (tDownloadProgress0Ms <= 0L) tDownloadProgress0Ms = now
            LoadStage.DOWNLOAD_PROGRESS_1 -> if (tDownloadProgress1Ms <= 0L) tDownloadProgress1Ms = now
            LoadStage.GAME_START_LAUNCH -> {
                if (tFragmentCreateMs <= 0L) tFragmentCreateMs = now
                if (tGameStartLaunchMs <= 0L || (tDownloadProgress1Ms > 0L && tGameStartLaunchMs < tDownloadProgress1Ms)) {
                    tGameStartLaunchMs = now
                }
            }
            LoadStage.GAME_LOADING -> if (tGameLoadingMs <= 0L) tGameLoadingMs = now
            LoadStage.GAME_LOADED -> if (tGameLoadedMs <= 0L) tGameLoadedMs = now
            LoadStage.GAME_LAUNCH -> if (tGameLaunchMs <= 0L) tGameLaunchMs = now
        }
    }

    /**
     * -1 marks a duration that cannot be measured: the start is unset, or the end is before the
     * start, which includes an unset end. For example, 1000 to 1250 gives 250, while 1000 to 0
     * gives -1.
     */
    private fun stageDurationMs(start: Long, end: Long): Long {
        return if (start > 0L && end >= start) end - start else -1L
    }

    /**
     * Reports at most once per load; the log letters follow the table in the companion comment.
     * trackLoadComplete is skipped when the load spanned a pause, but the log line is always
     * written.
     */
    private fun logLoadTimingIfNeeded() {
        if (hasReportedLoadTiming) return

        hasReportedLoadTiming = true
        // This flag is derived from the timestamps, while currentHasDownloadedDuringLoad comes
        // from the status flag; both are reported.
        val hasDownloadProgressSignal = tDownloadProgress0Ms > 0L || tDownloadProgress1Ms > 0L

        val fToDMs = stageDurationMs(tFragmentCreateMs, tDownloadProgress0Ms)
        val d0ToD1Ms = stageDurationMs(tDownloadProgress0Ms, tDownloadProgress1Ms)
        val d1ToCMs = stageDurationMs(tDownloadProgress1Ms, tGameStartLaunchMs)
        val fToLaunchMs = stageDurationMs(tFragmentCreateMs, tGameStartLaunchMs)
        val cToEMs = stageDurationMs(tGameStartLaunchMs, tGameLoadingMs)
        val eToFMs = stageDurationMs(tGameLoadingMs, tGameLoadedMs)
        val fToV8Ms = stageDurationMs(tGameLoadedMs, tGameLaunchMs)
        val cToV8Ms = stageDurationMs(tGameStartLaunchMs, tGameLaunchMs)
        val gToV8Ms = stageDurationMs(tFragmentCreateMs, tGameLaunchMs)
        val currentGameId = getGameId()
        val currentHasDownloadedDuringLoad = hasDownloadedDuringLoad
        val loadMonitorGameType = "web"
        if (!discardLoadTimingByBackground) {
            GameLoadTracker.trackLoadComplete(
                currentGameId,
                currentHasDownloadedDuringLoad,
                hasDownloadProgressSignal,
                fToDMs,
                d0ToD1Ms,
                d1ToCMs,
                fToLaunchMs,
                cToEMs,
                eToFMs,
                fToV8Ms,
                cToV8Ms,
                gToV8Ms,
                loadMonitorGameType
            )
        }
        TaskRunner.post {
            Logger2.d(
                TAG,
                "loadTiming: hasDownloadProgressSignal=$hasDownloadProgressSignal, " +
                    "A(F->D0)=${fToDMs}ms, " +
                    "B(D0->D1)=${d0ToD1Ms}ms, " +
                    "C(D1->Launch)=${d1ToCMs}ms, " +
                    "F(F->Launch)=${fToLaunchMs}ms, " +
                    "D(Launch->Loading)=${cToEMs}ms, " +
                    "E(Loading->Loaded)=${eToFMs}ms, " +
                    "G(Loaded->Open)=${fToV8Ms}ms, " +
                    "M(Launch->Open)=${cToV8Ms}ms, " +
                    "H(F->Open)=${gToV8Ms}ms, " +
                    "downloadedDuringLoad=$currentHasDownloadedDuringLoad, " +
                    "gameId=$currentGameId")
        }
    }

    /**
     * Also clears the report-once guard and the background-discard flag, so the next load is timed
     * and reported from scratch.
     */
    private fun resetLoadTiming() {
        tFragmentCreateMs = 0L
        tDownloadProgress0Ms = 0L
        tDownloadProgress1Ms = 0L
        tGameStartLaunchMs = 0L
        tGameLoadingMs = 0L
        tGameLoadedMs = 0L
        tGameLaunchMs = 0L
        hasReportedLoadTiming = false
        discardLoadTimingByBackground = false
    }


}
