/*
 * Turns a failure on a DranoLorMember request into callback(false, null). The Throwable is not
 * passed on, so the callback gets no exception detail.
 */
package app.family.request

import com.cydanix.core.common.data.live.DranoLorMember
import com.daltavia.core.common.api.ResponseBaseBean
import retrofit2.Call

internal class DranoLorMemberOnFailure(
    private val callback: (success: Boolean, data: Any?) -> Unit
) : Function2<Call<ResponseBaseBean<DranoLorMember>>, Throwable?, Unit> {

    override fun invoke(call: Call<ResponseBaseBean<DranoLorMember>>, e: Throwable?) {
        callback.invoke(false, null)
    }
}
