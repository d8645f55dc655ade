/*
 * Turns a flow of socket messages into a flow of fishing switch requests. Each collection wraps
 * the downstream collector in a JhFishingSwitchDecoder, which parses messages with the given type
 * under the shared lock.
 */
package com.cydanix.dranolor.dranolor_api

import com.cydanix.dranolor.dranolor_api.fishing.JhFishingSwitchRequestMsg
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import wssbean.WssMessageBean
import java.lang.reflect.Type

internal class JhFishingSwitchFlow(
    private val source: Flow<WssMessageBean<Any?>>,
    private val type: Type,
    private val lock: Any
) : Flow<JhFishingSwitchRequestMsg> {
    override suspend fun collect(collector: FlowCollector<JhFishingSwitchRequestMsg>) {
        @Suppress("UNCHECKED_CAST")
        source.collect(JhFishingSwitchDecoder(collector as FlowCollector<Any?>, type, lock))
    }
}
