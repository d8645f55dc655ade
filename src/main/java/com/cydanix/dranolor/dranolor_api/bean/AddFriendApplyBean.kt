/*
 * Wraps a list of DranoLorMember entries returned for friend applications.
 */
package com.cydanix.dranolor.dranolor_api.bean

import com.cydanix.core.common.data.live.DranoLorMember
import com.daltavia.core.common.bean.BaseBean

class AddFriendApplyBean : BaseBean() {
    var list: List<DranoLorMember>? = null
}
