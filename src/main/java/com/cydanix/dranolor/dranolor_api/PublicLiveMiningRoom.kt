package com.cydanix.dranolor.dranolor_api

import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.lifecycleScope
import app.eventbus.FlowEventBus
import app.mining2.JhMiningCompat
import com.cydanix.dranolor.dranolor_api.mining.view.JhMiningGameOverlayView
import dranolor.state.DranoLorState
import kotlinx.coroutines.launch

/**
 * The room page in a mining room (written: nothing in the first commit makes [mJhMiningOverlayView]): the mining
 * overlay over the page, its game container bound to [jhMiningGameViewModel], which attaches the mining game there.
 */
internal fun PublicLiveFragment.initMiningRoom() {
    val room = DranoLorState.currentRoom ?: return
    val root = mBinding?.root as? ViewGroup ?: return
    if (!room.isJhMiningRoom() || mJhMiningOverlayView != null) return
    val overlay = JhMiningGameOverlayView(root.context).also { mJhMiningOverlayView = it }
    root.addView(overlay, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    jhMiningGameViewModel.bindHost(this, overlay.getGameContainer())
    overlay.bindViewModel(jhMiningGameViewModel)
    overlay.initData(isFirstEnter = true)
    viewLifecycleOwner.lifecycleScope.launch { FlowEventBus.subscribe(JhMiningCompat::class).collect(MiningOverlayCollector(this@initMiningRoom)) }
    viewLifecycleOwner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
        if (event == Lifecycle.Event.ON_DESTROY) mJhMiningOverlayView = null
    })
}
