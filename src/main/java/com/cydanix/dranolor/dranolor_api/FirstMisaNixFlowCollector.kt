/*
 * Passes each game-load state collected from a flow on to the fragment's UI. When the game is
 * loaded, it sets up the overlay and runs the shake-people check. Otherwise it makes the game
 * background transparent and hides both the overlay and the shake people.
 */
package com.cydanix.dranolor.dranolor_api

import android.graphics.Color
import logging.Logger2
import kotlinx.coroutines.flow.FlowCollector
import web.center.action.MisaNixActionGameLoad

class FirstMisaNixFlowCollector(val fragment: PublicLiveFragment) :
    FlowCollector<MisaNixActionGameLoad> {
    override suspend fun emit(value: MisaNixActionGameLoad) {
        handleGameLoadState(value)
    }

    suspend fun handleGameLoadState(gameLoad: MisaNixActionGameLoad) {
        Logger2.d(
            fragment.TAG,
            "observeMisaNixGame::misaNixActionGameLoadFlow,${gameLoad}"
        )
        if (gameLoad.isLoad) {
            // If mBinding is null, the overlay setup is skipped, but checkShowShakePeople below
            // still runs.
            fragment.mBinding?.apply {
                fragment.initTtGameOverlayView(true)
            }
            fragment.checkShowShakePeople()
        } else {
            fragment.mBinding?.apply {
                gameBackground.setBackgroundColor(Color.TRANSPARENT)
                fragment.mGameOverlayView?.hide()
            }
            fragment.hideShakePeople()
        }
    }

}
