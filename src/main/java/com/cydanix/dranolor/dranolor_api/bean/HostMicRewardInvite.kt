/*
 * Holds an invite's description, reward score and minutes live, plus the nullable member it
 * concerns.
 */
package com.cydanix.dranolor.dranolor_api.bean

import com.cydanix.core.common.data.live.DranoLorMember
import com.daltavia.core.common.bean.BaseBean

class HostMicRewardInvite : BaseBean() {
    var desc: String? = null
    var reward_score: Int = 0
    var on_live_mins: Int = 0
    var member: DranoLorMember? = null // 达到最大时长的嘉宾
}
