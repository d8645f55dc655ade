package com.cydanix.home

import android.util.Log
import com.cyrerex.member.bean.PiggyBankUnlockPopupMsg
import app.kit.JsonUtils
import message.MessageEnvelope
import debug.DebugConfig
import java.lang.reflect.Type
import kotlinx.coroutines.flow.FlowCollector

/**
 * 包装下游收集器：在收集时确保 [MessageEnvelope.payload] 已按 [type] 反序列化。
 *
 * 在调用 [upstream] 的 emit 前写回 payload。
 */
class PiggyBankUnlockPopupDecodingCollector(
    private val upstream: FlowCollector<Any?>,
    private val type: Type,
    private val lock: Any
) : FlowCollector<Any?> {

    /**
     * The unlocked check avoids locking for decoded payloads; the locked recheck ensures only one
     * collector sharing the envelope and lock parses rawJson and writes payload.
     */
    override suspend fun emit(value: Any?) {
        // Any value other than a MessageEnvelope throws ClassCastException.
        val envelope = (value) as MessageEnvelope
        val payload = envelope.payload
        if (payload !is PiggyBankUnlockPopupMsg) {
            if (DebugConfig.isDebug()) {
                Log.e("TAG-wss", "subscribe-1: 订阅的类型type=$type,内存中的类型：class=${payload?.let { it::class }}")
            }
            synchronized(lock) {
                if (envelope.payload !is PiggyBankUnlockPopupMsg) {
                    if (DebugConfig.isDebug() && payload !is PiggyBankUnlockPopupMsg) {
                        Log.e("TAG-wss", "subscribe-2: 订阅的类型type=$type,内存中的类型：class=${envelope.payload?.let { it::class }},重新转换数据")
                    }
                    envelope.payload = JsonUtils.fromJsonType(envelope.rawJson, type)
                }
            }
        }
        upstream.emit(envelope.payload)
    }
}
