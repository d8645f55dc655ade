/*
 * Handles a transport failure of the ordered-song list request by reporting false to the optional
 * callback, passing the throwable to ChatLogger with the application context, then logging
 * onFailure.
 */
package ktv.order

import app.env.AppInfo
import com.fennevik.bean.OrderListBean
import com.daltavia.core.common.api.ResponseBaseBean
import logging.Logger2
import retrofit2.Call
import httpcall.ChatLogger

class OrderListFailure(
    private val callback: ((Boolean) -> Unit)?
) : (Call<ResponseBaseBean<OrderListBean>>, Throwable?) -> Unit {

    override fun invoke(call: Call<ResponseBaseBean<OrderListBean>>, e: Throwable?) {
        // 回调
        callback?.invoke(false)

        ChatLogger.handleFailure(AppInfo.requireContext(), e)

        Logger2.log("requestSongList", "success:false:onFailure")
    }
}
