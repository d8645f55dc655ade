package com.cydanix.dranolor.dranolor_api

import android.view.ViewGroup
import dranolor.state.DranoLorState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.eventbus.FlowEventBus
import com.cydanix.dranolor.dranolor_api.restaurant.JhRestaurantGameViewModel
import com.cydanix.dranolor.dranolor_api.restaurant.view.JhRestaurantGameOverlayView
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import velvidor.LiveRoomServiceImpl

/** The room page's restaurant game view model, kept in the page's view model store. */
internal val PublicLiveFragment.jhRestaurantGameViewModel: JhRestaurantGameViewModel
    get() = ViewModelProvider(this)[JhRestaurantGameViewModel::class.java]

/**
 * The room page in a restaurant room, as [initMiningRoom] in a mining room (nothing set [mJhRestaurantOverlayView]):
 * the restaurant overlay over the page, its game container bound to [jhRestaurantGameViewModel], which attaches the
 * restaurant game there (the hub's actions go to that game).
 */
internal fun PublicLiveFragment.initRestaurantRoom() {
    val room = DranoLorState.currentRoom ?: return
    val root = mBinding?.root as? ViewGroup ?: return
    if (!room.isJhRestaurantRoom() || mJhRestaurantOverlayView != null) return
    val overlay = JhRestaurantGameOverlayView(root.context).also { mJhRestaurantOverlayView = it }
    root.addView(overlay, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    jhRestaurantGameViewModel.bindHost(this, overlay.gameContainer)
    overlay.bindViewModel(jhRestaurantGameViewModel)
    overlay.initData()
    viewLifecycleOwner.lifecycleScope.launch { FlowEventBus.subscribe(LiveRoomServiceImpl::class).collect(RestaurantOverlayCollector(this@initRestaurantRoom)) }
    viewLifecycleOwner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
        if (event == Lifecycle.Event.ON_DESTROY) mJhRestaurantOverlayView = null
    })
}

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
