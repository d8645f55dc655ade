/*
 * Holds one fleet task's text and its current and target scores.
 */
package com.cydanix.dranolor.dranolor_api.fleet.bean

import com.daltavia.core.common.bean.BaseBean

/** 车队任务：描述与当前/目标分数。 */
class FleetTaskItem : BaseBean() {
    var desc: String? = null
    var cur_score: Int? = null
    var max_score: Int? = null
}
