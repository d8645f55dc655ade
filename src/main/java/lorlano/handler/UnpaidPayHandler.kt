// Stand-in for the Alipay and WeChat pay SDKs: not the real SDKs; every payment answers unpaid.
package lorlano.handler

import com.daltavia.core.common.utils.lifecycle.LifecycleEventBus
import com.daltavia.core.pay.common.bean.OrderInfo
import com.daltavia.core.pay.common.bean.PayResult

/** A pay channel whose SDK is absent: its app is not installed and each order ends unpaid on "pay_result". */
open class UnpaidPayHandler(private val key: String) : PayHandler {
    override fun <T : OrderInfo> pay(payInfo: T) {
        LifecycleEventBus.getChannel<PayResult>("pay_result").post(PayResult(false, key, "支付不可用"))
    }

    override fun isInstalled(): Boolean = false

    override fun isSupport(): Boolean = false
}
