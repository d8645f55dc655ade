/*
 * Forwards a successful FamilyQuitInfoBean to the callback as (true, bean). The bean may still be
 * null when success is reported.
 */
package app.family.request

import com.cydanix.dranolor.dranolor_api.family.bean.FamilyQuitInfoBean
import com.daltavia.core.common.api.ResponseBaseBean
import retrofit2.Call

internal class QuitFamilyInfoOnSuccess(
    private val callback: (success: Boolean, data: Any?) -> Unit
) {
    fun onSuccess(
        call: Call<ResponseBaseBean<FamilyQuitInfoBean>>,
        bean: FamilyQuitInfoBean?
    ) {
        callback.invoke(true, bean)
    }
}
