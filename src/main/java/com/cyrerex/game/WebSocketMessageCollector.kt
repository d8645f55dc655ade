package com.cyrerex.game

import kotlinx.coroutines.flow.FlowCollector
import websocket.WebSocketMessage

/**
 * 将 WebSocket 消息转发到游戏引擎
 */
class WebSocketMessageCollector(
    private val fragment: CyrerexGardenGameNativeFragment,
) : FlowCollector<WebSocketMessage<*>> {
    override suspend fun emit(value: WebSocketMessage<*>) {
        val json = value.text()
        // Null, empty or whitespace-only text is dropped, so the engine never receives blank
        // messages.
        if (json.isNullOrBlank()) return
        fragment.sendCustomEventToGameEngine("WebSocketMessageTrans", json)
    }
}
