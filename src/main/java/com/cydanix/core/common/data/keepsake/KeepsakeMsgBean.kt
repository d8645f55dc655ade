/*
 * Holds one message as a flat, mutable data class whose many fields all default to zero, an empty
 * string or null. Because every constructor parameter has a default, Kotlin also generates a
 * no-argument constructor, so Gson keeps those defaults for keys missing from the JSON. The JSON
 * key "content" fills family_callback_content. Nested beans carry the extra payload, and the
 * companion object holds string names for kinds of message.
 */
package com.cydanix.core.common.data.keepsake

import com.google.gson.annotations.SerializedName
import com.cydanix.core.common.data.live.Pet
import com.cydanix.core.common.data.member.Member
import com.daltavia.core.common.bean.BaseBean

/**
 * The generated equals, hashCode, toString and copy use only these constructor properties, not any
 * state inherited from BaseBean.
 */
data class KeepsakeMsgBean(
    var msgType: String = "",
    var apply_id: Int = 0,
    var data: ReceiveRelationBean? = null,
    var uniq_msg_id: String = "",
    var delivery_scope: String? = null,
    var member_id: Long? = null,
    var source:Int=0,
    var intimacy_relation_req :Int=0,
    var room_id:Int=0,
    var relationBindMsg:RelationBindMsgBean?=null,
    var send_gift_data: SendGiftDataBean? = null,
    var level: Int = 0,
    var count:  Long=112,
    var cp_level_icon: String? = null,
    @SerializedName("content")
    var family_callback_content :String? = null,
    var member : Member? = null,
    var target: Member? = null,
    var achievement_id: Int? = null,
    var room:RoomBean ?=null,
    var game_id: Int = 0,
    var official_announcement_data: OfficialAnnouncementDataBean? = null,
    var friend_announcement_data: FriendAnnouncementDataBean? = null,
    var national_day_cake_data: NationalDayMsgBean? = null,
    var title: String ?=null ,
    var sub_title: String ?=null,
    var reward: CpRewardInfoBean ?=null,
    var cp_top_data : CPTopData?=null,
    var jump_url: String ?=null ,
    var pet: Pet? = null,
    var gift_id: Int? = null,
    var garden_first_pay: FirstPayData? = null
) : BaseBean() {
    /**
     * Each const val is a compile-time string, so uses of it are inlined and need no companion
     * instance.
     */
    companion object{
        const val RelationBindNotify = "RelationBindNotify"
        /**
         * This constant and SEND_IMY_BIND_REQ hold the same string, so a comparison against either
         * matches the same messages.
         */
        const val MSG_TYPE_SEND_IMY_BIND_REQ = "SEND_IMY_BIND_REQ"
        const val SEND_IMY_BIND_REQ_ROOM = "SEND_IMY_BIND_REQ_ROOM"
        const val SEND_IMY_BIND_REQ = "SEND_IMY_BIND_REQ"
        const val SEND_IMY_BIND_RES = "SEND_IMY_BIND_RES"
        /**
         * The constant name differs from its string value, so matching must use the value.
         */
        const val SendGiftNotify = "SEND_GIFT_FLOAT_WINDOW"
        const val NEW_COUPLE_NOTIFY = "NEW_COUPLE_NOTIFY"
        const val MEMBER_GROUP_EVENT_UPGRADE_HOST = "MEMBER_GROUP_EVENT_UPGRADE_HOST"
        const val ACHIEVEMENT_NOTIFICATION = "ACHIEVEMENT_NOTIFICATION"//成就达标
        const val NEW_CONFESS_CARD = "NEW_CONFESS_CARD"
        const val FAMILY_SUMMON_MEMBERS = "FAMILY_SUMMON_MEMBERS"

        const val OFFICIAL_ANNOUNCEMENT_NOTIFY_GLOBAL = "OFFICIAL_ANNOUNCEMENT_NOTIFY_GLOBAL"
        const val OFFICIAL_ANNOUNCEMENT_NOTIFY_COUNTDOWN = "OFFICIAL_ANNOUNCEMENT_NOTIFY_COUNTDOWN"
        const val FRIEND_ANNOUNCEMENT_NOTIFY = "FRIEND_ANNOUNCEMENT_NOTIFY"
        const val NationalDayNotifyNew = "NATIONAL_DAY_CAKE_NOTIFY_GLOBAL_NEW"
        const val CP_RANK_NOTIFY_GLOBAL = "CP_RANK_NOTIFY_GLOBAL"
        const val PET_MODIFIED = "PET_MODIFIED" //宠物状态更新
        const val GARDEN_FIRST_PAY = "GARDEN_FIRST_PAY"
    }
}
