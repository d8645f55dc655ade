package com.cydanix.dranolor.dranolor_api.bean

import com.daltavia.core.common.bean.BaseBean

/**
 * Every field defaults to 0, so a missing millisecond timestamp reads as the epoch instead of
 * absent.
 */
class FamilyRedPacketData : BaseBean(){
    // 膨胀率
    //家族成员 倍率 相对于基础积分的额外倍率
    var additional_rate: Long = 0
    //家族cp总数
    var cp_pair_num: Long = 0
    // 结束领取时间
    var end_timestamp: Long = 0
    //当前被发放的家族红包值
    var family_accumulated_points: Long = 0
    // 基础积分
    var growth_point: Long = 0
    // 该用户能够获取的家族奖励比例
    var partition_ratio: Long = 0
    // 准备时间段，毫秒时间戳
    var prepare_timestamp: Long = 0
    //当前家族红包发放进度
    var progress_status: Int = 0
    // 领取倒计时，毫秒级时间戳
    var reward_timestamp: Long = 0
    //赠送开始时间
    var start_timestamp: Long = 0
}
