package com.cydanix.feature.login.alipay.bean

import com.daltavia.core.common.bean.BaseBean

/** The server-signed authorization request for the Alipay SDK. */
class AlipaySignBean : BaseBean() {
    var sign_str: String? = null
}
