package com.cydanix.core.common.data.config

import com.daltavia.core.common.bean.BaseBean

/** Server switch for serving H5 pages from the local cache. */
class ClientLocalHtmlConfigBean : BaseBean() {
    private var switch: Boolean? = null

    fun getSwitch(): Boolean = switch == true
}
