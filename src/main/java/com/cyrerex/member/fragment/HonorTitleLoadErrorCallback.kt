/*
 * Failure callback for the honor title request that hides the llHonorTitle row.
 */
package com.cyrerex.member.fragment

import app.kit.AppContextUtils
import com.cydanix.ViewUtils
import com.cydanix.dress_up_mall.bean.TitleBeanResponse
import com.daltavia.core.common.api.ResponseBaseBean
import retrofit2.Call

internal class HonorTitleLoadErrorCallback(
    private val fragment: JhMemberInfoFragment
) : (Call<ResponseBaseBean<TitleBeanResponse>>, Throwable?) -> Unit {
    override fun invoke(
        call: Call<ResponseBaseBean<TitleBeanResponse>>,
        error: Throwable?
    ) {
        // Views are touched only while the fragment's context is alive, and the error itself is
        // not read.
        if (AppContextUtils.isContextAlive(fragment.context)) {
            fragment.mBinding?.llHonorTitle?.let { ViewUtils.hide(it) }
        }
    }
}
