/*
 * Turns WebSocket "APP_OFFLINE" messages into a KickOutPolicy(true) event on the event bus. Two
 * listeners are registered with WssClient as a pair: an observer that parses each raw response
 * into an IMBean and posts directly, and a message listener that accepts only the offline msgType
 * and posts through TaskRunner. register and unregister use the same two singleton instances, so
 * unregistering removes exactly what was registered.
 */
package app.apm

import com.cydanix.core.wss.msg.WssMsgWrapper
import com.cydanix.feature.echo.echo_api.bean.IMBean
import com.daltavia.core.wss.bean.WssResponseMessage
import user.event.KickOutPolicy
import app.eventbus.EventBus
import app.kit.JsonUtils
import logging.Logger2
import listener.WssMsgListener
import observer.ObserverBase
import task.TaskRunner
import wss.client.WssClient

object WssKickoutHandler {
    private val tag = WssKickoutHandler::class.java.simpleName
    private const val appOfflineType = "APP_OFFLINE"

    private val kickoutObserver = KickoutObserver()
    private val kickoutMsgHandler = KickoutMsgHandler()

    fun register() {
        // Remove any earlier registration so the observer is not added twice
        WssClient.unregisterMessageObserver(kickoutObserver, kickoutMsgHandler)
        WssClient.registerMessageObserver(kickoutObserver, kickoutMsgHandler)
    }

    fun unregister() {
        WssClient.unregisterMessageObserver(kickoutObserver, kickoutMsgHandler)
    }

    private class KickoutObserver : ObserverBase<WssResponseMessage>() {
        override fun onEvent(t: WssResponseMessage) {
            val imBean = t.parseMessage()
            Logger2.i(tag, "kickoutObserver::msgType=${imBean?.msgType}")
            // A null bean from a failed parse never matches, so unreadable messages are ignored.
            if (imBean?.msgType == appOfflineType) {
                EventBus.post(KickOutPolicy(true))
            }
        }
    }

    private class KickoutMsgHandler : WssMsgListener {
        override fun getName(): String = tag

        override fun accepts(type: String, msgType: String): Boolean {
            // The type argument is ignored; only an exact msgType match is accepted.
            return appOfflineType == msgType
        }

        override fun onMessage(type: String, wrapper: WssMsgWrapper) {
            postKickoutEvent()
        }
    }

    private fun WssResponseMessage.parseMessage(): IMBean? {
        try {
            // A byte payload is decoded as text; any other payload is serialized to JSON before
            // being parsed into IMBean.
            val str = if (this.data is ByteArray) {
                String((this.data as ByteArray))
            } else {
                JsonUtils.toJson((this.data))
            }
            return JsonUtils.fromJson(str, IMBean::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
            Logger2.e(tag, "wssMsgToCustom:${e.message}")
        }
        return null
    }

    private fun postKickoutEvent() {
        TaskRunner.post {
            EventBus.post(KickOutPolicy(true))
        }
    }
}
