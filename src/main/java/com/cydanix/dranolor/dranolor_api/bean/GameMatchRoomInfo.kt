/*
 * Describes a game-match room: its id, game name, background image and text, member limit and
 * timing values.
 */
package com.cydanix.dranolor.dranolor_api.bean

import com.daltavia.core.common.bean.BaseBean

class GameMatchRoomInfo : BaseBean() {
    var room_id: Int? = null

    var game_name: String? = null
    var bg_url: String? = null
    var bg_text: String? = null

    var rec_suc:Boolean = false // 推荐是否已下发成功

    /**
     * next_page is a non-null Int that starts at 0, so an unset page reads as page 0.
     */
    var next_page:Int = 0

    var max_member_count: Int? = null
    var tie_wait_time: Int? = null
    var window_timeout: Int? = null
}
