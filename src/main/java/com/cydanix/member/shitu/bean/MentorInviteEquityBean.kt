/*
 * Holds the list of benefit descriptions for an invite; the list stays null until a caller assigns
 * it.
 */
package com.cydanix.member.shitu.bean

import com.cydanix.core.common.data.member.BenefitDescBean
import com.daltavia.core.common.bean.BaseBean

class MentorInviteEquityBean : BaseBean() {
    /**
     * 邀请权益列表
     */
    var equity_list: List<BenefitDescBean>? = null
}
