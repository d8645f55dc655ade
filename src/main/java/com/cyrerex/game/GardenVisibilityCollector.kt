/*
 * Turns garden visibility events into game engine messages. Becoming visible sends profile,
 * visibility and tab notices and may start background music; becoming hidden sends an invisibility
 * notice and stops the music.
 */
package com.cyrerex.game

import app.model.VisibleEvent
import kotlinx.coroutines.flow.FlowCollector

class GardenVisibilityCollector(
    private val fragment: CyrerexGardenGameWebFragment
) : FlowCollector<VisibleEvent> {
    override suspend fun emit(value: VisibleEvent) {
        if (value.visible) {
            fragment.sendEventToGameEngine("MyGarden_Native2Cocos_ProfileUpdated")
            fragment.sendEventToGameEngine("MyGarden_Native2Cocos_GardenVisible")
            fragment.sendEventToGameEngine("MyGarden_Native2Cocos_GardenTabVisible")
            // Music starts only while the live float is not showing; LiveFloatCollector keeps this
            // flag and starts the music itself once the float closes.
            if (!fragment.liveFloatShowing) {
                fragment.sendEventToGameEngine("MyGarden_Native2Cocos_GardenStartBgm")
            }
        } else {
            fragment.sendEventToGameEngine("MyGarden_Native2Cocos_GardenInvisible")
            fragment.sendEventToGameEngine("MyGarden_Native2Cocos_GardenStopBgm")
        }
    }
}
