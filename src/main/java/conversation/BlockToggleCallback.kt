/*
 * Handles the response to a block or unblock request. On success it shows a toast and passes the
 * new blocked state to the callback. On error it shows the server message and does not call the
 * callback.
 */
package conversation

import app.env.ToastUtils
import com.daltavia.core.common.api.ApiResult
import com.daltavia.core.common.api.ResponseBaseBean
import retrofit2.Call
import httpcall.HttpCallback

class BlockToggleCallback(private val type: String, private val callback: (Boolean) -> Unit) : HttpCallback<Any>() {

    override fun onError(call: Call<ResponseBaseBean<Any>>, result: ApiResult?) {
        result?.error?.run {
            ToastUtils.showToast(this)
        }
    }

    override fun onFail(call: Call<ResponseBaseBean<Any>>, t: Throwable) {
    }

    override fun onSuccess(call: Call<ResponseBaseBean<Any>>, data: Any?) {
        // Only "block" and "cancel" are handled. Any other type shows nothing and never calls the
        // callback.
        when (type) {
            "block" -> {
                ToastUtils.showToast("已添加到黑名单")
                callback(true)
            }
            "cancel" -> {
                ToastUtils.showToast("解除拉黑成功")
                callback(false)
            }
        }
    }
}
