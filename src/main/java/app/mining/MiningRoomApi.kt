package app.mining

import apitag.ApiTag
import com.cyrerex.api.JhMiningRecommendRoom
import hzvwoyemc.aam_2

/**
 * This is a suspend call, so it must run from a coroutine or another suspend function.
 */
interface MiningRoomApi {
    @ApiTag
    @aam_2("/live/v1/jh_mining/recommend_room")
    suspend fun fetchRecommendRoom(): JhMiningRecommendRoom
}
