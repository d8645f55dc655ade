package com.cydanix.dranolor.dranolor_api.bean

import com.daltavia.core.common.bean.BaseBean

/** The answer to a say-hi from the room: the host score it earned and the server's toast. */
class SayHiResultBean : BaseBean() {
    var task_score_bonus: Int? = null
    var toast: String? = null
    /** Until when (ms) the room may not greet again. */
    var limit_deadline: Long? = null
}
