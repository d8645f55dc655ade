package com.cydanix.core.common.data.member

import com.daltavia.core.common.bean.BaseBean

/** The WeChat binding of the member: wx_auth_info is null while unbound; can_modify false forbids rebinding. */
class WxAuthInfoBean : BaseBean() {
    var wx_auth_info: Any? = null
    var can_modify: Boolean? = null
    var phone: String? = null
}
