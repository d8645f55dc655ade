/*
 * Keeps one process-wide analytics setup: a mutable SdkConfig and a fixed array of three tracker
 * services that each call fans out to in array order. A config passes through applyConfig into
 * updateConfig, which stores it, detaches every service and logs identity services in with
 * memberId. initialize and setup then hand the weakly held app context to each service's
 * initialize or attach.
 */
package app.analytics3

import android.content.Context
import analytics.IdentityManager
import analytics.SensorsTracker
import app.common.option.CompatMode
import app.common.option.EncryptionType
import game.logging.Logger
import tracker.AnalyticsTracker
import tracker.DefaultTracker
import recommend.RecommendContextImpl
import java.lang.ref.WeakReference

/**
 * 埋点模块
 * 1. 应用单例
 * 2. 调用顺序
 *  1. configure() 配置客户信息
 *  2. initialize() 初始化
 *  3. setup()
 * 3. services是各埋点模块的运行载体, 固化执行流程
 */
object AnalysisSdk {
    val TAG = AnalysisSdk::class.java.simpleName
    val logger = Logger.create("base-analysis") //日志模块

    // 客户配置
    var config: SdkConfig = SdkConfig()

    // 埋点运行
    private val services: Array<AnalyticsTracker> = arrayOf(
        SensorsTracker(),
        RecommendContextImpl(),
        DefaultTracker()
    )

    // 配置方法
    @JvmStatic
    fun configure(init: (SdkConfig) -> Unit) {
        // Edits the current config in place, so services see no detach or login until applyConfig
        // or updateConfig runs.
        init(config)
    }

    // 获取埋点模块
    @JvmStatic
    /** Hands [event] to every service. */
    fun track(event: event.AnalyticsEvent?) = services.forEach { it.track(event) }

    /**
     * Returns the first service in array order whose class is the requested type or a subtype, and
     * null when none match.
     */
    fun <T : AnalyticsTracker> getService(service: Class<T>): T? {
        for (s in services) {
            if (service.isAssignableFrom(s.javaClass)) {
                @Suppress("UNCHECKED_CAST")
                return s as? T
            }
        }
        return null
    }

    // 获取身份模块
    @JvmStatic
    fun getIdentityManager(): IdentityManager {
        // Throws a NullPointerException when no service implements IdentityManager.
        return getService(IdentityManager::class.java)!!
    }

    // 初始化
    @JvmStatic
    fun initialize(context: Context, config: SdkConfig) {
        logger.i(TAG, "initialize()")

        // Only a weak reference is kept, so the Context that services receive becomes null once it
        // is garbage-collected.
        appContext = WeakReference(context)

        //update config
        applyConfig(config)
        //initialize
        services.forEach { it.initialize(getAppContext()) }
    }

    // 埋点生效
    @JvmStatic
    fun setup(context: Context, config: SdkConfig) {
        // Same path as initialize, but services are attached instead of initialized.
        appContext = WeakReference(context)

        //update config
        applyConfig(config)
        //attach
        services.forEach { it.attach(getAppContext()) }
    }


    @JvmStatic
    fun applyConfig(config: SdkConfig?) {
        // A null config is only logged: the previous config stays and no service is detached.
        if (config != null) {
            logger.i(TAG, "setConfig()")
            updateConfig(config)
        } else {
            logger.e(TAG, "setConfig :: config is null")
        }
    }

    internal var appContext: WeakReference<Context>? = null
    fun getAppContext(): Context? = appContext?.get()

    // sdk 快速生效
    fun initWithConfig(context: Context, init: (SdkConfig) -> Unit) {
        // setup then passes this same object back, so updateConfig reassigns it to itself but
        // still detaches and logs in.
        init(config)
        setup(context, config)
    }


    //set config
    fun updateConfig(value: SdkConfig) {
        // Assigned before the loop so the login below reads the new memberId, which may be null.
        config = value

        //reload
        services.forEach {
            it.detach()

            //identity set
            if (it is IdentityManager) {
                it.login(config.memberId)
            }
        }
    }


    /**
     * Mutable data class whose getters below only re-read constructor fields, so changing a var
     * changes its alias too.
     */
    data class SdkConfig(
        var debug: Boolean = false,
        var sensorsProdUrl: String? = null,
        var sensorsTestUrl: String? = null,
        var sensorsSfProdUrl: String? = null,

        var enableH5: Boolean = true,
        var enableAutoTrack: Boolean = false,
        var enableCrashTrack: Boolean = false,
        var enableEventLog: Boolean = false,
        var enableFocus: Boolean = false,
        var sensorsMultiProcess: Boolean = false,
        var sensorsSdkMode: CompatMode = CompatMode.COMPAT,

        var appVersion: String? = null,
        var isPatch: Boolean = false,
        var userType: Int = 0,
        var memberId: String? = null,
        var channelid: String? = null,

        var codeTag: String? = null,
        var umengKey: String? = null,
        var recommendApiUrl: String? = "https://logs.tracking.example",
        var recommendEncryptMode: EncryptionType = EncryptionType.AES,
        var recommendApp: Int = 0,
        var recommendDeviceType: String = "Android",
        var dataApiUrl: String = "https://data.tracking.example",
        var behaviorBaseUrl: String? = null,
        var behaviorMemberId: String? = null,
        var behaviorMemberSex: Int? = null,
        /** The recommendation id the behaviour events carry. */
        var recomId: String? = null
    ) {
        /** The behaviour report's server, member sex and app version. */
        val baseUrl get() = behaviorBaseUrl
        val memberSex get() = behaviorMemberSex
        val apiAppVersion get() = appVersion
        val isMultiProcessEnabled get() = sensorsMultiProcess
        val mode get() = sensorsSdkMode
        val isSensorsFocusEnabled get() = enableFocus
        val isH5Enabled get() = enableH5
        /**
         * debug backs both isDebugLogEnabled and isTestFlag, and it makes currentSensorsUrl pick
         * the test url.
         */
        val isDebugLogEnabled get() = debug
        val isAutoEventEnabled get() = enableAutoTrack
        val isCrashTrackEnabled get() = enableCrashTrack
        val isEventLogEnabled get() = enableEventLog
        val isPatchVersion get() = isPatch
        val customAppVersion get() = appVersion
        val channel get() = channelid
        val isTestFlag get() = debug
        /** The Sensors Focus (popup) server. */
        val serverUrl get() = sensorsSfProdUrl
        /** The recommend service's address and encryption. */
        val url get() = recommendApiUrl
        val encryptType get() = recommendEncryptMode
    }
}
