package com.cydanix.core.common.data.live

import com.daltavia.core.common.bean.BaseBean

/** The CP space cat's feeding state (/members/v1/pet/feed). */
class CpSpaceFeedInfo : BaseBean()
