/*
 * Declares the Retrofit calls for garden energy: one GET that reads it and one POST that claims
 * the CP reward.
 */
package api.garden

import com.quararo.game.game_common.bean.GardenEnergyBean
import com.daltavia.core.common.api.ResponseBaseBean
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.POST

interface GardenApi {

    @GET("/v1/garden/energy")
    fun fetchEnergy(): Call<ResponseBaseBean<GardenEnergyBean?>>

    @POST("/v1/garden/energy/cp_reward")
    fun claimCpReward(): Call<ResponseBaseBean<Any?>>

}
