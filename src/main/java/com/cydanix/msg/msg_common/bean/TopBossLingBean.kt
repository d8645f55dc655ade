/*
 * Holds a user's profile fields plus order id, first-charge text and with_cp flag; every field
 * starts null, so readers must null-check.
 */
package com.cydanix.msg.msg_common.bean

import com.daltavia.core.common.bean.BaseBean

class TopBossLingBean : BaseBean() {

    var avatar_url: String? = null
    var id: String? = null
    var nickname: String? = null
    var age_str: String? = null
    var sex: Int? = null //0-男 1-女

    var order_id: String? = null
    var first_charged_text: String? = null
    var with_cp: Boolean? = null
    var member_id: String? = null

}
