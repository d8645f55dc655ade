package com.cyrerex.game

import wss.WssMessageBus

/*
    * 监听WebSocket消息
    */
   suspend fun CyrerexGardenGameWebFragment.subscribeGardenWssMessages(topic: String){
    // Suspends until the flow ends or the calling coroutine is cancelled.
    WssMessageBus.bus.messagesFor(topic).collect(WssMessageCollector(this))
}
