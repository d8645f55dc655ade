/*
 * Receives calls from H5 pages running in a WebView and turns them into native actions: analytics
 * events, preference writes, route navigation, live-room and payment launches, and replies back to
 * the page. Many bridge methods take a JSON string, parse it with JsonUtils or Gson, and return
 * early when the input is empty or the parse yields null. Replies either come back as a return
 * value or are pushed through pageHost's webView.callJSMethod, using a callback name the page
 * passed in. web_getAuthInfo, web_getUserInfo and getClientInfo first check the current page URL's
 * host with isSafeUrl. createdAt is fixed at construction and is the only value kept between calls
 * besides the constructor arguments.
 */
package app.photopick

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.webkit.JavascriptInterface

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.cydanix.core.common.data.live.LiveParamsBean
import com.cydanix.core.common.data.live.WebRoomData
import com.cydanix.core.common.data.pay.CommonPayInfo
import com.daltavia.feature.webview.bean.ClientInfo
import com.daltavia.feature.webview.bean.EventData
import com.daltavia.feature.webview.bean.UrlData
import com.daltavia.feature.webview.bean.WebAliyunData
import com.daltavia.feature.webview.bean.WebAliyunGlobalParams
import com.daltavia.feature.webview.bean.WebNavData
import com.daltavia.feature.webview.bean.WebToken

import task.TaskRunner

import app.domain2.WebviewDomain
import app.domain2.DomainWhitelist
import app.config2.ChannelConfig

import webview.WebViewManager
import webview.WebViewLog

import container.WebPageHost

import app.util.isNullString
import app.kit.AppContextUtils
import app.kit.JsonUtils

import app.clock.Clock
import router.Router
import events.CatMagicRefreshEvent
import app.eventbus.EventBus
import event.AnalyticsEvent
import app.analytics3.AnalysisSdk
import analytics.IdentityManager
import moment.MomentBridge
import app.httpdns.DnsManager
import prefs.PrefsHolder
import valbevia.ValbeViaProvider
import h5cache.H5CacheManager
import app.navigation.DefaultNavigator

import java.io.File
import java.net.URI

import org.json.JSONException
import org.json.JSONObject

/**
 * WebView JavaScript bridge.
 *
 * Exposed `@JavascriptInterface` methods are invoked from H5 pages; this class
 * dispatches those calls to native routing, analytics and local storage.
 */
open class WebAppInterface(
    private val context: Context?,
    /** Caller-owned strongly-typed accessor for the WebView + current page URL. */
    private val pageHost: WebPageHost?,
    val createdAt: Long = Clock.now(),
) {

    /**
     * Tag used by every log line this class writes.
     */
    private val logTag = "MiJavascriptInterface"

    // ---------------- H5 → 原生 JS bridge methods ----------------

    @JavascriptInterface
    fun trackEvent(clickData: String?) {
        // The explicit null test smart-casts clickData to String for the parse below; isNullString
        // adds the project's own emptiness check.
        if (clickData == null || isNullString(clickData)) {
            return
        }
        // A null parse result ends the call without tracking anything.
        val eventData = JsonUtils.fromJson(clickData, EventData::class.java) ?: return
        val eventName = eventData.event
        if (isNullString(eventName)) {
            return
        }
        val event = AnalyticsEvent(eventName)
        // Every params entry is copied onto the event, and a missing map sends the name alone;
        // e.g. {"event":"open","params":{"tab":"home"}} tracks "open" with tab=home.
        eventData.params?.forEach { (paramKey, paramValue) ->
            event.put(paramKey, paramValue)
        }
        // If the identity service is not registered, getService gives null and the event is
        // dropped.
        val tracker = AnalysisSdk.getService(IdentityManager::class.java)
        tracker?.track(event)
    }

    @JavascriptInterface
    fun setLocalToken(tokenObj: String?) {
        // Both a non-empty payload and a live context are required; if either fails, nothing is
        // stored.
        if (!TextUtils.isEmpty(tokenObj) && AppContextUtils.isContextAlive(context)) {
            try {
                // Gson throws on malformed JSON; the catch below logs it, so the exception never
                // reaches the page.
                val webToken = Gson().fromJson(tokenObj, WebToken::class.java)
                WebViewLog.logger.i(
                    logTag,
                    "DetailWebAppInterface -> setLocalToken :: webtoken = $webToken"
                )
                // Null token fields are written as empty strings, so any earlier stored value is
                // overwritten rather than kept.
                PrefsHolder.prefs().putString("web_umid_token", webToken.webUmidToken ?: "")
                PrefsHolder.prefs().putString("ua_token", webToken.uaToken ?: "")
            } catch (e: Exception) {
                WebViewLog.logger.e(logTag, "setLocalToken:: " + e.message)
            }
        } else {
            WebViewLog.logger.i(logTag, "setLocalToken :: tokenObj is null")
        }
    }

    @JavascriptInterface
    fun closeWebPage() {
        DefaultNavigator.closeCurrentPage()
    }

    @JavascriptInterface
    fun getAuthorizationToken() {
        WebViewLog.logger.i(logTag, "getAuthorizationToken :: ")
    }

    @JavascriptInterface
    fun getValbeVia(isRealTime: Boolean): String {
        WebViewLog.logger.i(logTag, "getValbeVia :: isRealTime = $isRealTime")
        // A null from the provider becomes an empty string, because the method returns a non-null
        // String to JavaScript.
        return ValbeViaProvider.valbeVia(isRealTime) ?: ""
    }

    // navigate协议
    @JavascriptInterface
    fun navigate(url: String?) {
        WebViewLog.logger.i(
            logTag,
            "navigate :: url = $url"
        )
        // Only URLs that pass isNullString reach the router; the second test lets the compiler
        // pass url as non-null.
        if (!isNullString(url) && url != null) {
            Router.navigate(url)
        }
    }

    // navigate协议
    @JavascriptInterface
    fun navigate2(str: String) {
        WebViewLog.logger.i(
            logTag,
            "navigate2 :: str = $str"
        )
        // UrlData carries a url plus an optional param map; a null parse ends the call here.
        val urlData = JsonUtils.fromJson(str, UrlData::class.java) ?: return
        WebViewLog.logger.i(
            logTag,
            "navigate2 :: str = $str, data = $urlData"
        )
        WebViewLog.logger.i(
            logTag,
            "navigate2 ::  url = " + urlData.url +
                    ", params = " + urlData.param
        )
        if (!isNullString(urlData.url)) {
            val param = urlData.param
            // Without params the URL goes straight to Router.navigate; with params each entry is
            // attached before go(), e.g. {"url":"/a","param":{"id":"7"}} becomes
            // builder("/a").withParam("id","7").go().
            if (param == null || param.isEmpty()) {
                val url = urlData.url
                if (url != null) {
                    Router.navigate(url)
                }
            } else {
                val url = urlData.url
                if (url != null) {
                    val builder = Router.builder(url)
                    urlData.param?.forEach { (k, v) ->
                        builder.withParam(k, v)
                    }
                    builder.go()
                }
            }
        }
    }

    // navigateLive协议
    @JavascriptInterface
    fun navigateLive(jsonParams: String?) {
        // The TypeToken keeps the HashMap<String, String> type at runtime so Gson builds a string
        // map; a null or empty jsonParams gives null params, and every field below is then null.
        val paramType = object : TypeToken<HashMap<String, String>>() {}.type
        val params: HashMap<String, String>? =
            Gson().fromJson(jsonParams, paramType)
        WebViewLog.logger.i(
            logTag,
            "navigateLive :: params = $jsonParams"
        )
        // toIntOrNull turns a non-numeric roomMode or roomId such as "12a" into null instead of
        // throwing.
        val mode = params?.get("roomMode")?.toIntOrNull()
        val roomId = params?.get("roomId")?.toIntOrNull()
        val comeFrom = params?.get("come_from")
        val enterType = params?.get("source")
        val openGiftPanel = params?.get("open_gift_panel")
        val giftIdParam = params?.get("gift_id")?.toIntOrNull()
        // Gift ids of zero or below count as absent, so "0" or "-3" leave gift_id unset on the
        // bean.
        val validGiftId = giftIdParam?.takeIf { it > 0 }
        // Decided from both the parsed map and the raw JSON string; shouldOpenGameDialog gives the
        // order of checks.
        val openGameDialog = shouldOpenGameDialog(jsonParams, params)

        val bean = LiveParamsBean()
        bean.setMode(mode)
        bean.setRoom_id(roomId)
        bean.setN_type(1)
        bean.setRoom_type(20001)
        // come_from falls back to "webview" when the page sent none. enter_type and gift_id are
        // set only when present, so otherwise the bean keeps whatever LiveParamsBean starts with.
        bean.setCome_from(if (isNullString(comeFrom)) "webview" else comeFrom)
        if (!isNullString(enterType)) bean.setEnter_type(enterType)
        bean.setOpen_gift_panel(openGiftPanel)
        if (validGiftId != null) bean.setGift_id(validGiftId)

        // The whole bean travels as one route parameter, and open_game_dialog is attached only
        // when it is true.
        val builder = Router.builder("/friend/live").withParam("live_params", bean)
        if (openGameDialog) {
            builder.withParam("open_game_dialog", true)
        }
        builder.go()
    }

    @JavascriptInterface
    fun notifyCatMagicRefresh() {
        EventBus.post(CatMagicRefreshEvent())
    }

    @JavascriptInterface
    fun updateAndroidNavConfig(navConfig: String?) {
        WebViewLog.logger.i(
            logTag,
            "updateAndroidNavConfig :: navConfig = $navConfig"
        )
        if (TextUtils.isEmpty(navConfig)) {
            return
        }
        try {
            val navData = Gson().fromJson(navConfig, WebNavData::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @JavascriptInterface
    fun web_enter_momentPage(data: String?) {
        // H5 calls this bridge to enter the moment page.
        WebViewLog.logger.i(
            logTag,
            "web_enter_momentPage :: data = $data"
        )
        MomentBridge.enterMomentPage(data)
    }

    @JavascriptInterface
    fun web_enter_joinMoment(data: String?) {
        // H5 calls this bridge to enter the join-moment page.
        WebViewLog.logger.i(
            logTag,
            "web_enter_joinMoment :: data = $data"
        )
        MomentBridge.enterJoinMoment(data)
    }

    // 保存 base64 图片到相册
    @JavascriptInterface
    fun saveBase64ImageToGallery(base64Str: String?) {
        WebViewLog.logger.i(
            logTag,
            "saveBase64Image :: base64Str = $base64Str"
        )
        MomentBridge.saveBase64Image(base64Str)
    }

    @JavascriptInterface
    fun web_getRoomInfo(funName: String?) {
        WebViewLog.logger.i(
            logTag,
            "web_getRoomInfo :: data = $funName"
        )
        // Router.get can return any type. Anything that is not WebRoomData is replaced by null
        // before it is serialised.
        val roomInfo=Router.get("/get/room/info")
        val roomData= if (roomInfo is WebRoomData) roomInfo else null

        // The room JSON is only logged when the cached WebView config has debug on.
        if (WebViewManager.getCachedConfig().debug)
            WebViewLog.logger.i(
                logTag,
                "web_getRoomInfo:: " + JsonUtils.toJson(roomData)
            )
        // funName is the JavaScript callback named by the page, and the room JSON is delivered by
        // calling it; without a host or WebView nothing is sent.
        pageHost?.webView?.callJSMethod(funName, JsonUtils.toJson(roomData))
    }

    @JavascriptInterface
    fun web_getAuthInfo(funName: String?) {
        WebViewLog.logger.i(
            logTag,
            "web_getAuthInfo :: funName = $funName"
        )
        // If the page URL fails isSafeUrl, the callback is never invoked and the page gets no
        // reply.
        if (!isSafeUrl(pageHost?.pageUrl)) {
            return
        }
        pageHost?.webView?.callJSMethod(funName, DnsManager.authInfo())
    }

    /**
     * H5-initiated payment: opens the pay page with the parsed order info.
     */
    @JavascriptInterface
    open fun web_PayByOrder(payStr: String?) {
        WebViewLog.logger.i(logTag, "web_PayByOrder::$payStr")
        try {
            // A null parse or a null pays field ends the call without opening the pay page.
            // Exceptions from parsing or routing are caught and printed.
            val payInfo = JsonUtils.fromJson(payStr, CommonPayInfo::class.java) ?: return
            if (payInfo.pays == null) return
            val builder = Router.builder("/pay/create").withParam("pay_info", payInfo)
            builder.go()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @JavascriptInterface
    fun web_openurl(urlStr: String) {
        WebViewLog.logger.i(
            logTag,
            "web_openurl :: url = $urlStr"
        )
        if (TextUtils.isEmpty(urlStr)) {
            return
        }
        // The intent carries only the parsed URI, with no action or flags. A failure to start an
        // activity is caught and printed.
        val intent = Intent()
        val uri = Uri.parse(urlStr)
        intent.setData(uri)
        try {
            context?.startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // getUserInfo
    @JavascriptInterface
    fun web_getUserInfo(clientInfo: String?) {
        WebViewLog.logger.i(logTag, "web_getUserInfo :: data = $clientInfo")
        // Uses the same host check as web_getAuthInfo. Here the clientInfo argument is the
        // callback name, and it is not called when the check fails.
        if (!isSafeUrl(pageHost?.pageUrl)) {
            return
        }
        // A fresh ClientInfo is built on each call and serialised as the reply.
        val info = ClientInfo()
        if (WebViewManager.getCachedConfig().debug)
            WebViewLog.logger.i(logTag, "getClientInfo:: " + JsonUtils.toJson(info))

        pageHost?.webView?.callJSMethod(clientInfo, JsonUtils.toJson(info))
    }

    // H5 required: getClientInfo
    @JavascriptInterface
    fun getClientInfo(): String {
        WebViewLog.logger.i(logTag, "getClientInfo ::")
        // This is the synchronous counterpart of web_getUserInfo; a failed host check returns an
        // empty string instead of JSON.
        if (!isSafeUrl(pageHost?.pageUrl)) {
            return ""
        }

        val info = ClientInfo()
        if (WebViewManager.getCachedConfig().debug)
            WebViewLog.logger.i(logTag, "getClientInfo:: " + JsonUtils.toJson(info))

        return JsonUtils.toJson(info)
    }

    // H5 required: 获取神策各类信息， 支持标题和此h5上一个h5的地址
    @JavascriptInterface
    @Throws(JSONException::class)
    open fun getSensorsProperties(funName: String?) {
        WebViewLog.logger.i(logTag, "getSensorsProperties :: funName = $funName")
        // Both keys are always sent with empty values.
        val jsonObject = JSONObject()
        jsonObject.put("lastTitle", "")
        jsonObject.put("lastUrl", "")
        pageHost?.webView?.callJSMethod(funName, jsonObject.toString())
    }

    // H5 required: 跳转系统浏览器
    @JavascriptInterface
    fun openSystemBrowser(url: String?) {
        WebViewLog.logger.i(logTag, "openSystemBrowser :: url = $url")
        try {
            // Any failure is caught and only logged, whether it is a null url that Uri.parse
            // rejects or no activity to handle the view intent.
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            context?.startActivity(intent)
        } catch (e: Exception) {
            WebViewLog.logger.i(logTag, "startActivity fail : " + e.message)
        }
    }


    // H5 required: 回退操作
    @JavascriptInterface
    fun goBack() {
        WebViewLog.logger.i(logTag, "goBack ::")
        // The host gets an empty callback, so nothing runs after the back step.
        pageHost?.popBack {}
    }

    // H5 required: 获取当前直播间 id
    @get:JavascriptInterface
    val liveRoomId: String
        get() {
            // The @get: target puts the bridge annotation on the generated getLiveRoomId getter. A
            // non-Int or missing result gives an empty string, and 1024 comes back as "1024".
            val liveId = Router.get("/get/room_id") as? Int
            WebViewLog.logger.i(logTag, "getLiveRoomId :: $liveId")
            return liveId?.toString() ?: ""
        }

    // 用户注销
    @JavascriptInterface
    open fun goLogoutAccount() {
        WebViewLog.logger.i(logTag, "goLogoutAccount :: logoutReason")
        Router.navigate("/settings/auditStatus")
    }

    // H5 required: webAliyunApp
    @JavascriptInterface
    fun webAliyunApp(funName: String?) {
        // Logging is handed to TaskRunner.run, while the reply below is built inline in this call.
        TaskRunner.run { WebViewLog.logger.i(logTag, "webAliyunApp :: ") }

        val url = pageHost?.webView?.httpURL
        // h5_type is "local" when the page's path exists in the H5 cache directory, otherwise
        // "remote".
        val localType = if (isLocalUrl(url)) "local" else "remote"

        val globalParams = WebAliyunGlobalParams()
        // app_click_timestamp is this instance's createdAt, so every call on the same bridge
        // reports the same time.
        globalParams.app_click_timestamp = createdAt
        globalParams.h5_type = localType

        val aliyunData = WebAliyunData()
        aliyunData.globalParams = globalParams
        TaskRunner.run { WebViewLog.logger.i(logTag, "webAliyunApp:: " + JsonUtils.toJson(aliyunData)) }
        pageHost?.webView?.callJSMethod(funName, JsonUtils.toJson(aliyunData))

    }

    fun isLocalUrl(url: String?): Boolean {
        try {
            WebViewLog.logger.i(
                logTag,
                "isLocal::url = $url"
            )
            // A missing config function or a null result does not block the lookup; only an
            // explicit switch-off does.
            val local = WebViewManager.getConfig().getAppConfigFun?.invoke()
            if (local != null && !local.getSwitch()) {
                return false
            }
            // java.net.URI is strict, so a null url or unencoded characters such as spaces throw
            // and land in the catch below.
            var path = URI(url).path
            if (path == null) {
                path = ""
            }
            if (path.isEmpty()) {
                return false
            }
            WebViewLog.logger.i(
                logTag,
                "isLocal::path = $path"
            )
            val config = H5CacheManager.cacheConfig()
            if (config == null) {
                return false
            }
            val dir = File(H5CacheManager.cacheDir(config), path)

            TaskRunner.run { WebViewLog.logger.i(logTag, "isLocal::exists = " + dir.exists()) }
            return dir.exists()
        } catch (e: Exception) {
            WebViewLog.logger.i(
                logTag,
                "isLocal::exception::" + e.message
            )
        }
        return false
    }

    /**
     * Checks the parsed map first, accepting "true" or "1". Otherwise it re-reads the raw JSON, so
     * a boolean true, the number 1 or the string "TRUE" also count, e.g. {"open_game_dialog":1}
     * takes the Number branch. Anything else, parse failures included, is false.
     */
    fun shouldOpenGameDialog(
        jsonParams: String?,
        params: Map<String, String>?
    ): Boolean {
        val rawParam = params?.get("open_game_dialog")
        if (rawParam == "true" || rawParam == "1") {
            return true
        }
        if (jsonParams.isNullOrEmpty()) {
            return false
        }
        return try {
            // opt returns null for a missing key, which falls to the else branch.
            val value = JSONObject(jsonParams).opt("open_game_dialog")
            when (value) {
                is Boolean -> value
                is String -> value.equals("true", ignoreCase = true) || value == "1"
                is Number -> value.toInt() == 1
                else -> false
            }
        } catch (_: Exception) {
            false
        }
    }

    // ---------------- Internal helpers ----------------

    fun isSafeUrl(url: String?): Boolean {
        // Returns true only when the URL's host is in ChannelConfig's host list, equals the host
        // of WebViewManager's configured URL, or passes DomainWhitelist. A URL that fails
        // isNullString is always false. For example, with host list [h1], a URL on h1 passes, and
        // one on h2 passes only if h2 is whitelisted.
        WebViewLog.logger.i(logTag, "isSafeUrl:: url=$url")
        val safeUrlList = ChannelConfig.getHosts()
        val uri = if (isNullString(url)) null else Uri.parse(url)
        var result = false
        if (uri != null) {
            // This block only logs the individual checks; the result is computed separately below.
            TaskRunner.run {
                val backupContain: Boolean = DomainWhitelist.isWhitelisted(uri.host ?: "")
                WebViewLog.logger.i(
                    logTag,
                    "isSafeUrl:: url= " + url +
                        ", backupContains:" + backupContain +
                        ", safeContains:" + safeUrlList.contains(uri.host) +
                        ",WebviewDomainManager.backupDomains=" + WebviewDomain.getBackups()
                )
            }
            // The middle test requires a non-null host, so a host-less URL cannot match a
            // configured URL that also has no host.
            result = safeUrlList.contains(uri.host) ||
                (uri.host != null && WebViewManager.getUrl()?.let { Uri.parse(it).host } == uri.host) ||
                DomainWhitelist.isWhitelisted(uri.host ?: "")
        }

        // Rejections are logged at error level, together with the host list and the configured
        // URL.
        if (!result) {
            WebViewLog.logger.e(
                logTag,
                "isSafeUrl = " + result + " ,url= " + url +
                    ", SAFE_URL_LIST =" + JsonUtils.toJson(safeUrlList) +
                    ", h5_config_url = " + WebViewManager.getUrl()
            )
        }
        return result
    }

    companion object

}
