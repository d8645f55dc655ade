package com.cydanix.pay.api.bean

import com.daltavia.core.common.bean.BaseBean

/** A date heading in a record list; [timeMills] is any moment of that day. */
class DateItem(var timeMills: Long = 0) : BaseBean()
