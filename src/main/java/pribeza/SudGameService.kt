package pribeza

import com.quararo.game.game_engine_sud.sud.game.bean.GameCodeWrapper
import com.daltavia.core.common.api.ResponseBaseBean

import api.call.ApiCall

import api.annotation.Field2
import api.annotation.FormEncoded
import api.annotation.GET
import api.annotation.POST
import api.annotation.Query2

/**
 * Endpoints for the Sud game flow. Each call returns an ApiCall that SudGameManager enqueues.
 */
interface SudGameService {
    /**
     * SudGameManager sends ope as 1 to mark ready and 0 to cancel.
     */
    @FormEncoded
    @POST("/v1/game/ready")
    fun readyGame(@Field2("room_id") room_id: Int?, @Field2("ope") ope: Int, @Field2("game_id") game_id: String, @Field2("sud_room_id") sud_room_id: String): ApiCall<ResponseBaseBean<Any>>

    @FormEncoded
    @POST("/live/v1/match/play_together/report_sdk")
    fun reportSdk(@Field2("scene_id") sceneId: Long?): ApiCall<ResponseBaseBean<Any>>

    /**
     * Asset deduction is a GET with query parameters. SudGameManager always passes sku_type
     * "rose".
     */
    @GET("/member-asset/v1/deduct_asset")
    fun deductAsset(
        @Query2("count") count:Int,
        @Query2("scene_type") scene:String,
        @Query2("scene_id") sceneId: Int?,
        @Query2("sku_type") sku_type:String
    ):ApiCall<ResponseBaseBean<Any>>

    @GET("/v1/game/sud/login")
    fun sudLogin(): ApiCall<ResponseBaseBean<GameCodeWrapper>>
}
