/*
 * Listens on the WSS client for recommendation-match messages through two observers: one decodes
 * raw payloads itself, the other filters by msgType and receives JSON. Both feed handleBean with
 * the same channel tag. handleBean drops messages without a uniq_msg_id and reports a wss_channel
 * analytics event for the rest. It then posts an EchoMessage on the EventBus only when
 * MessageDeduplicator does not report the id as a duplicate.
 */
package app.im

import analytics.IdentityManager
import app.env.MessageDeduplicator
import app.eventbus.EventBus
import com.cydanix.core.wss.msg.WssMsgWrapper
import com.cydanix.feature.echo.echo_api.bean.IMBean
import com.daltavia.core.wss.bean.WssResponseMessage
import listener.WssMsgListener
import echo.EchoMessage
import task.TaskRunner.execute
import app.kit.JsonUtils
import logging.Logger2
import event.AnalyticsEvent
import observer.ObserverBase
import service.ServiceLocator
import wss.client.WssClient

object ImMessageHandler {
    private val TAG = ImMessageHandler::class.java.simpleName
    /**
     * imObserver accepts, and wssObserver forwards, only msgTypes in this set.
     */
    private val recommendMsgTypes = setOf("SYS_RECOMMEND_MATCH")

    /**
     * IM消息发生变化回调
     */
    private val wssObserver = object : ObserverBase<WssResponseMessage>() {

        override fun onEvent(message: WssResponseMessage) {
            val bean = parseMessage(message)
            Logger2.info(TAG, "wssObserver :: customMsg = ")
            // A failed parse gives a null msgType, which is not in the set, so nothing is handled;
            // matching beans are handled on the calling thread.
            if (recommendMsgTypes.contains(bean?.msgType)) {
                handleBean(bean, "ds")
            }
        }
    }

    private val imObserver = object : WssMsgListener {

        override fun getName(): String = "IMManager"

        override fun accepts(type: String?, msgType: String?): Boolean {
            return recommendMsgTypes.contains(msgType)
        }

        override fun onMessage(json: String?, wrapper: WssMsgWrapper?) {
            // Null or unparseable JSON yields nothing; parsed beans go to execute rather than
            // being handled inline.
            JsonUtils.fromJson(json, IMBean::class.java)?.let { custom ->
                execute { handleBean(custom, "ds") }
            }
        }
    }

    /**
     * WSS 返回的消息转成IMBean
     */
    private fun parseMessage(message: WssResponseMessage): IMBean? {
        try {
            // Byte payloads are read as UTF-8 text, and other payloads are re-serialised to JSON,
            // so both go through the same IMBean parse; any exception is logged and becomes null.
            val s = when (message.data) {
                is ByteArray -> {
                    val data = message.data as ByteArray
                    String(data, Charsets.UTF_8)
                }

                else -> JsonUtils.toJson(message.data)
            }
            return JsonUtils.fromJson(s, IMBean::class.java)
        } catch (e: Exception) {
            Logger2.error(TAG, "wssMsgToCustom:${e.message}")
        }
        return null
    }

    private fun handleBean(
        msg: IMBean?,
        from: String
    ) {
        val bean = msg ?: return
        val msgId = bean.uniq_msg_id ?: return
        val isAlreadyExist = MessageDeduplicator.isDuplicate(msgId)
        // Tracked before the duplicate check returns, so every message with an id is counted,
        // whether new or repeated.
        trackChannel(from, !isAlreadyExist, "SYS_RECOMMEND_MATCH")
        Logger2.info(TAG, "handleMsg:: isAlreadyExist =${isAlreadyExist},from:${from},msgType::SYS_RECOMMEND_MATCH")
        // A delivery whose id MessageDeduplicator reports as already seen is counted but never
        // posted.
        if (isAlreadyExist) return
        when (bean.msgType) {
            "SYS_RECOMMEND_MATCH" -> {
                EventBus.post(EchoMessage(bean))
            }
        }
    }

    private fun trackChannel(
        from: String,
        isAlreadyExist: Boolean,
        msgType: String
    ) {
        val event =
            AnalyticsEvent("wss_channel")
                .put("channel", from)
                .put("msg_type", msgType)
                .put("choosed", isAlreadyExist)
        ServiceLocator.get(IdentityManager::class.java)?.track(event)
    }

    //注册im监听
    fun register() {
        Logger2.info(TAG, "ImObserver :: register")
        // Removing both observers before adding them lets register be called again without
        // stacking registrations, provided WssClient's unregister removes what register added.
        WssClient.unregisterMessageObserver(wssObserver, imObserver)
        WssClient.registerMessageObserver(wssObserver, imObserver)
    }

    fun unregister() {
        Logger2.info(TAG, "ImObserver :: unRegister")
        WssClient.unregisterMessageObserver(wssObserver, imObserver)
    }
}
