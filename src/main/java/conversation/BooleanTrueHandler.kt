/*
 * Adapts a two-argument call result into a Boolean callback that always reports true, whatever
 * data arrives.
 */
package conversation

import com.daltavia.core.common.api.ResponseBaseBean
import retrofit2.Call

/**
 * 请求成功时忽略返回内容，直接回调 true。
 */
class BooleanTrueHandler(private val onResult: (Boolean) -> Unit) : (Call<ResponseBaseBean<Any>>, Any?) -> Unit {
    override fun invoke(call: Call<ResponseBaseBean<Any>>, data: Any?) {
        onResult.invoke(true)
    }
}
