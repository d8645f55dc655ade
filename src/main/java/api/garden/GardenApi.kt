package api.garden

import com.quararo.game.game_common.bean.GardenEnergyBean
import com.daltavia.core.common.api.ResponseBaseBean
import hzflvzls.aacurnyljqslusg_2
import hzvwoyemc.aam_2
import hzvwoyemc.abxdnpuwtctvr_2

interface GardenApi {

    /**
     * The payload is nullable, so callers must handle a missing GardenEnergyBean.
     */
    @aam_2("/v1/garden/energy")
    fun fetchEnergy(): aacurnyljqslusg_2<ResponseBaseBean<GardenEnergyBean?>>

    @abxdnpuwtctvr_2("/v1/garden/energy/cp_reward")
    fun claimCpReward(): aacurnyljqslusg_2<ResponseBaseBean<Any?>>

}
