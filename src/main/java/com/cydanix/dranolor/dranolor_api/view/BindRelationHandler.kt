/*
 * Function object that ignores the Retrofit call and passes only the response wrapper, which may
 * be null, to the container's button binding for the side fixed at construction.
 */
package com.cydanix.dranolor.dranolor_api.view

import com.cydanix.core.common.data.bosom.AllRelationWrapper
import com.daltavia.core.common.api.ResponseBaseBean
import retrofit2.Call

/**
 * 关系请求成功回调：绑定关系按钮到 container
 */
internal class BindRelationHandler(
    private val container: PublicLiveThreeMicFishingContainer,
    private val isLeft: Boolean
) : (Call<ResponseBaseBean<AllRelationWrapper>>, AllRelationWrapper?) -> Unit {
    override fun invoke(
        apiCall: Call<ResponseBaseBean<AllRelationWrapper>>,
        wrapper: AllRelationWrapper?
    ) {
        container.bindRelationButton(wrapper, isLeft)
    }
}
