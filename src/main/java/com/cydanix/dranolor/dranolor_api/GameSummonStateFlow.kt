/*
 * Turns a flow of socket messages into a flow of game-summon payloads. Each collection wraps the
 * downstream collector in a GameSummonStateDecoder, which parses messages with the given type
 * under the shared lock.
 */
package com.cydanix.dranolor.dranolor_api

import com.cydanix.dranolor.dranolor_api.bean.GameSummonStateMsg
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import wssbean.WssMessageBean
import java.lang.reflect.Type

internal class GameSummonStateFlow(
    private val source: Flow<WssMessageBean<Any?>>,
    private val type: Type,
    private val lock: Any
) : Flow<GameSummonStateMsg> {
    override suspend fun collect(collector: FlowCollector<GameSummonStateMsg>) {
        @Suppress("UNCHECKED_CAST")
        source.collect(GameSummonStateDecoder(collector as FlowCollector<Any?>, type, lock))
    }
}
