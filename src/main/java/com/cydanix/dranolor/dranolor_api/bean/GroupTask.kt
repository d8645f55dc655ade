/*
 * Holds a single integer counter, room_add_new_playmate_times, which starts at zero.
 */
package com.cydanix.dranolor.dranolor_api.bean

import com.daltavia.core.common.bean.BaseBean

class GroupTask : BaseBean() {
    var room_add_new_playmate_times: Int = 0
}
