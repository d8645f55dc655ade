package com.cydanix.msg.msg_api.conversation

import net.ApiCall
import com.daltavia.core.common.api.ApiResult
import com.daltavia.core.common.api.ResponseBaseBean
import httpcall.HttpCallback

/**
 * Drops error, failure and success alike, so the result of the request is never shown or acted on.
 */
class SilentResponseCallback : HttpCallback<Any>() {
    override fun onError(call: ApiCall<ResponseBaseBean<Any>>, error: ApiResult) {}
    override fun onFail(call: ApiCall<ResponseBaseBean<Any>>, error: Throwable) {}
    override fun onSuccess(call: ApiCall<ResponseBaseBean<Any>>, response: Any?) {}
}
