package com.cydanix.core.common.data.member

import com.cydanix.core.common.data.gift.Gift
import com.daltavia.core.common.bean.BaseBean

/** The member's CP: the partner, their keepsake gift and shared mount, and the intimacy icon. */
class CpInfo : BaseBean() {
    var member: Member? = null
    var gift: Gift? = null
    var mount: Gift? = null
    var intimacy_score_icon2: String? = null
}
