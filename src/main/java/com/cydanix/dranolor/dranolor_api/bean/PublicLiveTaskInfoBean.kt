/*
 * Holds live task counters and their matching scores as non-null Ints that default to 0, so an
 * unset counter reads the same as a real zero count.
 */
package com.cydanix.dranolor.dranolor_api.bean

import com.daltavia.core.common.bean.BaseBean

class PublicLiveTaskInfoBean : BaseBean() {
    var live_duration_minutes: Int = 0
    var live_duration_minutes_tips: String? = null
    var cp_count: Int = 0
    var first_cp_box_count: Int = 0
    var newbies_count: Int = 0
    var non_newbies_count: Int = 0
    var accumulated_total_score: Int = 0
    var distance_to_prev_score: Int = 0
    var total_score: Int = 0
    var rank: Int = 0
    var cp_count_score: Int = 0
    var first_cp_box_count_score: Int = 0
    var newbies_count_score: Int = 0
    var non_newbies_count_score: Int = 0
}
