package com.cydanix.core.common.data.guard

import com.daltavia.core.common.bean.BaseBean

/** One entry of a member's guard wall (member-asset/v1/guard_rank). */
class GuardWallBean : BaseBean()
