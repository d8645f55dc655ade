/*
 * Reports a Throwable failure on a QuitFamilyCdTimeBean request as callback(false, null). The
 * exception is dropped rather than passed along.
 */
package app.family.request

import com.cydanix.dranolor.dranolor_api.family.bean.QuitFamilyCdTimeBean
import com.daltavia.core.common.api.ResponseBaseBean
import retrofit2.Call

internal class QuitCdTimeOnFailure(
    private val callback: (success: Boolean, data: Any?) -> Unit
) : Function2<Call<ResponseBaseBean<QuitFamilyCdTimeBean>>, Throwable?, Unit> {

    override fun invoke(call: Call<ResponseBaseBean<QuitFamilyCdTimeBean>>, e: Throwable?) {
        callback.invoke(false, null)
    }
}
