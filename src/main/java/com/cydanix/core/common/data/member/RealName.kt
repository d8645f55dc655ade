package com.cydanix.core.common.data.member

import com.daltavia.core.common.bean.BaseBean

/** The member's verified real name, as /auth answers it. */
class RealName : BaseBean() {
    var name: String? = null
}
