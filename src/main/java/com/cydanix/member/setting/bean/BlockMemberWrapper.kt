package com.cydanix.member.setting.bean

import com.cydanix.core.common.data.member.Member
import com.daltavia.core.common.bean.BaseBean

/** One entry of the block list: the blocked member. */
class BlockMemberWrapper : BaseBean() {
    var member: Member? = null
}
