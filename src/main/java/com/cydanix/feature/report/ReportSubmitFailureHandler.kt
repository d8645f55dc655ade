/*
 * Handles a network failure on report submission. It restores the loading view and submit button,
 * then shows a toast describing the failure.
 */
package com.cydanix.feature.report

import app.env.ToastUtils
import com.daltavia.core.common.api.ApiResult
import com.daltavia.core.common.api.ResponseBaseBean
import retrofit2.Call
import httpcall.ChatLogger

// 添加举报网络异常
class ReportSubmitFailureHandler(
    private val fragment: ReportCenterFragment
) : (Call<ResponseBaseBean<ApiResult>>, Throwable?) -> Unit {
    override fun invoke(call: Call<ResponseBaseBean<ApiResult>>, t: Throwable?) {
        fragment.binding?.loadingView?.hide()
        fragment.binding?.submitButton?.apply {
            isClickable = true
        }
        // With a null throwable the fixed message is shown. Otherwise ChatLogger builds the text
        // from the throwable, using that same message as its fallback.
        ToastUtils.showToast(t?.let {
            ChatLogger.getErrorMessage(
                fragment.context,
                it,
                "请求失败"
            )
        } ?: "请求失败")
    }
}
