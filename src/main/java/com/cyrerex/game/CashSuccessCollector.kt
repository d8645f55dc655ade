package com.cyrerex.game

import events.CashSuccessEvent
import kotlinx.coroutines.flow.FlowCollector

class CashSuccessCollector(
    private val fragment: CyrerexGardenGameNativeFragment,
) : FlowCollector<CashSuccessEvent> {
    /**
     * The event content is ignored; every emission sends the same fixed engine event.
     */
    override suspend fun emit(value: CashSuccessEvent) {
        fragment.sendEventToGameEngine("MyGarden_Native2Cocos_CashSuccess")
    }
}
