/*
 * Carries a single nullable room id, which stays null until it is set.
 */
package com.cydanix.feature.echo.echo_api.bean

import com.daltavia.core.common.bean.BaseBean

class RoomMatchBean : BaseBean() {
    var room_id: Int? = null
}
