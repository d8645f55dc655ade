/*
 * Attaches success, error and throwable handlers to a relation request, all sharing one callback.
 * The caller receives the AllRelation on success and null on either failure, and cannot tell the
 * two failures apart.
 */
package com.cydanix.member.info.frament

import com.cydanix.core.common.data.bosom.AllRelation
import com.cydanix.core.common.data.bosom.AllRelationWrapper
import httpcall.RequestBuilder

/**
 * 请求关系请求
 */
internal class RelationRequestBuilder(
    private val callback: (AllRelation?) -> Unit,
) : (RequestBuilder<AllRelationWrapper>) -> Unit {

    override fun invoke(request: RequestBuilder<AllRelationWrapper>) {
        request.success(RelationSuccessCallback(callback))
        request.error(RelationErrorCallback(callback))
        request.onThrowable(RelationThrowableCallback(callback))
    }
}
