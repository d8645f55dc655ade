package ktv.order

import httpcall.ChatLogger
import httpcall.RequestBuilder
import app.env.AppInfo
import app.env.ToastUtils

object KtvOrderManager {

    fun loadSongs() {
        TODO("Not yet implemented")
    }

    /**
     * Shared function object, passable wherever a RequestBuilder configuration lambda is expected.
     */
    object RequestBlock : (RequestBuilder<Any>) -> Unit {
        override fun invoke(request: RequestBuilder<Any>) {
            request.
            onSuccess { call, body ->
                loadSongs()
            }
            request.
            onFailure { call, result ->
                ToastUtils.showToast("置顶失败")
            }
            // Exceptions are logged with the application context instead of shown as a toast.
            request.onError { call, e ->
                ChatLogger.handleException(
                    AppInfo.requireContext(),
                    e
                )
            }
        }
    }
}
