package com.cydanix.dranolor.dranolor_api.dialog

import com.cydanix.core.common.data.gift.GiftGuardBean
import httpcall.RequestBuilder

// RequestBlock - 组织网络请求
class GiftGuardRequestBlock(private val callback: (Boolean) -> Unit) : Function1<RequestBuilder<GiftGuardBean>, Unit> {
    /**
     * GiftGuardFailureCallback takes the thrown error (onFailure), GiftGuardErrorCallback the
     * failed result (onError). Both report false.
     */
    override fun invoke(request: RequestBuilder<GiftGuardBean>) {
        // 配置请求的成功回调
        request.onSuccess(GiftGuardSuccessCallback(callback))

        // 配置请求的异常回调
        request.onFailure(GiftGuardFailureCallback(callback))

        // 配置请求的失败结果回调
        request.onError(GiftGuardErrorCallback(callback))
    }
}
