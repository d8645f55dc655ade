package com.elradex.login.common.bean

import com.daltavia.core.common.bean.BaseBean

/**
 * A sign-in answer (phone, one-key, WeChat): the member and its token, and [action] ("login", or
 * "logouting" while a closing of the account is pending).
 */
class LoginBean : BaseBean() {
    var id: String? = null
    var member_id: String? = null
    var token: String? = null
    var nickname: String? = null
    var avatar: String? = null
    var auth_id: String? = null
    var sex: Int? = null
    var action: String? = null
}
