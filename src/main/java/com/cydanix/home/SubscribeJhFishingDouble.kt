/*
 * Subscribes to the JH_FISHING_DOUBLE topic and hands each message to FishingDoubleCollector.
 */
package com.cydanix.home

import kotlinx.coroutines.flow.Flow
import wssbean.WssMessageBean
import wssflow.WssMessageManager

/**
 * 订阅 JH_FISHING_DOUBLE 的wss推送
 */
class SubscribeJhFishingDouble {
    suspend fun subscribe() {
        val dataFlow: Flow<WssMessageBean<Any?>> = WssMessageManager.subscribe("JH_FISHING_DOUBLE")
        // collect suspends for as long as the flow keeps emitting.
        dataFlow.collect(FishingDoubleCollector)
    }
}
