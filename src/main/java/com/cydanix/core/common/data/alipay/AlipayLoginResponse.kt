package com.cydanix.core.common.data.alipay

import com.daltavia.core.common.bean.BaseBean

/** An Alipay authorization's outcome: whether it went through and the ids it gave. */
class AlipayLoginResponse : BaseBean() {
    var success: Boolean? = null
    var auth_code: String? = null
    var result_code: String? = null
    var alipay_open_id: String? = null
    var user_id: String? = null
}
