/*
 * Data for one ticket source tip: title and subtitle texts, progress values, status and count.
 */
package com.cydanix.dranolor.dranolor_api.fishing

import com.daltavia.core.common.bean.BaseBean

class JhFishingTicketSourceTip : BaseBean() {
    var source: String? = null
    var title: String? = null
    var subtitle: String? = null
    var progress_text: String? = null
    var progress_current: Int? = null
    var progress_target: Int? = null
    var status: Int? = null
    var count: Int = 0

    /**
     * A missing status counts as 0, so only a status of 1 or above reads as completed.
     */
    val isCompleted: Boolean
        get() = (status ?: 0) >= 1
}
