/*
 * Result of an add-playmate check. The nullable fields start at false and 0 rather than null.
 */
package com.cydanix.dranolor.dranolor_api.bean

import com.daltavia.core.common.bean.BaseBean

class CheckAddPlaymateBean : BaseBean() {
    var has_right: Boolean? = false
    var original_gold: Int? = 0
    var discount_gold: Int? = 0
}
