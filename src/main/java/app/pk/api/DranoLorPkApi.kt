package app.pk.api

import com.cydanix.dranolor.dranolor_api.family.bean.FamilyListWrapper
import com.cydanix.dranolor.dranolor_api.pk.bean.PKContributionBean
import com.cydanix.dranolor.dranolor_api.pk.bean.PKLeagueFriendsCPBean
import com.cydanix.dranolor.dranolor_api.pk.bean.PKLeagueNonPunishRequestBody
import com.cydanix.dranolor.dranolor_api.pk.bean.PKLeagueRewardPunishBean
import com.daltavia.core.common.api.ResponseBaseBean
import hzflvzls.aacurnyljqslusg_2
import hzvwoyemc.aaamremzzjc_2
import hzvwoyemc.aaj_2
import hzvwoyemc.aal_2
import hzvwoyemc.aam_2
import hzvwoyemc.abxdnpuwtctvr_2
import hzvwoyemc.acoiabduwgke_2

/**
 * Room PK, league PK and sud game endpoints. Nullability differs per call: endPkRequest needs a
 * non-null room_id, endPkResponse a non-null invite_id and selectSudGameUsers a non-null
 * unique_id, while most other parameters accept null. Calls with no useful body are typed
 * ResponseBaseBean<Any>; the others carry a concrete bean.
 */
interface DranoLorPkApi {
    /**
     * 关闭pk
     */
    @aal_2
    @abxdnpuwtctvr_2("/live/v1/family/pk_end_response")
    fun endPkResponse(@aaj_2("room_id") roomId: String?, @aaj_2("invite_id") inviteId: String, @aaj_2("ope") ope: Int?): aacurnyljqslusg_2<ResponseBaseBean<Any>>

    /**
     * 获取房间正在直播的列表
     */
    @aam_2("/live/v1/family/pk_living_list")
    fun getPkLivingList(@acoiabduwgke_2("room_id") roomId: String?): aacurnyljqslusg_2<ResponseBaseBean<FamilyListWrapper>>


    /**
     * 主房间pk开始, 主房间开始pk接口
     */
    @aal_2
    @abxdnpuwtctvr_2("/live/v1/family/pk_start")
    fun startPk(@aaj_2("room_id") roomId: String?, @aaj_2("target_room_id") targetRoomId: String?, @aaj_2("time_duration") timeLength: Int?): aacurnyljqslusg_2<ResponseBaseBean<Any>>

    /**
     * 接受同意pk
     */
    @aal_2
    @abxdnpuwtctvr_2("/live/v1/family/pk_invite_ope")
    fun ackPkInvite(@aaj_2("invite_id") inviteId: String?, @aaj_2("ope") ope: Int?): aacurnyljqslusg_2<ResponseBaseBean<Any>>

    /**
     * 关闭pk
     */
    @aal_2
    @abxdnpuwtctvr_2("/live/v1/family/pk_end_request")
    fun endPkRequest(@aaj_2("room_id") roomId: String): aacurnyljqslusg_2<ResponseBaseBean<Any>>

    /**
     * Takes the same room_id plus Int ope pair as the PK invite and end calls. Callers choose the
     * ope value, and this interface passes it on unchanged.
     */
    @aal_2
    @abxdnpuwtctvr_2("/live/v1/family/accept_outer_audio")
    fun acceptOuterAudio(@aaj_2("room_id") roomId: String?, @aaj_2("ope") ope: Int?): aacurnyljqslusg_2<ResponseBaseBean<Any>>

    /** 贡献值接口  */
    @aam_2("/v1/room_intimate/join_auxiliary")
    fun joinAuxiliaryRoom(
        @acoiabduwgke_2("room_id") roomId: String?
    ): aacurnyljqslusg_2<ResponseBaseBean<PKContributionBean>>

    /** 联盟PK惩罚加成列表  */
    @aam_2("/live/v1/halls/pk_settle_page")
    fun getPkSettlePage(
        @acoiabduwgke_2("room_id") roomId: String?,
        @acoiabduwgke_2("pk_id") pkId: Int?
    ): aacurnyljqslusg_2<ResponseBaseBean<PKLeagueRewardPunishBean>>

    /** 联盟PK惩罚业绩免除  */
    @abxdnpuwtctvr_2("/live/v1/halls/leaguepk_exempt_punish")
    fun exemptLeaguePkPunish(@aaamremzzjc_2 body: PKLeagueNonPunishRequestBody?): aacurnyljqslusg_2<ResponseBaseBean<Any>>

    /** 获取联盟CP对象  */
    @aam_2("/live/v1/halls/leaguepk_friends")
    fun getLeaguePkFriends(
        @acoiabduwgke_2("room_id") roomId: String?,
        @acoiabduwgke_2("pk_id") pkId: Int?
    ): aacurnyljqslusg_2<ResponseBaseBean<PKLeagueFriendsCPBean>>

    /** 上报sud游戏分数  */
    @aal_2
    @abxdnpuwtctvr_2("/live/v1/family/sud_scores_report")
    fun reportSudScores(
        @aaj_2("sud_room_id") sudRoomId: String?,
        @aaj_2("sud_id") sudId: String?,
        @aaj_2("scores") scores: String?
    ): aacurnyljqslusg_2<ResponseBaseBean<Any>>

    /** 选择游戏的参赛玩家  */
    @aal_2
    @abxdnpuwtctvr_2("/live/v1/rooms/sud_game/selection_users")
    fun selectSudGameUsers(
        @aaj_2("room_id") roomId: String?,
        @aaj_2("mic_num") micNum: Int?,
        @aaj_2("uid") uid: String?,
        @aaj_2("ope") ope: Int?,
        @aaj_2("unique_id") uniqueId: String
    ): aacurnyljqslusg_2<ResponseBaseBean<Any>>
}
