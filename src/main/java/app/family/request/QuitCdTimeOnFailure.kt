package app.family.request

import com.cydanix.dranolor.dranolor_api.family.bean.QuitFamilyCdTimeBean
import com.daltavia.core.common.api.ResponseBaseBean
import network.ApiCall

internal class QuitCdTimeOnFailure(
    private val callback: (success: Boolean, data: Any?) -> Unit
) : Function2<ApiCall<ResponseBaseBean<QuitFamilyCdTimeBean>>, Throwable?, Unit> {

    /**
     * The throwable is dropped; callers get false with null data and cannot see the cause.
     */
    override fun invoke(call: ApiCall<ResponseBaseBean<QuitFamilyCdTimeBean>>, e: Throwable?) {
        callback.invoke(false, null)
    }
}
