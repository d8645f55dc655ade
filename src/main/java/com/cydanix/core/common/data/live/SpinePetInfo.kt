package com.cydanix.core.common.data.live

import com.daltavia.core.common.bean.BaseBean

/** Answer of the pet info API: the member's pet. */
class SpinePetInfo : BaseBean() {
    var pet: Pet? = null
}
