/*
 * Response type that extends BaseBean and carries a nullable list of MomentLivingRoomBean items.
 */
package com.cydanix.dranolor.dranolor_api.fishing

import com.cydanix.core.common.data.live.MomentLivingRoomBean
import com.daltavia.core.common.bean.BaseBean

class JhFishingPlaymateListResponse : BaseBean() {
    var list: ArrayList<MomentLivingRoomBean>? = null
}
