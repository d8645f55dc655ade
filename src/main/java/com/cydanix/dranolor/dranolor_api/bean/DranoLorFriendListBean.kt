/*
 * Holds the friends that can be shared to and the share cap, which starts at 10.
 */
package com.cydanix.dranolor.dranolor_api.bean

import com.cydanix.core.common.data.live.DranoLorMember
import com.daltavia.core.common.bean.BaseBean

class DranoLorFriendListBean : BaseBean() {
    var list: List<DranoLorMember>? = null

    //可分享的好友最大数量
    var max_num: Int? = 10
}
