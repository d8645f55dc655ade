package com.cyrerex.game

import message.WssMessage
import kotlinx.coroutines.flow.FlowCollector

class WssMessageCollector(
    private val fragment: CyrerexGardenGameWebFragment
) : FlowCollector<WssMessage<*>> {
    override suspend fun emit(value: WssMessage<*>) {
        // Only the payload is passed on; the message's other fields are dropped.
        fragment.sendWssMessageToCocos(value.payload)
    }
}
