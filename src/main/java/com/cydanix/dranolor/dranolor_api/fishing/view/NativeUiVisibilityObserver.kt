/*
 * Routes the view model's native UI visibility flow into a collector that toggles the overlay
 * container.
 */
package com.cydanix.dranolor.dranolor_api.fishing.view

import com.cydanix.dranolor.dranolor_api.fishing.JhFishingGameViewModel

/**
 * View：原生 UI 可见性监听器。
 */
class NativeUiVisibilityObserver internal constructor(
    private val model: JhFishingGameViewModel,
    private val view: JhFishingGameOverlayView
) {
    suspend fun observe() {
        // Suspends for as long as the flow keeps emitting.
        model.nativeUiVisibleFlow.collect(NativeUiVisibilityCollector(view))
    }
}
