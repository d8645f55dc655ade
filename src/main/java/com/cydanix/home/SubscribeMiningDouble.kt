/*
 * Subscribes to the JH_MINING_DOUBLE topic; subscribe suspends while MiningDoubleCollector handles
 * each message as it arrives.
 */
package com.cydanix.home

import kotlinx.coroutines.flow.Flow
import wssbean.WssMessageBean
import wssflow.WssMessageManager

class SubscribeMiningDouble {
    suspend fun subscribe() {
        val dataFlow: Flow<WssMessageBean<Any?>> = WssMessageManager.subscribe("JH_MINING_DOUBLE")
        dataFlow.collect(MiningDoubleCollector)
    }
}
