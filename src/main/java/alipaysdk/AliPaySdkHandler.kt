// Stand-in for the pay SDK of PayChannel.ALISDK: not the real SDK; answers unpaid.
package alipaysdk

import android.app.Activity
import lorlano.handler.UnpaidPayHandler
import lorlano.type.PayChannel

class AliPaySdkHandler(activity: Activity) : UnpaidPayHandler(PayChannel.ALISDK.key)
