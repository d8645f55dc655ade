package com.cydanix.dranolor.dranolor_api

import dranolor.state.DranoLorState
import androidx.lifecycle.ViewModelProvider
import com.cydanix.dranolor.dranolor_api.restaurant.JhRestaurantGameViewModel
import kotlinx.coroutines.flow.FlowCollector
import velvidor.LiveRoomServiceImpl

/** The room page's restaurant game view model, kept in the page's view model store. */
internal val PublicLiveFragment.jhRestaurantGameViewModel: JhRestaurantGameViewModel
    get() = ViewModelProvider(this)[JhRestaurantGameViewModel::class.java]

internal class RestaurantOverlayCollector(
    private val fragment: PublicLiveFragment,
) : FlowCollector<LiveRoomServiceImpl> {
    override suspend fun emit(value: LiveRoomServiceImpl) {
        val room = DranoLorState.getCurrentRoom()
        // The emitted value is ignored. Rebinding happens only while the current room is a
        // restaurant room.
        if (room == null || !room.isJhRestaurantRoom()) return
        val view = fragment.mJhRestaurantOverlayView
        // With no overlay view, this emission is dropped rather than retried later.
        if (view != null) {
            fragment.jhRestaurantGameViewModel.bindHost(fragment, view.gameContainer)
            view.bindViewModel(fragment.jhRestaurantGameViewModel)
            view.reattachGameIfNeeded()
        }
    }
}
