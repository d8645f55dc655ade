/*
 * Holds one user's profile and session data as mutable fields, most nullable or given defaults,
 * with @JvmField fields exposed to Java as public fields and the rest through generated getters
 * and setters. Its logic is limited to values derived on demand: intimacy_shown_text maps
 * intimacy_relation to a label, isHonorStar compares honor_star_deadline with the clock, the role
 * checks read channels, sex and anchor_role, and getShow_member_id chooses between pretty_id and
 * member_id. updateNaming merges the naming group from another Member. Nothing is validated when
 * fields are assigned, so every reader must cope with defaults and nulls.
 */
package com.cydanix.core.common.data.member

import androidx.annotation.Keep

import com.daltavia.core.common.bean.BaseBean

/**
 * 用户基本信息数据，集成各个模块的字段
 */
@Keep
open class Member : BaseBean() {
    @JvmField
    var id: String? = null
    @JvmField
    var member_id: String? = null
    @JvmField
    var tt_uid: String? = null
    @JvmField
    var nickname: String? = null
    @JvmField
    var nickname_status: Int = 0
    @JvmField
    var avatar: String? = null
    @JvmField
    var avatar_url: String? = null // 原来头像 url，没经过审核的，需要在审核页面使用
    @JvmField
    var avatar_status: Int = 0
    @JvmField
    var sex = 0
    /**
     * memberIsLiving reads room, not this field; a null room counts as not living.
     */
    @JvmField
    var online: OnlineStatus? = null
    @JvmField
    var age: Int = 0
    @JvmField
    var age_str: String? = null
    @JvmField
    var is_young: Boolean? = null
    @JvmField
    var tag: Int = 0
    @JvmField
    var tags: ArrayList<InterestTag>? = null
    @JvmField
    var tag_names: ArrayList<String>? = null
    var score = 0L
    var score_note = 0L
    var score_song = 0L
    var score_guard = 0L
    @JvmField
    var member_rank = 0
    @JvmField
    var wealth_info: WealthInfo? = null
    var invite_code: String? = null
    @JvmField
    var coin: Int? = null // 魔力币
    @JvmField
    var role: Int? = null
    @JvmField
    var member_role = 0
    @JvmField
    var status = 0
    @JvmField
    var is_matchmaker = false
    @JvmField
    var love: Love? = null
    var pledge: String? = null
    @JvmField
    var pledge_status: Int = 0
    @JvmField
    var vip = false
    @JvmField
    var cartoon_avatar_bg: String? = null // 名片 svga 背景图动画名
    @JvmField
    var trueman_status: Int = 0
    var show_customer_entrance = false // 客服入口
    var credit_score: Int = 0     // 信誉分
    var credit_level: Int = 0     // 信誉分等级
    @JvmField
    var token: String? = null
    @JvmField
    var auth_show = 0 // 标签显示(徽章) 0=不显示 1=显示
    @JvmField
    var phone: String? = null
    var phone_md5: String? = null
    @JvmField
    var is_phone_valid = false
    var float_id: String? = null         // 用户自定义 id
    @JvmField
    var pretty_id: String? = null // 靓号
    @JvmField
    var identity: String? = null
    @JvmField
    var height: Int = 0
    @JvmField
    var created_at: String? = null
    @JvmField
    var register_at: String? = null
    @JvmField
    var reg_local_avatar_path: String? = null
    @JvmField
    var active_at: String? = null
    @JvmField
    var moment_count = 0       // 诱惑总数
    var tittle: String? = null
    var title: MemberTitleItem? = null
    @JvmField
    var completion = 0        // 诱惑完成度
    @JvmField
    var medal: Medal? = null           // 杂志勋章
    @JvmField
    var follow_type: Int? = null // 关注状态（单向、互关、无关注等）
    var collectStatus: Int? = null
    var prohibit_msg: String? = null
    @JvmField
    var is_friend: Boolean? = null
    @JvmField
    var is_new = false
    @JvmField
    var is_logout = false // 账号是否注销
    @JvmField
    var label_name: String? = null
    /**
     * Created empty for each instance and typed non-null, so callers can append tags without a
     * null check.
     */
    @JvmField
    var member_tags: MutableList<MemberTag> = ArrayList()
    @JvmField
    var rose_count = 0L // 玫瑰花数量
    @JvmField
    var education: String? = null
    @JvmField
    var education_name: String? = null
    @JvmField
    var profession: String? = null
    @JvmField
    var salary: String? = null
    @JvmField
    var salary_name: String? = null
    @JvmField
    var constellation: String? = null
    @JvmField
    var birthday: String? = null
    @JvmField
    var md_wealth = 0L
    /**
     * Starts as a new Brand rather than null, though the nullable type still allows null to be
     * assigned later.
     */
    @JvmField
    var brand: Brand? = Brand()
    @JvmField
    var is_real_user: Boolean? = null
    @JvmField
    var shadow_id: String? = null

    /**
     * Plain accessor returning shadow_id unchanged.
     */
    fun getShadowId(): String? = shadow_id
    @JvmField
    var cp: CpInfo? = null
    @JvmField
    var upload_video: UploadVideo? = null             // 视频相关
    @JvmField
    var current_state: CurrentState? = null             // 视频相关
    @JvmField
    var intimacy_cards: MutableList<TtCardBean>? = null
    @JvmField
    var intimacy_relation: Int? = null

    // 这个字段不需要实例化时赋值，通过动态的获取 intimacy_relation 对应到文案
    @Transient
    var intimacy_shown_text: String? = null
        get() {
            // Null and any value outside 1 to 4 yield an empty string, so this getter never
            // returns null despite the nullable type.
            return when (intimacy_relation) {
                1 -> "CP"
                2 -> "闺蜜"
                3 -> "铁铁"
                4 -> "知己"
                else -> ""
            }
        }
    @JvmField
    var album: FriendsCircle? = null                 // 朋友圈相关
    @JvmField
    var friends_circle: FriendsCircle? = null                 // 朋友圈相关（gio 数据）
    @JvmField
    var cert_status = 0
    var channels: IntArray? = null                 // 频道信息相关
    @JvmField
    var hometown: MemberLocation? = null                 // 家乡
    @JvmField
    var ip_area: String? = null                 // IP 定位
    @JvmField
    var audio_sign: AudioSign? = null               // 音频签名
    @JvmField
    var interest_cards: ICardBean? = null               // 兴趣
    @JvmField
    var character: CharacterTestResult? = null
    @JvmField
    var location: MemberLocation? = null               // 定位信息
    @JvmField
    var room: LiveStatus? = null                  // 直播间状态
    @JvmField
    var room_tag: RoomTag? = null
    @JvmField
    var apply_friend_status: Int? = null
    @JvmField
    var interest: TagType? = null
    @JvmField
    var be_with_you: TagType? = null
    @JvmField
    var want_your_heart: TagType? = null
    @JvmField
    var love_for_you: TagType? = null
    @JvmField
    var my_interests: TagType? = null
    @JvmField
    var isSelected = false // 是否被选中
    @JvmField
    var isOwner: Boolean? = null // 是否是红娘
    @JvmField
    var isHost = false
    @JvmField
    var receive = false
    @JvmField
    var moment: NewMoment? = null
    @JvmField
    var photos: List<MomentPhoto>? = null
    @JvmField
    var request_id: Int? = 0
    @JvmField
    var damage_value: Int? = 0
    var rank: Int? = 0
    var apply_at: Long? = 0L
    /**
     * Starts at -1 rather than 0, so a fresh instance does not match a check for 0.
     */
    @JvmField
    var interim_role: Int = -1 // 语聊房临时身份视图展示
    @JvmField
    var sameTagsNum: Int = 0 // 标签数
    @JvmField
    var naming_name: String? = null // 靓号名称
    @JvmField
    var naming_type: String? = null // 类型，auction 拍卖  pay 购买
    /**
     * updateNaming assigns this reference directly, so after a merge both members point at the
     * same nested Member object.
     */
    @JvmField
    var naming_member: Member? = null // 竞拍人
    @JvmField
    var naming_expire_at: Long? = null // 过期时间戳（秒）
    @JvmField
    var avatar_open: Boolean? = true//是否头像开屏 缘探
    @JvmField
    var avatar_check: Boolean? = false//是否审核中 缘探
    @JvmField
    var real_status: Int = 0 // 实名认证状态：0-未认证
    @JvmField
    var real_unbundle = false
    @JvmField
    var hall_type: Int? = 0 // 0 默认，1场控
    @JvmField
    var video_on: Int? = 0  // 视频权限 0 默认，1已开通权限，未开通的用户不展示视频相关内容
    var same_friends: Int? = 0 // 共同好友数
    var show_recommend_tip_flag: Boolean? = false // 打开自己资料面板的时候使用
    @JvmField
    var check_close_friend_sum: Int? = 0 // 检测接口后几个大于0就推荐
    var has_invited: Boolean? = false // 是否已经被邀请了
    @JvmField
    var intimacy_score: Long? = null // 礼物亲密度分数
    var byebye_gift_count: Long = 0L//byebye礼物数量
    var up_limited: Boolean = false//已达上限

    var byebye_gift_cost_type: String = ""//byebye礼物道具类型

    @JvmField
    var family: Family? = null //陪陪酱家族对象
    var drop_item: DropItem? = null//抽卡
    var piggy_bank: PiggyBank? = null
    @JvmField
    var family_manage_role: Int? = null //每次加入房间更新
    /**
     * isHonorStar subtracts the current time in seconds from this value, so it is read as seconds;
     * null is treated as 0.
     */
    var honor_star_deadline: Long? = 0//过期时间戳

    @JvmField
    var family_role: Int? = null//家族身份 成员：1   家长：2 陪陪酱本人不存在
    @JvmField
    var pk_tag: String? = null     // 扭蛋中队信息
    @JvmField
    var can_create_room : Boolean = false//是否可以创建房间
    @JvmField
    var league: League? = null
    var is_league_leader: Boolean = false
    @JvmField
    var can_speak: Boolean = false//是否可以语聊房说话
    var can_accept_student: Int = 0 //是否能收徒 1能 0不能
    @JvmField
    var global_sm_leader = 0 // 是否是全球引力场支持招募活动队长
    @JvmField
    var monologue: String? = null
    @JvmField
    var is_meng_new: Int = 0 // 萌新标志
    @JvmField
    var is_fishing_meng_new: Int = 0
    @JvmField
    var monologue_status: Int = 0
    @JvmField
    var member_guardian: MemberGuard? = null //守护详情
    @JvmField
    var visitor_count: Int = 0 // 访客数量
    @JvmField
    var week_contribution: Int = 0
    /**
     * Starts at 1 rather than null or 0.
     */
    @JvmField
    var gift_num: Int? = 1// 礼物赠送数量
    @JvmField
    var anchor_role: Int = 0      //女性主播权限：0 未申请，1 申请未通过，2 申请已通过
    /**
     * Starts at -1 rather than 0, so a check for zero or above fails on a fresh instance.
     */
    @JvmField
    var anchor_credit_score: Int = -1
    var isHonorStar: Boolean = false
        get() {
            // Recomputed on every read: the deadline minus the current time in whole seconds
            // (milliseconds divided by 1000, truncated) must be positive. E.g. deadline 1000 at
            // 999500 ms gives 1000 - 999 = 1, true; at 1000000 ms it gives 0, false.
            val disDuration = (honor_star_deadline ?: 0) - System.currentTimeMillis() / 1000
            return disDuration > 0
        }
        set(value) {
            field = value
        }
    var ktv_sing_role = 0 // KTV 演唱身份，0=听众，2=麦位待选，3=麦位已落座待唱，4=麦位主唱
    @JvmField
    var carry_award: CarryAward? = null//中队结构信息
    @JvmField
    var card_type:Int=0  // 茶话会0,派对1
    var sharing_balance: Long = 0
    @JvmField
    var is_ai = false
    @JvmField
    var is_liked = false
    @JvmField
    var is_online: Boolean? = null
    var is_room_owner: Boolean? = null

    /**
     * 获取真正的头像地址，优先使用审核后的，没有的话使用原来的
     */
    fun getRealAvatar() = if (avatar.isNullOrEmpty()) avatar_url else avatar

    /** getRealAvatar() for callers that read it as a property. */
    val realAvatar: String?
        @JvmName("realAvatarValue") get() = getRealAvatar()

    fun getShow_member_id(): String? {
        // A pretty_id that is null, empty or exactly "0" falls back to member_id; e.g. pretty_id
        // "0" with member_id "123" shows "123", while pretty_id "8888" shows "8888". Returns null
        // only when falling back to a null member_id.
        return if (pretty_id.isNullOrEmpty() || pretty_id == "0") {
            member_id
        } else {
            pretty_id
        }
    }

    /**
     * Each role check tests one code in channels; a null array makes the safe call give null, and
     * null == true is false, so the check returns false.
     */
    fun isAnchor() = channels?.contains(1) == true

    fun isGroupLeader() = channels?.contains(4) == true

    fun isGroupMember() = channels?.contains(3) == true

    fun isPresenter() = channels?.contains(5) == true

    /**
     * Only sex 0 counts as male.
     */
    fun isMale() = sex == 0

    /**
     * Any sex other than 0, such as 1, 2 or -1, counts as female here, while isFemaleAnchor below
     * requires sex to be exactly 1.
     */
    fun isFemale() = sex != 0

    /** In a live room now: its room state is 1 (online). */
    val memberIsLiving: Boolean get() = room?.status == 1

    /**
     * Requires sex exactly 1 and anchor_role above 0.
     */
    fun isFemaleAnchor() = sex == 1 && anchor_role > 0

    /**
     * Any positive is_meng_new counts as true; 0 and negative values give false.
     */
    fun is_meng_new_b(): Boolean = (is_meng_new > 0)

    fun updateNaming(member: Member?) {
        // Returns without changes when the argument or its naming_name is null; otherwise all four
        // naming fields are copied, and a null type, member or expiry overwrites the existing
        // value.
        if (member?.naming_name == null) {
            return
        }
        naming_name = member.naming_name
        naming_type = member.naming_type
        naming_member = member.naming_member
        naming_expire_at = member.naming_expire_at
    }

    @JvmField
    var is_chat_leader: Int = 0 //是否是会话组的leader

    /**
     * Only a null tt_uid gives "yd"; any non-null tt_uid, even an empty string, gives "tt".
     */
    fun sceneType(): String {
        return if (tt_uid == null) {
            "yd"
        } else {
            "tt"
        }
    }

}
