/*
 * Receives each Int state emitted by a flow, logs it under the fragment's TAG and forwards it to
 * the fragment's notifyJoinFamilyState, one value at a time.
 */
package com.cydanix.dranolor.dranolor_api

import logging.Logger2
import kotlinx.coroutines.flow.FlowCollector

class JoinFamilyStateCollector(private val fragment: PublicLiveFragment) : FlowCollector<Int> {
        override suspend fun emit(value: Int) {
            handleJoinFamilyState(value)
        }
        private suspend fun handleJoinFamilyState(state: Int) {
            Logger2.i(fragment.TAG, "observeFlowDatas:: joinFamilyState:${state}")
            fragment.notifyJoinFamilyState(state)
        }
}
