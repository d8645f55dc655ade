/*
 * Handles a lock-mic request failure by always showing a generic retry toast, ignoring the call
 * and the throwable.
 */
package com.cydanix.dranolor.dranolor_api

import app.env.ToastUtils
import com.daltavia.core.common.api.ResponseBaseBean
import retrofit2.Call

internal object LockMicFailureHandler : Function2<Call<ResponseBaseBean<String?>>, Throwable?, Unit> {
    override fun invoke(call: Call<ResponseBaseBean<String?>>, error: Throwable?) {
        ToastUtils.show("操作失败，请稍后重试")
    }
}
