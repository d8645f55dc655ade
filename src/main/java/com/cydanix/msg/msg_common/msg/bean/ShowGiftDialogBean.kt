/*
 * Wraps one flag, can_see, which starts null rather than false.
 */
package com.cydanix.msg.msg_common.msg.bean

import com.daltavia.core.common.bean.BaseBean

class ShowGiftDialogBean : BaseBean() {
    var can_see: Boolean? = null
}
