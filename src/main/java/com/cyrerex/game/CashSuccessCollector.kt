package com.cyrerex.game

import events.GardenCashSuccessEvent
import kotlinx.coroutines.flow.FlowCollector

class CashSuccessCollector(
    private val fragment: CyrerexGardenGameNativeFragment,
) : FlowCollector<GardenCashSuccessEvent> {
    /**
     * The event content is ignored; every emission sends the same fixed engine event.
     */
    override suspend fun emit(value: GardenCashSuccessEvent) {
        fragment.sendEventToGameEngine("MyGarden_Native2Cocos_CashSuccess")
    }
}
