/*
 * Passes a successful count, possibly null, to the caller, then posts a count event; errors and
 * failures end silently.
 */
package conversation

import com.daltavia.core.common.api.ApiResult
import com.daltavia.core.common.api.ResponseBaseBean
import event.ConversationCountEvent
import app.eventbus.EventBus
import httpcall.HttpCallback
import retrofit2.Call

/**
 * 成功时回调返回的数量并发送事件；失败时不做处理。
 */
class ConversationCountCallback(private val onResult: (Int?) -> Unit) : HttpCallback<Int?>() {
    override fun onSuccess(call: Call<ResponseBaseBean<Int?>>, data: Int?) {
        onResult(data)
        // The event carries no value, so listeners only learn that a count arrived.
        EventBus.post(ConversationCountEvent())
    }

    override fun onError(call: Call<ResponseBaseBean<Int?>>, result: ApiResult) {
    }

    override fun onFail(call: Call<ResponseBaseBean<Int?>>, t: Throwable) {
    }
}
