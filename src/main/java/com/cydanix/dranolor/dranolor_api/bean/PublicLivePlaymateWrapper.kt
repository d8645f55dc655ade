/*
 * Wraps a page of members. total defaults to 0 and has_more defaults to true until they are
 * filled.
 */
package com.cydanix.dranolor.dranolor_api.bean

import com.cydanix.core.common.data.live.DranoLorMember
import com.daltavia.core.common.bean.BaseBean

class PublicLivePlaymateWrapper : BaseBean() {
    var list: List<DranoLorMember>? = null
    var total: Int? = 0
    var has_more = true
}
