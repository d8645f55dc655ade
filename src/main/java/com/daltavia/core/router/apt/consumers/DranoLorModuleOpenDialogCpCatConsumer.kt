package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import app.navigation.DefaultNavigator
import com.cydanix.dranolor.dranolor_api.dialog.cpspace.NativeCpCatFeedDialog
import routecall.Call
import router.AppRouter

/** Handles "/open/dialog/cp/cat": shows the CP space cat-feeding dialog of target_id and their CP peer_id. */
@Keep
class DranoLorModuleOpenDialogCpCatConsumer : AppRouter<Unit>("", "/open/dialog/cp/cat") {
    override fun consume(call: Call<*>) {
        val request = call.getAppInfo()
        DefaultNavigator.showDialog(NativeCpCatFeedDialog().apply { setData(request.getString("target_id"), request.getString("peer_id")) })
    }

    override fun getPriority(): Int = Int.MAX_VALUE
}
