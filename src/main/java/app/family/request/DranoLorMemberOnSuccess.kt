/*
 * Forwards a successful DranoLorMember response to the callback as (true, member). The member may
 * be null, so true does not guarantee data.
 */
package app.family.request

import com.cydanix.core.common.data.live.DranoLorMember
import com.daltavia.core.common.api.ResponseBaseBean
import retrofit2.Call

internal class DranoLorMemberOnSuccess(
    private val callback: (success: Boolean, data: Any?) -> Unit
) {
    fun onSuccess(
        call: Call<ResponseBaseBean<DranoLorMember>>,
        member: DranoLorMember?
    ) {
        callback.invoke(true, member)
    }
}
