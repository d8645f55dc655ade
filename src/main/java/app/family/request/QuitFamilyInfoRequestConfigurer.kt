/*
 * Registers the QuitFamilyInfo success, failure and error handlers on a
 * RequestBuilder<FamilyQuitInfoBean>, all sharing one callback. Success yields (true, bean) and
 * the other two yield (false, null). New handler objects are made on every invoke.
 */
package app.family.request

import com.cydanix.dranolor.dranolor_api.family.bean.FamilyQuitInfoBean
import httpcall.RequestBuilder

internal class QuitFamilyInfoRequestConfigurer(
    private val callback: (success: Boolean, data: Any?) -> Unit
) : Function1<RequestBuilder<FamilyQuitInfoBean>, Unit> {

    override fun invoke(requestBuilder: RequestBuilder<FamilyQuitInfoBean>) {
        requestBuilder.onSuccess(QuitFamilyInfoOnSuccess(callback)::onSuccess)
        requestBuilder.onFailure(QuitFamilyInfoOnFailure(callback)::invoke)
        requestBuilder.onError(QuitFamilyInfoOnError(callback)::invoke)
    }
}
