/*
 * Wires the ordered-song list handlers onto a request builder with one shared callback, so the
 * caller receives true on success and false on error or failure; only the success handler gets
 * playFirst.
 */
package ktv.order

import com.fennevik.bean.OrderListBean
import httpcall.RequestBuilder

class OrderListRequestConfig(
    private val callback: ((Boolean) -> Unit)?,
    private val playFirst: Boolean
) : (RequestBuilder<OrderListBean>) -> Unit {

    override fun invoke(request: RequestBuilder<OrderListBean>) {
        request.apply {
            onSuccess(OrderListSuccess(callback, playFirst))
            onError(OrderListError(callback))
            onFailure(OrderListFailure(callback))
        }
    }
}
