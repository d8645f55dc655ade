package com.cydanix.core.common.data.member

import com.daltavia.core.common.bean.BaseBean

/** One side of a mentor relation: the member and its dates (seconds), 30-day flow and growth task. */
class ShituInfoWrapper : BaseBean() {
    var member: Member? = null
    var mentor_at: Long = 0L
    var releation_graduated_at: Long = 0L
    var actual_graduated_at: Long = 0L
    var flow_30d: Long = 0L
    var growth_task: JhGrowthTask? = null
}
