package com.cyrerex.game

import event.OpenBuildingEvent
import kotlinx.coroutines.flow.FlowCollector

class OpenBuildingCollector(
    private val fragment: CyrerexGardenGameWebFragment
) : FlowCollector<OpenBuildingEvent> {
    /**
     * Each emission, duplicates included, sends the same fixed event name.
     */
    override suspend fun emit(value: OpenBuildingEvent) {
        fragment.sendEventToGameEngine("MyGarden_Native2Cocos_OpenBuilding")
    }
}
