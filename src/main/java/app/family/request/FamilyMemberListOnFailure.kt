package app.family.request

import com.cydanix.dranolor.dranolor_api.family.bean.MemberListWrapper
import com.daltavia.core.common.api.ResponseBaseBean
import network.ApiCall

internal class FamilyMemberListOnFailure(
        private val callback: (success: Boolean, data: Any?) -> Unit
) : Function2<ApiCall<ResponseBaseBean<MemberListWrapper>>, Throwable?, Unit> {

    /**
     * The throwable is dropped; callers get false with null data and cannot see the cause.
     */
    override fun invoke(call: ApiCall<ResponseBaseBean<MemberListWrapper>>, e: Throwable?) {
        callback.invoke(false, null)
    }
}
