/*
 * Converts each websocket message's payload into the subscribed type before passing it downstream.
 * If message.data is null or is not a JhFishingRareFloat, the JSON text is parsed with the given
 * type and stored back into message.data. The check is repeated inside synchronized(lock), so a
 * thread that waited reuses a result another thread already stored.
 */
package com.cydanix.home

import android.util.Log
import app.kit.JsonUtils
import com.cydanix.dranolor.dranolor_api.fishing.JhFishingRareFloat
import wssbean.WssMessageBean
import wssflow.WssMessageManager
import kotlinx.coroutines.flow.FlowCollector
import java.lang.reflect.Type

/**
 * 将wss消息的数据转换为订阅的类型后发送给下游
 */
class WssMessageCollector<T> (private val collector: FlowCollector<T>, private val type: Type, private val lock: Any) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val message: WssMessageBean<Any?> = value as WssMessageBean<Any?>
        //提取数据
        val data = message.data


        if (null == data || data !is JhFishingRareFloat) {
            //数据为空,或者数据不是该类的类型，则需要重新处理
            if (WssMessageManager.isDebug()) {
                Log.e(
                    "TAG-wss",
                    "subscribe-1: 订阅的类型type=" + type + ",内存中的类型：class=" + (if (data != null) data::class else null)
                )
            }
            //因为在多线程下,下面方法会在多个线程中同时执行的，当第二个线程执行到这个程序的时候,有可能在这之前，第一个线程已经处理了数据
            synchronized(lock) {
                // This re-reads message.data rather than the local data, because another thread
                // may have filled it while this one waited for the lock.
                if (null == message.data || message.data !is JhFishingRareFloat) {
                    //再次判断，并进行最后一次处理数据
                    if (WssMessageManager.isDebug()) {
                        if (data !is JhFishingRareFloat) {
                            Log.e(
                                "TAG-wss",
                                "subscribe-2: 订阅的类型type=" + type + ",内存中的类型：class=" + (if (message.data != null) message.data!!::class else null) + ",重新转换数据"
                            )
                        }
                    }
                    //使用Json转换
                    val jsonData = message.jsonData
                    message.data = JsonUtils.fromJsonType<Any>(jsonData, type)
                }
            }
        }
        // The cast to T is unchecked at runtime, so a type mismatch only shows up where downstream
        // code uses the value.
        collector.emit(message.data as T)
    }
}
