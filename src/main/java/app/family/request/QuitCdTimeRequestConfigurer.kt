/*
 * Attaches the three QuitCdTime handlers to a RequestBuilder<QuitFamilyCdTimeBean>, each wrapping
 * the same callback. The callback sees (true, bean) on success and (false, null) on failure or
 * error.
 */
package app.family.request

import com.cydanix.dranolor.dranolor_api.family.bean.QuitFamilyCdTimeBean
import httpcall.RequestBuilder

internal class QuitCdTimeRequestConfigurer(
    private val callback: (success: Boolean, data: Any?) -> Unit
) : Function1<RequestBuilder<QuitFamilyCdTimeBean>, Unit> {

    override fun invoke(requestBuilder: RequestBuilder<QuitFamilyCdTimeBean>) {
        requestBuilder.onSuccess(QuitCdTimeOnSuccess(callback)::onSuccess)
        requestBuilder.onFailure(QuitCdTimeOnFailure(callback)::invoke)
        requestBuilder.onError(QuitCdTimeOnError(callback)::invoke)
    }
}
