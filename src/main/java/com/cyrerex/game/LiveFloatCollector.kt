/*
 * Stores whether the live float is showing on the fragment. When the float appears, it stops
 * background music; when the float closes, it later restarts the music if the view is on screen.
 */
package com.cyrerex.game

import live.LiveFloatEvent
import kotlinx.coroutines.flow.FlowCollector

class LiveFloatCollector(
    private val fragment: CyrerexGardenGameWebFragment
) : FlowCollector<LiveFloatEvent> {
    override suspend fun emit(value: LiveFloatEvent) {
        fragment.liveFloatShowing = value.isShowing
        if (value.isShowing) {
            fragment.sendEventToGameEngine("MyGarden_Native2Cocos_GardenStopBgm")
        } else {
            // Posting runs the check later on the view's queue. If the fragment has no view,
            // nothing is posted and the music stays off.
            fragment.view?.post {
                startBgmIfViewShown(fragment)
            }
        }
    }

    companion object {
        private fun startBgmIfViewShown(fragment: CyrerexGardenGameWebFragment) {
            // Reads the flag again, since a later event may have set it back to showing before
            // this posted check runs.
            if (!fragment.liveFloatShowing) {
                val view = fragment.view
                if (view != null && view.isShown) {
                    fragment.sendEventToGameEngine("MyGarden_Native2Cocos_GardenStartBgm")
                }
            }
        }
    }
}
