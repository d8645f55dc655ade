package com.cydanix.core.common.data.gift

import com.daltavia.core.common.bean.BaseBean

/** Whether the pair can still get crystals in this round of playing together. */
class CpCanGetCrystalBean : BaseBean() {
    var can_get: Boolean? = null
}
