/*
 * Receives mid-autumn beans from a flow, logs each under the fragment's tag and asks the fragment
 * to show its mid-autumn reward dialog for it.
 */
package com.cydanix.dranolor.dranolor_api

import com.cydanix.dranolor.dranolor_api.family.bean.MidAutumnInfoBean
import logging.Logger2
import kotlinx.coroutines.flow.FlowCollector

internal class MidAutumnRewardEmitter(private val fragment: PublicLiveFragment) : FlowCollector<MidAutumnInfoBean> {
    override suspend fun emit(value: MidAutumnInfoBean) {
        handleMidAutumnRewardDialog(value)
    }

    /**
     * Called for every emitted bean, with no deduplication done here.
     */
    private fun handleMidAutumnRewardDialog(bean: MidAutumnInfoBean) {
        Logger2.log(fragment.TAG, "observeFlowDatas:: midAutumnRewardDialogData:" + bean)
        fragment.showMidAutumnRewardDialog(bean)
    }
}
