/*
 * Sets up the process's SDKs in three phases driven by lifecycle hooks. attachBaseContext and
 * onCreate configure logging, DNS, HTTP inspectors and main-process modules. onPrivacyAgreed
 * starts the consent-gated SDKs once per process. onLogin and onLogout bind and unbind per-user
 * services. EventBus events (LoginInfo, KickOutPolicy, PrivacyAgreedEvent) arrive at the
 * @Subscribe handlers, which forward into those hooks. The companion object holds the process-wide
 * state these paths share: the instance, the weak application reference, the token-refresh
 * throttle time, the kick-out dialog flag with its pending event, and the resumed-activity names
 * kept by ActivityTracker.
 */
package daol

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.SystemClock
import analytics.Analytics
import analytics.IdentityManager
import app.analytics3.AnalysisSdk
import app.apm.ApmManager
import app.apm.TTLogInitializer
import app.apm.WssKickoutHandler
import app.auth.HttpClientManager
import app.auth3.AuthKoin
import app.auth3.AuthModule
import app.config.ServerSetting
import app.config2.ChannelConfig
import app.domain.DomainInitializer
import app.env.ChannelUtil
import app.eventbus.EventBus
import app.eventbus.FlowEventBus
import app.gameengine.GameEngineRegistry
import app.http.inspector.InspectorListener
import app.httpdns.DnsManager
import app.ids.EchoModuleRoutes
import app.kit.AppContextUtils
import app.model2.TimeFormatter
import app.mining2.JhMiningBundle
import app.model.OrderMemberBean
import app.model.TeenModeManager
import app.navigation.DefaultNavigator
import app.navigation.NavOptionsBuilder
import app.privacy.PrivacyManager
import app.res.values.AppServices
import app.risk.RiskTokenInterceptor
import app.session2.MemberSession
import app.token.AuthBean
import bootstrap.SdkBootstrap
import check.KeyChecker
import cleanup.SessionCleaner
import app.clock.Clock
import cn.com.elradex.login.api.mvp.view.LoginGuideFragmentCyrerex
import com.cydanix.bitmapwatcher.ActivityDrawableWatcher
import com.cydanix.dranolor.dranolor_api.DranoLorModule
import com.cydanix.feature.config.bean.AppConfiguration
import com.cydanix.game.mesh.GameMeshModule
import com.cydanix.keepsake.KeepsakeManager
import com.cydanix.keepsake.KeepsakeModule
import com.cydanix.msg.msg_common.database.AppDatabase
import com.daltavia.base.common.utils.DeviceIdUtil
import com.daltavia.base.common.utils.DeviceUtil
import com.daltavia.base.common.utils.NetworkUtils
import com.daltavia.core.common.kotlin_ext.launchCoroutine
import com.daltavia.core.rtc.RtcService
import com.daltavia.core.uikit.component.HintDialogBuilder
import com.daltavia.core.uikit.component.showTextHintDialog
import com.fennevik.ktv.CopyrightedMusicHelper
import com.luck.picture.lib.MediaSelectUtil
import com.mltech.cyrerex.R
import com.opensource.svgaplayer.SVGAModule
import com.telnolio.playlink.core.GameBundleInfo
import com.telnolio.playlink.core.GameEngine
import privacy.PrivacyProtocol
import config.ConfigPreloader
import cufa.LoginMode
import custom.CustomRuntime
import cyvanex.ConfigManager
import cyvinex.CyviNex
import device.perf.DevicePerfHelper
import downloadconfig.DownloaderConfig
import downloader.DownloadManager
import env.AppHolder
import app.env.AppInfo
import eventbus.PrivacyAgreedEvent
import family.FamilyIdsHelper
import game.engine.view.GameEngineView
import imhelper.ImSdkHelper
import imsdk.ImSdk
import imsdk.ImSdkBuilder
import installevent.InstallEvent
import ixvitec.DnsCallback
import app.kit.Md5Helper
import ixvitec.DnsResolver
import logging.Logger2
import login.type.LoginType
import loginflow.LoginTaskRunner
import model.LogoutPostEvent
import network.NetworkHelper
import notification.NotifyConfig
import observer.LoginStateMonitor
import okhttp3.Cache
import okhttp3.HttpUrl
import org.greenrobot.eventbus.Subscribe
import org.json.JSONObject
import overlay.OverlayController
import pay.module.PayApiModule
import perf.PerfMonitor
import permission.PermissionManager
import prefs.PrefsHolder
import preload.ResourcePreloader
import push.PushManager
import app.friends.MomentPushRegistrar
import report.ConfigReporter
import risk.RiskLoginReporter
import runtime.CommonRuntime
import schedule.postDelayed
import scheduler.TaskScheduler
import sdk.SdkLoader
import sdkinit.NetworkInitializer
import sdkinit.ServicesBootstrap
import security.SecurityModule
import share.ShareManager
import shareclient.ShareClient
import storage.AppStorage
import task.JHUITask
import task.TaskRunner
import usage.UsageTimer
import user.event.KickOutPolicy
import user.event.LoginInfo
import usercache.UserCacheManager
import valbevia.ValbeViaProvider
import live.LiveVolumeController
import java.io.File
import java.lang.ref.WeakReference
import java.net.InetAddress
import java.util.Date
import java.util.HashSet
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope

// Reports every DNS resolution with the current network state.
class DnsResolveReporter(private val context: Context) : DnsCallback {

    /**
     * Builds a flat string map per resolution and tracks it under the DNS resolve path. The
     * network type and availability are read at callback time, not at lookup time, so they
     * describe the network when the answer came back.
     */
    override fun onResolved(hostname: String, ip: List<InetAddress>, cost: Int, type: String, fromCache: Boolean) {
        val map: MutableMap<String, String> = HashMap()
        map["hostname"] = hostname
        map["dns_type"] = type
        map["from_cache"] = fromCache.toString()
        map["cost"] = cost.toString()
        // Each address contributes its hostAddress text, joined with "|"; two answers give "a|b",
        // and an empty list gives an empty string.
        map["ip_list"] = ip.joinToString("|") { it.hostAddress }
        map["net_type"] = NetworkUtils.getNetworkType(context).toString()
        map["net_available"] = NetworkUtils.isNetworkAvailable(context).toString()
        Analytics.getTracker().track("/base/network/dns/resolve", map)
        Logger2.i("App", "AliyunDns::onDnsResolve:$hostname,$ip,$cost,$type,$fromCache")
    }
}

/**
 * Reacts to token-refresh results handed over by DnsManager. Codes 50200 and 60021 can force a
 * throttled logout, and 60010 is only reported. The two checks are independent if-blocks, and only
 * 60021 can return early.
 */
class AuthTokenListener : DnsResolver {

    override fun resolve(authBean: AuthBean) {
        Logger2.i(
            CydaNixApplication.TAG,
            "registerTokenRefreshListener::code=${authBean.code},error=${authBean.error},tokenTime=${authBean.tokenTime}"
        )
        // Worked throttle: if the last logout was at elapsed time 100000 and a code arrives at
        // 105000, the gap of 5000 is not above tokenRefreshInterval (10000), so nothing happens.
        // At 111000 the gap is 11000 and the logout path runs. Since lastTokenRefreshTime starts
        // at 0, the first qualifying code passes once more than 10 s have elapsed since boot.
        if (authBean.code in listOf(50200, 60021)) {
            val elapsedRealtime = SystemClock.elapsedRealtime()
            // Log out at most once per refresh interval
            if (elapsedRealtime - CydaNixApplication.lastTokenRefreshTime > CydaNixApplication.tokenRefreshInterval) {
                val tracker = Analytics.getTracker()
                tracker.track(
                    "/base/network/auth/refresh_code_logout",
                    mapOf(
                        "uid" to MemberSession.getUid().toString(),
                        "statusCode" to (authBean.code?.toString() ?: ""),
                        "requestCode" to (authBean.requestCode ?: ""),
                        "authCode" to (authBean.authCode ?: ""),
                        "localAuthCode" to (MemberSession.authCode ?: ""),
                        "error" to (authBean.error ?: "")
                    )
                )
                // A 60021 for an auth code other than the current one is stale
                if (authBean.code == 60021 && authBean.requestCode != MemberSession.authCode) {
                    // The event has already been tracked at this point, but the timestamp is not
                    // updated, so a rejected 60021 does not use up the throttle window.
                    return
                }
                // The time is recorded before the delayed post, so a second code arriving during
                // the 1 s delay falls inside the window and is dropped.
                CydaNixApplication.lastTokenRefreshTime = elapsedRealtime
                // After one second, posts a kick-out KickOutPolicy. onLogoutEvent receives it,
                // logs out, and shows the dialog or keeps it pending.
                TaskRunner.postDelayed(1000L) {
                    EventBus.post(KickOutPolicy(true, from = "refreshToken"))
                }
            }
        }
        // Tracked every time, with no throttle, together with the device wall-clock time.
        if (authBean.code == 60010) {
            val tracker = Analytics.getTracker()
            tracker.track(
                "/base/network/auth/timestamp_invalid",
                mapOf(
                    "uid" to MemberSession.getUid().toString(),
                    "umid" to PrefsHolder.get().getString("risk_umid", ""),
                    "systemTime" to System.currentTimeMillis().toString(),
                    "statusCode" to (authBean.code?.toString() ?: ""),
                    "requestCode" to (authBean.requestCode ?: ""),
                    "authCode" to (authBean.authCode ?: ""),
                    "localAuthCode" to (MemberSession.authCode ?: ""),
                    "error" to (authBean.error ?: "")
                )
            )
        }
    }
}

/**
 * Inspector registered on HttpClientManager in onCreate, so it sees every response and failure of
 * the shared client. Log lines are queued through TaskRunner.post rather than written inline.
 */
class GlobalNetworkCallback : InspectorListener {

    override fun onFailure(uid: String, url: HttpUrl, t: Throwable) {
        TaskRunner.post {
            Logger2.e(CydaNixApplication.TAG, "onGlobalFailure :: url = ${url.encodedPath}, t = $t")
        }
    }

    override fun onResponse(
        uid: String, url: HttpUrl, code: Int, message: String, statusCode: Int, error: String, json: JSONObject?
    ) {
        TaskRunner.post {
            Logger2.i(
                CydaNixApplication.TAG,
                "onGlobalResponse :: url = ${url.encodedPath}, code = $code, statusCode = $statusCode, error = ${error}client_handle_10015:${url.queryParameter("client_handle_10015")}"
            )
        }
        // Only a positive statusCode is handed to OverlayController. Any exception it throws is
        // caught and logged, so it does not propagate back into the HTTP callback.
        if (statusCode > 0) {
            try {
                OverlayController.handleResponse(code, statusCode, error, json, url)
            } catch (e: Exception) {
                Logger2.e(CydaNixApplication.TAG, "onGlobalResponse :: error $e")
            }
        }
    }
}

/**
 * Suspend wrapper launched in CyviNex.scope from onCreate, only in the main process.
 */
suspend fun detectDevicePerf(context: Context) {
    DevicePerfHelper.warmUp(context)
}

val preInitializeAnalysis: AnalysisSdk.SdkConfig.() -> Unit = {
    codeTag = "cyrerex-3.1.101"
    channelid = ChannelUtil.getChannel()
    appVersion = "3.1.101"
    debug = false
    enableEventLog = false
    enableAutoTrack = true
    sensorsProdUrl = ServerSetting.api?.let { it.trimEnd('/') + "/sa?project=production" } ?: "https://tracking.example/sa?project=production"
    sensorsTestUrl = ServerSetting.api?.let { it.trimEnd('/') + "/sa?project=default" } ?: "https://tracking.example/sa?project=default"
    memberId = MemberSession.getUid()
}

/**
 * Config lambda for NetworkInitializer.Config. is64Bit is true only when the device's supported
 * ABIs include "arm64-v8a".
 */
val initializeNetwork: NetworkInitializer.Config.() -> Unit = {
    appId = "YOUR_APP_ID"
    deviceId = DeviceIdUtil.getDeviceId()
    is64Bit = Build.SUPPORTED_ABIS.contains("arm64-v8a")
}


class CydaNixApplication : BaseApplication() {

    override fun onCreate(ctx: Context) {
        Logger2.i(logTag, "onCreate ::");
        SdkBootstrap.initEarly()
        EventBus.register(this)
        // The SdkInitializer config is applied while DnsManager is configured, before the resolve
        // and token listeners are attached below.
        DnsManager.configure(appContext) { AppLifecycle.SdkInitializer.configure(this) }

        DnsManager.addListener(DnsResolveReporter(appContext))

        DnsManager.setTokenRefreshListener(AuthTokenListener())

        val client = HttpClientManager
        client.addInspector(GlobalNetworkCallback())

        // 设置版本号
        AppInfo.versionName = "cyrerex-3.1.101"
        AppInfo.appNameOverride = "6850714c"

        // Secondary processes skip everything in this block: performance warm-up, game bundles,
        // analytics, activity tracking, downloader and config loading.
        if (AppContextUtils.isMainProcess(ctx)) {
            launchCoroutine(CyviNex.scope) {
                detectDevicePerf(ctx)
            }

            installGameBundles(ctx)

            DomainInitializer.init(ctx)

            // Two separate RiskTokenInterceptor instances are registered, one on the network
            // decorator list and one on the app decorator list.
            client.addNetworkDecorator(RiskTokenInterceptor());

            client.addAppDecorator(RiskTokenInterceptor())

            MediaSelectUtil.initialize(ctx);

            // The auth pages take their presenter from Koin, before or after a sign-in.
            AuthKoin.start(ctx)

            AnalysisSdk.initWithConfig(ctx, preInitializeAnalysis)

            ConfigReporter.setup {}

            // ActivityTracker is registered only here, so resumed-activity tracking exists only in
            // the main process.
            registerActivityCallbacks()

            initFileDownloader()

            PermissionManager.init(ctx) {}

            // ConfigManager is initialized only when the network is up at launch. The loaded
            // configuration is passed to AppLifecycle.ConfigLoadCallback.
            if (NetworkHelper.isNetworkOk(ctx)) {
                ConfigManager.initialize(null) { AppLifecycle.ConfigLoadCallback.onConfigLoaded(it) }
            }
        }

        CommonInitializer.init(ctx)

        super.onCreate(ctx);
    }

    /**
     * Entered from onLoginEvent. RTC, the music helper and the uid header are set up in every
     * process, and the remaining per-user services only in the main process.
     */
    override fun onLogin(ctx: Context, uid: String, authId: String) {
        Logger2.i(logTag, "onLogin :: uid = $uid, authId = $authId");

        RtcService.initialize(application) {}

        // ktv初始化
        CopyrightedMusicHelper.initialize(application) {}

        // Puts the uid into the global headers that DnsManager's config holds, so later requests
        // carry it.
        DnsManager.config.featureConfig.globalHeaders.setUid(uid)

        // 主进程内操作
        if (AppContextUtils.isMainProcess(ctx)) {

            // getPreHostMi runs only when the scheduler is not yet ready, and its returned host
            // string is discarded here.
            if (!TaskScheduler.isReady()) {
                TaskScheduler.launch {
                    getPreHostMi()
                }
            }

            PushManager.init(ctx);

            ApmManager.updateUserId(uid)

            TTLogInitializer.initialize(ctx)

            AuthModule.initialize(ctx, null)

            AppServices.init(ctx);

            WssKickoutHandler.register()

            DranoLorModule.registerRoomMessages(ctx)

            KeepsakeManager.registerWssListener()

            EchoModuleRoutes.warmUp(ctx)

            FamilyIdsHelper.setContext(ctx)

            PayApiModule.init(ctx) {}

            PushManager.setMessageListener {}
            MomentPushRegistrar.register()

            // Binds the push alias to the session's auth id. onLogout unbinds the same value
            // before the session is cleared.
            PushManager.bindAlias(MemberSession.getAuthId())

            // Sets the analytics member id and logs the identity in; onLogout reverses both with
            // null and logout().
            AnalysisSdk.configure { it.memberId = uid }
            AnalysisSdk.getService(IdentityManager::class.java)?.login(uid)

            // Offline logins skip this whole group, including ConfigManager.login and
            // LoginTaskRunner.run, and nothing in this method retries it.
            if (NetworkHelper.isNetworkOk(ctx)) {
                

                ConfigManager.login()
                ConfigPreloader.loadDefault()

                ResourcePreloader.init();

                CommonRuntime.init(ctx);

                CustomRuntime.init()

                // attach runs only when the registry holds a GameEngineView.
                val gameEngineView = GameEngineRegistry.findEngine(GameEngineView::class.java)
                gameEngineView?.attach(ctx)

                GameMeshModule.prepare()

                LoginTaskRunner.run()
            }

            LoginStateMonitor.addCallback {}
        }
    }

    /**
     * Starts the consent-gated SDKs. sdkInitialized is set only at the very end, so a call after a
     * completed run returns at once, while a run that throws partway leaves the flag false and a
     * later call starts over from the top.
     */
    override fun onPrivacyAgreed(ctx: Context) {
        if (sdkInitialized) {
            return
        }
        Logger2.i(logTag, "onPrivacyAgreed ::");

        // 隐私同意初始化sdk
        ValbeViaProvider.init()

        NotifyConfig.init(appContext) { NotificationIconConfig.configure(this) }

        // md5Single falls back to 1 when the configuration or field is missing, so the cache stays
        // on; only an explicit 0 turns it off.
        val config = ConfigManager.configurationLive.get()
        val md5single = config?.tech_switch_config?.md5Single ?: 1
        Md5Helper.useCache = md5single != 0

        // 初始化oaid
        DeviceUtil.initOaid(ctx) { oaid, code, addition, msg, cert, scene ->
            OaidResultLogger.logOaidResult(oaid, code, addition, msg, cert, scene)
        }

        // AppHolder is attached only if the weak reference still resolves.
        appContextRef?.get()?.let { AppHolder.attach(it) }

        // 启动 APM
        ApmManager.init(ctx)

        // 崩溃上报
        initCrash(ctx)

        PerfMonitor.init(ctx)

        // 安装回调
        val identifyService = AnalysisSdk.getService(IdentityManager::class.java)
        identifyService?.track(InstallEvent())

        initAppAnalytics(appContextRef?.get());

        // After consent, the default client type switches to FULL.
        DnsManager.config.defaultClientType = HttpClientManager.ClientType.FULL

        postDelayed(500L) {
        }

        if (AppContextUtils.isMainProcess(ctx)) {

            ServicesBootstrap.init()

            Clock.setProvider(ServerTimeProvider())

            DomainInitializer.init(ctx)

            TaskScheduler.launch {}

            RiskLoginReporter.init(application)

            ResourcePreloader.init(ctx) { LoadingSvgaConfig.configure(this) }

            // Second analytics initialization, with AnalysisSdk.config, after the initWithConfig
            // call made in onCreate.
            AnalysisSdk.initialize(ctx, AnalysisSdk.config)

            SdkLoader.init(ctx) { CyrerexSdkInit.configure(this) }

            PrivacyProtocol.configure(ctx) { WeChatInit.configure(this) }

            SecurityModule.init(ctx) { TimeoutConfig.configure(this) }

            // The IM SDK is started only after consent and only in the main process.
            initImSdk(ctx)

            postDelayed(2000L) {
            }

            ShareManager.init(application) {}
            ShareManager.setClient(ShareClient.create(appContext, "YOUR_APP_ID"))

            SVGAModule.initialize(application) { SvgaConfigInit.configure(this) }

            // Recomputes the device id with argument 1 and stores it as the current one.
            DeviceIdUtil.setDeviceId(DeviceIdUtil.getDeviceId(application, 1))

            initBitmapWatcher(application)

            postDelayed(2000L) {
            }
        }
        // Marks consent-gated initialization as done for this process.
        sdkInitialized = true
    }

    /**
     * Runs before onCreate. It sets the weak application reference and the companion instance,
     * which getAppContext, onResumeRefresh, handleDelayedKickOutEvent and ForceLogoutDialog read.
     */
    override fun attachBaseContext(base: Application) {
        Logger2.i(logTag, "attachBaseContext ::");
        appContextRef = WeakReference(base)
        instance = this
        // onCreate's first steps (the network config's channel header) already read the shared context.
        CommonInitializer.init(base)
        launchCoroutine(GlobalScope, Dispatchers.IO) {
        }
    }

    /**
     * Looks the id up as its decimal text, so 900002 is checked as "900002" against the volume
     * controller.
     */
    fun hasStoredId(id: Int): Boolean {
        return KeyChecker.contains(LiveVolumeController.getVolumeController(), id.toString())
    }

    /**
     * A stored "pre_host_mi" wins when it is not blank. A missing, empty or whitespace-only value
     * falls through to the channel host config's domain, queried with the inverse of isTestConfig.
     */
    fun getPreHostMi(): String {
        val preHost = AppStorage.instance().getString("pre_host_mi") ?: ""
        if (!preHost.isBlank()) {
            return preHost;
        }
        return ChannelConfig.getHostConfig()
            .getDomain(!AppInfo.isTestConfig)
    }

    /**
     * Shows the stored kick-out through the companion instance, then clears it. If a dialog is
     * already showing, showKickOutDialog returns early but the pending event is still dropped.
     */
    fun handleDelayedKickOutEvent() {
        pendingKickOutEvent?.let { event ->
            Logger2.i(logTag, "handleDelayedKickOutEvent :: event = $event");
            instance.showKickOutDialog(event.time)
            pendingKickOutEvent = null
        }
    }

    /**
     * Process-wide state shared by the application instance, the listeners above and
     * ActivityTracker.
     */
    companion object {
        @JvmField
        val TAG: String = CydaNixApplication::class.java.simpleName

        /**
         * Every log line is tagged "CydaNixApplication".
         */
        private val logTag = TAG

        /**
         * Must be assigned before ForceLogoutDialog runs, since its text comes from
         * instance.getString; reading it earlier throws UninitializedPropertyAccessException.
         * Assigned in attachBaseContext.
         */
        lateinit var instance: CydaNixApplication

        /**
         * 当前已 resume 的 Activity 类名。
         */
        private val processedKeys = mutableSetOf<String>()

        /**
         * Set by showKickOutDialog; within this code, only ExitLogoutAction sets it back to false.
         */
        internal var kickOutDialogShowing = false
        /**
         * Holds only the most recent background kick-out; a later one overwrites an earlier one.
         */
        private var pendingKickOutEvent: KickOutPolicy? = null
        var checkedIds = HashSet<String>()
        /**
         * Guard that onPrivacyAgreed reads at entry and sets at exit.
         */
        private var sdkInitialized = false;
        /**
         * Weak reference so the companion does not keep the Application reachable on its own;
         * readers must handle null.
         */
        public var appContextRef: WeakReference<Application>? = null;
        private var loginTimestamp: Long = 0;
        private val checkDelayMs = 10000L
        private val retryIntervalMs = 10000L

        /**
         * Elapsed-realtime of the last token-refresh logout; AuthTokenListener logs out at most
         * once per tokenRefreshInterval.
         */
        @Volatile
        var lastTokenRefreshTime: Long = 0L
        /**
         * 10000 ms, taken from retryIntervalMs.
         */
        val tokenRefreshInterval: Long = retryIntervalMs

        /**
         * The main screen is in front again: shows a kick-out that came while the app was in the
         * background (onLogoutEvent keeps it pending).
         */
        @JvmStatic
        fun onResumeRefresh() {
            // The isInitialized check turns a call made before attachBaseContext into a no-op
            // instead of an exception.
            if (::instance.isInitialized) instance.handleDelayedKickOutEvent()
        }

        /**
         * Reading the lateinit instance before attachBaseContext throws
         * UninitializedPropertyAccessException.
         */
        fun getAppContext(): Context = instance.appContext

        /**
         * The shared HTTP response cache: 10 MiB under the app's cache directory.
         */
        @JvmStatic
        fun createCache(): Cache = Cache(File(getAppContext().cacheDir, "http_cache"), 10L * 1024 * 1024)
    }

    /**
     * Registers one ActivityTracker on the application behind the weak reference; if the reference
     * is gone, nothing is registered.
     */
    fun registerActivityCallbacks() {
        appContextRef?.get()?.registerActivityLifecycleCallbacks(ActivityTracker())
    }

    /**
     * Configures the drawable watcher from the remote AB switch, then initializes it. When no
     * config exists, the settings are left untouched, but init still runs.
     */
    fun initBitmapWatcher(application: Application) {
        val config =
            ConfigManager.configurationLive.get()?.tt_ab_switch?.ab_swith_bitmap_watch
        if (config != null) {
            //如果远程配置的开关打开，判断当前版本的code_tag是否在AB实验的范围内，如果在，说明当前版本参与了AB实验，则要打开监控，否则关闭监控
            var switchOn = config.is_switch_on

            //判断当前的code_tag是否在范围内
            if (switchOn) {
                // Worked case: the range ["cyrerex-3.1.100", "cyrerex-3.1.200"] parses to
                // 31100..31200, and the current 31101 falls inside, so switchOn stays true. A
                // range without exactly two entries turns the switch off.
                val codeTagRange = config.code_tag_range
                if (codeTagRange.size == 2) {
                    val minCodeTag = codeTagRange[0]
                    val maxCodeTag = codeTagRange[1]
                    val currentCodeTag = "cyrerex-3.1.101"
                    // Strips a "cydanix-" or "cyrerex-" prefix, then drops dots and underscores and
                    // parses what remains, so "cyrerex-3.1.101" becomes 31101. Any tag that still
                    // holds a non-digit after this, or overflows an Int, becomes 0.
                    fun String.toIntVersion(): Int {
                        val s = this.replace("cydanix-", "").replace("cyrerex-", "")
                        return s.replace(".", "").replace("_", "").toIntOrNull() ?: 0
                    }

                    val currentCodeTagNum = currentCodeTag.toIntVersion()
                    val minCodeTagNum = minCodeTag.toIntVersion()
                    val maxCodeTagNum = maxCodeTag.toIntVersion()
                    //判断当前code_tag是否在范围内
                    switchOn = minCodeTagNum <= currentCodeTagNum && currentCodeTagNum <= maxCodeTagNum
                    Logger2.i(
                        logTag,
                        "initBitmapWatcher:: currentCodeTag=$currentCodeTag,minCodeTag=$minCodeTag, maxCodeTag=$maxCodeTag" +
                                ", currentCodeTagNum=$currentCodeTagNum,minCodeTagNum=$minCodeTagNum,maxCodeTagNum=$maxCodeTagNum,switchOn=$switchOn"
                    )
                } else {
                    switchOn = false
                }
            }

            // isEnable and isSwitchOn both take the computed switch. The thresholds and intervals
            // are copied from the config unchanged, and debug is forced off.
            ActivityDrawableWatcher.settings.apply {
                isEnable = switchOn
                maxDetectScale = config.max_detect_scale
                maxDetectSize = config.max_detect_size
                minDetectInterval = config.min_detect_interval
                reportInterval = config.report_interval
                isSwitchOn = switchOn
                setIsDebug(false)
            }
        }
        // Called whether or not a config was present.
        ActivityDrawableWatcher
            .init(application)
    }

    /**
     * Builds the IM configuration from the channel domain and channel, with flags seven and eight
     * on and the rest off. ImSdkHelper is initialized before ImSdk.init, and the listener is set
     * after it.
     */
    fun initImSdk(ctx: Context) {
        val configuration = ImSdkBuilder(
            ChannelConfig.getDomain(), ChannelUtil.getChannel()
        ).apply {
                setLevel(0);
                setFlagOne(false);
                setFlagTwo(false);
                setFlagThree(false);
                setFlagFour(false);
                setFlagFive(false);
                setFlagSix(false);
                setFlagSeven(true);
                setFlagEight(true);
                setFlagNine(false);
                setFlagTen(false);
            }

        ImSdk.setDebug(true)
        ImSdkHelper.getInstance().init(ctx)
        ImSdk.init(ctx, configuration, AppInfo.channel)
        ImSdk.setListener {}
    }

    /**
     * Called from onPrivacyAgreed right after ApmManager.init.
     */
    fun initCrash(ctx: Context) {
        Logger2.i(logTag, "initCrash :: post start");
        Logger2.i(logTag, "initCrash :: running");
        CrashReporter.init(ctx)
    }

    fun initAppAnalytics(baseApp: Application?) {}

    /**
     * The download manager creates tasks as JHUITask, with connect and read timeouts of 15000 ms
     * each.
     */
    fun initFileDownloader() {
        Logger2.i(logTag, "initFileDownloader()")
        DownloadManager.instance(application)
            .setDownloadTask { JHUITask() }
            .init(DownloaderConfig.Creator(DownloaderConfig.Builder().setConnectTimeout(15000).setReadTimeout(15000)))
    }

    /**
     * Called from onCreate in the main process. It installs three or four bundles depending on
     * whether the mining zip ships in assets, and passes each game's install status to
     * AppLifecycle.GameBundleInstallAction.
     */
    fun installGameBundles(context: Context) {
        // Both branches point at the same zip; only the version name and code differ between a start
        // with an activity resumed and one in the background.
        val bundle1 = if (AppInfo.isDebugMode()) {
            GameBundleInfo(
                "900002",
                "1.0.16",
                "16",
                "games/web-mobile_1.0.17_17_20261106_1932.zip"
            )
        } else {
            GameBundleInfo(
                "900002",
                "1.0.17",
                "17",
                "games/web-mobile_1.0.17_17_20261106_1932.zip"
            )
        }
        val bundleList = mutableListOf(
            bundle1,
            GameBundleInfo(
                "900003",
                "1.0.10",
                "10",
                "games/web-mobile_fishing_1.0.10_10_20261106_1744.zip"
            ),
            GameBundleInfo(
                "900005",
                "1.0.4",
                "4",
                "games/web-mobile_family_restaurant_1.0.4_4_20261106_1937.zip"
            )
        )
        // Only add the mining bundle if its asset file exists
        val miningAssetPath = "games/web-mobile_cyrerex_mining_1.0.2_2_20261109_1533.zip"
        // Opening and immediately closing the asset is the existence probe; any exception, not
        // only a missing file, counts as absent.
        val miningExists = try {
            context.assets.open(miningAssetPath).close()
            true
        } catch (e: Exception) {
            false
        }
        if (miningExists) {
            bundleList.add(
                GameBundleInfo(
                    "900006",
                    "1.0.2",
                    "2",
                    miningAssetPath
                )
            )
        } else {
            Logger2.i(logTag, "installGameBundle: skip mining zip, asset missing")
            // Marks game 900006 as SKIPPED so its status reflects the missing asset.
            JhMiningBundle.updateStatus("900006", "SKIPPED")
        }
        GameEngine.installGameBundle(
            context,
            bundleList,
            "10",
            AppInfo.isDebugMode()
        ) { gameId, status -> AppLifecycle.GameBundleInstallAction.dispatchInstall(gameId, status) }
    }


    /**
     * The callback receives true only when the controller reports exactly true; false or null both
     * become false.
     */
    fun checkIdAsync(gameId: Int, callback: (Boolean) -> Unit) {
        LiveVolumeController.getVolumeController().setVolume(gameId.toString(), true) { success ->
            callback(success == true)
        }
    }

    /**
     * Entered from onLogoutEvent. The privacy dialog flag is cleared in every process, and the
     * per-user teardown runs only in the main process, roughly reversing onLogin.
     */
    override fun onLogout(ctx: Context) {
        Logger2.i(logTag, "onLogout");
        PrivacyManager.clearPrivacyDialogFlag()

        if (AppContextUtils.isMainProcess(ctx)) {

            TTLogInitializer.close()

            DranoLorModule.logoutCleanup(ctx)

            WssKickoutHandler.unregister();

            KeepsakeManager.unregisterWssListener()

            // The auth id is read here, before clearSession further down, so the unbind uses the
            // same alias that onLogin bound.
            PushManager.unbindAlias(MemberSession.getAuthId());

            DnsManager.resetData()

            TaskScheduler.clear()

            AnalysisSdk.configure { it.memberId = null }
            AnalysisSdk.getService(IdentityManager::class.java)?.logout()

            AppStorage.userStorage().clear()

            EchoModuleRoutes.warmUp(ctx)

            AppDatabase.destroyDatabase()

            DranoLorModule.deinitRtc("onLogout")

            GameEngineRegistry.clear()

            UserCacheManager.clear(ctx)

            // LogoutPostEvent goes out while the session still holds the user; MemberSession is
            // cleared after it.
            EventBus.post(
                LogoutPostEvent(
                    0,
                    null,
                    false
                )
            )

            UsageTimer.reset()

            MemberSession.clearSession()
            EchoModuleRoutes.clearCachedTip()
            AppServices.clear()
            OrderMemberBean.reset()

            KeepsakeModule.clearCpGiftCaches()

            GameEngineRegistry.findEngine(GameEngineView::class.java)?.detach()

            SessionCleaner.clean()

        }
    }

    /**
     * Runs onLogin first, then reports the login to risk. The event's from value maps LOGIN and
     * REGISTER directly, and anything else is reported as AUTO.
     */
    @Subscribe
    fun onLoginEvent(event: LoginInfo) {
        Logger2.i(logTag, "onLoginEvent :: event = $event");

        onLogin(appContext, event.uid, event.authId)

        // risk 上报
        val reportType = when (event.from) {
            LoginType.LOGIN.value -> LoginMode.LOGIN
            LoginType.REGISTER.value -> LoginMode.REGISTER
            else -> LoginMode.AUTO
        }
        RiskLoginReporter.report(appContext, reportType)
    }

    /**
     * Forwards the event to FlowEventBus, runs onLogout, and resets teen mode. A non-kick-out
     * event goes straight to the login guide. A kick-out shows the dialog when the app is in the
     * foreground; otherwise it is stored until onResumeRefresh calls handleDelayedKickOutEvent.
     */
    @Subscribe
    fun onLogoutEvent(event: KickOutPolicy) {
        Logger2.i(logTag, "onLogoutEvent :: event = $event");
        FlowEventBus.tryPost(event)
        onLogout(appContext)

        TeenModeManager.TeenModeObserver().resetState()

        if (!event.kickOut) {
            DefaultNavigator.navigate(NavOptionsBuilder().also(LoginGuideNavigator(event)))
        } else {
            // 只有在主界面显示时才弹窗，否则缓存待处理
            if (AppInfo.isForeground()) {
                showKickOutDialog(event.time)
            } else {
                pendingKickOutEvent = event
            }
        }
    }

    /**
     * Notifies PrivacyManager first, then runs the once-per-process SDK initialization.
     */
    @Subscribe
    fun onPrivacyAgreedEvent(event: PrivacyAgreedEvent) {
        Logger2.i(logTag, "onPrivacyAgreedEvent :: event = $event");
        PrivacyManager.notifyPrivacyAgreed()
        onPrivacyAgreed(appContext)
    }

    /**
     * 显示被踢下线弹窗
     */
    fun showKickOutDialog(time: Long) {
        // Keeps a second kick-out from stacking another dialog while one is on screen.
        if (kickOutDialogShowing) {
            Logger2.w(logTag, "showKickOutDialog :: already showing");
            return
        }
        kickOutDialogShowing = true;

        Logger2.i(logTag, "showKickOutDialog :: show");
        DefaultNavigator.showDialog(showTextHintDialog(false, false, ForceLogoutDialog(time)))
    }



    /**
     * 强制下线对话框配置。
     */
    class ForceLogoutDialog(private val expireTime: Long) : (HintDialogBuilder) -> Unit {
        /**
         * Fills the dialog from the application instance's strings. expireTime is treated as epoch
         * milliseconds by Date and formatted as yyyy-MM-dd HH:mm:ss into the message.
         */
        override fun invoke(hintDialog: HintDialogBuilder) {
            hintDialog.title(instance.getString(R.string.force_logout_title))
            hintDialog.message(
                instance.getString(
                    R.string.force_logout_message,
                    TimeFormatter.format(Date(expireTime), "yyyy-MM-dd HH:mm:ss")
                )
            )
            hintDialog.confirm(
                instance.getString(R.string.force_logout_confirm),
                ConfirmLogoutAction
            )
            // Leaving the dialog runs ExitLogoutAction, which lets a later kick-out show again.
            hintDialog.onExit(ExitLogoutAction)
        }

        /**
         * 确定退出
         */
        private object ConfirmLogoutAction : () -> Unit {
            /**
             * Confirm only navigates and leaves kickOutDialogShowing unchanged.
             */
            override fun invoke() {
                Logger2.debug(TAG, "showKickOutDialog :: click confirm")
                DefaultNavigator.navigate(NavOptionsBuilder().also(NavigateToLoginGuide))
            }

            /**
             * 跳转到登录选项页
             */
            private object NavigateToLoginGuide : (NavOptionsBuilder) -> Unit {
                /**
                 * Clearing the stack and skipping the back stack leaves the login guide as the
                 * only screen, with nothing to go back to.
                 */
                override fun invoke(target: NavOptionsBuilder) {
                    target.apply {
                        setClearStack(true)
                        setFragment(LoginGuideFragmentCyrerex())
                        setAddToBackStack(false)
                    }
                }
            }
        }

        /**
         * 取消：重置对话框显示状态。
         */
        private object ExitLogoutAction : () -> Unit {
            /**
             * Lets showKickOutDialog display the next kick-out.
             */
            override fun invoke() {
                kickOutDialogShowing = false
                Logger2.debug(TAG, "showKickOutDialog :: exit")
            }
        }
    }

    /**
     * Keeps processedKeys as the set of resumed activity class names. A resume adds a name and a
     * pause removes it, and AppInfo.debugMode and the network foreground flag follow whether the
     * set is non-empty. Because entries are class names, two resumed instances of the same class
     * share one entry.
     */
    class ActivityTracker : Application.ActivityLifecycleCallbacks {

        override fun onActivityPaused(activity: Activity) {
            processedKeys.remove(activity.javaClass.name)
            AppInfo.debugMode = processedKeys.isNotEmpty()

            // 离开时设置非前台状态
            NetworkHelper.setForeground(processedKeys.isNotEmpty())
            // With nothing resumed, the current activity is cleared and live volume control is
            // deactivated and released.
            if (processedKeys.isEmpty()) {
                AppInfo.currentActivity = null
                LiveVolumeController.setActive(false)
                LiveVolumeController.release()
            }
        }

        /**
         * On any resume, the foreground flag is set and live volume control is activated and
         * reset.
         */
        override fun onActivityResumed(activity: Activity) {
            processedKeys.add(activity.javaClass.name)
            AppInfo.debugMode = processedKeys.isNotEmpty()
            AppInfo.currentActivity = activity

            // 只要运行中就是 true
            NetworkHelper.setForeground(true)
            LiveVolumeController.setActive(true)
            LiveVolumeController.resetVolume()
        }

        /**
         * The remaining callbacks are required by the interface and do nothing here.
         */
        override fun onActivityStarted(activity: Activity) {

        }

        override fun onActivityDestroyed(activity: Activity) {

        }

        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {

        }

        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {

        }

        override fun onActivityStopped(activity: Activity) {

        }

    }
}
