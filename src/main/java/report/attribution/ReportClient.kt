/*
 * Sends activation and attribution reports through a Retrofit service and hands each outcome to a
 * caller-supplied callback. Each report method reads AuthPresenter.shared.commonArgs() once,
 * enqueues an asynchronous call on api, and then invokes the callback on response or failure. The
 * callback gets a flag, an optional result, a status tag, the request's noncestr header and that
 * same commonArgs pair. The successTag extension builds the tag from the HTTP code.
 */
package report.attribution

import app.auth.HttpClientManager
import app.call.ext.enqueue
import app.env.AppInfo
import com.daltavia.core.market.model.ActiveResult
import com.daltavia.core.market.model.ReportAttributionResult
import app.session.ApiClient
import game.logging.LoggerFactory
import retrofit2.Response

class ReportClient : ReportService {

    private val TAG = ReportClient::class.java.simpleName

    /**
     * A getter, not a stored field, so each access calls HttpClientManager.createService again
     * with the current ApiClient.config.baseUrl.
     */
    val api: ImageLoader
        get() = HttpClientManager.createService(ApiClient.config.baseUrl, HttpClientManager.ClientType.BASIC, ImageLoader::class.java)

    override fun reportActive(
        channelName: String,
        appName: String,
        distinctId: String,
        cb: (Boolean, ActiveResult?, String, String, Pair<Map<String, String>, String>) -> Unit
    ) {
        val commonArgs = AuthPresenter.shared.commonArgs()
        val logger = LoggerFactory.get()

        logger.i(TAG, "reportActive :: channel = $channelName, appName = $appName, distinctId = $distinctId, commonArgs = $commonArgs")
        // Only the map half of commonArgs goes into the request, but the whole pair is still
        // returned through cb.
        api.reportActive(commonArgs.first, 0, distinctId, channelName, appName).enqueue {
            onResponse { _, response ->
                LoggerFactory.get().i(TAG, "reportActive :: onResponse : code = ${response.code()}")
                // The flag is true for any HTTP response, because isSuccessful is not checked
                // here; a 500 reply arrives as true with tag "success_500".
                cb.invoke(true, response.body(), response.successTag(), response.raw().request().header("noncestr") ?: "", commonArgs)
            }
            onFailure { _, throwable ->
                LoggerFactory.get().e(TAG, "reportActive :: onFailure : exp = ${throwable?.message}")
                // On failure the nonce is an empty string, and the tag reads "exp: null" when the
                // throwable or its message is null.
                cb.invoke(false, null, "exp: ${throwable?.message}", "", commonArgs)
            }
        }
    }

    override fun reportTTActive(
        androidId: String,
        oaid: String,
        cb: ((Boolean, Any?, String, String, Pair<Map<String, String>, String>) -> Unit)?
    ) {
        val logger = LoggerFactory.get()
        logger.v(TAG, "reportTTActive :: androidId = $androidId, oaid = $oaid")

        val commonArgs = AuthPresenter.shared.commonArgs()
        val packageName = AppInfo.requireContext().packageName
        // packageName!! throws before anything is enqueued if the context yields a null package
        // name.
        api.reportTTActive(androidId, oaid, packageName!!).enqueue {
            // Here the flag follows response.isSuccessful, so a 404 gives false with tag
            // "success_404".
            onResponse { _, response ->
                LoggerFactory.get().i(TAG, "reportTTActive :: onResponse : code = ${response.code()}")
                // The whole response is handed to the callback here
                cb?.invoke(response.isSuccessful, response, response.successTag(), response.raw().request().header("noncestr") ?: "", commonArgs)
            }
            onFailure { _, throwable ->
                LoggerFactory.get().e(TAG, "reportTTActive :: onFailure : exp = ${throwable?.message}")
                // cb is nullable; with no callback the request still runs and only the log records
                // the outcome.
                cb?.invoke(false, null, "exp: ${throwable?.message}", "", commonArgs)
            }
        }
    }

    override fun reportHuaweiAttribution(
        campaignId: String?,
        clickTime: String?,
        channel: String?,
        fromType: String?,
        timestamp: String?,
        cb: (Boolean, ReportAttributionResult?, String, String, Pair<Map<String, String>, String>) -> Unit
    ) {
        val commonArgs = AuthPresenter.shared.commonArgs()
        // The nullable arguments are passed to the service unchanged.
        api.reportHuaweiAttribution(campaignId, clickTime, channel, fromType, timestamp).enqueue {
            onResponse { _, response ->
                val logger = LoggerFactory.get()
                logger.i(TAG, "reportHuaweiAttribution :: onResponse : code = ${response.code()}")
                // The result is the response body, or null if none was returned.
                cb.invoke(true, response.body(), response.successTag(), response.raw().request().header("noncestr") ?: "", commonArgs)
            }
            onFailure { _, throwable ->
                val logger = LoggerFactory.get()
                logger.e(TAG, "reportHuaweiAttribution :: onFailure : exp = ${throwable?.message}")
                cb.invoke(false, null, "exp: ${throwable?.message}", "", commonArgs)
            }
        }
    }

    fun <T> Response<T>.successTag(): String {
        // For example, a 200 gives "success_200"; the prefix appears for error codes too.
        return "success_${code()}"
    }
}
