package app.network.exception

import java.io.IOException

/**
 * 网络问题异常类
 */
class NetworkException(message: String?, cause: Throwable?) : IOException(message, cause)
