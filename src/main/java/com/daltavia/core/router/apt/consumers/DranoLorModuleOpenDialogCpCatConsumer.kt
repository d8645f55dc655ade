package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import routecall.Call
import router.AppRouter
import router.Router

/**
 * Handles "/open/dialog/cp/cat": the CP space of target_id and their CP peer_id. The native cat-feeding
 * dialog (NativeCpCatFeedDialog) is not in the build yet, so this opens the CP space H5 page.
 */
@Keep
class DranoLorModuleOpenDialogCpCatConsumer : AppRouter<Unit>("", "/open/dialog/cp/cat") {
    override fun consume(call: Call<*>) {
        val request = call.getAppInfo()
        Router.build("/open/dialog/cp/space").withParam("member_id", request.getString("target_id"))
            .withParam("target_id", request.getString("peer_id")).withParam("intimacy_relation", 1).navigate()
    }

    override fun getPriority(): Int = Int.MAX_VALUE
}
