package com.cydanix.home

import com.cydanix.dranolor.dranolor_api.bean.DranoLorRoomMsg
import java.lang.reflect.Type
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * 包装上游流：收集时先将消息的 payload 按 [type] 反序列化，再交给下游收集器。
 */
class DranoLorRoomMsgFlow(
    private val upstream: Flow<Any?>,
    private val type: Type,
    private val lock:Any
) : Flow<DranoLorRoomMsg> {

    /**
     * The unchecked cast holds only if type describes DranoLorRoomMsg, since downstream receives
     * whatever rawJson parses to.
     */
    override suspend fun collect(collector: FlowCollector<DranoLorRoomMsg>) {
        @Suppress("UNCHECKED_CAST")
        upstream.collect(
            DranoLorRoomMsgDecodingCollector(
                collector as FlowCollector<Any?>,
                type,
                lock
            )
        )
    }
}
