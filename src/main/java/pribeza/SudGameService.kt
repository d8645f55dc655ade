/*
 * Retrofit interface that HttpClientManager turns into a client. Readiness and SDK reports are
 * form-encoded POSTs, while asset deduction and login are GETs with query parameters.
 */
package pribeza

import com.quararo.game.game_engine_sud.sud.game.bean.GameCodeWrapper
import com.daltavia.core.common.api.ResponseBaseBean

import retrofit2.Call

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Endpoints for the Sud game flow. Each call returns an Call that SudGameManager enqueues.
 */
interface SudGameService {
    /**
     * ope carries 1 for ready and 0 for not ready, as SudGameManager sends it.
     */
    @FormUrlEncoded
    @POST("/v1/game/ready")
    fun readyGame(@Field("room_id") room_id: Int?, @Field("ope") ope: Int, @Field("game_id") game_id: String, @Field("sud_room_id") sud_room_id: String): Call<ResponseBaseBean<Any>>

    @FormUrlEncoded
    @POST("/live/v1/match/play_together/report_sdk")
    fun reportSdk(@Field("scene_id") sceneId: Long?): Call<ResponseBaseBean<Any>>

    /**
     * If sceneId is null, Retrofit leaves that query parameter out of the URL.
     */
    @GET("/member-asset/v1/deduct_asset")
    fun deductAsset(
        @Query("count") count:Int,
        @Query("scene_type") scene:String,
        @Query("scene_id") sceneId: Int?,
        @Query("sku_type") sku_type:String
    ):Call<ResponseBaseBean<Any>>

    /**
     * The reply wraps a GameCodeWrapper, whose code SudGameManager passes to its login callback.
     */
    @GET("/v1/game/sud/login")
    fun sudLogin(): Call<ResponseBaseBean<GameCodeWrapper>>
}
