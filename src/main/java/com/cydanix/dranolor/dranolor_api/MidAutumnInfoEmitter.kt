/*
 * Receives mid-autumn info beans from a flow, logs each one under the fragment's tag and passes it
 * to the fragment's updateMidAutumnInfo.
 */
package com.cydanix.dranolor.dranolor_api

import com.cydanix.dranolor.dranolor_api.family.bean.MidAutumnInfoBean
import logging.Logger2
import kotlinx.coroutines.flow.FlowCollector

/**
 * The element type is non-null, so a flow of nullable beans cannot be collected with it.
 */
internal class MidAutumnInfoEmitter(private val fragment: PublicLiveFragment) : FlowCollector<MidAutumnInfoBean> {
    override suspend fun emit(value: MidAutumnInfoBean) {
        handleMidAutumnInfo(value)
    }

    private fun handleMidAutumnInfo(bean: MidAutumnInfoBean) {
        Logger2.log(fragment.TAG, "observeFlowDatas:: midAutumnInfoData:" + bean)
        fragment.updateMidAutumnInfo(bean)
    }
}
