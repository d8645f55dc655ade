package com.cydanix.msg.msg_common.bean

import com.daltavia.core.common.bean.BaseBean

/** The body of a follow request: whom to follow, how, and from which scene. */
class FollowTargetBody : BaseBean() {
    var target_id: String? = null
    var type: Int? = null
    var scene: String? = null
}
