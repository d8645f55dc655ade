// Stand-in for the pay SDK of PayChannel.ALI: not the real SDK; answers unpaid.
package alipayapp

import android.app.Activity
import lorlano.handler.UnpaidPayHandler
import lorlano.type.PayChannel

class AliPayHandler(activity: Activity) : UnpaidPayHandler(PayChannel.ALI.key)
