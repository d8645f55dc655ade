package conversation

import com.daltavia.core.common.api.ResponseBaseBean
import retrofit2.Call

/** Reports a request's failure to the boolean callback as false. */
class BoolFailureHandler(
    private val callback: (isSuccess: Boolean) -> Unit,
) : (Call<ResponseBaseBean<Any>>, Throwable) -> Unit {

    override fun invoke(call: Call<ResponseBaseBean<Any>>, t: Throwable) {
        callback.invoke(false)
    }
}
