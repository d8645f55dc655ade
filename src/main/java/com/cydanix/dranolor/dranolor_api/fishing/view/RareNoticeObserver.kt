/*
 * Sends each snapshot the shared store flow emits to a rare notice collector for this view.
 */
package com.cydanix.dranolor.dranolor_api.fishing.view

import app.fishing.room.FishingSnapshotStore

/**
 * View：稀有提示监听器。
 */
class RareNoticeObserver internal constructor(
    private val view: JhFishingGameOverlayView
) {
    suspend fun observe() {
        FishingSnapshotStore.flow.collect(RareNoticeCollector(view))
    }
}
