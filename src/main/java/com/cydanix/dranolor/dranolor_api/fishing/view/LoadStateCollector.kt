/*
 * Turns each game load progress value into an overlay state: an error wins over launch, and launch
 * wins over showing progress.
 */
package com.cydanix.dranolor.dranolor_api.fishing.view

import kotlinx.coroutines.flow.FlowCollector
import app.dranolor.bosom.JhWebGameProgress

/**
 * View：状态收集器。
 */
class LoadStateCollector internal constructor(
    private val view: JhFishingGameOverlayView
) : FlowCollector<JhWebGameProgress> {
    override suspend fun emit(progress: JhWebGameProgress) {
        val error = progress.errorMessage
        // A null, empty or whitespace-only message counts as no error.
        if (!error.isNullOrBlank()) {
            view.showLoadError(error)
        } else if (progress.launched) {
            view.hideLoading()
        } else {
            view.showLoading(progress.progress)
        }
    }
}
