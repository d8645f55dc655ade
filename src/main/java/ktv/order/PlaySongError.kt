/*
 * Error handler for the play-song request; it leaves the server error result unhandled.
 */
package ktv.order

import com.daltavia.core.common.api.ApiResult
import com.daltavia.core.common.api.ResponseBaseBean
import retrofit2.Call

object PlaySongError : (Call<ResponseBaseBean<Any>>, ApiResult?) -> Unit {
    override fun invoke(call: Call<ResponseBaseBean<Any>>, responseError: ApiResult?) {
    }
}
