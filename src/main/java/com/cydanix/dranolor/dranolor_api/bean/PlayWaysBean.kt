/*
 * Describes one play option: the constructor sets id, name, icon resource and visibility, while
 * game type and game ids are assigned separately.
 */
package com.cydanix.dranolor.dranolor_api.bean

import com.daltavia.core.common.bean.BaseBean

class PlayWaysBean(var playId: Int, var playName: String, var iconRes: Int, var show: Boolean = false) : BaseBean() {
    var game_type: Int = 0
    var tt_game_id: String? = null
    var zego_game_id: String? = null
    var game_id: String? = null
    var game_icon: String? = null
}
