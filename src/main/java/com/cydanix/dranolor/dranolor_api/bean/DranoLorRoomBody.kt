/*
 * Collects optional settings and entry data for a room in one body, such as type, mode, theme,
 * cover, tags, password, token and source. Every field is nullable, and all but ensure_join start
 * null.
 */
package com.cydanix.dranolor.dranolor_api.bean

import com.daltavia.core.common.bean.BaseBean

class DranoLorRoomBody : BaseBean() {
    var room_id: Int? = null

    var room_type: Int? = null
    var mode: Int? = null
    var title_theme: String? = null
    var cover_id: Int? = null
    var tag: Int? = null
    /**
     * sub_tags is a list of Ints kept beside the single tag value, and null is distinct from an
     * empty list.
     */
    var sub_tags: List<Int>? = null
    //房间密码
    var password: String? = null

    var attachment_id: String? = null

    /** 自动邀请 id */
    var auto_invite_id: Long? = null
    /**
     * Unlike the other fields, ensure_join starts as false rather than null, so an unset value
     * reads as false.
     */
    var ensure_join: Boolean? = false

    var token: String? = null
    var enter_type: String?=null
    var n_type: Int? = null
    var theme_title: String? = null

    var come_from :String? = null

    var gameMicNum:Int?=null

    var game_area: String? = null
}
