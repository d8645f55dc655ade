package com.cydanix.core.common.data.live

import com.daltavia.core.common.bean.BaseBean

/** The CP relation shown in the CP space cat page (/members/v1/intimacy_relation/activity_info). */
class CPSpaceCatCPRelation : BaseBean()
