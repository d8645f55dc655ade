/*
 * Feeds the view model's enabled state into the rare shadow collector, so that state drives the
 * rare shadow flag.
 */
package com.cydanix.dranolor.dranolor_api.fishing.view

import com.cydanix.dranolor.dranolor_api.fishing.JhFishingGameViewModel

/**
 * View：稀有提示影子状态监听器。
 */
class RareShadowObserver internal constructor(
    private val model: JhFishingGameViewModel,
    private val view: JhFishingGameOverlayView
) {
    suspend fun observe() {
        model.enabledState.collect(RareShadowCollector(view))
    }
}
