/*
 * Error handler for the relation request. It ignores the call and the ApiResult and reports
 * failure by passing null, the same value the throwable handler sends.
 */
package com.cydanix.member.info.frament

import com.cydanix.core.common.data.bosom.AllRelation
import com.cydanix.core.common.data.bosom.AllRelationWrapper
import com.daltavia.core.common.api.ApiResult
import com.daltavia.core.common.api.ResponseBaseBean
import retrofit2.Call

/**
 * 关系错误回调
 */
internal class RelationErrorCallback(
    private val callback: (AllRelation?) -> Unit,
) : (Call<ResponseBaseBean<AllRelationWrapper>>, ApiResult?) -> Unit {
    override fun invoke(call: Call<ResponseBaseBean<AllRelationWrapper>>, result: ApiResult?) {
        callback(null)
    }
}
