/*
 * Holds the outcome of a one-tap verification: the verified number, the login token and the
 * carrier.
 */
package cn.com.elradex.login.talnoro.bean

import azzh.Operator

import com.daltavia.core.common.bean.BaseBean

/**
 * 一键登录
 */
class JVerifyResultBean(
        // 由极光验证的手机号
        var securityNum: String? = null,

        // 一键登录token
        var content: String? = null,

        // 服务商
        var vendor: Operator? = null
) : BaseBean() {
    override fun toString(): String {
        // The vendor is printed by brandName only, and a null vendor shows as null.
        return "JVerifyResultBean(securityNum=$securityNum,content=$content,vendor=${vendor?.brandName})"
    }

}
