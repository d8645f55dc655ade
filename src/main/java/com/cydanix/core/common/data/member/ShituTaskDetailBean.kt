package com.cydanix.core.common.data.member

import com.daltavia.core.common.bean.BaseBean

/** A student's tasks before graduation (graduation_at in seconds) and the benefits it brings. */
class ShituTaskDetailBean : BaseBean() {
    var task_list: List<ShituTaskBean>? = null
    var equity_list: List<BenefitDescBean>? = null
    var graduation_at: Long = 0L
}
