/*
 * Handles a successful report submission. It restores the loading view and submit button, shows a
 * success toast and navigates up.
 */
package com.cydanix.feature.report

import app.env.ToastUtils
import app.navigation.DefaultNavigator
import com.daltavia.core.common.api.ApiResult
import com.daltavia.core.common.api.ResponseBaseBean
import retrofit2.Call

// 添加举报成功
class ReportSubmitSuccessHandler(
    private val fragment: ReportCenterFragment
) : (Call<ResponseBaseBean<ApiResult>>, ApiResult?) -> Unit {
    override fun invoke(call: Call<ResponseBaseBean<ApiResult>>, result: ApiResult?) {
        // The button is made clickable again before leaving, matching both failure handlers.
        fragment.binding?.loadingView?.hide()
        fragment.binding?.submitButton?.apply {
            isClickable = true
        }
        ToastUtils.showToast("举报成功")
        DefaultNavigator.navigateUp()
    }
}
