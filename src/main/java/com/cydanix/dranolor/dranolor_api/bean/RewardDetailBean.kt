/*
 * Lists reward amounts for a level, with the Ints defaulting to 0 and points_url nullable.
 */
package com.cydanix.dranolor.dranolor_api.bean

import com.daltavia.core.common.bean.BaseBean

class RewardDetailBean : BaseBean() {
    var level: Int = 0
    var piglet: Int = 0
    var points: Int = 0
    var points_url: String? = null
    var red_envelope: Int = 0
}
