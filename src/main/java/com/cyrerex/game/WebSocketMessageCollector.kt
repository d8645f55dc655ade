/*
 * Relays the JSON body of each socket message to the native fragment's game engine under one
 * custom event name.
 */
package com.cyrerex.game

import kotlinx.coroutines.flow.FlowCollector
import wssbean.WssMessageBean

/**
 * 将 WebSocket 消息转发到游戏引擎
 */
class WebSocketMessageCollector(
    private val fragment: CyrerexGardenGameNativeFragment,
) : FlowCollector<WssMessageBean<*>> {
    override suspend fun emit(value: WssMessageBean<*>) {
        val json = value.json
        // Null, empty or whitespace-only bodies are dropped.
        if (json.isNullOrBlank()) return
        fragment.sendCustomEventToGameEngine("WebSocketMessageTrans", json)
    }
}
