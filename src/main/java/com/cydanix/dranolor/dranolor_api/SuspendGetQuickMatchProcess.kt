package com.cydanix.dranolor.dranolor_api

import com.cydanix.dranolor.dranolor_api.bean.DranoLorRoomMsg

/** Extracted from [PublicLiveViewModel.getQuickMatchProcess]. */
internal suspend fun PublicLiveViewModel.suspendGetQuickMatchProcess(result: Any?) {
    (result as? DranoLorRoomMsg)?.let { liveRoomMsg ->
        quickMatchMutableOf().emit(liveRoomMsg)
    }
}
