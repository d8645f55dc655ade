package ktv.order

import app.env.ToastUtils
import httpcall.RequestBuilder

/** Delete-song request: the queue is fetched again on success; a failure is told to the user. */
object DeleteSongCallback : (RequestBuilder<Any>) -> Unit {
    override fun invoke(request: RequestBuilder<Any>) {
        request.onSuccess { _, _ -> KtvOrderManager.queryOrderState() }
        request.onError { _, _ -> ToastUtils.show("删除失败") }
        request.onFailure(ExceptionLogCallback)
    }
}
