package httpcall

import com.daltavia.base.network.converter.bean.ResultBean
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

/**
 * The exception handler of launchHttp: an uncaught error is sorted by handleError (API error,
 * HTTP error, other) and handed with its error bean to [onError].
 */
class LaunchHttpExceptionHandler(
    private val autoHandleError: Boolean,
    private val onError: (CoroutineContext, Throwable, ResultBean<*>?) -> Unit,
) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        handleError(exception, autoHandleError) { error, bean -> onError(context, error, bean) }
    }
}
