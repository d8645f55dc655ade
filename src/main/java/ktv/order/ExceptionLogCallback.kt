package ktv.order

import apicall.ApiCall
import com.daltavia.core.common.api.ResponseBaseBean
import app.env.AppInfo
import httpcall.ChatLogger

object ExceptionLogCallback : (ApiCall<ResponseBaseBean<Any>>, Throwable?) -> Unit {
    override fun invoke(call: ApiCall<ResponseBaseBean<Any>>, e: Throwable?) {
        ChatLogger.logError(AppInfo.requireContext(), e)
    }

}
