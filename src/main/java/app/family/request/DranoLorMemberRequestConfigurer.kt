/*
 * Wires one callback into a RequestBuilder<DranoLorMember>. Success reports (true, member), and
 * failure or error reports (false, null). Each invoke builds fresh handler objects, and all of
 * them share this callback.
 */
package app.family.request

import com.cydanix.core.common.data.live.DranoLorMember
import httpcall.RequestBuilder

internal class DranoLorMemberRequestConfigurer(
    private val callback: (success: Boolean, data: Any?) -> Unit
) : Function1<RequestBuilder<DranoLorMember>, Unit> {

    override fun invoke(requestBuilder: RequestBuilder<DranoLorMember>) {
        requestBuilder.onSuccess(DranoLorMemberOnSuccess(callback)::onSuccess)
        requestBuilder.onFailure(DranoLorMemberOnFailure(callback)::invoke)
        requestBuilder.onError(DranoLorMemberOnError(callback)::invoke)
    }
}
