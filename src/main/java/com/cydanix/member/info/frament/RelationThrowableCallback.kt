/*
 * Exception handler for the relation request. It drops the throwable and passes null to the
 * callback, so an exception looks the same as an error response.
 */
package com.cydanix.member.info.frament

import com.cydanix.core.common.data.bosom.AllRelation
import com.cydanix.core.common.data.bosom.AllRelationWrapper
import com.daltavia.core.common.api.ResponseBaseBean
import retrofit2.Call

/**
 * 关系异常回调
 */
internal class RelationThrowableCallback(
    private val callback: (AllRelation?) -> Unit,
) : (Call<ResponseBaseBean<AllRelationWrapper>>, Throwable?) -> Unit {
    override fun invoke(call: Call<ResponseBaseBean<AllRelationWrapper>>, e: Throwable?) {
        callback(null)
    }

}
