package app.family.request

import com.cydanix.core.common.data.live.DranoLorMember
import com.daltavia.core.common.api.ResponseBaseBean
import network.ApiCall

internal class DranoLorMemberOnFailure(
    private val callback: (success: Boolean, data: Any?) -> Unit
) : Function2<ApiCall<ResponseBaseBean<DranoLorMember>>, Throwable?, Unit> {

    /**
     * The throwable is dropped; callers get false with null data, not the cause.
     */
    override fun invoke(call: ApiCall<ResponseBaseBean<DranoLorMember>>, e: Throwable?) {
        callback.invoke(false, null)
    }
}
