package com.cyrerex.game

import event.CashSuccessEvent
import kotlinx.coroutines.flow.FlowCollector

class CashSuccessCollector(
    private val fragment: CyrerexGardenGameWebFragment
) : FlowCollector<CashSuccessEvent> {
    override suspend fun emit(value: CashSuccessEvent) {
        // The event's content is ignored; every emission sends one fixed event.
        fragment.sendEventToGameEngine("MyGarden_Native2Cocos_CashSuccess")
    }
}
