/*
 * Keeps one process-wide link to WssService: start binds it (and also starts it when the config
 * asks), and room joins, room leaves and socket recreation then reach it either as start-service
 * intents or as direct handleCommand calls once the binder has arrived. The object holds shared
 * state: the current config, the bound service reference, a main-thread coroutine scope, the
 * observer sets and the state flow. start must run before sendC2SGameMessage can deliver anything,
 * because the scope only exists between start and destroy. Realtime input is packed into a
 * protobuf packet and goes out through the same game-message flow.
 */
package wss.client

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import android.util.Log
import analytics.IdentityManager
import event.AnalyticsEvent
import app.analytics3.AnalysisSdk
import app.env.AppInfo
import app.model3.GameProto
import app.service.ServiceManager
import app.util.isNullString
import logging.Logger2
import com.google.protobuf.ByteString
import okio.ByteString.Companion.toByteString
import com.cydanix.core.wss.msg.WssMsgReceiver
import com.daltavia.base.common.utils.DeviceUtil
import com.daltavia.core.wss.bean.WssC2SGameMessage
import com.daltavia.core.wss.bean.WssConfig
import com.daltavia.core.wss.bean.WssParams
import com.daltavia.core.wss.bean.WssResponseMessage
import com.daltavia.core.wss.service.WssService
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArraySet
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import logging.xlog.Logger
import analytics.Analytics
import app.log.LogHolder
import listener.WssMsgListener
import observer.ObserverBase
import wss.core.WssState
import wssclient.WssConnectListener
import wssclient.WssListener

object WssClient {
    private const val TAG = "WssClient"
    /**
     * Replaced whole on every start, so params changed through configureParams before start are
     * lost unless the same WssConfig object is passed in.
     */
    var config = WssConfig()
        private set
    val wssStateFlow = MutableStateFlow(WssState())
    /**
     * Refers to the same flow object as wssStateFlow, so a value written here by changeWssState is
     * what collectors of wssStateFlow receive.
     */
    private var mutableStateFlow = wssStateFlow
    /**
     * Set from outside this object and cleared to null by destroy; isWssStateOne reads null as
     * false.
     */
    var wssState: Int? = null
    private var memberId: String? = null

    /**
     * Becomes true only after bindService returns without throwing; a failed startWssService or
     * destroy sets it back to false.
     */
    var started = false
    private var serviceConnection: ServiceConnection? = null
    var listener: WssListener? = null
        private set
    var callback: WssClientCallback? = null
    /**
     * Copy-on-write sets let observers be added or removed while another thread iterates, and
     * adding an observer already present has no effect.
     */
    val messageObservers = CopyOnWriteArraySet<ObserverBase<WssResponseMessage>>()
    val observers = CopyOnWriteArraySet<ObserverBase<WssResponseMessage>>()
    /**
     * Keyed by observer; an entry is written only when a config is given and is removed together
     * with the observer in unregisterObserver.
     */
    val observerConfigs = ConcurrentHashMap<ObserverBase<WssResponseMessage>, WssConnectListener>()

    /**
     * Created with no replay and no buffer, so each emit suspends until every current subscriber
     * has taken the message, and a message emitted while nobody collects is not kept.
     */
    val gameMessageFlow = MutableSharedFlow<WssC2SGameMessage>()

    /**
     * 开始连接socket
     */
    fun start(context: Context, memberId: String?, pConfig: WssConfig, wssListener: WssListener?) {
        // These fields are set before startWssService, so a failure there reports the new memberId
        // in its analytics event.
        this.memberId = memberId
        config = pConfig
        listener = wssListener
        // A repeated start keeps the existing scope; destroy sets it to null, so the next start
        // creates a fresh one.
        if (scope == null) {
            scope = MainScope()
        }
        startWssService(context)
    }

    /**
     * 加入群组房间
     */
    fun joinRoom(context: Context, roomName: String) {
        try {
            // While the app is in the background nothing is sent; the attempt is only logged and
            // tracked as a fail event.
            if (AppInfo.isForeground()) {
                // service is null until onServiceConnected delivers the binder, and again after a
                // disconnect or destroy, so in those windows the command goes by intent even when
                // enableStartService is off.
                if (config.enableStartService || service == null) {
                    // 用startService()方法启动服务，执行一次服务的 onStartCommand()
                    val intent = Intent(context, WssService::class.java)
                    intent.putExtra("action", "join_room")
                    intent.putExtra("room_Name", roomName)
                    context.startService(intent)
                } else {
                    service?.handleCommand("join_room", roomName, null)
                }
            } else {
                logInfo("joinRoom :: join fail,app not visible")
                trackFailEvent("joinRoom", "join fail,app not visible")
            }
        } catch (t: Throwable) {
            logInfo("joinRoom :: join fail,t:${t.message}")
            trackFailEvent("joinRoom", "join fail,t:${t.message}")
            val map = mutableMapOf<String, String>()
            if (t is Exception) {
                map["type"] = "exception"
            } else {
                map["type"] = "error"
                RuntimeException("WssClient joinRoom failed:")
            }
        }
    }

    /**
     * 退出群组房间
     */
    fun leaveRoom(context: Context, roomName: String) {
        try {
            if (AppInfo.isForeground()) {
                if (config.enableStartService || service == null) {
                    // 用startService()方法启动服务，执行一次服务的 onStartCommand()
                    val intent = Intent(context, WssService::class.java)
                    intent.putExtra("action", "leave_room")
                    intent.putExtra("room_Name", roomName)
                    context.startService(intent)

                } else {
                    // Same split as joinRoom: a direct call on the bound instance when one exists
                    // and intents are not required.
                    service?.handleCommand("leave_room", roomName, null)
                }
            } else {
                logInfo("leaveRoom :: leave fail,app not visible")
                trackFailEvent("leaveRoom", "leave fail,app not visible")
            }
        } catch (t: Throwable) {
            logInfo("leaveRoom :: leave fail,t:${t.message}")
            trackFailEvent("leaveRoom", "leave fail,t:${t.message}")
            val map = mutableMapOf<String, String>()
            if (t is Exception) {
                map["type"] = "exception"
            } else {
                map["type"] = "error"
                RuntimeException("WssClient leaveRoom failed:")
            }
        }
    }

    /**
     * 重新建立连接
     */
    fun recreateSocket(context: Context, from: String) {
        try {
            if (AppInfo.isForeground()) {
                if (config.enableStartService || service == null) {
                    // 用startService()方法启动服务，执行一次服务的 onStartCommand()
                    val intent = Intent(context, WssService::class.java)
                    intent.putExtra("action", "recreate_socket")
                    intent.putExtra("action_source", from)
                    context.startService(intent)
                } else {
                    // The direct call passes an empty room name and the source as its third
                    // argument, while the intent path carries the source in the "action_source"
                    // extra.
                    service?.handleCommand("recreate_socket", "", from)
                }
            } else {
                logInfo("recreateSocket :: recreate fail,app not visible")
                trackFailEvent("recreateSocket", "recreateSocket fail,app not visible")
            }
        } catch (t: Throwable) {
            logInfo("recreateSocket :: recreate fail, t:${t.message}")
            trackFailEvent("recreateSocket", "recreateSocket fail,t:${t.message}")
            val map = mutableMapOf<String, String>()
            if (t is Exception) {
                map["type"] = "exception"
            } else {
                map["type"] = "error"
                RuntimeException("WssClient recreateSocket failed:")
            }
            // Of the three command methods, only this one also writes the full stack trace to the
            // logger.
            LogHolder.logger
                .e(TAG, "WssClient recreateSocket failed:" + Log.getStackTraceString(t))
        }
    }


    /**
     * 注册事件监听器
     */
    @Synchronized
    fun registerObserver(
        observer: ObserverBase<WssResponseMessage>, observerConfig: WssConnectListener? = null
    ) {
        // Adding an observer again keeps a single entry, and a null observerConfig leaves any
        // earlier config for that observer in place.
        observers.add(observer)
        if (observerConfig != null) {
            observerConfigs[observer] = observerConfig
        }
    }

    /**
     * 注册消息监听器
     */
    fun registerMessageObserver(
        observer: ObserverBase<WssResponseMessage>, msgReceiver: WssMsgListener?
    ) {
        val logger = LogHolder.logger
        logger.i(
            TAG,
            "registerMessageObserver, enalbe : ${config.enableMsgReceiver},size : ${messageObservers.size}, msgReceiver: ${msgReceiver?.name}"
        )

        if (config.enableMsgReceiver) {
            // With enableMsgReceiver set, a single shared observer from WssMsgReceiver is added (once:
            // the set keeps one), also after observers registered while it was unset. Each caller's
            // receiver goes into WssMsgReceiver, and the passed observer, stored while it was unset,
            // is dropped.
            messageObservers.remove(observer)
            messageObservers.add(WssMsgReceiver.getMessageObserver())
            WssMsgReceiver.addListener(msgReceiver)
        } else {
            messageObservers.add(observer)
        }
    }

    fun trackFailEvent(eventName: String, message: String?) {
        // The event path ends with the caller's name, e.g. "joinRoom" gives
        // "/core/wss/fail_event/joinRoom"; "msg" is added only when isNullString rejects the
        // message.
        Analytics.getTracker().track("/core/wss/fail_event/$eventName") {
            if (!isNullString(message)) {
                put("msg", message ?: "")
            }
        }
    }


    /**
     * 注销事件监听器
     */
    @Synchronized
    fun unregisterObserver(observer: ObserverBase<WssResponseMessage>) {
        // Clears both the observer and its config, undoing everything registerObserver stored.
        observers.remove(observer)
        observerConfigs.remove(observer)
    }

    /**
     * 注销消息监听器
     */
    fun unregisterMessageObserver(
        observer: ObserverBase<WssResponseMessage>, msgReceiver: WssMsgListener?
    ) {
        if (config.enableMsgReceiver) {
            val messageReceiver = WssMsgReceiver.apply {
                removeListener(msgReceiver)
            }

            // apply returns WssMsgReceiver itself. The shared observer is dropped only once its
            // last listener is removed.
            if (messageReceiver.getListeners().isEmpty()) {
                messageObservers.remove(messageReceiver.getMessageObserver())
            }
        }
        // Runs in both modes, so an observer stored while enableMsgReceiver was off is also
        // removed after the flag has been switched on.
        messageObservers.remove(observer)
        val logger = LogHolder.logger
        logger.i(
            TAG,
            "registerMessageObserver, enalbe : ${config.enableMsgReceiver},size : ${messageObservers.size}, msgReceiver: ${msgReceiver?.name}"
        )
    }

    /**
     * 发送游戏消息
     */
    fun sendC2SGameMessage(message: WssC2SGameMessage?) {
        // A null message is ignored, and when scope is null (before start or after destroy) no
        // coroutine is launched and the message is dropped without notice.
        message?.let {
            scope?.launch {
                gameMessageFlow.emit(it)
            }
        }
    }

    fun sendRealtimeInput(
        routeGameId: Long,
        logicId: Int,
        payload: ByteArray
    ): Boolean {
        // An empty payload is refused before any protobuf work, and the caller gets false.
        if (payload.isEmpty()) {
            Logger2.info(TAG, "sendRealtimeInput::empty payload")
            return false
        }
        return try {
            // copyFrom copies the payload, so the caller may reuse its array once this method
            // returns.
            val request = GameProto.GameRequest.newBuilder()
                .setLogicType(GameProto.LogicType.GAME_LOGIC)
                .setRouteGameId(routeGameId)
                .setLogicId(logicId)
                .setVersion(2)
                .setPayload(ByteString.copyFrom(payload))
                .build()
            val packet = GameProto.Packet.newBuilder()
                .setCmd(GameProto.Cmd.C2S_SendTTMsg)
                .setRequest(request)
                .build()
            // The packet is serialized and handed over as an okio ByteString in byteStringData,
            // the form that gameMessageFlow subscribers receive.
            val bytes = packet.toByteArray()
            val message = WssC2SGameMessage().apply {
                byteStringData = bytes.toByteString()
            }
            sendC2SGameMessage(message)
            // true only means the message was passed to sendC2SGameMessage; it can still be
            // dropped there when no scope exists.
            true
        } catch (e: Exception) {
            Logger2.error(TAG, "sendRealtimeInput failed: ${e.message}")
            false
        }
    }

    /**
     * 更改配置
     */
    fun configureParams(init: WssParams.() -> Unit) {
        // Mutates the params of the config currently held, in place.
        config.params.apply(init)
    }

    /**
     * 修改状态
     */
    fun changeWssState(init: WssState.() -> Unit) {
        // When enableWssStateShow is off, calls are ignored and the flow keeps its last value.
        if (config.enableWssStateShow) {
            // A fresh WssState is built each time, so fields the init block leaves unset take
            // WssState defaults, not the previous state's values. The value is set directly, so
            // this publishes even before start or after destroy. StateFlow skips values equal to
            // the current one.
            val wssState = WssState()
            wssState.apply(init)
            mutableStateFlow.value = wssState
        }
    }

    /**
     * 判断 WebSocket 的状态值是否为 1
     *
     * @return 如果状态值为 1，则返回 true；否则返回 false
     */
    fun isWssStateOne(): Boolean {
        // With wssState 1 this returns true; with 0, any other number or null it returns false.
        return wssState?.let {
            1 == it
        } ?: false
    }

    private fun startWssService(context: Context) {
        try {
            // 用bindService()方法启动服务
            val intent =
                Intent(context, WssService::class.java).apply {
                    // The "start" action and its source travel with the bind intent and, when
                    // startService is also used, with that same intent.
                    putExtra("action", "start")
                    putExtra("action_source", "startWssService")
                }
            // A second start without destroy unbinds the stored connection before replacing it,
            // and destroy unbinds only the stored one.
            serviceConnection?.let { runCatching { context.unbindService(it) } }
            serviceConnection = WssServiceConnection()
            // BIND_AUTO_CREATE creates the service if it is not running; the binder arrives later
            // through WssServiceConnection, so commands sent right after start use intents.
            context.bindService(intent, serviceConnection!!, Context.BIND_AUTO_CREATE)

            started = true

            // When enabled, the service is started as well as bound.
            if (config.enableStartService) {
                context.startService(intent)
            }
        } catch (t: Exception) {
            Logger2.info(TAG, "startWssService :: exception $t")
            AnalysisSdk.getService(IdentityManager::class.java)?.apply {
                track(AnalyticsEvent("app_wss_event").apply {
                    put("member_id", memberId ?: "")
                    put("exception_log", t.toString())
                    put("os_version", DeviceUtil.getOsVersion())
                    put("brand", DeviceUtil.getBrand())
                })
            }
            started = false
        }
    }

    /**
     * Written only by WssServiceConnection callbacks and cleared by destroy; the command methods
     * pick the direct path only when it is non-null.
     */
    private var service: WssService? = null
    private var scope: CoroutineScope? = null
    private fun logInfo(msg: String) {
        ServiceManager.getService(Logger::class.java)?.apply {
            i(TAG, msg)
        }
    }

    /**
     * Stops the service with a "stop" intent and unbinds the stored connection; an exception from
     * either step is logged, and local state is still cleared afterwards.
     */
    fun destroy(context: Context) {
        try {
            val intent = Intent(context, WssService::class.java)
            intent.putExtra("action", "stop")
            context.stopService(intent)
            // serviceConnection is left in place after unbinding, so a later start unbinds it
            // again inside runCatching, which absorbs the error from a second unbind.
            if (serviceConnection != null) {
                context.unbindService(serviceConnection!!)
            }
        } catch (t: java.lang.Exception) {
            Logger2.info(TAG, "destroy :: WssService exception")
        }
        wssState = null
        started = false
        // Cancelling the scope also cancels any emit still suspended from sendC2SGameMessage, so
        // those messages are lost.
        scope?.cancel()
        scope = null
        service = null
    }

    private class WssServiceConnection : ServiceConnection {
        override fun onServiceConnected(name: ComponentName?, service1: IBinder?) {
            Logger2.info(TAG, "onServiceConnected")
            // A binder of any other type leaves service null, so commands keep going through
            // intents.
            service =
                if (service1 is WssService.LocalBinder) service1.getService() else null
        }

        override fun onServiceDisconnected(name: ComponentName?) {
            Logger2.info(TAG, "onServiceDisconnected")
            // After a disconnect, commands fall back to intents until onServiceConnected runs
            // again.
            service = null
        }
    }
}
