package com.cydanix.home

import android.util.Log
import com.cyrerex.member.bean.PiggyBankUnlockPopupMsg
import app.kit.JsonUtils
import wssbean.WssMessageBean
import wssflow.WssMessageManager
import java.lang.reflect.Type
import kotlinx.coroutines.flow.FlowCollector

/**
 * 包装下游收集器：在收集时确保 [WssMessageBean.data] 已按 [type] 反序列化。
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
     * collector sharing the envelope and lock parses jsonData and writes data.
     */
    override suspend fun emit(value: Any?) {
        // Any value other than a WssMessageBean throws ClassCastException.
        val envelope = (value) as WssMessageBean<Any?>
        val payload = envelope.data
        if (payload !is PiggyBankUnlockPopupMsg) {
            if (WssMessageManager.isDebug()) {
                Log.e("TAG-wss", "subscribe-1: 订阅的类型type=$type,内存中的类型：class=${payload?.let { it::class }}")
            }
            synchronized(lock) {
                if (envelope.data !is PiggyBankUnlockPopupMsg) {
                    if (WssMessageManager.isDebug() && payload !is PiggyBankUnlockPopupMsg) {
                        Log.e("TAG-wss", "subscribe-2: 订阅的类型type=$type,内存中的类型：class=${envelope.data?.let { it::class }},重新转换数据")
                    }
                    envelope.data = JsonUtils.fromJsonType(envelope.jsonData, type)
                }
            }
        }
        upstream.emit(envelope.data)
    }
}
