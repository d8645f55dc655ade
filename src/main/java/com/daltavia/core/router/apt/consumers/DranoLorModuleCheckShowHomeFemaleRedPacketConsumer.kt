package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import app.dranolor.RedPacketManager
import routecall.Call
import router.AppRouter

/** Handles "/on/mic/red_packet/check_show": the home page asks whether its on-mic red packet entry shows (the manager tells its listeners). */
@Keep
class DranoLorModuleCheckShowHomeFemaleRedPacketConsumer : AppRouter<Unit>("", "/on/mic/red_packet/check_show") {
    override fun consume(call: Call<*>) {
        RedPacketManager.checkShow(call.getAppInfo().getInt("from"))
    }

    override fun getPriority(): Int = Int.MAX_VALUE
}
