/*
 * Holds a risk hint's texts and message id; enable starts true, while every text field starts
 * null.
 */
package com.cydanix.msg.msg_common.msg.bean

import com.daltavia.core.common.bean.BaseBean

class RiskHint : BaseBean() {
    var blacklist_button_text: String? = null
    var content: String? = null
    var fine_button_text: String? = null
    var risk_msg_id: String? = null
    var title: String? = null
    var enable: Boolean = true
}
