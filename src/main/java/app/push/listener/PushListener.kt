package app.push.listener

import app.push.service.PushServiceType
import com.daltavia.base.push.bean.PushData

/**
 * 推送监听
 *
 */
interface PushListener {

    /**
     * 服务创建
     *
     * @param serviceType 服务类型
     */
    fun onServiceCreate(serviceType: PushServiceType) {
    }

    /**
     * 客户端ID
     *
     * @param serviceType 服务类型
     * @param clientId 客户端ID
     */
    fun onClientId(serviceType: PushServiceType, clientId: String?) {
    }

    /**
     * 收到推送消息
     *
     * @param serviceType 服务类型
     * @param pushData 推送消息数据
     */
    fun onPushReceived(serviceType: PushServiceType, pushData: PushData?) {
    }

    /**
     * 服务销毁
     *
     * @param serviceType 服务类型
     */
    fun onServiceDestroy(serviceType: PushServiceType) {
    }
}
