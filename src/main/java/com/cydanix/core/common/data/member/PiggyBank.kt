package com.cydanix.core.common.data.member

import com.daltavia.core.common.bean.BaseBean

/** The member's piggy bank (Member.piggy_bank): coins saved in it and whether it can be opened now. */
class PiggyBank : BaseBean() {
    var balance: Long? = null
    var can_unlock: Boolean? = null
}
