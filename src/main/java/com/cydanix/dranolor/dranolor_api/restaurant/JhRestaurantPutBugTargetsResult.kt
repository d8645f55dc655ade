/*
 * Lists put-bug targets for one family, given by id and name. list is null unless it is set.
 */
package com.cydanix.dranolor.dranolor_api.restaurant

import androidx.annotation.Keep
import com.daltavia.core.common.bean.BaseBean

@Keep
class JhRestaurantPutBugTargetsResult : BaseBean() {
    var family_id: Long = 0L
    var family_name: String? = null
    var list: List<JhRestaurantPutBugTargetItem>? = null
}
