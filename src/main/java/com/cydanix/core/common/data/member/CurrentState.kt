package com.cydanix.core.common.data.member

import com.daltavia.core.common.bean.BaseBean

/** The member's current mood/state label: text, icon, colour (#RRGGBB) and background. */
class CurrentState : BaseBean() {
    var name: String? = null
    var icon: String? = null
    var color: String? = null
    var state_bg: String? = null
    var is_read: Boolean? = null
}
