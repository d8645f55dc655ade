/*
 * Tells whether the popup applies and should show, plus nullable gift details.
 */
package com.cydanix.msg.msg_common.msg.bean

import com.daltavia.core.common.bean.BaseBean

class CpGiftPopupInfoResult : BaseBean() {

    var in_strategy: Boolean = false
    var should_popup: Boolean = false
    var gift_info: CpGiftPopupInfo? = null
}
