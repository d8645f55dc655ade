/*
 * Handles fishing-double websocket messages, passing each parsed payload to
 * JhFishingRoomHelper.handleDoubleSuccess.
 */
package com.cydanix.home

import app.env.AppInfo
import app.fishing.room.JhFishingRoomHelper
import app.kit.JsonUtils
import com.cydanix.dranolor.dranolor_api.fishing.JhFishingDoubleImEnvelope
import wssbean.WssMessageBean
import kotlinx.coroutines.flow.FlowCollector

object FishingDoubleCollector : FlowCollector<WssMessageBean<Any?>> {

    override suspend fun emit(value: WssMessageBean<Any?>) {

        if (!AppInfo.isAnyKnownApp)
            return

        // If the JSON parses to null or jh_fishing_double is absent, the message is dropped;
        // otherwise handleDoubleSuccess receives null as its first argument.
        JsonUtils.fromJson(value.jsonData, JhFishingDoubleImEnvelope::class.java)?.jh_fishing_double?.let { bean ->
            JhFishingRoomHelper.handleDoubleSuccess(null, bean)
        }
    }

}
