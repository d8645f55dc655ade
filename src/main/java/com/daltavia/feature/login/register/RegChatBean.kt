package com.daltavia.feature.login.register

import com.daltavia.core.common.bean.BaseBean

/**
 * Where a newly registered member is sent first: a chat ([chat_id]) or a room ([room_id],
 * [room_type], [mode] 100 = friend live), with the A/B [version] and [source] of the guide page.
 */
class RegChatBean : BaseBean() {
    var chat_id: String? = null
    var room_id: Int? = null
    var room_type: Int? = null
    var mode: Int? = null
    var version: Int? = null
    var source: Int? = null
}
