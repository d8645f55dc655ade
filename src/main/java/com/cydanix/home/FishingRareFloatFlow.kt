/*
 * Turns a raw websocket message flow into a JhFishingRareFloat flow: each collect wraps the
 * downstream collector in a WssMessageCollector, which converts messages using type under lock.
 */
package com.cydanix.home

import com.cydanix.dranolor.dranolor_api.fishing.JhFishingRareFloat
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import java.lang.reflect.Type

class FishingRareFloatFlow (
    private val flow: Flow<Any>,
    private val type: Type,
    private val lock: Any
) : Flow<JhFishingRareFloat> {
    override suspend fun collect(collector: FlowCollector<JhFishingRareFloat>) {
        flow.collect(WssMessageCollector<JhFishingRareFloat>(collector, type, lock))
    }
}
