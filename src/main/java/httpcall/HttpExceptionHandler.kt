package httpcall

import com.daltavia.base.network.converter.bean.ResultBean
import kotlin.coroutines.CoroutineContext

/** Hears the errors of a [launchHttp] coroutine, with the server's error bean when there is one. */
fun interface HttpExceptionHandler {
    fun handle(context: CoroutineContext, error: Throwable, bean: ResultBean<*>?)
}
