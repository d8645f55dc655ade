/*
 * Handles mining-double websocket messages: when AppInfo.isAnyKnownApp is true, parses jsonData
 * into JhMiningDoubleImEnvelope and shows its jh_mining_double through
 * JhMiningRoomHelper.showDoubleSuccessNotice.
 */
package com.cydanix.home

import app.env.AppInfo
import app.kit.JsonUtils
import app.mining2.JhMiningRoomHelper
import com.cydanix.dranolor.dranolor_api.mining.JhMiningDoubleImEnvelope
import wssbean.WssMessageBean
import kotlinx.coroutines.flow.FlowCollector

object MiningDoubleCollector : FlowCollector<WssMessageBean<Any?>> {
    override suspend fun emit(value: WssMessageBean<Any?>) {
        if (!AppInfo.isAnyKnownApp) return
        // A null envelope or a null jh_mining_double skips the notice.
        JsonUtils.fromJson(value.jsonData, JhMiningDoubleImEnvelope::class.java)?.jh_mining_double?.let { double ->
            JhMiningRoomHelper.showDoubleSuccessNotice(double)
        }
    }
}
