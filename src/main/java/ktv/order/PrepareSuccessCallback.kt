/*
 * Shows one fixed toast when a call succeeds; the call and response body are both ignored.
 */
package ktv.order

import retrofit2.Call
import com.daltavia.core.common.api.ResponseBaseBean
import app.env.ToastUtils

object PrepareSuccessCallback : (Call<ResponseBaseBean<Any>>, Any?) -> Unit {
    override fun invoke(call: Call<ResponseBaseBean<Any>>, bean: Any?) {
        ToastUtils.show("准备播放")
    }

}
