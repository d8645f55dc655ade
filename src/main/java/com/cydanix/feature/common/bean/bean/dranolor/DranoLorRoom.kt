/*
 * Models one room as a Gson-mapped bean: server fields, a few local-only flags, and a member index
 * built on top of the member list. member_list is the ordered source of members, and membersMap is
 * an id-keyed index that parseMembers rebuilds after addMember and removeMember change the list.
 * Lookups go through getMemberById, which tries the map first and then the list. The many
 * predicates classify the room by comparing mode, room_type and show_type with the companion
 * constants. Game checks look up the live config entry for ext.sud_info.sud_game_id.
 */
package com.cydanix.feature.common.bean.bean.dranolor

import com.google.gson.annotations.SerializedName
import com.cydanix.core.common.data.live.DranoLorMember
import com.cydanix.core.common.data.skill.SkillBuffBean
import com.cydanix.core.common.data.skill.SkillMsgBean
import com.daltavia.core.common.bean.BaseBean
import cyvanex.ConfigManager
import utils.ExtensionsConfig
import java.util.concurrent.ConcurrentHashMap

/**
 * 房间信息
 */
open class DranoLorRoom : BaseBean() {
    /**
     * mode, room_type and show_type are separate code spaces that share numbers: 20 is both
     * ROOM_MODE_P6_BLACK_ROOM and SHOW_TYPE_WHITE_ROOM_SELF_STUDY. Compare each field only against
     * its own group of constants.
     */
    companion object {
        /**
         * GAME_TYPE values are compared with ext.game_card.game_ty, as isNeedShowGameInfo does
         * with WZ and HPJY.
         */
        const val GAME_TYPE_HPJY = -3
        const val GAME_TYPE_WZ = -4             //王者荣耀
        const val GAME_TYPE_KLLT = -5

        /**
         * 房间状态
         * close：已关闭，living：直播中
         */
        const val CLOSED_STATUS = 0
        /**
         * isLiving compares only the status field with LIVING_STATUS, so any value other than 1
         * counts as not living.
         */
        const val LIVING_STATUS = 1

        /**
         * 关注状态
         */
        const val FOLLOW = 1
        const val CANCEL_FOLLOW = 0

        /**
         * Mode values are not contiguous and are read from the mode field; getModeSet gathers all
         * of them into a new set on every call.
         */
        const val ROOM_MODE_FRIEND = 10   //普通交友房
        const val ROOM_MODE_PRIVATE = 11   //私有交友房
        const val ROOM_MODE_TWO = 21   //双人约房
        const val ROOM_MODE_THREE = 24   //三人约房
        const val ROOM_MODE_P6_BLACK_ROOM = 20   //p6黑屋
        const val ROOM_MODE_MAKE_FRIENDS = 22   //轰趴房
        const val ROOM_MODE_GRAB_SING = 23
        const val ROOM_MODE_LEAGUE_HALL = 25    //同城组局娱乐厅
        const val ROOM_MODE_LEAGUE_HALL_MEET = 26    //同城组局语音相亲
        const val ROOM_MODE_LEAGUE_HALL_WEDDING = 27    //同城组局婚礼大厅
        const val ROOM_MODE_FAMILY_RESTAURANT = 31    //家族食光
        const val ROOM_MODE_KTV_PARTY = 30   //Ktv趴趴房
        const val ROOM_MODE_FIND_CP = 100   //找CP趴趴房
        const val ROOM_MODE_HALL_NEW = 28   //组局房 暖场房、鱼喵捕鱼、看电影等
        /**
         * Used by isJhHostlessFishingRoom together with SHOW_TYPE_JH_FISHING and a game_card
         * check.
         */
        const val ROOM_MODE_SYSTEM_GAME = 1000
        const val ROOM_MODE_CP_OFFICIAL = 50   //CP 工坊

        /** Every room mode above. */
        @JvmStatic
        fun getModeSet(): Set<Int> = setOf(
            ROOM_MODE_FRIEND, ROOM_MODE_PRIVATE, ROOM_MODE_TWO, ROOM_MODE_THREE, ROOM_MODE_P6_BLACK_ROOM,
            ROOM_MODE_MAKE_FRIENDS, ROOM_MODE_GRAB_SING, ROOM_MODE_LEAGUE_HALL, ROOM_MODE_LEAGUE_HALL_MEET,
            ROOM_MODE_LEAGUE_HALL_WEDDING, ROOM_MODE_FAMILY_RESTAURANT, ROOM_MODE_KTV_PARTY, ROOM_MODE_FIND_CP,
            ROOM_MODE_HALL_NEW, ROOM_MODE_SYSTEM_GAME, ROOM_MODE_CP_OFFICIAL
        )

        /**
         * 房间类型（room_type）
         */
        const val ROOM_TYPE_PUBLIC = 20001
        /**
         * isPublicLiveRoomType accepts all five room types, while isBelongPublicLiveRoom accepts
         * only ROOM_TYPE_PUBLIC.
         */
        const val ROOM_TYPE_FAMILY = 30001 //家族
        const val ROOM_TYPE_LEAGUE = 30002 // 组局
        const val ROOM_TYPE_CP_OFFICIAL = 40001 // CP 房间
        const val ROOM_TYPE_SYSTEM = 50001 // 系统 房间

        /**
         * show_type is nullable, so a room whose show_type is absent equals none of these values,
         * not even SHOW_TYPE_DEFAULT.
         */
        const val SHOW_TYPE_DEFAULT = -1    //default
        const val SHOW_TYPE_KTV = 10
        const val SHOW_TYPE_TRAINING = 11
        const val SHOW_TYPE_PK = 12
        const val SHOW_TYPE_SHARE_SCREEN = 13
        const val SHOW_TYPE_GAME_PKING = 14
        const val SHOW_TYPE_CP_PK = 15
        const val SHOW_TYPE_PRETEND_CP = 16
        const val SHOW_TYPE_GAME_MATCHING = 17
        const val SHOW_TYPE_FLEET = 18
        const val SHOW_TYPE_FLEETING = 19
        const val SHOW_TYPE_WHITE_ROOM_SELF_STUDY = 20      //自习室
        const val SHOW_TYPE_WHITE_ROOM_SLEEPLESS = 21       //不眠
        const val SHOW_TYPE_WHITE_ROOM_SLACK_OFF = 22       //摸鱼
        const val SHOW_TYPE_WHITE_ROOM_CHEER_UP = 23        //开导
        const val SHOW_TYPE_KTV_SINGLE = 24                 //ktv单人房
        const val SHOW_TYPE_KTV_TWO = 25                    //ktv双人房
        const val SHOW_TYPE_KTV_FOUR = 26                   //ktv四人开黑
        const val SHOW_TYPE_KTV_HAPPY = 27                   // ktv闭嘴笑
        const val SHOW_TYPE_JH_FISHING = 28                   // 【组局2.0】-鱼喵捕鱼
        const val SHOW_TYPE_JH_RESTAURANT = 29                   // 【组局2.0】-美食轰趴房
        const val SHOW_TYPE_JH_MINING = 32                   // 【组局2.0】-挖矿
        /**
         * 支持 多人语聊素材 / 分屏适配的  房间模式
         * */
        val supportModes = arrayListOf(
            ROOM_MODE_P6_BLACK_ROOM,
            ROOM_MODE_TWO,
            ROOM_MODE_THREE,
            ROOM_MODE_MAKE_FRIENDS,
            ROOM_MODE_FAMILY_RESTAURANT,
            ROOM_MODE_KTV_PARTY
        )

    }

//    公共房 相关
    /**
     * mics 包含麦位状态信息
     */
    @JvmField
    var mic_areas: List<PublicLiveMicStateInfo>? = null
    @JvmField
    var relation: Int = 0 // 房间与用户的关系  1-收藏  0-未收藏
    @JvmField
    var push_url: String? = null
    @JvmField
    var cover_id: Int = 0
    @JvmField
    var cover_url: String? = null
    @JvmField
    var background_url: String? = null
    /**
     * isAiScene checks only that this is non-null, so a value of 0 still counts.
     */
    @JvmField
    var robot_id: Int? = null   // 根据这个判断是否是女友场景包房间
    @JvmField
    var scene: String? = null   // 代表场景类型
    @JvmField
    var member_list: ArrayList<DranoLorMember>? = null

    @JvmField
    var push_member_id: String? = null
    /**
     * Nested room of the same bean type, so it carries its own members and ext.
     */
    var pk_room: DranoLorRoom? = null
    var pk_state: String? = null
    /**
     * checkMode returns false whenever this field is null, even if the argument is also null.
     */
    @JvmField
    var mode: Int? = null
    @JvmField
    var room_type: Int? = null
    @JvmField
    var tag_id: String? = null    // 第一个tag
    @JvmField
    var tag_name: String? = null    // 第一个tag

    @JvmField
    var ext: DranoLorExtBean? = null
    var bulletin_board: String? = null  // 公告通知
    @JvmField
    var reset_title_toast: String? = null  // 重置livetitle提示弹窗,不为空时弹窗
    var channel_id: String? = null  // 当前channel
    /**
     * isLiving reads this field; room_status is a separate field that none of the shown methods
     * read.
     */
    @JvmField
    var status: Int = 0 //房间存活
    var room_status: Int = 0
    @JvmField
    var id: String? = null //房间id
    @JvmField
    var pretty_id: String? = null
    @JvmField
    var statusbar_color: String? = null

    /**
     * This top-level id is separate from ext.sud_info.sud_game_id, which is the one that
     * isPlayingSudGame, isInFamilyPKGame and playingGameInfo read.
     */
    var sud_game_id: Long = 0 //SUD 游戏id
    var audio_status: Int? = 0 // 房间进入方式标签 （audio0、video1）
    var access_token: String? = null  // rtc三方接入是用
    @JvmField
    var songInfo: SongInfo? = null
    @JvmField
    var switch_time: Long? = null // 切房时间
    @JvmField
    var live_id: Int = 0
    @JvmField
    var title_theme: String? = null    //大家都在聊
    /**
     * isInKtvWhiteList is computed from this field by its getter each time it is read. Its backing
     * field is never read, so assigning that property does not change what it returns.
     */
    var status_show: String? = null     //KTV 标识，当status_show = ktv
    var show_type: Int? = null  //房间类型 -1 、 trainging、 share 、 pk
    @JvmField
    var lock_state: Boolean = false

    /**
     * 是否在KTV白名单
     */
    var isInKtvWhiteList: Boolean = false
        get() = this.status_show == "ktv"
    var title_slogan: String? = null  // 随机标题展示
    var deadline: Long? = null    //过期时间

    @JvmField
    var rtc_server: RtcServeBean? = null

    /**
     * 判断房间是否正在PK
     */
    var isCpPkIng: Boolean = false
        get() = show_type == SHOW_TYPE_CP_PK

    /**
     * 是否正在家族PK游戏中
     */
    var isInFamilyPKGame: Boolean = false
        get() = ext?.sud_info?.sud_game_id != null && ext?.sud_info?.sud_game_id != 0L && show_type == SHOW_TYPE_GAME_PKING
    @JvmField
    var chat_room_id: String? = null

    //家族相关新增
    @SerializedName("avatar_url")
    @JvmField
    var family_avatar_url: String? = null      // 家族头像
    /**
     * Gson fills this field from the JSON key join_limit, and family_avatar_url from avatar_url,
     * so the Kotlin names differ from the wire names.
     */
    @SerializedName("join_limit")
    @JvmField
    var family_join_limit: Int? = 0            // -1不限制 0需要管理员同意 1自动入驻
    var live_count: Int? = null        // 直播数量
    var relation_tags: List<FamilyRelationTag>? = null        //   关系标签
    var online_avatar_list: List<String>? = null      // 在线头像
    @JvmField
    var has_apply_join: Boolean = false         // 是否添加 true:已申请入驻

    // 美食
    var request_mic_count: Int = 0  // 当前排麦人数
        get() {
            // A negative stored count is clamped to zero and written back on read, so a value of
            // -2 reads as 0 and stays 0.
            if (field < 0) field = 0
            return field
        }
    /**
     * isRecGameOpen tests only bit 0. For example, 3 gives 3 and 1 = 1, so it is open; 2 gives 0,
     * so it is closed.
     */
    var rec_game_sw: Int = 0  // 最低位为推荐开关
    var restaurant_rank: Int = 0  // 房间贡献排名

    // 本地记录状态
    @JvmField
    var jhFishingPlayingLocal: Boolean = false   // 鱼喵捕鱼 正在玩耍游戏
    /**
     * These local flags take effect only through isJhFishingPlaying, isJhFishingCocosPopup and
     * isJhMiningPlaying. Each of those also requires the room to match the right mode and
     * show_type.
     */
    @JvmField
    var jhFishingCocosPopupLocal: Boolean = false   // 鱼喵捕鱼 Cocos结算弹窗
    @JvmField
    var jhMiningPlayingLocal: Boolean = false   // 挖矿 正在进行

    // 本地成员数据列表
    @JvmField
    var membersMap: ConcurrentHashMap<String, DranoLorMember> = ConcurrentHashMap()

    @JvmField
    var slogan: String? = null            //房间主题

    /**
     * 房间房主信息
     */
    fun getRoomOwner(): DranoLorMember? {
        // Returns null when ext or its leader is absent.
        return ext?.leader
    }

    /**
     * 判断房间是否是共享屏幕房
     */
    fun isShareScreenMode(): Boolean {
        return show_type == SHOW_TYPE_SHARE_SCREEN
    }

    /**
     * 判断房间是否是家族房
     */
    fun isFamilyRoom(): Boolean {
        // Both conditions must hold: a room with ROOM_TYPE_FAMILY in any other mode is not a
        // family room here.
        return (mode == ROOM_MODE_MAKE_FRIENDS || mode == ROOM_MODE_FAMILY_RESTAURANT) && room_type == ROOM_TYPE_FAMILY
    }


    /**
     * 是否是暖场房
     */
    fun isHallRoom(): Boolean {
        return mode == ROOM_MODE_HALL_NEW
    }

    /**
     * 是否是组局房
     */
    fun isLeagueRoom(): Boolean {
        return mode == ROOM_MODE_LEAGUE_HALL_MEET || mode == ROOM_MODE_LEAGUE_HALL
    }
    /**
     * 是否是婚礼大厅
     */
    fun isWeddingHall(): Boolean {
        return mode == ROOM_MODE_LEAGUE_HALL_WEDDING
    }

    /**
     * 是否是新郎新娘
     */
    fun checkIsBridegroomOrBridge(memberId: String?): Boolean {
        return memberId == ext?.wedding_info?.bridegroom?.id
            || memberId == ext?.wedding_info?.bride?.id
    }

    /**
     * 婚礼大厅中是否是主持人
     */
    fun checkIsEmcee(memberId: String?): Boolean {
        // Always false outside the wedding hall. The member must also be found through
        // getMemberById, so a member who is not indexed or listed is never the emcee.
        return isWeddingHall() && getMemberById(memberId)?.isEmcee() == true
    }

    /**
     * 是否是房主
     */
    fun checkIsOwner(memberId: String?): Boolean {
        // The leader id is screened with ExtensionsConfig.checkNull before the equality test, so
        // the result depends on that check as well as on the ids matching.
        return !ExtensionsConfig.checkNull(ext?.leader?.id) && ext?.leader?.id == memberId
    }

    /**
     * 房主是否在房间内
     */
    fun checkOwnerIsInRoom(): Boolean {
        // Presence is judged by the member map or list, not by mic_areas, so an owner who is off
        // the mic still counts as in the room.
        return getMemberById(ext?.leader?.id) != null
    }

    fun checkMode(mode: Int?): Boolean {
        return this.mode != null && this.mode == mode
    }

    /**
     * 是否是游戏房
     */
    fun isGameRoom(): Boolean {
        // Depends only on ext.game_card.tag_type_id being -1. A missing ext or game_card returns
        // false.
        return ext?.game_card?.tag_type_id == -1
    }

    /**
     * 是否开启推荐开关
     */
    fun isRecGameOpen(): Boolean {
        return (rec_game_sw and 1) == 1
    }

    /**
     * 房间属性
     */
    fun getSensorRoomType(): String {
        // This works in two tiers. For the five public room types the mode is mapped, and both P6
        // and unmatched modes split on lock_state. Otherwise only the two friend modes are mapped.
        // For example, room_type 30001 with mode 22 gives MakeFriends9, and a null room_type with
        // mode 11 gives friend_room_privite.
        return if (this.isPublicLiveRoomType()) {
            when (mode) {
                ROOM_MODE_P6_BLACK_ROOM -> {
                    if (lock_state) "public_audio_lock" else "public_audio"
                }
                ROOM_MODE_TWO -> {
                    "TrystDouble"
                }
                ROOM_MODE_THREE -> "AudioTrystTriadic"
                ROOM_MODE_FIND_CP -> "ActivityTryst2CP"
                ROOM_MODE_MAKE_FRIENDS -> {
                    "MakeFriends9"
                }
                ROOM_MODE_FAMILY_RESTAURANT -> {
                    "FamilyRestaurant"
                }
                ROOM_MODE_LEAGUE_HALL_MEET, ROOM_MODE_LEAGUE_HALL -> {
                    "league_room"
                }
                ROOM_MODE_HALL_NEW -> {
                    "tribe_hall"
                }
                ROOM_MODE_CP_OFFICIAL -> {
                    "CPSweetHouse"
                }
                ROOM_MODE_KTV_PARTY -> {
                    "music_room"
                }
                else -> {
                    if (lock_state) "public_audio_lock" else "public_audio"
                }
            }
        } else if (mode == ROOM_MODE_FRIEND) {
            "friend_room_public"
        } else if (mode == ROOM_MODE_PRIVATE) {
            "friend_room_privite"
        } else {
            // This return exits from inside the if-expression, which gives the same empty string
            // as a plain branch value.
            return ""
        }
    }

    /**
     * 判断是否是女友场景包房间
     */
    fun isAiScene(): Boolean {
        return robot_id != null
    }

    /**
     * 是否属于公开房
     */
    fun isPublicLiveRoomType(): Boolean {
        return (room_type == ROOM_TYPE_PUBLIC
                || room_type == ROOM_TYPE_FAMILY
                || room_type == ROOM_TYPE_LEAGUE
                || room_type == ROOM_TYPE_CP_OFFICIAL
                || room_type == ROOM_TYPE_SYSTEM)
    }

    /**
     * Narrower than isPublicLiveRoomType: family, league, CP and system room types return false
     * here.
     */
    fun isBelongPublicLiveRoom(): Boolean {
        return room_type == ROOM_TYPE_PUBLIC
    }

    /**
     * 是否属于家族房
     */
    fun isBelongFamilyRoomType(): Boolean {
        return (room_type == ROOM_TYPE_FAMILY)
    }

    /**
     * 是否属于组局房
     */
    fun isBelongLeagueRoomType(): Boolean {
        return (room_type == ROOM_TYPE_LEAGUE)
    }

    /**
     * 是否直播中
     */
    fun isLiving(): Boolean {
        return status == LIVING_STATUS
    }

    /**
     * 检测成员是否在MIC上
     */
    fun checkMemberIsInMicArea(targetId: String?): Boolean {
        // Reads mic_areas rather than member state, so the answer can differ from a member's
        // isInMic when the two sources disagree.
        return mic_areas?.firstOrNull { it.uid == targetId } != null
    }

    /**
     * 检测成员是否在CP擂台中
     */
    fun checkSelfIsCpPking(memberId: String?): Boolean {
        // CP PK teams are only checked while show_type is SHOW_TYPE_CP_PK. Otherwise stale
        // cp_pk_progress_info is ignored.
        if (isCpPkIng.not()) {
            return false
        }
        //判断是否在队伍中
        return ext?.cp_pk_progress_info?.cp_info_1?.getOrNull(0)?.id == memberId
                || ext?.cp_pk_progress_info?.cp_info_1?.getOrNull(1)?.id == memberId
                || ext?.cp_pk_progress_info?.cp_info_2?.getOrNull(0)?.id == memberId
                || ext?.cp_pk_progress_info?.cp_info_2?.getOrNull(1)?.id == memberId
    }

    /**
     * 是否是白房（自习、不眠、摸鱼、开导）
     */
    fun isInWhiteRoom(): Boolean {
        // A null show_type is not in the list, so the result is false.
        return listOf(SHOW_TYPE_WHITE_ROOM_SELF_STUDY,
            SHOW_TYPE_WHITE_ROOM_SLEEPLESS,
            SHOW_TYPE_WHITE_ROOM_SLACK_OFF,
            SHOW_TYPE_WHITE_ROOM_CHEER_UP).contains(show_type)

    }

    /**
     * ============================== 成员 ==============================
     */

    /**
     * 添加成员，已存在且正在通话时替换
     */
    fun addMember(member: DranoLorMember?): Boolean {
        // There are three outcomes. A member whose id is not found is appended. A found member
        // whose isCalling is true is replaced at its position. Anything else returns false with no
        // change. Each success rebuilds membersMap.
        val memberById = getMemberById(member?.id)
        if (memberById == null && member != null) {
            member_list?.add(member)
            parseMembers()
            return true
        }
        // Reaching this branch means the lookup by member?.id succeeded, so the incoming member is
        // non-null here.
        if (memberById != null && memberById.isCalling == true) {
            val indexOf = member_list?.indexOf(memberById) ?: -1
            if (indexOf != -1) {
                if (member != null) {
                    member_list?.set(indexOf, member)
                }
                parseMembers()
                return true
            }
        }
        return false
    }

    /**
     * 移除成员
     */
    fun removeMember(memberId: String?) {
        // Unknown ids are ignored. After a removal, membersMap is rebuilt so the member stops
        // being found by id.
        val memberById = getMemberById(memberId)
        if (memberById != null) {
            member_list?.remove(memberById)
            parseMembers()
        }
    }

    /**
     * 根据成员列表重建成员表
     */
    fun parseMembers() {
        // Clearing first makes removed members vanish from the index. Members with a null id stay
        // in member_list but are never indexed. With duplicate ids, the later entry wins.
        membersMap.clear()
        if (member_list.isNullOrEmpty()) return
        member_list?.forEach { member ->
            val id = member.id
            if (id != null) {
                membersMap[id] = member
            }
        }
    }

    /**
     * 更新成员信息；replaceAll 为 true 时替换整个成员列表，否则只更新已存在的成员
     */
    fun parseMembersInfo(member_list: ArrayList<DranoLorMember>?, replaceAll: Boolean) {
        // A null or empty input returns early even when replaceAll is true, so an empty update
        // never clears the current members.
        if (member_list.isNullOrEmpty()) return
        if (replaceAll) {
            // This copy must run before the clear below, because getMemberById still reads the old
            // map and list. It keeps camera_state and is_mic_ready across the swap to new objects.
            for (member in member_list) {
                val memberById = getMemberById(member.id)
                if (memberById != null) {
                    member.camera_state = memberById.camera_state
                    member.is_mic_ready = memberById.is_mic_ready
                }
            }
            // The old list is emptied and then replaced by the caller's list object itself, so
            // later changes made through either reference affect the room.
            this.member_list?.clear()
            this.member_list = member_list
            // The index is emptied here and then refilled by the loop below, which indexes every
            // incoming member with a non-null id.
            membersMap.clear()
        }
        for (member in member_list) {
            val id = member.id
            if (id != null) {
                // With replaceAll every incoming member is indexed. Otherwise only ids already in
                // membersMap are overwritten, together with their entry in member_list: new ids
                // are ignored.
                if (replaceAll) {
                    membersMap[id] = member
                    continue
                }
                if (membersMap.containsKey(id)) {
                    // indexOfLast picks the last entry with that id, so if the list holds
                    // duplicates only that one is replaced.
                    val index = this.member_list?.indexOfLast { it.id == id } ?: -1
                    if (index != -1) this.member_list?.set(index, member)
                    membersMap[id] = member
                }
            }
        }
    }

    /**
     * 给目标成员添加技能buff
     */
    fun addBuffData(skillData: SkillMsgBean) {
        // A skill with no target id does nothing. A missing buff_data is replaced by a default
        // SkillBuffBean.
        val id = skillData.target?.id ?: return
        val buffData = skillData.buff_data ?: SkillBuffBean()
        // If the id is not in membersMap, every ?. write in this block does nothing, and only the
        // member_list pass below takes effect.
        val buffList = membersMap[id]?.user_buff?.buff_list
        if (buffList == null) {
            val list = ArrayList<SkillBuffBean>()
            list.add(buffData)
            membersMap[id]?.user_buff = DranoLorMember.UserSkillBuff()
            membersMap[id]?.user_buff?.buff_list = list
        } else if (skillData.skill_id != 5) {
            // 同一效果只保留最新的buff
            val iterator = buffList.iterator()
            // Removing through the iterator drops every existing buff with the same effect_id
            // without a concurrent-modification error, so at most one buff per effect remains.
            while (iterator.hasNext()) {
                if (iterator.next().effect_id == buffData.effect_id) {
                    iterator.remove()
                }
            }
            buffList.add(buffData)
            membersMap[id]?.user_buff?.buff_list = buffList
        } else {
            // For skill_id 5 the whole buff list is cut down to this single buff instead of
            // replacing by effect.
            buffList.clear()
            buffList.add(buffData)
            membersMap[id]?.user_buff?.buff_list = buffList
        }
        // parseMembers puts the same objects into the map and the list, so this pass may see the
        // list the first pass just built. It removes the matching effect_id before adding, so the
        // buff still ends up there once.
        member_list?.filter { it.id == skillData.target?.id }?.forEach { member ->
            val memberBuffList = member.user_buff?.buff_list
            if (memberBuffList == null) {
                val list = ArrayList<SkillBuffBean>()
                list.add(buffData)
                member.user_buff = DranoLorMember.UserSkillBuff()
                member.user_buff?.buff_list = list
            } else if (skillData.skill_id != 5) {
                val iterator = memberBuffList.iterator()
                while (iterator.hasNext()) {
                    if (iterator.next().effect_id == buffData.effect_id) {
                        iterator.remove()
                    }
                }
                memberBuffList.add(buffData)
                member.user_buff?.buff_list = memberBuffList
            } else {
                memberBuffList.clear()
                memberBuffList.add(buffData)
                member.user_buff?.buff_list = memberBuffList
            }
        }
    }

    /**
     * ============================== 获取 Start ==============================
     */

    /**
     * 获取在麦成员列表
     */
    fun getMicMembers(): ArrayList<DranoLorMember>? {
        // Map iteration order is not member order. The result is null only when no members are
        // indexed; if members exist but none is on the mic, it is an empty list.
        val members = membersMap.values
        return if (members.isEmpty()) null
        else ArrayList<DranoLorMember>().apply {
            members.forEach { if (it.isInMic()) add(it) }
        }
    }

    /**
     * 获取不在麦上的成员列表
     */
    fun getAudienceMembers(): ArrayList<DranoLorMember>? {
        // This is the complement of getMicMembers over the same map: null when the map is empty,
        // otherwise every member whose isInMic is false.
        val members = membersMap.values
        return if (members.isEmpty()) null
        else ArrayList<DranoLorMember>().apply {
            members.forEach { if (!it.isInMic()) add(it) }
        }
    }

    /**
     * 按成员列表顺序获取在麦成员列表
     */
    fun getMicMembersWithOrder(): ArrayList<DranoLorMember>? {
        // Follows member_list order, which updateMember and updateMemberMicState change by moving
        // members who leave the mic to the end.
        val members = member_list
        return if (members.isNullOrEmpty()) null
        else ArrayList<DranoLorMember>().apply {
            members.forEach { if (it.isInMic()) add(it) }
        }
    }

    /**
     * Finds the uid on that mic number and then resolves it through getMemberById. A screened-out
     * uid or an unknown member gives null.
     */
    fun getMicMemberByMicNum(micNum: Int): DranoLorMember? {
        val uid = mic_areas?.firstOrNull { it.mic_num == micNum }?.uid
        return if (!ExtensionsConfig.checkNull(uid)) getMemberById(uid) else null
    }

    /**
     * 根据成员id获取在麦成员
     */
    fun getMicMemberById(memberId: String?): DranoLorMember? {
        val dranoLorMember = getMemberById(memberId)
        return if (dranoLorMember?.isInMic() == true) dranoLorMember else null
    }

    /**
     * 根据成员id获取成员
     */
    fun getMemberById(memberId: String?): DranoLorMember? {
        // The list fallback finds members that are in member_list but not in membersMap, for
        // example before parseMembers has run.
        if (ExtensionsConfig.checkNull(memberId)) return null
        return membersMap[memberId] ?: member_list?.firstOrNull { it.id == memberId }
    }

    /**
     * Returns the first mic_areas entry with that mic_num, or null if mic_areas is null or has no
     * match.
     */
    fun getMicStateInfoByMicNim(micNum: Int): PublicLiveMicStateInfo? {
        return mic_areas?.firstOrNull { it.mic_num == micNum }
    }

    /**
     * 根据成员id获取麦位信息
     */
    fun getMicStateInfoByMemberId(id: String?): PublicLiveMicStateInfo? {
        // Matches on uid, so it gives the first mic slot bound to that id.
        return mic_areas?.firstOrNull { it.uid == id }
    }

    /**
     * ============================== 获取 End ==============================
     */

    /**
     * 更新成员的麦位与摄像头状态
     */
    fun updateMember(member: DranoLorMember?) {
        // If the stored member was on the mic and the update is null or off the mic, the stored
        // object moves to the end of member_list. Then non-null mic_state and camera_state are
        // copied onto the stored object. membersMap keeps the same object, so it needs no rebuild.
        val memberById = getMemberById(member?.id)
        memberById?.updateNaming(member) // 昵称更新
        if (memberById != null && memberById.isInMic() && (member == null || !member.isInMic())) {
            member_list?.remove(memberById)
            member_list?.add(memberById)
        }
        if (member?.mic_state != null && memberById != null) {
            memberById.mic_state = member.mic_state
        }
        if (member?.camera_state != null && memberById != null) {
            memberById.camera_state = member.camera_state
        }
    }

    /**
     * 更新成员的麦位状态
     */
    fun updateMemberMicState(member: DranoLorMember?) {
        // This is the same as updateMember without copying camera_state.
        val memberById = getMemberById(member?.id)
        memberById?.updateNaming(member) // 昵称更新
        if (memberById != null && memberById.isInMic() && (member == null || !member.isInMic())) {
            member_list?.remove(memberById)
            member_list?.add(memberById)
        }
        if (member?.mic_state != null && memberById != null) {
            memberById.mic_state = member.mic_state
        }
    }

    /**
     * 更新成员的摄像头状态
     */
    fun updateMemberCameraState(member: DranoLorMember?) {
        // Copies only a non-null camera_state onto the stored member and never reorders
        // member_list.
        val memberById = getMemberById(member?.id)
        memberById?.updateNaming(member) // 昵称更新
        if (member?.camera_state != null && memberById != null) {
            memberById.camera_state = member.camera_state
        }
    }

    /**
     * The mapping is like getSensorRoomType, but it ignores room_type and lock_state. CP_OFFICIAL
     * and KTV_PARTY fall through to public_audio here.
     */
    fun getLiveTitle(): String {
        return when (mode) {
            ROOM_MODE_P6_BLACK_ROOM -> {
                "public_audio"
            }
            ROOM_MODE_TWO -> {
                "TrystDouble"
            }
            ROOM_MODE_THREE -> "AudioTrystTriadic"
            ROOM_MODE_FIND_CP -> "ActivityTryst2CP"
            ROOM_MODE_MAKE_FRIENDS -> {
                "MakeFriends9"
            }
            ROOM_MODE_FAMILY_RESTAURANT -> {
                "FamilyRestaurant"
            }

            ROOM_MODE_LEAGUE_HALL_MEET, ROOM_MODE_LEAGUE_HALL -> {
                "league_room"
            }

            ROOM_MODE_HALL_NEW -> {
                "tribe_hall"
            }

            else -> {
                "public_audio"
            }
        }

    }

    /**
     * ============================== 游戏相关 ==============================
     */

    /**
     * 正在玩游戏
     */
    fun isPlayingGame(): Boolean {
        // The SUD check runs first. The ZEGO and TT checks each repeat the config lookup in
        // playingGameInfo.
        return isPlayingSudGame() || isPlayingZegoGame() || isPlayingTTGame()
    }

    /**
     * 是否正在通过MESH接入游戏
     */
    fun isPlayingMeshGame(): Boolean {
        // The result is false when there is no sud id or no config entry for it.
        return playingGameInfo()?.mesh_game_id.isNullOrEmpty().not()
    }

    /** The live config's entry of the game the room plays: the numeric sud_game_id is turned into a string to match its game_id. */
    fun playingGameInfo() = ext?.sud_info?.sud_game_id?.toString()
        ?.let { id -> ConfigManager.moduleConfigLive.get()?.live_game_config?.game_list?.firstOrNull { it?.game_id == id } }

    /**
     * 正在通过SUD接入游戏
     */
    fun isPlayingSudGame(): Boolean {
        // Both null and 0 mean no SUD game. isInFamilyPKGame uses the same test plus a show_type
        // check.
        return ext?.sud_info?.sud_game_id != null && ext?.sud_info?.sud_game_id != 0L
    }

    /**
     * 正在通过ZEGO接入游戏
     */
    fun isPlayingZegoGame(): Boolean {
        // This is true only when the config entry matched by sud id has a non-empty zego_game_id,
        // so it also needs ext.sud_info to be set.
        return playingGameInfo()?.zego_game_id.isNullOrEmpty().not()
    }

    /**
     * 正在通过TT接入游戏
     */
    fun isPlayingTTGame(): Boolean {
        return playingGameInfo()?.tt_game_id.isNullOrEmpty().not()
    }

    /**
     * 正在播放音乐
     */
    fun isPlayingMusic(): Boolean {
        // Any non-null songInfo counts as playing, whatever its contents.
        return songInfo != null
    }

    /**
     * ============================== 组局2.0 ==============================
     */

    /**
     * 鱼喵捕鱼的房间
     */
    fun isJhFishingRoom(): Boolean {
        // True for the hostless system fishing room, or for the three-person and P6 modes showing
        // the fishing show type.
        return isJhHostlessFishingRoom() || ((mode == ROOM_MODE_THREE || mode == ROOM_MODE_P6_BLACK_ROOM) && show_type == SHOW_TYPE_JH_FISHING)
    }

    /**
     * 是否是无主捕鱼房
     */
    fun isJhHostlessFishingRoom(): Boolean {
        // All three must hold, including game_ty equal to 1021. A missing ext or game_card makes
        // it false.
        return mode == ROOM_MODE_SYSTEM_GAME
                && show_type == SHOW_TYPE_JH_FISHING
                && ext?.game_card?.game_ty == 1021
    }

    /**
     * 当前是P6的捕鱼
     */
    fun isJhFishingSixRoom(): Boolean {
        // A subset of isJhFishingRoom restricted to the P6 mode.
        return ((mode == ROOM_MODE_P6_BLACK_ROOM) && show_type == SHOW_TYPE_JH_FISHING)
    }

    /**
     * 是否需要显示游戏相关信息
     */
    fun isNeedShowGameInfo(): Boolean {
        // Only P6 rooms can show game info, and then only when game_ty is GAME_TYPE_WZ or
        // GAME_TYPE_HPJY. Every other mode returns false.
        return if (mode == ROOM_MODE_P6_BLACK_ROOM)
            ext?.game_card?.game_ty == GAME_TYPE_WZ || ext?.game_card?.game_ty == GAME_TYPE_HPJY
        else false
    }

    // 鱼喵捕鱼 游戏中
    fun isJhFishingPlaying(): Boolean {
        // Inside a fishing room, either the local flag or a configured TT game counts as playing.
        return (isJhFishingRoom()) && (jhFishingPlayingLocal || isPlayingTTGame())
    }


    // 鱼喵捕鱼 Cocos弹窗显示中
    fun isJhFishingCocosPopup(): Boolean {
        // The local popup flag is ignored unless the room is a fishing room.
        return (isJhFishingRoom()) && jhFishingCocosPopupLocal
    }


    /**
     * 判断是否是 家族食光房间
     */
    fun isJhRestaurantRoom(): Boolean {
        // Same condition as the restaurant half of isFamilyRoom.
        return (mode == ROOM_MODE_FAMILY_RESTAURANT) && (room_type == ROOM_TYPE_FAMILY)
    }

    /**
     * 当前是否是挖矿房间
     */
    fun isJhMiningRoom(): Boolean {
        // Requires both the P6 mode and the mining show type.
        return mode == ROOM_MODE_P6_BLACK_ROOM && (show_type == SHOW_TYPE_JH_MINING)
    }

    /**
     * 当前正在挖矿（使用本地记录状态）
     */
    fun isJhMiningPlaying(): Boolean {
        // The local mining flag only counts while the room is still a mining room, so a changed
        // show_type ends it without clearing the flag.
        return isJhMiningRoom() && jhMiningPlayingLocal
    }

}
