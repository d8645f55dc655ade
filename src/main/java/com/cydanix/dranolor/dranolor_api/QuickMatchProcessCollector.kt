/*
 * Receives each DranoLorRoomMsg emitted by a flow, logs it under the fragment's TAG and passes it
 * to the fragment's showQuickMatchProcess.
 */
package com.cydanix.dranolor.dranolor_api

import com.cydanix.dranolor.dranolor_api.bean.DranoLorRoomMsg
import logging.Logger2
import kotlinx.coroutines.flow.FlowCollector

class QuickMatchProcessCollector(private val fragment: PublicLiveFragment) :FlowCollector<DranoLorRoomMsg> {

        override suspend fun emit(value: DranoLorRoomMsg) {
            handleQuickMatchMsg(value)
        }
        /**
         * The parameter is nullable, but emit only ever passes the non-null value it receives.
         */
        private suspend fun handleQuickMatchMsg(msg: DranoLorRoomMsg?) {
            Logger2.i(fragment.TAG, "observeFlowDatas:: quickMatchProcess:${msg}")
            fragment.showQuickMatchProcess(msg)
        }
}
