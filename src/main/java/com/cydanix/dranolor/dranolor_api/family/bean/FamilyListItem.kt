/*
 * Describes one family in a list: its display text, room id, member count, grade, and whether an
 * application already exists.
 */
package com.cydanix.dranolor.dranolor_api.family.bean

import com.daltavia.core.common.bean.BaseBean

class FamilyListItem : BaseBean() {
    var title_theme: String? = null
    var bulletin_board: String? = null
    var nameplate: String? = null
    var room_id: Int? = null
    var avatar_url: String? = null
    var count: Int = 0
    var has_apply: Boolean = false
    var sex_more: Int = 0
    var grade: Int = 0
    var slogan: String? = null
    /**
     * Stays null when unset, unlike count, sex_more and grade, which default to zero.
     */
    var join_limit:Int? = null
}
