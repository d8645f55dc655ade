/*
 * Follows the live float's showing state, stopping the game engine's garden music while it shows
 * and restarting it once it hides. The flag is stored on the fragment so the delayed restart can
 * read the latest value.
 */
package com.cyrerex.game

import live.LiveFloatEvent
import kotlinx.coroutines.flow.FlowCollector

private class LiveFloatStateCollector(
    private val fragment: CyrerexGardenGameNativeFragment
) : FlowCollector<LiveFloatEvent> {
    override suspend fun emit(value: LiveFloatEvent) {
        emitLiveFloatState(value)
    }

    private suspend fun emitLiveFloatState(state: LiveFloatEvent) {
        fragment.liveFloatShowing = state.isShowing
        if (state.isShowing) {
            fragment.sendEventToGameEngine("MyGarden_Native2Cocos_GardenStopBgm")
        } else {
            // The restart is posted to the view's queue, and nothing is posted when the fragment
            // has no view.
            fragment.view?.let {
                it.post {
                    startGardenBgmIfVisible(fragment)
                }
            }
        }
    }

    companion object {
        /**
         * Checks again when the posted task runs, because the float may have reappeared or the
         * view been hidden since.
         */
        private fun startGardenBgmIfVisible(fragment: CyrerexGardenGameNativeFragment) {
            if (fragment.liveFloatShowing) {
                return
            }
            if (fragment.view?.isShown != true) {
                return
            }
            fragment.sendEventToGameEngine("MyGarden_Native2Cocos_GardenStartBgm")
        }
    }
}
