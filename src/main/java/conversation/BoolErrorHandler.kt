package conversation

import com.daltavia.core.common.api.ApiResult
import com.daltavia.core.common.api.ResponseBaseBean
import retrofit2.Call

/** Reports a request's error to the boolean callback as false. */
class BoolErrorHandler(
    private val callback: (isSuccess: Boolean) -> Unit,
) : (Call<ResponseBaseBean<Any>>, ApiResult) -> Unit {

    override fun invoke(call: Call<ResponseBaseBean<Any>>, error: ApiResult) {
        callback.invoke(false)
    }
}
