package com.cydanix.core.common.data.live

import com.daltavia.core.common.bean.BaseBean

/** The default look of the spine pet (/members/v1/pet/dress/default): worn slots, animation and action plan. */
class DefaultSpinePetInfo : BaseBean() {
    var slots: List<Any>? = null
    var animation: String? = null
    var action_plan: String? = null
}
