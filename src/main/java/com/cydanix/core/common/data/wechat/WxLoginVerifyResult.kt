package com.cydanix.core.common.data.wechat

import com.daltavia.core.common.bean.BaseBean

/** A WeChat verification's outcome for a route caller: success, the action verified and the account. */
class WxLoginVerifyResult : BaseBean() {
    var success: Boolean = false
    var verifyAction: String? = null
    var loginBean: WxLoginBean? = null
}
