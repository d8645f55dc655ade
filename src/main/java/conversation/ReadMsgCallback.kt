/*
 * Handles the read-message response by logging the returned bean as JSON and forwarding it only
 * when it is non-null. API errors and transport failures are logged through the chat logger
 * without notifying the caller.
 */
package conversation

import app.env.AppInfo
import app.kit.JsonUtils
import com.cydanix.msg.msg_common.bean.net.ReadMsgBean
import com.daltavia.core.common.api.ApiResult
import com.daltavia.core.common.api.ResponseBaseBean
import logging.Logger2
import httpcall.ChatLogger
import httpcall.HttpCallback
import retrofit2.Call

/**
 * 已读消息请求的回调，只有返回数据不为空时才通知调用方。
 */
class ReadMsgCallback(private val onResult: (ReadMsgBean?) -> Unit) : HttpCallback<ReadMsgBean?>() {
    override fun onSuccess(call: Call<ResponseBaseBean<ReadMsgBean?>>, bean: ReadMsgBean?) {
        Logger2.d("mydata", "readMsg read string:: " + JsonUtils.toJson(bean))
        // A null bean produces no callback at all, so the caller is never told.
        if (bean != null) {
            onResult(bean)
        }
    }

    override fun onError(call: Call<ResponseBaseBean<ReadMsgBean?>>, result: ApiResult) {
        ChatLogger.logApiError(AppInfo.requireContext(), result)
    }

    override fun onFail(call: Call<ResponseBaseBean<ReadMsgBean?>>, t: Throwable) {
        ChatLogger.logFail(AppInfo.requireContext(), t)
    }
}
