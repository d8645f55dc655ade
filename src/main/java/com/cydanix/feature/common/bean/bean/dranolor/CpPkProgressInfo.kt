package com.cydanix.feature.common.bean.bean.dranolor

import com.cydanix.core.common.data.live.DranoLorMember
import com.daltavia.core.common.bean.BaseBean

/** A CP PK between two couples: cp_info_1 and cp_info_2 hold each couple's two members. */
class CpPkProgressInfo : BaseBean() {
    var pk_type: Int? = null
    var room_id: String? = null
    var req_uid: Long? = null
    var cp_info_1: List<DranoLorMember>? = null
    var cp_info_2: List<DranoLorMember>? = null
}
