/*
 * Adapts a request builder so the callback receives the wrapper's relation_ship on success and
 * null from both the onResult and onFailure handlers.
 */
package com.cyrerex.member.fragment

import com.cydanix.core.common.data.bosom.AllRelation
import com.cydanix.core.common.data.bosom.AllRelationWrapper
import httpcall.RequestBuilder

class AllRelationRequest(
    private val callback: (AllRelation?) -> Unit,
) : (RequestBuilder<AllRelationWrapper>) -> Unit {
    override fun invoke(request: RequestBuilder<AllRelationWrapper>) {
        request.onSuccess { _, wrapper ->
            callback(wrapper?.relation_ship)
        }
        request.onResult { _, _ ->
            callback(null)
        }
        request.onFailure { _, _ ->
            callback(null)
        }
    }
}
