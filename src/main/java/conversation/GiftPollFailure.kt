/*
 * Handles a thrown failure on the gift poll call by passing false to the callback, ignoring the
 * Throwable.
 */
package conversation

import com.daltavia.core.common.api.ResponseBaseBean
import retrofit2.Call

class GiftPollFailure(
    private val callback: (Boolean) -> Unit,
) : (Call<ResponseBaseBean<Any>>, Throwable?) -> Unit {
    override fun invoke(call: Call<ResponseBaseBean<Any>>, throwable: Throwable?) = callback(false)
}
