/*
 * Handles an API error when submitting a report. It first restores the loading view and submit
 * button. It then treats code 501005 as a report already made, or otherwise shows the error.
 */
package com.cydanix.feature.report

import app.env.ToastUtils
import app.navigation.DefaultNavigator
import com.daltavia.core.common.api.ApiResult
import com.daltavia.core.common.api.ResponseBaseBean
import retrofit2.Call
import httpcall.ChatLogger

// 添加举报失败
class ReportSubmitApiErrorHandler(
    private val fragment: ReportCenterFragment
    ) : (Call<ResponseBaseBean<ApiResult>>, ApiResult?) -> Unit {
    override fun invoke(call: Call<ResponseBaseBean<ApiResult>>, errorMsg: ApiResult?) {
        // Hiding the loader and making the button clickable again lets the user retry. Both steps
        // are skipped if binding is null.
        fragment.binding?.loadingView?.hide()
        fragment.binding?.submitButton?.apply {
            isClickable = true
        }
        // 501005: already reported
        if (errorMsg != null && errorMsg.code == 501005) {
            ToastUtils.showToast("已举报")
            // A duplicate report counts as done, so the screen closes the same way it does on
            // success.
            DefaultNavigator.navigateUp()
        } else {
            ChatLogger.showApiError(fragment.context, errorMsg)
        }
    }
}
