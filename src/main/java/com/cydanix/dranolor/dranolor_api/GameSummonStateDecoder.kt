package com.cydanix.dranolor.dranolor_api

import android.util.Log
import com.cydanix.dranolor.dranolor_api.bean.GameSummonStateMsg
import debug.DebugSwitch
import app.kit.JsonUtils
import kotlinx.coroutines.flow.FlowCollector
import wss.AuthPresenter
import java.lang.reflect.Type

/**
 * Makes sure each AuthPresenter holds a parsed payload before passing it on; the parsed result is
 * stored back on the presenter so later collectors reuse it.
 */
internal class GameSummonStateDecoder(
    private val collector: FlowCollector<Any?>,
    private val type: Type,
    private val lock: Any,
) : FlowCollector<AuthPresenter> {
    override suspend fun emit(value: AuthPresenter) {
        var data: Any? = value.getData()
        if (data == null || data !is GameSummonStateMsg) {
            if (DebugSwitch.isDebug()) {
                val classname = data?.let { it::class }
                Log.e(
                        "TAG-wss",
                        "subscribe-1: 订阅的类型type=$type,内存中的类型：class=$classname"
                )
            }
            // Checked again under the lock so collectors sharing this lock parse the same
            // presenter's JSON only once.
            synchronized(lock) {
                if (value.getData() == null || value.getData() !is GameSummonStateMsg) {
                    if (DebugSwitch.isDebug()) {
                        if (data !is GameSummonStateMsg) {
                            val classname = value.getData()?.let { it::class }
                            Log.e(
                                    "TAG-wss",
                                    "subscribe-2: 订阅的类型type=$type,内存中的类型：class=$classname,重新转换数据"
                            )
                        }
                    }
                    data = JsonUtils.fromJsonType<Any>(value.getJson(), type)
                    value.setData(data)
                }
            }
        }
        // Read again after the lock so whatever payload the presenter now holds is what gets
        // emitted.
        data = value.getData()
        collector.emit(data)
    }
}
