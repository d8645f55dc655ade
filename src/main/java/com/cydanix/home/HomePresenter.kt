/*
 * Runs the home screen's background work for MainFragmentView: it starts and keeps up the
 * WebSocket client, reports the APM user id, sends several one-off network requests and builds tab
 * bar state for the view. checkWssState calls initWssClient when WssClient has not started.
 * initWssClient gets auth through DnsManager.resolveAsync, builds a WssConfig from remote module
 * config, and starts the client with a listener that copies connection state into WssStateService.
 * The tab methods read entries from the lazily built tabState, copy or change them, and pass them
 * to view.updateTab or view.addTabs. The only mutable field is lastAuthFailTime, which the failure
 * listener uses to limit how often auth is refreshed.
 */
package com.cydanix.home

import analytics.Analytics
import android.content.Context
import android.graphics.Color
import retrofit2.Call
import retrofit2.Callback
import app.apm.ApmManager
import cyvanex.ConfigManager
import badge.MessageSyncQueue
import app.badge.PageRequest
import com.bumptech.glide.load.engine.DiskCacheStrategy
import app.config2.ChannelConfig
import chat.ui.MessagesLoadedCallback
import chat.ui.SyncResultCallback
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.daltavia.base.common.utils.DeviceIdUtil
import com.cydanix.BuildConfig
import com.daltavia.base.location.model.LocationModel
import com.daltavia.base.network.legacy.bean.ResponseWrapper
import com.daltavia.core.wss.bean.WssConfig
import com.daltavia.core.wss.bean.WssRecordConfig
import app.echo.api.EchoApi
import app.env.AppInfo
import httpcall.enqueueResult
import app.auth.HttpClientManager
import app.httpdns.DnsManager
import dwme.LocationApi
import logging.Logger2
import app.moment.api.PeopleRecommendApi
import okhttp3.Response
import prefs.PrefsHolder
import recommend.RecommendSwitchApi
import router.Router
import router.withParam
import app.service.ServiceManager
import app.session2.MemberSession
import tabprovider.TabProvider
import app.tabs.MainTabs
import app.navigation.TabsBase
import app.util.isNullString
import wss.WebSocketState
import wss.WssStateService
import wss.client.WssClient
import wssclient.WssListener
import logging.xlog.Logger

/**
 * @param view fragment view
 */
class HomePresenter(val view: MainFragmentView) {

    private val TAG: String = HomePresenter::class.java.simpleName
    /**
     * updateUnreadBadge casts this to TabsBase, so any replacement provider must also extend
     * TabsBase or that cast throws.
     */
    val tabState: TabProvider by lazy { MainTabs() }
    /**
     * Epoch millis of the last auth-triggered reconnect. Starting at 0 means the first auth
     * failure always passes the 10-second gate.
     */
    private var lastAuthFailTime: Long = 0L


    /**
     * wss状态上报
     */
    private fun trackWssState(state: String, baseUrl: String? = null, message: String? = null) {
        // The event path is built from the state, so "init_wss_start" is tracked as
        // "/core/wss/state/init_wss_start". base_url is always sent, as an empty string when null.
        // message is added only when isNullString rejects it as empty.
        Analytics.getInstance().track("/core/wss/state/$state") {
            put("base_url", baseUrl ?: "")
            if (!isNullString(message)) {
                put("message", message ?: "")
            }
        }
    }

    /**
     * 连接wss
     */
    fun checkWssState() {
        //检查wss，初始化或者复位
        Logger2.debug(TAG, "checkWssState :: ")
        if (!WssClient.started) {
            Logger2.debug(TAG, "checkWssState :: init socket")
            logInfo(TAG, "checkWssState::EventManager.post(EventWssInit()")
            initWssClient()
        }
        // This is a second if, not an else branch: whenever the client counts as started, whether
        // just now or earlier, a socket not in state one is recreated.
        if (WssClient.started) {
            if (!WssClient.isWssStateOne()) {
                Logger2.debug(TAG, "checkWssState :: recreate socket")
                logInfo(TAG, "checkWssState::recreateSocket()")
                WssClient.recreateSocket(AppInfo.requireContext(), "checkWssState")
            }
        }
    }

    /**
     * 上报当前用户id，未登录时上报空字符串
     */
    fun updateApmUserId() {
        // A missing storage or member gives an empty string, so a logged-out session clears the
        // APM user id.
        val id = MemberSession.getStorage()?.getMember()?.id ?: ""
        ApmManager.updateUserId(id)
    }

    private fun getDefaultWssUrl(): String {
        return ChannelConfig.getWssConfig().getUrl(AppInfo.isTestEnv())
    }

    /**
     * 获取wss地址
     */
    private fun getWssUrl(): String {
        // Publish builds always use the channel default. Other builds use the "pre_host_mi_wss"
        // preference when it is set and non-empty, and fall back to the default otherwise.
        if (BuildConfig.IS_PUBLISH) {
            return getDefaultWssUrl()
        }
        val wssUrl = PrefsHolder.getInstance().getString("pre_host_mi_wss")
        return if (wssUrl.isNullOrEmpty()) getDefaultWssUrl() else wssUrl
    }

    /**
     * 获取备用wss地址列表
     */
    private fun getWssUrlList(): List<String>? {
        // Returns the wss_urls of the entry whose app_id equals this app's package name. It
        // returns null when the config, its URL list or a matching entry is missing. The returns
        // inside apply exit getWssUrlList itself.
        val appId = AppInfo.requireContext().packageName
        ConfigManager.getModuleConfigLive().get()?.apply {
            if (wss_remote_setting?.wss_url_list == null) {
                return null
            }

            wss_remote_setting?.wss_url_list?.find { it.app_id == appId }?.let {
                return it.wss_urls
            }
        }
        return null
    }

    /**
     * 初始化wss
     */
    private fun initWssClient() {
        // Returns early only when the client has started and has a URL. A started client with an
        // empty wssUrl goes through setup again.
        if (WssClient.started && !isNullString(WssClient.config.wssUrl)) {
            return
        }
        Logger2.debug(TAG, "initWssClient :: init wss start")
        trackWssState("init_wss_start")
        // The rest of setup runs inside this callback. The value passed in becomes the
        // connection's auth.
        DnsManager.resolveAsync {
            val wssUrl = getWssUrl()
            Logger2.debug(TAG, "initWssClient :: after get token url:$wssUrl")
            val auth = it
            trackWssState(
                "init_wss_after_token",
                wssUrl,
                "auth is empty:${isNullString(auth)},enableStartService:${
                    ConfigManager.getModuleConfigLive().get()?.tt_enable_list?.enableStartService
                },enable"
            )
            val config = WssConfig()
            config.wssUrl = wssUrl
            config.wssUrls = getWssUrlList()
            config.auth = auth
            config.uid = MemberSession.getStorage().getMember().id
            config.memberId = MemberSession.getStorage().getMember().member_id
            config.bk = 2
            config.codeTag = "cyrerex-3.1.101"
            config.deviceId = DeviceIdUtil.getDeviceId()
            config.apiKey = "YOUR_API_KEY"
            // The sensor is enabled only when wss_sensor_switch is exactly 1. A missing config
            // gives false.
            config.isEnableSensor =
                ConfigManager.getModuleConfigLive().get()?.wss_sensor_switch == 1
            config.isEnableNewQueue = ConfigManager.getModuleConfigLive().get()
                ?.tt_enable_list?.enableNewWssMessageQueue ?: false
            // The fields are copied one by one. If ab_wss_record is absent, a WssRecordConfig with
            // all-null fields is still attached.
            val abWssRecord = ConfigManager.getModuleConfigLive().get()?.tt_ab_switch?.ab_wss_record
            config.ab_wss_record =
                WssRecordConfig().apply {
                    this.is_switch_on = abWssRecord?.is_switch_on
                    this.report_interval = abWssRecord?.report_interval
                    this.record_keep_time = abWssRecord?.record_keep_time
                    this.last_id_number_array = abWssRecord?.last_id_number_array
                }

            // Defaults when config is missing: the message receiver is on unless use_msg_receiver
            // is set to something other than 1, start service is true, and room id check and room
            // op retry are false.
            config.isEnableMsgReceiver =
                (ConfigManager.getModuleConfigLive().get()?.wss_remote_setting?.use_msg_receiver ?: 1) == 1
            config.isEnableWssStateShow = !BuildConfig.IS_PUBLISH
            config.isEnableStartService =
                ConfigManager.getModuleConfigLive().get()?.tt_enable_list?.enableStartService ?: true
            config.isEnableWssRoomIdCheck =
                ConfigManager.getModuleConfigLive().get()?.tt_enable_list?.enableWssRoomIdCheck
                    ?: false
            config.isEnableWssRoomOpRetry =
                ConfigManager.getModuleConfigLive().get()?.tt_enable_list?.enableWssRoomOpRetry
                    ?: false
            // Each listener callback pushes its WebSocketState to WssStateService so other code
            // can observe the connection.
            WssClient.start(AppInfo.requireContext(), MemberSession.getUid(), config,
                object : WssListener {
                    override fun onOpen() {
                        WssStateService.update(WebSocketState.Open)
                        Logger2.debug(TAG, "WssClient open ::")
                    }

                    override fun onReconnect(times: Int) {
                        WssStateService.update(WebSocketState.Opening)
                        Logger2.debug(TAG, "WssClient onReconnect ::$times")
                        // Only every sixth attempt (6, 12, 18 and so on) checks the exception quit
                        // switch. When the switch is on, the user is routed to force quit with a
                        // reason such as "onReconnect_12_times". Other attempts only update the
                        // state.
                        if (times > 0 && times % 6 == 0) {
                            val liveException =
                                ConfigManager.getModuleConfigLive().get()?.live_exception_config
                            if (liveException?.exception_quit_switch_android == true) {
                                Router.build("/force/quit/room").withParam(
                                    "reason",
                                    "onReconnect_${times}_times"
                                ).navigate()
                            }
                        }
                    }

                    override fun onClose(code: Int, reason: String) {
                        WssStateService.update(WebSocketState.Closed)
                        Logger2.debug(TAG, "WssClient onClose ::")
                    }

                    override fun onFail(response: Response?, t: Throwable) {
                        val heades = response?.headers
                        val authError = response?.header("auth_error")
                        Logger2.debug(
                            TAG,
                            "WssClient onFail :: response?.heades:$heades, authError:$authError"
                        )
                        // Refreshes auth only when the response has a non-empty auth_error header
                        // and more than 10,000 ms have passed since the last refresh. For example,
                        // failures at 0 s, 4 s and 12 s refresh at 0 s and 12 s only. The
                        // timestamp is set when the resolve is scheduled, so failures during the
                        // resolve are skipped. Failures without the header are only logged.
                        if (!authError.isNullOrEmpty() && System.currentTimeMillis() - lastAuthFailTime > 10 * 1000) {
                            DnsManager.resolveAsync {
                                // The new auth is written into the live config before the socket
                                // is recreated, so the new socket uses it.
                                WssClient.config.auth = it
                                WssClient.recreateSocket(
                                    AppInfo.requireContext(),
                                    "refreshTokenOnMain"
                                )
                            }
                            lastAuthFailTime = System.currentTimeMillis()
                        }
                    }
                })
        }
    }

    fun requestPretendMatch(){
        val member = MemberSession.getStorage().getMember()
        // member?.id may be null, and it is passed as is. The success callback does nothing, so
        // only the request itself has an effect.
        HttpClientManager.getApi(EchoApi::class.java)
            .pretendMatching(member?.id).enqueueResult {
                onSuccess { _, _ ->

                }
            }
    }

    fun fetchRecommendChat() {
        HttpClientManager.getApi(PeopleRecommendApi::class.java)
            .getUnreadChatCount()
            .enqueueResult {
                // The dialog appears only when a body arrives and its show_alert is true.
                // Completion and errors change nothing.
                onSuccess { _, chatBean ->
                    chatBean?.takeIf { it.show_alert }?.let {
                        view.showRecommendChatUnReadTooMoreDialog()
                    }
                }
                onComplete { _, _ ->

                }
                onError { _, _ ->

                }
            }
    }

    fun updateUnreadBadge(count: Int) {
        val msgTabId = (tabState as TabsBase).msgTabId()
        // If no tab carries the message tab id, the badge is silently not updated.
        val selectedTab = tabState.getTabs().find { it.id == msgTabId }
        selectedTab?.let {
            // The badge goes on the chat tab. For example, 150 shows "⋯" and 5 shows
            // "5". A count of 0 hides the badge.
            view.updateTab(it.id, it.copy(showBadge = count > 0, badge = if (count > 99) "⋯" else "$count"))
        }
    }

    fun updateHomeTabBadge(showBadge:Boolean){
        // Only showBadge changes; copy keeps every other field of the home tab.
        val homeId = tabState.getHomeTabId()
        tabState.getTabs().find { it.id == homeId }?.let {
            view.updateTab(it.id,it.copy(showBadge = showBadge))
        }
    }

    fun applyTabBarIcons(context: Context) {
        val configuration = ConfigManager.getModuleConfigLive().get()
        val switchV2 = configuration?.tabbar_icon_switch_v2
        val shouldChangeTab =
            switchV2?.apps?.find { it.app_id == AppInfo.requireContext().packageName }
        // Seconds, to match start_time and end_time. Both bounds are exclusive: with start 1000
        // and end 2000, now = 1000 or 2000 leaves the default icons.
        val currentTime = System.currentTimeMillis() / 1000
        var tabBars = tabState.getTabs().toMutableList()
        if (shouldChangeTab != null && currentTime > shouldChangeTab.start_time && currentTime < shouldChangeTab.end_time) {
            // toMutableList copies the list but not its elements, so these assignments change the
            // same tab objects that getTabs returned. Tabs with no matching tab_unique_tag keep
            // their values.
            tabBars.forEach { tabBar ->
                shouldChangeTab.tab_bar_icons?.find { it.tab_unique_tag == tabBar.tab_unique_tag }
                    ?.let {
                        tabBar.iconUrl = it.normal_icon_url
                        tabBar.iconSelectedUrl = it.selected_icon_url
                        // Preloads both icons into Glide's disk cache at low priority ahead of
                        // display.
                        loadIcon(tabBar.iconUrl)
                        loadIcon(tabBar.iconSelectedUrl)
                        tabBar.iconPadding = it.icon_padding_dp ?: 0
                        //设置文字颜色
                        if (!isNullString(it.normal_text_color)) {
                            tabBar.textColor = Color.parseColor(it.normal_text_color)
                        }
                        if (!isNullString(it.selected_text_color)) {
                            tabBar.textColorSelected = Color.parseColor(it.selected_text_color)
                        }
                    }
            }
        }

        // Runs whether or not the campaign applies, so outside the time window the tabs are added
        // unchanged.
        view.addTabs(tabBars)
    }

    fun sendRequest(messagesCallback: MessagesLoadedCallback? = null, syncCallback: SyncResultCallback? = null) {
        // Always asks for page "0" with an empty second argument. Both callbacks are optional and
        // are passed to the queue as they are.
        val pageId = "0"
        val request = PageRequest(pageId, "", messagesCallback, syncCallback)
        MessageSyncQueue.enqueue(request)
    }

    /**
     * 请求个性化推荐开关。
     */
    fun requestPersonalizedRecommendSwitch() {
        // The preference defaults to 1 when it was never stored. The value is sent as key
        // "switch_personalized_recommendation" with type 1, and the response is not used.
        val switch = PrefsHolder.getInstance().getInt("tourist_app_recommendation_switch", 1)
        HttpClientManager.getApi(RecommendSwitchApi::class.java)
            .updateSwitch(
                type = 1,
                key = "switch_personalized_recommendation",
                value = switch
            ).enqueue(object : Callback<ResponseWrapper<Any?>> {
                override fun onFailure(call: Call<ResponseWrapper<Any?>>, t: Throwable) {
                }

                override fun onResponse(
                    call: Call<ResponseWrapper<Any?>>,
                    response: retrofit2.Response<ResponseWrapper<Any?>>
                ) {

                }
            })
    }

    private fun loadIcon(url: String?) {
        // Skips null or empty URLs, so Glide is only asked to preload real addresses.
        if (isNullString(url)) {
            return
        }
        Glide.with(AppInfo.requireContext()).load(url)
            .priority(Priority.LOW)
            .diskCacheStrategy(DiskCacheStrategy.ALL).preload()
    }

    private fun logInfo(tag: String, value: String) {
        // The message is logged only when a Logger service is registered; otherwise it is dropped.
        ServiceManager.getService(Logger::class.java)?.let {
            it.i(tag, value)
        }
    }

    /**
     * Public entry point; the upload itself is private.
     */
    fun updateLocation(location: LocationModel?) = uploadLocation(location)

    /**
     * 上传位置接口
     */
    private fun uploadLocation(location: LocationModel?) {
        val params = HashMap<String, String>().apply {
            // A null location sends "0" for both coordinates and empty strings for province, city
            // and district. Only success is logged.
            put("longitude", location?.let { it.longitude.toString() } ?: "0")
            put("latitude", location?.let { it.latitude.toString() } ?: "0")
            put("province", location?.province ?: "")
            put("city", location?.city ?: "")
            put("district", location?.district ?: "")
        }
        HttpClientManager.getApi(LocationApi::class.java)
            .getGeoLocation(params)
            .enqueueResult {
                onSuccess { _, clientLocation ->
                    Logger2.info(
                        TAG, "上传位置成功：${location?.longitude}，${location?.latitude}，" +
                                "${location?.province}，${location?.city}，" +
                                "${location?.district}" +
                                "\n返回信息：${clientLocation?.province}，${clientLocation?.city}，${clientLocation?.district}"
                    )
                }
            }
    }
}
