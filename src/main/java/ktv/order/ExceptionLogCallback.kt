/*
 * Reports a failed call's throwable to ChatLogger using the application context, ignoring the call
 * itself.
 */
package ktv.order

import retrofit2.Call
import com.daltavia.core.common.api.ResponseBaseBean
import app.env.AppInfo
import httpcall.ChatLogger

object ExceptionLogCallback : (Call<ResponseBaseBean<Any>>, Throwable?) -> Unit {
    override fun invoke(call: Call<ResponseBaseBean<Any>>, e: Throwable?) {
        // A null throwable is passed on unchanged.
        ChatLogger.logError(AppInfo.requireContext(), e)
    }

}
