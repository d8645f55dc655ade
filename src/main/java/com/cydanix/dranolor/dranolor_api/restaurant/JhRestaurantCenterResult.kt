/*
 * Groups a server timestamp with the me, family and my_order sections. Each section is null unless
 * it is set, so readers must check before use.
 */
package com.cydanix.dranolor.dranolor_api.restaurant

import androidx.annotation.Keep
import com.daltavia.core.common.bean.BaseBean

/**
 * 餐厅中心页结果bean
 */
@Keep
class JhRestaurantCenterResult : BaseBean() {
    var server_ts: Long = 0L
    var me: JhRestaurantCenterMe? = null
    var family: JhRestaurantCenterFamily? = null
    var my_order: JhRestaurantCenterMyOrder? = null
}
