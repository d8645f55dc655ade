package com.daltavia.feature.moment.common.bean

import com.cydanix.core.common.data.member.Member
import com.daltavia.core.common.bean.BaseBean

/** A comment on a moment; [showHighlight] marks the one the page was opened for. */
class MomentComment : BaseBean() {
    var id: String? = null
    var content: String? = null
    var member: Member? = null
    var is_like: Boolean = false
    var showHighlight: Boolean = false
}
