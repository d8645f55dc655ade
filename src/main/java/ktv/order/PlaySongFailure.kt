package ktv.order

import app.env.AppInfo
import com.daltavia.core.common.api.ResponseBaseBean
import network.ApiCall
import httpcall.ChatLogger

/**
 * Network-level failures are handed to ChatLogger using the application context.
 */
object PlaySongFailure : (ApiCall<ResponseBaseBean<Any>>, Throwable?) -> Unit {
    override fun invoke(call: ApiCall<ResponseBaseBean<Any>>, e: Throwable?) {
        ChatLogger.handleFailure(AppInfo.requireContext(), e)
    }
}
