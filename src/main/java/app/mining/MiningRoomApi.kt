/*
 * Retrofit endpoint that fetches one recommended mining room as a suspending call.
 */
package app.mining

import app.api.Suspendable
import com.cyrerex.api.JhMiningRecommendRoom
import retrofit2.http.GET

interface MiningRoomApi {
    @Suspendable
    @GET("/live/v1/jh_mining/recommend_room")
    suspend fun fetchRecommendRoom(): JhMiningRecommendRoom
}
