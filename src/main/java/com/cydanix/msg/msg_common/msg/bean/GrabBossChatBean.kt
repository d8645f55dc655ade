/*
 * Carries only a nullable chat id.
 */
package com.cydanix.msg.msg_common.msg.bean

import com.daltavia.core.common.bean.BaseBean

class GrabBossChatBean : BaseBean() {

    var chat_id: String? = null
}
