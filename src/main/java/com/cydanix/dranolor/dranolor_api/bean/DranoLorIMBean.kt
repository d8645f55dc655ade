/*
 * Models one IM message payload as a single bean whose fields cover several message kinds: mic
 * invites, CP PK progress, family tasks and red packets, game matches, room jumps, gifts and
 * mentor pairings. Most fields are nullable and stay null when a message leaves them out, while
 * Int fields such as request_ty, show_integral, apply_id and apply_type fall back to 0. Nested
 * beans group related values, and IMInfo can parse its own content string into a RoomExt on
 * demand.
 */
package com.cydanix.dranolor.dranolor_api.bean

import app.kit.JsonUtils
import com.cydanix.core.common.data.gift.Gift
import com.cydanix.core.common.data.live.GameMatchExtras
import com.cydanix.core.common.data.member.BenefitDescBean
import com.cydanix.core.common.data.member.Member
import com.cydanix.feature.common.bean.bean.dranolor.CpPkProgressInfo
import com.cydanix.feature.common.bean.bean.dranolor.CpPkResultInfo
import com.daltavia.core.common.bean.BaseBean

class DranoLorIMBean : BaseBean() {
    /**
     * Wealth level details; both numeric fields start at 0 rather than null.
     */
    class WealthLvInfo : BaseBean() {
        var wealth_lv : Int? = 0
        var wealth_class : Int? = 0
        var content: String? = null
    }

    //im信息 消息id
    var uniq_msg_id: String? = null

    var game_icon: String? = null
    var msgType: String? = null
    var member: Member? = null
    // MIC_INVITE: the seat offered (member.request_id is the invite's id)
    var mic_num: Int? = null
    var target: Member? = null
    var test_name:String? = null
    var rank:Int? = null

    /**
     * Non-null, so a missing value reads as 0, never null.
     */
    var request_ty : Int = 0

    //是否显示积分
    var show_integral : Int = 0

    //cp pk信息
    var cp_pk_progress: CpPkProgressInfo? = null
    var cp_pk_result_info: CpPkResultInfo? = null

    // 任务相关
    var task: FamilyTask? = null

    var wealth_lv_info: WealthLvInfo? = null

    // 家族红包
    var reward_count:Long?= null
    var family_reward_total:Long?= null
    var family_name: String? = null
    var reward_icon: String? = null
    var reward_type: Int? = null


    var content: String? = null
    var content_show: String? = null

    var contribution_bp: Int? = null

    /**
     * May be null or empty, so callers must handle both cases.
     */
    var equity_list: List<BenefitDescBean>? = null


    var apply_id : Int = 0
    var apply_type : Int = 0
    var invite_host: Member? = null
    var invite_target: Member? = null
    /**
     * Its content string can be parsed into a RoomExt through roomExt.
     */
    var intimate_room: IMInfo? = null

    var game_info: GameMatchRoomPushInfo? = null
    var game_show: GameShowBean? = null

    var join_info: GameMatchExtras? = null
    var jump_room: EasyRoom? = null

    var gift: Gift? = null

    //拉人扫码邀请
    var invite_join: InviteJoinRoom? = null

    //绑定配对（师徒、亲密关系）
    var activity_type :Long? = null
    var mentor_type :String? = null

    /**
     * Carries only the room id for a scan invite, starting at 0.
     */
    class InviteJoinRoom : BaseBean() {

        var room_id : Int? = 0
    }

    /**
     * A minimal room reference for a jump; sud_game_id, mode and room_type are non-null and start
     * at 0.
     */
    class EasyRoom : BaseBean() {
        var id : Int? = 0
        var sud_game_id : Long = 0
        var mode : Int = 0
        var room_type : Int = 0
    }

    class FamilyTask() : BaseBean() {
        var task_status = 0
        var task_id: Int = 0
    }

    class GameShowBean : BaseBean() {
        var game_bg_url: String? = null //背景图
        /**
         * Declared val, so Kotlin code can only read it; it starts at 0.
         */
        val game_ty: Int = 0 // 匹配类型
        var win_rate: Float = 0f //胜率
        var name: String? = null
        var total_num: Int = 0  //总数
    }

    class IMInfo : BaseBean() {
        var logo_url: String? = null

        var title: String? = null
        var body: String? = null
        var recv_id: Int? = null
        var sender_id: Int? = null
        var type: String? = null
        var scene: String? = null

        var content: String? = null
        var age: Int = 0
        var sex: Int = 0
        var intent_type: String? = null

        val isFemale: Boolean
            get() {
                // Any non-zero sex counts as female and only 0 gives false, so sex = 2 returns
                // true.
                return sex != 0
            }

        //房间扩展信息
        val roomExt: RoomExt?
            get() {
                // There is no backing field, so every read parses content again through JsonUtils
                // and reflects its current value.
                return JsonUtils.fromJson(content, RoomExt::class.java)
            }
    }

    /**
     * 游戏房间 扩展信息
     */
    class RoomExt : BaseBean() {
        //房间信息
        var room_id: Int? = null
        var token: String? = null
        var room_type: Int? = null
        var nickname: String? = null

        //用户连接语音房所需用户信息
        var sender_uid: String? = null
        var sender_avatar: String? = null

        var scene_type: String? = null
        var password: String? = null
    }
}
