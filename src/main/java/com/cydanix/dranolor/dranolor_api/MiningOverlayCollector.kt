/*
 * Rebinds the page's mining overlay to the mining game view model and reattaches its game on each
 * JhMiningCompat emission. This happens only when the current room is a mining room and the
 * overlay view exists.
 */
package com.cydanix.dranolor.dranolor_api

import dranolor.state.DranoLorState
import kotlinx.coroutines.flow.FlowCollector
import app.mining2.JhMiningCompat

internal class MiningOverlayCollector(
    private val fragment: PublicLiveFragment,
) : FlowCollector<JhMiningCompat> {
    override suspend fun emit(value: JhMiningCompat) {
        val room = DranoLorState.getCurrentRoom()
        if (room == null || !room.isJhMiningRoom()) return
        val view = fragment.mJhMiningOverlayView
        if (view != null) {
            fragment.jhMiningGameViewModel.bindHost(fragment, view.getGameContainer())
            view.bindViewModel(fragment.jhMiningGameViewModel)
            view.reattachGameIfNeeded()
        }
    }
}
