package com.daltavia.core.common.api

import com.daltavia.core.common.bean.BaseBean

/** Result of a family join/leave answer: the request's state (approved, left, rejected, pending, blocked). */
class FamilyActionDataBean : BaseBean() {
    var action_result: ActionResult? = null

    class ActionResult : BaseBean() {
        var state: String? = null
    }
}
