package com.cydanix.dranolor.dranolor_api

import logging.Logger2
import model.AppInfo
import kotlinx.coroutines.flow.FlowCollector

/** 信物 CP 申请数据 */
internal class KeepsakeCpApplyCollector(
    private val fragment: PublicLiveFragment
) : FlowCollector<AppInfo> {
    override suspend fun emit(value: AppInfo) {
        Logger2.i(fragment.TAG, "observeFlowDatas:: keepsakeCpApplyData:$value")
        // Data and state come from one emission, so the view always gets a matching pair.
        fragment.updateKeepsakeCpApplyView(value.applyData, value.applyState)
    }
}
