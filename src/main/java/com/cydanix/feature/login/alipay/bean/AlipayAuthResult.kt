package com.cydanix.feature.login.alipay.bean

/**
 * The Alipay SDK's authorization answer: [resultStatus] ("9000" success) and [result], a
 * `key=value&…` string holding result_code, auth_code, alipay_open_id and user_id.
 */
class AlipayAuthResult(val resultStatus: String?, result: String?) {
    private val fields: Map<String, String> = result.orEmpty().split("&").mapNotNull {
        val i = it.indexOf('=')
        if (i <= 0) null else it.substring(0, i) to it.substring(i + 1).removeSurrounding("\"")
    }.toMap()

    val result_code: String? get() = fields["result_code"]
    val auth_code: String? get() = fields["auth_code"]
    val alipay_open_id: String? get() = fields["alipay_open_id"]
    val user_id: String? get() = fields["user_id"]
}
