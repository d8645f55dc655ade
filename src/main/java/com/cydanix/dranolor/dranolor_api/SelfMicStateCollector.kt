/*
 * Receives Int mic-state values from a flow, logs each under the fragment's tag and passes it
 * unchanged to notifySelfMicState, once per emission.
 */
package com.cydanix.dranolor.dranolor_api

import logging.Logger2
import kotlinx.coroutines.flow.FlowCollector

/**
 * 自己的麦位状态通知 Flow 收集器
 */
internal class SelfMicStateCollector(
    private val fragment: PublicLiveFragment
) : FlowCollector<Int> {

    override suspend fun emit(value: Int) {
        handleSelfMicState(value)
    }

    private suspend fun handleSelfMicState(selfMicState: Int) {
        Logger2.log2(fragment.TAG, "observeFlowDatas:: selfMicState:${selfMicState}")
        fragment.notifySelfMicState(selfMicState = selfMicState)
    }
}
