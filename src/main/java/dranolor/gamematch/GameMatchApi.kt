/*
 * Retrofit endpoints for game matching: a GET fetches a user's game info by uid and game type, and
 * two form-encoded POSTs cancel or replay a play-together match keyed by scene and room id.
 */
package dranolor.gamematch

import com.cydanix.dranolor.dranolor_api.gamematch.bean.GmMemberPlayGameInfo
import com.daltavia.core.common.api.ResponseBaseBean
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface GameMatchApi {

    @GET("/live/v1/game/user_game_info")
    fun getUserGameInfo(
        @Query("uid") targetId: String,
        @Query("game_ty") gameType: Int
    ): Call<ResponseBaseBean<GmMemberPlayGameInfo>>

    @POST("/live/v1/match/play_together/cancel")
    @FormUrlEncoded
    fun cancelPlayTogether(
        @Field("scene_id") sceneId: Long?,
        @Field("room_id") roomId: String?
    ): Call<ResponseBaseBean<Any>>

    @POST("/live/v1/match/play_together/play_again")
    @FormUrlEncoded
    fun playAgain(
        @Field("scene_id") sceneId: Long?,
        @Field("room_id") roomId: String?
    ): Call<ResponseBaseBean<Any>>
}
