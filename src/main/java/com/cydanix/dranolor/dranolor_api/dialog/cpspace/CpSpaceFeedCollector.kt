/*
 * Adapts a flow of CpSpaceFeedInfo to the fragment, handing each emitted value to showFeedInfo in
 * the order the flow emits it.
 */
package com.cydanix.dranolor.dranolor_api.dialog.cpspace

import com.cydanix.core.common.data.live.CpSpaceFeedInfo
import kotlinx.coroutines.flow.FlowCollector

class CpSpaceFeedCollector(private val fragment: TabCpSpaceCatFragment): FlowCollector<CpSpaceFeedInfo> {
    override suspend fun emit(value: CpSpaceFeedInfo) {
        handleFeedInfo(value)
    }

    fun handleFeedInfo(feedInfo: CpSpaceFeedInfo) {
        fragment.showFeedInfo(feedInfo)
    }
}
