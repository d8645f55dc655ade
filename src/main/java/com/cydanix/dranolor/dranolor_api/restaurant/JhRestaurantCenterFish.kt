/*
 * Describes one fish by id, name, icon and count, and is nested inside an order. Numbers default
 * to zero and text fields to null.
 */
package com.cydanix.dranolor.dranolor_api.restaurant

import androidx.annotation.Keep
import com.daltavia.core.common.bean.BaseBean

@Keep
class JhRestaurantCenterFish : BaseBean() {
    var fish_id: Int = 0
    var name: String? = null
    var count: Int = 0
    var icon: String? = null
}
