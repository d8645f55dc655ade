package com.cydanix.pay.api.bean

import com.daltavia.core.common.bean.BaseBean

/** The member's rose balance (member-asset/v1/asset). */
class RoseResponse : BaseBean()
