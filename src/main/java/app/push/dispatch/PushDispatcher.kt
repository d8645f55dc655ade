/*
 * Fans push-service events out to every listener yielded by PushListeners.listeners(): service
 * creation, a client ID, a received message and service destruction. Each method first logs the
 * event and then calls the matching PushListener callback on each item in turn. The calls run
 * synchronously on the caller's thread, so a slow listener delays the caller.
 */
package app.push.dispatch

import app.push.service.PushServiceType
import com.daltavia.base.push.bean.PushData
import evlfdeqg.PushListeners
import evlfdeqg.PushLog

object PushDispatcher {

    @JvmField
    val TAG = PushDispatcher::class.java.simpleName

    /**
     * 分发服务创建事件
     *
     * @param serviceType 服务类型
     */
    fun dispatchServiceCreate(serviceType: PushServiceType) {
        PushLog.getLogger().i(TAG, "dispatchServiceCreate :: serviceType = $serviceType")
        // An exception thrown by one listener leaves this loop, so later listeners never see the
        // event; the other dispatch loops behave the same way.
        for (item in PushListeners.listeners()) {
            item.onServiceCreate(serviceType)
        }
    }

    /**
     * 分发用户客户端ID
     *
     * @param serviceType 服务类型
     * @param clientId 客户端ID
     */
    fun dispatchClientId(serviceType: PushServiceType, clientId: String?) {
        PushLog.getLogger().debug(TAG, "dispatchClientId :: serviceType = $serviceType, clientId = $clientId", true)
        for (item in PushListeners.listeners()) {
            item.onClientId(serviceType, clientId)
        }
    }

    /**
     * 分发收到推送消息事件
     *
     * @param serviceType 服务类型
     * @param pushData 推送消息内容
     */
    fun dispatchReceivedPush(serviceType: PushServiceType, pushData: PushData?) {
        // A null pushData is logged as null through the safe call and is still forwarded.
        PushLog.getLogger().debug(TAG, "dispatchReceivedPush :: serviceType = $serviceType, pushData = ${pushData?.content()}", true)
        for (item in PushListeners.listeners()) {
            item.onPushReceived(serviceType, pushData)
        }
    }

    /**
     * 分发服务销毁事件
     *
     * @param serviceType 服务类型
     */
    fun dispatchServiceDestroy(serviceType: PushServiceType) {
        PushLog.getLogger().i(TAG, "dispatchServiceDestroy :: serviceType = $serviceType")
        for (item in PushListeners.listeners()) {
            item.onServiceDestroy(serviceType)
        }
    }
}
