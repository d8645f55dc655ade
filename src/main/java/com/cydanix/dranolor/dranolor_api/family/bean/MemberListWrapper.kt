/*
 * Wraps a nullable list of DranoLorMember entries; null stands apart from an empty list.
 */
package com.cydanix.dranolor.dranolor_api.family.bean

import com.cydanix.core.common.data.live.DranoLorMember
import com.daltavia.core.common.bean.BaseBean

class MemberListWrapper : BaseBean() {
    var list: List<DranoLorMember>? = null
}
