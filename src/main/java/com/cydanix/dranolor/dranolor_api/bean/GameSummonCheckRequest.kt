/*
 * Request body that carries only a summon_id string, which stays null until set.
 */
package com.cydanix.dranolor.dranolor_api.bean

import com.daltavia.core.common.bean.BaseBean

class GameSummonCheckRequest : BaseBean() {
    var summon_id: String? = null
}
