/*
 * Reference to a quoted message: its id, meta type, sender and a text preview.
 */
package com.cydanix.dranolor.dranolor_api.bean

import com.daltavia.core.common.bean.BaseBean

class ChatQuote : BaseBean() {
    var msg_id: Long? = null
    var meta_type: String? = null
    var sender_id: Long? = null
    var sender_nickname: String? = null
    var preview: String? = null
}
