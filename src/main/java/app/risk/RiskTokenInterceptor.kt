/*
 * Adds risk-control headers to every outgoing request and passes responses through unchanged.
 * decorateRequest asks fetchDeviceToken for a fresh token from the ALI service and falls back to
 * the cached deviceToken. It then adds that token, the two stored keys and the encrypted
 * coordinates. fetchDeviceToken stores each new non-empty token through the deviceToken setter, so
 * the token is saved to device preferences for later fallback. The three cached properties reload
 * from preferences while their field is null or empty.
 */
package app.risk

import android.util.Log
import cufa.CaptchaType
import com.cydanix.LocationHelper
import app.http.decorator.RequestDecorator
import devicetoken.DeviceTokenManager
import logging.Logger2
import okhttp3.Request
import okhttp3.Response
import prefs.PrefsHolder
import app.device.token.DeviceTokenProvider

class RiskTokenInterceptor : RequestDecorator {
    val tag = RiskTokenInterceptor::class.java.simpleName

    // Cached device token, loaded lazily from preferences and persisted on change
    var deviceToken: String? = ""
        get() {
            // Only a null or empty field triggers the preference read, so a token held in memory
            // is reused. If the stored value is also empty, every read goes back to preferences.
            if (field.isNullOrEmpty()) {
                field = PrefsHolder.devicePrefs().getString("risk_device_token", "")
            }
            return field
        }
        set(value) {
            field = value
            PrefsHolder.devicePrefs().putString("risk_device_token", value)
        }

    var aliKey: String? = ""
        get() {
            if (field.isNullOrEmpty()) {
                field = PrefsHolder.prefs().getString("risky_key_ali", "")
            }
            return field
        }
        /**
         * The setter is private and nothing in this class assigns it, so the value only comes from
         * the risky_key_ali preference.
         */
        private set

    var yidunId: String? = ""
        get() {
            if (field.isNullOrEmpty()) {
                field = PrefsHolder.prefs().getString("risky_key_yidun", "")
            }
            return field
        }
        private set

    init {
        Logger2.debug(tag, "cachedDeviceToken:$deviceToken")
    }

    val commonHeaders = mapOf(
        "Apikey" to "Apikey",
        "Codetag" to "Codetag",
        "OAID" to "OAID",
        "IMEI" to "DeviceId",
        "Android-Id" to "Android-Id",
        "Authorization" to "LoginToken",
        "brand" to "brand",
        "Noncestr" to "Noncestr",
        "Timestamp" to "Timestamp",
        "WifiAddr" to "WifiAddr",
        "CHANNEL" to "CHANNEL",
    )

    val tokenHeaders = mapOf(
        "Apikey" to "Apikey",
        "Codetag" to "Codetag",
        "Deviceid" to "DeviceId",
        "Authorization" to "LoginToken",
        "MlKeyExt" to "MlKeyExt",
        "Noncestr" to "Noncestr",
        "Timestamp" to "Timestamp",
        "Language" to "Language",
    )

    /**
     * Both getters turn a null result into an empty string, so header() always receives a non-null
     * value.
     */
    val umid: String
        get() = aliKey ?: ""
    val yidunIdOrEmpty: String
        get() = yidunId ?: ""

    override fun decorateRequest(request: Request): Request {
        val newBuilder = request.newBuilder()
        var rawToken: String? = ""
        try {
            rawToken = fetchDeviceToken() ?: ""
            // Fall back to the cached token when the risk service gives none
            if (rawToken.isEmpty()) {
                rawToken = deviceToken
            }
            newBuilder.header("DeviceToken", rawToken ?: "")
            newBuilder.header("Umid", umid)
            newBuilder.header("yidunid", yidunIdOrEmpty)
            newBuilder.header("latitude", LocationHelper.encryptedLatitude ?: "")
            newBuilder.header("longitude", LocationHelper.encryptedLongitude ?: "")
        } catch (e: Throwable) {
            val data = HashMap<String, Any>()
            data["position"] = "RiskyCallDecorator onRequest"
            data["url"] = request.url
            if (e is Error) {
                val stackTraceString = Log.getStackTraceString(e)
                data["stacktrace:"] = stackTraceString
            }
            // An Error becomes a RuntimeException carrying only its message, so the logged stack
            // trace starts here rather than at the original failure.
            val except = when (e) {
                is Exception -> e
                is Error -> RuntimeException(e.message)
                else -> Exception("unknown throwable:" + e.message)
            }
            Log.e(
                tag,
                "generateToken failed:" + Log.getStackTraceString(except)
            )
            newBuilder.header("DeviceToken", "")
        }
        Logger2.debug(
            tag,
            "onRequest :: api = ${request.url.encodedPath}, token = , deviceToken = $rawToken}"
        )
        return newBuilder.build()
    }

    override fun decorateResponse(response: Response): Response {
        return response
    }

    fun fetchDeviceToken(): String? {
        var rawToken: String? = null
        try {
            val riskyService: DeviceTokenProvider? =
                DeviceTokenManager.getService(CaptchaType.ALI)
            val token = riskyService?.token
            // The cache is replaced only when the service returns a different non-empty value,
            // which avoids writing to preferences on every request.
            if (!token.isNullOrEmpty() && token != deviceToken) {
                deviceToken = token
            }
            // The service value is returned as-is, even when null or empty, and decorateRequest
            // decides on the fallback. A failed lookup returns null.
            rawToken = token
        } catch (e: Exception) {
            Log.e(tag, "getDeviceToken failed:" + e)
        }
        return rawToken
    }
}
