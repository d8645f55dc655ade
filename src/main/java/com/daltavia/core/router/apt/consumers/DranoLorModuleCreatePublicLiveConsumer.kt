package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import app.auth.HttpClientManager
import app.dranolor.api.DranoLorApi
import com.cydanix.core.common.data.live.LiveParamsBean
import com.cydanix.dranolor.dranolor_api.DranoLorModule
import httpcall.request
import kotlin.jvm.internal.Ref
import routecall.Call
import router.AppRouter
import router.Router

/**
 * Handles "/live/create": checks the user may create a room (a server popup stops it), then opens the create page with
 * "live_params". The create dialog and page come back here once they saved the room's title: their room is then entered.
 */
@Keep
class DranoLorModuleCreatePublicLiveConsumer : AppRouter<Unit>("", "/live/create") {
    override fun consume(call: Call<*>) {
        val params = call.getAppInfo().getParcelable("live_params", LiveParamsBean::class.java) ?: LiveParamsBean()
        if (params.enter_type == "self_create_dialog" || params.enter_type == "self_create_page") {
            Router.build("/friend/live").withParam("live_params", params).navigate()
            return
        }
        val ref = Ref.ObjectRef<LiveParamsBean>().apply { element = params }
        request(HttpClientManager.getApi(DranoLorApi::class.java).checkCreateRoom(),
            DranoLorModule.CreateRoomCheckRequest(DranoLorModule.CreateLiveRoomAction(ref)))
    }

    override fun getPriority(): Int = Int.MAX_VALUE
}
