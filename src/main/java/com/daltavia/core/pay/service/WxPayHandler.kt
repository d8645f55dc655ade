// Stand-in for the pay SDK of PayChannel.WX: not the real SDK; answers unpaid.
package com.daltavia.core.pay.service

import android.app.Activity
import lorlano.handler.UnpaidPayHandler
import lorlano.type.PayChannel

class WxPayHandler(activity: Activity) : UnpaidPayHandler(PayChannel.WX.key)
