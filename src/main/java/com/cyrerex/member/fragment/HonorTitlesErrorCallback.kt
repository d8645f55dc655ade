/*
 * On a failed title request, hides the honor-title layout unless the fragment's context is no
 * longer alive; the Throwable itself is ignored.
 */
package com.cyrerex.member.fragment

import retrofit2.Call
import app.kit.AppContextUtils
import com.cydanix.ViewUtils
import com.cydanix.dress_up_mall.bean.TitleBeanResponse
import com.daltavia.core.common.api.ResponseBaseBean

class HonorTitlesErrorCallback(private val fragment: JhMemberMineFragment) : Function2<Call<ResponseBaseBean<TitleBeanResponse>>, Throwable, Unit> {
    override fun invoke(
        apiCall: Call<ResponseBaseBean<TitleBeanResponse>>,
        e: Throwable
    ) {
        if (AppContextUtils.isContextAlive(fragment.context).not()) return
        fragment.mBinding?.honorTitleLayout?.let { ViewUtils.hide(it) }
    }
}
