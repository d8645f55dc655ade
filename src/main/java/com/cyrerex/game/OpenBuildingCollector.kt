package com.cyrerex.game

import events.OpenBuildingEvent
import kotlinx.coroutines.flow.FlowCollector

class OpenBuildingCollector(
    private val fragment: CyrerexGardenGameNativeFragment,
) : FlowCollector<OpenBuildingEvent> {
    /**
     * The event content is ignored; every emission sends the same fixed engine event.
     */
    override suspend fun emit(value: OpenBuildingEvent) {
        fragment.sendEventToGameEngine("MyGarden_Native2Cocos_OpenBuilding")
    }
}
