/*
 * Flow collector for room info that logs each emitted value, then passes its apply data and apply
 * state to the fragment's keepsake CP view.
 */
package com.cydanix.dranolor.dranolor_api

import logging.Logger2
import livebean.RoomInfoBean
import kotlinx.coroutines.flow.FlowCollector

/** 信物 CP 申请数据 */
internal class KeepsakeCpApplyCollector(
    private val fragment: PublicLiveFragment
) : FlowCollector<RoomInfoBean> {
    override suspend fun emit(value: RoomInfoBean) {
        Logger2.i(fragment.TAG, "observeFlowDatas:: keepsakeCpApplyData:$value")
        fragment.updateKeepsakeCpApplyView(value.applyData, value.applyState)
    }
}
