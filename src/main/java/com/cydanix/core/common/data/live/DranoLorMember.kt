/*
 * Models one member of a live room on top of Member, adding seat, camera, application, family,
 * buff and score fields that Gson can fill from server JSON. Most behaviour is read-only checks
 * that compare these integers, or the inherited role and interim_role, with the constants in the
 * companion object. Two updaters change state in place: updateBrand merges non-empty brand parts
 * into the current brand, and updateUserBuff accepts a buff only when its list has entries.
 * copyCoreInfo and fromMember each build a fresh instance and copy a fixed set of fields into it.
 */
package com.cydanix.core.common.data.live

import app.util.isNullString
import com.google.gson.annotations.SerializedName
import com.cydanix.core.common.data.member.Brand
import com.cydanix.core.common.data.member.Member
import com.cydanix.core.common.data.skill.SkillBuffBean
import com.daltavia.core.common.bean.BaseBean

open class DranoLorMember : Member() {
    
    /**
     * 麦位号
     */
    @JvmField
    var mic_num: Int? = 0

    /**
     * 当前麦位上的 麦位状态
     *  1-正常、2-禁麦、3-默认 此字段区别于 can_speak：允不允许发言
     */
    @JvmField
    var mic_state: Int = MIC_DEFAULT

    @JvmField
    var hasInvited: Boolean? = false

    @JvmField
    var hasRejectInvited: Boolean? = false

    @JvmField
    var isCalling: Boolean? = false

    /**
     * 相机开关
     */
    @JvmField
    var camera_state: Int = CAMERA_NONE

    /** The member's last voice volume heard from the RTC engine (0 silent). */
    @JvmField
    var audio_state: Int = 0

    /**
     * 申请状态
     */
    @JvmField
    var apply_state: Int = APPLY_DEFAULT

    /**
     * 魅力 流水 充值（麦上飘屏）
     */
    var showScore: String? = null

    /** Match settings of this member's kind; match_friend_error_info_jh is the text shown when a friend request cannot reach them. */
    var member_type: MemberType? = null

    class MemberType : com.daltavia.core.common.bean.BaseBean() {
        var match_friend_error_info_jh: String? = null
    }

    /**
     * 暧昧互动-排位赛
     */
    @JvmField
    var uid: String? = null

    /**
     * 暧昧互动-排位赛
     */
    @JvmField
    var shadow_member_id: String? = null

    @JvmField
    var show_sub_tags: String? = null

    /**
     * <p>阵营</p>
     * 1:猛兽
     * 2:海豹
     */
    var attack_mode = 0

    /**
     * <p>成员状态</p>
     * 1:冻结
     * 2:正常
     */
    @JvmField
    var freeze_status: Int? = null

    /**
     * <p>当前成员评分分数</p>
     */
    var current_score: Int? = null

    /**
     * 当前麦位累计被抱举次数
     */
    var current_lift_count: Int? = null

    /**
     * 是否可以叫人上麦
     */
    var can_call_players: Boolean = false

    /**
     * 是否对攻击发起人点头
     */
    var response: Boolean = false

    /**
     * 是否隐身
     */
    var is_hidden: Boolean = false

    /**
     * 按位标记：第0位可创建车队，第1位可切换车队模式
     */
    var show_buttons = 0

    /**
     * 返回的是服务的技能地址,和技能id
     */

    var skill_url: String? = null
    /**
     * Paired with skill_url above; it starts at -1 while skill_url starts null, and its type is
     * inferred as non-null Int.
     */
    var skill_id = -1

    @JvmField
    var relation: Int? = null

    /**
     * 亲密度名字：空，暧昧，抱抱，亲亲（暧昧互动祝福可用）
     */
    @JvmField
    var intimacy: String? = null

    /**
     * PK伤害
     */
    var hurt_val = 0


    /**
     * 技能&&道资buff
     */
    var user_buff: UserSkillBuff? = null

    /**
     *  是否MIC准备完成
     */
    @JvmField
    var is_mic_ready: Boolean? = null

    /**
     * 逍遥城成员名称
     */
    @JvmField
    var game_nickname: String? = null

    /**
     * 家族成员归属信息
     */
    var belong_family: BelongFamily? = null

    /**
     * Nested bean whose fields are all nullable, so keys missing from the JSON stay null.
     */
    class BelongFamily : BaseBean() {
        /**
         * 成员家族名称
         */
        var family_name: String? = null

        /**
         * 成员家族内成员身份名称
         */
        var family_role_name: String? = null

        /**
         * 成员家族ID
         */
        var family_role: Int? = null

        /**
         * 成员家族管理权限
         */
        var family_manage_role: Int? = null

        /**
         * 战斗等级
         */
        var fighting_level: Int? = null

        /**
         * 成员家族，世界名牌
         */
        var nameplates: String? = null
    }

    /**
     * updateUserBuff accepts an instance of this class only when buff_list is non-null and
     * non-empty.
     */
    class UserSkillBuff : BaseBean() {

        /**
         * "skill_tag": 3,           //对应的skill_id
         * "buff_icon": "https://xxxx"   //图片地址
         */

        var buff_list: ArrayList<SkillBuffBean>? = null
    }

    /**
     * Reads bit 0 of show_buttons. Infix calls run left to right, so this is (show_buttons shr 0)
     * and 1; for show_buttons = 2 (binary 10) it gives false.
     */
    val canCreateFleet: Boolean
        get() {
            return (show_buttons shr 0 and 1) == 1
        }

    /**
     * Reads bit 1 of show_buttons: 2 or 3 give true, 0 or 1 give false.
     */
    val canChangeFleetMode: Boolean
        get() {
            return (show_buttons shr 1 and 1) == 1
        }


    /**
     * Compares interim_role, not role, so this check is independent of the room-role getters
     * below.
     */
    fun isEmcee(): Boolean {
        return interim_role == ROLE_EMCEE
    }

    /**
     * Also reads interim_role, with ROLE_SUPER_MANAGER = 100.
     */
    val isSuperManager: Boolean
        get() {
            return interim_role == ROLE_SUPER_MANAGER
        }


    /**
     * Exact match on ROLE_MANAGER only, so an owner (20) or a ROLE_DOUBLE member (30) gives false
     * here but true in isRoomOwnerOrManager.
     */
    val isRoomManager: Boolean
        get() {
            return checkRoomRole(ROLE_MANAGER)
        }

    /**
     * True for mic_state 1 or 2; MIC_DEFAULT (3), the initial value, and any other number give
     * false.
     */
    fun isInMic(): Boolean {
        return mic_state == MIC_OPEN || mic_state == MIC_OFF
    }

    /**
     * Only CAMERA_OPEN (10) counts; both CAMERA_CLOSE (11) and CAMERA_NONE (0) give false.
     */
    val isCameraOpen: Boolean
        get() {
            return camera_state == CAMERA_OPEN
        }

    val isMicOpen: Boolean
        get() {
            return mic_state == MIC_OPEN
        }

    val isMicOff: Boolean
        get() {
            return mic_state == MIC_OFF
        }

    /**
     * A null role counts as audience. This reads role only, so a member whose mic_state is
     * MIC_OPEN can still be reported as audience.
     */
    val isAudience: Boolean
        get() {
            return role == ROLE_DEFAULT || role == null
        }

    fun checkMicStatus(status: Int): Boolean {
        return status == mic_state
    }

    /**
     * The parameter shadows the property, hence this.role; a null role always gives false.
     */
    fun checkRoomRole(role: Int): Boolean {
        return this.role != null && this.role == role
    }

    /**
     * Reads family_role on the member itself, not belong_family?.family_role, and is true only for
     * FAMILY_ROLE_HOST (5).
     */
    val isFamilyRoomHost: Boolean
        get() {
            return family_role != null && family_role == FAMILY_ROLE_HOST
        }

    /**
     * True for roles 10, 20 and 30; null, 0, 1 or any other value gives false.
     */
    val isRoomOwnerOrManager: Boolean
        get() {
            if (role == ROLE_MANAGER || role == ROLE_OWNER || role == ROLE_DOUBLE) {
                return true
            }
            return false
        }

    /**
     * ROLE_DOUBLE (30) counts as owner, the same as ROLE_OWNER (20).
     */
    val isRoomOwner: Boolean
        get() {
            if (role == ROLE_OWNER || role == ROLE_DOUBLE) {
                return true
            }
            return false
        }

    /**
     * Merges incoming brand parts instead of replacing the whole brand, unless svga_name is set.
     * Example: the current brand has title "A" and a pendant, and the incoming one has only
     * color_nick "red"; the result keeps "A" and the pendant and gains "red". An incoming brand
     * with svga_name replaces the current one whole, so "A" would be lost.
     */
    fun updateBrand(brand: Brand?) {
        if (brand == null) return

        // Captured before any replacement so the part-by-part writes below go to the brand the
        // member already held.
        var currentBrand = this.brand
        if (!isNullString(brand.svga_name)) {
            this.brand = brand
            return
        }

        // Returns early so an update with no usable parts neither replaces the brand nor creates
        // an empty Brand for a member who had none.
        if (brand.pendant == null && brand.color_nick.isNullOrEmpty() && brand.title.isNullOrEmpty()
            && brand.chat_frame == null && brand.card_frame.isNullOrEmpty()
        ) {
            return
        }

        // The new Brand is attached to this.brand before it is filled, so the writes below land on
        // the object the member holds.
        if (currentBrand == null) {
            currentBrand = Brand()
            this.brand = currentBrand
        }
        if (brand.pendant != null) {
            currentBrand?.pendant = brand.pendant
        }
        if (!brand.color_nick.isNullOrEmpty()) {
            currentBrand?.color_nick = brand.color_nick
        }
        if (!brand.title.isNullOrEmpty()) {
            currentBrand?.title = brand.title
        }

        if (brand.chat_frame != null) {
            currentBrand?.chat_frame = brand.chat_frame
        }

        // Each part is copied only when present, so an empty incoming card_frame never clears an
        // existing one.
        if (!brand.card_frame.isNullOrEmpty()) {
            currentBrand?.card_frame = brand.card_frame
        }
    }

    /**
     * Returns a new instance carrying only id, nickname, naming, role, mic_state, avatar and
     * avatar_url. Every other field keeps its default: camera_state is CAMERA_NONE, apply_state is
     * APPLY_DEFAULT and brand is not set.
     */
    fun copyCoreInfo(): DranoLorMember {
        val member = DranoLorMember()
        member.id = this.id
        member.nickname = this.nickname
        member.updateNaming(this)
        member.role = this.role
        member.mic_state = this.mic_state
        member.avatar = this.avatar
        member.avatar_url = this.avatar_url
        return member
    }

    /**
     * A null buff or one with an empty list is ignored and the current user_buff is kept; this
     * method cannot clear user_buff.
     */
    fun updateUserBuff(user_buff: UserSkillBuff?) {
        if (user_buff != null && !user_buff.buff_list.isNullOrEmpty()) {
            this.user_buff = user_buff
        }
    }

    companion object {
        private val TAG = DranoLorMember::class.java.simpleName

        /**
         * fromMember falls back to sex 0 when the source is null, which equals MALE.
         */
        const val FEMALE = 1

        const val MALE = 0

        /**
         * mic_state values; mic_state starts at MIC_DEFAULT, which isInMic treats as not on a
         * seat.
         */
        const val MIC_OPEN = 1
        const val MIC_OFF = 2
        const val MIC_DEFAULT = 3

        /**
         * camera_state values; only CAMERA_OPEN makes isCameraOpen true.
         */
        const val CAMERA_OPEN = 10
        const val CAMERA_CLOSE = 11
        const val CAMERA_NONE = 0

        /**
         * Compared with role, except ROLE_EMCEE and ROLE_SUPER_MANAGER, which are compared with
         * interim_role.
         */
        const val ROLE_DEFAULT = 0
        const val ROLE_DOUBLE = 30// 双channel调用room_owner=30
        const val ROLE_MANAGER = 10
        const val ROLE_OWNER = 20
        const val ROLE_EMCEE = 1
        const val ROLE_SUPER_MANAGER = 100

        /**
         * Compared with the member's own family_role in isFamilyRoomHost.
         */
        const val FAMILY_ROLE_HOST = 5

        /**
         * apply_state values; apply_state starts at APPLY_DEFAULT.
         */
        const val APPLY_DEFAULT = 0
        const val APPLY_ING = 1

        /**
         * Accepts null and then returns a member whose copied references are null and whose
         * numeric and boolean fields take the fallbacks after ?:. role, interim_role, mic_state
         * and camera_state are not among the copied fields, so they keep this class's defaults;
         * mic_state is MIC_DEFAULT, and isInMic is false.
         */
        fun fromMember(_mem: Member?): DranoLorMember {
            val member = DranoLorMember()
            member.id = _mem?.id
            member.member_id = _mem?.member_id
            member.tt_uid = _mem?.tt_uid
            member.token = _mem?.token
            member.nickname = _mem?.nickname
            // Receives the possibly null source, like every other copy in this method.
            member.updateNaming(_mem)
            // The ?: fallbacks turn a null source into 0 or false for fields that are assigned
            // non-null values.
            member.nickname_status = _mem?.nickname_status ?: 0
            member.avatar = _mem?.avatar
            member.brand = _mem?.brand
            member.medal = _mem?.medal
            member.md_wealth = _mem?.md_wealth ?: 0
            member.avatar_status = _mem?.avatar_status ?: 0
            member.trueman_status = _mem?.trueman_status ?: 0
            member.real_status = _mem?.real_status ?: 0
            member.age = _mem?.age ?: 0
            member.age_str = _mem?.age_str
            member.sex = _mem?.sex ?: 0
            member.is_liked = _mem?.is_liked ?: false
            member.height = _mem?.height ?: 0
            member.birthday = _mem?.birthday
            member.vip = _mem?.vip ?: false
            member.active_at = _mem?.active_at
            member.created_at = _mem?.created_at
            member.location = _mem?.location
            member.hometown = _mem?.hometown
            member.is_matchmaker = _mem?.is_matchmaker ?: false
            member.cert_status = _mem?.cert_status ?: 0
            member.status = _mem?.status ?: 0
            member.online = _mem?.online
            member.constellation = _mem?.constellation
            member.profession = _mem?.profession
            member.identity = _mem?.identity
            member.is_new = _mem?.is_new ?: false
            member.love = _mem?.love
            member.pledge_status = _mem?.pledge_status ?: 0
            member.friends_circle = _mem?.friends_circle
            member.album = _mem?.album
            member.love_for_you = _mem?.love_for_you
            member.want_your_heart = _mem?.want_your_heart
            member.be_with_you = _mem?.be_with_you
            member.my_interests = _mem?.my_interests
            member.interest = _mem?.interest
            member.is_chat_leader = _mem?.is_chat_leader ?: 0
            member.global_sm_leader = _mem?.global_sm_leader ?: 0
            member.member_role = _mem?.member_role ?: 0
            member.card_type = _mem?.card_type ?: 0
            member.cartoon_avatar_bg = _mem?.cartoon_avatar_bg
            member.can_speak = _mem?.can_speak ?: false
            member.tag = _mem?.tag ?: 0
            member.auth_show = _mem?.auth_show ?: 0
            member.room = _mem?.room
            member.completion = _mem?.completion ?: 0
            member.character = _mem?.character
            member.label_name = _mem?.label_name
            member.room_tag = _mem?.room_tag
            member.isSelected = _mem?.isSelected ?: false
            member.isHost = _mem?.isHost ?: false
            member.sameTagsNum = _mem?.sameTagsNum ?: 0
            member.phone = _mem?.phone
            member.avatar_url = _mem?.avatar_url
            member.is_phone_valid = _mem?.is_phone_valid ?: false
            member.tags = _mem?.tags
            member.rose_count = _mem?.rose_count ?: 0
            member.visitor_count = _mem?.visitor_count ?: 0
            member.member_rank = _mem?.member_rank ?: 0
            member.monologue_status = _mem?.monologue_status ?: 0
            member.monologue = _mem?.monologue
            member.moment_count = _mem?.moment_count ?: 0
            member.photos = _mem?.photos
            member.moment = _mem?.moment
            member.avatar_open = _mem?.avatar_open
            member.avatar_check = _mem?.avatar_check
            member.apply_friend_status = _mem?.apply_friend_status
            member.is_friend = _mem?.is_friend
            member.invite_code = _mem?.invite_code
            member.salary = _mem?.salary
            member.education = _mem?.education
            member.coin = _mem?.coin
            member.education_name = _mem?.education_name
            member.salary_name = _mem?.salary_name
            member.audio_sign = _mem?.audio_sign
            member.upload_video = _mem?.upload_video
            member.intimacy_cards = _mem?.intimacy_cards
            member.current_state = _mem?.current_state
            member.video_on = _mem?.video_on
            member.member_guardian = _mem?.member_guardian
            member.is_young = _mem?.is_young
            member.interest_cards = _mem?.interest_cards
            member.same_friends = _mem?.same_friends
            member.show_recommend_tip_flag = _mem?.show_recommend_tip_flag
            member.check_close_friend_sum = _mem?.check_close_friend_sum
            member.has_invited = _mem?.has_invited
            member.follow_type = _mem?.follow_type
            member.intimacy_score = _mem?.intimacy_score
            member.ip_area = _mem?.ip_area
            member.wealth_info = _mem?.wealth_info
            member.isOwner = _mem?.isOwner
            member.intimacy_relation = _mem?.intimacy_relation
            member.can_accept_student = _mem?.can_accept_student ?: 0
            // Only these three live fields carry over, and only when the source is already a
            // DranoLorMember. All other live-only state is not copied.
            val mem = _mem as? DranoLorMember
            if (mem != null) {
                member.freeze_status = mem.freeze_status
                member.check_in_streak_days = mem.check_in_streak_days
                member.clock_in_fire = mem.clock_in_fire
            }
            return member
        }
    }

    /**
     * 坚持气氛天数
     */
    @JvmField
    @SerializedName(value = "clock_in_days", alternate = ["check_in_streak_days"])
    var check_in_streak_days: Int? = null

    /**
     * 烈焰
     */
    @JvmField
    var clock_in_fire: Int? = null
}
