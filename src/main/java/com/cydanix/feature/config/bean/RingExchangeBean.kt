package com.cydanix.feature.config.bean

import com.daltavia.core.common.bean.BaseBean

/** A configured ring exchange: the gift group it draws from. */
class RingExchangeBean : BaseBean() {
    var group_id: Int? = null
}
