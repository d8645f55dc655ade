/*
 * Maps a PayChannel key string to the matching handler, bound to the given activity.
 */
package lorlano.factory

import alipayapp.AliPayHandler
import alipaysdk.AliPaySdkHandler
import android.app.Activity
import com.daltavia.core.pay.service.WxPayHandler
import com.daltavia.core.pay.wx.WxSdkPayHandler
import lorlano.handler.PayHandler
import lorlano.type.PayChannel

class PayHandlerFactoryImpl : PayHandlerFactory {
    /**
     * The key is compared as a plain string against each PayChannel key. Any other value,
     * including a differently cased one, returns null, so callers must check.
     */
    override fun create(activity: Activity, key: String): PayHandler? = when (key) {
        PayChannel.ALI.key -> AliPayHandler(activity)
        PayChannel.WX.key -> WxPayHandler(activity)
        PayChannel.ALISDK.key -> AliPaySdkHandler(activity)
        PayChannel.WXSDK.key -> WxSdkPayHandler(activity)
        else -> null
    }
}
