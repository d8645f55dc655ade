package com.cydanix.feature.member.member_wallet.bean

import com.daltavia.core.common.bean.BaseBean

/** Alipay authorisation status: auth_code 1 means authorised. */
class ZfbAuthResult : BaseBean() {
    var auth_code: Int? = null
    var auth_desc: String? = null
}
