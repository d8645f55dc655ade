package com.cydanix.feature.echo.echo_api.bean

import com.daltavia.core.common.bean.BaseBean

/** A room list tab: its category id, label, the icons for both states and whether it is selected. */
class RoomTabItem(
    var id: Int = 0,
    var name: String? = null,
    var selected_icon: String? = null,
    var unselected_icon: String? = null,
    var tab_selected: Boolean = false,
    var mode: Int = 0,
    var sub_requires: Int = 0,
) : BaseBean()
