package com.cydanix.core.common.data.member

import com.daltavia.core.common.bean.BaseBean

/** The member's piggy bank (Member.piggy_bank). */
class PiggyBank : BaseBean()
