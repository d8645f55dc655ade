package daol

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import com.luck.picture.lib.MediaSelectUtil
import com.telnolio.playlink.core.GameBundleInfo
import com.telnolio.playlink.core.GameEngine
import com.opensource.svgaplayer.SVGAModule
import com.fennevik.ktv.CopyrightedMusicHelper
import com.cydanix.EnvConfig
import com.cydanix.bitmapwatcher.ActivityDrawableWatcher
import com.cydanix.feature.config.bean.AppConfiguration
import com.cydanix.dranolor.dranolor_api.DranoLorModule
import com.cydanix.game.mesh.GameMeshModule
import com.cydanix.keepsake.KeepsakeModule
import com.cydanix.msg.msg_common.database.AppDatabase
import com.daltavia.base.common.utils.DeviceIdUtil
import com.daltavia.base.common.utils.DeviceUtil
import com.daltavia.core.rtc.RtcService
import com.daltavia.core.uikit.component.showTextHintDialog
import app.analytics3.AnalysisSdk
import analytics.IdentityManager
import app.apm.ApmManager
import app.apm.TTLogInitializer
import app.apm.WssKickoutHandler
import app.auth3.AuthModule
import bootstrap.SdkBootstrap
import bus.SubscribeEvent
import check.KeyChecker
import cleanup.SessionCleaner
import app.clock.Clock
import compliance.ComplianceModule
import cyvanex.ConfigManager
import config.ConfigPreloader
import custom.CustomRuntime
import valbevia.ValbeViaProvider
import app.domain.DomainInitializer
import downloadconfig.DownloaderConfig
import downloader.DownloadManager
import engine.EngineRegistry
import env.AppHolder
import app.env.AppInfo
import app.env.ChannelUtil
import com.daltavia.core.common.kotlin_ext.launchCoroutine
import eventbus.AppEventBus
import app.eventbus.FlowEventBus
import eventbus.PrivacyAgreedEvent
import family.FamilyIdsHelper
import app.mining2.JhMiningBundle
import app.gameengine.GameEngineRegistry
import game.engine.view.GameEngineView
import app.config2.ChannelConfig
import app.auth.HttpClientManager
import imhelper.ImSdkHelper
import imsdk.ImSdk
import imsdk.ImSdkBuilder
import install.InstallEvent
import app.kit.AppContextUtils
import kit.Md5Helper
import logging.Logger2
import loginflow.LoginTaskRunner
import login.type.LoginType
import model.LogoutPostEvent
import app.model.TeenModeManager
import app.navigation.DefaultNavigator
import navigation.showDialog
import network.NetworkHelper
import daol.NotificationIconConfig
import observer.LoginStateMonitor
import app.model.OrderMemberBean
import pay.module.PayApiModule
import perf.PerfMonitor
import permission.PermissionManager
import preload.ResourcePreloader
import app.privacy.PrivacyManager
import push.PushManager
import report.ConfigReporter
import cufa.LoginMode
import risk.RiskLoginReporter
import app.risk.RiskTokenInterceptor
import app.ids.EchoModuleRoutes
import runtime.CommonRuntime
import schedule.postDelayed
import scheduler.TaskScheduler
import cyvinex.CyviNex
import sdk.SdkLoader
import sdkinit.ServicesBootstrap
import security.SecurityModule
import app.res.values.AppServices
import app.session2.MemberSession
import share.ShareManager
import shareclient.ShareClient
import storage.AppStorage
import task.JHUITask
import usage.UsageTimer
import usercache.UserCacheManager
import user.event.KickOutPolicy
import user.event.LoginInfo
import volume.LiveVolumeController
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import java.lang.ref.WeakReference
import java.util.HashSet

/**
 * Application-wide setup, split into stages: process start (onCreate), privacy consent
 * (onPrivacyAgreed), login and logout. Most steps run only in the main process; the rest run in
 * every process.
 */
class CydaNixApplication : BaseApplication() {

    override fun onCreate(ctx: Context) {
        Logger2.i(logTag, "onCreate ::");
        SdkBootstrap.initEarly()
        AppEventBus.register(this)
        DnsManager.configure(appContext) {}

        DnsManager.addListener {}

        DnsManager.setAuthListener {}

        val client = HttpClientManager.instance
        client.addInspector {}

        // 设置版本号
        AppInfo.setVersionName("cyrerex-3.1.101");
        AppInfo.setAppNameOverride("6850714c")

        if (AppContextUtils.isMainProcess(ctx)) {
            launchCoroutine(CyviNex.scope) {
            }

            installGameBundles(ctx)

            DomainInitializer.init(ctx)

            client.addNetworkDecorator(RiskTokenInterceptor());

            client.addAppDecorator(RiskTokenInterceptor())

            MediaSelectUtil.initialize(ctx);

            AnalysisSdk.initWithConfig(ctx) {}

            ConfigReporter.setup {}

            registerActivityCallbacks()

            initFileDownloader2()

            PermissionManager.init(ctx) {}

            // Remote config is set up here only when the network is up at start.
            if (NetworkHelper.isNetworkOk(ctx)) {
                ConfigManager.configure({}, { _, _ -> })
            }
        }

        // Runs in every process, after the main-process-only block.
        CommonInitializer.init(ctx)

        // The base class runs last, after this class's own setup.
        super.onCreate(ctx);
    }

    override fun onLogin(ctx: Context, uid: String, authId: String) {
        Logger2.i(logTag, "onLogin :: uid = $uid, authId = $authId");

        RtcService.initialize(application) {}

        // ktv初始化
        CopyrightedMusicHelper.init2(application) {}

        DnsManager.instance.config.userConfig.setUid(uid)

        // 主进程内操作
        if (AppContextUtils.isMainProcess(ctx)) {

            // The pre-host lookup is queued only while the scheduler is not yet ready.
            if (!TaskScheduler.isReady()) {
                TaskScheduler.launch {
                    getPreHostMi()
                }
            }

            PushManager.init(ctx);

            ApmManager.setUserId(uid)

            TTLogInitializer.checkUpload(ctx)

            AuthModule.initialize(ctx, null)

            AppServices.init(ctx);

            WssKickoutHandler.register()

            DranoLorModule.initRoutes(ctx)

            EchoModuleRoutes.warmUp(ctx)

            FamilyIdsHelper.setContext(ctx)

            PayApiModule.init(ctx) {}

            PushManager.setMessageListener {}

            PushManager.bindAlias(MemberSession.getAuthId())

            AnalysisSdk.setIdentity { setUserId(uid) }
            AnalysisSdk.getService(IdentityManager::class.java)?.login(uid)

            // When the network is down at login, this whole block is skipped and is not retried
            // here.
            if (NetworkHelper.isNetworkOk(ctx)) {
                MemberSession.instance.setAuthListener {}

                ConfigManager.init()
                ConfigPreloader.loadDefault()

                ResourcePreloader.init();

                CommonRuntime.init(ctx);

                CustomRuntime.init()

                val gameEngineView = EngineRegistry.findEngine(GameEngineView::class.java)
                gameEngineView?.attach(ctx)

                GameMeshModule.prepare()

                LoginTaskRunner.run()
            }

            LoginStateMonitor.addCallback {}
        }
    }

    override fun onPrivacyAgreed(ctx: Context) {
        // Consent setup runs at most once per process. The flag is set only after every step has
        // finished, so an exception part-way leaves it false and a later call starts again from
        // the top.
        if (sdkInitialized) {
            return
        }
        Logger2.i(logTag, "onPrivacyAgreed ::");

        // 隐私同意初始化sdk
        ValbeViaProvider.init()

        NotificationIconConfig.init(appContext) {}

        val config = ConfigManager.configuration.get() as AppConfiguration?
        val md5single = config?.tech_switch_config?.md5Single ?: 1
        Md5Helper.setUseCache(md5single != 0)

        // 初始化oaid
        DeviceUtil.getOaid(ctx) {}

        appContextRef?.get()?.let { AppHolder.attach(it) }

        // 启动 APM
        ApmManager.init(ctx)

        // 崩溃上报
        initCrash(ctx)

        PerfMonitor.init(ctx)

        // 安装回调
        val identifyService = AnalysisSdk.getService(IdentityManager::class.java)
        identifyService?.setInstallListener(InstallEvent())

        initAppAnalytics(appContextRef?.get());

        DnsManager.instance.setStatus(HttpClientManager.ClientType.FULL)

        postDelayed(500L) {
        }

        if (AppContextUtils.isMainProcess(ctx)) {

            ServicesBootstrap.init()

            Clock.setProvider {}

            DomainInitializer.refresh(ctx)

            TaskScheduler.launch {}

            RiskLoginReporter.init(application)

            ResourcePreloader.init(ctx) {}

            AnalysisSdk.init(ctx, null)

            SdkLoader.init(ctx) {}

            ComplianceModule.init(ctx) {}

            SecurityModule.init(ctx) {}

            initImSdk(ctx)

            postDelayed(2000L) {
            }

            ShareManager.init(application) {}
            ShareManager.setClient(ShareClient.create(appContext, "YOUR_APP_ID"))

            SVGAModule.initialize(application) {}

            // The id read from the device is stored straight back as the app's device id.
            DeviceIdUtil.setDeviceId(DeviceIdUtil.getDeviceId(application, 1))

            initBitmapWatcher(application)

            postDelayed(2000L) {
            }
        }
        sdkInitialized = true
    }

    override fun attachBaseContext(base: Application) {
        Logger2.i(logTag, "attachBaseContext ::");
        // Held weakly. Code that reads it through ?.get() silently does nothing if
        // attachBaseContext has not run yet or the reference has been cleared.
        appContextRef = WeakReference(base)
        launchCoroutine(GlobalScope, Dispatchers.aaamremzzjc()) {
        }
    }

    fun hasStoredId(id: Int): Boolean {
        // The id is looked up as its decimal string, so 42 is checked as "42".
        return KeyChecker.contains(LiveVolumeController.getVolumeController(), id.toString())
    }

    fun getPreHostMi(): String {
        // A null stored value is treated the same as blank. Only a non-blank stored host overrides
        // the host config.
        val preHost = AppStorage.instance().getString("pre_host_mi") ?: ""
        if (!preHost.isBlank()) {
            return preHost;
        }
        return ChannelConfig.hostConfig
            .getDomain(!EnvConfig.isTestServer)
    }

    fun handleDelayedKickOutEvent() {
        // Holds at most one kick-out; showing it clears the slot, so a second call does nothing.
        pendingKickOutEvent?.let { event ->
            Logger2.i(logTag, "handleDelayedKickOutEvent :: event = $event");
            instance.showKickOutDialog(event.time)
            pendingKickOutEvent = null
        }
    }

    companion object {
        /**
         * Created eagerly with the companion, and logTag is taken from its class name, so every
         * log line is tagged "CydaNixApplication".
         */
        val instance = CydaNixApplication()
        private val logTag = instance::class.java.simpleName;
        private var pendingKickOutEvent: KickOutPolicy? = null
        var checkedIds = HashSet<String>()
        private var kickOutDialogShowing = false;
        private var sdkInitialized = false;
        public var appContextRef: WeakReference<Application>? = null;
        private var loginTimestamp: Long = 0;
        private val checkDelayMs = 10000L
        private val retryIntervalMs = 10000L
    }

    fun registerActivityCallbacks() {
        // Needs attachBaseContext to have stored the application first; otherwise no callbacks are
        // registered.
        appContextRef?.get()?.registerActivityLifecycleCallbacks(
            object : Application.ActivityLifecycleCallbacks {
                override fun onActivityCreated(activity: Activity, bundle: Bundle?) {}
                override fun onActivityStarted(activity: Activity) {}
                override fun onActivityResumed(activity: Activity) {}
                override fun onActivityPaused(activity: Activity) {}
                override fun onActivityStopped(activity: Activity) {}
                override fun onActivitySaveInstanceState(activity: Activity, bundle: Bundle) {}
                override fun onActivityDestroyed(activity: Activity) {}
            })
    }

    fun initBitmapWatcher(application: Application) {
        val config =
            (ConfigManager.configuration.get() as AppConfiguration?)?.tt_ab_switch?.ab_swith_bitmap_watch
        // With no remote config the settings are left as they are, but the watcher is still
        // initialised below.
        if (config != null) {
            //如果远程配置的开关打开，判断当前版本的code_tag是否在AB实验的范围内，如果在，说明当前版本参与了AB实验，则要打开监控，否则关闭监控
            var switchOn = config.is_switch_on

            //判断当前的code_tag是否在范围内
            if (switchOn) {
                val codeTagRange = config.code_tag_range
                // The range must hold exactly a minimum and a maximum; any other size turns the
                // watcher off.
                if (codeTagRange.size == 2) {
                    val minCodeTag = codeTagRange[0]
                    val maxCodeTag = codeTagRange[1]
                    val currentCodeTag = "cyrerex-3.1.101"
                    // Strips a "cydanix-" prefix, then drops dots and underscores and parses what
                    // remains, so "cydanix-3.1.101" becomes 31101. Any tag that still holds a
                    // non-digit after this, or overflows an Int, becomes 0.
                    fun String.toIntVersion(): Int {
                        val s = this.replace("cydanix-", "")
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
        ActivityDrawableWatcher
            .init(application)
    }

    fun initImSdk(ctx: Context) {
        val configuration = ImSdkBuilder(
            ChannelConfig.getDomain(), ChannelUtil.channel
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

    fun initCrash(ctx: Context) {
        Logger2.i(logTag, "initCrash :: post start");
        Logger2.i(logTag, "initCrash :: running");
        CrashReporter.init(ctx)
    }

    fun initAppAnalytics(baseApp: Application?) {}

    fun initFileDownloader2() {
        Logger2.i(logTag, "initFileDownloader()")
        DownloadManager.instance(application)
            .setDownloadTask { JHUITask() }
            .init(DownloaderConfig.Creator(DownloaderConfig.Builder().setConnectTimeout(15000).setReadTimeout(15000)))
    }

    fun installGameBundles(context: Context) {
        // Both branches point at the same zip; only the version name and code differ between debug
        // and release.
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
        // Opening and closing the asset is the existence probe; any exception, not only a missing
        // file, counts as absent.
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
            // Marks bundle 900006 as skipped so its status is recorded even though it is not
            // installed.
            JhMiningBundle.updateStatus("900006", "SKIPPED")
        }
        GameEngine.installGameBundle(
            context,
            bundleList,
            "10",
            AppInfo.isDebugMode()
        ) {}
    }


    fun checkIdAsync(gameId: Int, callback: (Boolean) -> Unit) {
        LiveVolumeController.getVolumeController().setVolume(gameId.toString(), true) { success ->
            callback(success == true)
        }
    }

    override fun onLogout(ctx: Context) {
        Logger2.i(logTag, "onLogout");
        // Runs in every process; the cleanup below is limited to the main process.
        PrivacyManager.clearPrivacyDialogFlag()

        if (AppContextUtils.isMainProcess(ctx)) {

            TTLogInitializer.clear()

            DranoLorModule.logoutCleanup(ctx)

            WssKickoutHandler.unregister();

            PushManager.unbindAlias(MemberSession.getAuthId());

            DnsManager.clear()

            TaskScheduler.clear()

            AnalysisSdk.setIdentity {}
            AnalysisSdk.getService(IdentityManager::class.java)?.logout()

            AppStorage.userStorage().clear()

            EchoModuleRoutes.reset(ctx)

            AppDatabase.clear()

            DranoLorModule.deinitRtc("onLogout")

            GameEngineRegistry.clear()

            UserCacheManager.clear(ctx)

            AppEventBus.post(
                LogoutPostEvent(
                    0,
                    null,
                    false
                )
            )

            UsageTimer.reset()

            // Session, route and service state is cleared only after the logout event has been
            // posted, so handlers of that event still see the old session.
            MemberSession.clearSession()
            EchoModuleRoutes.clear()
            AppServices.clear()
            OrderMemberBean.reset()

            KeepsakeModule.clearCpGiftCaches()

            EngineRegistry.findEngine(GameEngineView::class.java)?.detach()

            SessionCleaner.clean()

        }
    }

    @SubscribeEvent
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

    @SubscribeEvent
    fun onLogoutEvent(event: KickOutPolicy) {
        Logger2.i(logTag, "onLogoutEvent :: event = $event");
        // Subscribers on the flow bus see the event before any logout cleanup runs.
        FlowEventBus.post(event)
        onLogout(appContext)

        TeenModeManager.resetState()

        // A plain logout navigates away at once; only a kick-out shows the dialog.
        if (!event.isKickOut) {
            DefaultNavigator.navigate {}
        } else {
            // 只有在主界面显示时才弹窗，否则缓存待处理
            if (AppInfo.isForeground()) {
                showKickOutDialog(event.time)
            } else {
                pendingKickOutEvent = event
            }
        }
    }

    @SubscribeEvent
    fun onPrivacyAgreedEvent(event: PrivacyAgreedEvent) {
        Logger2.i(logTag, "onPrivacyAgreedEvent :: event = $event");
        PrivacyManager.notifyPrivacyAgreed()
        onPrivacyAgreed(appContext)
    }

    /**
     * 显示被踢下线弹窗
     */
    fun showKickOutDialog(time: Long) {
        // The flag is set before the dialog is built, so any call made while one is showing
        // returns early.
        if (kickOutDialogShowing) {
            Logger2.w(logTag, "showKickOutDialog :: already showing");
            return
        }
        kickOutDialogShowing = true;

        Logger2.i(logTag, "showKickOutDialog :: show");
        DefaultNavigator.showDialog(showTextHintDialog(false, false) {})
    }
}
