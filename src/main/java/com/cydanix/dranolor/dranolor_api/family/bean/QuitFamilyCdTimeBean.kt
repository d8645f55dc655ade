/*
 * Holds a quit cooldown's remaining seconds, end time, content and policy.
 */
package com.cydanix.dranolor.dranolor_api.family.bean

import com.daltavia.core.common.bean.BaseBean

class QuitFamilyCdTimeBean : BaseBean() {

    var remaining_seconds: Long = 0
    var cooldown_until: Long = 0
    var content: String? = null
    var policy: String? = null

    /**
     * 不足 1 小时按 1 小时计
     */
    fun remainingHoursCeil(): Int {
        // Zero or negative seconds give 0 hours, not a negative count.
        if (remaining_seconds <= 0) return 0
        // For example, 3601 seconds gives 2 and 3600 gives 1.
        return Math.ceil(remaining_seconds.toDouble() / 3600.0).toInt()
    }
}
