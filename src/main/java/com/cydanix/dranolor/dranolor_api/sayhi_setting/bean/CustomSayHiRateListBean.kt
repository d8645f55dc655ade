/*
 * Pairs a list of greeting entries with a float rate.
 */
package com.cydanix.dranolor.dranolor_api.sayhi_setting.bean

import com.daltavia.core.common.bean.BaseBean

class CustomSayHiRateListBean : BaseBean() {
    var msg_record: List<CustomSayHiItemBean>? = null
    var rate = 0f
}
