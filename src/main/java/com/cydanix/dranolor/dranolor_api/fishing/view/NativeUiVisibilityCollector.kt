/*
 * Shows or hides the overlay container to match each native UI visibility value, then logs the
 * outcome.
 */
package com.cydanix.dranolor.dranolor_api.fishing.view

import android.view.View
import app.fishing.room.FishingLogger
import kotlinx.coroutines.flow.FlowCollector
import logging.Logger2

/**
 * View：原生 UI 可见性收集器。
 */
class NativeUiVisibilityCollector internal constructor(
    private val view: JhFishingGameOverlayView
) : FlowCollector<Boolean> {
    override suspend fun emit(visible: Boolean) {
        Logger2.log("JhFishingGameOverlayView", "nativeUiVisibleFlow: $visible")
        // False maps to GONE, not INVISIBLE, so the hidden container takes no layout space.
        view.overlayContainer.visibility = if (visible) View.VISIBLE else View.GONE
        // Reads the container's visibility back after the change and logs it with the mic UI
        // snapshot.
        FishingLogger.logMic(
            "overlayCollect nativeUi=$visible overlay->" +
                FishingLogger.visibilityLabel(view.overlayContainer.visibility) + " " +
                view.micUiSnap()
        )
    }
}
