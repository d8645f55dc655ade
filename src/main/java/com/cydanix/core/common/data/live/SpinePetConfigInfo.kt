package com.cydanix.core.common.data.live

import com.daltavia.core.common.bean.BaseBean

/** A pet's interplay animation config (/members/v1/pet/interplay/choice). */
class SpinePetConfigInfo : BaseBean()
