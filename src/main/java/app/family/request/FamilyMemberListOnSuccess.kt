/*
 * Hands a successful MemberListWrapper to the callback as (true, bean). A null bean still arrives
 * with true.
 */
package app.family.request

import com.cydanix.dranolor.dranolor_api.family.bean.MemberListWrapper
import com.daltavia.core.common.api.ResponseBaseBean
import retrofit2.Call

internal class FamilyMemberListOnSuccess(
    private val callback: (success: Boolean, data: Any?) -> Unit
) {
    fun onSuccess(call: Call<ResponseBaseBean<MemberListWrapper>>, bean: MemberListWrapper?) {
        callback.invoke(true, bean)
    }
}
