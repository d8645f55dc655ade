/*
 * Request to start a summon with a request id, a room id and a sex. The numeric fields default to
 * 0.
 */
package com.cydanix.dranolor.dranolor_api.bean

import com.daltavia.core.common.bean.BaseBean

class GameSummonStartRequest : BaseBean() {
    var request_id: String? = null
    var room_id: Long = 0
    var sex: Int = 0
}
