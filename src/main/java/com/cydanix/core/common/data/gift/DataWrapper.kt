package com.cydanix.core.common.data.gift

import com.cydanix.core.common.data.member.Member
import com.daltavia.core.common.bean.BaseBean

/** A relation reached between two members through a gift (relation_type 1 is the light one). */
class DataWrapper : BaseBean() {
    var relation_type: Int? = null
    var member: Member? = null
    var target: Member? = null
    var gift: Gift? = null
    var title: String? = null
}
