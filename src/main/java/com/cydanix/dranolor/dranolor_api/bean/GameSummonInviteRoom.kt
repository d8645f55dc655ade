/*
 * Holds a room's id, mode and show_type, and all three default to 0 rather than null.
 */
package com.cydanix.dranolor.dranolor_api.bean

import com.daltavia.core.common.bean.BaseBean

class GameSummonInviteRoom : BaseBean() {
    var id: Long = 0
    var mode: Int = 0
    var show_type: Int = 0
}
