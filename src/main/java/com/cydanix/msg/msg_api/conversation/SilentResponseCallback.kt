/*
 * HTTP callback that ignores every outcome, whether error, failure or success, so a request using
 * it gives the caller no feedback.
 */
package com.cydanix.msg.msg_api.conversation

import retrofit2.Call
import com.daltavia.core.common.api.ApiResult
import com.daltavia.core.common.api.ResponseBaseBean
import httpcall.HttpCallback

class SilentResponseCallback : HttpCallback<Any>() {
    override fun onError(call: Call<ResponseBaseBean<Any>>, error: ApiResult) {}
    override fun onFail(call: Call<ResponseBaseBean<Any>>, error: Throwable) {}
    override fun onSuccess(call: Call<ResponseBaseBean<Any>>, response: Any?) {}
}
