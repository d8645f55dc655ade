package com.cydanix.feature.member.member_wallet.bean

import com.daltavia.core.common.bean.BaseBean

/** Parameters to start Alipay authorisation: the register page and its id. */
class ZfbAuthParamsResult : BaseBean() {
    var register_url: String? = null
    var out_register_id: String? = null
}
