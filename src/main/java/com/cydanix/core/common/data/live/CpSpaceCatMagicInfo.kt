package com.cydanix.core.common.data.live

import com.daltavia.core.common.bean.BaseBean

/** The CP space cat's lucky-draw (magic) state (/members/v1/pet/luckydraw/info). */
class CpSpaceCatMagicInfo : BaseBean()
