/*
 * Holds an optional FleetRoom list in a read-only room_list that starts as null.
 */
package com.cydanix.feature.echo.echo_api.bean

import com.daltavia.core.common.bean.BaseBean

class FleetQuickMatchResult : BaseBean() {
    val room_list: List<FleetRoom>? = null
}
