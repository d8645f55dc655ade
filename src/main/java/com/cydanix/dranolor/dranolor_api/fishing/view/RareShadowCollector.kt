/*
 * Stores each enabled value as the rare shadow flag, then has the view recompute rare notice
 * visibility.
 */
package com.cydanix.dranolor.dranolor_api.fishing.view

import kotlinx.coroutines.flow.FlowCollector

/**
 * View：稀有提示影子状态收集器。
 */
class RareShadowCollector internal constructor(
    private val view: JhFishingGameOverlayView
) : FlowCollector<Boolean> {
    override suspend fun emit(visible: Boolean) {
        view.rareShadowVisible = visible
        view.updateRareNoticeVisibility()
    }
}
