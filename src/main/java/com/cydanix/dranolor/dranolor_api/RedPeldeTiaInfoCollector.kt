/*
 * Flow collector that logs each RedPeldeTiaInfo, then forwards its info, state and extra fields to
 * the fragment's change handler.
 */
package com.cydanix.dranolor.dranolor_api

import logging.Logger2
import model.RedPeldeTiaInfo
import kotlinx.coroutines.flow.FlowCollector

/** 红包雨 */
internal class RedPeldeTiaInfoCollector(
    private val fragment: PublicLiveFragment
) : FlowCollector<RedPeldeTiaInfo> {
    override suspend fun emit(value: RedPeldeTiaInfo) {
        Logger2.i(fragment.TAG, "observeFlowDatas:: redPeldeTiaInfoChangedData:$value")
        fragment.notifyRedPeldeTiaInfoChanged(value.info, value.state, value.extra)
    }
}
