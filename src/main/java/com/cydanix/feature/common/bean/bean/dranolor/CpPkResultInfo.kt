package com.cydanix.feature.common.bean.bean.dranolor

import com.cydanix.core.common.data.gift.Gift
import com.daltavia.core.common.bean.BaseBean

/**
 * The end of a CP PK: pk_type 0 ordinary, 1 advanced; result 1 win, 2 loss, 0 draw.
 * An ordinary win brings its reward on the third win; an advanced win brings gold points.
 */
class CpPkResultInfo : BaseBean() {
    var pk_type: Int? = null
    var result: Int? = null
    var win_times: Int? = null
    var reward: List<Gift>? = null
    var gold_integral: Int? = null
    var gold_desc: String? = null
}
