/*
 * Holds one page of history items. page defaults to 1, has_more to false and list to null.
 */
package com.cydanix.dranolor.dranolor_api.restaurant

import androidx.annotation.Keep
import com.daltavia.core.common.bean.BaseBean

@Keep
class JhRestaurantCenterHistoryResult : BaseBean() {
    var page: Int = 1
    var has_more: Boolean = false
    var list: List<JhRestaurantCenterHistoryItem>? = null
}
