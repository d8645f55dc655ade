package com.cyrerex.game

import events.GardenOpenBuildingEvent
import kotlinx.coroutines.flow.FlowCollector

class OpenBuildingCollector(
    private val fragment: CyrerexGardenGameNativeFragment,
) : FlowCollector<GardenOpenBuildingEvent> {
    /**
     * The event content is ignored; every emission sends the same fixed engine event.
     */
    override suspend fun emit(value: GardenOpenBuildingEvent) {
        fragment.sendEventToGameEngine("MyGarden_Native2Cocos_OpenBuilding")
    }
}
