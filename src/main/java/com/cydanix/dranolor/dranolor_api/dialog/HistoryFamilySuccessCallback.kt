/*
 * From a successful family-history response, derives whether no family join is recorded, plus the
 * accumulated tick time, and passes both to the callback.
 */
package com.cydanix.dranolor.dranolor_api.dialog

import com.cydanix.dranolor.dranolor_api.bean.HistoryFamilyData
import com.daltavia.core.common.api.ResponseBaseBean
import retrofit2.Call

class HistoryFamilySuccessCallback(private val callback: (Boolean, Int?) -> Unit) :
    Function2<Call<ResponseBaseBean<HistoryFamilyData>>, HistoryFamilyData?, Unit> {
    override fun invoke(call: Call<ResponseBaseBean<HistoryFamilyData>>, data: HistoryFamilyData?) {
        // 1. 判断是否未加入家族
        // created_timestamp 为 null 或者 0 时回调 true
        val notInFamily = data?.auth_data?.created_timestamp == null || data?.auth_data?.created_timestamp == 0L

        // 2. 获取家族时长
        val tickTimeInSecond = data?.accumulated_tick_time_in_second

        // 3. 回调结果
        callback(notInFamily, tickTimeInSecond)
    }
}
