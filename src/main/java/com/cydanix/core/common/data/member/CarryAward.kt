package com.cydanix.core.common.data.member

import com.daltavia.core.common.bean.BaseBean

/** A carried reward's minutes: progress is the share left (total 30, used 12 gives 0.6). */
class CarryAward : BaseBean() {
    var scene: String? = null
    var total_mins: Int = 0
    var used_mins: Int = 0

    val progress: Float
        get() = if (total_mins != 0) (total_mins - used_mins).toFloat() / total_mins else 0f

    /** 名额是否用完 */
    val isUseOut: Boolean
        get() = used_mins >= total_mins
}
