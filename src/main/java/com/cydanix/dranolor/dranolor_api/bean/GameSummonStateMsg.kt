/*
 * Holds one summon state message for a room: server time, summon id, cooldown end time and
 * remaining summon counts per gender, with numeric fields starting at zero.
 */
package com.cydanix.dranolor.dranolor_api.bean

import com.daltavia.core.common.bean.BaseBean

class GameSummonStateMsg : BaseBean() {
    var room_id = 0L
    var server_time = 0L
    var summon_id: String? = null
    var cooldown_end_at = 0L
    var male_remaining = 0 // 男性剩余可召唤次数
    var female_remaining = 0 // 女性剩余可召唤次数
    var content: String? = null // 开播提醒文案
    var task_score_bonus = 0 // 招呼魅力值任务进度加分
    var msgType: String? = null // 消息类型
}
