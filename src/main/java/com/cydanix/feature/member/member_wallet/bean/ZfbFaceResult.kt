package com.cydanix.feature.member.member_wallet.bean

import com.daltavia.core.common.bean.BaseBean

/** Result of Alipay face verification: auth_code 1 means passed; auth_desc explains a failure. */
class ZfbFaceResult : BaseBean() {
    var auth_code: Int? = null
    var auth_desc: String? = null
}
