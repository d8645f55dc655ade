package com.cydanix.core.common.data.live

import com.daltavia.core.common.bean.BaseBean

/** The sign-on-mic activity and its red packet reward. */
class OnMicRedPacketBean : BaseBean() {
    /** The reward gathered so far, in points (the home's entry shows it in yuan). */
    var total_reward_score: Long? = null
}
