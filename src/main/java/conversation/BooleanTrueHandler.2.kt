package conversation

import com.daltavia.core.common.api.ResponseBaseBean
import retrofit2.Call

/**
 * Reports true on any success; the call and the response data are ignored.
 */
class BooleanTrueHandler(
    private val callback: (Boolean) -> Unit,
) : (Call<ResponseBaseBean<Any>>, Any?) -> Unit {
    /**
     * Success always maps to true, whatever data the response carries.
     */
    override fun invoke(call: Call<ResponseBaseBean<Any>>, data: Any?) = callback(true)
}
