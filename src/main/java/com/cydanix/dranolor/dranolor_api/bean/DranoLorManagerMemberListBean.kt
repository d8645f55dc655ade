/*
 * Holds a nullable members list of DranoLorMember, so a null list and an empty list stay distinct.
 */
package com.cydanix.dranolor.dranolor_api.bean

import com.cydanix.core.common.data.live.DranoLorMember
import com.daltavia.core.common.bean.BaseBean

class DranoLorManagerMemberListBean: BaseBean() {
    var members: ArrayList<DranoLorMember>? = null
}
