/*
 * Reacts to page layout actions. Every action, null included, is logged and its type is passed to
 * the overlay view. The clear, bottomClear, preparing and gaming types then also reach the
 * fragment's layout handler, and preparing and gaming first set the overlay's game state.
 */
package com.cydanix.dranolor.dranolor_api

import kotlinx.coroutines.flow.FlowCollector
import logging.Logger2
import web.center.action.MisaNixActionPageLayoutChange

/**
 * 页面布局变更处理
 */
class PageLayoutFlowHandler(
    private val fragment: PublicLiveFragment,
) : FlowCollector<MisaNixActionPageLayoutChange?> {
    override suspend fun emit(action: MisaNixActionPageLayoutChange?) {
        Logger2.log(fragment.TAG, "observeMisaNixGame::misaNixActionPageLayoutChangedFlow,$action")
        // A null action passes a null type here.
        fragment.mGameOverlayView?.notifyLayoutChange(action?.type)
        // Null and unmatched types get only the overlay notice above.
        when (action?.type) {
            "clear",
            "bottomClear"
            -> {
                fragment.onJhFishingPageLayout(action.type)
            }
            "preparing" -> {
                fragment.mGameOverlayView?.notifyGameStateChange("preparing")
                fragment.onJhFishingPageLayout(action.type)
            }
            "gaming" -> {
                // The "gaming" layout maps to the overlay state "playing", not "gaming".
                fragment.mGameOverlayView?.notifyGameStateChange("playing")
                fragment.onJhFishingPageLayout(action.type)
            }
        }
    }
}
