/*
 * Declares Retrofit endpoints for family PK, league PK settlement and sud game actions, each
 * returning an unexecuted Call wrapped in ResponseBaseBean. Nothing is sent until a caller
 * executes or enqueues the Call. Most POSTs are form-encoded and send their parameters as form
 * fields. The league punishment exemption instead sends one request object as the body, serialized
 * by the configured converter. GETs pass their arguments as query parameters, and Retrofit leaves
 * out any query or form parameter whose value is null, so nullable room or pk ids can produce
 * requests without those keys.
 */
package app.pk.api

import com.cydanix.dranolor.dranolor_api.family.bean.FamilyListWrapper
import com.cydanix.dranolor.dranolor_api.pk.bean.PKContributionBean
import com.cydanix.dranolor.dranolor_api.pk.bean.PKLeagueFriendsCPBean
import com.cydanix.dranolor.dranolor_api.pk.bean.PKLeagueNonPunishRequestBody
import com.cydanix.dranolor.dranolor_api.pk.bean.PKLeagueRewardPunishBean
import com.daltavia.core.common.api.ResponseBaseBean
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Endpoint paths are absolute, so they resolve against the host of the Retrofit base URL and drop
 * any path it carries. FamilyPkService declares callback-style methods with several of the same
 * names and parameters.
 */
interface DranoLorPkApi {
    /**
     * 关闭pk
     */
    @FormUrlEncoded
    @POST("/live/v1/family/pk_end_response")
    fun endPkResponse(@Field("room_id") roomId: String?, @Field("invite_id") inviteId: String, @Field("ope") ope: Int?): Call<ResponseBaseBean<Any>>

    /**
     * 获取房间正在直播的列表
     */
    @GET("/live/v1/family/pk_living_list")
    fun getPkLivingList(@Query("room_id") roomId: String?): Call<ResponseBaseBean<FamilyListWrapper>>


    /**
     * 主房间pk开始, 主房间开始pk接口
     */
    @FormUrlEncoded
    @POST("/live/v1/family/pk_start")
    fun startPk(@Field("room_id") roomId: String?, @Field("target_room_id") targetRoomId: String?, @Field("time_duration") timeLength: Int?): Call<ResponseBaseBean<Any>>

    /**
     * 接受同意pk
     */
    @FormUrlEncoded
    @POST("/live/v1/family/pk_invite_ope")
    fun ackPkInvite(@Field("invite_id") inviteId: String?, @Field("ope") ope: Int?): Call<ResponseBaseBean<Any>>

    /**
     * 关闭pk
     */
    @FormUrlEncoded
    @POST("/live/v1/family/pk_end_request")
    fun endPkRequest(@Field("room_id") roomId: String): Call<ResponseBaseBean<Any>>

    /**
     * Form-encoded POST carrying the room id and an integer ope code; either field is left out of
     * the body when it is null.
     */
    @FormUrlEncoded
    @POST("/live/v1/family/accept_outer_audio")
    fun acceptOuterAudio(@Field("room_id") roomId: String?, @Field("ope") ope: Int?): Call<ResponseBaseBean<Any>>

    /** 贡献值接口  */
    @GET("/v1/room_intimate/join_auxiliary")
    fun joinAuxiliaryRoom(
        @Query("room_id") roomId: String?
    ): Call<ResponseBaseBean<PKContributionBean>>

    /** 联盟PK惩罚加成列表  */
    @GET("/live/v1/halls/pk_settle_page")
    fun getPkSettlePage(
        @Query("room_id") roomId: String?,
        @Query("pk_id") pkId: Int?
    ): Call<ResponseBaseBean<PKLeagueRewardPunishBean>>

    /** 联盟PK惩罚业绩免除  */
    @POST("/live/v1/halls/leaguepk_exempt_punish")
    fun exemptLeaguePkPunish(@Body body: PKLeagueNonPunishRequestBody?): Call<ResponseBaseBean<Any>>

    /** 获取联盟CP对象  */
    @GET("/live/v1/halls/leaguepk_friends")
    fun getLeaguePkFriends(
        @Query("room_id") roomId: String?,
        @Query("pk_id") pkId: Int?
    ): Call<ResponseBaseBean<PKLeagueFriendsCPBean>>

    /** 上报sud游戏分数  */
    @FormUrlEncoded
    @POST("/live/v1/family/sud_scores_report")
    fun reportSudScores(
        @Field("sud_room_id") sudRoomId: String?,
        @Field("sud_id") sudId: String?,
        @Field("scores") scores: String?
    ): Call<ResponseBaseBean<Any>>

    /** 选择游戏的参赛玩家  */
    @FormUrlEncoded
    @POST("/live/v1/rooms/sud_game/selection_users")
    fun selectSudGameUsers(
        @Field("room_id") roomId: String?,
        @Field("mic_num") micNum: Int?,
        @Field("uid") uid: String?,
        @Field("ope") ope: Int?,
        @Field("unique_id") uniqueId: String
    ): Call<ResponseBaseBean<Any>>
}
