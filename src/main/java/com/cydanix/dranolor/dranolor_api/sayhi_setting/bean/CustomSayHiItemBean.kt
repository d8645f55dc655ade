/*
 * One greeting entry, holding its content, message type and a duration value.
 */
package com.cydanix.dranolor.dranolor_api.sayhi_setting.bean

import com.daltavia.core.common.bean.BaseBean

class CustomSayHiItemBean : BaseBean() {
    var duration: Long = 0
    var content: String? = null
    var msg_type: String? = null
}
