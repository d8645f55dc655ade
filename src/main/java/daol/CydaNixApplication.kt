package daol

import analytics.Analytics
import app.analytics3.AnalysisSdk
import app.config.ServerSetting
import android.content.Context
import android.os.Build
import android.os.SystemClock
import auth.AuthBean
import com.daltavia.base.common.utils.NetworkUtils
import app.env.ChannelUtil
import env.DeviceInfo
import user.event.KickOutPolicy
import app.eventbus.EventBus
import task.TaskRunner
import app.http.inspector.InspectorListener
import ixvitec.DnsCallback
import listener.TokenRefreshListener
import logging.Logger2
import okhttp3.HttpUrl
import org.json.JSONObject
import overlay.OverlayController
import device.perf.DevicePerfHelper
import prefs.PrefsHolder
import sdkinit.NetworkInitializer
import app.session2.MemberSession
import tracking.CollectMode
import java.net.InetAddress

// Reports every DNS resolution with the current network state.
class DnsResolveReporter(private val context: Context) : DnsCallback {

    override fun onDnsResolve(hostname: String, ip: List<InetAddress>, cost: Int, type: String, fromCache: Boolean) {
        val map: MutableMap<String, String> = HashMap()
        map["hostname"] = hostname
        map["dns_type"] = type
        map["from_cache"] = fromCache.toString()
        map["cost"] = cost.toString()
        // IPs are joined with "|", e.g. two addresses become "a|b".
        map["ip_list"] = ip.joinToString("|") { it.hostAddress }
        map["net_type"] = NetworkUtils.getNetworkType(context).toString()
        map["net_available"] = NetworkUtils.isNetworkAvailable(context).toString()
        Analytics.getTracker().track("/base/network/dns/resolve", map)
        Logger2.i("App", "AliyunDns::onDnsResolve:$hostname,$ip,$cost,$type,$fromCache")
    }
}

class AuthTokenListener : TokenRefreshListener {

    override fun onTokenRefresh(authBean: AuthBean) {
        Logger2.i(
            CydaNixApplication.TAG,
            "registerTokenRefreshListener::code=${authBean.code},error=${authBean.error},tokenTime=${authBean.tokenTime}"
        )
        // A null code matches neither value, so nothing is tracked and no logout happens.
        if (authBean.code in listOf(50200, 60021)) {
            val elapsedRealtime = SystemClock.elapsedRealtime()
            // Log out at most once per refresh interval
            if (elapsedRealtime - CydaNixApplication.lastTokenRefreshTime > CydaNixApplication.tokenRefreshInterval) {
                val tracker = Analytics.getTracker()
                tracker.track(
                    "/base/network/auth/refresh_code_logout",
                    mapOf(
                        "uid" to MemberSession.uid.toString(),
                        "statusCode" to (authBean.code?.toString() ?: ""),
                        "requestCode" to (authBean.requestCode ?: ""),
                        "authCode" to (authBean.authCode ?: ""),
                        "localAuthCode" to (MemberSession.authCode ?: ""),
                        "error" to (authBean.error ?: "")
                    )
                )
                // A 60021 for an auth code other than the current one is stale
                if (authBean.code == 60021 && authBean.requestCode != MemberSession.authCode) {
                    // Returns after the event is tracked but before the timestamp is set, so a
                    // stale 60021 is still reported every time and does not use up the logout
                    // window.
                    return
                }
                // Set before the delayed post, so further 50200/60021 codes within the interval
                // are only suppressed and never queue a second kick-out.
                CydaNixApplication.lastTokenRefreshTime = elapsedRealtime
                // The kick-out event is posted 1000 ms later, not from inside the refresh
                // callback.
                TaskRunner.postDelayed(1000L) {
                    EventBus.post(KickOutPolicy(true, reason = "refreshToken"))
                }
            }
        }
        // Checked on its own: 60010 never triggers a logout, it is only reported. The report
        // carries the device's wall-clock time next to the auth codes.
        if (authBean.code == 60010) {
            val tracker = Analytics.getTracker()
            tracker.track(
                "/base/network/auth/timestamp_invalid",
                mapOf(
                    "uid" to MemberSession.uid.toString(),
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

class GlobalNetworkCallback : InspectorListener {

    override fun onGlobalFailure(uid: String, url: HttpUrl, t: Throwable) {
        TaskRunner.post {
            Logger2.e(CydaNixApplication.TAG, "onGlobalFailure :: url = ${url.encodedPath()}, t = $t")
        }
    }

    override fun onGlobalResponse(
        uid: String, url: HttpUrl, code: Int, message: String?, statusCode: Int, error: String?, json: JSONObject?
    ) {
        TaskRunner.post {
            Logger2.i(
                CydaNixApplication.TAG,
                "onGlobalResponse :: url = ${url.encodedPath()}, code = $code, statusCode = $statusCode, error = ${error}client_handle_10015:${url.queryParameter("client_handle_10015")}"
            )
        }
        // Only responses with a positive statusCode reach the overlay handler.
        if (statusCode > 0) {
            // A failure inside the overlay handler is logged here so it does not escape the
            // network callback.
            try {
                OverlayController.handleResponse(code, statusCode, error, json, url)
            } catch (e: Exception) {
                Logger2.e(CydaNixApplication.TAG, "onGlobalResponse :: error $e")
            }
        }
    }
}

suspend fun detectDevicePerf(context: Context) {
    DevicePerfHelper.detect(context)
}

val preInitializeAnalysis: AnalysisSdk.Config.() -> Unit = {
    appCode = "cyrerex-3.1.101"
    channel = ChannelUtil.getChannel()
    appVersion = "3.1.101"
    deviceId = DeviceInfo.getDeviceId()
    debugEnabled = false
    logEnabled = false
    autoTrackEnabled = true
    serverUrl = ServerSetting.api?.let { it.trimEnd('/') + "/sa?project=production" } ?: "https://tracking.example/sa?project=production"
    defaultServerUrl = ServerSetting.api?.let { it.trimEnd('/') + "/sa?project=default" } ?: "https://tracking.example/sa?project=default"
    collectMode = CollectMode.FULL
    authCode = MemberSession.authCode
    commonProperties = CydaNixApplication.getCommonProperties()
}

val initializeNetwork: NetworkInitializer.Config.() -> Unit = {
    appId = "YOUR_APP_ID"
    deviceId = DeviceInfo.getDeviceId()
    is64Bit = Build.SUPPORTED_ABIS.contains("arm64-v8a")
}
