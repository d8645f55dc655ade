/*
 * Implements UpdateChecker by sending the version query through VersionApi and reporting the
 * result to the caller's callback. On a response, the callback gets the success flag, message and
 * data, and an unsuccessful response's error then goes to ChatLogger. On a transport failure, the
 * callback gets false with a null message and versions, and the exception then goes to ChatLogger.
 */
package app.update.net

import app.auth.HttpClientManager
import app.env.AppInfo
import app.log.LogManager
import com.daltavia.feature.update.bean.AppVersions
import httpcall.ChatLogger
import httpcall.async

class AppUpdateChecker : UpdateChecker {
    private val logTag = AppUpdateChecker::class.java.simpleName

    /**
     * HttpClientManager builds the client on first use, so creating this checker makes no network
     * setup.
     */
    private val api: VersionApi by lazy {
        HttpClientManager.create(VersionApi::class.java)
    }

    override fun checkUpdate(
        version: String,
        apiKey: String,
        channel: String,
        isUserActive: Boolean,
        supportAbi: String,
        callback: (Boolean, String?, AppVersions?) -> Unit
    ) {
        // The boolean isUserActive is sent as the query string 1 or 0.
        api.getLatestVersion(
            version = version,
            apiKey = apiKey,
            channel = channel,
            isUserActive = if (isUserActive) "1" else "0",
            supportAbi = supportAbi
        ).async {
            onResponse { success, response ->
                LogManager.getLogger().i(logTag, "getUpdate :: onResponse : success = $success, url = ${response.data?.url}}")
                callback.invoke(success, response.message, response.data)
                if (!success) {
                    ChatLogger.handleError(AppInfo.requireContext(), response.error)
                }
            }

            onFailure { exp ->
                LogManager.getLogger().i(logTag, "getUpdate :: onFailure : exp = ${exp.message}")
                callback.invoke(false, null, null)
                ChatLogger.handleFailure(AppInfo.requireContext(), exp)
            }
        }
    }
}
