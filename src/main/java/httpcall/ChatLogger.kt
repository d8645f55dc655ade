/*
 * Turns any failure object into a user-facing message and a log line. getErrorMessage picks fixed
 * Chinese texts by the error's runtime type, describe builds the log line, logError writes it at
 * error level, and showError does both and then toasts. Most other methods are aliases that
 * forward to one of these. The context argument is accepted but never read.
 */
package httpcall

import android.content.Context
import app.env.ToastUtils
import game.logging.Logger
import game.logging.LoggerFactory
import java.io.IOException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

/**
 * Logs request failures (a Throwable, a retrofit Response, a result or an error text) to the
 * "http" log and turns them into a message a user can read; only the show* calls toast.
 */
object ChatLogger {
    /**
     * This field is nullable, and every logging call here uses a safe call, so a null logger
     * silences logging rather than crashing.
     */
    @JvmField val logger: Logger? = LoggerFactory.createLogger("http")
    private const val TAG = "ChatLogger"

    /** The user-facing text for [error], [default] when it carries none. */
    @JvmStatic @JvmOverloads
    fun getErrorMessage(context: Context?, error: Any?, default: String? = null): String = when (error) {
        is SocketTimeoutException -> "网络超时，请稍后重试"
        is UnknownHostException -> "网络不可用，请检查网络设置"
        is IOException -> "网络连接失败，请稍后重试"
        is Throwable -> default ?: error.message ?: "请求失败"
        is retrofit2.Response<*> -> default ?: "请求失败(${error.code()})"
        is com.daltavia.core.common.api.ApiResult -> error.error ?: default ?: "请求失败"
        is CharSequence -> error.toString().ifBlank { default ?: "请求失败" }
        // A null error yields default, or else a generic failure text. The earlier branches depend
        // on their order: SocketTimeoutException and UnknownHostException are IOExceptions, so
        // they must be tested before the IOException and Throwable branches.
        null -> default ?: "请求失败"
        else -> default ?: error.toString()
    }

    /**
     * This alias of getErrorMessage keeps JvmOverloads so that Java callers can omit default.
     */
    @JvmStatic @JvmOverloads
    fun errorMessage(context: Context?, error: Any?, default: String? = null) = getErrorMessage(context, error, default)
    /**
     * Same as getErrorMessage, but with no default.
     */
    @JvmStatic fun format(context: Context?, error: Any?) = getErrorMessage(context, error)

    /** A one-line description for the log, with the HTTP status and url of a response. */
    @JvmStatic fun describe(context: Context?, error: Any?): String = when (error) {
        is Throwable -> error.javaClass.simpleName + ": " + error.message
        is retrofit2.Response<*> -> "HTTP ${error.code()} ${error.message()} ${error.raw().request.url}"
        else -> error.toString()
    }

    @JvmStatic @JvmOverloads
    fun logError(context: Context?, error: Any?, default: String? = null) {
        // For example, a SocketTimeoutException with message "timeout" and default "load" logs
        // "SocketTimeoutException: timeout (load)".
        val text = describe(context, error) + (if (default != null) " ($default)" else "")
        // Throwables also get their stack trace appended on a new line.
        if (error is Throwable) logger?.e(TAG, text + "\n" + android.util.Log.getStackTraceString(error))
        else logger?.e(TAG, text)
    }

    /**
     * This method and the ten after it are plain aliases of logError with no default.
     */
    @JvmStatic fun log(context: Context?, error: Any?) = logError(context, error)
    @JvmStatic fun error(context: Context?, error: Any?) = logError(context, error)
    @JvmStatic fun logException(context: Context?, error: Any?) = logError(context, error)
    @JvmStatic fun logFail(context: Context?, error: Any?) = logError(context, error)
    @JvmStatic fun logFailure(context: Context?, error: Any?) = logError(context, error)
    @JvmStatic fun handleFailure(context: Context?, error: Any?) = logError(context, error)
    @JvmStatic fun handleException(context: Context?, error: Any?) = logError(context, error)
    @JvmStatic fun handleError(context: Context?, error: Any?) = logError(context, error)
    @JvmStatic fun logApiError(context: Context?, error: Any?) = logError(context, error)
    @JvmStatic fun logResponseError(context: Context?, error: Any?) = logError(context, error)
    @JvmStatic fun handleApiResult(context: Context?, result: Any?) = logError(context, result)

    /**
     * These four methods log the describe text at info level instead of error level, with no stack
     * trace.
     */
    @JvmStatic fun logResponse(context: Context?, response: Any?) { logger?.i(TAG, describe(context, response)) }
    @JvmStatic fun logResult(context: Context?, result: Any?) { logger?.i(TAG, describe(context, result)) }
    @JvmStatic fun logApiResult(context: Context?, result: Any?) { logger?.i(TAG, describe(context, result)) }
    @JvmStatic fun logBean(context: Context?, bean: Any?) { logger?.i(TAG, describe(context, bean)) }

    /** The code and server error text of a failed response (the body's "error", else the HTTP message). */
    @JvmStatic fun toApiResult(response: retrofit2.Response<*>): com.daltavia.core.common.api.ApiResult {
        // Reading the error body consumes it, so it cannot be read again after this call. Any read
        // failure gives null.
        val body = runCatching { response.errorBody()?.string() }.getOrNull()
        // A body that is not JSON, or that has no non-empty error field, gives null. For example,
        // {"error":"bad"} yields "bad".
        val error = runCatching { org.json.JSONObject(body ?: "").optString("error").ifEmpty { null } }.getOrNull()
        // Falls back to the HTTP status text when no server error was found.
        return com.daltavia.core.common.api.ApiResult.of(response.code(), error ?: response.message())
    }

    /** Logs and toasts the error's message. */
    @JvmStatic @JvmOverloads fun showError(context: Context?, error: Any?, default: String? = null) {
        // Logs without the default, then toasts the text chosen with the default.
        logError(context, error)
        ToastUtils.show(getErrorMessage(context, error, default))
    }
    /**
     * Alias of showError with no default.
     */
    @JvmStatic fun showApiError(context: Context?, error: Any?) = showError(context, error)
}
