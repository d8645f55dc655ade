/*
 * Checks the id parameter, then fires the award-mark request for it. The request's config is a
 * RedPackageProgressRequest built from the id and the avatar.
 */
package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import app.auth.HttpClientManager
import app.dranolor.api.DranoLorApi
import com.cydanix.dranolor.dranolor_api.RedPackageProgressRequest
import httpcall.request
import routecall.Call
import router.AppRouter

/** Handles "/friend_live/show_red_packet_dialog": loads member id's reward progress and shows it (avatar) in the progress dialog. */
@Keep
class DranoLorModuleShowRedPackageProgressDialogConsumer : AppRouter<Unit>("", "/friend_live/show_red_packet_dialog") {
    override fun consume(call: Call<*>) {
        val request = call.getAppInfo()
        val id = request.getString("id")
        // A missing or blank id ends the call before any request is made.
        if (id.isNullOrBlank()) return
        // No success or error block is attached here. avatar falls back to an empty string when it
        // is absent.
        HttpClientManager.create(DranoLorApi::class.java).getAwardMarkV2(id)
            .request(config = RedPackageProgressRequest(id, request.getString("avatar", "")))
    }

    override fun getPriority(): Int = Int.MAX_VALUE
}
