package errors

import android.content.Context
import java.io.IOException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

/** A message to show the user for a failed request. */
fun getErrorMessage(context: Context?, t: Throwable, default: String = "请求失败，请稍后重试"): String = when (t) {
    is UnknownHostException, is ConnectException -> "网络连接失败，请检查网络"
    is SocketTimeoutException -> "网络连接超时，请稍后重试"
    is IOException -> "网络异常，请稍后重试"
    else -> t.message?.takeIf { it.isNotBlank() } ?: default
}
