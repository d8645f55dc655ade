/*
 * Pairs optional AuthData with a nullable seconds count that starts at zero.
 */
package com.cydanix.dranolor.dranolor_api.bean

import com.daltavia.core.common.bean.BaseBean

class HistoryFamilyData : BaseBean() {
    var auth_data: AuthData? = null // 退出频道返回的房间时长
    var accumulated_tick_time_in_second: Int? = 0 // 退出频道前已经走的计时逻辑
}
