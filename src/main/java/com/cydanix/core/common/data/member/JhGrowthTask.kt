package com.cydanix.core.common.data.member

import com.daltavia.core.common.bean.BaseBean

/**
 * 金花今日成长任务数据
 */
class JhGrowthTask : BaseBean() {
    /** 任务进度 */
    var progress = 0
    /** 亲密度等级 */
    var intimacy_level: Long = 0
    /** 钓鱼次数 */
    var fishing_count: Long = 0
    /** 钓鱼目标次数 */
    var fishing_target: Long = 0
    /** 亲密度目标等级 */
    var intimacy_target_level: Long = 0
    /** 结束时间（秒级时间戳） */
    var expire_at: Long = 0
    /** 剩余天数 */
    var remain_days = 0
    /** 任务状态：0-进行中，1-已完成，2-已过期 */
    var status = 0
    /** 是否已领取奖励 */
    var rewarded = false
    /** 奖励大小（亲密值） */
    var reward_amount: Long = 0

    /**
     * 任务是否已完成
     */
    fun isCompleted(): Boolean = status == 1

    /**
     * 任务是否已过期
     */
    fun isExpired(): Boolean = status == 2

    /**
     * 任务是否进行中
     */
    fun isInProgress(): Boolean = status == 0
}
