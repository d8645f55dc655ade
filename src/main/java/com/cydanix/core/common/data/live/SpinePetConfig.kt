package com.cydanix.core.common.data.live

import com.daltavia.core.common.bean.BaseBean

/** A pet's dress-up config (/members/v1/pet/dress). */
class SpinePetConfig : BaseBean()
