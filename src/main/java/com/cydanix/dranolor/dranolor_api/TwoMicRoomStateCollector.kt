/*
 * Flow collector for the two-mic room state integer that logs each value and passes it unchanged
 * to the fragment's updateTwoMicRoomState.
 */
package com.cydanix.dranolor.dranolor_api

import logging.Logger2
import kotlinx.coroutines.flow.FlowCollector

/** 双麦房间状态 */
internal class TwoMicRoomStateCollector(
    private val fragment: PublicLiveFragment
) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        Logger2.i(fragment.TAG, "observeFlowDatas:: twoMicRoomState:$value")
        fragment.updateTwoMicRoomState(value)
    }
}
