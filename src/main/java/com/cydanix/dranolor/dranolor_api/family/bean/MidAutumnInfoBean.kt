/*
 * Pairs a level, starting at 0, with an optional GiftReward.
 */
package com.cydanix.dranolor.dranolor_api.family.bean

import com.daltavia.core.common.bean.BaseBean

class MidAutumnInfoBean : BaseBean() {
    /**
     * 等级
     */
    var level = 0

    var reward: GiftReward? = null

}
