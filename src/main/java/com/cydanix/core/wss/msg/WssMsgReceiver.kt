/*
 * Fans incoming wss frames out to registered listeners. Frames arrive only through the observer
 * handed out by getMessageObserver. Each payload is turned into text and parsed once into a
 * WssMsgWrapper, then passed with the raw JSON to every listener whose accepts check matches.
 */
package com.cydanix.core.wss.msg

import com.daltavia.core.wss.bean.WssResponseMessage
import com.google.gson.JsonParser
import listener.WssMsgListener
import logging.Logger2
import observer.ObserverBase
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The shared message receiver of the wss client: one observer reads each frame's JSON once,
 * takes its type and msgType, and hands the JSON to every listener that accepts them.
 */
object WssMsgReceiver {
    private const val TAG = "WssMsgReceiver"
    /**
     * Iteration runs over a snapshot, so listeners may add or remove themselves during dispatch
     * without a ConcurrentModificationException.
     */
    private val listeners = CopyOnWriteArrayList<WssMsgListener>()

    private val messageObserver = object : ObserverBase<WssResponseMessage>() {
        override fun onEvent(t: WssResponseMessage) {
            // Byte payloads decode as UTF-8, and any other payload type is dropped without
            // logging.
            val json = when (val data = t.data) {
                is ByteArray -> String(data, Charsets.UTF_8)
                is String -> data
                else -> return
            }
            val wrapper = try {
                // asJsonObject throws for arrays or primitives; the catch below logs and drops
                // such frames.
                val obj = JsonParser.parseString(json).asJsonObject
                // Yields null for a missing field or a non-primitive value such as an object.
                fun str(name: String) = obj.get(name)?.takeIf { it.isJsonPrimitive }?.asString
                // Reads "msgType" first and falls back to "msg_type", so either spelling works.
                WssMsgWrapper(str("type"), str("msgType") ?: str("msg_type"), json)
            } catch (e: Exception) {
                Logger2.info(TAG, "not a json message: ${e.message}")
                return
            }
            for (l in listeners) {
                // A null type or msgType is passed to accepts as an empty string.
                if (l.accepts(wrapper.type ?: "", wrapper.msgType ?: "")) l.onMessage(json, wrapper)
            }
        }
    }

    fun getMessageObserver(): ObserverBase<WssResponseMessage> = messageObserver

    fun addListener(listener: WssMsgListener?) {
        // Ignores null listeners and listeners already registered.
        if (listener != null && !listeners.contains(listener)) listeners.add(listener)
    }

    fun removeListener(listener: WssMsgListener?) {
        listeners.remove(listener)
    }

    /**
     * Returns the live list itself, not a copy.
     */
    fun getListeners(): List<WssMsgListener> = listeners
}
