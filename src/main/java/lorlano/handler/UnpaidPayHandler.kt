// Stand-in for the Alipay and WeChat pay SDKs: not the real SDKs; every payment answers unpaid.
package lorlano.handler

import apiservice.ApiService
import app.env.ToastUtils
import com.daltavia.core.common.utils.lifecycle.LifecycleEventBus
import com.daltavia.core.pay.bean.PayData
import com.daltavia.core.pay.common.bean.OrderInfo
import com.daltavia.core.pay.common.bean.PayResult
import httpcall.request
import lorlano.alipay.PayApi
import lorlano.type.PayChannel

/**
 * A pay channel whose SDK is absent: its app is not installed. The order is placed with the server
 * (pays/v1/alipay_app or pays/v1/wechat_pay); the absent SDK then refuses it, so each order ends unpaid
 * on "pay_result".
 */
open class UnpaidPayHandler(private val key: String) : PayHandler {
    override fun <T : OrderInfo> pay(payInfo: T) {
        val data = payInfo as? PayData ?: return refuse("支付不可用")
        val api = ApiService.getService(PayApi::class.java)
        val call = if (key == PayChannel.WX.key || key == PayChannel.WXSDK.key) api.payWechat(data) else api.payAlipay(data)
        call.request {
            onSuccess { _, _ -> refuse("支付不可用") }
            onError { _, e -> refuse(e.error ?: "下单失败") }
            onFail { _, _ -> refuse("下单失败") }
        }
    }

    private fun refuse(message: String) {
        ToastUtils.show(message)
        LifecycleEventBus.getChannel<PayResult>("pay_result").post(PayResult(false, key, message))
    }

    override fun isInstalled(): Boolean = false

    override fun isSupport(): Boolean = false
}
