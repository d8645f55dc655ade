/*
 * Carries the editable fields of a family, keyed by room_id, and every field is nullable.
 */
package com.cydanix.dranolor.dranolor_api.family.bean

import com.daltavia.core.common.bean.BaseBean

class FamilyEditBody : BaseBean() {
    var room_id: Int? = null
    var bulletin_board: String? = null
    var title_theme: String? = null
    var slogan: String? = null
    var avatar_url:String? = null
    /**
     * Starts at 0 while the other fields start null, so it is always sent unless it is cleared.
     */
    var join_limit:Int? = 0
    var nameplate:String? = null
}
