/*
 * Declares Retrofit endpoints for game room lists and the game lobby. Each method returns an
 * unexecuted Call whose body is parsed into ResponseBaseBean with the type shown. POST methods are
 * form-encoded and send @Field values, GET methods send @Query values, and Retrofit leaves out any
 * parameter passed as null. Room list endpoints other than heartBeat name the game type game_type,
 * while lobby endpoints name it game_ty, and its Kotlin type differs between Int and String, so
 * each call needs the exact name and type declared.
 */
package valmebex

import com.daltavia.business.moment.gamemall.bean.GameCheckGuideBean
import com.daltavia.business.moment.gamemall.bean.GameHallActionResponse
import com.daltavia.business.moment.gamemall.bean.GameHallListResponse
import com.daltavia.business.moment.gamemall.bean.GameRoomListResponse
import com.daltavia.business.moment.gamemall.bean.GameRoomRandomSitResponse
import com.daltavia.core.common.api.ResponseBaseBean

import retrofit2.Call

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * 游戏 Api
 */
interface GameApi {
    /**
     * 设置虚拟身份上座
     * @param gameTy 游戏类型
     * @param roomId 房间id
     * @param seatId 座位id
     * @param status 状态
     */
    @POST("/v1/game/room_list/sit_virtual")
    @FormUrlEncoded
    fun sitVirtual(
        @Field("game_type") gameTy: Int,
        @Field("room_id") roomId: String,
        @Field("seat_id") seatId: Int?,
        @Field("status") status: Int
    ): Call<ResponseBaseBean<Any>>

    /**
     * 请求游戏玩家角色接口
     * @param ope 操作方式
     * @param role 身份
     */
    @POST("/live/v1/family/request_player_role")
    @FormUrlEncoded
    fun requestPlayerRole(
        @Field("ope") ope: Int?,
        @Field("role") role: Int?
    ): Call<ResponseBaseBean<Any>>

    /**
     * Unlike the other room_list calls, this one sends the game type as game_ty, and it drops the
     * parameter entirely when gameTy is null.
     */
    @GET("/v1/game/room_list/heart_beat")
    fun heartBeat(
        @Query("game_ty") gameTy: String?,
    ): Call<ResponseBaseBean<Any>>

    /**
     * Only partition is required. Game type, scene and operation are omitted from the query when
     * null, and the response body is left untyped as Any.
     */
    @GET("/v1/game/lobby/match_push_report")
    fun reportMatchPush(
        @Query("game_ty") gameTy: Int?,
        @Query("partition") partition: Int,
        @Query("scene") scene: Int?,
        @Query("operation") operation: Int?,
    ): Call<ResponseBaseBean<Any>>

    /**
     * 请求大厅上座
     */
    @POST("/v1/game/lobby/player_status")
    @FormUrlEncoded
    fun gameHallAction(
        @Field("session_id") sessionId: String,
        @Field("game_ty") gameTy: String,
        @Field("partition") partition: Int = 1,
        @Field("lobby_id") lobbyId: Long? = null,
        @Field("seat_id") seatId: Int? = null,
        @Field("status") status: Int? = null
    ): Call<ResponseBaseBean<GameHallActionResponse>>

    /**
     * 获取房间列表
     * @param gameTy 游戏类型
     * @param refresh 是否强制刷新
     */
    @GET("/v1/game/room_list/get")
    fun getRoomList(
        @Query("game_type") gameTy: String,
        @Query("refresh") refresh: Boolean?
    ): Call<ResponseBaseBean<GameRoomListResponse>>

    /**
     * 游戏大厅 Session 保活
     * @param sessionId 会话id
     * @param gameTy 游戏类型
     * @param partition 分块
     */
    @GET("/v1/game/lobby/session/heartbeat")
    fun sessionHeartbeat(
        @Query("session_id") sessionId: String?,
        @Query("game_ty") gameTy: String?,
        @Query("partition") partition: Int = 1,
        @Query("lobby_id") lobbyId: Int? = null,
        @Query("seat_id") seatId: Int? = null,
        @Query("status") status: Int? = null
    ): Call<ResponseBaseBean<Any>>

    /**
     * 游戏大厅房间列表
     * @param sessionId 会话id
     * @param gameTy 游戏类型
     * @param partition 分块
     */
    @GET("/v1/game/lobby/list")
    fun getHallList(
        @Query("session_id") sessionId: String?,
        @Query("game_ty") gameTy: String?,
        @Query("partition") partition: Int,
        @Query("limit") limit: Int,
        @Query("need_guide") needGuide: Boolean,
    ): Call<ResponseBaseBean<GameHallListResponse>>

    /**
     * A GET with only the game type; the seat comes back in GameRoomRandomSitResponse rather than
     * being passed in, unlike sitVirtual, which names room and seat.
     */
    @GET("/v1/game/room_list/sit")
    fun sit(
        @Query("game_type") gameTy: String,
    ): Call<ResponseBaseBean<GameRoomRandomSitResponse>>

    /**
     * Takes no parameters. getHallList also carries a need_guide flag, so the guide state can
     * arrive either from here or alongside the hall list.
     */
    @GET("/v1/game/lobby/need_guide")
    fun needGuide(): Call<ResponseBaseBean<GameCheckGuideBean>>
}
