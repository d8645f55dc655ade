/*
 * Retrofit interface for the red-package service, covering its receive path, preview, withdrawal
 * and exchange requests, paged histories, code binding and a recommended room. Most methods return
 * a Call, and nothing reaches the network until the caller executes or enqueues it.
 * requestRecommendLiveRoom is instead a suspend function marked @SuspendRequest that returns the
 * item directly. Implementations come from create, which passes this interface to
 * HttpClientManager.
 */
package game.redpackage.api

import app.auth.HttpClientManager
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import app.request.SuspendRequest
import com.quararo.game.game_redpackage.bean.GameGetRedPackageWayResponse
import com.quararo.game.game_redpackage.bean.GameRedPackageRecordResponse
import com.quararo.game.game_redpackage.bean.GameWithDrawRecordListResponse
import com.quararo.game.game_redpackage.bean.GameWithDrawResponse
import com.quararo.game.game_redpackage.bean.RecommendRoomInfo
import com.cydanix.feature.common.bean.bean.GameRedPackageInfoBean
import com.daltavia.core.common.api.ResponseBaseBean

interface GameRedPackageApi {

    @GET("/live/v1/jh_garden/red_packet/receive_path")
    fun getRedPacketReceiveWay(): Call<ResponseBaseBean<GameGetRedPackageWayResponse?>?>

    @GET("/cash_requests/v1/garden_red_packets/preview")
    fun getRedPacketPreview(): Call<ResponseBaseBean<GameRedPackageInfoBean?>?>

    /**
     * Form-encoded POST that sends stageId, cashType and force as the stage_id, cash_type and
     * force fields.
     */
    @FormUrlEncoded
    @POST("/cash_requests/v1/garden_red_packets/request")
    fun requestWithdraw(
        @Field("stage_id") stageId: Int,
        @Field("cash_type") cashType: Int,
        @Field("force") force: Boolean
    ): Call<ResponseBaseBean<GameWithDrawResponse?>?>

    @FormUrlEncoded
    @POST("/cash_requests/v1/garden_red_packets/exchange")
    fun exchangeRedPacket(
        @Field("stage_id") stageId: Int
    ): Call<ResponseBaseBean<Any?>?>

    /**
     * Unlike most paths here, this one has no leading slash, so Retrofit resolves it against the
     * base URL's path rather than the host root. page_size defaults to 20.
     */
    @GET("cash_requests/v1/garden_red_packets/cash_history")
    fun getWithdrawRecordList(
        @Query("page") page: Int,
        @Query("page_size") pageSize: Int = 20
    ): Call<ResponseBaseBean<GameWithDrawRecordListResponse?>?>

    /**
     * A caller that passes only page still sends cost_type 7, only_exchange false and page_size
     * 20.
     */
    @GET("member-asset/v1/wallet/income_sharing_coin_list")
    fun getRedPackageRecordList(
        @Query("page") page: Int,
        @Query("cost_type") costType: Int = 7,
        @Query("only_exchange") onlyExchange: Boolean = false,
        @Query("page_size") pageSize: Int = 20
    ): Call<ResponseBaseBean<GameRedPackageRecordResponse?>?>

    @FormUrlEncoded
    @POST("/cash_requests/v1/wechat_auth")
    fun bindWechat(@Field("code") code: String): Call<ResponseBaseBean<Any?>?>


    /**
     * 获取推荐房间
     */
    @GET("/v1/garden/rec_room")
    @SuspendRequest
    suspend fun requestRecommendLiveRoom(
        @Query("from") from: String? = null
    ): RecommendRoomInfo.Item?

    /**
     * 伴生对象
     */
    companion object {

        // The client type defaults to FULL, and createService builds the implementation of this
        // interface for it.
        fun create(
            clientType: HttpClientManager.ClientType = HttpClientManager.ClientType.FULL
        ): GameRedPackageApi =
            HttpClientManager.createService(clientType, GameRedPackageApi::class.java)
    }
}
