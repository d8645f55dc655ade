/*
 * Snapshot of a summon: its state, remaining male and female counts, invite, join and cooldown
 * times, score bonus, last result and server time.
 */
package com.cydanix.dranolor.dranolor_api.bean

import com.daltavia.core.common.bean.BaseBean

class GameSummonInfo : BaseBean() {
    var summon_id: String? = null
    var game_type: Int = 0
    var state: String? = null
    var male_remaining: Int = 0
    var female_remaining: Int = 0
    /**
     * These times are non-null Longs that default to 0, so a missing value reads as 0 rather than
     * null.
     */
    var invite_expires_at: Long = 0
    var join_expires_at: Long = 0
    var cooldown_end_at: Long = 0
    var task_score_bonus: Int = 0
    var last_result: GameSummonLastResult? = null
    var server_time: Long = 0
}
