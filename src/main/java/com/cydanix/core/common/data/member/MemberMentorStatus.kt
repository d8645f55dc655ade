package com.cydanix.core.common.data.member

import com.daltavia.core.common.bean.BaseBean

/**
 * 师父状态
 */
class MemberMentorStatus :BaseBean(){
    var mentor_status:Int=0//师父的当前状态 0 还不是师父 1是家长 2是是家长且名额满了 3是是家长进入休息状态
    /**
     * Of the three codes, only 2 means the reward has already been taken.
     */
    var has_applied:Int=0//是否已经领取 0未超限没领取 1超限没领取 2已经领取
    var student_first_mentor_rp:Int=0

    var equity_list: List<BenefitDescBean>?=null
}
