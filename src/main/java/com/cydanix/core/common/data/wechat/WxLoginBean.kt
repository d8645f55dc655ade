package com.cydanix.core.common.data.wechat

import com.daltavia.core.common.bean.BaseBean

/** The account a WeChat sign-in came back with. */
class WxLoginBean : BaseBean() {
    var id: String? = null
    var member_id: String? = null
    var token: String? = null
    var nickname: String? = null
    var avatar: String? = null
    var auth_id: String? = null
    var action: String? = null
    var sex: Int? = null
}
