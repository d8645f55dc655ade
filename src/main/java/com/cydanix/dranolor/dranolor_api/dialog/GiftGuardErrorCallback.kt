/*
 * Reports false when the guard-gift request yields a failed result; call and ApiResult are
 * ignored, so this looks the same as an empty gift wall.
 */
package com.cydanix.dranolor.dranolor_api.dialog

import com.cydanix.core.common.data.gift.GiftGuardBean
import com.daltavia.core.common.api.ApiResult
import com.daltavia.core.common.api.ResponseBaseBean
import retrofit2.Call

// ErrorCallback - 守护礼物数据请求返回失败结果时的回调
class GiftGuardErrorCallback(private val callback: (Boolean) -> Unit) : Function2<Call<ResponseBaseBean<GiftGuardBean>>, ApiResult?, Unit> {
    override fun invoke(call: Call<ResponseBaseBean<GiftGuardBean>>, result: ApiResult?) {
        callback(false)
    }
}
