/*
 * Pairs a numeric failure type with optional text; defaults are type 0 and empty text.
 */
package com.cydanix.msg.msg_common.bean

import com.daltavia.core.common.bean.BaseBean

class SendMsgError(
    var errorType: Int = SEND_MSG_ERROR_TYPE_DEFAULT,
    var errorText: String? = ""
    ) : BaseBean() {

    companion object {

        const val SEND_MSG_ERROR_TYPE_DEFAULT = 0

    }
}
