/*
 * Records whether the latest room snapshot asks for a rare notice, then has the view recompute
 * rare notice visibility.
 */
package com.cydanix.dranolor.dranolor_api.fishing.view

import com.cydanix.dranolor.dranolor_api.fishing.JhFishingRoomSnapshot
import kotlinx.coroutines.flow.FlowCollector

/**
 * View：稀有提示收集器。
 */
class RareNoticeCollector internal constructor(
    private val view: JhFishingGameOverlayView
) : FlowCollector<JhFishingRoomSnapshot?> {
    override suspend fun emit(snapshot: JhFishingRoomSnapshot?) {
        // A null snapshot clears the request.
        view.rareNoticeRequested = snapshot != null && snapshot.next_rare
        view.updateRareNoticeVisibility()
    }
}
