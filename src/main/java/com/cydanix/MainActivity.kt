/*
 * Hosts the app's navigation root and chooses the first screen from the login state. Resumed
 * sessions rebind the existing MainFragment. Logged-in users get a new MainFragment, and everyone
 * else gets the login guide. EventBus events are registered in onCreate and unregistered in
 * onDestroy. Handlers turn these events into floating banners, dialogs, gift effects and a grab
 * countdown. Most banners are gated by the top fragment, the current room and the cooking panel. A
 * full-screen garden loading view is driven by a ViewModel flow and hidden by a timeout posted on
 * mHandler. mHandler also runs the grab countdown, and onDestroy clears all of its callbacks.
 */
package com.cydanix

import android.content.Intent
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle

import cn.com.elradex.login.api.mvp.view.LoginGuideFragmentCyrerex

import com.quararo.game.game_common.view.FullScreenGardenGameLoadingView
import com.mltech.cyrerex.R
import com.cydanix.core.common.data.gift.GiftSend
import com.cydanix.feature.common.bean.bean.dranolor.DranoLorRoom
import com.cydanix.feature.echo.echo_api.garden.CyrerexGardenLoadingViewModel
import com.cydanix.dranolor.dranolor_api.DranoLorModule
import com.cydanix.dranolor.dranolor_api.bean.GlobalViewData
import com.cydanix.dranolor.dranolor_api.family.dialog.FamilyInviteDialog
import com.cydanix.dranolor.dranolor_api.family.dialog.FamilyReceiveCallbackDialog
import com.cydanix.dranolor.dranolor_api.view.DranoLorBottomFloatDelView
import com.cydanix.dranolor.dranolor_api.view.DranoLorTopFloatView
import com.cydanix.dranolor.dranolor_api.view.DranoLorTopFloatViewTie
import com.cydanix.dranolor.dranolor_api.view.GlobalCommonFloatView
import com.cydanix.dranolor.dranolor_api.view.GlobalCommonGiftFloatView
import com.cydanix.dranolor.dranolor_api.view.PublicLiveHighPriceGiftFloatView
import com.cydanix.dranolor.dranolor_api.view.PublicLiveNationalDayCakeFloatView
import com.cydanix.dranolor.dranolor_api.view.PublicLiveNewRelationBindFloatView
import com.cydanix.dranolor.dranolor_api.view.PublicLiveOfficialAnnounceFloatView
import com.cydanix.home.MainFragment
import com.cydanix.im.MainImManager
import com.cydanix.keepsake.KeepsakeManager
import com.cydanix.msg.msg_api.conversation.ConversationFragment
import com.cydanix.msg.msg_api.view.CpAchievementFloatView
import com.cydanix.msg.msg_api.view.MsgTopFloatView
import com.cydanix.msg.msg_common.bean.RecomRoomPopInfo
import com.daltavia.business.gift.api.ui.GiftEffectView
import com.daltavia.core.common.listeners.NoDoubleClickListener
import com.daltavia.core.navigation.container.NavHostActivity
import com.daltavia.core.uikit.DialogController.DialogEnqueueManager
import com.daltavia.core.uikit.DialogController.DialogQueueManager
import com.daltavia.core.uikit.containers.BaseDialogFragment
import com.daltavia.core.uikit.containers.ContainerTheme
import app.core.DimenUtils

import app.model.MemberPairInfo
import model.OfficialAnnounceInfo
import app.model.RoomMessageInfo
import model.RecomDialogDismissEvent
import app.model.RelationInfo
import app.model.BaseSignal
import app.model.CloseSignal
import app.model.ResetSignal
import app.model.ActivityResultBean
import app.model.OrderMemberBean
import app.model.GiftSendEvent
import app.model.RoomPopupEvent
import app.model.CpAchievementEvent
import model.FriendAnnounceInfo
import model.CheckInviteCodeEvent

import events.ButtonEvent
import events.FamilyInviteEvent
import events.TopBossLingEvent
import events.CountDownStartEvent
import events.RecomRoomPopEvent
import events.TopDismissEvent

import floating.BottomShowListener
import app.dranolor.LiveAudioStateHolder
import floating.TouchTracker

import app.service.ServiceManager
import logging.xlog.Logger
import logging.AppLog
import analytics.Analytics
import event.AnalyticsEvent
import analytics.IdentityManager
import app.analytics3.AnalysisSdk
import task.TaskRunner
import giftrecord.GiftRecordStore
import gifteffect.GiftEffectFactory
import theme.ThemeInit
import garden.PauseFlag
import eventbus.EventBusManager
import eventbus.PrivacyAgreedEvent
import eventbus.WssStateEvent
import lifecycleevent.AppLifecycleEvent
import app.live.model.ImMessageEvent
import app.env.AppInfo
import app.session2.MemberSession
import app.navigation.DefaultNavigator
import router.Router
import dispatch.RouteDispatcher
import takeshot.TakeShotRoute
import app.util.isNullString
import cyvanex.ConfigManager
import uiadapter.PtAdapter
import display.ScreenUtils
import prefs.PrefsHolder
import velvidor.CookingPanelGate
import app.fishing.preload.FishingPreloadManager
import solmenia.RestaurantPreloader
import app.mining.preload.CyrerexMiningPreloader
import app.logs.MainPopupStrategyManage
import app.privacy.PrivacyManager
import closefriend.CloseFriendManager
import daol.CydaNixApplication
import garden.bundle.ProgressMode
import webview.event.OpenWebViewEvent
import wss.WebSocketState
import wss.WssStateService

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Main page
 */
class MainActivity : NavHostActivity(), BottomShowListener {

    /**
     * Tag for log output, the fragment tag that makes the gift effect container findable for
     * reuse, and the loading timeout used when config gives no positive value.
     */
    companion object {
        private const val TAG = "MainActivity-Activity"
        private const val GIFT_EFFECT_CONTAINER = "main_gift_effect_container"
        private const val GARDEN_LOADING_TIMEOUT_MS_DEFAULT = 9_000L
    }

    /**
     * Hides the connection-state label in publish builds. Otherwise its visibility comes from the
     * "show_wss_state_in_test" preference, which defaults to true. The label text is then kept in
     * step with WssStateService.wssState while the activity is started. Each call launches another
     * collector in lifecycleScope, so repeated calls leave several collectors writing the same
     * view.
     */
    private fun initWssStateTipInTest() {
        val wssStateTipView = findViewById<TextView>(R.id.tv_wss_state_tip)
        if (BuildConfig.IS_PUBLISH) {
            wssStateTipView.visibility = View.GONE
            return
        }

        val showWssState = PrefsHolder.getDefault().getBoolean("show_wss_state_in_test", true)
        wssStateTipView.visibility = if (showWssState) View.VISIBLE else View.GONE
        lifecycleScope.launchWhenStarted {
            WssStateService.wssState.collect {
                // Each of the four WebSocketState cases maps to its own status label. The when is
                // exhaustive over the sealed cases, so no else branch is needed.
                wssStateTipView.text = when (it) {
                    is WebSocketState.Open -> "已连接"
                    is WebSocketState.Opening -> "连接中..."
                    is WebSocketState.Closed -> "已断开"
                    is WebSocketState.Closing -> "断开中..."
                }
            }
        }
    }

    /**
     * Set by initGiftEffectContainer, either to a newly created effect or to the fragment already
     * found under the container tag. Read when a queued gift becomes ready to play.
     */
    var mGiftEffect: GiftEffectView? = null
    private var mMainFragment: MainFragment? = null
    /**
     * Main-looper handler shared by the grab countdown and the garden loading timeout. onDestroy
     * removes everything posted to it.
     */
    private val mHandler = Handler(Looper.getMainLooper())
    private var fullScreenGardenGameLoadingView: FullScreenGardenGameLoadingView? = null
    /**
     * Resolved on first use on the main thread, so the lazy uses no locking.
     * ViewModelProvider(this) scopes the ViewModel to this activity.
     */
    private val gardenLoadingViewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(this).get(CyrerexGardenLoadingViewModel::class.java)
    }
    /**
     * True while gardenLoadingTimeoutRunnable is pending, so repeated show events keep the first
     * deadline instead of posting again.
     */
    private var isGardenLoadingTimeoutRunning = false
    /**
     * Makes the notification permission request happen at most once per activity instance. It is
     * not saved across recreation.
     */
    private var isRequestedNotificationPermission = false

    /**
     * Fires after resolveGardenLoadingTimeoutMs and hides the loading view even if no Hide event
     * arrived.
     */
    private val gardenLoadingTimeoutRunnable = Runnable {
        AppLog.info(TAG, "fullScreenGardenGameLoading :: timeout, auto hide")
        hideFullScreenGardenGameLoading()
    }

    // webview弹框
    private var webDialog: BaseDialogFragment? = null

    /**
     * Every resource lookup goes through this override, so the adapter choice applies to all
     * inflated views. When there is no active config or no ui_adapter_cfg, the pt adapter path is
     * taken. For example, use_pt_adapter = false and use_pt_as_dp = true gives asDp. Both flags
     * false or null gives the unmodified resources.
     */
    override fun getResources(): Resources {
        val cfg = ConfigManager.activeConfig.get()
        val uiAdapterCfg = cfg?.ui_adapter_cfg
        return if (uiAdapterCfg == null || uiAdapterCfg.use_pt_adapter == true) {
            PtAdapter.adapt(super.getResources(), 360)
        } else if (uiAdapterCfg.use_pt_as_dp == true) {
            PtAdapter.asDp(super.getResources())
        } else {
            super.getResources()
        }
    }

    /**
     * Uses the same condition as getResources but resets PtAdapter before adapting again. It runs
     * after configuration and multi-window changes so the adapted values follow the new window
     * metrics. It does nothing when the config turns the pt adapter off.
     */
    private fun usePtAdapterUI() {
        val cfg = ConfigManager.activeConfig.get()
        val uiAdapterCfg = cfg?.ui_adapter_cfg
        if (uiAdapterCfg == null || uiAdapterCfg.use_pt_adapter == true) {
            PtAdapter.reset()
            PtAdapter.adapt(super.getResources(), 360)
        }
    }

    /**
     * Cleared at the end of the first onResume, so checkWssState runs only on later resumes.
     */
    private var mIsFirstEnter = true
    override fun onMultiWindowModeChanged(isInMultiWindowMode: Boolean, newConfig: Configuration) {
        super.onMultiWindowModeChanged(isInMultiWindowMode, newConfig)
        usePtAdapterUI()
    }

    /**
     * Posted WssStateEvent re-runs the label setup, so a changed preference takes effect without
     * recreating the activity.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun checkShowWssState(event: WssStateEvent) {
        initWssStateTipInTest()
    }

    /**
     * TouchTracker sees every event before dispatch. An IndexOutOfBoundsException thrown while
     * dispatching is logged and the event is reported as consumed rather than crashing the
     * activity.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        TouchTracker.onDispatchEvent(ev)
        return try {
            super.dispatchTouchEvent(ev)
        } catch (e: IndexOutOfBoundsException) {
            AppLog.error(TAG, "dispatchTouchEvent IndexOutOfBoundsException: ${e.message}")
            true
        }
    }

    /**
     * Activity results are rebroadcast as ActivityResultBean so any EventBus subscriber, not only
     * fragments, can react to them.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        AppLog.info(TAG, "onActivityResult ::requestCode:$requestCode, resultCode:$resultCode ")
        EventBusManager.post(ActivityResultBean(requestCode, resultCode, data))
    }

    /**
     * isShow true always makes the friend float view visible. It is hidden only when it is
     * visible, isShow is false and limitY is not the -1 sentinel. The hide also stops audio and
     * clears the stored bounds when the view sits above limitY. Example: y = 300 and limitY = 500
     * stops playback and resets top and bottom to -1. Example: y = 600 only hides the view.
     */
    override fun onBottomShow(isShow: Boolean, animateY: Float, limitY: Float) {
        val friendFloatView = findViewById<DranoLorBottomFloatDelView>(R.id.friend_live_ll_float)
        if (isShow) {
            friendFloatView.visibility = View.VISIBLE
        }
        if (friendFloatView.visibility == View.VISIBLE && !isShow && limitY != -1f) {
            friendFloatView.visibility = View.GONE
            if (friendFloatView.y < limitY) {
                if (LiveAudioStateHolder.isPlaying()) {
                    LiveAudioStateHolder.stop(false)
                }
                LiveAudioStateHolder.setTop(-1f)
                LiveAudioStateHolder.setBottom(-1f)
            }
        }
    }

    /**
     * Logs through both loggers; the Logger service may be absent, in which case the call is
     * skipped. Reapplies the pt adapter for the new configuration.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        AppLog.info(TAG, "onConfigurationChanged :: ")
        ServiceManager.getService(Logger::class.java)?.i(TAG, "onConfigurationChanged")
        usePtAdapterUI()
    }

    /**
     * ThemeInit runs before super.onCreate so the theme is in place before the framework and any
     * restored fragments use it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        ThemeInit.init(this, savedInstanceState)
        super.onCreate(savedInstanceState)
        PauseFlag.resume()
        EventBusManager.register(this)

        window.setBackgroundDrawable(ColorDrawable(Color.WHITE))
        // Adds the layout flags so content draws behind the transparent status bar, and turns off
        // fitsSystemWindows. ContainerTheme.saveTheme then records the same values for containers
        // to reuse.
        window.decorView.systemUiVisibility =
            window.decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        window.decorView.fitsSystemWindows = false
        window.statusBarColor = Color.TRANSPARENT
        ContainerTheme.saveTheme {
            systemUiVisibility = this@MainActivity.window.decorView.systemUiVisibility
            isLightStatusBar = true
            isLightNavBar = true
            statusBarColor = Color.TRANSPARENT
            fitsSystemWindows = false
        }

        // The layout must be set first because setNavRoot and initFullScreenGardenGameLoading look
        // up views in it.
        setContentView(R.layout.activity_main)
        setNavRoot(R.id.app_rooter_container)
        initFullScreenGardenGameLoading()
        DefaultNavigator.bindNavigator(navigator) { }

        AppLog.info(TAG, "onCreate :: statusBarColor = 0x" + window.statusBarColor.toString(16))

        // There are three start paths. A recreated and logged-in activity rebinds the MainFragment
        // restored by the system instead of creating one. A logged-out user gets the login guide.
        // A fresh logged-in start creates a new MainFragment. Both logged-in paths fetch receive
        // relations.
        if (savedInstanceState != null && MemberSession.isLoggedIn()) {
            AppLog.info(TAG, "onCreate :: restore from instance state")
            bindRestoredMainFragment("onCreate")
            KeepsakeManager.fetchReceiveRelations()
        } else if (!MemberSession.isLoggedIn()) {
            AppLog.info(TAG, "onCreate :: not login")
            // When the privacy dialog has not been shown yet, navigation to the login guide waits
            // 500 ms. Both logged-out paths hide the garden loading view after navigating.
            if (PrivacyManager.isPrivacyDialogShown()) {
                AppLog.info(TAG, "onCreate :: not login")
                navigator.navigate(LoginGuideFragmentCyrerex(), false)
                hideFullScreenGardenGameLoading()
            } else {
                TaskRunner.postDelayed(500L) {
                    AppLog.info(TAG, "onCreate22 :: not login")
                    navigator.navigate(LoginGuideFragmentCyrerex(), false)
                    hideFullScreenGardenGameLoading()
                }
            }
        } else {
            mMainFragment = MainFragment()
            AppLog.info(TAG, "onCreate :: is login")
            mMainFragment?.let {
                navigator.navigate(it, false)
            }
            KeepsakeManager.fetchReceiveRelations()
        }

        TaskRunner.postDelayed(1000L) { }
        // Both dialog queues are bound to this activity's lifecycle so they follow its state.
        DialogEnqueueManager.bind(lifecycle)
        DialogQueueManager.bind(lifecycle)
        ServiceManager.getService(Logger::class.java)?.i(TAG, "onCreate")

        initWssStateTipInTest()

        // APM: 上报通知权限状态（协程异步，不阻塞主线程）
        apmReportNotificationPermission()
    }

    /**
     * 上报通知权限状态到 APM
     */
    private fun apmReportNotificationPermission() {
        // Runs on the IO dispatcher and only for logged-in users. Sends the permission name, the
        // current grant state and the SDK level. A failing report only prints its stack trace, and
        // the log line still follows.
        lifecycleScope.launch(Dispatchers.IO) {
            if (!MemberSession.isLoggedIn()) return@launch
            val hasPermission = NotificationPermissionHelper.hasNotificationPermission(this@MainActivity)
            val params = mutableMapOf<String, String>()
            params["permission"] = "POST_NOTIFICATIONS"
            params["hasPermission"] = hasPermission.toString()
            params["android_version"] = Build.VERSION.SDK_INT.toString()
            try {
                Analytics.tracker.report("/notification/permission/state", params)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            AppLog.info(TAG, "Notification permission: hasPermission=$hasPermission")
        }
    }

    /**
     * Does nothing once a MainFragment is bound. Otherwise it takes the navigator's top fragment
     * if it is a MainFragment, or falls back to a fragment tagged with MainFragment's class name.
     * The field may stay null when neither matches. The log records the caller and whether binding
     * succeeded, and writes an empty uid when none is set.
     */
    private fun bindRestoredMainFragment(source: String) {
        if (mMainFragment != null) {
            return
        }
        mMainFragment = navigator.getTopFragment() as? MainFragment
            ?: supportFragmentManager.findFragmentByTag(MainFragment::class.java.name) as? MainFragment
        val message =
            "bindRestoredMainFragment :: from=$source, bound=${mMainFragment != null}, uid=${MemberSession.getUid() ?: ""}"
        AppLog.info(TAG, message)
        ServiceManager.getService(Logger::class.java)?.i(TAG, message)
    }

    override fun onLowMemory() {
        super.onLowMemory()
        AppLog.info(TAG, "onLowMemory :: ")
        ServiceManager.getService(Logger::class.java)?.i(TAG, "onLowMemory")
    }

    /**
     * mMainFragment is rebound first because the new intent may arrive before any onResume has
     * bound it. An intent with action "action_push", or a push extra for which isNullString is
     * false, goes to pushIntent. An ACTION_VIEW intent goes to ttSchema. An ACTION_VIEW intent
     * that also carries the push extra triggers both.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        if (mMainFragment == null && navigator.getTopFragment() is MainFragment) {
            mMainFragment = navigator.getTopFragment() as? MainFragment
        }
        if (intent?.action == "action_push"
            || !isNullString(intent?.getStringExtra("intent_key_push"))
        ) {
            mMainFragment?.pushIntent(intent)
        }
        if (intent?.action == Intent.ACTION_VIEW) {
            mMainFragment?.ttSchema(intent)
        }
        ServiceManager.getService(Logger::class.java)?.i(TAG, "onNewIntent")
    }

    override fun onPause() {
        // The preloaders are released before super.onPause, mirroring onResume where they are
        // attached before super.onResume. AppLifecycleEvent(2) marks pause, (1) resume and (3)
        // destroy.
        FishingPreloadManager.unbindActivity(this)
        RestaurantPreloader.detachActivity(this)
        CyrerexMiningPreloader.detachActivity(this)
        super.onPause()
        AppLog.info(TAG, "onPause :: ")
        EventBusManager.post(AppLifecycleEvent(2))
        ServiceManager.getService(Logger::class.java)?.i(TAG, "onPause")
    }

    override fun onResume() {
        // Preloaders attach before super.onResume. The matching showIn, onActivityStarted and
        // resumeOn calls come only at the very end of this method.
        FishingPreloadManager.bindActivity(this)
        RestaurantPreloader.attachActivity(this)
        CyrerexMiningPreloader.attachActivity(this)
        super.onResume()
        CydaNixApplication.onResumeRefresh()
        AppLog.info(
            TAG,
            "onResume :: statusBarColor = 0x" + window.statusBarColor.toString(16) +
                    " theme = fitsSystemWindow = " + window.decorView.fitsSystemWindows +
                    ", flags = " + window.decorView.systemUiVisibility.toString(2)
        )

        EventBusManager.post(AppLifecycleEvent(1))

        val isRouteTakeShotT = TakeShotRoute.isRouteTakeShot()
        "MainActivity mIsRouteTakeShot...$isRouteTakeShotT"
        // The close-friend check is skipped while TakeShotRoute reports a take-shot route, and for
        // logged-out users.
        if (MemberSession.isLoggedIn() && !TakeShotRoute.isRouteTakeShot()) {
            checkBecomeCloseFriend()
        }

        // Each resume while logged in tries to bind the MainFragment again, then starts the push
        // connection and startup work on it. All of this is skipped while mMainFragment is still
        // null.
        if (MemberSession.isLoggedIn()) {
            bindRestoredMainFragment("onResume")
            mMainFragment?.initWssClient() //连接推送
            mMainFragment?.initStartup()
        }

        MainImManager.register()

        LiveAudioStateHolder.attachActivity(this)

        ServiceManager.getService(Logger::class.java)?.i(TAG, "onResume")

        // Not done on the first resume, where initWssClient has just run. Later resumes ask the
        // fragment to check the connection.
        if (!mIsFirstEnter && MemberSession.isLoggedIn()) {
            mMainFragment?.checkWssState()
        }

        mIsFirstEnter = false

        // The config version check runs only once a MainFragment is bound.
        mMainFragment?.let {
            ConfigManager.checkConfigVersion(MemberSession.isLoggedIn())
        }
        FishingPreloadManager.showIn(this)
        RestaurantPreloader.onActivityStarted(this)
        CyrerexMiningPreloader.resumeOn(this)
    }

    private fun checkBecomeCloseFriend() {
        val topFragment = DefaultNavigator.getTopFragment()
        "checkHasCloseFriend checkBecomeCloseFriend .. Navigator.getTopFragment =$topFragment"
        // Posting to the decor view defers the close-friend check to a later main-thread turn
        // instead of running it inside onResume or an event handler. The safe calls skip it when
        // there is no window or decor view.
        window?.decorView?.post {
            CloseFriendManager.checkCloseFriend(this@MainActivity) { }
        }
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Preloaders are paused and stopped before the state is written.
        FishingPreloadManager.onActivityPaused(this)
        RestaurantPreloader.onActivityStopped(this)
        CyrerexMiningPreloader.pauseOn(this)
        super.onSaveInstanceState(outState)
        AppLog.info(TAG, "onSaveInstanceState :: ")
        // Runs after super, so the null replaces whatever super stored under this key.
        outState.putParcelable("android:support:fragments", null)
        ServiceManager.getService(Logger::class.java)?.i(TAG, "onSaveInstanceState")
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        AppLog.info(TAG, "onRestoreInstanceState :: ")
        ServiceManager.getService(Logger::class.java)
            ?.i(TAG, "onRestoreInstanceState")
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only logs the result, on the IO dispatcher. The permission outcome itself is not acted
        // on here.
        lifecycleScope.launch(Dispatchers.IO) {
            AppLog.info(
                TAG,
                "onRequestPermissionsResult :: requestCode = $requestCode, permissions = ${permissions.joinToString()}, grantResults = ${grantResults.joinToString()}"
            )
        }
    }

    override fun onTrimMemory(level: Int) {
        super.onTrimMemory(level)
        AppLog.info(TAG, "onTrimMemory :: level:$level")
        ServiceManager.getService(Logger::class.java)?.i(TAG, "onTrimMemory")
    }

    override fun onDestroy() {

        AppLog.info(TAG, "onDestroy :: ")
        FishingPreloadManager.onActivityDestroyed(this)
        RestaurantPreloader.onActivityDestroyed(this)
        CyrerexMiningPreloader.detachActivity(this)
        // Drops the pending grab countdown ticks and the garden loading timeout so neither touches
        // views after destruction.
        mHandler.removeCallbacksAndMessages(null)
        // The destroy lifecycle event is posted while this activity is still registered.
        // Unregistering happens only after super.onDestroy.
        EventBusManager.post(AppLifecycleEvent(3))
        super.onDestroy()
        EventBusManager.unregister(this)
        MainImManager.unregister()
        MainPopupStrategyManage.dismissPopup()
        sensorOnDestroy()
        ServiceManager.getService(Logger::class.java)?.i(TAG, "onDestroy")

        // The web dialog is dismissed allowing state loss because the activity's state may already
        // be saved at this point.
        webDialog?.dismissAllowingStateLoss()
    }

    /**
     * No threadMode is given, so EventBus runs this on the posting thread. The permission request
     * happens at most once per instance. The activity's current intent is then routed with
     * "MainFragment" as the target.
     */
    @Subscribe
    fun onPrivacyAgreedEvent(event: PrivacyAgreedEvent) {
        if (!isRequestedNotificationPermission) {
            NotificationPermissionHelper.requestNotificationPermission(this)
            isRequestedNotificationPermission = true
        }
        AppLog.info(TAG, "onPrivacyAgreedEvent :: event = $event")
        RouteDispatcher.handleRoute(this, intent, "MainFragment")
    }

    private fun sensorOnDestroy() {
        // The page_lifecycle event is tracked only when the IdentityManager service is available.
        AnalysisSdk.getService(IdentityManager::class.java)?.run {
            val event = AnalyticsEvent("page_lifecycle")
            event.put("page", "MainActivity")
            event.put("lifecycle", "onDestroy")
            track(event)
        }
    }

    /**
     * 检查是否有密友身份，并弹窗
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiveCheckInviteCode(event: CheckInviteCodeEvent) {
        // Runs the same deferred close-friend check as onResume, but only for logged-in users.
        if (MemberSession.isLoggedIn()) {
            checkBecomeCloseFriend()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onShowWebDialog(event: OpenWebViewEvent) {
        // The dialog needs an attached top fragment to host it; otherwise the event is dropped.
        val fragment = DefaultNavigator.getTopFragment() ?: return
        if (!fragment.isAdded) {
            return
        }
        // Router returns the dialog for "/get/web/dialog". If it is not a BaseDialogFragment the
        // field becomes null and nothing is shown. A later event replaces the reference without
        // dismissing the earlier dialog, and only the latest is dismissed in onDestroy.
        webDialog = Router.builder("/get/web/dialog")
            .put("url", event.url)
            .put("js_enable", event.jsEnable)
            .put("show_loading", event.showLoading)
            .put("show_title", event.showTitle)
            .build() as? BaseDialogFragment
        webDialog?.show(fragment.childFragmentManager, "web_dialog")
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiveMsg(event: ButtonEvent) {
        val metaType = event.metaType
        "receiveMsg event =$event, meta_type = $metaType"
        // Only "DeskTopButtonStep1" events produce a banner, and not while "/in/game" reports
        // true.
        if (event.metaType == "DeskTopButtonStep1") {
            val isInPartyRoom = Router.get("/in/game") == true
            if (isInPartyRoom) return
            val msgTopFloatView = MsgTopFloatView(this)
            msgTopFloatView.attachParent(findViewById(R.id.main_activity_container))
            msgTopFloatView.showMsg(event)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiveFamilyInvite(event: FamilyInviteEvent) {
        "receiveFamilyInvite event =$event"
        val familyInviteDialog = FamilyInviteDialog()
        // Copies the invite's fields into the dialog data, then shows the dialog through the
        // navigator.
        val familyInviteData = FamilyInviteDialog.InviteData().apply {
            member = event.member
            inviteCode = event.inviteCode
            avatarUrl = event.invite.avatar_url
            familyId = event.invite.room_id
            roomType = event.invite.room_type
            inviterId = event.invite.invite_id
            titleTheme = event.invite.title_theme
            familyCover = event.invite.status
            accepted = event.invite.graduated
            score = event.invite.graduate_reward_score
        }

        familyInviteDialog.bindData(familyInviteData)
        DefaultNavigator.showDialog(familyInviteDialog)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiveFamilyCallback(event: RoomMessageInfo) {
        //游戏币商城中 不弹框
        val notShowFilterPage = listOf(
            "com.daltavia.business.moment.gamemall.GameHallFragment",
        )
        // Matching is by exact class name of the top fragment, so a subclass of the listed page is
        // not filtered.
        if (notShowFilterPage.contains(DefaultNavigator.getTopFragment()?.javaClass?.name)){
            return
        }
        val familyDialog = FamilyReceiveCallbackDialog()
        familyDialog.setData(event.member, event.content)
        // The positive action only logs the event.
        familyDialog.setPositiveAction {
            AppLog.info(TAG, "receiveFamilyCallback :: positive action, event = $event")
        }

        DefaultNavigator.showDialog(familyDialog)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiveFinishApp(event: CloseSignal) {
        // A CloseSignal finishes this activity.
        finish()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiveSendGiftNotify(event: BaseSignal) {
        if (!canShowTopFloatView()) {
            return
        }
        if (CookingPanelGate.isCookingPanelOpen()) {
            return
        }
        val room = Router.get("/get/room_info") as? DranoLorRoom
        val isPlayingGame = room?.isPlayingTTGame() == true
        if (isPlayingGame) {
            return
        }
        val isDH = room?.mode == 100
        if (isDH) {
            return
        }
        throw NullPointerException()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiveCommonFloatNotify(event: RoomPopupEvent) {
        if (!canShowTopFloatView()) {
            return
        }

        val room = Router.get("/get/room_info") as? DranoLorRoom
        val isPlayingGame = room?.isPlayingTTGame() == true
        if (isPlayingGame) {
            return
        }

        val isDH = room?.mode == 100
        if (isDH) {
            return
        }

        if (CookingPanelGate.isCookingPanelOpen()) {
            if (event.room_spent_million || event.make_type == 1) {
                return
            }
        }
        val data = GlobalViewData()
        data.sender = event.sender
        data.target = event.target
        data.bg_url = event.bg_url
        data.btn_url = event.btn_url
        data.jump_path = event.jump_path
        data.content = event.content
        data.single_avatar_bg = event.single_avatar_bg
        data.window_type = event.window_type
        data.bg_url_new = event.bg_url_new
        data.gift = event.gift
        // Branch order decides the view. window_type 5 wins even when room_spent_million is also
        // true. Next comes room_spent_million, then make_type 1, then the common view.
        if (event.window_type == 5) {
            val roomInfo = Router.get("/get/room_info")

            val mini =
                Router.get("/friend/live/minimize") == true
            // A type 5 banner is skipped in a league room unless the live room is minimized. It
            // attaches to the app float container rather than the main container.
            if ((roomInfo as? DranoLorRoom)?.isLeagueRoom() == true && !mini) {
                return
            }
            val floatView = GlobalCommonFloatView(this)
            floatView.attachParent(findViewById(R.id.app_float_container))
            floatView.bindData(data)
            floatView.show(event.duration)
        } else if (event.room_spent_million) {
            // The high-price banner takes only the sender, room name and background from the
            // event, not the GlobalViewData built above.
            val bindData = PublicLiveHighPriceGiftFloatView.HighPriceGiftViewData()
            bindData.sender = event.sender
            bindData.room_name = event.roomName
            bindData.bg_url = event.bg_url
            val floatView = PublicLiveHighPriceGiftFloatView(this)
            floatView.attachParent(findViewById(R.id.main_activity_container))
            floatView.bindData(bindData)
            floatView.show(event.duration)
        } else if (event.make_type == 1) {
            val floatView = GlobalCommonGiftFloatView(this)
            // Attached with a 28 dp offset, unlike the common banner.
            floatView.attachParent(findViewById(R.id.main_activity_container), DimenUtils.dp(28))
            floatView.bindData(data)
            floatView.show(event.duration)
        } else {
            val floatView = GlobalCommonFloatView(this)
            floatView.attachParent(findViewById(R.id.main_activity_container))
            floatView.bindData(data)
            floatView.show(event.duration)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiveCpAchievement(event: CpAchievementEvent) {
        // Unlike the other banners, this one ignores canShowTopFloatView and the cooking panel.
        // Only the game and mode 100 checks apply.
        val room = Router.get("/get/room_info") as? DranoLorRoom
        val isPlayingGame = room?.isPlayingTTGame() == true
        if (isPlayingGame) {
            return
        }

        val isDH = room?.mode == 100
        if (isDH) {
            return
        }

        val floatView = CpAchievementFloatView(this)
        floatView.attachParent(findViewById(R.id.main_activity_container))
        floatView.show(event.data)
    }

    /**
     * The top fragment's class name is compared with the list. With no top fragment the name is
     * null, no entry matches, and the result is true.
     */
    private fun canShowTopFloatView(): Boolean {
        val notShowFilterPage = listOf(
            "com.cydanix.msg.msg_api.conversation.ConversationFragment",
        )
        return !notShowFilterPage.contains(DefaultNavigator.getTopFragment()?.javaClass?.name)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceiveShowGiftEffect(gift: GiftSendEvent) {
        // Events with no data are ignored.
        val giftSend = gift.data ?: return
        showGiftEffect(giftSend)
    }

    private fun showGiftEffect(giftSend: GiftSend?) {
        giftSend?.let {
            initGiftEffectContainer()
            // The download timeout comes from the live config and is 6000 ms when unset.
            // GiftRecordStore decides when the callback runs, and the callback reads mGiftEffect
            // at that time.
            val timeOut = ConfigManager.moduleConfigLive.get()?.tt_gift_config?.download_single_gift_timeout
                ?: 6000L
            GiftRecordStore.enqueue(giftSend, timeOut) {
                mGiftEffect?.showGiftEffect(giftSend)
            }
        }
    }

    private fun initGiftEffectContainer() {
        supportFragmentManager ?: return
        // The tag lets an existing container fragment be reused, including one restored after
        // recreation. Only when none is found is a new effect created and added to
        // app_gift_effect_container.
        var fragment: Fragment? = supportFragmentManager.findFragmentByTag(GIFT_EFFECT_CONTAINER)
        if (fragment == null) {
            mGiftEffect = GiftEffectFactory.create()
            fragment = mGiftEffect?.fragment
            fragment?.let {
                supportFragmentManager.beginTransaction()
                    .add(R.id.app_gift_effect_container, it, GIFT_EFFECT_CONTAINER)
                    .commitAllowingStateLoss()
            }
        } else {
            // Assumes the fragment under this tag is a GiftEffectView; the cast throws otherwise.
            mGiftEffect = fragment as GiftEffectView
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiveFriendAnnounceNotify(event: FriendAnnounceInfo) {
        if (!canShowTopFloatView()) {
            return
        }
        val room = Router.get("/get/room_info") as? DranoLorRoom
        val isPlayingGame = room?.isPlayingTTGame() == true
        if (isPlayingGame) {
            return
        }

        val isDH = room?.mode == 100
        if (isDH) {
            return
        }

        val floatView = PublicLiveOfficialAnnounceFloatView(this)
        floatView.attachParent(findViewById(R.id.main_activity_container))
        val data = PublicLiveOfficialAnnounceFloatView.OfficialAnnounceViewData()
        data.let {
            it.member1 = event.member
            it.member2 = event.partner
            it.friendCertLabel = event.certLabel
        }
        floatView.bindData(data)
        floatView.show(9_000L)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiveNationalDayNotify(event: MemberPairInfo) {
        if (!canShowTopFloatView()) {
            return
        }
        val room = Router.get("/get/room_info") as? DranoLorRoom
        val isPlayingGame = room?.isPlayingTTGame() == true
        if (isPlayingGame) {
            return
        }

        val isDH = room?.mode == 100
        if (isDH) {
            return
        }

        val floatView = PublicLiveNationalDayCakeFloatView(this)
        floatView.attachParent(findViewById(R.id.main_activity_container))
        val data = PublicLiveNationalDayCakeFloatView.ViewData()
        data.let {
            it.member1 = event.member1
            it.member2 = event.member2
            it.count = event.count
            it.text = event.text
            it.bgUrl = event.bgUrl
        }
        floatView.bindData(data)
        floatView.show(7_000L)
    }

    /**
     * Returns at once unless AppInfo.isDebugMode() is true, and also while "/in/game" is true.
     * AppInfo.isVariantTwo picks which top float view class renders imBean.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiveDranoLorPush(event: ImMessageEvent) {
        // The push shows only while the app is in the foreground.
        if (!AppInfo.isDebugMode()) {
            return
        }
        val isPlayingGame = Router.get("/in/game") == true
        if (isPlayingGame) {
            return
        }

        if (AppInfo.isVariantTwo) {
            val floatView = DranoLorTopFloatViewTie(this)
            floatView.attachParent(findViewById(R.id.main_activity_container))
            floatView.showDranoLorPush(event.imBean)
        } else {
            val floatView = DranoLorTopFloatView(this)
            floatView.attachParent(findViewById(R.id.main_activity_container))
            floatView.showDranoLorPush(event.imBean)
        }
    }

    /**
     * Seconds left on the grab button. receiveShowGrabEvent resets it to 5 before starting the
     * countdown.
     */
    private var mCountDownSeconds = 5
    /**
     * One tick per second. The count is decremented before display, so starting from 5 the ticks
     * show 4, 3, 2, 1 and 0. On the tick that reaches 0, about 5 s after the start, the grab
     * container is hidden and no further tick is posted. Missing views are skipped.
     */
    private val mGrabRunnable: Runnable = object : Runnable {
        override fun run() {
            mCountDownSeconds--

            val grabCountDownView = findViewById<TextView>(R.id.tv_grab)
            if (grabCountDownView != null) {
                grabCountDownView.visibility = View.VISIBLE
                grabCountDownView.text = "抢($mCountDownSeconds)"
            }
            if (mCountDownSeconds > 0) {
                mHandler.postDelayed(this, 1000)
            } else {
                val constraintLayout = findViewById<ConstraintLayout>(R.id.fl_grab)
                constraintLayout?.visibility = View.GONE
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiveShowGrabEvent(event: OrderMemberBean) {
        val grabView = findViewById<ConstraintLayout>(R.id.fl_grab)
        val grabScoreView = findViewById<TextView>(R.id.tv_score_add)
        val bellAddScore =
            ConfigManager.moduleConfigLive.get()?.tryst2_activity_config?.cp_bell_add_scores
        val needShowGrabScoreView =
            bellAddScore != null && bellAddScore != 0 && !MemberSession.storage.getMember().isMale()
        if (needShowGrabScoreView) {
            grabScoreView.visibility = View.VISIBLE
            grabScoreView.text = "+${bellAddScore}"
        } else {
            grabScoreView.visibility = View.GONE
        }
        if (event.show) {
            // When "/limit/grab" is true, the grab view is hidden and nothing else happens.
            if (Router.get("/limit/grab") == true) {
                grabView?.let {
                    it.visibility = View.GONE
                }
                return
            }
            val isIniLive = Router.get("/in/live_page") as? Boolean == true
            // Outside the live page, no button is shown. Instead a RecomRoomPopEvent with mode 100
            // carries the order, and an exposure is tracked for positive order ids.
            if (!isIniLive) {
                RecomRoomPopInfo().let {
                    it.unique_id = event.order_id
                    it.member = event.member
                    it.mode = 100
                    EventBusManager.post(RecomRoomPopEvent(it))
                }
                if (event.order_id > 0) {
                    val analyticsEvent = AnalyticsEvent("order_msg")
                    analyticsEvent.put("order_id", event.order_id)
                    analyticsEvent.put("status", "expose")
                    analyticsEvent.put("source", "upper_recomend_popup")
                    AnalysisSdk.getService(IdentityManager::class.java)
                        ?.track(analyticsEvent)
                }

            } else {
                // Inside the live page, the grab view is shown and the countdown restarts from 5.
                // An exposure with source "grab_icon" is tracked for positive order ids.
                val grabCountDownView = findViewById<TextView>(R.id.tv_grab)
                if (grabView != null) {
                    grabView.visibility = View.VISIBLE
                    if (event.order_id > 0) {
                        val analyticsEvent = AnalyticsEvent("order_msg")
                        analyticsEvent.put("order_id", event.order_id)
                        analyticsEvent.put("status", "expose")
                        analyticsEvent.put("source", "grab_icon")
                        AnalysisSdk.getService(IdentityManager::class.java)
                            ?.track(analyticsEvent)
                    }

                }
                if (grabCountDownView != null) {
                    mCountDownSeconds = 5
                    grabCountDownView.visibility = View.VISIBLE
                    grabCountDownView.text = "抢($mCountDownSeconds)"
                }

                // Removing before posting keeps a single countdown chain running even when events
                // arrive back to back.
                mHandler.removeCallbacks(mGrabRunnable)
                mHandler.postDelayed(mGrabRunnable, 1000)
                grabView?.apply {
                    // A click grabs the order and hides the container. NoDoubleClickListener
                    // filters repeated taps.
                    setOnClickListener(object : NoDoubleClickListener() {
                        override fun onNoDoubleClick(v: View) {
                            grabOrder("grab_icon")
                            visibility = View.GONE
                        }
                    })
                }
                // The message area's y is used when it is positive and the button fits below it.
                // Otherwise the button goes to two thirds of the screen height. Example: screen
                // 2000, area 1500 and height 200 gives 1700 < 2000, so y = 1500. An area of 1900
                // gives 2100, so y ≈ 1333.3.
                val liveRoomMessageAreaY =
                    Router.get("/live/get_room_message_area_y") as? Float ?: 0f
                if (liveRoomMessageAreaY > 0 && liveRoomMessageAreaY + grabView.height < ScreenUtils.screenHeight(this)) {
                    grabView.y = liveRoomMessageAreaY
                } else {
                    grabView?.apply {
                        y = ScreenUtils.screenHeight(this@MainActivity) * 0.6666667f
                    }
                }

                AppLog.info(TAG, "liveRoomMessageAreaY = $liveRoomMessageAreaY")
            }
        } else {
            grabView?.let {
                it.visibility = View.GONE
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiveGrabEvent(event: ResetSignal) {
        // A ResetSignal grabs the order, tagged with the recommend-popup source.
        grabOrder("upper_recomend_popup")
    }

    /**
     * Values in trystWaitTimes must be Numbers holding millisecond timestamps, or the cast throws.
     * Example with now = 100000: an entry at 70000 (30 s old) is collected and kept. An entry at
     * 20000 (80 s old) is removed from the map and not collected. One exactly 60000 ms old is
     * neither collected nor removed.
     */
    private fun grabOrder(source: String) {
        val mRemovedUserList = arrayListOf<Any>()
        MainImManager.trystWaitTimes.let { mapWait ->
            mapWait.forEach {
                if (System.currentTimeMillis() - (it.value as Number).toLong() < 60_000) {
                    mRemovedUserList.add(it.key)
                }
            }
            mapWait.entries.removeAll { System.currentTimeMillis() - (it.value as Number).toLong() > 60_000 }
        }
        // removeWaitingUsers is called only when at least one recent entry was collected. The
        // grab_order event is tracked either way.
        if (mRemovedUserList.isNotEmpty()) {
            DranoLorModule.removeWaitingUsers(mRemovedUserList)

        }
        AnalyticsEvent("order_msg").let {
            it.put("status", "grab_order")
            it.put("source", source)
            AnalysisSdk.getService(IdentityManager::class.java)?.track(it)
        }
    }

    @Suppress("unused")
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiveTopDismissEvent(eventShowOr: TopDismissEvent) {
        // "top_recom" and "cp_match" behave the same, and other types are ignored. A shown popup
        // cancels pending top-popup callbacks, and a dismissed one schedules them again.
        when (eventShowOr.type) {
            "top_recom" -> {
                if (eventShowOr.isShow) {
                    MainPopupStrategyManage.removeTopPopCallbacks()
                } else {
                    MainPopupStrategyManage.scheduleTopAndFindCp()
                }
            }

            "cp_match" -> {
                if (eventShowOr.isShow) {
                    MainPopupStrategyManage.removeTopPopCallbacks()
                } else {
                    MainPopupStrategyManage.scheduleTopAndFindCp()
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiveRecomFullDialogDismissEvent(event: RecomDialogDismissEvent) {
        // A shown full recommend dialog is hidden by the strategy manager; a dismissed one
        // schedules the next full popup.
        if (event.isShow) {
            MainPopupStrategyManage.hideRecomDialog()
        } else {
            MainPopupStrategyManage.scheduleFullPopup()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiveStartCountDownEvent(event: CountDownStartEvent) {
        // Starting the countdown is left entirely to MainPopupStrategyManage.
        MainPopupStrategyManage.startCountDown()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiveRelationBindNotify(event: RelationInfo) {
        if (!canShowTopFloatView()) {
            return
        }
        val room = Router.get("/get/room_info") as? DranoLorRoom
        val isPlayingGame = room?.isPlayingTTGame() == true
        if (isPlayingGame) {
            return
        }
        val isDH = room?.mode == 100
        if (isDH) {
            return
        }
        // After the common guards, the banner shows only on the room list tab, the live page or
        // the conversation page. In every other place the event is logged and dropped.
        val isInTtTab = mMainFragment?.isAtRoomList() == true
        val isInLivePage = Router.get("/in/live_page") == true
        val isInChatPage =
            DefaultNavigator.getTopFragment() is ConversationFragment
        AppLog.info(
            TAG,
            "In tt tab : $isInTtTab, in live page : $isInLivePage, in chat page : $isInChatPage"
        )
        if (isInTtTab || isInLivePage || isInChatPage) {
            val floatView = PublicLiveNewRelationBindFloatView(this)
            floatView.attachParent(findViewById(R.id.main_activity_container), DimenUtils.dp(28))
            val data = PublicLiveNewRelationBindFloatView.RelationBindViewData()
            data.let {
                it.member1 = event.member1
                it.member2 = event.member2
                it.relationType = event.relationType
                it.intimacyLevel = event.intimacyLevel
            }
            floatView.bindData(data)
            // Attached with a 28 dp offset and shown for 5 s.
            floatView.show(5_000L)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiveOfficialAnnounceNotify(event: OfficialAnnounceInfo) {
        if (!canShowTopFloatView()) {
            return
        }
        val room = Router.get("/get/room_info") as? DranoLorRoom
        val isPlayingGame = room?.isPlayingTTGame() == true
        if (isPlayingGame) {
            return
        }
        val isDH = room?.mode == 100
        if (isDH) {
            return
        }
        val floatView = PublicLiveOfficialAnnounceFloatView(this)
        floatView.attachParent(findViewById(R.id.main_activity_container))
        val data = PublicLiveOfficialAnnounceFloatView.OfficialAnnounceViewData()
        data.let {
            it.member1 = event.sender
            it.member2 = event.receiver
            it.room_id = event.roomId
            it.type = event.type
        }
        floatView.bindData(data)
        floatView.show(9_000L)
    }
    // 接收 大神令
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiveShowTopBossLing(event: TopBossLingEvent) {
        // Ignored when logged out or when the game hall is on top. The tag is set on the banner
        // after it is shown.
        if (!MemberSession.isLoggedIn()) return

        val notShowFilterPage = listOf(
            "com.daltavia.business.moment.gamemall.GameHallFragment",
        )
        if (notShowFilterPage.contains(DefaultNavigator.getTopFragment()?.javaClass?.name)){
            return
        }

        val msgTopFloatView = MsgTopFloatView(this)
        msgTopFloatView.attachParent(findViewById(R.id.main_activity_container))
        msgTopFloatView.showTopBossLing(event.boss)
        msgTopFloatView.tag = "top_notify_boss_ling"
    }

	/**
	 * Posts the timeout only if none is pending. Repeated Show events therefore keep the deadline
	 * measured from the first one, until cancelGardenLoadingTimeout clears the flag.
	 */
	private fun startGardenLoadingTimeoutIfNeeded() {
		if (isGardenLoadingTimeoutRunning) {
			return
		}
		isGardenLoadingTimeoutRunning = true
		mHandler.postDelayed(gardenLoadingTimeoutRunnable, resolveGardenLoadingTimeoutMs())
	}

	private fun cancelGardenLoadingTimeout() {
		isGardenLoadingTimeoutRunning = false
		mHandler.removeCallbacks(gardenLoadingTimeoutRunnable)
	}

	/**
	 * A positive loading_timeout from the garden client config wins. Zero, a negative value or a
	 * missing config gives 9000 ms.
	 */
	private fun resolveGardenLoadingTimeoutMs(): Long {
		val jhGardenClientConfig = ConfigManager.moduleConfigLive.get()?.jh_garden_client_config
        if (jhGardenClientConfig != null && jhGardenClientConfig.loading_timeout > 0) {
            return jhGardenClientConfig.loading_timeout
        }
        // 配置没有返回则配置兜底
        return GARDEN_LOADING_TIMEOUT_MS_DEFAULT
    }

    /**
     * Logging is deferred through TaskRunner. A Show event displays progress only while
     * MainFragment is on top and otherwise hides the view. Hide always hides, and other modes are
     * ignored.
     */
    private fun handleGardenLoadingEvent(event: ProgressMode) {
        TaskRunner.post {
            AppLog.info(TAG, "handleGardenLoadingEvent :: event = $event, isMainRootVisible = ${isMainRootVisible()}")
        }
        when (event) {
            is ProgressMode.Show -> {
                // 若已离开首页 Tab，立即隐藏并终止定时器
                if (isMainRootVisible()) {
                    showFullScreenGardenGameLoading(event.progress)
                } else {
                    hideFullScreenGardenGameLoading()
                }
            }
            ProgressMode.Hide -> {
                hideFullScreenGardenGameLoading()
            }
            else -> {}
        }
    }

	// 栈顶为 MainFragment 时视为首页根流程可见
	internal fun isMainRootVisible(): Boolean {
		// Visibility is judged only by whether the navigator's top fragment is a MainFragment.
		return navigator.getTopFragment() is MainFragment
	}

    /**
     * Each Show updates the progress, but the timeout starts only on the first one.
     */
    private fun showFullScreenGardenGameLoading(progress: Int) {
        fullScreenGardenGameLoadingView?.show(progress)
        startGardenLoadingTimeoutIfNeeded()
    }

    /**
     * Checks run in priority order. Young or garden users are always blocked. Otherwise the force
     * flag allows the view. Otherwise logged-in male members are blocked. Example: a logged-in
     * male who is not a young or garden user, with the force flag on, is not blocked.
     */
    private fun shouldBlockGardenFullScreenLoading(): Boolean {
        val forceShowGardenLoading = isForceShowGardenLoading()
        TaskRunner.post {
            AppLog.info(TAG, "shouldBlockGardenFullScreenLoading :: forceShowGardenLoading = $forceShowGardenLoading")
        }

        if (ChannelRiskHelper.isYoungOrGardenUser()) {
            return true
        }

        if (forceShowGardenLoading) {
            return false
        }

        return MemberSession.isLoggedIn() && MemberSession.storage.getMember().isMale()
    }

    private fun isForceShowGardenLoading(): Boolean {
        val jhGardenClientConfig = ConfigManager.moduleConfigLive.get()?.jh_garden_client_config
        val forceShowGardenLoading =
            jhGardenClientConfig?.is_force_show_loading == true
        return forceShowGardenLoading
    }

    /**
     * The timeout is cancelled before hiding so the runnable cannot fire after an explicit hide.
     * The hide call is skipped when the view was not found.
     */
    internal fun hideFullScreenGardenGameLoading() {
        cancelGardenLoadingTimeout()
        fullScreenGardenGameLoadingView?.hide()
    }

    /**
     * The block decision is made once, in onCreate. When blocked, the view is hidden and no
     * collector starts, so later Show events are never handled by this activity instance.
     */
    private fun initFullScreenGardenGameLoading() {
        fullScreenGardenGameLoadingView = findViewById(R.id.full_screen_garden_game_loading_view)

        if (shouldBlockGardenFullScreenLoading()) {
            hideFullScreenGardenGameLoading()
            return
        }

        hideFullScreenGardenGameLoading()

        lifecycleScope.launch {
            // Collection runs only while the activity is at least STARTED. It is cancelled on stop
            // and restarted on the next start.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                gardenLoadingViewModel.event.collect { state ->
                    handleGardenLoadingEvent(state)
                }
            }
        }
    }

}
