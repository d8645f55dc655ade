/*
 * Each payment handler can start a payment from order info and report whether it is installed and
 * supported.
 */
package lorlano.handler

import com.daltavia.core.pay.common.bean.OrderInfo

interface PayHandler {

    fun <T : OrderInfo> pay(payInfo: T)

    fun isInstalled(): Boolean

    fun isSupport(): Boolean
}
