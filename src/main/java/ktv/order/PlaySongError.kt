package ktv.order

import com.daltavia.core.common.api.ApiResult
import com.daltavia.core.common.api.ResponseBaseBean
import network.ApiCall

/**
 * Server error replies are dropped without any feedback to the user.
 */
object PlaySongError : (ApiCall<ResponseBaseBean<Any>>, ApiResult?) -> Unit {
    override fun invoke(call: ApiCall<ResponseBaseBean<Any>>, responseError: ApiResult?) {
    }
}
