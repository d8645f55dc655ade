package com.cydanix.feature.config.bean

import com.daltavia.core.common.bean.BaseBean

/** The garden red packet withdraw page's switches. */
class GardenRedPacketWithdrawConfig : BaseBean() {
    /** Whether the page offers exchanging a stage into silver coins. */
    var show_exchange_coin: Boolean = false
}
