/*
 * Holds images, seat counts and type codes for one lobby entry, and tests a type code against two
 * codes.
 */
package com.cydanix.feature.config.bean

import com.daltavia.core.common.bean.BaseBean

/**
 * 大厅中某个玩法的展示配置。
 */
class LobbyGameItem : BaseBean() {

    var main_bg_img: String? = null
    var game_type: Int? = null
    var virtual_start_seats: Int? = null
    /**
     * Reads fall back to game_type when no value is stored. For example, null here with game_type
     * 5 reads as 5.
     */
    var match_game_type: Int? = null
        get() = field ?: game_type
    var max_seats: Int? = null
    var bottom_select_img: String? = null
    var bottom_unselect_img: String? = null
    var cell_gaming_bg_img: String? = null
    var cell_normal_bg_img: String? = null

    /**
     * Because of the fallback, an item always matches its own non-null game_type. With game_type 5
     * and match_game_type 7, both 5 and 7 match.
     */
    fun match(gameTy: Int): Boolean {
        return gameTy == game_type || gameTy == match_game_type
    }
}
