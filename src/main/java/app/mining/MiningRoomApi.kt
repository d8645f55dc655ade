package app.mining

import apitag.ApiTag
import com.cyrerex.api.JhMiningRecommendRoom
import retrofit2.http.GET

/**
 * This is a suspend call, so it must run from a coroutine or another suspend function.
 */
interface MiningRoomApi {
    @ApiTag
    @GET("/live/v1/jh_mining/recommend_room")
    suspend fun fetchRecommendRoom(): JhMiningRecommendRoom
}
