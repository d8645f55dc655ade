package com.cydanix.core.common.data.member

import com.daltavia.core.common.bean.BaseBean

/** The roses a member holds. */
class GiftRoseBean : BaseBean() {
    var total_count: Long = 0
}
