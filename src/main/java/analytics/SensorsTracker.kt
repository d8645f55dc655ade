/*
 * Connects the app's analytics layer to the Sensors Data SDK: it starts the SDK, sends custom and
 * install events, registers global properties, handles login and logout, and optionally starts
 * Sensors Focus popups. A call to preInitialize can start the SDK disabled. A later initialize
 * then only re-enables it, using the sdkInitialized flag shared between the two. Each tracked
 * event first updates the shared dataStore (current title, refer page, refer event). validateEvent
 * then copies those values into the event's properties when they are missing. When multi-process
 * support is off, the public entry points return early outside the main process.
 */
package analytics

import android.content.Context

import com.sensorsdata.analytics.android.sdk.SAConfigOptions
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import com.sensorsdata.analytics.android.sdk.util.SensorsDataUtils
import com.sensorsdata.sf.core.SFConfigOptions
import com.sensorsdata.sf.core.SensorsFocusAPI
import com.sensorsdata.sf.ui.listener.PopupListener
import com.sensorsdata.sf.ui.view.SensorsFocusActionModel

import app.domain2.SensorsDomain

import app.analytics3.AnalysisSdk
import app.analytics3.buildSensorsServerUrl
import app.analytics3.logger

import app.common.option.CompatMode

import app.kit.isMainProcess

import app.util.isNullString
import app.env.AppInfo

import datastore.EventDataStore

import event.AnalyticsEvent

import installevent.InstallEvent

import org.json.JSONObject

class SensorsTracker : IdentityManager, sensors.SensorsService {

    // 初始化状态 : 0 未初始化, 1 成功, 2 失败
    private var initState = 0

    /**
     * Invoked with the current store by applyDataStore, and only when its track flag is true.
     */
    private var dataStoreInitializer: ((EventDataStore) -> Unit)? = null

    /**
     * Set only after initializeSensorsSdk reaches startWithConfigOptions with a usable server URL,
     * from either preInitialize or initialize; once true, initialize only re-enables the SDK
     * instead of starting it again.
     */
    private var sdkInitialized = false

    private val tag = SensorsTracker::class.java.simpleName

    /**
     * Page and refer state read by validateEvent; it is mutated in place through updateDataStore
     * and replaced by applyDataStore whenever a non-null store is passed.
     */
    override var dataStore = EventDataStore()
        private set

    /**
     * Re-reads AnalysisSdk.config on every access rather than caching it.
     */
    private val sdkConfig get() = AnalysisSdk.config

    /**
     * Runs the initializer on the current store object in place, then hands that same object to
     * applyDataStore, so the mutation has already happened even when applyDataStore returns early
     * for a non-main process.
     */
    override fun updateDataStore(track: Boolean, initializer: (EventDataStore) -> Unit) {
        val nDataStore = dataStore
        initializer(nDataStore)
        applyDataStore(track, nDataStore)
    }

    /**
     * Starts the SDK disabled (preInit = true); a null context only logs an error and leaves
     * sdkInitialized false, so a later initialize does the full start-up.
     */
    override fun preInitialize(context: Context?) {
        if (context != null) {
            logger.i(tag, "preInitialize :: ...")
            initializeSensorsSdk(context, true)
        } else {
            logger.e(tag, "preInitialize :: context is null")
        }
    }

    /**
     * The store is updated before the event is sent, so the event's own title already shapes the
     * refer values: with store title "A" and an AppPageView carrying $title "B", referPage becomes
     * "A", title becomes "B", and validateEvent then adds common_refer_page "A". Install events go
     * through trackInstallEvent, which skips validateEvent.
     */
    override fun track(event: AnalyticsEvent?) {
        val sdk = AnalysisSdk
        val config = sdk.config

        if (!config.isMultiProcessEnabled) {
            if (!sdk.appContext.isMainProcess()) {
                logger.i(tag, "track :: multi-process is disabled, skip non-main process")
                return
            }
        }

        if (event != null) {
            trackWithDataStore(event)
            if (event is InstallEvent) {
                trackInstallEvent(event)
            } else {
                trackCommonEvent(event)
            }
        } else {
            logger.e(tag, "TRACK_SENSORS :: event is null or not valid, name = ${event?.name}")
        }
    }

    /**
     * Super properties are attached by the SDK to events tracked afterwards; code_tag and channel
     * are added only when they are not null strings, while daltavia_user_type is always put.
     */
    override fun setGlobalProperties() {
        val sdk = AnalysisSdk
        val config = sdk.config

        if (!config.isMultiProcessEnabled) {
            if (!sdk.appContext.isMainProcess()) {
                logger.i(tag, "setGlobalProperties :: multi-process is disabled, skip non-main process")
                return
            }
        }

        val props = JSONObject().apply {
            config.codeTag.let { if (!it.isNullString) put("code_tag", it) }
            config.channel.let { if (!it.isNullString) put("channel", it) }
            put("daltavia_user_type", config.userType)
        }
        SensorsDataAPI.sharedInstance().registerSuperProperties(props)
    }

    /**
     * Returns an empty string instead of null when the SDK has no distinct ID.
     */
    override fun getDistinctId(): String {
        val id = SensorsDataAPI.sharedInstance().distinctId
        return id ?: ""
    }

    override fun setServerUrl(url: String) {
        SensorsDataAPI.sharedInstance().setServerUrl(url)
    }

    /**
     * Any non-null context sets initState to 1 and returns true, even in compat mode where the SDK
     * is never started; a null context sets 2 and returns false, while the multi-process early
     * return leaves initState unchanged.
     */
    override fun initialize(context: Context?): Boolean {
        logger.i(tag, "initialize()")

        val sdk = AnalysisSdk
        val config = sdk.config

        if (!config.isMultiProcessEnabled) {
            if (!context.isMainProcess()) {
                logger.v(tag, "initialize :: multi-process is disabled, skip non-main process")
                return false
            }
        }

        if (context != null) {
            if (config.mode == CompatMode.FULL) {

                logger.i(tag, "initialize :: running in full mode")

                // If preInitialize already started the SDK disabled, only enable it here;
                // otherwise, including when preInitialize stopped on an invalid URL, run the full
                // start-up now.
                if (!sdkInitialized) {
                    initializeSensorsSdk(context, false)
                } else {
                    SensorsDataAPI.enableSDK()
                }

                // 【神策甄选】初始化
                if (config.isSensorsFocusEnabled) {
                    initializeSensorsFocus(context)
                }
            } else {
                logger.i(tag, "initialize :: running is compat mode, skip sensors init")
            }
            initState = 1
            return true
        } else {
            logger.e(tag, "initialize :: failed : context is null")
            initState = 2
        }
        return false
    }

    /**
     * 初始化神策埋点
     */
    fun initializeSensorsSdk(context: Context, preInit: Boolean): Boolean {
        val domainManager = SensorsDomain
        // The dynamic domain from SensorsDomain wins when it is not a null string; otherwise the
        // URL is built from the integration config, and an unusable result returns false with
        // sdkInitialized unchanged.
        val serverUrl = if (!domainManager.getDomain().isNullString) domainManager.getDomain() else {
            // 获取神策数据收集地址 : 使用动态域名和集成配置的默认域名配置
            buildSensorsServerUrl(AnalysisSdk.config)
        }
        if (serverUrl != null && !serverUrl.isNullString) {
            logger.i(tag, "initializeSensorsSdk :: CONFIG : server_url = $serverUrl")

            // JS交互
            val isH5Enabled = sdkConfig.isH5Enabled
            if (isH5Enabled) {
                logger.i(tag, "initializeSensorsSdk :: CONFIG : enabled H5")
            }

            // 日志
            val isDebug = sdkConfig.isDebugLogEnabled
            if (isDebug) {
                logger.i(tag, "initializeSensorsSdk :: CONFIG : enabled log")
            }

            // Both are turned off before startWithConfigOptions so they already apply when the SDK
            // starts.
            SensorsDataUtils.enableOAID(false)
            SensorsDataUtils.enableAndroidId(false)

            // 基础参数配置
            val options = SAConfigOptions(serverUrl)
                .enableJavaScriptBridge(isH5Enabled)
                .enableLog(isDebug)

            // 全埋点 : AppStart/AppEnd/AppClick/AppViewScreen
            val autoTrackOptions = 15

            if (sdkConfig.isAutoEventEnabled) {
                logger.i(
                    tag, "initializeSensorsSdk :: CONFIG : enabled auto event [APP_CLICK, " +
                            "APP_START, APP_END, APP_VIEW_SCREEN]"
                )
                options.setAutoTrackEventType(autoTrackOptions)
            }

            // 崩溃 : JavaCrash
            // 开启 : Crash上报全埋点配置
            if (sdkConfig.isCrashTrackEnabled) {
                options.enableTrackAppCrash()

                logger.i(tag, "initializeSensorsSdk :: CONFIG : enabled crash track")
            }

            // 补丁版本标识
            if (sdkConfig.isPatchVersion) {
                // Neither this flag nor customAppVersion below is passed to the options; both only
                // produce a log line.
                logger.i(tag, "initializeSensorsSdk :: CONFIG : current version is Patch")
            }

            // 自定义版本
            val version = sdkConfig.customAppVersion
            if (!version.isNullOrBlank()) {
                logger.i(tag, "initializeSensorsSdk :: CONFIG : use custom app version = $version")
            }

            // The enable or disable switch comes before startWithConfigOptions so the SDK starts
            // in the intended state; a pre-initialized SDK is turned on later by initialize.
            if (preInit) {
                // 预初始化时关闭SDK
                SensorsDataAPI.disableSDK()
            } else {
                SensorsDataAPI.enableSDK()
            }
            SensorsDataAPI.startWithConfigOptions(context, options)

            // 主动埋点
            SensorsDataAPI.sharedInstance().trackFragmentAppViewScreen()

            // 全局属性
            setGlobalProperties()

            // 登录
            login(sdkConfig.memberId)

            logger.v(tag, "initializeSensorsSdk :: distinctId = ${getDistinctId()}")

            // Set for both pre-init and full runs, so initialize never calls
            // startWithConfigOptions a second time.
            sdkInitialized = true

            return true
        } else {
            logger.e(tag, "initializeSensorsSdk :: server url is invalid")
        }
        return false
    }

    /**
     * A null-string ID, such as an empty memberId during start-up, skips the SDK login call.
     */
    override fun login(id: String?) {
        if (!id.isNullString) {
            SensorsDataAPI.sharedInstance().login(id)
            logger.i(tag, "login :: login success, member id = $id")
        } else {
            logger.i(tag, "login :: login skipped, member id is empty")
        }
    }

    override fun logout() {
        logger.i(tag, "logout :: loginout")
        SensorsDataAPI.sharedInstance().logout()
    }

    /**
     * 【神策甄选】初始化
     */
    fun initializeSensorsFocus(context: Context) {
        logger.i(tag, "initializeSensorsFocus()")

        // Uses config.serverUrl directly, not the dynamic domain or built URL chosen in
        // initializeSensorsSdk.
        val serverUrl = AnalysisSdk.config.serverUrl

        if (!serverUrl.isNullString) {
            logger.i(tag, "initializeSensorsFocus :: server url = $serverUrl")

            val mOpt = SFConfigOptions(serverUrl).setPopupListener(object : PopupListener {
                // Every popup callback ends in dismissPopup, which just returns null.
                override fun onPopupClose(planId: String?) {
                    logger.i(
                        tag, "onPopupClose" +
                                "(planId = $planId)"
                    )
                    dismissPopup()
                }

                override fun onPopupLoadSuccess(planId: String?) {
                    logger.i(
                        tag, "onPopupLoadSuccess" +
                                "(planId = $planId)"
                    )
                    dismissPopup()
                }

                override fun onPopupLoadFailed(planId: String?, errorCode: Int, errorMessage: String?) {
                    logger.i(
                        tag, "onPopupLoadFailed" +
                                "(planId = $planId, errorCode = $errorCode, errorMessage = $errorMessage)"
                    )
                    dismissPopup()
                }

                override fun onPopupClick(planId: String?, actionModel: SensorsFocusActionModel?) {

                    logger.i(
                        tag, "onPopupClick" +
                                "(planId = $planId, actionModel = [name=${actionModel?.name}, value=${actionModel?.getExtra().toString()}])"
                    )

                    // Only these four actions call dismissPopup; any other model, including null,
                    // falls through to Unit.
                    when (actionModel) {
                        // 打开一个新页面
                        SensorsFocusActionModel.OPEN_LINK,

                        // 关闭当前界面
                        SensorsFocusActionModel.CLOSE,

                        // 复制内容
                        SensorsFocusActionModel.COPY,

                        // 其他动作
                        SensorsFocusActionModel.CUSTOMIZE -> {
                            dismissPopup()
                        }
                        else -> Unit
                    }
                }
            })

            SensorsFocusAPI.startWithConfigOptions(context, mOpt)
        } else {
            logger.i(tag, "initializeSensorsFocus :: server url is empty")
        }
    }

    // 弹窗回调处理，当前返回空
    private fun dismissPopup(): AppInfo? = null

    /**
     * validateEvent runs before logging and sending, so both the log and the tracked properties
     * include the keys it added; a null or blank name sends nothing.
     */
    fun trackCommonEvent(event: AnalyticsEvent) {
        val name = event.name
        if (!name.isNullOrBlank()) {
            validateEvent(event)
            if (sdkConfig.isEventLogEnabled) {
                logger.i(tag, "TRACK_SENSORS :: event = ${event.name}, props = ${event.properties}")
            }
            SensorsDataAPI.sharedInstance().track(name, event.properties)
        } else {
            logger.w(tag, "trackCommonEvent :: event is empty")
        }
    }

    /**
     * Only a channel property is sent with trackInstallation; the event's own properties are not
     * passed and validateEvent is not applied.
     */
    fun trackInstallEvent(event: InstallEvent) {
        // 激活事件埋点
        if (!event.name.isNullString) {
            val props = JSONObject().apply {
                // 渠道参数
                put("channel", sdkConfig.channel)
            }
            if (sdkConfig.isEventLogEnabled) {
                logger.i(tag, "TRACK_SENSORS :: event = AppInstall(内置事件：App激活), props = $props")
            }
            SensorsDataAPI.sharedInstance().trackInstallation(event.name, props)
        } else {
            logger.logWithFlag(tag, "trackInstallEvent :: event name is null", true)
        }
    }

    /**
     * A null store keeps the current one, and the track flag alone decides whether
     * dataStoreInitializer runs; the log text names updateDataStore.
     */
    override fun applyDataStore(track: Boolean, store: EventDataStore?) {

        val sdk = AnalysisSdk
        val config = sdk.config

        if (!config.isMultiProcessEnabled) {
            if (!sdk.appContext.isMainProcess()) {
                logger.i(tag, "updateDataStore :: multi-process is disabled, skip non-main process")
                return
            }
        }

        if (store != null) {
            dataStore = store
        }
        if (track) {
            dataStoreInitializer?.invoke(dataStore)
        }
    }

    /**
     * A pre-event with a non-blank name becomes the refer event, and because this runs before
     * validateEvent, that same event gets its own name as common_refer_event when the key is
     * absent. The title shifts only for AppPageView and common_popup_expose with isNeedUpdateTitle
     * set and a non-blank $title.
     */
    fun trackWithDataStore(event: AnalyticsEvent) {
        updateDataStore {
            // 记录当前事件和页面
            val current = event.name
            val preEvent = event.isPreEvent
            if (preEvent && !current.isNullOrBlank()) {
                it.referEvent = current
            }
            event.properties.optString("\$title").let { title ->
                if (!title.isNullOrBlank() && event.isNeedUpdateTitle &&
                    (event.name == "AppPageView" || event.name == "common_popup_expose")
                ) {
                    // The old title must be saved as referPage before it is overwritten, otherwise
                    // the previous page would be lost.
                    it.referPage = it.title
                    it.title = title
                }
            }
        }
    }

    /**
     * Each key is added only when absent, so values the caller already set always win, and store
     * values that are null strings are never copied.
     */
    fun validateEvent(event: AnalyticsEvent) {

        // 添加是否首次触发
        // 参数存在(不覆盖) : 是否首次触发
        // 属性key : $is_first_time
        // 属性类型 : boolean
        if (!event.properties.has("\$is_first_time")) {
            logger.v(tag, "validateEvent :: event = ${event.name} : is_first_time(true)")
            event.put("\$is_first_time", true)
        }

        // 属性缺失添加页面Title
        val title = dataStore.title
        if (!event.properties.has("\$title") && !title.isNullString) {
            logger.v(tag, "validateEvent :: event = ${event.name} : add title($title)")
            event.put("\$title", dataStore.title)
        }

        // 属性缺失添加refer_page
        val referPage = dataStore.referPage
        if (!event.properties.has("common_refer_page") && !referPage.isNullString) {
            logger.v(tag, "validateEvent :: event = ${event.name} : add refer title($referPage)")
            event.put("common_refer_page", referPage)
        }
        val referEvent = dataStore.referEvent
        if (!event.properties.has("common_refer_event") && !referEvent.isNullString) {
            logger.v(tag, "validateEvent :: event = ${event.name} : add refer event($referEvent))")
            event.put("common_refer_event", referEvent)
        }
    }
}
