/*
 * Receives Int counts from a flow, logs each under the fragment's tag and passes it unchanged to
 * notifyQiaomenCountChanged.
 */
package com.cydanix.dranolor.dranolor_api

import logging.Logger2
import kotlinx.coroutines.flow.FlowCollector

/**
 * qiaomen 数量通知  Flow 收集器
 */
internal class QiaomenCountCollector(
    private val fragment: PublicLiveFragment
) : FlowCollector<Int> {

    override suspend fun emit(value: Int) {
        handleQiaomenCount(value)
    }

    private suspend fun handleQiaomenCount(qiaomenCountData: Int) {
        Logger2.log2(fragment.TAG, "observeFlowDatas:: qiaomenCountData:${qiaomenCountData}")
        // There is no range check, so zero or negative values pass through as they are.
        fragment.notifyQiaomenCountChanged(count = qiaomenCountData)
    }
}
