/*
 * Holds a pushed room reward message that reuses RoomRewardInfoBean's Earnings type for both
 * earnings and award, and its Progress type for progress. Every field has a private setter, so no
 * caller outside the class can assign them.
 */
package com.cydanix.dranolor.dranolor_api.bean

import com.daltavia.core.common.bean.BaseBean

/**
 * 房间收益推送消息体，收益与进度结构同 [RoomRewardInfoBean]
 */
class RoomRewardMessageBean : BaseBean() {
    var msg_type: String? = null
        private set
    var earnings: RoomRewardInfoBean.Earnings? = null
        private set
    var award: RoomRewardInfoBean.Earnings? = null
        private set
    var progress: RoomRewardInfoBean.Progress? = null
        private set

    var double_deadline_unix_s: Long = 0
        private set
    var is_double: Boolean = false
        private set
}
