package com.cydanix.msg.msg_common.bean

import com.daltavia.core.common.bean.BaseBean

/** The CP house entry shown at the top of the conversation list; deadline is in epoch seconds. */
class CPHouse(
    var id: String? = null,
    var preview: String? = null,
    var rank: Int? = null,
    var avatar: String? = null,
    var avatar2: String? = null,
    var nickname: String? = null,
    var count: Int? = null,
    var deadline: Long? = null,
) : BaseBean()
