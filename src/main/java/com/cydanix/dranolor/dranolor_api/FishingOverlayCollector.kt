/*
 * Rebinds the room page's fishing overlay to the fishing game view model and reattaches its game
 * on each FishingBridge emission. The emitted value itself is never read. An emission does nothing
 * unless a room is current, that room is a fishing room and the page's overlay view exists.
 */
package com.cydanix.dranolor.dranolor_api

import app.fishing.room.FishingBridge
import dranolor.state.DranoLorState
import androidx.lifecycle.ViewModelProvider
import com.cydanix.dranolor.dranolor_api.fishing.JhFishingGameViewModel
import kotlinx.coroutines.flow.FlowCollector

/** The room page's fishing game view model, kept in the page's view model store. */
internal val PublicLiveFragment.jhFishingGameViewModel: JhFishingGameViewModel
    get() = ViewModelProvider(this)[JhFishingGameViewModel::class.java]

internal class FishingOverlayCollector(
    private val fragment: PublicLiveFragment,
) : FlowCollector<FishingBridge> {
    override suspend fun emit(value: FishingBridge) {
        val room = DranoLorState.getCurrentRoom()
        if (room == null || !room.isJhFishingRoom()) return
        val view = fragment.mJhFishingOverlayView
        if (view != null) {
            // ViewModelProvider returns the instance kept in the fragment's store, so repeated
            // emissions rebind the same view model.
            fragment.jhFishingGameViewModel.bindHost(fragment, view.gameContainer)
            view.bindViewModel(fragment.jhFishingGameViewModel)
            view.reattachGameIfNeeded()
        }
    }
}
