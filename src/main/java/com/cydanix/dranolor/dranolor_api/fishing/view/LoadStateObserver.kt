/*
 * Feeds the view model's load progress flow into a collector that updates this overlay.
 */
package com.cydanix.dranolor.dranolor_api.fishing.view

import com.cydanix.dranolor.dranolor_api.fishing.JhFishingGameViewModel

/**
 * View：加载状态观察器。
 */
class LoadStateObserver internal constructor(
    private val model: JhFishingGameViewModel,
    private val view: JhFishingGameOverlayView
) {
    suspend fun observe() {
        // Suspends for as long as the flow keeps emitting.
        model.progressFlow.collect(LoadStateCollector(view))
    }
}
