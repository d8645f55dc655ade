// Stand-in for the pay SDK of PayChannel.WXSDK: not the real SDK; answers unpaid.
package com.daltavia.core.pay.wx

import android.app.Activity
import lorlano.handler.UnpaidPayHandler
import lorlano.type.PayChannel

class WxSdkPayHandler(activity: Activity) : UnpaidPayHandler(PayChannel.WXSDK.key)
