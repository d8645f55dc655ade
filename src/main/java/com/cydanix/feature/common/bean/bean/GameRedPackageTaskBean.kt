package com.cydanix.feature.common.bean.bean

import com.daltavia.core.common.bean.BaseBean

/** A garden red packet task (`red_packet/receive_path/check`): its reward text and amount. */
class GameRedPackageTaskBean : BaseBean() {
    var reward_msg: String? = null
    var reward: Long? = null
}
