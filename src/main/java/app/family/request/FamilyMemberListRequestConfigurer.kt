/*
 * Registers success, failure and error handlers on a RequestBuilder<MemberListWrapper>, and all of
 * them report to the same callback. Success gives (true, bean) and the other two give (false,
 * null). New handler instances are built on every invoke.
 */
package app.family.request

import com.cydanix.dranolor.dranolor_api.family.bean.MemberListWrapper
import httpcall.RequestBuilder

internal class FamilyMemberListRequestConfigurer(
        private val callback: (success: Boolean, data: Any?) -> Unit
) : Function1<RequestBuilder<MemberListWrapper>, Unit> {

    override fun invoke(requestBuilder: RequestBuilder<MemberListWrapper>) {
        requestBuilder.onSuccess(FamilyMemberListOnSuccess(callback)::onSuccess)
        requestBuilder.onFailure(FamilyMemberListOnFailure(callback)::invoke)
        requestBuilder.onError(FamilyMemberListOnError(callback)::invoke)
    }
}
