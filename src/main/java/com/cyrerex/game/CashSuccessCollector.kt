/*
 * Turns each collected cash-success event into one fixed string sent to the game engine through
 * either fragment kind.
 */
package com.cyrerex.game

import events.GardenCashSuccessEvent
import kotlinx.coroutines.flow.FlowCollector

class CashSuccessCollector private constructor(
    private val send: (String) -> Unit,
) : FlowCollector<GardenCashSuccessEvent> {
    constructor(fragment: CyrerexGardenGameNativeFragment) : this({ fragment.sendEventToGameEngine(it) })
    constructor(fragment: CyrerexGardenGameWebFragment) : this({ fragment.sendEventToGameEngine(it) })

    /**
     * The event value is ignored, so duplicate emissions each send again.
     */
    override suspend fun emit(value: GardenCashSuccessEvent) {
        send("MyGarden_Native2Cocos_CashSuccess")
    }
}
