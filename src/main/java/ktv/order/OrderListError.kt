/*
 * Handles an error result for the ordered-song list request by reporting false to the optional
 * callback and logging the outcome under the requestSongList tag.
 */
package ktv.order

import com.fennevik.bean.OrderListBean
import com.daltavia.core.common.api.ApiResult
import com.daltavia.core.common.api.ResponseBaseBean
import logging.Logger2
import retrofit2.Call

class OrderListError(
    private val callback: ((Boolean) -> Unit)?
) : (Call<ResponseBaseBean<OrderListBean>>, ApiResult?) -> Unit {

    override fun invoke(call: Call<ResponseBaseBean<OrderListBean>>, responseError: ApiResult?) {
        // 回调
        callback?.invoke(false)

        Logger2.log("requestSongList", "success:false:onError")
    }
}
