/*
 * Success handler for the relation request. It takes relation_ship from the returned wrapper and
 * forwards it. A null wrapper also forwards null, which the callback sees the same way as a
 * failure.
 */
package com.cydanix.member.info.frament

import com.cydanix.core.common.data.bosom.AllRelation
import com.cydanix.core.common.data.bosom.AllRelationWrapper
import com.daltavia.core.common.api.ResponseBaseBean
import retrofit2.Call

/**
 * 关系成功回调
 */
internal class RelationSuccessCallback(
    private val callback: (AllRelation?) -> Unit,
) : (Call<ResponseBaseBean<AllRelationWrapper>>, AllRelationWrapper?) -> Unit {
    override fun invoke(call: Call<ResponseBaseBean<AllRelationWrapper>>, wrapper: AllRelationWrapper?) {
        callback(wrapper?.relation_ship)
    }

}
