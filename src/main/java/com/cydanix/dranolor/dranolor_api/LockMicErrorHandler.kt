/*
 * Shows the API error text from a lock-mic request as a toast, or a generic retry message when the
 * result or its error is null.
 */
package com.cydanix.dranolor.dranolor_api

import app.env.ToastUtils
import com.daltavia.core.common.api.ApiResult
import com.daltavia.core.common.api.ResponseBaseBean
import retrofit2.Call

internal object LockMicErrorHandler : Function2<Call<ResponseBaseBean<String?>>, ApiResult?, Unit> {
    override fun invoke(call: Call<ResponseBaseBean<String?>>, result: ApiResult?) {
        val error: String? = result?.error ?: "操作失败，请稍后重试"
        ToastUtils.show(error)
    }
}
