/*
 * Describes one seat: its mic index, which sets the seat order, and the seated user's id, name,
 * avatar, sex and frame.
 */
package com.daltavia.business.moment.gamemall.bean

import com.daltavia.core.common.bean.BaseBean

class GameSeatItem : BaseBean() {
    var mic_index: Int? = null
    var user_id: String? = null
    var user_name: String? = null
    var user_avatar: String? = null
    var user_sex: Int = 0
    var user_frame: String? = null
}
