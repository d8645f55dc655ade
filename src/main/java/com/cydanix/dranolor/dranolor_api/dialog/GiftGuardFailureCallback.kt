/*
 * Reports false when the guard-gift request throws; the call and error are dropped, so the caller
 * sees the same false as for a failed result.
 */
package com.cydanix.dranolor.dranolor_api.dialog

import com.cydanix.core.common.data.gift.GiftGuardBean
import com.daltavia.core.common.api.ResponseBaseBean
import retrofit2.Call

// FailureCallback - 守护礼物数据请求抛出异常时的回调
class GiftGuardFailureCallback(private val callback: (Boolean) -> Unit) : Function2<Call<ResponseBaseBean<GiftGuardBean>>, Throwable?, Unit> {
    override fun invoke(call: Call<ResponseBaseBean<GiftGuardBean>>, error: Throwable?) {
        callback(false)
    }
}
