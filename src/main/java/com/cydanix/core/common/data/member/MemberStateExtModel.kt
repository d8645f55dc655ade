/*
 * Describes a member's current state: mentor and playmate flags, online and relation codes, the
 * room they are in, check-in streak, awards, avatar frame and chat settings. The nested RoomInfo
 * holds a snapshot of that room, and ChatLiveEnterBonusInfo holds an entry bonus amount. The Gson
 * annotation shows the fields are filled from JSON. Most fields are nullable, while a few have
 * non-null defaults that callers can read without null checks.
 */
package com.cydanix.core.common.data.member

import com.google.gson.annotations.SerializedName
import com.daltavia.core.common.bean.BaseBean

class MemberStateExtModel : BaseBean() {

    // 是否为mentor用户
    var is_mentor: Boolean? = null

    // 是否为捞人用户
    var is_playmate: Boolean? = null

    // 状态
    var status: Int? = null

    // 当前真实在线状态
    var online: Boolean? = null

    // 用户ID
    var user_id: String? = null

    // 用户互动状态
    var relation: Int? = null

    // 用户亲密等级
    var intimacy_relation: Int? = null

    // 当前成员状态
    var current_state: CurrentState? = null

    //所在房间信息
    var room: MemberStateExtModel.RoomInfo? = null

    //跟用户的距离
    var distance_content: String? = null

    // 大于0时为萌新
    var is_meng_new: Int = 0

    /**
     * Non-null and false when the JSON omits it, unlike the nullable flags above.
     */
    var can_meet_visible = false

    /**
     * When reading JSON, Gson accepts either clock_in_days or check_in_streak_days, and if both
     * appear the last one read wins. When writing, it always uses clock_in_days.
     */
    @SerializedName(value = "clock_in_days", alternate = ["check_in_streak_days"])
    var check_in_streak_days: Int? = null//连续打卡天数

    var clock_in_fire: Int? = null//打卡火焰

    //勋章展示场景
    var carry_award_scenes: List<String>? = null
    //需要展示的前端勋章
    var carry_award: CarryAward? = null
    //用户头像框
    var avatar_frame: Brand? = null

    var freeze_status: Int? = null

    //是否免打扰
    var is_no_disturb: Boolean = false

    // 自己设置的好友备注名
    var chat_remark_name: String? = null

    var enter_bonus: ChatLiveEnterBonusInfo? = null

    /**
     * Computed on every read with no backing field. is_meng_new 1 gives true, while 0 or any
     * negative value gives false.
     */
    val is_meng_new_b: Boolean
        get() = is_meng_new > 0

    /**
     * preview and tag_name start as empty strings and live_mode as -1, so these fields keep those
     * values when the JSON omits them.
     */
    class RoomInfo : BaseBean() {
        var room_id: Int? = null
        // 模式
        var mode: Int? = null
        // 麦上状态
        var mic_state: Int = 0
        // 在线人数
        var online_count: Int? = null
        // 用户头像
        var avatar_url: String? = null
        // 用户名称
        var nickname: String? = null
        // 房间类型
        var room_type: Int? = null
        // 房间类型描述
        var tag_type_name: String? = null
        // 预览图
        var preview: String = ""
        // 锁状态
        var lock_state: Boolean?  = false
        // 标签
        var tag_name: String = ""
        //直播模式，-1为默认
        var live_mode: Int = -1
        //麦位头像框信息
        var avatar_icons: List<String>? = null
    }

    /**
     * amount is a Long that stays 0 when the JSON omits it.
     */
    class ChatLiveEnterBonusInfo : BaseBean() {
        //数量
        var amount: Long = 0L
    }
}
