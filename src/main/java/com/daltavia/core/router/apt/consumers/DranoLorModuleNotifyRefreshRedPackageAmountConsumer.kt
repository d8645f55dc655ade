package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import app.dranolor.RedPacketManager
import routecall.Call
import router.AppRouter

/** Handles "/notify/refresh/red_package_amount": asks the server for the red packet state again so every entry shows the new amount. */
@Keep
class DranoLorModuleNotifyRefreshRedPackageAmountConsumer : AppRouter<Unit>("", "/notify/refresh/red_package_amount") {
    override fun consume(call: Call<*>) {
        RedPacketManager.refreshInfo()
    }

    override fun getPriority(): Int = Int.MAX_VALUE
}
