package com.cydanix.pay.api.bean

import com.daltavia.core.common.bean.BaseBean

/** The member's wallet (member-asset/v1/wallet/info): silver coins held. */
class NewRoseResponse : BaseBean() {
    var gold: Long? = null
}
