/*
 * Data class pairing a nullable message with a nullable result string.
 */
package com.daltavia.business.login.bean

import com.daltavia.core.common.bean.BaseBean

data class PhoneValidateResponse(
    var msg: String? = null,
    var result: String? = null
) : BaseBean()
