package com.cydanix.core.common.data.member

import com.daltavia.core.common.bean.BaseBean

/** One mentor-student task: progress out of completion. */
class ShituTaskBean : BaseBean() {
    var title: String? = null
    var desc: String? = null
    var icon: String? = null
    var progress: Int = 0
    var completion: Int = 0
}
