/*
 * Shows one fixed toast for every error result, ignoring the call and the ApiResult, which may be
 * null.
 */
package ktv.order

import retrofit2.Call
import com.daltavia.core.common.api.ApiResult
import com.daltavia.core.common.api.ResponseBaseBean
import app.env.ToastUtils

object SongServiceErrorCallback : (Call<ResponseBaseBean<Any>>, ApiResult?) -> Unit {
    override fun invoke(call: Call<ResponseBaseBean<Any>>, responseError: ApiResult?) {
        ToastUtils.show("切歌服务异常")
    }

}
