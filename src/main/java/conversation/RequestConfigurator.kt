/*
 * Wires a request to report data on success and null on failure or error.
 */
package conversation

import httpcall.RequestBuilder

/**
 * 成功时把数据交给回调，失败或出错时回调 null。
 */
class RequestConfigurator(private val onResult: (Any?) -> Unit) : (RequestBuilder<Any>) -> Unit {
    override fun invoke(request: RequestBuilder<Any>) {
        // A successful null looks the same as a failure.
        request.onSuccess { _, data -> onResult(data) }
        request.onFailure { _, _ -> onResult(null) }
        request.onError { _, _ -> onResult(null) }
    }
}
