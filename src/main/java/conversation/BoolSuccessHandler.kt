package conversation

import com.daltavia.core.common.api.ResponseBaseBean
import retrofit2.Call

/** Reports a request's success to the boolean callback as true. */
class BoolSuccessHandler(
    private val callback: (isSuccess: Boolean) -> Unit,
) : (Call<ResponseBaseBean<Any>>, Any?) -> Unit {

    override fun invoke(call: Call<ResponseBaseBean<Any>>, data: Any?) {
        callback.invoke(true)
    }
}
