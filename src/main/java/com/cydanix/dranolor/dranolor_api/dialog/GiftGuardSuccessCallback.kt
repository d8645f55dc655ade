/*
 * Turns a successful guard-gift response into a yes/no answer: whether the gift wall holds any
 * entries.
 */
package com.cydanix.dranolor.dranolor_api.dialog

import com.cydanix.core.common.data.gift.GiftGuardBean
import com.daltavia.core.common.api.ResponseBaseBean
import retrofit2.Call

// SuccessCallback - 守护礼物数据请求成功时的回调
class GiftGuardSuccessCallback(private val callback: (Boolean) -> Unit) : Function2<Call<ResponseBaseBean<GiftGuardBean>>, GiftGuardBean?, Unit> {
    override fun invoke(call: Call<ResponseBaseBean<GiftGuardBean>>, resp: GiftGuardBean?) {
        // A null response or gift_wall counts as 0 and gives false; one or more entries give true.
        val hasGuardGift = (resp?.gift_wall?.size ?: 0) > 0
        callback(hasGuardGift)
    }
}
