package com.cydanix.dranolor.dranolor_api

import com.cydanix.dranolor.dranolor_api.bean.peldetia.PeldeTiaRewardList
import com.daltavia.core.common.api.ApiResult
import livebean.PacketRainRewardRequest

/** Extracted from [PublicLiveViewModel.fetchRedPeldeTiaRewardList]. */
internal suspend fun PublicLiveViewModel.suspendFetchRedPeldeTiaReward(
    success: Boolean,
    result: Any?,
    packetId: Boolean,
) {
    // On success a result that is not a PeldeTiaRewardList still emits, with a null item.
    if (success) {
        val item = (result as? PeldeTiaRewardList)
        redPeldeTiaMutableOf().emit(PacketRainRewardRequest(item, packetId))
    }
    // Checked apart from success, so code 20013 can emit a second, null request.
    if (result is ApiResult && result.code == 20013) {
        redPeldeTiaMutableOf().emit(PacketRainRewardRequest(null, false))
    }
}
