package com.daltavia.business.moment.publish.ui.publish.bean

import com.daltavia.core.common.bean.BaseBean

/** A state the member can set (moment/v1 states): [level] 1 rows are group headers; [isCheck] marks the chosen one. */
class StatusBean : BaseBean() {
    var id: String? = null
    var level: Int? = null
    var name: String? = null
    var icon: String? = null
    var isCheck: Boolean? = null
}
