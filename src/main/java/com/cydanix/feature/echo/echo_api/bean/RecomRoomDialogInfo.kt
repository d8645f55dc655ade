/*
 * Holds the mutable fields of a room recommendation dialog, with nested classes for bonus and
 * member entries; every field starts as null or zero.
 */
package com.cydanix.feature.echo.echo_api.bean

import com.daltavia.core.common.bean.BaseBean

class RecomRoomDialogInfo : BaseBean() {
    var topright_txt: String? = null
    var nickname: String? = null
    var decorate: String? = null
    var svga_name: String? = null
    var avatar_url: String? = null
    var enter_bonus: EnterBonusInfo? = null
    var online: Int? = null
    var sex: Int? = null
    var age: String? = null
    var age_str: String? = null
    var display_tags: List<String>? = null
    var constellation: String? = null
    var sub_icons: List<String>? = null
    var avatar_icons: List<String>? = null
    var extra_tag: String? = null
    var interest_tag: String? = null
    var content: String? = null
    var background: String? = null
    var btn_txt: String? = null
    /**
     * Non-null, unlike most fields here, so an unset value reads as 0 rather than null.
     */
    var pop_target: Int = 0
    var room_id: Int? = null
    var alert_type: Int = 0

    //房间活动内容
    var activity_content: String? = null
    var mode: Int? = null
    var show_type: Int? = null

    /**
     * Only sex == 0 counts as male; null or any other value returns false.
     */
    fun isMale(): Boolean {
        return sex == 0
    }

    class EnterBonusInfo : BaseBean() {
        /**
         * Long, so the bonus can exceed Int range; starts at 0.
         */
        var amount: Long = 0
    }

    class RoomMember : BaseBean() {
        var avatar_url: String? = null
        var nickname: String? = null
        var user_id: String? = null
    }

}
