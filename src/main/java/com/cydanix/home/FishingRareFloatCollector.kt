/*
 * Shows each rare-float event through JhFishingRoomHelper.showRareFloat, doing no parsing of its
 * own, since events reach emit already typed.
 */
package com.cydanix.home

import app.env.AppInfo
import app.fishing.room.JhFishingRoomHelper
import com.cydanix.dranolor.dranolor_api.fishing.JhFishingRareFloat
import kotlinx.coroutines.flow.FlowCollector

object FishingRareFloatCollector : FlowCollector<JhFishingRareFloat>{
    override suspend fun emit(rareFloat: JhFishingRareFloat) {

        // Rare-float events are dropped unless AppInfo.isAnyKnownApp returns true.
        if (!AppInfo.isAnyKnownApp)
            return
        JhFishingRoomHelper.showRareFloat(rareFloat)
    }

}
