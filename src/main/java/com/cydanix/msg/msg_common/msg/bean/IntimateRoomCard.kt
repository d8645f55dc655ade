/*
 * Room card with theme, text, password, token and logo. Its ids and show_type start at zero and
 * is_ai_reception at false.
 */
package com.cydanix.msg.msg_common.msg.bean

import com.daltavia.core.common.bean.BaseBean

class IntimateRoomCard : BaseBean() {
    var title_theme: String? = null
    var content: String? = null
    var password: String? = null
    var token: String? = null
    var logo: String? = null
    var room_id: Int? = 0
    var room_type: Int? = 0
    var show_type: Int? = 0
    var is_ai_reception = false
}
