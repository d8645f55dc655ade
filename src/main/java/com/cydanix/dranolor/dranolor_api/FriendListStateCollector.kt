/*
 * Forwards each MicCookData emitted by a flow to the fragment: the value is logged under the
 * fragment's tag, then its micNum and micCookType refresh the friend list state.
 */
package com.cydanix.dranolor.dranolor_api

import livebean.MicCookData
import logging.Logger2
import kotlinx.coroutines.flow.FlowCollector

/**
 * 好友列表状态 Flow 收集器
 */
internal class FriendListStateCollector(
        private val fragment: PublicLiveFragment
) : FlowCollector<MicCookData> {

    override suspend fun emit(value: MicCookData) {
        handleFriendListState(value)
    }

    private suspend fun handleFriendListState(friendListState: MicCookData) {
        Logger2.log2(fragment.TAG, "observeFlowDatas:: friendListState:${friendListState}")
        // Runs once per emitted value, in emission order.
        fragment.refreshFriendListState(
                friendListState.micNum,
                friendListState.micCookType
        )
    }
}
