/*
 * Presents an untyped upstream as a flow of PiggyBankUnlockPopupMsg by routing each collection
 * through a decoding collector that shares this lock.
 */
package com.cydanix.home

import com.cyrerex.member.bean.PiggyBankUnlockPopupMsg
import java.lang.reflect.Type
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * 包装上游流：收集时先将消息的 payload 按 [type] 反序列化，再交给下游收集器。
 */
class PiggyBankUnlockPopupFlow(
    private val upstream: Flow<Any?>,
    private val type: Type,
    private val lock:Any
) : Flow<PiggyBankUnlockPopupMsg> {

    override suspend fun collect(collector: FlowCollector<PiggyBankUnlockPopupMsg>) {
        // Unchecked: downstream gets whatever type decodes to, so type must describe
        // PiggyBankUnlockPopupMsg.
        @Suppress("UNCHECKED_CAST")
        upstream.collect(
            PiggyBankUnlockPopupDecodingCollector(
                collector as FlowCollector<Any?>,
                type,
                lock
            )
        )
    }
}
