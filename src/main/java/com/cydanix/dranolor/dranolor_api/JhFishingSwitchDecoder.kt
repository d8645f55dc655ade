package com.cydanix.dranolor.dranolor_api

import android.util.Log
import com.cydanix.dranolor.dranolor_api.fishing.JhFishingSwitchRequestMsg
import app.kit.JsonUtils
import kotlinx.coroutines.flow.FlowCollector
import wssbean.WssMessageBean
import wssflow.WssMessageManager
import java.lang.reflect.Type

/**
 * Makes sure each WssMessageBean holds a parsed switch request before passing it on; the result is
 * stored back on the message so later collectors reuse it.
 */
internal class JhFishingSwitchDecoder(
    private val collector: FlowCollector<Any?>,
    private val type: Type,
    private val lock: Any,
) : FlowCollector<WssMessageBean<Any?>> {
    override suspend fun emit(value: WssMessageBean<Any?>) {
        var data: Any? = value.data
        if (data == null || data !is JhFishingSwitchRequestMsg) {
            if (WssMessageManager.isDebug()) {
                val classname = data?.let { it::class }
                Log.e(
                        "TAG-wss",
                        "subscribe-1: 订阅的类型type=$type,内存中的类型：class=$classname"
                )
            }
            // Checked again under the lock so collectors sharing this lock parse the same
            // message's JSON only once.
            synchronized(lock) {
                if (value.data == null || value.data !is JhFishingSwitchRequestMsg) {
                    if (WssMessageManager.isDebug()) {
                        if (data !is JhFishingSwitchRequestMsg) {
                            val classname = value.data?.let { it::class }
                            Log.e(
                                    "TAG-wss",
                                    "subscribe-2: 订阅的类型type=$type,内存中的类型：class=$classname,重新转换数据"
                            )
                        }
                    }
                    data = JsonUtils.fromJsonType<Any>(value.json, type)
                    value.data = data
                }
            }
        }
        // Read again after the lock so whatever payload the message now holds is what gets
        // emitted.
        data = value.data
        collector.emit(data)
    }
}
