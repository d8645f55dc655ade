package com.cydanix.core.common.data.gift

import com.cydanix.core.common.data.member.Member
import com.daltavia.core.common.bean.BaseBean

/** A member's guard: who guards them, with how much gift value, and the guard's status. */
class GuardBean : BaseBean() {
    var member: Member? = null
    var value: Long = 0
    var status: Int = 0
}
