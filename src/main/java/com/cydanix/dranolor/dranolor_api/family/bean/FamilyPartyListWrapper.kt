/*
 * Holds one page of party rooms, a has_more flag and a page number that starts at 0.
 */
package com.cydanix.dranolor.dranolor_api.family.bean

import com.daltavia.core.common.bean.BaseBean

class FamilyPartyListWrapper : BaseBean() {
    var list: List<FamilyPartyRoomListBean>? = null
    var has_more = false

    var page = 0
}
