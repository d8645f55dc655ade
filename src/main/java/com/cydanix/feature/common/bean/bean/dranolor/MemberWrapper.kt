package com.cydanix.feature.common.bean.bean.dranolor

import com.cydanix.core.common.data.member.Member
import com.daltavia.core.common.bean.BaseBean

/**
 * A list of members found for the live room (guests to say hi to). find_female tells which side
 * was searched; task_score_bonus is the live score a greeting earns.
 */
class MemberWrapper : BaseBean() {
    var items: List<Member>? = null
    var find_female: Int = 0
    var task_score_bonus: Int? = null
    var show_score_guide: Boolean? = null
}
