package com.cyrerex.game

import events.GardenOpenBuildingEvent
import kotlinx.coroutines.flow.FlowCollector

class OpenBuildingCollector private constructor(
    private val send: (String) -> Unit,
) : FlowCollector<GardenOpenBuildingEvent> {
    constructor(fragment: CyrerexGardenGameNativeFragment) : this({ fragment.sendEventToGameEngine(it) })
    constructor(fragment: CyrerexGardenGameWebFragment) : this({ fragment.sendEventToGameEngine(it) })

    /**
     * The event content is ignored; every emission, duplicates included, sends the same fixed engine event.
     */
    override suspend fun emit(value: GardenOpenBuildingEvent) {
        send("MyGarden_Native2Cocos_OpenBuilding")
    }
}
