/*
 * Relays each PacketRainRewardRequest from the flow to the fragment, passing on only its rainId
 * and rewardList.
 */
package com.cydanix.dranolor.dranolor_api

import kotlinx.coroutines.flow.FlowCollector
import logging.Logger2
import livebean.PacketRainRewardRequest

class RedPeldeTiaRewardCollector(
    private val fragment: PublicLiveFragment
) : FlowCollector<PacketRainRewardRequest> {

    override suspend fun emit(value: PacketRainRewardRequest) {
        onRedPeldeTiaRewardListReady(value)
    }

    private suspend fun onRedPeldeTiaRewardListReady(data: PacketRainRewardRequest) {
        // Logging comes first, so the request is recorded even if the fragment call throws.
        Logger2.d(fragment.TAG, "observeFlowDatas:: redPeldeTiaRewardListReadyData:$data")
        fragment.notifyRedPeldeTiaRewardListReady(data.rainId, data.rewardList)
    }
}
