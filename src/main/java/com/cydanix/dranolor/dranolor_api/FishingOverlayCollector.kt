package com.cydanix.dranolor.dranolor_api

import app.fishing.room.FishingBridge
import dranolor.state.DranoLorState
import kotlinx.coroutines.flow.FlowCollector

internal class FishingOverlayCollector(
    private val fragment: PublicLiveFragment,
) : FlowCollector<FishingBridge> {
    override suspend fun emit(value: FishingBridge) {
        val room = DranoLorState.getCurrentRoom()
        // The emitted value is ignored. Each emission only rebinds while the current room is a
        // fishing room.
        if (room == null || !room.isJhFishingRoom()) return
        val view = fragment.mJhFishingOverlayView
        // With no overlay view, the emission is dropped, not deferred.
        if (view != null) {
            fragment.jhFishingGameViewModel.attachTo(fragment, view.gameContainer)
            view.bindViewModel(fragment.jhFishingGameViewModel)
            view.reattachGameIfNeeded()
        }
    }
}
