/*
 * Wraps a two-argument callback as a function applied to a RequestBuilder, registering success,
 * failure and error handlers that report the outcome.
 */
package conversation

import com.cydanix.msg.msg_common.bean.AiContentsResponseBean
import httpcall.RequestBuilder

/**
 * 处理请求回调等内容
 */
class AiContentsRequestBlock(
    private val callback: (Boolean, AiContentsResponseBean?) -> Unit
) : (RequestBuilder<AiContentsResponseBean>) -> Unit {
    override fun invoke(request: RequestBuilder<AiContentsResponseBean>) {
        request.onSuccess { _, resp ->
            this.callback(true, resp)
        }
        // Failure and error both report false with no response, so the caller cannot tell them
        // apart.
        request.onFailure { _, _ ->
            this.callback(false, null)
        }
        request.onError { _, _ ->
            this.callback(false, null)
        }
    }
}
