package app.network.exception

import com.daltavia.base.network.converter.bean.ResultBean
import java.io.IOException

/**
 * Describe: 后端主动提示的错误信息
 */
class ApiException(
    val errorBean: ResultBean<*>?,
    message: String?,
    cause: Throwable? = null
) : IOException(message, cause)
