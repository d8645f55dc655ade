/*
 * Flow collector that passes the JSON text of each WebSocket message to the fragment's
 * sendWssMessageToCocos, in the order the messages arrive.
 */
package com.cyrerex.game

import wssbean.WssMessageBean
import kotlinx.coroutines.flow.FlowCollector

class WssMessageCollector(
    private val fragment: CyrerexGardenGameWebFragment
) : FlowCollector<WssMessageBean<*>> {
    override suspend fun emit(value: WssMessageBean<*>) {
        fragment.sendWssMessageToCocos(value.json)
    }
}
