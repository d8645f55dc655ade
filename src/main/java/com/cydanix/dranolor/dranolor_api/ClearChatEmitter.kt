/*
 * Logs each Boolean from a flow and asks the fragment to clear its chat.
 */
package com.cydanix.dranolor.dranolor_api

import logging.Logger2
import kotlinx.coroutines.flow.FlowCollector

internal class ClearChatEmitter(private val fragment: PublicLiveFragment) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        handleClearChat(value)
    }

    private fun handleClearChat(value: Boolean) {
        Logger2.log(fragment.TAG, "observeFlowDatas:: clearChatListData:$value")
        // True and false both trigger the clear; the value is only logged.
        fragment.notifyClearChat()
    }
}
