package com.cydanix.dranolor.dranolor_api.bean

import com.daltavia.core.common.bean.BaseBean

/** The activity pop-ups the room shows on entry; the first pop is shown. */
class TwoActivityDada : BaseBean() {
    var pops: List<Pop>? = null

    /** One pop: its picture and the link a tap opens. */
    class Pop : BaseBean() {
        var image: String? = null
        var url: String? = null
    }
}
